/*
 * Handles the finish dialog's share button: it passes ShareHelper two fixed strings and a message
 * built from share1, the final click count and share2.
 */
package com.daltalin.clickme;

import android.content.DialogInterface;

class ShareRecordListener implements DialogInterface.OnClickListener {

	final MainGameActivity activity;

	ShareRecordListener(MainGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		ShareHelper.share(activity, 
				"Click Me", 
				"My Record", 
				activity.getString(R.string.share1) 
				+ activity.clickCount 
				+ activity.getString(R.string.share2));
	}
}
