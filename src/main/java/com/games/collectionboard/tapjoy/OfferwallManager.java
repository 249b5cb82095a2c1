/*
 * Connects to Tapjoy and keeps one offerwall placement for the activity passed in as the Context.
 * connect() starts an asynchronous connection. On success the activity is registered and content
 * is requested for the "offerwall_unit" placement, with new listeners attached each time.
 * showOfferwall reads placement, so requestOfferwallContent must have run first.
 * startTapjoySession and stopTapjoySession forward activity start and stop for the two known
 * activity types and ignore other contexts.
 */
package com.games.collectionboard.tapjoy;

import android.content.Context;

import com.games.collectionboard.DebugLog;
import com.games.collectionboard.MainActivity;
import com.games.collectionboard.R;
import com.games.collectionboard.games.tictactoe.TicTacToe_MainActivity;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;
import com.tapjoy.TapjoyConnectFlag;

import java.util.Hashtable;

/**
 * Holds the Tapjoy connection and the current offerwall placement for one activity.
 */
public class OfferwallManager {

    /**
     * Replaced on every requestOfferwallContent call, including the call made each time content is
     * shown.
     */
    public TJPlacement placement;
    Context context;

    public OfferwallManager(Context context) {
        this.context = context;
    }

    private void connectToTapjoy() {
        // The SDK key is read from resources only for the two activity types. A lookup failure is
        // only logged, and the connect call below still runs.
        String tapjoyId = "";

        Hashtable<String,Boolean> connectFlags = new Hashtable<>();
        // Logging follows DebugLog.tapjoyLogging, and debug mode set after connect follows
        // DebugLog.tapjoyDebug.
        connectFlags.put(TapjoyConnectFlag.ENABLE_LOGGING, DebugLog.tapjoyLogging);

        try {
            if(context instanceof MainActivity || context instanceof TicTacToe_MainActivity) {
                tapjoyId = context.getString(R.string.tapjoy_id);
            }
        } catch (Exception e) {
            DebugLog.debugLog("TAG_Tapjoy", "Exception - connectToTapjoy ::: "+e);
        }

        // The connection completes asynchronously; its outcome arrives through onConnectSuccessful
        // or onConnectFailed.
        Tapjoy.connect(context, tapjoyId, connectFlags,
                new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                onConnectSuccessful();
            }

            @Override
            public void onConnectFailure() {
                onConnectFailed();
            }
        });
        // Set right after connect is called, without waiting for the connect callback.
        Tapjoy.setDebugEnabled(DebugLog.tapjoyDebug);
    }

    /**
     * The activity is registered with Tapjoy before content is requested for the placement.
     */
    public void onConnectSuccessful() {
        try {
            if(context instanceof MainActivity) {
                Tapjoy.setActivity((MainActivity)context);
            }
            else if(context instanceof TicTacToe_MainActivity) {
                Tapjoy.setActivity((TicTacToe_MainActivity)context);
            }
        } catch (Exception e) {
            DebugLog.debugLog("TAG_Tapjoy", "Exception - onConnectSuccessful ::: "+e);
        }

        DebugLog.debugLog("TAG_Tapjoy", "Tapjoy connect call success");
        requestOfferwallContent();
    }

    /**
     * There is no retry; placement is only set if requestOfferwallContent runs some other way.
     */
    public void onConnectFailed() {
        DebugLog.debugLog("TAG_Tapjoy", "Tapjoy connect call failed");
    }

    /**
     * Each call creates a placement and listeners and overwrites the field. When Tapjoy is not
     * connected, the placement still exists but no request is sent, so showOfferwall returns false
     * until a later request succeeds.
     */
    final void requestOfferwallContent() {
        // Set a TJPlacementListener to receive callbacks related to the content.
        try {
            if(context instanceof MainActivity) {
                Tapjoy.setActivity((MainActivity)context);
            }
            else if(context instanceof TicTacToe_MainActivity) {
                Tapjoy.setActivity((TicTacToe_MainActivity)context);
            }
        } catch (Exception e) {
            DebugLog.debugLog("TAG_Tapjoy", "Exception - tapjoy_loadAd ::: "+e);
        }

        placement = Tapjoy.getPlacement("offerwall_unit", new OfferwallListener(this));
        placement.setVideoListener(new OfferwallVideoListener(this));

        // Request the content for the placement.
        if (Tapjoy.isConnected()) {
            placement.requestContent();
        } else {
            DebugLog.debugLog("TAG_Tapjoy", "Tapjoy SDK must finish connecting before requesting content.");
        }
    }

    public void connect() {
        connectToTapjoy();
    }

    /**
     * Contexts other than the two activities return without registering anything.
     */
    public void startTapjoySession() {
        try {
            if(context instanceof MainActivity) {
                Tapjoy.onActivityStart((MainActivity)context);
            }
            else if(context instanceof TicTacToe_MainActivity) {
                Tapjoy.onActivityStart((TicTacToe_MainActivity)context);
            }
            else {
                return;
            }
        } catch (Exception e) {
            DebugLog.debugLog("TAG_Tapjoy", "Exception - onStart ::: "+e);
        }
    }

    public void stopTapjoySession() {
        try {
            if(context instanceof MainActivity) {
                Tapjoy.onActivityStop((MainActivity)context);
            }
            else if(context instanceof TicTacToe_MainActivity) {
                Tapjoy.onActivityStop((TicTacToe_MainActivity)context);
            }
            else {
                return;
            }
        } catch (Exception e) {
            DebugLog.debugLog("TAG_Tapjoy", "Exception - onStop ::: "+e);
        }
    }

    /**
     * Returns true when the show was started, and false while content is missing or still
     * downloading.
     */
    public boolean showOfferwall() {
        // If content is ready, show the Offerwall content.
        if (placement.isContentReady()) {
            placement.showContent();
            return true;
        } else {
            DebugLog.debugLog("TAG_Tapjoy", "tapjoy_showAd ::: no content to show, or it has not yet downloaded.");
            return false;
        }
    }

}
