package com.nornevia.simple;

import android.content.Context;

import java.util.List;

/** A row per video, showing its name. */
public class VideoAdapter_TTmmj77f extends CategoryAdapter_AAggftty7765ty66 {

    public VideoAdapter_TTmmj77f(Context context, int layout, List<Item> items) {
        super(context, layout, items);
    }
}
