/*
 * Checks the hand-offs between screens with the ad stubs in place, so no interstitial ever loads:
 * splash to home once, home to folder, and folder back to home.
 */
package com.zenratia.real.piano.hologram;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	private static Intent startedBy(Activity activity, Class<?> expected) {
		// If the activity started nothing, the next line throws a NullPointerException.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
		return next;
	}

	@Test
	public void splashHandsOverToHomeScreenOnceWhenNoAdLoads() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3100));

		assertTrue(startedBy(splash, StartActivity.class).hasExtra("loaded_info"));
		// The further 15 s must start nothing more, so the hand-over happens only once.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void backDuringSplashOpensNothingLater() {
		ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
		Splash splash = controller.get();
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		splash.onBackPressed();
		// Pressing back one second in and then tearing the activity down must cancel any pending
		// hand-over, which is checked 16 s later.
		controller.pause().stop().destroy();
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(16));

		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void homeScreenButtonOpensFolder() {
		StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
		home.findViewById(R.id.btnFolderPiano).performClick();

		startedBy(home, FolderActivity.class);
	}

	@Test
	public void backFromFolderReturnsHomeWithoutInterstitial() {
		FolderActivity folder = Robolectric.buildActivity(FolderActivity.class).setup().get();
		// Idling first lets the interstitial's posted load failure reach its listener before back
		// is pressed.
		shadowOf(getMainLooper()).idle();
		folder.onBackPressed();

		startedBy(folder, StartActivity.class);
	}
}
