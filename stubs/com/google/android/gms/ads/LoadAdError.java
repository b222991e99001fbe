// Stand-in for the ads SDK, which is not served: only the members the activities call, no network.
package com.google.android.gms.ads;

/** Why a load failed. This stand-in's loads never fail. */
public class LoadAdError extends AdError {
	private final int code;
	private final String message;
	private final String domain;

	public LoadAdError(int code, String message, String domain) {
		this.code = code;
		this.message = message;
		this.domain = domain;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getDomain() {
		return domain;
	}
}
