/*
 * Fills the list with the titles of Model.Items, in their order. A tap turns the row back into an
 * item by id and starts ViewPager_Activity at page 0 with that item's Folder. It calls
 * App.showInterstitial first, but only when App reports online.
 */
package com.brirevo.howtodraw.sonic;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Launcher: lists the drawings' titles; a tap opens that drawing's steps.
 */
public class Main_Activity extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before Model.Items is read below.
		Model.LoadModel();
		ArrayList<String> titles = new ArrayList<>();
		for (CatItem cat : Model.Items) {
			titles.add(cat.Title);
		}
		setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		App app = (App) getApplication();
		if (app.isOnline()) {
			app.showInterstitial();
		}
		// Ids run 1 to 15 in list order.
		CatItem cat = Model.GetbyId(position + 1);
		Intent i = new Intent(this, ViewPager_Activity.class);
		i.putExtra("Folder", cat.Folder);
		i.putExtra("position", 0);
		startActivity(i);
	}
}
