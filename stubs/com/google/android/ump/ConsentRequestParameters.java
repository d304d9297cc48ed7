package com.google.android.ump;

/**
 * Stand-in for the consent service: the parameters of an update.
 */
public class ConsentRequestParameters {
	final boolean underAge;

	ConsentRequestParameters(boolean underAge) {
		this.underAge = underAge;
	}

	/** Builds the parameters. */
	public static class Builder {
		private boolean underAge;

		/** Whether the player is under the age of consent. */
		public Builder setTagForUnderAgeOfConsent(boolean underAge) {
			this.underAge = underAge;
			return this;
		}

		public ConsentRequestParameters build() {
			return new ConsentRequestParameters(underAge);
		}
	}
}
