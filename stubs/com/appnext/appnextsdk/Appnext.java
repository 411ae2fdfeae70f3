// Stand-in for the Appnext ad SDK (its ad bubble), which no reachable registry serves.
// It shows no ads: it only lets the app's calls run.
package com.appnext.appnextsdk;

import android.content.Context;

public class Appnext {

	public Appnext(Context context) {
	}

	public void setAppID(String appID) {
	}

	public void addMoreGamesLeft(String placementID) {
	}

	public void addMoreGamesRight(String placementID) {
	}

	public void showBubble() {
	}
}
