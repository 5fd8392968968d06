/*
 * Runs a 30-second click-counting game. A start dialog begins play, each tap on the click image
 * raises a counter, and a GameTimer updates the clock and ends play with a finish dialog. The
 * timer and the dialog listeners read and change the activity's package-private fields and
 * methods: the views, the three dialogs, the current timer, the click count, the sound pool and
 * the static gameOver flag. resetGame must run before startTimer, because it builds the timer that
 * startTimer starts. The activity also shows a banner ad and, at random, an interstitial ad.
 */
package com.daltalin.clickme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class MainGameActivity extends Activity implements View.OnClickListener {

	TextView secondText;
	TextView millisecondText;
	TextView colonText;
	TextView clickCountText;
	ImageView clickImage;
	ImageView restartImage;
	ImageView rateUsImage;
	ImageView moreAppsImage;

	AlertDialog backDialog;
	AlertDialog startDialog;
	AlertDialog finishDialog;

	GameTimer timer;

	int clickCount = 0;

	SoundPool soundPool;
	/**
	 * GameTimer sets this when it plays the countdown sound below six seconds. resetGame clears
	 * it, so each game plays the sound once.
	 */
	boolean countdownSoundPlayed = false;

	/**
	 * It is static so GameTimer and RestartIfOverListener can read it. GameTimer sets it false
	 * when constructed and true when it finishes.
	 */
	static boolean gameOver = false;

	private AdView adView;

	InterstitialAd interstitialAd;
	private Handler handler = new Handler();

	// True with a probability of 1 in n
	final boolean randomChance(int n) {
		// n must be positive, since nextInt throws otherwise.
		return new Random().nextInt(n) == 0;
	}

	final void resetGame() {
		clickCount = 0;
		// Each reset builds a new timer of 30000 ms that ticks every 10 ms. The old one is not
		// cancelled here, so a caller restarting a running game cancels it first, as the restart
		// button does.
		timer = new GameTimer(this, 30000L, 10L);

		secondText.setText(R.string.second);
		secondText.setTextColor(getResources().getColor(R.color.black));
		millisecondText.setText(R.string.millisecond);
		millisecondText.setTextColor(getResources().getColor(R.color.black));
		clickCountText.setText("" + clickCount);

		countdownSoundPlayed = false;
	}

	final void startTimer() {
		timer.start();
		// Clicks are enabled only once a timer runs, and GameTimer.onFinish turns them off again.
		clickImage.setClickable(true);
	}

	final void showFinishDialog() {
		finishDialog = new AlertDialog.Builder(this)
				.setTitle(R.string.finish_dialog_title)
				.setMessage(R.string.finish_dialog_msg)
				.setPositiveButton(R.string.finish_dialog_yes,
						new RestartGameListener(this))
				.setNeutralButton(R.string.finish_dialog_share,
						new ShareRecordListener(this))
				.setNegativeButton(R.string.finish_dialog_no,
						new QuitAfterFinishListener(this)).show();
	}

	private void buildBackDialog() {
		// The dialog is created but not shown. onBackPressed shows it, and GameTimer checks
		// isShowing so the finish dialog is held back while it is open.
		backDialog = new AlertDialog.Builder(this)
				.setTitle(R.string.back_dialog_title)
				.setMessage(R.string.back_dialog_msg)
				.setPositiveButton(R.string.back_dialog_yes,
						new QuitOnBackListener(this))
				.setNeutralButton(R.string.back_dialog_rate,
						new RateUsListener(this))
				.setNegativeButton(R.string.back_dialog_no,
						new RestartIfOverListener(this)).create();
	}

	private void buildStartDialog() {
		// The dialog is shown at once and cannot be cancelled, so the player must press its
		// button, which resets and starts the first game.
		startDialog = new AlertDialog.Builder(this)
				.setTitle(R.string.startgame_title)
				.setPositiveButton(R.string.startgame_yes,
						new StartGameListener(this)).setCancelable(false)
				.show();
	}

	final void openRateUs() {
		Uri uri = Uri
				.parse("https://play.google.com/store/apps/details?id=com.daltalin.clickme");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	private void openMoreApps() {
		Uri uri = Uri
				.parse("https://play.google.com/store/apps/developer?id=Sample_Studio");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	final void showInterstitialAd() {
		// The ad object is created once and reused. Each call requests a new ad and posts
		// ShowInterstitialTask to run three seconds later on the main thread, which shows the ad
		// only if it has loaded by then.
		if (interstitialAd == null) {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		}
		interstitialAd.loadAd(new AdRequest.Builder().build());

		handler.postDelayed(new ShowInterstitialTask(this), 3000L);

	}

	@Override
	public void onBackPressed() {
		backDialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.click_img:
			clickCount = clickCount + 1;
			clickCountText.setText("" + clickCount);
			break;
		case R.id.restart:

			// Cancel before reset, because resetGame replaces the timer reference and the old
			// timer would keep ticking into the same views.
			timer.cancel();
			resetGame();
			startTimer();
			break;
		case R.id.rateUs:
			openRateUs();
			break;
		case R.id.moreApps:
			openMoreApps();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		adView = new AdView(this);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adView.setAdSize(AdSize.BANNER);
		RelativeLayout relative = findViewById(R.id.adsRelative);
		RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		relative.addView(adView, rllp);

		relative.setVisibility(View.VISIBLE);
		adView.loadAd(new AdRequest.Builder().build());

		// About half of all launches request an interstitial.
		if (randomChance(2)) {
			showInterstitialAd();
		}

		secondText = findViewById(R.id.count_second);
		millisecondText = findViewById(R.id.count_millisecond);
		colonText = findViewById(R.id.maohao);

		secondText.setTextSize(80);
		millisecondText.setTextSize(80);
		colonText.setTextSize(80);

		secondText.setText(R.string.second);
		millisecondText.setText(R.string.millisecond);
		colonText.setText(R.string.mao_hao);

		clickCountText = findViewById(R.id.click_text);
		clickImage = findViewById(R.id.click_img);
		clickImage.setImageResource(R.drawable.click_img);
		clickImage.setOnClickListener(this);

		rateUsImage = findViewById(R.id.rateUs);
		rateUsImage.setImageResource(R.drawable.rate_img);
		rateUsImage.setOnClickListener(this);

		moreAppsImage = findViewById(R.id.moreApps);
		moreAppsImage.setImageResource(R.drawable.more_apps);
		moreAppsImage.setOnClickListener(this);

		restartImage = findViewById(R.id.restart);
		restartImage.setImageResource(R.drawable.restart);
		restartImage.setOnClickListener(this);

		// backDialog must exist before any back press or timer finish, since both use it without a
		// null check.
		buildBackDialog();
		buildStartDialog();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops later ticks and onFinish calls from touching the views of the destroyed
		// activity.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
