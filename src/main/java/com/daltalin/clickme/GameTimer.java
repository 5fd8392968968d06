/*
 * Runs the 30-second countdown for MainGameActivity. Each tick writes the remaining seconds and
 * hundredths into the activity's text views, turns them red below ten seconds and, once below six,
 * loads and plays a countdown sound through a fresh SoundPool. On finish it sets the shared static
 * gameOver flag, disables the click image and shows the finish dialog unless the back dialog is
 * open.
 */
package com.daltalin.clickme;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.CountDownTimer;

class GameTimer extends CountDownTimer implements
		SoundPool.OnLoadCompleteListener {

	final MainGameActivity activity;

	public GameTimer(MainGameActivity activity, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
		// Construction clears the static flag, so a new game counts as running even before start()
		// is called.
		MainGameActivity.gameOver = false;
	}

	@Override
	public void onFinish() {

		MainGameActivity.gameOver = true;
		// A forced zero tick makes the display read 0 rather than the last value, which can be a
		// few hundredths above zero.
		activity.timer.onTick(0);
		activity.clickImage.setClickable(false);

		if (!activity.backDialog.isShowing()) {
			activity.showFinishDialog();
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {

		if (millisUntilFinished / 1000 < 10) {
			activity.secondText.setTextColor(activity.getResources().getColor(
					R.color.red));
			activity.millisecondText.setTextColor(activity.getResources()
					.getColor(R.color.red));
		}

		// countdownSoundPlayed limits the sound to once per game, and resetGame clears it.
		if (millisUntilFinished / 1000 < 6 && !activity.countdownSoundPlayed) {
			// 噪音提醒
			if (activity.soundPool != null) {
				activity.soundPool.release();
			}
			activity.soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);
			activity.soundPool.setOnLoadCompleteListener(this);
			activity.soundPool.load(activity, R.raw.count_down_1, 1);
			activity.countdownSoundPlayed = true;
		}

		// For example, 7345 ms left shows 7 seconds and (7345 - 7000) / 10 = 34 hundredths.
		activity.secondText.setText("" + millisUntilFinished / 1000);
		activity.millisecondText.setText(""
				+ (millisUntilFinished - millisUntilFinished / 1000 * 1000)
				/ 10);
	}

	// The load is asynchronous, so the sample plays only once it is ready.
	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		soundPool.play(sampleId, 1, 1, 0, 0, 1);
	}

}
