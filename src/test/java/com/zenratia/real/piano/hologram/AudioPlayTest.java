/*
 * Runs Audio_play under Robolectric on a shadow media player that treats one path as a one-minute
 * recording, and checks what the user sees and what the player does. Each test starts the activity
 * with the file in the "path" extra. Advancing the main looper's clock moves the shadow's playback
 * position and runs the activity's posted updates. The shadow the activity creates is captured, so
 * its raw position and state can be read directly.
 */
package com.zenratia.real.piano.hologram;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.SeekBar;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayTest {

	private static final String PATH = "/recordings/take.3gp";
	private Audio_play player;
	private ShadowMediaPlayer media;
	private ImageButton button;
	private SeekBar bar;

	@Before
	public void openRecordingOfOneMinute() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PATH), new MediaInfo(60000, 0));
		// This must be set before the activity is built, since the shadow is handed over when the
		// activity creates its MediaPlayer.
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> media = shadow);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Audio_play.class)
				.putExtra("path", PATH);
		player = Robolectric.buildActivity(Audio_play.class, intent).setup().get();
		button = player.findViewById(R.id.imageButton1Piano);
		bar = player.findViewById(R.id.seekBar1Piano);
	}

	private int image() {
		// The drawable resource the button's background came from tells whether it shows play or
		// pause.
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	private void play(long millis) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void playsPausesSeeksAndCloses() {
		assertEquals(R.drawable.img_btn_play, image());
		button.performClick();
		assertEquals(R.drawable.img_btn_pause, image());
		play(30000);
		assertEquals("0:30", player.startTimeField.getText().toString());
		assertEquals("1:00", player.endTimeField.getText().toString());
		// 30000 of 60000 ms is half the track, so the bar sits at 50.
		assertEquals(50, bar.getProgress());

		button.performClick();
		assertEquals(R.drawable.img_btn_play, image());
		int paused = media.getCurrentPositionRaw();
		play(5000);
		// A paused shadow player does not advance with the clock, so its position is unchanged
		// five seconds on.
		assertEquals(paused, media.getCurrentPositionRaw());

		bar.setProgress(25);
		player.onStartTrackingTouch(bar);
		player.onStopTrackingTouch(bar);
		play(100);
		// Progress 25 on a 60000 ms track converts to 15000 ms. The start and stop tracking calls
		// act as a finished drag.
		assertEquals(15000, media.getCurrentPositionRaw());
		assertEquals("0:15", player.startTimeField.getText().toString());

		player.textclose.performClick();
		assertEquals(State.STOPPED, media.getState());
		assertTrue(player.isFinishing());
	}

	@Test
	public void buttonOffersPlayAgainAtTheEnd() {
		button.performClick();
		play(59000);
		assertEquals(R.drawable.img_btn_pause, image());
		// 59000 plus 1100 ms runs past the 60000 ms end, so completion has fired.
		play(1100);
		assertEquals(R.drawable.img_btn_play, image());
		assertTrue(player.isplay);
	}

	@Test
	public void fileThatIsNotAudioClosesThePlayer() {
		String text = "/recordings/notes.txt";
		// setDataSource on this path throws, and the activity must already be finishing when setup
		// returns.
		ShadowMediaPlayer.addException(DataSource.toDataSource(text), new IOException("not audio"));
		ActivityController<Audio_play> controller = Robolectric.buildActivity(Audio_play.class,
				new Intent(RuntimeEnvironment.getApplication(), Audio_play.class).putExtra("path", text));
		assertTrue(controller.setup().get().isFinishing());
		controller.destroy();
	}
}
