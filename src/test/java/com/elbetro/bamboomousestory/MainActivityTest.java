/*
 * Tests MainActivity's startup paths: the permission check and request, the refusal dialog with
 * its settings and cancel buttons, splash timing, background start and a foreign request code.
 * start grants permissions on the shared Application and then sets the activity up. answer plays
 * Android's permission screen by granting, reading the started request intent and returning its
 * result. idle advances the clock frame by frame. Assertions read the screen through Launcher's
 * loadedUrl and splashes.
 */
package com.elbetro.bamboomousestory;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String LAUNCH_PAGE = "file:///android_asset/www/index.html";
    /**
     * The order matters, since firstStartRequestsOnlyMissingPermissionsAndLoadsNothing compares
     * the requested array against this one element by element.
     */
    private static final String[] BOTH = {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE};

    /**
     * start and answer both grant on this same Application, which is where the activity's
     * checkSelfPermission looks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Grants only add to earlier ones, so calling start with none leaves earlier grants in place;
     * the grant must come before setup, where the check runs.
     */
    private ActivityController<MainActivity> start(Intent intent, String... granted) {
        shadowOf(app).grantPermissions(granted);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private ActivityController<MainActivity> start(String... granted) {
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), granted);
    }

    /** Moves the clock on frame by frame, as a screen draws them. */
    private static void idle(long millis) {
        Duration frame = ShadowChoreographer.getFrameDelay();
        // The step count is rounded up to whole frames: if a frame were 15 ms, idle(200) would run
        // 14 steps and move the clock 210 ms.
        for (long passed = 0; passed < millis; passed += frame.toMillis()) {
            shadowOf(Looper.getMainLooper()).idleFor(frame);
        }
    }

    private static PermissionsRequest lastRequest(MainActivity activity) {
        return shadowOf(activity).getLastRequestedPermission();
    }

    /** Answers the app's pending request through Android's permission screen. */
    private void answer(MainActivity activity, String... granted) {
        shadowOf(app).grantPermissions(granted);
        // The app's permission request shows up as a started activity with
        // ACTION_REQUEST_PERMISSIONS; reading it here also removes it from the queue.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            // Each result is read back after granting, so answering a two-name request with only
            // READ_PHONE_STATE gives {PERMISSION_GRANTED, PERMISSION_DENIED}.
            results[i] = activity.checkSelfPermission(names[i]);
        }
        // The result is returned as an activity result, the path a real permission screen takes
        // back to onRequestPermissionsResult.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        // Runs whatever the result handler posted, such as showing the dialog, before the caller
        // looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Refuses the first request, so that the permission dialog shows. */
    private AlertDialog refuse(MainActivity activity) {
        // Granting nothing makes every result PERMISSION_DENIED.
        answer(activity);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void startWithPermissionsLoadsLaunchPageAndInitsAdSdk() {
        MainActivity activity = start(BOTH).get();

        assertEquals(LAUNCH_PAGE, Launcher.loadedUrl(activity));
        // This log line relies on the NGASDK stub, whose init calls success at once.
        assertTrue(ShadowLog.getLogsForTag("CordovaActivity").stream()
                .anyMatch(log -> log.msg.equals("initSdk success")));
    }

    @Test
    public void splashShowsTwoImagesEachForOneAndAHalfSeconds() {
        // Frames run only as the clock moves on, so the splash is seen while it shows.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = start(BOTH).get();
        // The checks bracket each switch: the first image is visible at 1.4 s; by 1.6 s it is
        // hidden and the second is shown; at 2.9 s the second is still shown; by 3.1 s it is
        // hidden. That is about 1.5 s each.
        idle(1400);
        assertEquals(List.of("splash visible"), Launcher.splashes(activity));

        idle(200);
        assertEquals(List.of("splash hidden", "splash_sec visible"), Launcher.splashes(activity));

        idle(1300);
        assertEquals(List.of("splash hidden", "splash_sec visible"), Launcher.splashes(activity));

        idle(200);
        assertEquals(List.of("splash hidden", "splash_sec hidden"), Launcher.splashes(activity));

        // A further 3 s checks that neither image comes back.
        idle(3000);
        assertEquals(List.of("splash hidden", "splash_sec hidden"), Launcher.splashes(activity));
    }

    @Test
    public void firstStartRequestsOnlyMissingPermissionsAndLoadsNothing() {
        MainActivity activity = start().get();
        assertArrayEquals(BOTH, lastRequest(activity).requestedPermissions);
        assertNull(Launcher.loadedUrl(activity));

        // READ_PHONE_STATE is granted here on top of none, so only the storage permission is still
        // missing and requested.
        MainActivity storageMissing = start(READ_PHONE_STATE).get();
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE}, lastRequest(storageMissing).requestedPermissions);
        assertNull(Launcher.loadedUrl(storageMissing));
    }

    @Test
    public void bothGrantedLoadsThePage() {
        MainActivity activity = start().get();

        answer(activity, BOTH);

        assertEquals(LAUNCH_PAGE, Launcher.loadedUrl(activity));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void eitherRefusedShowsTheDialogThatCannotBeCancelled() {
        MainActivity activity = start().get();

        // Storage is left refused, so one denial is enough for the dialog.
        answer(activity, READ_PHONE_STATE);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The title is compared as a literal, while the message is compared against the app's own
        // string resource.
        assertEquals("权限申请", shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.message_permission_detail), shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(Launcher.loadedUrl(activity));
    }

    @Test
    public void settingsButtonOpensAppSettingsAndResumeLoadsThePageOnce() {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();

        refuse(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the click's work run, so the settings intent is started before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI is "package:" followed by the app's package name.
        assertEquals("package:com.elbetro.bamboomousestory", settings.getDataString());

        shadowOf(app).grantPermissions(BOTH);
        // The activity returns from settings through restart and resume. The settings intent was
        // already taken at the earlier read, so a null next started activity means no new
        // permission request.
        controller.pause().stop().restart().start().resume();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(LAUNCH_PAGE, Launcher.loadedUrl(activity));

        // A second resume without moving the clock still lists one splash, which is how this test
        // sees the page was loaded only once.
        controller.pause().resume();
        assertEquals(List.of("splash visible"), Launcher.splashes(activity));
    }

    @Test
    public void cancelButtonGoesBackWithoutSettingsOrPage() {
        MainActivity activity = start().get();

        refuse(activity).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Cancelling finishes the activity rather than leaving it open with no page.
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(Launcher.loadedUrl(activity));
    }

    @Test
    public void startInBackgroundMovesTaskBackAndStillLoads() {
        // Without the launcher category, and with cdvStartInBackground set, the activity should
        // send its task back yet still load.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("cdvStartInBackground", true);
        MainActivity activity = start(intent, BOTH).get();

        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertEquals(LAUNCH_PAGE, Launcher.loadedUrl(activity));
    }

    @Test
    public void resultForAnotherRequestCodeDoesNothing() {
        MainActivity activity = start().get();
        shadowOf(app).grantPermissions(BOTH);

        // new int[2] is all zeros, which is PERMISSION_GRANTED, so only the unmatched request code
        // can keep the page from loading here.
        activity.onRequestPermissionsResult(1, BOTH, new int[2]);

        assertNull(Launcher.loadedUrl(activity));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
