/*
 * Prepares every test. It resets the statics, starts a fresh LinkServer on a port the OS picks,
 * stores both server URLs in the prefs AppSettings reads, and makes AsyncTasks run on the calling
 * thread. The helpers drive the paused main looper by hand, so posted callbacks such as the ad
 * stubs' loads run only when a test idles.
 */
package com.games.collectionboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.LinkServer;

/**
 * What the tests share: the statics reset, the link server stand-in on a free port with the app's
 * URLs pointed at it, and the link tasks run at once.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppFixture {

    LinkServer server;

    @Before
    public void resetAndStartServer() throws IOException {
        // Statics persist from test to test in one JVM, so each test starts from zero counts and
        // no registered fragment.
        DebugLog.rewardedPoints = 0;
        DebugLog.submittedCount = 0;
        DebugLog.interstitialLoads = 0;
        DebugLog.rewardedLoads = 0;
        MainActivity.likeFragment = null;
        server = startServer(1);
        // Runs each AsyncTask body on the calling thread, so a click's link task has finished once
        // click has idled the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    LinkServer startServer(int leastVersion) throws IOException {
        // Port 0 lets the OS choose a free port, which port() reports back.
        LinkServer started = new LinkServer("127.0.0.1", 0, leastVersion);
        started.start();
        prefs().edit().putString("urlSendFbLink", "http://127.0.0.1:" + started.port() + "/send_link")
                .putString("urlUpdate", "http://127.0.0.1:" + started.port() + "/update").apply();
        return started;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(AppSettings.PREFS, Context.MODE_PRIVATE);
    }

    /** Starts a screen as Android would and lets its fragment and ads come up. */
    static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Four seconds of looper time lets the fragment's creation and the posted ad loads run.
        idle(Duration.ofSeconds(4));
        return activity;
    }

    static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(Duration.ZERO);
    }
}
