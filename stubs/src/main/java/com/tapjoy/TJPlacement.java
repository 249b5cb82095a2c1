// Stand-in for Tapjoy's TJPlacement, which no registry here serves: content is there once requested while
// connected; showing it plays no video but reports the show, the video, a reward request of 5, then the dismissal.
package com.tapjoy;

public class TJPlacement {

    final String name;
    final TJPlacementListener listener;
    TJPlacementVideoListener videoListener;
    boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void requestContent() {
        Tapjoy.post(() -> {
            if (!Tapjoy.isConnected()) {
                listener.onRequestFailure(this, new TJError(0, "Tapjoy is not connected"));
                return;
            }
            contentReady = true;
            listener.onRequestSuccess(this);
            listener.onContentReady(this);
        });
    }

    /**
     * Both this and isContentReady read the same flag, so they always turn true and false
     * together, whereas in Tapjoy content can be available before it is cached and ready.
     */
    public boolean isContentAvailable() {
        return contentReady;
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        if (!contentReady) {
            return;
        }
        contentReady = false;
        Tapjoy.post(() -> {
            listener.onContentShow(this);
            if (videoListener != null) {
                videoListener.onVideoStart(this);
                videoListener.onVideoComplete(this);
            }
            listener.onRewardRequest(this, new TJActionRequest(), "coins", 5);
            listener.onContentDismiss(this);
        });
    }
}
