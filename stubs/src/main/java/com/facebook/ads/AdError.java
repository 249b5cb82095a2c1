// Stand-in for Meta Audience Network's AdError, which no registry here serves.
package com.facebook.ads;

public class AdError {

    final String message;

    /**
     * Holds no error code, unlike the library's AdError.
     */
    AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
