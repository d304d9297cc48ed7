package k1;

import android.app.Activity;

/**
 * Stand-in for the consent service, which no registry here serves: the consent information.
 * An update always succeeds, and the status is 1 (ads allowed) unless a test sets 0, 2 or 3.
 */
public class c_2 {
	/** The consent status that b() gives. */
	public static int status = 1;

	/** Told when an update fails. */
	public interface a_2 {
		void a(e_2 formError);
	}

	/** Told when an update succeeds. */
	public interface b_2 {
		void a();
	}

	/**
	 * Updates the consent information for the given parameters.
	 */
	public void a(Activity activity, d_2 params, b_2 success, a_2 failure) {
		success.a();
	}

	/**
	 * The consent status.
	 */
	public int b() {
		return status;
	}
}
