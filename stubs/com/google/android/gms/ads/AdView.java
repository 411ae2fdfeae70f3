// Stand-in for the Google Mobile Ads banner view, which no reachable registry serves.
// It shows an empty banner area and logs each load request under the tag "Ads"; it fetches no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "loadAd " + request);
	}
}
