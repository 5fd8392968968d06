/*
 * Builds an ACTION_SEND intent with a plain-text subject and body and starts it wrapped in a
 * chooser, so the user picks the receiving app each time.
 */
package com.daltalin.clickme;

import android.app.Activity;
import android.content.Intent;

/**
 * Sends a text through the system's share chooser.
 */
class ShareHelper {

	/**
	 * Shares text as plain text with the given subject, through a chooser with the given title.
	 */
	static void share(Activity activity, String title, String subject, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, title));
	}
}
