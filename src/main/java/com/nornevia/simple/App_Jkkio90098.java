/*
 * Application subclass that adds no startup work and exposes a fixed tag string through a static
 * getter.
 */
package com.nornevia.simple;

import android.app.Application;

public class App_Jkkio90098 extends Application {
    private static final String TAG = " Collection";

    public static int GENERAL_TRACKER = 0;

    @Override
    public void onCreate() {
        super.onCreate();

    }
    public static String getTag() {
        return TAG;
    }

}
