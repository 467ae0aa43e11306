package com.brirevo.howtodraw.sonic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.howto.blabla.util.ExtendedViewPager;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ViewPager_Activity extends Activity {

	private int currentPosition = 0;
	ExtendedViewPager mViewPager;
	Button btnback,btnnext;
	TextView tv, txtstep;
	/**
	 * Static, so the activity created last overwrites these for any other live instance.
	 */
	private static int LAST_IMAGE_INDEX;
	private static String[] arrImagesStrings;
	static Dialog d;
	/**
	 * Holds only the page created last, which the pager may build ahead of the visible page.
	 */
	static TouchImage_Activity img;
	int pos;
	String Foldername;
	private App app;

	StringBuilder saveFolder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		app = (App) getApplication();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager);
		LinearLayout ll = (LinearLayout) findViewById(R.id.bannerads);
		app.loadAd(ll);

		// Folder on external storage where saved images go
		saveFolder = new StringBuilder();
		saveFolder.append(Environment.getExternalStorageDirectory().toString())
				.append(File.separator).append(getString(R.string.app_name));
		// Our main view to swipe between pages
		mViewPager = (ExtendedViewPager) findViewById(R.id.view_pager);
		btnback = (Button) findViewById(R.id.prev_image);
		btnnext = (Button) findViewById(R.id.next_image);
		txtstep = (TextView) findViewById(R.id.textView_stepsize);

		// get intent data
		Intent i = getIntent();

		// Selected image id
		pos = i.getIntExtra("position", 0);

		// Name of a subfolder in assets, used both to list the pages and to open each image.
		Foldername = i.getStringExtra("Folder");

		// Get image file names from the asset folder
		arrImagesStrings = listAssetFiles(Foldername);

		// Set our adapter to view pager
		mViewPager.setAdapter(new TouchImageAdapter());

		// Now set the current Item in ViewPager which was
		// selected by user
		mViewPager.setCurrentItem(pos);

		// 10 files give 9, so the label runs 0/9 to 9/9 and the buttons wrap at 9.
		LAST_IMAGE_INDEX = arrImagesStrings.length -1;

		Picasso.with(getApplicationContext()).load(Uri.parse("file:///android_asset/" + Foldername + "/" + mViewPager));

		// On swiping of images, let's update the text number
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				txtstep.setText(String.valueOf(position) + "/" + LAST_IMAGE_INDEX);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		// Show the step text for the page shown first
		txtstep.setText(String.valueOf(mViewPager.getCurrentItem()) + "/" + LAST_IMAGE_INDEX);

		btnback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				currentPosition = mViewPager.getCurrentItem();
				int positionToMoveTo = currentPosition;
				positionToMoveTo--;
				if (positionToMoveTo < 0) {
					// Going back from page 0 wraps to the last page.
					positionToMoveTo = LAST_IMAGE_INDEX;
				}
				mViewPager.setCurrentItem(positionToMoveTo);
			}
		});

		btnback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				currentPosition = mViewPager.getCurrentItem();
				int positionToMoveTo = currentPosition;
				positionToMoveTo--;
				if (positionToMoveTo < 0) {
					positionToMoveTo = LAST_IMAGE_INDEX;
				}
				mViewPager.setCurrentItem(positionToMoveTo);
			}
		});

		btnnext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				currentPosition = mViewPager.getCurrentItem();
				int positionToMoveTo = currentPosition;
				positionToMoveTo++;
				// Tests the position before the increment, so only the last page wraps to 0.
				if (currentPosition == LAST_IMAGE_INDEX) {
					positionToMoveTo = 0;
				}
				mViewPager.setCurrentItem(positionToMoveTo);
			}
		});

		findViewById(R.id.save_image).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(ViewPager_Activity.this, SaveBackground(), Toast.LENGTH_LONG).show();
			}
		});

	}

	/*
	 * To get array of file in String[], or null if there are none
	 */
	private String[] listAssetFiles(String path) {
		// A missing folder and an empty one both list as an empty array, so both return null, as a
		// read failure does.
		String[] list;

		try {
			list = getAssets().list(path);
			if (list.length > 0) {
				// This is a folder
				System.out.println(list.length);
				return list;
			}

		} catch (IOException e) {
		}

		return null;
	}

	/**
	 * Captures the pager as drawn, scales it to the screen's pixel size, writes a PNG to a folder
	 * named after the app on external storage, and returns the full path, or a message if the file
	 * cannot be created.
	 */
	public String SaveBackground() {

		mViewPager.invalidate();
		mViewPager.setDrawingCacheEnabled(true);
		mViewPager.buildDrawingCache();

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		int h = displaymetrics.heightPixels;
		int w = displaymetrics.widthPixels;

		Bitmap bitmap = Bitmap.createScaledBitmap(
				Bitmap.createBitmap(mViewPager.getDrawingCache()), w, h, true);

		mViewPager.setDrawingCacheEnabled(false);
		FileOutputStream fileOutputStream = null;

		File file = new File(saveFolder.toString());
		if (!file.isDirectory()) {
			// mkdir creates only the last folder, so the storage root must already exist.
			file.mkdir();
		}

		// The millisecond timestamp keeps the names of separate saves distinct.
		String fileName = getString(R.string.app_name) + "_"
				+ System.currentTimeMillis() + ".png";
		try {
			fileOutputStream = new FileOutputStream(new File(file, fileName));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return getString(R.string.save_failed);
		}

		// Compress Image
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);

		StringBuilder sb2 = new StringBuilder();
		sb2.append(saveFolder.toString()).append(File.separator).append(fileName);
		// and make sure to close the output stream after use!
		try {
			fileOutputStream.flush();
			fileOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		String strPath = sb2.toString();
		String[] strResult = new String[] { sb2.toString() };

		// Let's make scanner aware of our latest new image on External storage
		MediaScannerConnection.scanFile(this, strResult, null,
				new MediaScannerConnection.OnScanCompletedListener() {

					@Override
					public void onScanCompleted(String path, Uri uri) {
					}

				});

		return strPath;
	}

	/*
	 * Custom PagerAdapter showing the asset images as zoomable pages
	 */
	public class TouchImageAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return arrImagesStrings.length;
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			// TouchImage_Activity is an image view with zoom support
			img = new TouchImage_Activity(container.getContext());
			InputStream istr = null;
			try {
				istr = getAssets().open(
						Foldername + "/" + arrImagesStrings[position]);
			} catch (IOException e) {
				e.printStackTrace();
			}

			// creates drawable from stream created above.
			Drawable dd = Drawable.createFromStream(istr, null);
			try {
				if (istr != null) istr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			img.setImageDrawable(dd);

			container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);

			return img;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Each page object is its own view, so removing it and comparing by identity are
			// enough.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
