/*
 * Robolectric tests that walk the app as a person would. StartApp's launch and start build an
 * activity from its intent, then idle the main looper, which delivers the database reads posted
 * there. The tap helper clicks a list row and returns the activity that click starts. Each test
 * chains these from the launcher through the video list to the player, then checks the rows,
 * intents, player state, ad or logs.
 */
package com.nornevia.simple;

import static com.nornevia.simple.StartApp.launch;
import static com.nornevia.simple.StartApp.rows;
import static com.nornevia.simple.StartApp.start;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.VideoView;

import com.google.android.gms.ads.InterstitialAd;
import com.nornevia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String RABBIT = "https://videos.example.com/rabbit.mp4";
    private static final String ROBOT = "https://videos.example.com/robot.mp4";

    /** Taps the row and returns the one activity it starts. */
    private static Intent tap(Activity screen, int row) {
        ListView list = screen.findViewById(R.id.list);
        // The clicked view is null and the id equals the position, so the screen's click handling
        // must work from the position alone.
        list.performItemClick(null, row, row);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // getNextStartedActivity removes what it returns, so null here means the click started no
        // second activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return started;
    }

    @Test
    public void launcherListsEachCategory() throws Exception {
        assertEquals(asList("Cartoons", "Nature", "Cooking"), rows(launch()));
    }

    @Test
    public void categoryListsJustItsNumericVideos() throws Exception {
        // Row 0 is Cartoons. A video whose category is stored as a string is expected to be left
        // out.
        assertEquals(asList("Rabbit Tales", "Robot Friends"), rows(start(tap(launch(), 0))));
    }

    @Test
    public void listsShowEachRowOnceWhenTheDataChanges() throws Exception {
        CategoryListActivitySimple launcher = (CategoryListActivitySimple) launch();
        VideoListActivity_Huui88765 videos = (VideoListActivity_Huui88765) start(tap(launcher, 0));
        // Adding the activities' own listeners again gives each a second snapshot, and the rows
        // must still appear once.
        launcher.myRef.addValueEventListener(launcher.listener);
        videos.query.addValueEventListener(videos.listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("Cartoons", "Nature", "Cooking"), rows(launcher));
        assertEquals(asList("Rabbit Tales", "Robot Friends"), rows(videos));
    }

    @Test
    public void closedScreensStopListening() throws Exception {
        Intent cartoons = tap(launch(), 0);
        // The row lists are static and shared by all instances, so a listener left on a recreated
        // launcher or a destroyed video list would still write into them when start idles the
        // looper.
        Robolectric.buildActivity(CategoryListActivitySimple.class).create().recreate();
        Robolectric.buildActivity(VideoListActivity_Huui88765.class, cartoons).create().destroy();
        start(cartoons.putExtra("category", 2));
        assertEquals(3, CategoryListActivitySimple.rowList.size());
        // One row is category 2's single video, not the two Cartoons videos of the destroyed
        // screen.
        assertEquals(1, VideoListActivity_Huui88765.rowList.size());
    }

    @Test
    public void videosOpenThePlayerThroughTheAdOnceThenDirectly() throws Exception {
        Activity videos = start(tap(launch(), 0));
        // InterstitialAd.show here calls onAdClosed at once, so the ad's close handler is what
        // starts this player.
        Intent first = tap(videos, 0);
        assertEquals(Assszzaakkkiiu.class.getName(), first.getComponent().getClassName());
        assertEquals(RABBIT, first.getStringExtra("url_video"));
        // show left the ad unloaded, so this second tap opens the player directly.
        assertEquals(ROBOT, tap(videos, 1).getStringExtra("url_video"));
    }

    @Test
    public void playerPlaysTheVideoOncePrepared() throws Exception {
        Activity player = start(tap(start(tap(launch(), 0)), 1));
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.surface_view));
        assertEquals(ROBOT, video.getVideoPath());
        // Robolectric never prepares media, so the listener is called by hand with a null player.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void failedReadIsLoggedAndDismissesTheDialog() throws Exception {
        System.setProperty("database.file", "missing.json");
        try {
            // This intent is built by hand, since with the read failing the launcher has no row to
            // tap.
            start(new Intent(RuntimeEnvironment.getApplication(), VideoListActivity_Huui88765.class).putExtra("category", 1));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            launch();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // The throwable is DatabaseError.toException, whose message names the file that could
            // not be read.
            long failures = ShadowLog.getLogsForTag("error").stream()
                    .filter(log -> log.msg.equals("Failed to read value.") && log.throwable.getMessage().contains("missing.json")).count();
            assertEquals(2, failures);
        } finally {
            // Later tests read the default file again.
            System.clearProperty("database.file");
        }
    }

    @Test
    public void displayInterstitialShowsTheLoadedAd() throws Exception {
        Activity launcher = launch();
        VideoListActivity_Huui88765 videos = (VideoListActivity_Huui88765) start(tap(launcher, 0));
        // Even without a tap, showing the ad and closing it at once starts the player with the
        // first video's url.
        videos.displayInterstitial();
        assertEquals(RABBIT, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url_video"));
        ((CategoryListActivitySimple) launcher).displayInterstitial();
        // The field is read by name through reflection, and show left it unloaded.
        assertFalse(ReflectionHelpers.<InterstitialAd>getField(launcher, "interstitial").isLoaded());
    }
}
