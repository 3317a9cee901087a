/*
 * Lists the file names in one storage folder and opens Audio_play for the tapped file. onCreate
 * loads a banner and an interstitial ad, picks the folder, and fills listDataSong and the static
 * fileAll from the same listFiles array, so a row position picks its file. Back shows the
 * interstitial when it has loaded. Closing that ad, or pressing back when no ad is ready, opens
 * StartActivity and finishes this screen. reklamdurum only survives through saved instance state.
 */
package com.zenratia.real.piano.hologram;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

public class FolderActivity extends Activity {
	private ListView listview_song;
	public ArrayList<String> listDataSong = new ArrayList<String>();
	/**
	 * Holds the files in the same order as listDataSong, so a list position indexes the file to
	 * play. It is static, so each onCreate replaces it.
	 */
	public static File[] fileAll;
	File destination;
	boolean isPresent;
	int reklamdurum = 0;
	InterstitialAd interstitialAd;
	private GridViewAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.folder_activity);
		
		AdView mAdView = findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		interstitialAd = new InterstitialAd(FolderActivity.this);
		interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}

			public void onAdFailedToLoad(int errorCode) {

			}

			// Back leads here once the interstitial has been shown, so the ad closing does the
			// same hand-over to StartActivity as a back press with no ad.
			public void onAdClosed() {
				Intent i = new Intent(getApplicationContext(),StartActivity.class);
				startActivity(i);

				finish();
			}
		});

		// Loads the ad when the screen opens, so it can be ready by the time back is pressed.
		interstitialAd.loadAd(new AdRequest.Builder().build());


		try {

			// External storage is used only when it is mounted. Otherwise the same folder is used
			// inside a private app directory named after the account.
			isPresent = Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED);
			if (isPresent) {
				destination = new File(Environment
						.getExternalStorageDirectory()
						+ "/"
						+ getString(R.string.account_name) + "/"
						+ getString(R.string.folder_name));
				if (!destination.exists()) {
					destination.mkdirs();
				}
			} else {
				destination = new File(getDir(getString(R.string.account_name),
						MODE_PRIVATE), getString(R.string.folder_name));
			}
		} catch (Exception e) {
			e.toString();
		}
		// The private-directory branch creates nothing itself, so the folder is made here for both
		// branches.
		if (!destination.exists()) {
			destination.mkdirs();
		}

		listview_song = findViewById(R.id.listview_song);
		File[] mediaFiles;
		mediaFiles = destination.listFiles();

		// When listFiles returns null, fileAll is null as well, but the list stays empty and so no
		// row can be clicked.
		fileAll = mediaFiles;

		// listFiles() returns null when the folder cannot be read
		if (mediaFiles != null) {
			for (int i = 0; i < mediaFiles.length; i++) {
				listDataSong.add(mediaFiles[i].getName());
			}
		}

		adapter = new GridViewAdapter(FolderActivity.this, listDataSong);
		listview_song.setAdapter(adapter);

		listview_song.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent playIntent = new Intent(getApplicationContext(),
						Audio_play.class);
				// The position indexes fileAll directly. File.toString gives the path that
				// Audio_play reads from the "path" extra.
				String path = fileAll[position].toString();
				playIntent.putExtra("path", path);

				startActivity(playIntent);
			}
		});
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// reklamdurum is only saved and restored in this class.
		reklamdurum = savedInstanceState.getInt("reklamdurum");

	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {

		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putInt("reklamdurum", reklamdurum);

	}
	@Override
	public void onBackPressed() {
		// If the ad has not loaded, the else branch moves on straight away instead of waiting for
		// it.
		if(interstitialAd.isLoaded()) {
			interstitialAd.show();
  	    } else {
  	    	
      	Intent i = new Intent(getApplicationContext(),StartActivity.class);
		startActivity(i);
		finish();
   	    }
	}

}
