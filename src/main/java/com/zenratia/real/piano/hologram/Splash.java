package com.zenratia.real.piano.hologram;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the splash while an interstitial loads, then opens StartActivity once.
 */
public class Splash extends Activity
{
	   protected int _splashtime = 3000;
	   private InterstitialAd admob_interstitial;
	   AdRequest interstial_adRequest;
	String TAG = "SplashActivity ::";
	boolean show_ad;
	/** Runs the delayed hand-overs; cleared when the splash is destroyed. */
	Handler handler = new Handler();
	   @Override
	   protected void onCreate(Bundle bundle)
	   {
	      super.onCreate(bundle);
	      requestWindowFeature(Window.FEATURE_NO_TITLE);
		  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		  WindowManager.LayoutParams.FLAG_FULLSCREEN);

		  setview();

	   }
	   
	   private void setview()
	   {
		  
		  setContentView(R.layout.splash);
		  NextPage();  
		  
	   }
	protected void NextPage() {

		// Fallback: after 15 s, move on even if the ad never loaded or closed.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {

				if (show_ad == true) {
					HomeScreen();
				}

			}

		}, 15000);
		// Guards HomeScreen. The first of the timeout, the ad closing, the 3 s delay after a
		// failed load, or leaving the splash clears it, so later callbacks do nothing.
		show_ad = true;

		admob_interstitial = new InterstitialAd(this);

		admob_interstitial.setAdUnitId(getApplicationContext().getString(R.string.Admob_interstitial));

		interstial_adRequest = new AdRequest.Builder().build();

		admob_interstitial.loadAd(interstial_adRequest);

		admob_interstitial.setAdListener(new AdListener() {

			public void onAdLoaded() {
				if (admob_interstitial.isLoaded()) {
					// An ad that loads after the splash has moved on is not shown.
					if (show_ad == true) {
						admob_interstitial.show();

					}
				}
			}

			public void onAdFailedToLoad(int errorCode) {
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						if (show_ad) {
							HomeScreen();
						}

					}

				}, _splashtime);

			}

			public void onAdClosed() {

				if (show_ad) {
					HomeScreen();
				}

			}

			public void onAdOpened() {

				super.onAdOpened();

			}

			public void onAdLeftApplication() {

				super.onAdLeftApplication();

			}
		});

		
	}
	@Override
	protected void onDestroy() {
		// Nothing opens StartActivity, or holds this activity, once the splash has gone.
		show_ad = false;
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	protected void HomeScreen() {
		// Cleared first so a pending callback cannot start StartActivity a second time.
		show_ad = false;
		Intent i = new Intent(Splash.this, StartActivity.class);
		i.putExtra("loaded_info", " ");
		startActivity(i);
		finish();
		
	}
}
