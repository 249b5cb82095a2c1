/*
 * Runnable posted by AdManager.setAdIds to retry banner setup after a delay. It makes one attempt
 * and ignores whether the fragment was ready.
 */
package com.games.collectionboard.ads;

class BannerInitTask implements Runnable{

	final AdManager manager;

	BannerInitTask(AdManager manager){
		this.manager = manager;
	}

	@Override
	public void run() {
		manager.initBannerAdIfFragmentReady();    	
	}

}
