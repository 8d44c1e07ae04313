package com.nornevia.simple;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nornevia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does, the application and the launcher activity from the manifest,
 * and prints the rows the launcher lists: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        for (String row : rows(launch())) {
            System.out.println(row);
        }
    }

    /** The launcher activity, once the database has answered. */
    static Activity launch() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // Uses the manifest's launcher activity; if there is none, the intent is null and start
        // throws.
        return start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app));
    }

    /** The activity that the intent names, started as Android starts it, once the main thread is idle. */
    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible, as a real launch
        // does.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Delivers the database reads posted on the main looper, so the lists are filled on
        // return.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The text of each row that the screen's list shows. */
    static List<String> rows(Activity activity) {
        ListView list = activity.findViewById(R.id.list);
        List<String> rows = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        // A screen with no adapter yet gives an empty list instead of failing.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Assumes each row is a TextView, as CategoryAdapter makes.
            rows.add(((TextView) adapter.getView(i, null, list)).getText().toString());
        }
        return rows;
    }
}
