/*
 * Activity that lists video categories from the Firebase node "category_simple" and opens
 * VideoListActivity_Huui88765 for the tapped one. onCreate loads a banner and an interstitial ad,
 * shows a progress dialog and attaches a value listener. Each onDataChange rebuilds the Item list
 * and a parallel static rowList of category numbers, then sets a fresh CategoryAdapter on the
 * list. onItemClick uses the tapped position to read the category from rowList, and onDestroy
 * detaches the listener so no callbacks arrive after the activity is gone.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.nornevia.R;
import com.nornevia.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryListActivitySimple extends Activity implements
		AdapterView.OnItemClickListener {
	// Retrieve the LogCat const
    private static final String LOG_TAG = "Interstitial";
	ListView listView;
	List<Item> items;
	public static String table = "Video";
	public static String name = "Title";
	public static String url = "URL";
	/**
	 * Static, so it is shared by every instance of this activity; each entry maps the key
	 * "category" to that row's category number, at the same index as the row in items.
	 */
	public static ArrayList<HashMap<String, Integer>> rowList = new ArrayList<HashMap<String, Integer>>();
	String type = "";
	String image = "";
	int Artist_Id = 0;
	FirebaseDatabase database;
	DatabaseReference myRef;
	/**
	 * Kept so onDestroy can remove exactly the listener that was registered.
	 */
	ValueEventListener listener;
    private Dialog progressDialog;
	// Define the interstitial ad
	private InterstitialAd interstitial;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_listview);

		String adUnitId = new Util().get(this.getApplicationContext());

		AdView adView = this.findViewById(R.id.adView);

		// One request object is built and reused for both the banner and the interstitial load.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

		adView.loadAd(adRequest);

		// Prepare the Interstitial Ad
		interstitial = new InterstitialAd(CategoryListActivitySimple.this);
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
				if (interstitial.isLoaded()) {

				}
			}

			public void onAdFailedToLoad(int errorCode) {
			}
		});



        // This local dialog shadows the progressDialog field; the listener callbacks dismiss this
        // local one, and the field stays unset.
        final ProgressDialog progressDialog = ProgressDialog.show(CategoryListActivitySimple.this, "Loading...", "Please wait loading...");

        // Listens on the category_simple child of the database root; every direct child is read as
        // one Item.
        myRef = FirebaseDatabase.getInstance().getReference().child("category_simple");

		items = new ArrayList<Item>();
		// Both lists are cleared before the listener is added so that positions in rowList match
		// rows in the adapter.
		rowList.clear();
        items.clear();

        // Read from the database
        myRef.addValueEventListener(listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                items.clear();
                rowList.clear();
                // Children are visited in the order Firebase returns them, and items and rowList
                // each get one entry per child, so a list position indexes both; for example three
                // children give both lists size three, and row 1 maps to rowList.get(1).
                for(DataSnapshot postSnapshot: dataSnapshot.getChildren()) {
                    Log.e("123", "Value is: " + postSnapshot.toString());
                    Item item = postSnapshot.getValue(Item.class);
                    Log.e("error", "Value is: " + item);
                    items.add(item);

                    HashMap<String, Integer> map = new HashMap<String, Integer>();
                    // The stored value is an Integer, which is what the next screen filters its
                    // query on.
                    map.put("category", item.getCategory());


                    rowList.add(map);
                }
                // The dialog is dismissed on every data change, not only the first, and a new
                // adapter over items replaces the old one each time so the list shows the latest
                // snapshot.
                progressDialog.dismiss();
                listView = findViewById(R.id.list);
                CategoryAdapter adapter = new CategoryAdapter(getApplicationContext(),
                        R.layout.row_simple, items);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(CategoryListActivitySimple.this);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.w("error", "Failed to read value.", error.toException());
                // On a cancelled read the dialog is still dismissed so the screen is not left
                // blocked; the list is left without an adapter.
                progressDialog.dismiss();
            }
        });

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without this, the listener would keep firing and touching this activity's views after it
		// is destroyed.
		myRef.removeEventListener(listener);
	}

	/**
	 * Shows the interstitial only if it has finished loading; otherwise does nothing.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The category is read back in VideoListActivity_Huui88765 with getInt under the same key.
		Intent i = new Intent(getApplicationContext(), VideoListActivity_Huui88765.class);
		// Position indexes rowList, which was filled in the same order as the adapter's list.
		i.putExtra("category", rowList.get(position).get("category"));
		startActivity(i);

	}
}
