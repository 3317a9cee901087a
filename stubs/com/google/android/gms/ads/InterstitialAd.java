// Stand-in for the ad service's interstitial, which can't be had here: no ad is ever served, so
// each load reports a failure to the listener on the main thread, after loadAd has returned.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	/** The ad service's code for a request that got no ad. */
	private static final int NO_FILL = 3;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	/**
	 * The id is ignored here, unlike the ad service's class, whose loadAd throws if no id was set.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdFailedToLoad(NO_FILL);
				}
			}
		});
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
