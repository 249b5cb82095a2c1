// Stand-in for Tapjoy's TJPlacementVideoListener, which no registry here serves.
package com.tapjoy;

public interface TJPlacementVideoListener {
    void onVideoStart(TJPlacement placement);
    void onVideoError(TJPlacement placement, String error);
    void onVideoComplete(TJPlacement placement);
}
