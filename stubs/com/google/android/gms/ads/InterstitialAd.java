package com.google.android.gms.ads;

import android.content.Context;

/**
 * Plain stand-in for the ad service's interstitial: no ad service is rebuilt here, so no ad is
 * ever loaded and none is shown.
 */
public class InterstitialAd {
	public InterstitialAd(final Context pContext) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
