/*
 * Drives MainGameActivity under Robolectric through its fields. Each test gets a freshly set-up
 * activity with the start dialog showing. Tests press dialog buttons and tap views, then move the
 * paused main looper's clock forward so the round's countdown ticks. play chains these in the
 * order a round needs: start, tap, wait. Results come from the views, the intents the activity
 * starts and the "Ads" log lines the ad stubs write.
 */
package com.daltalin.clickme;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainGameActivityTest {

	private static final String STORE_PAGE =
			"https://play.google.com/store/apps/details?id=com.daltalin.clickme";

	private ActivityController<MainGameActivity> controller;
	private MainGameActivity activity;

	@Before
	public void launch() {
		// setup() runs create through resume, so the start dialog is already up; the controller is
		// kept so a test can destroy this same activity.
		controller = Robolectric.buildActivity(MainGameActivity.class).setup();
		activity = controller.get();
	}

	private static void idle(long millis) {
		// Moves the paused main looper's clock by millis and runs every message due in that span,
		// which fires the countdown ticks and delayed ad shows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(TextView view) {
		return view.getText().toString();
	}

	/** Starts a round, taps the image, and lets the given time pass. */
	private void play(int taps, long millis) {
		// With play(3, 2340), 27660 ms remain, which shows as 27 seconds.
		press(activity.startDialog, BUTTON_POSITIVE);
		for (int i = 0; i < taps; i++) {
			activity.clickImage.performClick();
		}
		idle(millis);
	}

	private String startedUri() {
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	private long shownInterstitials() {
		return ShadowLog.getLogsForTag("Ads").stream()
				.filter(log -> log.msg.startsWith("interstitial shown")).count();
	}

	@Test
	public void launchShowsTheGameScreenAndAStartDialog() {
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals("30:00", text(activity.secondText) + text(activity.colonText)
				+ text(activity.millisecondText));
		assertEquals(80f, activity.secondText.getTextSize(), 0.01f);
		assertNotNull(activity.clickImage.getDrawable());
		assertNotNull(activity.restartImage.getDrawable());
		assertNotNull(activity.rateUsImage.getDrawable());
		assertNotNull(activity.moreAppsImage.getDrawable());
		ViewGroup ads = activity.findViewById(R.id.adsRelative);
		assertTrue(ads.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
		// get(0) expects the banner's load to be the first Ads line since launch.
		assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.startsWith("banner loaded"));
		// With the stub, an interstitial reports loaded as soon as loadAd is called.
		assertTrue(activity.interstitialAd == null || activity.interstitialAd.isLoaded());
		assertTrue(activity.startDialog.isShowing());
		assertFalse(shadowOf(activity.startDialog).isCancelable());
	}

	@Test
	public void aRoundCountsTapsAndCountsDown() {
		play(3, 2340);
		assertTrue(activity.clickImage.isClickable());
		assertEquals("3", text(activity.clickCountText));
		assertEquals("27", text(activity.secondText));
		assertEquals(Color.BLACK, activity.secondText.getCurrentTextColor());
	}

	@Test
	public void digitsTurnRedBelowTenSecondsAndTheSoundPlaysOnceARoundBelowSix() {
		play(0, 0);
		// onTick is called directly with the milliseconds left to probe the colour threshold:
		// 10000 stays black, and 9999 turns red.
		activity.timer.onTick(10000);
		assertEquals(Color.BLACK, activity.millisecondText.getCurrentTextColor());
		activity.timer.onTick(9999);
		assertEquals(Color.RED, activity.secondText.getCurrentTextColor());
		assertEquals(Color.RED, activity.millisecondText.getCurrentTextColor());
		activity.timer.onTick(6000);
		// No sound pool exists yet at 6000 ms left; the checks after 5999 expect one.
		assertNull(activity.soundPool);
		activity.timer.onTick(5999);
		activity.timer.onTick(5345);
		// 5345 ms left shows as 5 seconds and 34 hundredths.
		assertEquals("5:34", text(activity.secondText) + ":" + text(activity.millisecondText));
		assertFalse(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.count_down_1));
		// Playback waits for the load-complete callback, and two ticks below six seconds still
		// give a single playback.
		shadowOf(activity.soundPool).notifyResourceLoaded(R.raw.count_down_1, true);
		assertEquals(1,
				shadowOf(activity.soundPool).getResourcePlaybacks(R.raw.count_down_1).size());

		activity.restartImage.performClick();
		activity.timer.onTick(5999);
		shadowOf(activity.soundPool).notifyResourceLoaded(R.raw.count_down_1, true);
		assertEquals(1,
				shadowOf(activity.soundPool).getResourcePlaybacks(R.raw.count_down_1).size());
	}

	@Test
	public void roundEndsAtZeroWithTheFinishDialog() {
		play(2, 30000);
		assertEquals("0:0", text(activity.secondText) + ":" + text(activity.millisecondText));
		assertFalse(activity.clickImage.isClickable());
		assertTrue(activity.finishDialog.isShowing());
	}

	@Test
	public void timeRunningOutUnderTheBackDialogShowsNoFinishDialogAndItsNoRestarts() {
		press(activity.startDialog, BUTTON_POSITIVE);
		// The back dialog opens mid-round, and although 30 s then pass, no finish dialog is
		// created.
		activity.onBackPressed();
		idle(30000);
		assertNull(activity.finishDialog);
		press(activity.backDialog, BUTTON_NEGATIVE);
		idle(500);
		// Showing 29 after 500 ms means the countdown was held while the back dialog was up.
		assertEquals("29", text(activity.secondText));
		assertTrue(activity.clickImage.isClickable());
	}

	@Test
	public void playAgainStartsAFreshRound() {
		play(4, 30000);
		press(activity.finishDialog, BUTTON_POSITIVE);
		assertEquals(Color.BLACK, activity.secondText.getCurrentTextColor());
		assertTrue(activity.clickImage.isClickable());
		idle(500);
		assertEquals("29", text(activity.secondText));
		assertEquals("0", text(activity.clickCountText));
	}

	@Test
	public void shareSendsTheRecordThroughTheChooser() {
		play(7, 30000);
		press(activity.finishDialog, BUTTON_NEUTRAL);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Click Me", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("My Record", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// Seven taps give share1, then "7", then share2.
		assertEquals(activity.getString(R.string.share1) + 7 + activity.getString(R.string.share2),
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void quitAfterARoundClosesTheActivity() {
		play(0, 30000);
		press(activity.finishDialog, BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void restartCancelsTheRunningRoundAndStartsAFreshOne() {
		play(5, 5000);
		// Restart comes 5 s in, when the old timer has 25 s left.
		activity.restartImage.performClick();
		assertEquals("0", text(activity.clickCountText));
		idle(28500);
		// The old timer would have run out 3.5 s ago, so no finish dialog and 1 s on the display
		// (1500 ms left) prove that only the new round is counting.
		assertNull(activity.finishDialog);
		assertEquals("1", text(activity.secondText));
		idle(1500);
		assertTrue(activity.finishDialog.isShowing());
	}

	@Test
	public void backDialogQuitsRatesOrLetsTheRoundGoOn() {
		play(2, 0);
		activity.onBackPressed();
		// Negative resumes the round with its two taps kept; the same backDialog then serves the
		// neutral and positive buttons.
		press(activity.backDialog, BUTTON_NEGATIVE);
		idle(500);
		assertEquals("29", text(activity.secondText));
		assertEquals("2", text(activity.clickCountText));

		activity.onBackPressed();
		press(activity.backDialog, BUTTON_NEUTRAL);
		assertEquals(STORE_PAGE, startedUri());
		press(activity.backDialog, BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateUsAndMoreAppsOpenTheStorePages() {
		activity.rateUsImage.performClick();
		assertEquals(STORE_PAGE, startedUri());
		activity.moreAppsImage.performClick();
		Intent more = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Sample_Studio",
				more.getDataString());
	}

	@Test
	public void interstitialIsShownThreeSecondsAfterItsRequest() {
		// Lets any show scheduled during launch fire first, so the baseline taken next is stable.
		idle(3000);
		long before = shownInterstitials();
		activity.showInterstitialAd();
		idle(2990);
		assertEquals(before, shownInterstitials());
		// Nothing at 2990 ms and one show at 3000 ms pin the delay.
		idle(10);
		assertEquals(before + 1, shownInterstitials());
	}

	@Test
	public void destroyCancelsTheTimerAndReleasesTheSoundEvenBeforeARound() {
		// A separate activity destroyed before any round checks that destroy copes with no timer
		// and no sound pool.
		Robolectric.buildActivity(MainGameActivity.class).setup().destroy();

		// Destroyed with 5 s left, so idling past the round's end must not bring up the finish
		// dialog.
		play(0, 25000);
		controller.destroy();
		assertNull(activity.timer);
		assertNull(activity.soundPool);
		idle(5000);
		assertNull(activity.finishDialog);
	}
}
