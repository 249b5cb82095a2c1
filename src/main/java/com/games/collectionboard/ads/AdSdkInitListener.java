/*
 * Receives the ad SDK's initialization-complete callback requested by AdManager.initSdk. The
 * status is ignored, so nothing in ad setup waits for initialization to finish.
 */
package com.games.collectionboard.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdSdkInitListener implements OnInitializationCompleteListener{

	final AdManager manager;

	AdSdkInitListener(AdManager manager){
		this.manager = manager;
	}

	@Override
	public void onInitializationComplete(InitializationStatus status) {
	}

}
