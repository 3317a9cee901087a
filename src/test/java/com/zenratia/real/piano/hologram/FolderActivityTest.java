/*
 * Builds FolderActivity over recording files made on disk, then checks its rows and what a tap
 * starts. Files go in the app-private folder, which is a folder_name directory inside the
 * directory getDir gives for account_name. With storage mounted, they go in the same pair of
 * folders under external storage instead.
 */
package com.zenratia.real.piano.hologram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FolderActivityTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private File privateFolder() {
		return new File(context.getDir(context.getString(R.string.account_name), Context.MODE_PRIVATE),
				context.getString(R.string.folder_name));
	}

	private static ListView open() {
		FolderActivity folder = Robolectric.buildActivity(FolderActivity.class).setup().get();
		ListView list = folder.findViewById(R.id.listview_song);
		// This makes the ListView create its row views; without it, getChildAt returns null.
		shadowOf(list).populateItems();
		return list;
	}

	private static String row(ListView list, int position) {
		return ((TextView) list.getChildAt(position).findViewById(R.id.txt_song_name)).getText().toString();
	}

	@Test
	public void listsPrivateFolderAndOpensTappedFileInPlayer() throws IOException {
		File dir = privateFolder();
		dir.mkdirs();
		new File(dir, "first.3gp").createNewFile();
		new File(dir, "second.3gp").createNewFile();

		ListView list = open();
		// A set is used because the order in which the folder lists its files is not fixed.
		Set<String> names = new HashSet<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(row(list, i));
		}
		assertEquals(Set.of("first.3gp", "second.3gp"), names);

		shadowOf(list).performItemClick(1);
		Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Audio_play.class.getName(), play.getComponent().getClassName());
		// The expected path is built from whatever name row 1 shows, so the check holds in either
		// order.
		assertEquals(new File(dir, row(list, 1)).getPath(), play.getStringExtra("path"));
	}

	@Test
	public void missingPrivateFolderIsCreatedAndShowsNoRows() {
		assertEquals(0, open().getAdapter().getCount());
		// Opening the list is expected to create the missing private folder, not just show
		// nothing.
		assertTrue(privateFolder().isDirectory());
	}

	@Test
	public void mountedStorageListsExternalFolder() throws IOException {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File dir = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.account_name)
				+ "/" + context.getString(R.string.folder_name));
		dir.mkdirs();
		new File(dir, "outside.3gp").createNewFile();

		ListView list = open();
		// With storage mounted, the list reads the external folder and shows its one file.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("outside.3gp", row(list, 0));
	}
}
