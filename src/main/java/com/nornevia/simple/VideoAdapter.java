package com.nornevia.simple;

import android.content.Context;

import java.util.List;

/** A row per video, showing its name. */
public class VideoAdapter extends CategoryAdapter {

    /**
     * Rows look exactly like CategoryAdapter's: the item's name in a TextView.
     */
    public VideoAdapter(Context context, int layout, List<Item> items) {
        super(context, layout, items);
    }
}
