package com.cyrerel.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import res.Ids;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	private static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return activity;
	}

	@Test
	public void startShowsTheTable() {
		MainActivity activity = start();
		assertEquals(View.VISIBLE, activity.findViewById(Ids.layout_root).getVisibility());
		assertEquals("100", ((TextView) activity.findViewById(Ids.scoreTextView)).getText().toString());
		assertEquals("0", ((TextView) activity.findViewById(Ids.betTextView)).getText().toString());
		for (int id : new int[] {Ids.bet5_button, Ids.bet10_button, Ids.bet20_button, Ids.bet50_button, Ids.bet100_button}) {
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
		}
		for (int id : new int[] {Ids.bet500_button, Ids.bet1000_button, Ids.bet2500_button, Ids.bet5000_button, Ids.bet10000_button}) {
			assertEquals(View.GONE, activity.findViewById(id).getVisibility());
		}
		boolean banner = false;
		for (int i = 0; i < activity.rootLayout.getChildCount(); i++) {
			banner |= activity.rootLayout.getChildAt(i) instanceof AdView;
		}
		assertTrue(banner);
	}
}
