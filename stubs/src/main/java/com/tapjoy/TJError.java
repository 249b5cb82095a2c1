// Stand-in for Tapjoy's TJError, which no registry here serves.
package com.tapjoy;

public class TJError {

    final int code;
    final String message;

    TJError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
