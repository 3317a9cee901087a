/*
 * Shows the home layout full screen and gives its folder button the only action: start
 * FolderActivity, then finish this activity.
 */
package com.zenratia.real.piano.hologram;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;

/**
 * The home screen. Its button opens the recordings folder, and the home screen leaves the stack,
 * since leaving the folder opens a new one.
 */
public class StartActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_FULLSCREEN is both the value and the mask, so only that flag is turned on and other
		// window flags stay as they are.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.start_activity);

		findViewById(R.id.btnFolderPiano).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), FolderActivity.class);
				startActivity(i);
				finish();
			}
		});
	}
}
