/*
 * Drives MainActivity under Robolectric: a test builds and resumes the activity, idles the main
 * looper so posted work such as the deal, the draws and the interstitial callbacks runs, then taps
 * views by their Ids and checks texts, visibility, drawable resource ids and the saved
 * preferences. Credits and the sound choice are saved in the activity's preferences, so a later
 * start() in the same test reads what earlier play left. ConsentInformation.status is static and
 * some tests change it. standOn writes a chosen hand over the dealt one before pressing the action
 * button, so each result is fixed rather than random.
 */
package com.cyrerel.poker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import res.Drawables;
import res.Ids;
import res.Sounds;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Ordered from the smallest chip to the largest; visibleChips counts how many of these are
	 * shown.
	 */
	private static final int[] CHIPS = {Ids.bet5_button, Ids.bet10_button, Ids.bet20_button, Ids.bet50_button,
			Ids.bet100_button, Ids.bet500_button, Ids.bet1000_button, Ids.bet2500_button, Ids.bet5000_button,
			Ids.bet10000_button};
	// ranks ace, 3, 4, 5 and 9 in mixed suits: nothing pays
	private static final int[] LOSING_HAND = {0, 15, 29, 43, 8};

	/**
	 * Runs before every test, so any MediaPlayer the activity creates gets a default MediaInfo
	 * whatever its source.
	 */
	@Before
	public void playSounds() {
		// Robolectric makes a MediaPlayer only for sources that it knows
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}

	/**
	 * status is static, so a test that sets 2 would otherwise leave later tests without ads.
	 */
	@After
	public void allowAds() {
		ConsentInformation.status = 1;
	}

	private static void idle() {
		// Runs every main-looper task due within two simulated seconds, including tasks posted for
		// later, such as the interstitial's load and dismissal.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	private static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return activity;
	}

	/**
	 * getPreferences on an activity uses its local class name as the file name, so this writes the
	 * file MainActivity reads; commit writes at once, before the next start().
	 */
	private static void saveCredits(int credits) {
		RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit()
				.putBoolean("Continue", true).putInt("ScoreCount", credits).commit();
	}

	private static void tap(MainActivity activity, int id) {
		activity.findViewById(id).performClick();
	}

	private static int image(View view) {
		ImageView imageView = (ImageView) view;
		// Yields 0 when the view shows no drawable, which the tests use to mean an empty slot.
		return imageView.getDrawable() == null ? 0 : shadowOf(imageView.getDrawable()).getCreatedFromResId();
	}

	private static String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int visibleChips(MainActivity activity) {
		int shown = 0;
		for (int id : CHIPS) {
			if (activity.findViewById(id).getVisibility() == View.VISIBLE) shown++;
		}
		return shown;
	}

	/**
	 * Called after the deal has been idled through, so these cards replace the random ones; with
	 * no card marked, the action button stands.
	 */
	private static void standOn(MainActivity activity, int[] hand) {
		System.arraycopy(hand, 0, activity.hand, 0, 5);
		tap(activity, Ids.action_button);
	}

	@Test
	public void startShowsTheTable() {
		MainActivity activity = start();
		assertEquals(View.VISIBLE, activity.findViewById(Ids.layout_root).getVisibility());
		assertEquals("100", text(activity, Ids.scoreTextView));
		assertEquals("0", text(activity, Ids.betTextView));
		// A chip shows only when its value is at most the credits: 100 shows 5, 10, 20, 50 and
		// 100.
		assertEquals(5, visibleChips(activity));
		assertEquals(View.VISIBLE, activity.findViewById(Ids.bet100_button).getVisibility());
		assertEquals(Drawables.buttonSoundOn, image(activity.findViewById(Ids.button_sound)));
		// Scans every child of the root layout, because the banner is added in code and has no id.
		boolean banner = false;
		for (int i = 0; i < activity.rootLayout.getChildCount(); i++) {
			banner |= activity.rootLayout.getChildAt(i) instanceof AdView;
		}
		assertTrue(banner);
	}

	@Test
	public void chipBetsAndDealsFiveDifferentCardsOnce() {
		MainActivity activity = start();
		tap(activity, Ids.bet10_button);
		assertEquals("10", text(activity, Ids.betTextView));
		assertTrue(shadowOf(activity.betSoundPool).wasResourcePlayed(Sounds.betplace));
		idle();
		Set<Integer> cards = new HashSet<>();
		for (int i = 0; i < 5; i++) {
			cards.add(activity.hand[i]);
			assertEquals(activity.cardImageIds[activity.hand[i]], image(activity.cardBacks[i]));
		}
		assertEquals(5, cards.size());
		assertEquals(View.VISIBLE, activity.actionButton.getVisibility());
		assertEquals(Drawables.buttonStand, image(activity.actionButton));

		// A second chip during a round must change neither the bet nor the hand.
		int[] dealt = activity.hand.clone();
		tap(activity, Ids.bet20_button);
		idle();
		assertEquals(10, activity.bet);
		assertEquals("10", text(activity, Ids.betTextView));
		assertArrayEquals(dealt, activity.hand);
	}

	@Test
	public void cardTapMarksItForDrawAndHoldTapTakesItBack() {
		MainActivity activity = start();
		tap(activity, Ids.bet5_button);
		// Tapped before idle(), while the deal is not yet shown, so the card is not marked.
		tap(activity, Ids.back2);
		assertFalse(activity.hold2);
		idle();

		int card = activity.cardImageIds[activity.hand[2]];
		tap(activity, Ids.back2);
		assertTrue(activity.hold2);
		assertEquals(card, image(activity.holdSlots[2]));
		assertEquals(0, image(activity.cardBacks[2]));
		assertEquals(Drawables.buttonDraw, image(activity.actionButton));

		// Tapping the hold slot moves the card back and turns Draw into Stand again.
		tap(activity, Ids.hold2);
		assertFalse(activity.hold2);
		assertEquals(card, image(activity.cardBacks[2]));
		assertEquals(0, image(activity.holdSlots[2]));
		assertEquals(Drawables.buttonStand, image(activity.actionButton));
	}

	@Test
	public void drawReplacesMarkedCardsWithUndealtOnesTwiceARound() {
		MainActivity activity = start();
		tap(activity, Ids.bet5_button);
		idle();
		Set<Integer> seen = new HashSet<>();
		// Each draw must bring cards not seen earlier in the round, so seen collects every hand
		// before the draw.
		for (int draw = 0; draw < 2; draw++) {
			int[] before = activity.hand.clone();
			for (int card : before) seen.add(card);
			tap(activity, Ids.back1);
			tap(activity, Ids.back3);
			tap(activity, Ids.action_button);
			idle();
			for (int i = 0; i < 5; i++) {
				if (i == 1 || i == 3) {
					assertFalse(seen.contains(activity.hand[i]));
				} else {
					assertEquals(before[i], activity.hand[i]);
				}
				assertEquals(activity.cardImageIds[activity.hand[i]], image(activity.cardBacks[i]));
			}
			assertNotEquals(activity.hand[1], activity.hand[3]);
			assertEquals(Drawables.buttonStand, image(activity.actionButton));
		}
		// After the second draw a card tap no longer marks anything.
		tap(activity, Ids.back0);
		assertFalse(activity.hold0);
		assertEquals(0, image(activity.holdSlots[0]));
	}

	@Test
	public void losingHandTakesTheBetSavesAndComesBackOnALaterStart() {
		MainActivity activity = start();
		tap(activity, Ids.bet50_button);
		idle();
		standOn(activity, LOSING_HAND);
		assertEquals(Drawables.resultLose, image(activity.resultImage));
		// 100 credits less the bet of 50 leaves 50, which is saved with the Continue flag.
		assertEquals("50", text(activity, Ids.scoreTextView));
		assertEquals(50, activity.getPreferences(Context.MODE_PRIVATE).getInt("ScoreCount", 0));
		assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("Continue", false));

		idle();
		assertEquals("0", text(activity, Ids.betTextView));
		// With 50 credits the chips for 5, 10, 20 and 50 show.
		assertEquals(4, visibleChips(activity));
		assertEquals(Drawables.chip50, image(activity.findViewById(Ids.bet50_button)));
		assertEquals(0, image(activity.resultImage));

		assertEquals(50, start().credits);
	}

	@Test
	public void losingTheLastCreditsEndsTheGameAndContinueShowsAnAd() {
		// A bet of 10 from 10 credits leaves 0, which ends the game.
		saveCredits(10);
		MainActivity activity = start();
		tap(activity, Ids.bet10_button);
		idle();
		standOn(activity, LOSING_HAND);
		assertEquals(Drawables.resultGameOver, image(activity.resultImage));
		assertEquals(View.VISIBLE, activity.continueButton.getVisibility());
		assertEquals(View.GONE, activity.actionButton.getVisibility());

		tap(activity, Ids.continue_button);
		assertEquals("100", text(activity, Ids.scoreTextView));
		// the table waits for the interstitial to close
		assertEquals(2, visibleChips(activity));
		idle();
		assertEquals(5, visibleChips(activity));
		assertEquals(View.GONE, activity.continueButton.getVisibility());
	}

	@Test
	public void continueWithoutConsentForAdsResetsAtOnce() {
		// With status 2 no interstitial is loaded, so Continue resets the table without waiting.
		ConsentInformation.status = 2;
		saveCredits(10);
		MainActivity activity = start();
		assertNull(activity.interstitialAd);
		tap(activity, Ids.bet10_button);
		idle();
		standOn(activity, LOSING_HAND);
		tap(activity, Ids.continue_button);
		assertEquals(5, visibleChips(activity));
	}

	@Test
	public void soundChoiceIsKeptAndSilencesTheGame() {
		MainActivity activity = start();
		tap(activity, Ids.button_sound);
		assertEquals(Drawables.buttonSoundOff, image(activity.soundToggle));
		tap(activity, Ids.bet5_button);
		// Sound is off, so placing a bet plays nothing.
		assertFalse(shadowOf(activity.betSoundPool).wasResourcePlayed(Sounds.betplace));

		// A new start reads the saved choice; tapping the toggle there turns sound on, and the
		// start after that sees it.
		MainActivity later = start();
		assertFalse(later.soundOn);
		assertEquals(Drawables.buttonSoundOff, image(later.soundToggle));
		tap(later, Ids.button_sound);
		assertTrue(start().soundOn);
	}

	@Test
	public void backAsksBeforeLeaving() {
		MainActivity activity = start();
		activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The negative button closes the dialog and leaves the activity running; the positive one
		// below finishes it.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pauseClosesTheDialogAndReleasesTheSounds() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		idle();
		MainActivity activity = controller.get();
		activity.onBackPressed();
		AlertDialog dialog = activity.dialog;
		SoundPool flips = activity.flipSoundPool;
		// Pausing must close the dialog and release the jackpot player; resuming builds a new flip
		// SoundPool and prepares the player again.
		controller.pause();
		assertFalse(dialog.isShowing());
		assertNull(activity.dialog);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.jackpotPlayer).getState());

		controller.resume();
		assertNotEquals(flips, activity.flipSoundPool);
		assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(activity.jackpotPlayer).getState());
	}

	@Test
	public void evaluateHandPaysEachKindOfHand() {
		MainActivity activity = start();
		// The hands read card / 13 as the suit and card % 13 as the rank with 0 the ace: 12, 0,
		// 10, 9, 11 is king, ace, jack, ten and queen of one suit, and 13, 1, 28, 42, 4 is ace to
		// five in mixed suits.
		Object[][] hands = {
				// hand, image, pay as a multiple of the bet
				{new int[] {12, 0, 10, 9, 11}, Drawables.resultRoyalFlush, 5000},
				{new int[] {48, 39, 51, 49, 50}, Drawables.resultRoyalFlush, 5000},
				{new int[] {18, 16, 17, 19, 20}, Drawables.resultStraightFlush, 100},
				{new int[] {0, 1, 2, 3, 4}, Drawables.resultStraightFlush, 100},
				{new int[] {4, 8, 17, 30, 43}, Drawables.resultFourOfAKind, 25},
				{new int[] {3, 16, 29, 7, 20}, Drawables.resultFullHouse, 15},
				{new int[] {27, 30, 33, 35, 37}, Drawables.resultFlush, 10},
				{new int[] {13, 1, 28, 42, 4}, Drawables.resultStraight, 7},
				{new int[] {0, 22, 36, 50, 12}, Drawables.resultStraight, 7},
				{new int[] {5, 18, 31, 2, 46}, Drawables.resultThreeOfAKind, 4},
				{new int[] {5, 18, 2, 28, 47}, Drawables.resultTwoPair, 2},
				{new int[] {11, 24, 3, 17, 32}, Drawables.resultPair, 1},
				{LOSING_HAND, Drawables.resultLose, -1},
		};
		for (Object[] hand : hands) {
			// resetGame clears the last result before each hand; with a bet of 10 the credits
			// become 1000 plus ten times the multiple, so the losing hand leaves 990.
			activity.resetGame();
			activity.credits = 1000;
			activity.bet = 10;
			System.arraycopy((int[]) hand[0], 0, activity.hand, 0, 5);
			activity.evaluateHand();
			String name = Arrays.toString((int[]) hand[0]);
			assertEquals(name, (int) hand[1], image(activity.resultImage));
			assertEquals(name, 1000 + 10 * (int) hand[2], activity.credits);
		}

		activity.resetGame();
		// A royal flush on 10000 pays 50,000,000, giving 2,049,999,000 before the cap; this still
		// fits in an int, and the credits stop at 2,000,000,000.
		activity.credits = 1999999000;
		activity.bet = 10000;
		System.arraycopy(hands[0][0], 0, activity.hand, 0, 5);
		activity.evaluateHand();
		assertEquals(2000000000, activity.credits);
		assertEquals("2000000000", text(activity, Ids.scoreTextView));
	}

	@Test
	public void chipsOfferedMatchTheCredits() {
		MainActivity activity = start();
		// Pairs of credits and chips expected: 4 shows none, 499 shows the five up to 100, 500
		// adds the 500 chip, and 10000 shows all ten.
		int[][] offers = {{4, 0}, {499, 5}, {500, 6}, {10000, 10}};
		for (int[] offer : offers) {
			activity.credits = offer[0];
			activity.resetTable();
			assertEquals(String.valueOf(offer[0]), offer[1], visibleChips(activity));
		}
	}

	@Test
	public void savedCreditsAreCappedAndNoneStartsAgainWith100() {
		// Saved credits above 2,000,000,000 are cut down to it on start, and 0 saved credits start
		// again at 100.
		saveCredits(2100000000);
		assertEquals(2000000000, start().credits);
		saveCredits(0);
		assertEquals(100, start().credits);
	}
}
