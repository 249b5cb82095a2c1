// Stand-in for Tapjoy's TJConnectListener, which no registry here serves.
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();
    void onConnectFailure();
}
