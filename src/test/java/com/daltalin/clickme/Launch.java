/*
 * Starts whichever activity the package manager's launch intent names, as the system would, with
 * Robolectric as the device. Once the main looper has run the work queued at start, the activity's
 * window and the latest dialog's window are drawn side by side into one bitmap and written out as
 * a PNG. Native graphics mode makes the drawing produce real pixels.
 */
package com.daltalin.clickme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (mvn -q test -Dtest=Launch): starts the launcher's activity as Android does, with
 * Robolectric as the device, and saves the screen beside the start dialog as target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(
				context.getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
				intent).setup().get();
		// Runs what setup queued on the main thread, so the start dialog is showing before it is
		// drawn.
		shadowOf(Looper.getMainLooper()).idle();

		View screen = activity.getWindow().getDecorView();
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// As wide as both windows together and as tall as the taller one: 480 and 300 wide give
		// 780.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth() + dialog.getWidth(),
				Math.max(screen.getHeight(), dialog.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		screen.draw(canvas);
		// Moves the origin right by the screen's width, so the dialog lands beside the screen
		// rather than over it.
		canvas.translate(screen.getWidth(), 0);
		dialog.draw(canvas);
		try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
