/*
 * Activity that lists the videos of one category and opens Assszzaakkkiiu to play the tapped one.
 * It queries the Firebase "subcategory" node for children whose category field equals the int
 * extra "category", rebuilding an Item list and a parallel static rowList of title and URL maps on
 * each update. A tap records the position in itemPosition and then either shows a loaded
 * interstitial, whose onAdClosed callback later starts playback for that position, or starts
 * playback at once. onDestroy removes the query listener.
 */
package com.nornevia.simple;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.nornevia.R;
import com.nornevia.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoListActivity_Huui88765 extends Activity implements
		AdapterView.OnItemClickListener {
	// Retrieve the LogCat const
    private static final String LOG_TAG = "Interstitial";
	ListView listView;
	List<Item> items;
	public static String table = "Video";
	public static String name = "Title";
	public static String url = "URL";
	/**
	 * Static list shared across instances; entry i holds the "songTitle" and "url" of the row at
	 * adapter position i.
	 */
	public static ArrayList<HashMap<String, String>> rowList = new ArrayList<HashMap<String, String>>();
	String type = "";
	String image = "";
	int Artist_Id = 0;
	FirebaseDatabase database;
	DatabaseReference myRef;
	Query query;
	ValueEventListener listener;
    private Dialog progressDialog;
	// Define the interstitial ad
	private InterstitialAd interstitial;
	/**
	 * Written by onItemClick before the interstitial is shown and read when the ad closes, so the
	 * video opened after the ad is the one that was tapped.
	 */
	private int itemPosition;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_listview5);

		// Requires the int extra put by CategoryListActivitySimple; a missing key gives getInt's
		// default of 0.
		int value = getIntent().getExtras().getInt("category");

		String adUnitId = new Util().get(this.getApplicationContext());

		AdView adView = this.findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

		adView.loadAd(adRequest);

		// Prepare the Interstitial Ad
		interstitial = new InterstitialAd(VideoListActivity_Huui88765.this);
		// Insert the Ad Unit ID
		if (adUnitId.contentEquals("")) {
			interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			Log.e("pop", "pop");
		}

		if (!adUnitId.contentEquals("")) {
			interstitial.setAdUnitId(adUnitId);
			Log.e("pop", "pop");
		}

		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				Intent i = new Intent(getApplicationContext(),
						Assszzaakkkiiu.class);
				i.putExtra("url_video",
						rowList.get(itemPosition).get("url"));
				startActivity(i);

			}

			public void onAdFailedToLoad(int errorCode) {
			}
		});



		// The empty-state text is hidden up front, and no code here makes it visible again.
		TextView tv = this.findViewById(R.id.empty);
		tv.setVisibility(View.INVISIBLE);
        // Unlike the category screen, this dialog is stored in the field and dismissed by the
        // listener callbacks.
        progressDialog = ProgressDialog.show(VideoListActivity_Huui88765.this,
                "", "Loading List", true);

        database = FirebaseDatabase.getInstance();
        myRef = database.getReference("subcategory");

        // Matches children whose category child holds this number; for example value 3 selects
        // only videos stored with category 3, ordered by that child.
        query = myRef.orderByChild("category").equalTo(value);

		items = new ArrayList<Item>();
		// items is new and rowList is cleared, so both start empty and their indexes stay
		// aligned as the loop appends.
		rowList.clear();


        query.addValueEventListener(listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                items.clear();
                rowList.clear();
                // One items entry and one rowList map are appended per matching child, keeping the
                // two lists index-aligned with the adapter rows.
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Log.d("123", "Value is: " + postSnapshot.toString());
                    Item item = postSnapshot.getValue(Item.class);
                    Log.d("error", "Value is: " + item);
                    items.add(item);


                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("songTitle", item.getName());
                    map.put("url", item.getUrl());
                    rowList.add(map);

                }
                progressDialog.dismiss();
                listView = findViewById(R.id.list);
                // A new adapter is built over the refreshed items on each update and replaces the
                // previous one.
                VideoAdapter adapter = new VideoAdapter(getApplicationContext(),
                        R.layout.row_simple, items);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(VideoListActivity_Huui88765.this);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.w("error", "Failed to read value.", error.toException());
                // On a cancelled read the dialog is dismissed so the screen is not left blocked,
                // and no adapter is set.
                progressDialog.dismiss();
            }
        });
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches from the same query object the listener was added to, so no further updates
		// reach this destroyed activity.
		query.removeEventListener(listener);
	}

	/**
	 * Shows the interstitial only once it has loaded; onItemClick repeats this check inline rather
	 * than calling this method.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		itemPosition = position;

		// When no ad is ready the player opens directly; when one is shown, opening is left to
		// onAdClosed. For example, tapping row 2 with an ad loaded stores 2, shows the ad, and the
		// video at rowList.get(2) starts after it is closed.
		if (interstitial.isLoaded()) {
			interstitial.show();
		} else {
			Intent i = new Intent(getApplicationContext(),
					Assszzaakkkiiu.class);
			i.putExtra("url_video", rowList.get(itemPosition).get("url"));
			startActivity(i);
		}

	}
}
