// Stand-in for Tapjoy's TJActionRequest, which no registry here serves: a request that the app marks as handled.
package com.tapjoy;

public class TJActionRequest {

    boolean completed;

    public void completed() {
        completed = true;
    }
}
