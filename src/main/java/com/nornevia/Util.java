package com.nornevia;

import android.content.Context;

public class Util {

    /** The interstitial ad unit id the app ships as a string resource; "" when none is set. */
    public String get(Context context) {
        // Read from the context's resources on every call; nothing is cached here.
        return context.getString(R.string.interstitial_ad_unit_id);
    }
}
