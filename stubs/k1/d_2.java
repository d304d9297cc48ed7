package k1;

/**
 * Stand-in for the consent service: the parameters of an update.
 */
public class d_2 {
	final boolean underAge;

	d_2(boolean underAge) {
		this.underAge = underAge;
	}

	/** Builds the parameters. */
	public static class a_2 {
		private boolean underAge;

		/** Whether the player is under the age of consent. */
		public a_2 b(boolean underAge) {
			this.underAge = underAge;
			return this;
		}

		public d_2 a() {
			return new d_2(underAge);
		}
	}
}
