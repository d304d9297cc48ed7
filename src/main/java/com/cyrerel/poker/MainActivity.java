/*
 * Runs a five-card draw poker game on one Android screen, with banner and interstitial ads that
 * depend on consent. onCreate hides the table and asks the consent service for an update; success
 * and failure both lead to onConsentUpdated, which sets adsBlocked and then builds the table in
 * setupViews. A round goes: chip tap, dealHand/animateDealCard/dealFirstCard repeated for five
 * cards, up to two swaps through redrawHeld/drawCard/moveDealtCard/dealNextCard, then
 * evaluateHand, which pays or charges the bet and schedules resetGame. These steps share the
 * activity fields deck, hand, the per-slot flags and the view arrays, and main-looper handlers put
 * the animation steps in order. Credits persist in the activity's preferences, and sound objects
 * exist only between onResume and onPause.
 */
package com.cyrerel.poker;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Sounds;
import res.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class MainActivity extends Activity implements View.OnClickListener {
	/**
	 * Set true by saveGame at game over and set false again by setupViews and every round reset.
	 */
	boolean saved = false;
	// card images by deck index: 0-12, 13-25, 26-38 and 39-51 are the four suits
	int[] cardImageIds = {
			Drawables.card0, Drawables.card1, Drawables.card2, Drawables.card3,
			Drawables.card4, Drawables.card5, Drawables.card6, Drawables.card7,
			Drawables.card8, Drawables.card9, Drawables.card10, Drawables.card11,
			Drawables.card12, Drawables.card13, Drawables.card14, Drawables.card15,
			Drawables.card16, Drawables.card17, Drawables.card18, Drawables.card19,
			Drawables.card20, Drawables.card21, Drawables.card22, Drawables.card23,
			Drawables.card24, Drawables.card25, Drawables.card26, Drawables.card27,
			Drawables.card28, Drawables.card29, Drawables.card30, Drawables.card31,
			Drawables.card32, Drawables.card33, Drawables.card34, Drawables.card35,
			Drawables.card36, Drawables.card37, Drawables.card38, Drawables.card39,
			Drawables.card40, Drawables.card41, Drawables.card42, Drawables.card43,
			Drawables.card44, Drawables.card45, Drawables.card46, Drawables.card47,
			Drawables.card48, Drawables.card49, Drawables.card50, Drawables.card51
	};
	/**
	 * Created in loadBanner only when ads are allowed; until then it is null, which onResume,
	 * onPause and onDestroy check before touching it.
	 */
	private AdView bannerAd;

	/**
	 * Loaded interstitial waiting to be shown, or null when none has loaded, loading failed, or
	 * the last one has already been shown.
	 */
	protected InterstitialAd interstitialAd;
	/**
	 * Counts newRoundWithAd calls since setupViews, plus one extra for each call that found no ad
	 * loaded; only counts 1 and 2 may show an interstitial.
	 */
	int adCount = 0;
	/**
	 * Set inside newRoundWithAd when the table must be reset there, rather than by the
	 * interstitial's dismiss or show-failure callback.
	 */
	boolean pendingReset = false;

	/**
	 * Decided in onConsentUpdated from the consent status; while true, setupViews, loadBanner and
	 * loadInterstitial make no ad SDK call.
	 */
	boolean adsBlocked;
	/**
	 * Obtained in onCreate; onConsentUpdated reads its status once the update request has
	 * finished.
	 */
	ConsentInformation consentInfo;
	/**
	 * Overlay container that resetGame and onResume show while overlayHidden is false, and onPause
	 * hides.
	 */
	FrameLayout overlay;
	/**
	 * True only while the dealt or replacement cards are fully revealed, which is when card taps
	 * and the action button take effect; false during deals, draws and after Stand.
	 */
	boolean dealDone = false;
	/**
	 * Signed result of the last scored hand: the credited amount on a win, or minus the bet on a
	 * loss; every reset sets it back to 0.
	 */
	int lastWin = 0;
	/**
	 * Mirrors the Continue preference, which is written as true after every finished hand, so a
	 * relaunch restores the stored credits.
	 */
	boolean hasSavedGame;
	/**
	 * Every sound play call checks this flag first; its value is stored under prefSound whenever
	 * the sound button is tapped.
	 */
	boolean soundOn = true;
	ImageView soundToggle;
	RelativeLayout rootLayout;

	// remaining cards; a dealt card is marked with 99
	int[] deck = {
			cardImageIds[0], cardImageIds[1], cardImageIds[2], cardImageIds[3],
			cardImageIds[4], cardImageIds[5], cardImageIds[6], cardImageIds[7],
			cardImageIds[8], cardImageIds[9], cardImageIds[10], cardImageIds[11],
			cardImageIds[12], cardImageIds[13], cardImageIds[14], cardImageIds[15],
			cardImageIds[16], cardImageIds[17], cardImageIds[18], cardImageIds[19],
			cardImageIds[20], cardImageIds[21], cardImageIds[22], cardImageIds[23],
			cardImageIds[24], cardImageIds[25], cardImageIds[26], cardImageIds[27],
			cardImageIds[28], cardImageIds[29], cardImageIds[30], cardImageIds[31],
			cardImageIds[32], cardImageIds[33], cardImageIds[34], cardImageIds[35],
			cardImageIds[36], cardImageIds[37], cardImageIds[38], cardImageIds[39],
			cardImageIds[40], cardImageIds[41], cardImageIds[42], cardImageIds[43],
			cardImageIds[44], cardImageIds[45], cardImageIds[46], cardImageIds[47],
			cardImageIds[48], cardImageIds[49], cardImageIds[50], cardImageIds[51]
	};
	/**
	 * redrawHeld fills its first, second and third arrays with 99 for slots 0 to 4, and every
	 * round reset calls its reset().
	 */
	DeckState deckState = new DeckState();
	/**
	 * Shown only by saveGame at game over; setupViews hides it and its own tap hides it again.
	 */
	ImageView continueButton;
	/**
	 * Single view that slides from its own position to a card slot for each dealt card; its image
	 * is cleared when the card lands.
	 */
	ImageView movingCard;
	/**
	 * The builder and the shown dialog are kept so that onPause can dismiss an open exit dialog;
	 * both are null when no dialog is open.
	 */
	AlertDialog.Builder dialogBuilder;
	AlertDialog dialog;

	/**
	 * While false, resetGame and onResume make the overlay visible; setupViews sets it to false.
	 */
	boolean overlayHidden = false;
	/**
	 * Main-looper handler that runs onConsentReady after either consent callback.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * False until setupViews starts building the table.
	 */
	boolean consentReady = false;

	/**
	 * Both consent outcomes post this same Runnable, so onConsentUpdated runs once per request
	 * whatever the result.
	 */
	private final Runnable onConsentReady = this::onConsentUpdated;
	SoundPool betSoundPool;
	int betSoundId;
	int betStreamId;
	SoundPool clickSoundPool;
	int clickSoundId;
	int clickStreamId;
	SoundPool winSoundPool;
	int winSoundId;
	int winStreamId;
	SoundPool loseSoundPool;
	int loseSoundId;
	int loseStreamId;
	/**
	 * Plays only for a royal flush; created in onResume and released in onPause.
	 */
	MediaPlayer jackpotPlayer;
	TextView scoreText;
	TextView betText;
	ImageView actionButton;
	/**
	 * Amount wagered on the current hand. 0 means no bet yet, and a chip tap is accepted only
	 * then.
	 */
	int bet = 0;
	/**
	 * Player balance, 100 at start; clampCredits caps it at 2,000,000,000 and setupViews restores
	 * it from the ScoreCount preference.
	 */
	int credits = 100;
	/**
	 * Front views used only while a card flips; each reveal blanks them again once the face has
	 * moved onto the matching back view.
	 */
	ImageView cardFaces[] = new ImageView[5];
	/**
	 * Clickable slot views: they show the card back while dealing and the card face once revealed,
	 * and a tap on one marks that card.
	 */
	ImageView cardBacks[] = new ImageView[5];
	/**
	 * Views that show a card's face while its hold flag is set; tapping one clears the flag again.
	 */
	ImageView holdSlots[] = new ImageView[5];
	/**
	 * Ten chip views, for 5 up to 10000; resetTable shows only those the current credits cover.
	 */
	ImageView chip5Button;
	ImageView chip10Button;
	ImageView chip20Button;
	ImageView chip50Button;
	ImageView chip100Button;
	ImageView chip500Button;
	ImageView chip1000Button;
	ImageView chip2500Button;
	ImageView chip5000Button;
	ImageView chip10000Button;
	/**
	 * Length of one card flip. The sides swap at half this time, and each reveal is posted this
	 * long after its flip starts.
	 */
	int flipDelayMs = 400;
	/**
	 * Number of already-dealt picks in the current dealHand or drawCard call; two in a row switch
	 * the pick to a linear scan.
	 */
	int skipCount = 0;
	/**
	 * Unseeded source of deck picks, so each run deals a different sequence.
	 */
	Random random = new Random();
	/**
	 * Deck index, 0 to 51, of the card now being animated in; dealHand or drawCard writes it, and
	 * it is copied into hand when the card lands.
	 */
	int nextCardIndex = 0;
	/**
	 * Hand slot, 0 to 4, that the next card lands in. During the opening deal it counts up to 5;
	 * during draws redrawHeld sets the slot and dealNextCard sets 5 once the card lands. The
	 * reveal runnables treat 5 as "no card in flight".
	 */
	int nextSlot = 0;
	int spareCount = 0;
	/**
	 * Cards landed since the last reset or redrawHeld step; dealHand stops retrying once it
	 * reaches 5.
	 */
	int dealtCount = 0;
	/**
	 * Deck indices, 0 to 51, of the five cards by slot, and 99 after a reset;
	 * cardImageIds[hand[i]] gives slot i's image.
	 */
	int[] hand = new int[5];
	/**
	 * cardsSorted, cardRanksSorted and handRanksSorted are scratch arrays for evaluateHand, set to
	 * 99 between hands.
	 */
	int[] cardsSorted = new int[5];
	int[] cardRanksSorted = new int[5];
	int[] handRanksSorted = new int[5];
	/**
	 * True from a chip tap until the next reset; card taps and the action button do nothing
	 * without it.
	 */
	boolean betPlaced = false;
	/**
	 * Mirrors whether any card is marked, as set by updateActionButton; onClick uses it to choose
	 * Draw over Stand.
	 */
	boolean canDraw = false;
	/**
	 * Draws taken in this hand; once it reaches 2, card taps no longer mark cards.
	 */
	int drawCount = 0;
	/**
	 * hold0 to hold4 are set when the player taps that card during the marking stage. redrawHeld
	 * replaces every card whose flag is set and clears the flag, so a set flag means the card will
	 * be swapped.
	 */
	boolean hold0 = false;
	boolean hold1 = false;
	boolean hold2 = false;
	boolean hold3 = false;
	boolean hold4 = false;
	/**
	 * pendingFlip0 to pendingFlip4 are set by redrawHeld when that slot gets a replacement;
	 * dealNextCard flips all flagged slots together once no marked slot remains.
	 */
	boolean pendingFlip0 = false;
	boolean pendingFlip1 = false;
	boolean pendingFlip2 = false;
	boolean pendingFlip3 = false;
	boolean pendingFlip4 = false;
	/**
	 * Shows the hand name, or the lose or game-over image; the pulse animation or the next reset
	 * clears it.
	 */
	ImageView resultImage;
	/**
	 * Plays the flip sound for each dealt card and for each mark or unmark tap.
	 */
	SoundPool flipSoundPool;
	int flipSoundId;
	int flipStreamId;
	/**
	 * Set after a paying hand and read by the loss branch of evaluateHand; every reset clears it.
	 */
	boolean handPaid = false;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Only the layout and the consent request happen here. View fields other than rootLayout
		// and overlay stay null until setupViews runs, so nothing may use them before the consent
		// callback.
		super.onCreate(savedInstanceState);

		setContentView(Layouts.activity_main);
		rootLayout = findViewById(Ids.layout_root);
		overlay = findViewById(Ids.card_back_overlay_container);
		// The table stays hidden until setupViews shows it, after the consent answer or a failure
		// has arrived.
		rootLayout.setVisibility(View.GONE);

		consentReady = false;
		// The request states that the user is not under the age of consent.
		ConsentRequestParameters params = new ConsentRequestParameters.Builder()
								.setTagForUnderAgeOfConsent(false)
								.build();

		consentInfo = UserMessagingPlatform.getConsentInformation(this);

		// Success and failure are handled alike: both post the same Runnable to the main looper.
		// The game therefore starts even when the consent service cannot be reached, with
		// adsBlocked decided from whatever status consentInfo then reports.
		consentInfo.requestConsentInfoUpdate(this, params,
						new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
							@Override
							public void onConsentInfoUpdateSuccess() {

								mainHandler.post(onConsentReady);
							}
						},
						new ConsentInformation.OnConsentInfoUpdateFailureListener() {
							@Override
							public void onConsentInfoUpdateFailure(FormError formError) {

								mainHandler.post(onConsentReady);
							}
						});
	}

	/**
	 * Returns an anchored adaptive banner size for the current orientation, based on the root
	 * layout's width in dp. If the layout has not been measured yet its width reads 0, so the
	 * screen width is used instead. Example: 1080 px at density 2.75 gives (int)(1080 / 2.75) =
	 * 392 dp.
	 */
	private AdSize computeAdSize() {

		Display d = getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		d.getMetrics(dm);
		float density = dm.density;
		float w = rootLayout.getWidth();

		if (w == 0) w = dm.widthPixels;
		int adWidthDp = (int) (w / density);

		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
	}

	/**
	 * Yes handler of the exit dialog: it dismisses the dialog, drops both dialog references so
	 * onPause finds nothing to dismiss, then finishes the activity.
	 */
	private void onExitConfirmed(DialogInterface d, int which) {
		d.dismiss();
		dialogBuilder = null;
		dialog = null;
		finish();
	}

	/**
	 * No handler: it closes the dialog and clears the references, leaving the game state as it
	 * was.
	 */
	private void onExitCancelled(DialogInterface d, int which) {
		d.dismiss();
		dialogBuilder = null;
		dialog = null;
	}

	/**
	 * Runs when the dialog is cancelled by Back or an outside tap; it clears the same references
	 * as the No button.
	 */
	private void onExitDismissed(DialogInterface d) {
		d.dismiss();
		dialogBuilder = null;
		dialog = null;
	}

	/**
	 * Creates the banner in code, pins it to the bottom of the root layout and requests an ad.
	 * setupViews posts this call to rootLayout, so it normally runs after layout, when
	 * computeAdSize can read a measured width.
	 */
	private void loadBanner() {
		if (adsBlocked) return;

		bannerAd = new AdView(this);
		bannerAd.setAdUnitId("BANNER_AD_UNIT_ID");

		RelativeLayout.LayoutParams lp =
						new RelativeLayout.LayoutParams(
										android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
										android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		rootLayout.addView(bannerAd, lp);

		// The ad size is set before loadAd, as the ads SDK requires for an AdView built in code.
		AdSize adSize = computeAdSize();
		bannerAd.setAdSize(adSize);

		AdRequest adRequest = new AdRequest.Builder().build();
		bannerAd.loadAd(adRequest);
	}

	/**
	 * Builds a Yes/No exit dialog and keeps the builder and the shown dialog in fields, so onPause
	 * can dismiss it and the three handlers can clear them.
	 */
	public void showExitDialog(){
		dialogBuilder = new AlertDialog.Builder(MainActivity.this);

		dialogBuilder.setTitle(Strings.exit_title);

		dialogBuilder.setPositiveButton(Strings.exit_yes, (d, which) -> onExitConfirmed(d, which));

		dialogBuilder.setNegativeButton(Strings.exit_no, (d, which) -> onExitCancelled(d, which));

		dialogBuilder.setOnCancelListener(dlg -> onExitDismissed(dlg));

		// When the activity is already finishing, the dialog is not shown and only the builder is
		// kept.
		if (!isFinishing()) {
			dialog = dialogBuilder.show();
		}
	}

	/**
	 * Game-over path from evaluateHand. It stores the Continue flag and the credits, which are 0
	 * here, then swaps the action button for the continue button. With 0 stored, the next
	 * setupViews reads ScoreCount 0 and replaces it with 100.
	 */
	public void saveGame(){

		hasSavedGame = true;
		// Two separate editors each apply one key; both go to the same per-activity preferences
		// that setupViews reads.
		getPreferences(MODE_PRIVATE).edit().putBoolean("Continue", hasSavedGame).apply();
		getPreferences(MODE_PRIVATE).edit().putInt("ScoreCount", credits).apply();

		saved = true;
		actionButton.setVisibility(View.GONE);
		continueButton.setVisibility(View.VISIBLE);

	}

	/**
	 * Losing hand with credits left. It saves the credits, hides the action button and resets the
	 * table 1400 ms later through resetAfterLoss; evaluateHand has already clamped and displayed
	 * the credits before calling it.
	 */
	public void finishLosingRound() {
		hasSavedGame = true;
		getPreferences(MODE_PRIVATE).edit().putBoolean("Continue", hasSavedGame).apply();
		getPreferences(MODE_PRIVATE).edit().putInt("ScoreCount", credits).apply();

		actionButton.setVisibility(View.GONE);

		new Handler(Looper.getMainLooper()).postDelayed(resetAfterLoss, 1400);
		// bet still holds the amount just lost, so the display shows it until resetTable writes 0.
		betText.setText(String.valueOf(bet));
	}

	/**
	 * Paying-hand path: it caps and shows the new credits, saves them, then starts the
	 * result-image pulse at 700 ms and resets the table at 1400 ms. Both delays are counted from
	 * this moment, and the pulse lasts 700 ms, so it ends just as resetRound runs.
	 */
	public void endRound() {
		clampCredits();

		hasSavedGame = true;
		getPreferences(MODE_PRIVATE).edit().putBoolean("Continue", hasSavedGame).apply();
		getPreferences(MODE_PRIVATE).edit().putInt("ScoreCount", credits).apply();

		actionButton.setVisibility(View.GONE);

		new Handler(Looper.getMainLooper()).postDelayed(shakeResult, 700);
		new Handler(Looper.getMainLooper()).postDelayed(resetRound, 1400);
		betText.setText(String.valueOf(bet));
	}

	/**
	 * Loads one interstitial into interstitialAd for newRoundWithAd to show. The full-screen
	 * callback resets the table itself after the ad closes or fails to show, so newRoundWithAd
	 * does not reset when it shows an ad.
	 */
	public void loadInterstitial() {
		if (adsBlocked) return;
		InterstitialAd.load(this,"INTERSTITIAL_AD_UNIT_ID",
				new AdRequest.Builder().build(),
				new InterstitialAdLoadCallback() {
				       @Override
				       public void onAdLoaded(InterstitialAd ad) {
					interstitialAd = ad;
					interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
					       @Override
					       public void onAdDismissedFullScreenContent() {
						interstitialAd = null;
						// After the first shown ad adCount is 1, so another ad is loaded; after
						// the second it is 2 and none is, which limits interstitials to two per
						// setupViews.
						if (adCount < 2) loadInterstitial();
						resetGame();
					       }
					       @Override
					       public void onAdFailedToShowFullScreenContent(AdError adError) {
						interstitialAd = null;
						// No reload follows a show failure; the next newRoundWithAd finds
						// interstitialAd null and resets without an ad.
						resetGame();
					       }
					       @Override
					       public void onAdShowedFullScreenContent() { }
					});
				       }
				       @Override
				       public void onAdFailedToLoad(LoadAdError loadAdError) {
					// A failed load leaves interstitialAd null, so newRoundWithAd resets straight
					// away instead of waiting for an ad.
					interstitialAd = null;
				       }
				});
	}

	/**
	 * Runs once per consent answer, success or failure, through mainHandler. A status outside the
	 * four listed leaves adsBlocked at its previous value, which is false by default.
	 */
	public void onConsentUpdated() {
		// consent status 1 keeps ads on; 0, 2 and 3 turn them off
		if (consentInfo.getConsentStatus() == 1) {
			adsBlocked = false;
		} else if (consentInfo.getConsentStatus() == 2 ||
				consentInfo.getConsentStatus() == 0 ||
				consentInfo.getConsentStatus() == 3) {
			adsBlocked = true;
		}

		// setupViews is posted to rootLayout instead of being called directly, so it runs from the
		// message queue after this callback returns.
		rootLayout.post(this::setupViews);
	}

	/**
	 * Lays out the chips for a new round. It clears the bet display, restores each chip image that
	 * placing a bet blanked, hides all ten, then shows every chip whose value the credits cover;
	 * below 5 credits none is shown. Example: 120 credits shows 5, 10, 20, 50 and 100. Because
	 * only affordable chips appear and a bet is taken only while bet is 0, a losing hand leaves
	 * credits at 0 or more.
	 */
	public void resetTable() {
		actionButton.setVisibility(View.GONE);
		betText.setText(String.valueOf(0));
		chip5Button.setImageResource(Drawables.chip5);
		chip10Button.setImageResource(Drawables.chip10);
		chip20Button.setImageResource(Drawables.chip20);
		chip50Button.setImageResource(Drawables.chip50);
		chip100Button.setImageResource(Drawables.chip100);
		chip500Button.setImageResource(Drawables.chip500);
		chip1000Button.setImageResource(Drawables.chip1000);
		chip2500Button.setImageResource(Drawables.chip2500);
		chip5000Button.setImageResource(Drawables.chip5000);
		chip10000Button.setImageResource(Drawables.chip10000);

		chip5Button.setVisibility(View.GONE);
		chip10Button.setVisibility(View.GONE);
		chip20Button.setVisibility(View.GONE);
		chip50Button.setVisibility(View.GONE);
		chip100Button.setVisibility(View.GONE);
		chip500Button.setVisibility(View.GONE);
		chip1000Button.setVisibility(View.GONE);
		chip2500Button.setVisibility(View.GONE);
		chip5000Button.setVisibility(View.GONE);
		chip10000Button.setVisibility(View.GONE);

		if (credits>=5) {

			chip5Button.setVisibility(View.VISIBLE);
		};

		if (credits>=10) {
			chip10Button.setVisibility(View.VISIBLE);
		};

		if (credits>=20) {
			chip20Button.setVisibility(View.VISIBLE);
		};

		if (credits>=50) {
			chip50Button.setVisibility(View.VISIBLE);
		};

		if (credits>=100) {
			chip100Button.setVisibility(View.VISIBLE);
		};

		if (credits>=500) {
			chip500Button.setVisibility(View.VISIBLE);
		};

		if (credits>=1000) {
			chip1000Button.setVisibility(View.VISIBLE);
		};

		if (credits>=2500) {
			chip2500Button.setVisibility(View.VISIBLE);
		};

		if (credits>=5000) {
			chip5000Button.setVisibility(View.VISIBLE);
		};

		if (credits>=10000) {
			chip10000Button.setVisibility(View.VISIBLE);
		};
	}

	/**
	 * Animates one card turning over: the back spins from 0 to 180 degrees and the front from -180
	 * to 0, both over flipDelayMs. The front is made transparent at once; at the half-way point,
	 * 200 ms with the default 400, two 1 ms alpha steps hide the back and show the front, so only
	 * the side facing the viewer is visible. Callers post a reveal flipDelayMs later to settle the
	 * final image.
	 */
	public void flipCard(ImageView front, ImageView back) {
		ObjectAnimator flipFrontOutAnimation = ObjectAnimator.ofFloat(front, "alpha", 1f, 0f);
		ObjectAnimator flipFrontAnimationX = ObjectAnimator.ofFloat(front, "rotationY", -180f, 0f);
		ObjectAnimator flipFrontInAnimation = ObjectAnimator.ofFloat(front, "alpha", 0f, 1f);
		List<Animator> frontAnimators = new ArrayList<Animator>();
		flipFrontOutAnimation.setDuration(0);
		flipFrontAnimationX.setDuration(flipDelayMs);
		flipFrontInAnimation.setDuration(1);
		flipFrontInAnimation.setStartDelay(flipDelayMs / 2);
		flipFrontInAnimation.start();
		frontAnimators.add(flipFrontOutAnimation);
		frontAnimators.add(flipFrontAnimationX);
		frontAnimators.add(flipFrontInAnimation);
		AnimatorSet frontAnimatorSet = new AnimatorSet();
		frontAnimatorSet.playTogether(frontAnimators);
		frontAnimatorSet.start();
		ObjectAnimator flipBackAnimationY = ObjectAnimator.ofFloat(back, "rotationY", 0f, 180f);
		ObjectAnimator flipBackOutAnimation = ObjectAnimator.ofFloat(back, "alpha", 1f, 0f);
		List<Animator> backAnimators = new ArrayList<Animator>();
		flipBackAnimationY.setDuration(flipDelayMs);
		flipBackOutAnimation.setDuration(1);
		flipBackOutAnimation.setStartDelay(flipDelayMs / 2);
		backAnimators.add(flipBackAnimationY);
		backAnimators.add(flipBackOutAnimation);
		AnimatorSet backAnimatorSet = new AnimatorSet();
		backAnimatorSet.playTogether(backAnimators);
		backAnimatorSet.start();
	}

	/**
	 * Runs after the opening deal's flips. It moves each face image onto the card-back view, which
	 * carries the click listener, blanks the face view and uses zero-length animators to set
	 * rotation to 0 and alpha to 1. With all five slots dealt it sets dealDone and shows the
	 * action button, which is when card taps and Stand start to work.
	 */
	private final Runnable revealCards = new Runnable() {
		@Override
		public void run() {
			for (int i = 0; i < hand.length; i++) {
				cardBacks[i].setImageResource(cardImageIds[hand[i]]);
				cardFaces[i].setImageResource(0);
				ObjectAnimator.ofFloat(cardBacks[i], "rotationY", 0f, 0f).start();
				ObjectAnimator.ofFloat(cardFaces[i], "rotationY", 0f, 0f).start();
				ObjectAnimator.ofFloat(cardBacks[i], "alpha", 1f, 1f).start();
				ObjectAnimator.ofFloat(cardFaces[i], "alpha", 1f, 1f).start();
				cardBacks[i].bringToFront();
			}
			// nextSlot is 5 only after the fifth card has landed, so this opens the marking stage.
			if (nextSlot == 5) {
				dealDone = true;
				actionButton.setVisibility(View.VISIBLE);
				actionButton.bringToFront();
			}
		}
	};

	/**
	 * Picks the replacement card for the slot that redrawHeld prepared. A random deck index is
	 * kept if its entry is not 99; after two dealt picks in a row the lowest undealt index is
	 * taken instead. Example: picks 7 and 30 both dealt, so the scan returns the first index from
	 * 0 whose entry is not 99. The choice goes to nextCardIndex, and moveDealtCard animates it in.
	 */
	public void drawCard(){
		// The button is set to the Stand image while hidden; it reappears after the replacements
		// are revealed, and any new mark switches it back through updateActionButton.
		actionButton.setImageResource(Drawables.buttonStand);
		actionButton.setVisibility(View.GONE);
		skipCount = 0;
		int candidate = random.nextInt(52);
		while (deck[candidate] == 99) {
			if (deck[candidate] == 99) {
				skipCount++;
			}
			if (skipCount>=2) {
				for (int i=0; i<=51; i++) {
					if (deck[i] != 99) {
						nextCardIndex = i;
						moveDealtCard();
						return;
					}
				}
			}
			candidate = random.nextInt(52);
			// The retry loop also returns without dealing when dealtCount is 1; redrawHeld sets
			// dealtCount to 0 just before it calls here.
			if (dealtCount==1) {
				return;
			}
		}
		nextCardIndex = candidate;
		moveDealtCard();
	}

	/**
	 * Slides the shared movingCard view to the target slot over 300 ms, by the difference of the
	 * two views' left and top edges. setFillAfter keeps it at the end point until dealNextCard
	 * blanks its image, and the end listener posts dealNextCard to the main looper with no delay.
	 */
	public void moveDealtCard(){
		actionButton.setVisibility(View.GONE);
		movingCard.setImageResource(Drawables.cardBack);
		Animation moveAnimation = new TranslateAnimation(0,(cardBacks[nextSlot].getLeft() - movingCard.getLeft()),0,(cardBacks[nextSlot].getTop() - movingCard.getTop()));
		moveAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				new Handler(Looper.getMainLooper()).postDelayed(dealNextCard, 0);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {}
						});
		moveAnimation.setDuration(300);
		moveAnimation.setFillAfter(true);
		movingCard.startAnimation(moveAnimation);
	}

	/**
	 * Lands one replacement card. It stores nextCardIndex in the slot, marks the deck entry 99 and
	 * sets nextSlot to 5. If marked slots remain it goes back to redrawHeld for the next one; only
	 * when none remain does it flip every slot flagged pendingFlip and post its reveal. Example:
	 * with slots 1 and 3 marked, slot 1 is dealt, redrawHeld picks slot 3, then both flip
	 * together.
	 */
	private final Runnable dealNextCard = new Runnable() {
		@Override
		public void run() {
			if (soundOn) flipStreamId = flipSoundPool.play(flipSoundId,0.6f, 0.6f, 0, 0, 1.0f);
			movingCard.setImageResource(0);
			cardBacks[nextSlot].setImageResource(Drawables.cardBack);
			hand[nextSlot] = nextCardIndex;
			// Here 5 is not a slot: the next redrawHeld step sets the real slot, and the reveal
			// runnables show the action button only while nextSlot is 5.
			nextSlot = 5;
			dealtCount++;
			deck[nextCardIndex]=99;
			if (hold0 || hold1 || hold2 || hold3 || hold4) {
				redrawHeld();
				return;
			}
			// Each pending flag is cleared before its reveal is posted, so when the reveals run
			// every flag is already false and the first one to run shows the action button.
			if (pendingFlip0) {
				pendingFlip0 = false;
				cardBacks[0].bringToFront();
				cardBacks[0].setImageResource(Drawables.cardBack);
				cardFaces[0].setImageResource(cardImageIds[hand[0]]);
				flipCard(cardFaces[0], cardBacks[0]);
				new Handler(Looper.getMainLooper()).postDelayed(revealCard0, flipDelayMs);
			}
			if (pendingFlip1) {
				pendingFlip1 = false;
				cardBacks[1].bringToFront();
				cardBacks[1].setImageResource(Drawables.cardBack);
				cardFaces[1].setImageResource(cardImageIds[hand[1]]);
				flipCard(cardFaces[1], cardBacks[1]);
				new Handler(Looper.getMainLooper()).postDelayed(revealCard1, flipDelayMs);
			}
			if (pendingFlip2) {
				pendingFlip2 = false;
				cardBacks[2].bringToFront();
				cardBacks[2].setImageResource(Drawables.cardBack);
				cardFaces[2].setImageResource(cardImageIds[hand[2]]);
				flipCard(cardFaces[2], cardBacks[2]);
				new Handler(Looper.getMainLooper()).postDelayed(revealCard2, flipDelayMs);
			}
			if (pendingFlip3) {
				pendingFlip3 = false;
				cardBacks[3].bringToFront();
				cardBacks[3].setImageResource(Drawables.cardBack);
				cardFaces[3].setImageResource(cardImageIds[hand[3]]);
				flipCard(cardFaces[3], cardBacks[3]);
				new Handler(Looper.getMainLooper()).postDelayed(revealCard3, flipDelayMs);
			}
			if (pendingFlip4) {
				pendingFlip4 = false;
				cardBacks[4].bringToFront();
				cardBacks[4].setImageResource(Drawables.cardBack);
				cardFaces[4].setImageResource(cardImageIds[hand[4]]);
				flipCard(cardFaces[4], cardBacks[4]);
				new Handler(Looper.getMainLooper()).postDelayed(revealCard4, flipDelayMs);
			}
		}
	};

	/**
	 * Posted by endRound 700 ms after a paying hand to start the result-image pulse.
	 */
	private final Runnable shakeResult = new Runnable() {
		@Override
		public void run() {
			shakeResultImage();
		}
	};

	/**
	 * Scales the result image from 1x to 1.5x about its centre over 700 ms. When the animation
	 * ends the image is blanked and the animation cleared, so the hand name is gone when
	 * resetRound runs at the 1400 ms mark.
	 */
	public void shakeResultImage() {
		Animation shakeAnimation = new ScaleAnimation(1f,1.5f,1f,1.5f,resultImage.getWidth()/2.0f,resultImage.getHeight()/2.0f);
		shakeAnimation.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation arg0){}
			@Override
			public void onAnimationRepeat(Animation arg0){}
			@Override
			public void onAnimationEnd(Animation animation)
			{
				resultImage.setImageResource(0);
				resultImage.clearAnimation();
			}
						});
		shakeAnimation.setDuration(700);
		resultImage.startAnimation(shakeAnimation);
	}

	/**
	 * Finishes the swap of slot 0 after its flip, in the same way revealCards does for a full
	 * deal. The action button returns only when no slot still waits for a flip and no card is in
	 * flight (nextSlot is 5).
	 */
	private final Runnable revealCard0 = new Runnable() {
		@Override
		public void run() {
			cardBacks[0].setImageResource(cardImageIds[hand[0]]);
			cardFaces[0].setImageResource(0);
			ObjectAnimator.ofFloat(cardBacks[0], "rotationY", 0f, 0f).start();
			ObjectAnimator.ofFloat(cardFaces[0], "rotationY", 0f, 0f).start();
			ObjectAnimator.ofFloat(cardBacks[0], "alpha", 1f, 1f).start();
			ObjectAnimator.ofFloat(cardFaces[0], "alpha", 1f, 1f).start();
			cardBacks[0].bringToFront();
			if ((nextSlot == 5)&&(pendingFlip0 == false)&&(pendingFlip1 == false)&&(pendingFlip2 == false)&&(pendingFlip3 == false)&&(pendingFlip4 == false)) {
				actionButton.setVisibility(View.VISIBLE);
				actionButton.bringToFront();
				dealDone = true;
			}
		}
	};

	/**
	 * Slot 1 counterpart of revealCard0; the five reveal runnables differ only in the slot index,
	 * so a change to one must be made to all.
	 */
	private final Runnable revealCard1 = new Runnable() {
		@Override
		public void run() {
			cardBacks[1].setImageResource(cardImageIds[hand[1]]);
			cardFaces[1].setImageResource(0);
			ObjectAnimator.ofFloat(cardBacks[1], "rotationY", 0f, 0f).start();
			ObjectAnimator.ofFloat(cardFaces[1], "rotationY", 0f, 0f).start();
			ObjectAnimator.ofFloat(cardBacks[1], "alpha", 1f, 1f).start();
			ObjectAnimator.ofFloat(cardFaces[1], "alpha", 1f, 1f).start();
			cardBacks[1].bringToFront();
			if ((nextSlot == 5)&&(pendingFlip0 == false)&&(pendingFlip1 == false)&&(pendingFlip2 == false)&&(pendingFlip3 == false)&&(pendingFlip4 == false)) {
				actionButton.setVisibility(View.VISIBLE);
				actionButton.bringToFront();
				dealDone = true;
			}
		}
	};

	/**
	 * Slot 2 counterpart of revealCard0.
	 */
	private final Runnable revealCard2 = new Runnable() {
		@Override
		public void run() {
			cardBacks[2].setImageResource(cardImageIds[hand[2]]);
			cardFaces[2].setImageResource(0);
			ObjectAnimator.ofFloat(cardBacks[2], "rotationY", 0f, 0f).start();
			ObjectAnimator.ofFloat(cardFaces[2], "rotationY", 0f, 0f).start();
			ObjectAnimator.ofFloat(cardBacks[2], "alpha", 1f, 1f).start();
			ObjectAnimator.ofFloat(cardFaces[2], "alpha", 1f, 1f).start();
			cardBacks[2].bringToFront();
			if ((nextSlot == 5)&&(pendingFlip0 == false)&&(pendingFlip1 == false)&&(pendingFlip2 == false)&&(pendingFlip3 == false)&&(pendingFlip4 == false)) {
				actionButton.setVisibility(View.VISIBLE);
				actionButton.bringToFront();
				dealDone = true;
			}
		}
	};

	/**
	 * Slot 3 counterpart of revealCard0.
	 */
	private final Runnable revealCard3 = new Runnable() {
		@Override
		public void run() {
			cardBacks[3].setImageResource(cardImageIds[hand[3]]);
			cardFaces[3].setImageResource(0);
			ObjectAnimator.ofFloat(cardBacks[3], "rotationY", 0f, 0f).start();
			ObjectAnimator.ofFloat(cardFaces[3], "rotationY", 0f, 0f).start();
			ObjectAnimator.ofFloat(cardBacks[3], "alpha", 1f, 1f).start();
			ObjectAnimator.ofFloat(cardFaces[3], "alpha", 1f, 1f).start();
			cardBacks[3].bringToFront();
			if ((nextSlot == 5)&&(pendingFlip0 == false)&&(pendingFlip1 == false)&&(pendingFlip2 == false)&&(pendingFlip3 == false)&&(pendingFlip4 == false)) {
				actionButton.setVisibility(View.VISIBLE);
				actionButton.bringToFront();
				dealDone = true;
			}
		}
	};

	/**
	 * Slot 4 counterpart of revealCard0.
	 */
	private final Runnable revealCard4 = new Runnable() {
		@Override
		public void run() {
			cardBacks[4].setImageResource(cardImageIds[hand[4]]);
			cardFaces[4].setImageResource(0);
			ObjectAnimator.ofFloat(cardBacks[4], "rotationY", 0f, 0f).start();
			ObjectAnimator.ofFloat(cardFaces[4], "rotationY", 0f, 0f).start();
			ObjectAnimator.ofFloat(cardBacks[4], "alpha", 1f, 1f).start();
			ObjectAnimator.ofFloat(cardFaces[4], "alpha", 1f, 1f).start();
			cardBacks[4].bringToFront();
			if ((nextSlot == 5)&&(pendingFlip0 == false)&&(pendingFlip1 == false)&&(pendingFlip2 == false)&&(pendingFlip3 == false)&&(pendingFlip4 == false)) {
				actionButton.setVisibility(View.VISIBLE);
				actionButton.bringToFront();
				dealDone = true;
			}
		}
	};

	/**
	 * Runs 1400 ms after a paying hand, posted by endRound, and starts a fresh round through
	 * resetGame.
	 */
	private final Runnable resetRound = new Runnable() {
		@Override
		public void run() {
			bet = 0;
			resetGame();
		}
	};

	/**
	 * Runs 1400 ms after a losing hand that left credits, posted by finishLosingRound; it does the
	 * same reset as resetRound.
	 */
	private final Runnable resetAfterLoss = new Runnable() {
		@Override
		public void run() {
			bet = 0;
			resetGame();
		}
	};

	/**
	 * Replaces the marked cards one at a time. The first pass blanks every marked slot; the second
	 * takes the lowest marked slot, flags it for a flip, points nextSlot at it, clears its mark
	 * and calls drawCard. dealNextCard calls back here while marks remain, so each call handles
	 * one slot. The scratch arrays and deckState's three arrays are set back to 99 first;
	 * evaluateHand refills the scratch arrays later.
	 */
	public void redrawHeld(){
		for(int resetCard = 0; resetCard<=4; resetCard++){
			deckState.first[resetCard]=99;
			deckState.second[resetCard]=99;
			deckState.third[resetCard]=99;
			cardsSorted[resetCard]=99;
			cardRanksSorted[resetCard]=99;
		}
		if(hold0==true){
			cardBacks[0].setImageResource(0);
			holdSlots[0].setImageResource(0);
			cardBacks[0].bringToFront();
		}
		if(hold1==true){
			cardBacks[1].setImageResource(0);
			holdSlots[1].setImageResource(0);
			cardBacks[1].bringToFront();
		}
		if(hold2==true){
			cardBacks[2].setImageResource(0);
			holdSlots[2].setImageResource(0);
			cardBacks[2].bringToFront();
		}
		if(hold3==true){
			cardBacks[3].setImageResource(0);
			holdSlots[3].setImageResource(0);
			cardBacks[3].bringToFront();
		}
		if(hold4==true){
			cardBacks[4].setImageResource(0);
			holdSlots[4].setImageResource(0);
			cardBacks[4].bringToFront();
		}
		// The else-if chain handles only the lowest marked slot per call: slot 0 before 1, 1
		// before 2, and so on.
		if(hold0==true){
			pendingFlip0=true;
			dealtCount=0;
			nextSlot=0;
			cardBacks[0].setImageResource(0);
			holdSlots[0].setImageResource(0);
			cardBacks[0].bringToFront();
			hold0=false;
		}else if(hold1==true){
			pendingFlip1=true;
			dealtCount=0;
			nextSlot=1;
			cardBacks[1].setImageResource(0);
			holdSlots[1].setImageResource(0);
			cardBacks[1].bringToFront();
			hold1=false;
		}else if(hold2==true){
			pendingFlip2=true;
			dealtCount=0;
			nextSlot=2;
			cardBacks[2].setImageResource(0);
			holdSlots[2].setImageResource(0);
			cardBacks[2].bringToFront();
			hold2=false;
		}else if(hold3==true){
			pendingFlip3=true;
			dealtCount=0;
			nextSlot=3;
			cardBacks[3].setImageResource(0);
			holdSlots[3].setImageResource(0);
			cardBacks[3].bringToFront();
			hold3=false;
		}else if(hold4==true){
			pendingFlip4=true;
			dealtCount=0;
			nextSlot=4;
			cardBacks[4].setImageResource(0);
			holdSlots[4].setImageResource(0);
			cardBacks[4].bringToFront();
			hold4=false;
		} else {
			return;
		}
		drawCard();
	}

	/**
	 * Shows the action button as Draw while at least one card is marked and as Stand otherwise,
	 * and keeps canDraw in step; onClick uses canDraw to choose between redrawHeld and
	 * evaluateHand.
	 */
	public void updateActionButton() {
		if (hold0 || hold1 || hold2 || hold3 || hold4) {
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setImageResource(Drawables.buttonDraw);
			actionButton.bringToFront();
			canDraw = true;
		} else {
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setImageResource(Drawables.buttonStand);
			actionButton.bringToFront();
			canDraw = false;
		}
	}

	/**
	 * Builds the table once the consent answer is known. It starts the ads SDK only when ads are
	 * allowed, shows the root layout, restores the sound setting, requests ads, binds every view
	 * and click listener, restores saved credits and finally calls resetGame to lay out the chips.
	 */
	public void setupViews() {

		consentReady = true;

		if (!adsBlocked) {
			MobileAds.initialize(this, new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) { }
			});
		}

		rootLayout.setVisibility(View.VISIBLE);
		// adCount starts over here, so the two-interstitial limit in newRoundWithAd is counted
		// from this call.
		adCount = 0;
		overlayHidden = false;
		saved = false;

		soundToggle = findViewById(Ids.button_sound);
		soundToggle.setOnClickListener(this);
		// The sound setting lives in its own preferences file named prefSound, apart from the
		// per-activity preferences that hold the saved game; when nothing is stored, the current
		// soundOn is the default.
		SharedPreferences prefs = getSharedPreferences("prefSound", MODE_PRIVATE);
		soundOn = prefs.getBoolean("prefSound", soundOn);
		soundToggle.setImageResource(soundOn ? Drawables.buttonSoundOn : Drawables.buttonSoundOff);

		// The hardware volume keys adjust the music stream while this activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		if (!adsBlocked) {
			// The banner is posted so it is added after layout, when computeAdSize can read the
			// root layout's measured width; the interstitial needs no size and loads at once.
			rootLayout.post(new Runnable() {
				@Override
				public void run() {
					loadBanner();
				}
			});
			loadInterstitial();
		}
		continueButton = findViewById(Ids.continue_button);
		continueButton.setOnClickListener(this);
		continueButton.setVisibility(View.GONE);
		// The card backs get the listeners because they are the tappable card views; once revealed
		// they also show the card face. cardFaces have no listener and are only used during a
		// flip.
		cardBacks[0] = findViewById(Ids.back0);
		cardBacks[0].setOnClickListener(this);
		cardBacks[1] = findViewById(Ids.back1);
		cardBacks[1].setOnClickListener(this);
		cardBacks[2] = findViewById(Ids.back2);
		cardBacks[2].setOnClickListener(this);
		cardBacks[3] = findViewById(Ids.back3);
		cardBacks[3].setOnClickListener(this);
		cardBacks[4] = findViewById(Ids.back4);
		cardBacks[4].setOnClickListener(this);
		cardFaces[0]= findViewById(Ids.card0);
		cardFaces[1]= findViewById(Ids.card1);
		cardFaces[2]= findViewById(Ids.card2);
		cardFaces[3]= findViewById(Ids.card3);
		cardFaces[4]= findViewById(Ids.card4);
		// A hold slot shows a marked card's face, and tapping it unmarks the card.
		holdSlots[0] = findViewById(Ids.hold0);
		holdSlots[0].setOnClickListener(this);
		holdSlots[1] = findViewById(Ids.hold1);
		holdSlots[1].setOnClickListener(this);
		holdSlots[2] = findViewById(Ids.hold2);
		holdSlots[2].setOnClickListener(this);
		holdSlots[3] = findViewById(Ids.hold3);
		holdSlots[3].setOnClickListener(this);
		holdSlots[4] = findViewById(Ids.hold4);
		holdSlots[4].setOnClickListener(this);
		actionButton = findViewById(Ids.action_button);
		actionButton.setOnClickListener(this);
		chip5Button = findViewById(Ids.bet5_button);
		chip5Button.setOnClickListener(this);
		chip10Button = findViewById(Ids.bet10_button);
		chip10Button.setOnClickListener(this);
		chip20Button = findViewById(Ids.bet20_button);
		chip20Button.setOnClickListener(this);
		chip50Button = findViewById(Ids.bet50_button);
		chip50Button.setOnClickListener(this);
		chip100Button = findViewById(Ids.bet100_button);
		chip100Button.setOnClickListener(this);
		chip500Button = findViewById(Ids.bet500_button);
		chip500Button.setOnClickListener(this);
		chip1000Button = findViewById(Ids.bet1000_button);
		chip1000Button.setOnClickListener(this);
		chip2500Button = findViewById(Ids.bet2500_button);
		chip2500Button.setOnClickListener(this);
		chip5000Button = findViewById(Ids.bet5000_button);
		chip5000Button.setOnClickListener(this);
		chip10000Button = findViewById(Ids.bet10000_button);
		chip10000Button.setOnClickListener(this);
		movingCard = findViewById(Ids.move_card);
		resultImage = findViewById(Ids.result_message);
		scoreText = findViewById(Ids.scoreTextView);
		betText = findViewById(Ids.betTextView);
		scoreText.setText(String.valueOf(credits));
		betText.setText(String.valueOf(bet));
		// The chips are raised above the card views so they can be tapped on an empty table.
		chip5Button.bringToFront();
		chip10Button.bringToFront();
		chip20Button.bringToFront();
		chip50Button.bringToFront();
		chip100Button.bringToFront();
		chip500Button.bringToFront();
		chip1000Button.bringToFront();
		chip2500Button.bringToFront();
		chip5000Button.bringToFront();
		chip10000Button.bringToFront();

		// Continue is true after any finished hand, so a returning player resumes with the stored
		// credits. A stored value is capped at 2,000,000,000, and a value of 0 or less, such as
		// the 0 saved at game over, becomes 100.
		hasSavedGame = getPreferences(MODE_PRIVATE).getBoolean("Continue", false);

		if (hasSavedGame){

			credits = getPreferences(MODE_PRIVATE).getInt("ScoreCount", 100);

			if (credits >= 2000000000){
				credits = 2000000000;
			}

			if (credits <= 0){
				credits = 100;
			}

			scoreText.setText(String.valueOf(credits));
		}
		// resetGame puts every round field in its start state and lays out the chips for the
		// restored credits.
		resetGame();
	}

	/**
	 * Picks the next card of the opening deal with the same rule as drawCard: a random undealt
	 * deck index, or the lowest undealt index after two dealt picks in a row. animateDealCard
	 * slides a card to nextSlot, and dealFirstCard calls back here until five cards are out.
	 */
	public void dealHand(){
		skipCount = 0;
		actionButton.setImageResource(Drawables.buttonStand);
		actionButton.setVisibility(View.GONE);
		skipCount = 0;
		int candidate = random.nextInt(52);
		while (deck[candidate] == 99) {
			if (deck[candidate] == 99) {
				skipCount++;
			}
			if (skipCount >= 2) {
				for (int i = 0; i <= 51; i++) {
					if (deck[i] != 99) {
						nextCardIndex = i;
						animateDealCard();
						return;
					}
				}
			}
			candidate = random.nextInt(52);
			// The retry loop also returns without dealing when five cards are already out.
			if (dealtCount == 5) {
				return;
			}
		}
		nextCardIndex = candidate;
		animateDealCard();
		return;
	}

	/**
	 * Deal-phase twin of moveDealtCard: the same 300 ms slide of movingCard to
	 * cardBacks[nextSlot], ending in dealFirstCard, which advances nextSlot instead of setting it
	 * to 5.
	 */
	public void animateDealCard(){
		movingCard.setImageResource(Drawables.cardBack);
		Animation animation = new TranslateAnimation(0,(cardBacks[nextSlot].getLeft() - movingCard.getLeft()),0,(cardBacks[nextSlot].getTop() - movingCard.getTop()));
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				new Handler(Looper.getMainLooper()).postDelayed(dealFirstCard, 0);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {}
		});
		animation.setDuration(300);
		animation.setFillAfter(true);
		movingCard.startAnimation(animation);
	}

	/**
	 * Lands one card of the opening deal: it plays the flip sound, stores the index in
	 * hand[nextSlot], marks the deck entry 99 and advances nextSlot. Below five cards it goes back
	 * to dealHand; at five it flips all cards together and posts revealCards.
	 */
	private final Runnable dealFirstCard = new Runnable() {
		@Override
		public void run() {
			if (soundOn) flipStreamId = flipSoundPool.play(flipSoundId,0.6f, 0.6f, 0, 0, 1.0f);
			movingCard.setImageResource(0);
			cardBacks[nextSlot].setImageResource(Drawables.cardBack);
			hand[nextSlot] = nextCardIndex;
			nextSlot++;
			dealtCount++;
			deck[nextCardIndex]=99;
			if (nextSlot>=5){
				for(int i=0; i<hand.length;i++){
					cardBacks[i].bringToFront();
					cardBacks[i].setImageResource(Drawables.cardBack);
					cardFaces[i].setImageResource(cardImageIds[hand[i]]);
					flipCard(cardFaces[i],cardBacks[i]);
					// The reveal is posted once per card, five times in all; each run rewrites all
					// five slots from hand, so every run gives the same result.
					new Handler(Looper.getMainLooper()).postDelayed(revealCards, flipDelayMs);
				}
			}
			else {
				dealHand();
			}
		}
	};

	/**
	 * Restarts after game over, from the continue button. With ads allowed, calls 1 and 2 show the
	 * loaded interstitial and leave the reset to its dismiss or show-failure callback; later
	 * calls, and calls with no ad loaded, reset here. A call with no ad ready adds an extra step
	 * to adCount, so a miss on call 1 makes the next call number 3, and no ad is shown after that.
	 */
	public void newRoundWithAd() {

		pendingReset = false;
		adCount = adCount + 1;

		// With ads blocked the reset happens here at once; adCount still grows, but only ad
		// display depends on it.
		if (adsBlocked) {

			pendingReset = true;
		} else if (adCount == 1) {
			if (interstitialAd != null) {

				interstitialAd.show(this);
			} else {

				pendingReset = true;
				adCount = adCount + 1;
			}
		} else if (adCount == 2) {
			if (interstitialAd != null) {

				interstitialAd.show(this);
			} else {

				pendingReset = true;
				adCount = adCount + 1;
			}
		} else {

			pendingReset = true;
		}

		if (pendingReset) {

			saved = false;

			// Unlike resetGame, this shows the overlay without checking overlayHidden and leaves
			// handRanksSorted as it was; evaluateHand overwrites that array before reading it.
			overlay.setVisibility(View.VISIBLE);

			bet=0;
			lastWin = 0;
			skipCount = 0;
			nextSlot = 0;
			spareCount = 0;
			dealtCount = 0;
			handPaid = false;
			for (int i=0; i<=4; i++) {
				hand[i]=99;
				cardsSorted[i]= 99;
				cardRanksSorted[i]= 99;
			}
			deckState.reset();
			betPlaced = false;
			canDraw = false;
			drawCount = 0;
			dealDone = false;
			hold0 = false;
			hold1 = false;
			hold2 = false;
			hold3 = false;
			hold4 = false;
			// The deck is refilled from cardImageIds, which clears every 99 mark left by earlier
			// rounds.
			System.arraycopy(cardImageIds, 0, deck, 0, cardImageIds.length);
			cardBacks[0].setImageResource(0);
			cardBacks[1].setImageResource(0);
			cardBacks[2].setImageResource(0);
			cardBacks[3].setImageResource(0);
			cardBacks[4].setImageResource(0);
			actionButton.setImageResource(0);
			resultImage.setImageResource(0);
			chip5Button.bringToFront();
			chip10Button.bringToFront();
			chip20Button.bringToFront();
			chip50Button.bringToFront();
			chip100Button.bringToFront();
			chip500Button.bringToFront();
			chip1000Button.bringToFront();
			chip2500Button.bringToFront();
			chip5000Button.bringToFront();
			chip10000Button.bringToFront();
			resetTable();
		}
	}

	/**
	 * Returns the round to its start state: it clears the bet, counters and per-slot flags, sets
	 * every hand and scratch array entry to 99, resets deckState, refills the deck, blanks the
	 * five card views, the action button and the result image, and lays out the chips through
	 * resetTable. setupViews, resetRound, resetAfterLoss and the interstitial callbacks all reach
	 * it.
	 */
	public void resetGame() {

		saved = false;

		// The overlay is shown only while overlayHidden is false; onPause hides it and onResume
		// shows it again under the same condition.
		if (overlayHidden == false) {
			overlay.setVisibility(View.VISIBLE);
		}

		bet=0;
		lastWin = 0;
		skipCount = 0;
		nextSlot = 0;
		spareCount = 0;
		dealtCount = 0;
		handPaid = false;
		for (int i=0; i<=4; i++) {
			hand[i]=99;
			cardsSorted[i]= 99;
			cardRanksSorted[i]= 99;
			handRanksSorted[i]= 99;
		}
		deckState.reset();
		betPlaced = false;
		canDraw = false;
		drawCount = 0;
		dealDone = false;
		hold0 = false;
		hold1 = false;
		hold2 = false;
		hold3 = false;
		hold4 = false;
		// Refilling here puts every card dealt in the last round back; the 99 marks are cleared
		// only here and in newRoundWithAd.
		System.arraycopy(cardImageIds, 0, deck, 0, cardImageIds.length);
		cardBacks[0].setImageResource(0);
		cardBacks[1].setImageResource(0);
		cardBacks[2].setImageResource(0);
		cardBacks[3].setImageResource(0);
		cardBacks[4].setImageResource(0);
		actionButton.setImageResource(0);
		resultImage.setImageResource(0);
		chip5Button.bringToFront();
		chip10Button.bringToFront();
		chip20Button.bringToFront();
		chip50Button.bringToFront();
		chip100Button.bringToFront();
		chip500Button.bringToFront();
		chip1000Button.bringToFront();
		chip2500Button.bringToFront();
		chip5000Button.bringToFront();
		chip10000Button.bringToFront();
		resetTable();

	}

	/**
	 * Back asks for confirmation instead of finishing at once; only the dialog's Yes button calls
	 * finish.
	 */
	@Override
	public void onBackPressed() {
		showExitDialog();
	}

	/**
	 * Routes every tap by view id. Card-back taps mark a card for swapping, hold-slot taps unmark
	 * it, the action button draws or stands, a chip places the bet and deals, and the continue
	 * button restarts after game over. Each branch checks its own state, so a tap at the wrong
	 * moment falls through with no effect.
	 */
	@Override
	public void onClick(View v) {
		if(v.getId()==Ids.button_sound) {
			if (soundOn) {
				soundOn = false;
				soundToggle.setImageResource(Drawables.buttonSoundOff);
			} else {
				soundOn = true;
				soundToggle.setImageResource(Drawables.buttonSoundOn);
			}
			// The new setting is written at once, so setupViews restores it next time.
			SharedPreferences prefs = getSharedPreferences("prefSound", MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("prefSound", soundOn);
			editor.apply();

		}
		if(v.getId()==Ids.back0) {
			// Marking needs a placed bet, fully revealed cards (dealDone) and fewer than two
			// draws; when any of these fails, the empty branch ignores the tap. The second draw
			// raises drawCount to 2, so after it only Stand is possible.
			if ((betPlaced != true) || (dealDone != true) || (drawCount >= 2)) {
			}
			else {
				cardBacks[0].setImageResource(0);
				// The face moves to the hold slot view and the back view is blanked, so the marked
				// card now shows in the hold slot instead of its card slot.
				holdSlots[0].setImageResource(cardImageIds[hand[0]]);
				holdSlots[0].bringToFront();
				hold0 = true;
				if (soundOn) flipStreamId = flipSoundPool.play(flipSoundId, 0.6f, 0.6f, 0, 0, 1.0f);
				updateActionButton();
			}
		}
		if(v.getId()==Ids.back1) {
			if ((betPlaced != true) || (dealDone != true) || (drawCount >= 2)) {
			}
			else {
				cardBacks[1].setImageResource(0);
				holdSlots[1].setImageResource(cardImageIds[hand[1]]);
				holdSlots[1].bringToFront();
				hold1 = true;
				if (soundOn) flipStreamId = flipSoundPool.play(flipSoundId, 0.6f, 0.6f, 0, 0, 1.0f);
				updateActionButton();
			}
		}
		if(v.getId()==Ids.back2) {
			if ((betPlaced != true) || (dealDone != true) || (drawCount >= 2)) {
			}
			else {
				cardBacks[2].setImageResource(0);
				holdSlots[2].setImageResource(cardImageIds[hand[2]]);
				holdSlots[2].bringToFront();
				hold2 = true;
				if (soundOn) flipStreamId = flipSoundPool.play(flipSoundId, 0.6f, 0.6f, 0, 0, 1.0f);
				updateActionButton();
			}
		}
		if(v.getId()==Ids.back3) {
			if ((betPlaced != true) || (dealDone != true) || (drawCount >= 2)) {
			}
			else {
				cardBacks[3].setImageResource(0);
				holdSlots[3].setImageResource(cardImageIds[hand[3]]);
				holdSlots[3].bringToFront();
				hold3 = true;
				if (soundOn) flipStreamId = flipSoundPool.play(flipSoundId, 0.6f, 0.6f, 0, 0, 1.0f);
				updateActionButton();
			}
		}
		if(v.getId()==Ids.back4) {
			if ((betPlaced != true) || (dealDone != true) || (drawCount >= 2)) {
			}
			else {
				cardBacks[4].setImageResource(0);
				holdSlots[4].setImageResource(cardImageIds[hand[4]]);
				holdSlots[4].bringToFront();
				hold4 = true;
				if (soundOn) flipStreamId = flipSoundPool.play(flipSoundId, 0.6f, 0.6f, 0, 0, 1.0f);
				updateActionButton();
			}
		}
		if(v.getId()==Ids.hold0) {
			// Unmarking has no drawCount check. It puts the face back on the back view and clears
			// the flag, and updateActionButton may turn Draw back into Stand.
			if ((betPlaced != true) || (dealDone != true)) {
			}
			else {
				cardBacks[0].setImageResource(cardImageIds[hand[0]]);
				holdSlots[0].setImageResource(0);
				cardBacks[0].bringToFront();
				hold0 = false;
				if (soundOn) flipStreamId = flipSoundPool.play(flipSoundId, 0.6f, 0.6f, 0, 0, 1.0f);
				updateActionButton();
			}
		}
		if(v.getId()==Ids.hold1) {
			if ((betPlaced != true) || (dealDone != true)) {
			}
			else {
				cardBacks[1].setImageResource(cardImageIds[hand[1]]);
				holdSlots[1].setImageResource(0);
				cardBacks[1].bringToFront();
				hold1 = false;
				if (soundOn) flipStreamId = flipSoundPool.play(flipSoundId, 0.6f, 0.6f, 0, 0, 1.0f);
				updateActionButton();
			}
		}
		if(v.getId()==Ids.hold2) {
			if ((betPlaced != true) || (dealDone != true)) {
			}
			else {
				cardBacks[2].setImageResource(cardImageIds[hand[2]]);
				holdSlots[2].setImageResource(0);
				cardBacks[2].bringToFront();
				hold2 = false;
				if (soundOn) flipStreamId = flipSoundPool.play(flipSoundId, 0.6f, 0.6f, 0, 0, 1.0f);
				updateActionButton();
			}
		}
		if(v.getId()==Ids.hold3) {
			if ((betPlaced != true) || (dealDone != true)) {
			}
			else {
				cardBacks[3].setImageResource(cardImageIds[hand[3]]);
				holdSlots[3].setImageResource(0);
				cardBacks[3].bringToFront();
				cardBacks[3].bringToFront();
				hold3 = false;
				if (soundOn) flipStreamId = flipSoundPool.play(flipSoundId, 0.6f, 0.6f, 0, 0, 1.0f);
				updateActionButton();
			}
		}
		if(v.getId()==Ids.hold4) {
			if ((betPlaced != true) || (dealDone != true)) {
			}
			else {
				cardBacks[4].setImageResource(cardImageIds[hand[4]]);
				holdSlots[4].setImageResource(0);
				cardBacks[4].bringToFront();
				hold4 = false;
				if (soundOn) flipStreamId = flipSoundPool.play(flipSoundId, 0.6f, 0.6f, 0, 0, 1.0f);
				updateActionButton();
			}
		}
		if(v.getId()==Ids.action_button) {
			if(betPlaced != true) {
			} else if ((canDraw == true) && (dealDone == true)) {
				if (soundOn) clickStreamId = clickSoundPool.play(clickSoundId,1.0f, 1.0f, 0, 0, 1.0f);
				dealDone = false;
				redrawHeld();
				canDraw = false;
				drawCount++;
			} else if ((canDraw == false) && (dealDone == true)){
				if (soundOn) clickStreamId = clickSoundPool.play(clickSoundId,1.0f, 1.0f, 0, 0, 1.0f);
				dealDone = false;
				evaluateHand();
			}
		}
		if(v.getId()==Ids.bet5_button) {
			// A bet is accepted only while bet is 0, so later chip taps in the hand do nothing.
			// The chip images are blanked but the views stay until resetTable restores them, and
			// the card backs are raised above the chips for the deal.
			if (bet == 0) {
				bet = 5;
				betText.setText(String.valueOf(5));
				betPlaced = true;
				chip5Button.setImageResource(0);
				chip10Button.setImageResource(0);
				chip20Button.setImageResource(0);
				chip50Button.setImageResource(0);
				chip100Button.setImageResource(0);
				chip500Button.setImageResource(0);
				chip1000Button.setImageResource(0);
				chip2500Button.setImageResource(0);
				chip5000Button.setImageResource(0);
				chip10000Button.setImageResource(0);
				cardBacks[0].bringToFront();
				cardBacks[1].bringToFront();
				cardBacks[2].bringToFront();
				cardBacks[3].bringToFront();
				cardBacks[4].bringToFront();
				if (soundOn) betStreamId = betSoundPool.play(betSoundId,1.0f, 1.0f, 0, 0, 1.0f);
				dealHand();
			}
		}
		if(v.getId()==Ids.bet10_button) {
			// Same as the 5 chip with a bet of 10; the ten chip branches differ only in the
			// amount.
			if (bet == 0) {
				bet = 10;
				betText.setText(String.valueOf(10));
				betPlaced = true;
				chip5Button.setImageResource(0);
				chip10Button.setImageResource(0);
				chip20Button.setImageResource(0);
				chip50Button.setImageResource(0);
				chip100Button.setImageResource(0);
				chip500Button.setImageResource(0);
				chip1000Button.setImageResource(0);
				chip2500Button.setImageResource(0);
				chip5000Button.setImageResource(0);
				chip10000Button.setImageResource(0);
				cardBacks[0].bringToFront();
				cardBacks[1].bringToFront();
				cardBacks[2].bringToFront();
				cardBacks[3].bringToFront();
				cardBacks[4].bringToFront();
				if (soundOn) betStreamId = betSoundPool.play(betSoundId,1.0f, 1.0f, 0, 0, 1.0f);
				dealHand();
			}
		}
		if(v.getId()==Ids.bet20_button) {
			if (bet == 0) {
				bet = 20;
				betText.setText(String.valueOf(20));
				betPlaced = true;
				chip5Button.setImageResource(0);
				chip10Button.setImageResource(0);
				chip20Button.setImageResource(0);
				chip50Button.setImageResource(0);
				chip100Button.setImageResource(0);
				chip500Button.setImageResource(0);
				chip1000Button.setImageResource(0);
				chip2500Button.setImageResource(0);
				chip5000Button.setImageResource(0);
				chip10000Button.setImageResource(0);
				cardBacks[0].bringToFront();
				cardBacks[1].bringToFront();
				cardBacks[2].bringToFront();
				cardBacks[3].bringToFront();
				cardBacks[4].bringToFront();
				if (soundOn) betStreamId = betSoundPool.play(betSoundId,1.0f, 1.0f, 0, 0, 1.0f);
				dealHand();
			}
		}
		if(v.getId()==Ids.bet50_button) {
			if (bet == 0) {
				bet = 50;
				betText.setText(String.valueOf(50));
				betPlaced = true;
				chip5Button.setImageResource(0);
				chip10Button.setImageResource(0);
				chip20Button.setImageResource(0);
				chip50Button.setImageResource(0);
				chip100Button.setImageResource(0);
				chip500Button.setImageResource(0);
				chip1000Button.setImageResource(0);
				chip2500Button.setImageResource(0);
				chip5000Button.setImageResource(0);
				chip10000Button.setImageResource(0);
				cardBacks[0].bringToFront();
				cardBacks[1].bringToFront();
				cardBacks[2].bringToFront();
				cardBacks[3].bringToFront();
				cardBacks[4].bringToFront();
				if (soundOn) betStreamId = betSoundPool.play(betSoundId,1.0f, 1.0f, 0, 0, 1.0f);
				dealHand();
			}
		}
		if(v.getId()==Ids.bet100_button) {
			if (bet == 0) {
				bet = 100;
				betText.setText(String.valueOf(100));
				betPlaced = true;
				chip5Button.setImageResource(0);
				chip10Button.setImageResource(0);
				chip20Button.setImageResource(0);
				chip50Button.setImageResource(0);
				chip100Button.setImageResource(0);
				chip500Button.setImageResource(0);
				chip1000Button.setImageResource(0);
				chip2500Button.setImageResource(0);
				chip5000Button.setImageResource(0);
				chip10000Button.setImageResource(0);
				cardBacks[0].bringToFront();
				cardBacks[1].bringToFront();
				cardBacks[2].bringToFront();
				cardBacks[3].bringToFront();
				cardBacks[4].bringToFront();
				if (soundOn) betStreamId = betSoundPool.play(betSoundId,1.0f, 1.0f, 0, 0, 1.0f);
				dealHand();
			}
		}
		if(v.getId()==Ids.bet500_button) {
			if (bet == 0) {
				bet = 500;
				betText.setText(String.valueOf(500));
				betPlaced = true;
				chip5Button.setImageResource(0);
				chip10Button.setImageResource(0);
				chip20Button.setImageResource(0);
				chip50Button.setImageResource(0);
				chip100Button.setImageResource(0);
				chip500Button.setImageResource(0);
				chip1000Button.setImageResource(0);
				chip2500Button.setImageResource(0);
				chip5000Button.setImageResource(0);
				chip10000Button.setImageResource(0);
				cardBacks[0].bringToFront();
				cardBacks[1].bringToFront();
				cardBacks[2].bringToFront();
				cardBacks[3].bringToFront();
				cardBacks[4].bringToFront();
				if (soundOn) betStreamId = betSoundPool.play(betSoundId,1.0f, 1.0f, 0, 0, 1.0f);
				dealHand();
			}
		}
		if(v.getId()==Ids.bet1000_button) {
			if (bet == 0) {
				bet = 1000;
				betText.setText(String.valueOf(1000));
				betPlaced = true;
				chip5Button.setImageResource(0);
				chip10Button.setImageResource(0);
				chip20Button.setImageResource(0);
				chip50Button.setImageResource(0);
				chip100Button.setImageResource(0);
				chip500Button.setImageResource(0);
				chip1000Button.setImageResource(0);
				chip2500Button.setImageResource(0);
				chip5000Button.setImageResource(0);
				chip10000Button.setImageResource(0);
				cardBacks[0].bringToFront();
				cardBacks[1].bringToFront();
				cardBacks[2].bringToFront();
				cardBacks[3].bringToFront();
				cardBacks[4].bringToFront();
				if (soundOn) betStreamId = betSoundPool.play(betSoundId,1.0f, 1.0f, 0, 0, 1.0f);
				dealHand();
			}
		}
		if(v.getId()==Ids.bet2500_button) {
			if (bet == 0) {
				bet = 2500;
				betText.setText(String.valueOf(2500));
				betPlaced = true;
				chip5Button.setImageResource(0);
				chip10Button.setImageResource(0);
				chip20Button.setImageResource(0);
				chip50Button.setImageResource(0);
				chip100Button.setImageResource(0);
				chip500Button.setImageResource(0);
				chip1000Button.setImageResource(0);
				chip2500Button.setImageResource(0);
				chip5000Button.setImageResource(0);
				chip10000Button.setImageResource(0);
				cardBacks[0].bringToFront();
				cardBacks[1].bringToFront();
				cardBacks[2].bringToFront();
				cardBacks[3].bringToFront();
				cardBacks[4].bringToFront();
				if (soundOn) betStreamId = betSoundPool.play(betSoundId,1.0f, 1.0f, 0, 0, 1.0f);
				dealHand();
			}
		}
		if(v.getId()==Ids.bet5000_button) {
			if (bet == 0) {
				bet = 5000;
				betText.setText(String.valueOf(5000));
				betPlaced = true;
				chip5Button.setImageResource(0);
				chip10Button.setImageResource(0);
				chip20Button.setImageResource(0);
				chip50Button.setImageResource(0);
				chip100Button.setImageResource(0);
				chip500Button.setImageResource(0);
				chip1000Button.setImageResource(0);
				chip2500Button.setImageResource(0);
				chip5000Button.setImageResource(0);
				chip10000Button.setImageResource(0);
				cardBacks[0].bringToFront();
				cardBacks[1].bringToFront();
				cardBacks[2].bringToFront();
				cardBacks[3].bringToFront();
				cardBacks[4].bringToFront();
				if (soundOn) betStreamId = betSoundPool.play(betSoundId,1.0f, 1.0f, 0, 0, 1.0f);
				dealHand();
			}
		}
		if(v.getId()==Ids.bet10000_button) {
			if (bet == 0) {
				bet = 10000;
				betText.setText(String.valueOf(10000));
				betPlaced = true;
				chip5Button.setImageResource(0);
				chip10Button.setImageResource(0);
				chip20Button.setImageResource(0);
				chip50Button.setImageResource(0);
				chip100Button.setImageResource(0);
				chip500Button.setImageResource(0);
				chip1000Button.setImageResource(0);
				chip2500Button.setImageResource(0);
				chip5000Button.setImageResource(0);
				chip10000Button.setImageResource(0);
				cardBacks[0].bringToFront();
				cardBacks[1].bringToFront();
				cardBacks[2].bringToFront();
				cardBacks[3].bringToFront();
				cardBacks[4].bringToFront();
				if (soundOn) betStreamId = betSoundPool.play(betSoundId,1.0f, 1.0f, 0, 0, 1.0f);
				dealHand();
			}
		}
		if(v.getId()==Ids.continue_button) {
			// Continue sets credits to 100 and bet to 0, then goes through newRoundWithAd, which
			// may show an interstitial before the table is reset.
			if(overlayHidden == false) {

				bet = 0;
				betText.setText(String.valueOf(0));
				credits = 100;
				scoreText.setText(String.valueOf(100));
				continueButton.setVisibility(View.GONE);

				newRoundWithAd();

			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onResume() {
		// Rebuilds five one-stream sound pools and the jackpot MediaPlayer on every resume,
		// because onPause releases them all; a sound id from load works only with the pool that
		// returned it. Below Lollipop the legacy constructor is used, otherwise a builder with
		// game-usage audio attributes. The overlay comes back only while overlayHidden is false.
		super.onResume();
		// The banner is resumed only if it exists; onResume can run before setupViews has created
		// it.
		if (!adsBlocked && bannerAd != null) {
			bannerAd.resume();
		}
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
			flipSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		} else {
			AudioAttributes spec = new AudioAttributes.Builder()
							.setUsage(AudioAttributes.USAGE_GAME)
							.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
							.build();
			flipSoundPool = new SoundPool.Builder()
							.setAudioAttributes(spec)
							.setMaxStreams(1)
							.build();
		}
		flipSoundId = flipSoundPool.load(this,Sounds.flip,1);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
			betSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		} else {
			AudioAttributes spec = new AudioAttributes.Builder()
							.setUsage(AudioAttributes.USAGE_GAME)
							.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
							.build();
			betSoundPool = new SoundPool.Builder()
							.setAudioAttributes(spec)
							.setMaxStreams(1)
							.build();
		}
		betSoundId = betSoundPool.load(this,Sounds.betplace,1);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
			clickSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		} else {
			AudioAttributes spec = new AudioAttributes.Builder()
							.setUsage(AudioAttributes.USAGE_GAME)
							.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
							.build();
			clickSoundPool = new SoundPool.Builder()
							.setAudioAttributes(spec)
							.setMaxStreams(1)
							.build();
		}
		clickSoundId = clickSoundPool.load(this,Sounds.click,1);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
			winSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		} else {
			AudioAttributes spec = new AudioAttributes.Builder()
							.setUsage(AudioAttributes.USAGE_GAME)
							.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
							.build();
			winSoundPool = new SoundPool.Builder()
							.setAudioAttributes(spec)
							.setMaxStreams(1)
							.build();
		}
		winSoundId = winSoundPool.load(this,Sounds.win,1);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
			loseSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		} else {
			AudioAttributes spec = new AudioAttributes.Builder()
							.setUsage(AudioAttributes.USAGE_GAME)
							.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
							.build();
			loseSoundPool = new SoundPool.Builder()
							.setAudioAttributes(spec)
							.setMaxStreams(1)
							.build();
		}
		loseSoundId = loseSoundPool.load(this,Sounds.lose,1);

		jackpotPlayer = MediaPlayer.create(this, Sounds.jackpot);

		if (overlay != null && overlayHidden == false) overlay.setVisibility(View.VISIBLE);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onPause() {
		// Pauses the banner, dismisses any open exit dialog, releases every sound pool and the
		// jackpot player, and hides the overlay. The released objects keep their references, and
		// onResume creates new ones before the activity is shown again.
		if (!adsBlocked && bannerAd != null) {
			bannerAd.pause();
		}
		if (dialogBuilder != null) {
			dialogBuilder = null;
		}
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		if (flipSoundPool != null) flipSoundPool.release();
		if (betSoundPool != null) betSoundPool.release();
		if (clickSoundPool != null) clickSoundPool.release();
		if (winSoundPool != null) winSoundPool.release();
		if (loseSoundPool != null) loseSoundPool.release();
		if (jackpotPlayer != null) jackpotPlayer.release();
		if (overlay != null) {
			overlay.setVisibility(View.GONE);
		}
		super.onPause();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Caps credits at 2,000,000,000 and refreshes the score text. The cap keeps the next win
	 * inside int range: the largest single win is 10000 x 5000 = 50,000,000, and 2,000,000,000 +
	 * 50,000,000 stays below 2,147,483,647.
	 */
	public void clampCredits() {

		if (credits >= 2000000000) {
			credits = 2000000000;
		}
		scoreText.setText(String.valueOf(credits));
	}

	/** {@inheritDoc} */
	@Override
	public void onDestroy() {
		// The banner is torn down only when ads were allowed and it was created.
		if (!adsBlocked && bannerAd != null) {
			bannerAd.removeAllViews();
			bannerAd.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Scores the five cards in hand and settles the bet. One else-if chain tests categories from
	 * best to worst, so the first match pays: royal flush 5000x, straight flush 100x, four of a
	 * kind 25x, full house 15x, flush 10x, straight 7x, three of a kind 4x, two pair 2x, pair 1x.
	 * Example: bet 10 with a full house adds 150 to credits. Paying hands go on to endRound, and
	 * the final else handles a loss.
	 */
	public void evaluateHand() {

		// After the sort below, cardsSorted holds the five card indices (0-51) in ascending order.
		// The flush and straight-flush tests rely on its suit blocks and on consecutive indices.
		System.arraycopy(hand, 0, cardsSorted, 0, 5);

		// This copy is overwritten by the rank loop below. After sorting, handRanksSorted holds the
		// five ranks in ascending order, for the straight tests.
		System.arraycopy(hand, 0, handRanksSorted, 0, 5);

		Arrays.sort(cardsSorted);

		// card index modulo 13 gives the rank (0 is the ace)
		for(int slot = 0; slot <= 4; slot++) {
			// Example: card 44 lies in the fourth block, so its rank is 44 - 39 = 5; card 13 gives
			// 0.
			int card = hand[slot];
			if (card < 13) {
				handRanksSorted[slot] = card;
			} else if (card < 26 && card > 12) {
				handRanksSorted[slot] = card - 13;
			} else if (card < 39 && card > 25) {
				handRanksSorted[slot] = card - 26;
			} else {
				handRanksSorted[slot] = card - 39;
			}
		}
		Arrays.sort(handRanksSorted);

		// cardRanksSorted is filled with the rank of each card in cardsSorted, so after sorting it
		// holds the same ranks as handRanksSorted. Every pair, trips, full house and two-pair test
		// below compares these ranks.
		for(int i = 0; i <= 4; i++) {
			int card = cardsSorted[i];
			if (card < 13) {
				cardRanksSorted[i] = card;
			} else if (card < 26 && card > 12) {
				cardRanksSorted[i] = card - 13;
			} else if (card < 39 && card > 25){
				cardRanksSorted[i] = card - 26;
			} else {
				cardRanksSorted[i] = card - 39;
			}
		}
		Arrays.sort(cardRanksSorted);

		// Royal flush in the block 0-12: one card is index 0 and the other four are among 9 to 12.
		// The hand holds five different indices, so those four must be exactly 9, 10, 11 and 12.
		// The test repeats with the 0 in each of the five positions because hand is not sorted.
		if (	(hand[0]== 0 && (hand[1] == 9 || hand[1] == 10 || hand[1] == 11 || hand[1] == 12) &&
							(hand[2] == 9 || hand[2] == 10 || hand[2] == 11 || hand[2] == 12) &&
							(hand[3] == 9 || hand[3] == 10 || hand[3] == 11 || hand[3] == 12) &&
							(hand[4] == 9 || hand[4] == 10 || hand[4] == 11 || hand[4] == 12)) ||

				(hand[1] == 0 && (hand[0] == 9 || hand[0] == 10 || hand[0] == 11 || hand[0] == 12) &&
						(hand[2] == 9 || hand[2] == 10 || hand[2] == 11 || hand[2] == 12) &&
						(hand[3] == 9 || hand[3] == 10 || hand[3] == 11 || hand[3] == 12) &&
						(hand[4] == 9 || hand[4] == 10 || hand[4] == 11 || hand[4] == 12)) ||
				(hand[2] == 0 && (hand[0] == 9 || hand[0] == 10 || hand[0] == 11 || hand[0] == 12) &&
						(hand[1] == 9 || hand[1] == 10 || hand[1] == 11 || hand[1] == 12) &&
						(hand[3] == 9 || hand[3] == 10 || hand[3] == 11 || hand[3] == 12) &&
						(hand[4] == 9 || hand[4] == 10 || hand[4] == 11 || hand[4] == 12)) ||
				(hand[3] == 0 && (hand[0] == 9 || hand[0] == 10 || hand[0] == 11 || hand[0] == 12) &&
						(hand[1] == 9 || hand[1] == 10 || hand[1] == 11 || hand[1] == 12) &&
						(hand[2] == 9 || hand[2] == 10 || hand[2] == 11 || hand[2] == 12) &&
						(hand[4] == 9 || hand[4] == 10 || hand[4] == 11 || hand[4] == 12)) ||
				(hand[4] == 0 && (hand[0] == 9 || hand[0] == 10 || hand[0] == 11 ||	hand[0] == 12) &&
						(hand[1] == 9 || hand[1] == 10 || hand[1] == 11 || hand[1] == 12) &&
						(hand[2] == 9 || hand[2] == 10 || hand[2] == 11 || hand[2] == 12) &&
						(hand[3] == 9 || hand[3] == 10 || hand[3] == 11 || hand[3] == 12))) {
			// Pays bet x 5000 and uses the jackpot player instead of the win pool. The next three
			// branches run the same test for the blocks starting at 13, 26 and 39.
			resultImage.setImageResource(Drawables.resultRoyalFlush);
			credits += (bet * 5000);
			lastWin = (bet * 5000);
			if (soundOn) jackpotPlayer.start();
		} else if (	(hand[0]== 13 && (hand[1] == 22 || hand[1] == 23 || hand[1] == 24 || hand[1] == 25) &&
				(hand[2] == 22 || hand[2] == 23 || hand[2] == 24 || hand[2] == 25) &&
				(hand[3] == 22 || hand[3] == 23 || hand[3] == 24 || hand[3] == 25) &&
				(hand[4] == 22 || hand[4] == 23 || hand[4] == 24 || hand[4] == 25)) ||

				(hand[1] == 13 && (hand[0] == 22 || hand[0] == 23 || hand[0] == 24 || hand[0] == 25) &&
						(hand[2] == 22 || hand[2] == 23 || hand[2] == 24 || hand[2] == 25) &&
						(hand[3] == 22 || hand[3] == 23 || hand[3] == 24 || hand[3] == 25) &&
						(hand[4] == 22 || hand[4] == 23 || hand[4] == 24 || hand[4] == 25)) ||
				(hand[2] == 13 && (hand[0] == 22 || hand[0] == 23 || hand[0] == 24 || hand[0] == 25) &&
						(hand[1] == 22 || hand[1] == 23 || hand[1] == 24 || hand[1] == 25) &&
						(hand[3] == 22 || hand[3] == 23 || hand[3] == 24 || hand[3] == 25) &&
						(hand[4] == 22 || hand[4] == 23 || hand[4] == 24 || hand[4] == 25)) ||
				(hand[3] == 13 && (hand[0] == 22 || hand[0] == 23 || hand[0] == 24 || hand[0] == 25) &&
						(hand[1] == 22 || hand[1] == 23 || hand[1] == 24 || hand[1] == 25) &&
						(hand[2] == 22 || hand[2] == 23 || hand[2] == 24 || hand[2] == 25) &&
						(hand[4] == 22 || hand[4] == 23 || hand[4] == 24 || hand[4] == 25)) ||
				(hand[4] == 13 && (hand[0] == 22 || hand[0] == 23 || hand[0] == 24 || hand[0] == 25) &&
						(hand[1] == 22 || hand[1] == 23 || hand[1] == 24 || hand[1] == 25) &&
						(hand[2] == 22 || hand[2] == 23 || hand[2] == 24 || hand[2] == 25) &&
						(hand[3] == 22 || hand[3] == 23 || hand[3] == 24 || hand[3] == 25))) {
			resultImage.setImageResource(Drawables.resultRoyalFlush);
			credits += (bet * 5000);
			lastWin = (bet * 5000);
			if (soundOn) jackpotPlayer.start();
		} else if (	(hand[0]== 26 && (hand[1] == 35 || hand[1] == 36 || hand[1] == 37 || hand[1] == 38) &&
				(hand[2] == 35 || hand[2] == 36 || hand[2] == 37 || hand[2] == 38) &&
				(hand[3] == 35 || hand[3] == 36 || hand[3] == 37 || hand[3] == 38) &&
				(hand[4] == 35 || hand[4] == 36 || hand[4] == 37 || hand[4] == 38)) ||

				(hand[1] == 26 && (hand[0] == 35 || hand[0] == 36 || hand[0] == 37 || hand[0] == 38) &&
						(hand[2] == 35 || hand[2] == 36 || hand[2] == 37 || hand[2] == 38) &&
						(hand[3] == 35 || hand[3] == 36 || hand[3] == 37 || hand[3] == 38) &&
						(hand[4] == 35 || hand[4] == 36 || hand[4] == 37 || hand[4] == 38)) ||
				(hand[2] == 26 && (hand[0] == 35 || hand[0] == 36 || hand[0] == 37 || hand[0] == 38) &&
						(hand[1] == 35 || hand[1] == 36 || hand[1] == 37 || hand[1] == 38) &&
						(hand[3] == 35 || hand[3] == 36 || hand[3] == 37 || hand[3] == 38) &&
						(hand[4] == 35 || hand[4] == 36 || hand[4] == 37 || hand[4] == 38)) ||
				(hand[3] == 26 && (hand[0] == 35 || hand[0] == 36 || hand[0] == 37 || hand[0] == 38) &&
						(hand[1] == 35 || hand[1] == 36 || hand[1] == 37 || hand[1] == 38) &&
						(hand[2] == 35 || hand[2] == 36 || hand[2] == 37 || hand[2] == 38) &&
						(hand[4] == 35 || hand[4] == 36 || hand[4] == 37 || hand[4] == 38)) ||
				(hand[4] == 26 && (hand[0] == 35 || hand[0] == 36 || hand[0] == 37 || hand[0] == 38) &&
						(hand[1] == 35 || hand[1] == 36 || hand[1] == 37 || hand[1] == 38) &&
						(hand[2] == 35 || hand[2] == 36 || hand[2] == 37 || hand[2] == 38) &&
						(hand[3] == 35 || hand[3] == 36 || hand[3] == 37 || hand[3] == 38))) {
			resultImage.setImageResource(Drawables.resultRoyalFlush);
			credits += (bet * 5000);
			lastWin = (bet * 5000);
			if (soundOn) jackpotPlayer.start();
		} else if (	(hand[0]== 39 && (hand[1] == 48 || hand[1] == 49 || hand[1] == 50 || hand[1] == 51) &&
				(hand[2] == 48 || hand[2] == 49 || hand[2] == 50 || hand[2] == 51) &&
				(hand[3] == 48 || hand[3] == 49 || hand[3] == 50 || hand[3] == 51) &&
				(hand[4] == 48 || hand[4] == 49 || hand[4] == 50 || hand[4] == 51)) ||

				(hand[1] == 39 && (hand[0] == 48 || hand[0] == 49 || hand[0] == 50 || hand[0] == 51) &&
						(hand[2] == 48 || hand[2] == 49 || hand[2] == 50 || hand[2] == 51) &&
						(hand[3] == 48 || hand[3] == 49 || hand[3] == 50 || hand[3] == 51) &&
						(hand[4] == 48 || hand[4] == 49 || hand[4] == 50 || hand[4] == 51)) ||
				(hand[2] == 39 && (hand[0] == 48 || hand[0] == 49 || hand[0] == 50 || hand[0] == 51) &&
						(hand[1] == 48 || hand[1] == 49 || hand[1] == 50 || hand[1] == 51) &&
						(hand[3] == 48 || hand[3] == 49 || hand[3] == 50 || hand[3] == 51) &&
						(hand[4] == 48 || hand[4] == 49 || hand[4] == 50 || hand[4] == 51)) ||
				(hand[3] == 39 && (hand[0] == 48 || hand[0] == 49 || hand[0] == 50 || hand[0] == 51) &&
						(hand[1] == 48 || hand[1] == 49 || hand[1] == 50 || hand[1] == 51) &&
						(hand[2] == 48 || hand[2] == 49 || hand[2] == 50 || hand[2] == 51) &&
						(hand[4] == 48 || hand[4] == 49 || hand[4] == 50 || hand[4] == 51)) ||
				(hand[4] == 39 && (hand[0] == 48 || hand[0] == 49 || hand[0] == 50 || hand[0] == 51) &&
						(hand[1] == 48 || hand[1] == 49 || hand[1] == 50 || hand[1] == 51) &&
						(hand[2] == 48 || hand[2] == 49 || hand[2] == 50 || hand[2] == 51) &&
						(hand[3] == 48 || hand[3] == 49 || hand[3] == 50 || hand[3] == 51))) {
			resultImage.setImageResource(Drawables.resultRoyalFlush);
			credits += (bet * 5000);
			lastWin = (bet * 5000);
			if (soundOn) jackpotPlayer.start();
		} else if ((cardsSorted[0]<13) && (cardsSorted[1]<13) && (cardsSorted[2]<13) && (cardsSorted[3]<13) && (cardsSorted[4]<13) &&
				(cardsSorted[0]+1==cardsSorted[1]) &&
				(cardsSorted[1]+1==cardsSorted[2]) &&
				(cardsSorted[2]+1==cardsSorted[3]) &&
				(cardsSorted[3]+1==cardsSorted[4])) {
			// Straight flush: all five sorted indices lie in the block 0-12 and each is one more
			// than the last, e.g. 3, 4, 5, 6, 7. Staying inside one block keeps a run such as 11
			// to 15 from counting across suits; the three branches after this cover the other
			// blocks. An ace-high run is not consecutive in index order and was handled by the
			// royal tests.
			resultImage.setImageResource(Drawables.resultStraightFlush);
			credits += (bet * 100);
			lastWin = (bet * 100);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardsSorted[0]>12) && (cardsSorted[0]<26) && (cardsSorted[1]>12) && (cardsSorted[1]<26) && (cardsSorted[2]>12) && (cardsSorted[2]<26) && (cardsSorted[3]>12) && (cardsSorted[3]<26) && (cardsSorted[4]>12) && (cardsSorted[4]<26) &&
				(cardsSorted[0]+1==cardsSorted[1]) &&
				(cardsSorted[1]+1==cardsSorted[2]) &&
				(cardsSorted[2]+1==cardsSorted[3]) &&
				(cardsSorted[3]+1==cardsSorted[4])) {
			resultImage.setImageResource(Drawables.resultStraightFlush);
			credits += (bet * 100);
			lastWin = (bet * 100);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardsSorted[0]>25) && (cardsSorted[0]<39) && (cardsSorted[1]>25) && (cardsSorted[1]<39) && (cardsSorted[2]>25) && (cardsSorted[2]<39) && (cardsSorted[3]>25) && (cardsSorted[3]<39) && (cardsSorted[4]>25) && (cardsSorted[4]<39) &&
				(cardsSorted[0]+1==cardsSorted[1]) &&
				(cardsSorted[1]+1==cardsSorted[2]) &&
				(cardsSorted[2]+1==cardsSorted[3]) &&
				(cardsSorted[3]+1==cardsSorted[4])) {
			resultImage.setImageResource(Drawables.resultStraightFlush);
			credits += (bet * 100);
			lastWin = (bet * 100);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardsSorted[0]>38) && (cardsSorted[0]<52) && (cardsSorted[1]>38) && (cardsSorted[1]<52) && (cardsSorted[2]>38) && (cardsSorted[2]<52) && (cardsSorted[3]>38) && (cardsSorted[3]<52) && (cardsSorted[4]>38) && (cardsSorted[4]<52) &&
				(cardsSorted[0]+1==cardsSorted[1]) &&
				(cardsSorted[1]+1==cardsSorted[2]) &&
				(cardsSorted[2]+1==cardsSorted[3]) &&
				(cardsSorted[3]+1==cardsSorted[4])) {
			resultImage.setImageResource(Drawables.resultStraightFlush);
			credits += (bet * 100);
			lastWin = (bet * 100);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardsSorted[0]+13==cardsSorted[1]) &&
				(cardsSorted[1]+13==cardsSorted[2]) &&
				(cardsSorted[2]+13==cardsSorted[3])) {
			// Four of a kind: four cards of one rank sit 13 apart in sorted index order, e.g. 5,
			// 18, 31, 44. This branch expects them in positions 0-3 with the odd card last; the
			// next four put the odd card at positions 0, 1, 2 and 3. Example: 2, 5, 18, 31, 44
			// matches the next branch.
			resultImage.setImageResource(Drawables.resultFourOfAKind);
			credits += (bet * 25);
			lastWin = (bet * 25);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardsSorted[1]+13==cardsSorted[2]) &&
				(cardsSorted[2]+13==cardsSorted[3]) &&
				(cardsSorted[3]+13==cardsSorted[4])) {
			resultImage.setImageResource(Drawables.resultFourOfAKind);
			credits += (bet * 25);
			lastWin = (bet * 25);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardsSorted[0]+13==cardsSorted[2]) &&
				(cardsSorted[2]+13==cardsSorted[3]) &&
				(cardsSorted[3]+13==cardsSorted[4])) {
			resultImage.setImageResource(Drawables.resultFourOfAKind);
			credits += (bet * 25);
			lastWin = (bet * 25);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardsSorted[0]+13==cardsSorted[1]) &&
				(cardsSorted[1]+13==cardsSorted[3]) &&
				(cardsSorted[3]+13==cardsSorted[4])) {
			resultImage.setImageResource(Drawables.resultFourOfAKind);
			credits += (bet * 25);
			lastWin = (bet * 25);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardsSorted[0]+13==cardsSorted[1]) &&
				(cardsSorted[1]+13==cardsSorted[2]) &&
				(cardsSorted[2]+13==cardsSorted[4])) {
			resultImage.setImageResource(Drawables.resultFourOfAKind);
			credits += (bet * 25);
			lastWin = (bet * 25);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[1]) &&
				(cardRanksSorted[1]==cardRanksSorted[2]) &&
				(cardRanksSorted[3]==cardRanksSorted[4])) {
			// Full house on sorted ranks: this branch and the nine after it try every choice of
			// three positions for the triple, with the other two as the pair; ranks 3, 3, 3, 7, 7
			// match here. Four of a kind was paid above, so a rank held four times never reaches
			// these tests.
			resultImage.setImageResource(Drawables.resultFullHouse);
			credits += (bet * 15);
			lastWin = (bet * 15);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[1]) &&
				(cardRanksSorted[1]==cardRanksSorted[3]) &&
				(cardRanksSorted[2]==cardRanksSorted[4])) {
			resultImage.setImageResource(Drawables.resultFullHouse);
			credits += (bet * 15);
			lastWin = (bet * 15);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[1]) &&
				(cardRanksSorted[1]==cardRanksSorted[4]) &&
				(cardRanksSorted[2]==cardRanksSorted[3])) {
			resultImage.setImageResource(Drawables.resultFullHouse);
			credits += (bet * 15);
			lastWin = (bet * 15);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[2]) &&
				(cardRanksSorted[2]==cardRanksSorted[3]) &&
				(cardRanksSorted[1]==cardRanksSorted[4])) {
			resultImage.setImageResource(Drawables.resultFullHouse);
			credits += (bet * 15);
			lastWin = (bet * 15);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[2]) &&
				(cardRanksSorted[2]==cardRanksSorted[4]) &&
				(cardRanksSorted[1]==cardRanksSorted[3])) {
			resultImage.setImageResource(Drawables.resultFullHouse);
			credits += (bet * 15);
			lastWin = (bet * 15);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[3]) &&
				(cardRanksSorted[3]==cardRanksSorted[4]) &&
				(cardRanksSorted[1]==cardRanksSorted[2])) {
			resultImage.setImageResource(Drawables.resultFullHouse);
			credits += (bet * 15);
			lastWin = (bet * 15);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[1]==cardRanksSorted[2]) &&
				(cardRanksSorted[2]==cardRanksSorted[3]) &&
				(cardRanksSorted[0]==cardRanksSorted[4])) {
			resultImage.setImageResource(Drawables.resultFullHouse);
			credits += (bet * 15);
			lastWin = (bet * 15);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[1]==cardRanksSorted[2]) &&
				(cardRanksSorted[2]==cardRanksSorted[4]) &&
				(cardRanksSorted[0]==cardRanksSorted[3])) {
			resultImage.setImageResource(Drawables.resultFullHouse);
			credits += (bet * 15);
			lastWin = (bet * 15);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[1]==cardRanksSorted[3]) &&
				(cardRanksSorted[3]==cardRanksSorted[4]) &&
				(cardRanksSorted[0]==cardRanksSorted[2])) {
			resultImage.setImageResource(Drawables.resultFullHouse);
			credits += (bet * 15);
			lastWin = (bet * 15);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[2]==cardRanksSorted[3]) &&
				(cardRanksSorted[3]==cardRanksSorted[4]) &&
				(cardRanksSorted[0]==cardRanksSorted[1])) {
			resultImage.setImageResource(Drawables.resultFullHouse);
			credits += (bet * 15);
			lastWin = (bet * 15);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardsSorted[0]<13) && (cardsSorted[1]<13) && (cardsSorted[2]<13) && (cardsSorted[3]<13) && (cardsSorted[4]<13)) {
			// Flush: all five sorted indices inside the block 0-12; the three branches after this
			// check 13-25, 26-38 and 39-51. Straight and royal flushes were paid above, so only
			// non-runs land here.
			resultImage.setImageResource(Drawables.resultFlush);
			credits += (bet * 10);
			lastWin = (bet * 10);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardsSorted[0]>12) && (cardsSorted[0]<26) && (cardsSorted[1]>12) && (cardsSorted[1]<26) && (cardsSorted[2]>12) && (cardsSorted[2]<26) && (cardsSorted[3]>12) && (cardsSorted[3]<26) && (cardsSorted[4]>12) && (cardsSorted[4]<26)) {
			resultImage.setImageResource(Drawables.resultFlush);
			credits += (bet * 10);
			lastWin = (bet * 10);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardsSorted[0]>25) && (cardsSorted[0]<39) && (cardsSorted[1]>25) && (cardsSorted[1]<39) && (cardsSorted[2]>25) && (cardsSorted[2]<39) && (cardsSorted[3]>25) && (cardsSorted[3]<39) && (cardsSorted[4]>25) && (cardsSorted[4]<39)) {
			resultImage.setImageResource(Drawables.resultFlush);
			credits += (bet * 10);
			lastWin = (bet * 10);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardsSorted[0]>38) && (cardsSorted[0]<52) && (cardsSorted[1]>38) && (cardsSorted[1]<52) && (cardsSorted[2]>38) && (cardsSorted[2]<52) && (cardsSorted[3]>38) && (cardsSorted[3]<52) && (cardsSorted[4]>38) && (cardsSorted[4]<52)) {
			resultImage.setImageResource(Drawables.resultFlush);
			credits += (bet * 10);
			lastWin = (bet * 10);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((handRanksSorted[0]+1==handRanksSorted[1]) &&
				(handRanksSorted[1]+1==handRanksSorted[2]) &&
				(handRanksSorted[2]+1==handRanksSorted[3]) &&
				(handRanksSorted[3]+1==handRanksSorted[4])) {
			// Straight: five sorted ranks each one more than the last, e.g. 4, 5, 6, 7, 8, in any
			// mix of suits. Here rank 0 counts only as the low end; the next branch adds the
			// ace-high run 0, 9, 10, 11, 12, which fails this test because 0 + 1 is not 9.
			resultImage.setImageResource(Drawables.resultStraight);
			credits += (bet * 7);
			lastWin = (bet * 7);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((handRanksSorted[0]==0) && (handRanksSorted[1]==9) && (handRanksSorted[2]==10) && (handRanksSorted[3]==11) && (handRanksSorted[4]==12)) {
			resultImage.setImageResource(Drawables.resultStraight);
			credits += (bet * 7);
			lastWin = (bet * 7);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[1]) &&
				(cardRanksSorted[1]==cardRanksSorted[2])) {
			// Three of a kind: this branch and the next nine cover every set of three positions
			// with equal ranks. Full houses were paid above, so a hand matching here has two
			// unmatched cards.
			resultImage.setImageResource(Drawables.resultThreeOfAKind);
			credits += (bet * 4);
			lastWin = (bet * 4);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[1]) &&
				(cardRanksSorted[1]==cardRanksSorted[3])) {
			resultImage.setImageResource(Drawables.resultThreeOfAKind);
			credits += (bet * 4);
			lastWin = (bet * 4);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[1]) &&
				(cardRanksSorted[1]==cardRanksSorted[4])) {
			resultImage.setImageResource(Drawables.resultThreeOfAKind);
			credits += (bet * 4);
			lastWin = (bet * 4);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[2]) &&
				(cardRanksSorted[2]==cardRanksSorted[3])) {
			resultImage.setImageResource(Drawables.resultThreeOfAKind);
			credits += (bet * 4);
			lastWin = (bet * 4);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[2]) &&
				(cardRanksSorted[2]==cardRanksSorted[4])) {
			resultImage.setImageResource(Drawables.resultThreeOfAKind);
			credits += (bet * 4);
			lastWin = (bet * 4);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[3]) &&
				(cardRanksSorted[3]==cardRanksSorted[4])) {
			resultImage.setImageResource(Drawables.resultThreeOfAKind);
			credits += (bet * 4);
			lastWin = (bet * 4);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[1]==cardRanksSorted[2]) &&
				(cardRanksSorted[2]==cardRanksSorted[3])) {
			resultImage.setImageResource(Drawables.resultThreeOfAKind);
			credits += (bet * 4);
			lastWin = (bet * 4);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[1]==cardRanksSorted[2]) &&
				(cardRanksSorted[2]==cardRanksSorted[4])) {
			resultImage.setImageResource(Drawables.resultThreeOfAKind);
			credits += (bet * 4);
			lastWin = (bet * 4);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[1]==cardRanksSorted[3]) &&
				(cardRanksSorted[3]==cardRanksSorted[4])) {
			resultImage.setImageResource(Drawables.resultThreeOfAKind);
			credits += (bet * 4);
			lastWin = (bet * 4);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[2]==cardRanksSorted[3]) &&
				(cardRanksSorted[3]==cardRanksSorted[4])) {
			resultImage.setImageResource(Drawables.resultThreeOfAKind);
			credits += (bet * 4);
			lastWin = (bet * 4);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[1]) &&
				(cardRanksSorted[2]==cardRanksSorted[3])) {
			// Two pair: fifteen branches, each naming two separate position pairs with equal
			// ranks. Hands holding three or more of one rank were paid above.
			resultImage.setImageResource(Drawables.resultTwoPair);
			credits += (bet * 2);
			lastWin = (bet * 2);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[1]) &&
				(cardRanksSorted[2]==cardRanksSorted[4])) {
			resultImage.setImageResource(Drawables.resultTwoPair);
			credits += (bet * 2);
			lastWin = (bet * 2);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[1]) &&
				(cardRanksSorted[3]==cardRanksSorted[4])) {
			resultImage.setImageResource(Drawables.resultTwoPair);
			credits += (bet * 2);
			lastWin = (bet * 2);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[2]) &&
				(cardRanksSorted[1]==cardRanksSorted[3])) {
			resultImage.setImageResource(Drawables.resultTwoPair);
			credits += (bet * 2);
			lastWin = (bet * 2);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[2]) &&
				(cardRanksSorted[1]==cardRanksSorted[4])) {
			resultImage.setImageResource(Drawables.resultTwoPair);
			credits += (bet * 2);
			lastWin = (bet * 2);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[2]) &&
				(cardRanksSorted[3]==cardRanksSorted[4])) {
			resultImage.setImageResource(Drawables.resultTwoPair);
			credits += (bet * 2);
			lastWin = (bet * 2);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[3]) &&
				(cardRanksSorted[1]==cardRanksSorted[2])) {
			resultImage.setImageResource(Drawables.resultTwoPair);
			credits += (bet * 2);
			lastWin = (bet * 2);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[3]) &&
				(cardRanksSorted[1]==cardRanksSorted[4])) {
			resultImage.setImageResource(Drawables.resultTwoPair);
			credits += (bet * 2);
			lastWin = (bet * 2);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[3]) &&
				(cardRanksSorted[2]==cardRanksSorted[4])) {
			resultImage.setImageResource(Drawables.resultTwoPair);
			credits += (bet * 2);
			lastWin = (bet * 2);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[4]) &&
				(cardRanksSorted[1]==cardRanksSorted[2])) {
			resultImage.setImageResource(Drawables.resultTwoPair);
			credits += (bet * 2);
			lastWin = (bet * 2);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[4]) &&
				(cardRanksSorted[1]==cardRanksSorted[3])) {
			resultImage.setImageResource(Drawables.resultTwoPair);
			credits += (bet * 2);
			lastWin = (bet * 2);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[4]) &&
				(cardRanksSorted[2]==cardRanksSorted[3])) {
			resultImage.setImageResource(Drawables.resultTwoPair);
			credits += (bet * 2);
			lastWin = (bet * 2);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[1]==cardRanksSorted[2]) &&
				(cardRanksSorted[3]==cardRanksSorted[4])) {
			resultImage.setImageResource(Drawables.resultTwoPair);
			credits += (bet * 2);
			lastWin = (bet * 2);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[1]==cardRanksSorted[3]) &&
				(cardRanksSorted[2]==cardRanksSorted[4])) {
			resultImage.setImageResource(Drawables.resultTwoPair);
			credits += (bet * 2);
			lastWin = (bet * 2);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[1]==cardRanksSorted[4]) &&
				(cardRanksSorted[2]==cardRanksSorted[3])) {
			resultImage.setImageResource(Drawables.resultTwoPair);
			credits += (bet * 2);
			lastWin = (bet * 2);
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[1])) {
			// One pair pays even money, adding the bet itself, and a pair of any rank pays. The
			// ten branches test every pair of positions; ranks 2, 6, 6, 9, 11 match the test on
			// positions 1 and 2.
			resultImage.setImageResource(Drawables.resultPair);
			credits += (bet);
			lastWin = bet;
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[2])) {
			resultImage.setImageResource(Drawables.resultPair);
			credits += (bet);
			lastWin = bet;
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[3])) {
			resultImage.setImageResource(Drawables.resultPair);
			credits += (bet);
			lastWin = bet;
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[0]==cardRanksSorted[4])) {
			resultImage.setImageResource(Drawables.resultPair);
			credits += (bet);
			lastWin = bet;
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[1]==cardRanksSorted[2])) {
			resultImage.setImageResource(Drawables.resultPair);
			credits += (bet);
			lastWin = bet;
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[1]==cardRanksSorted[3])) {
			resultImage.setImageResource(Drawables.resultPair);
			credits += (bet);
			lastWin = bet;
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[1]==cardRanksSorted[4])) {
			resultImage.setImageResource(Drawables.resultPair);
			credits += (bet);
			lastWin = bet;
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[2]==cardRanksSorted[3])) {
			resultImage.setImageResource(Drawables.resultPair);
			credits += (bet);
			lastWin = bet;
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[2]==cardRanksSorted[4])) {
			resultImage.setImageResource(Drawables.resultPair);
			credits += (bet);
			lastWin = bet;
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else if ((cardRanksSorted[3]==cardRanksSorted[4])) {
			resultImage.setImageResource(Drawables.resultPair);
			credits += (bet);
			lastWin = bet;
			if (soundOn) winStreamId = winSoundPool.play(winSoundId,1.0f, 1.0f, 0, 0, 1.0f);
		} else {

			// This branch is reached only when nothing paid. It subtracts the bet, which was not
			// taken off when it was placed. handPaid is false here after a reset, because it is
			// set only after a paying hand.
			if (!handPaid) {
				resultImage.setImageResource(Drawables.resultLose);
				credits -= (bet);
				lastWin = -bet;

				// clampCredits also writes the reduced credits to the score text.
				clampCredits();

				if (soundOn) loseStreamId = loseSoundPool.play(loseSoundId,1.0f, 1.0f, 0, 0, 1.0f);

				// This condition amounts to credits > 0. Example: 20 credits and a bet of 20 leave
				// 0, which takes the game-over branch.
				if (credits != 0 && credits >= 0) {

					// A losing hand with credits left uses finishLosingRound. That saves the
					// credits and schedules resetAfterLoss, without the result shake.
					finishLosingRound();
				} else {

					// The game-over image replaces the lose image; saveGame then stores 0 credits
					// and puts the continue button in place of the action button.
					resultImage.setImageResource(Drawables.resultGameOver);

					saveGame();
				}
			}
			// A loss returns here, so endRound and its delayed reset run only for paying hands.
			return;
		}

		// handPaid stays true until resetGame or newRoundWithAd clears it.
		handPaid = true;
		endRound();
	}

}
