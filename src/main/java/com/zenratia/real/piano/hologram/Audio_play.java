package com.zenratia.real.piano.hologram;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import java.io.IOException;

@SuppressLint("NewApi")
public class Audio_play extends Activity implements OnSeekBarChangeListener {
	Button button, stop;
	/**
	 * True while the button offers "play". Both the click handler and the refresh task set it.
	 */
	boolean isplay = true;
	String path;
	public TextView startTimeField, endTimeField, textclose;
	private MediaPlayer mediaPlayer;
	private Utilities utils;
	private SeekBar seekbar;
	private ImageButton playButton;
	public static int oneTimeOnly = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_audio_play);
		
		// The player is built from this path, so callers must put a "path" extra on the intent.
		path = getIntent().getStringExtra("path");
		startTimeField = findViewById(R.id.textView1);
		endTimeField = findViewById(R.id.textView2);
		textclose = findViewById(R.id.textclose);

		seekbar = findViewById(R.id.seekBar1Piano);
		playButton = findViewById(R.id.imageButton1Piano);
		mediaPlayer = MediaPlayer
				.create(Audio_play.this, Uri.parse(path));
		// create returns null for a file that is not playable audio: there is nothing to play.
		if (mediaPlayer == null) {
			finish();
			return;
		}

		utils = new Utilities();

		seekbar.setOnSeekBarChangeListener(this);
		playButton.setBackgroundResource(R.drawable.img_btn_play);
		playButton.setOnClickListener(new OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				// Each tap flips between start and pause, and the button image follows the state.
				if (isplay) {
					playButton.setBackgroundResource(R.drawable.img_btn_pause);

					try {
						mediaPlayer.prepare();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					mediaPlayer.start();
					seekbar.setProgress(0);
					// The bar runs from 0 to 100, so progress is a percentage of the track. The 97
					// threshold below is on this scale.
					seekbar.setMax(100);
					// Starts the refresh loop, replacing a running one. It runs until removeCallbacks is
					// called.
					mHandler.removeCallbacks(mUpdateTimeTask);
					updateProgressBar();
					isplay = false;
				} else if (isplay == false) {
					playButton.setBackgroundResource(R.drawable.img_btn_play);
					mediaPlayer.pause();
					isplay = true;
				}

			}
		});
		
		textclose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// The loop is removed before the player stops so no queued run reads the stopped
				// player.
				mHandler.removeCallbacks(mUpdateTimeTask);
				mediaPlayer.stop();
				finish();

			}

		});

	}

	/**
	 * Update timer on seekbar
	 * */
	public void updateProgressBar() {
		mHandler.postDelayed(mUpdateTimeTask, 100);
	}

	/**
	 * Runnable that refreshes the timers and the seekbar
	 * */
	private Handler mHandler = new Handler();

	/**
	 * Reposts itself every 100 ms. Each run reads the player, so every exit path removes it before
	 * stopping the player.
	 */
	private Runnable mUpdateTimeTask = new Runnable() {
		public void run() {
			long totalDuration = mediaPlayer.getDuration();
			long currentDuration = mediaPlayer.getCurrentPosition();

			// Displaying Total Duration time
			endTimeField.setText(utils.milliSecondsToTimer(totalDuration));
			// Displaying time completed playing
			startTimeField.setText(utils.milliSecondsToTimer(currentDuration));

			// Updating progress bar
			int progress = (int) (utils.getProgressPercentage(currentDuration,
					totalDuration));
			// Once the track has ended, above 97 of 100, the button goes back to "play" so the next
			// tap starts again. The loop keeps running.
			if (progress > 97 && !mediaPlayer.isPlaying()) {
				isplay = true;
				playButton.setBackgroundResource(R.drawable.img_btn_play);
			}
			Log.e("Progress", "" + progress);
			seekbar.setProgress(progress);

			// Run again after 100 milliseconds
			mHandler.postDelayed(this, 100);
		}
	};

	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromTouch) {

	}

	/**
	 * When user starts moving the progress handler
	 * */

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// remove message Handler from updating progress bar
		mHandler.removeCallbacks(mUpdateTimeTask);

	}

	/**
	 * When user stops moving the progress handler
	 * */

	public void onStopTrackingTouch(SeekBar seekBar) {
		// The loop pauses during the drag so it cannot move the thumb under the user's finger. It
		// restarts after the seek.
		mHandler.removeCallbacks(mUpdateTimeTask);
		int totalDuration = mediaPlayer.getDuration();
		// Turns the 0 to 100 thumb position back into milliseconds of the track for seekTo.
		int currentPosition = utils.progressToTimer(seekBar.getProgress(),
				totalDuration);

		// forward or backward to certain seconds
		mediaPlayer.seekTo(currentPosition);

		// update timer progress again
		updateProgressBar();

	}

	@Override
	public void onBackPressed() {
		
			mHandler.removeCallbacks(mUpdateTimeTask);
			mediaPlayer.stop();
			super.onBackPressed();
		
	}
	
	@Override
    protected void onDestroy() {
		// Same order as close and back: stop the loop first, then stop and release the player.
		mHandler.removeCallbacks(mUpdateTimeTask);
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
        super.onDestroy();
        
    }
	

}
