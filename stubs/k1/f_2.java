package k1;

import android.content.Context;

/**
 * Stand-in for the consent service's entry point.
 */
public class f_2 {
	/**
	 * The consent information for this app.
	 */
	public static c_2 a(Context context) {
		return new c_2();
	}
}
