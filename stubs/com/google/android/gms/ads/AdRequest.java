package com.google.android.gms.ads;

/**
 * Stand-in for the ads service's request (the service is not rebuilt here).
 */
public class AdRequest {

	public static class Builder {

		/**
		 * Ignores the flag; the real builder adds it to the request.
		 */
		public Builder tagForChildDirectedTreatment(boolean childDirected) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
