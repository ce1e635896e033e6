/*
 * Drives MainActivity through a real-looking cold start under Robolectric, then inspects the
 * result by walking the direct children of android.R.id.content. start grants permissions, builds
 * and sets up the activity, advances the main looper, and only then reads the screen through
 * loadedUrl and splashes. Both helpers are static and package-visible, so MainActivityTest reuses
 * them for its assertions.
 */
package com.elbetro.bamboomousestory;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command's host (mvn test -Dtest=Launcher): grants the two permissions as a user who
 * accepts them, starts MainActivity as Android's launcher would, lets the splash run out and prints
 * the app's log and what the screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        // Set before the activity is built so that the app's android.util.Log output from startup
        // is printed too.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // Granted before setup because MainActivity checks permissions while it starts; without
        // them it asks for them and loads no page, as MainActivityTest shows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, MainActivity.class);
        // setup() takes the activity through create, start, postCreate, resume and visible in one
        // call.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Five seconds is past both splashes, which MainActivityTest sees hidden after about 3.1
        // s, so the printed state is the settled one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        System.out.println("web view: " + loadedUrl(activity));
        for (String splash : splashes(activity)) {
            System.out.println("splash image: " + splash);
        }
    }

    /** The URL that Cordova's web view loaded, or null when it has none. */
    static String loadedUrl(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only direct children are searched and the first WebView found wins.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof WebView) {
                return shadowOf((WebView) content.getChildAt(i)).getLastLoadedUrl();
            }
        }
        return null;
    }

    /** Each splash laid over the web view, by resource name, and whether it is still visible. */
    static List<String> splashes(Activity activity) {
        List<String> found = new ArrayList<>();
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (!(child instanceof WebView)) {
                // Every non-WebView child is taken to be a container whose first child is the
                // splash ImageView; any other layout throws ClassCastException here.
                ImageView image = (ImageView) ((ViewGroup) child).getChildAt(0);
                // The drawable's source resource id gives the entry name, so a child built from
                // R.drawable.splash and still shown yields "splash visible".
                int id = shadowOf(image.getDrawable()).getCreatedFromResId();
                found.add(activity.getResources().getResourceEntryName(id)
                        + (child.getVisibility() == View.VISIBLE ? " visible" : " hidden"));
            }
        }
        return found;
    }
}
