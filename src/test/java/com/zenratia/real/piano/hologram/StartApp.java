/*
 * Finds the launcher activity through the package manager, builds it and prints its visible text.
 * It then advances the main looper in 100 ms steps until that activity finishes. The intent it
 * started next is built in turn, so its extras reach that screen, and that screen's text is
 * printed too.
 */
package com.zenratia.real.piano.hologram;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, as the launcher would, and prints the screen that shows
 * once the splash has handed over. Not part of the test run: see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Activity splash = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		print(splash);
		// The loop has no limit of its own: it ends only when the splash finishes.
		while (!splash.isFinishing()) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		print(open(shadowOf(splash).getNextStartedActivity()));
	}

	private static Activity open(Intent intent) throws ClassNotFoundException {
		// asSubclass throws ClassCastException if the named class is not an Activity.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static void print(Activity activity) {
		System.out.println("Showing " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// isShown is false if the view or any ancestor is not visible, so hidden text is skipped.
		// The walk goes depth first through every ViewGroup.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
