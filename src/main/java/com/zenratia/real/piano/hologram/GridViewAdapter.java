/*
 * Shows each string of the given list as the text of one row, and reuses recycled rows through a
 * ViewHolder kept in the view's tag. The constructor stores a reference to the caller's list.
 */
package com.zenratia.real.piano.hologram;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class GridViewAdapter extends BaseAdapter {

	Context mContext;
	LayoutInflater mInflater;
	ArrayList<String> mTitle = new ArrayList<String>();
	
	public GridViewAdapter(Context c,ArrayList<String> arr) {
		mContext = c;
		this.mTitle = arr;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}

	@Override
	public int getCount() {
		return mTitle.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the position, boxed as an Integer, and not the title. Callers that need the name
		// must read the list themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		// Inflates a row and looks up its text view only when no recycled view is given. A reused
		// view already carries its holder in the tag.
		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.grid_view_row, null);

			vh = new ViewHolder();
			vh.txt_songname = convertView.findViewById(R.id.txt_song_name);
			convertView.setTag(vh);

		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		vh.txt_songname.setText(mTitle.get(position));

		return convertView;
	}

	static class ViewHolder {
		/**
		 * Only txt_songname is set in getView. btn, iv and tvido stay null.
		 */
		Button btn;
		ImageView iv;
		TextView txt_songname;
		TextView tvido;
	}

}
