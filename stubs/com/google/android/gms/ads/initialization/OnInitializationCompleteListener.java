// Stand-in for the ads SDK, which is not served: only the members the activities call, no network.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
	void onInitializationComplete(InitializationStatus initializationStatus);
}
