/*
 * Starts the Cordova web app only once phone-state and external-storage permissions are granted,
 * and on each load initializes the NGASDK and lays splash images over the page. On Android M and
 * later, onCreate runs checkAndRequestPermissions, and the permission result either loads the
 * launch URL or shows a dialog that leads to the system settings screen. On return, onResume
 * checks the permissions again. loadUrl starts a chain of splash overlays, counted in
 * displayedSplash, in which each overlay's end callback may add the next.
 */
package com.elbetro.bamboomousestory;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity {
    /**
     * Counts the splash overlays shown by this activity; it is never reset, so with
     * sDisplaySplashCount at 2 only the first loadUrl gets the second image.
     */
    private int displayedSplash = 0;
    private static int sDisplaySplashCount = 2;
    private static final int MY_PERMISSIONS_REQUEST = 1;
    private static boolean hasGetPermission = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enable Cordova apps to be started in the background
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
            moveTaskToBack(true);
        }
        // Before Android M, permissions are granted at install time, so the URL is loaded at once
        // without any runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermissions();
        } else {
            loadUrl(launchUrl);
        }
    }

    private static void initSdk(Activity activity, NGASDK.InitCallback initCallback) {
        final NGASDK ngasdk = NGASDKFactory.getNGASDK();
        final Map<String, Object> sdkParams = new HashMap<>();
        sdkParams.put("appId", "YOUR_APP_ID");
        // BuildConfig.DEBUG is false in this build, so the SDK is initialized with debugMode off.
        sdkParams.put("debugMode", BuildConfig.DEBUG);

        ngasdk.init(activity, sdkParams, initCallback);
    }

    @Override
    public void loadUrl(String url) {
        // The SDK is initialized on every loadUrl call, and its callbacks only log, so a failed
        // init does not stop the page or the splash from loading.
        initSdk(this, new NGASDK.InitCallback() {
            @Override
            public void success() {
                Log.d(TAG, "initSdk success");
            }
            @Override
            public void fail(Throwable t) {
                t.printStackTrace();
            }
        });
        super.loadUrl(url);
        // The splash is added after the page starts loading so it covers the web view while the
        // page loads.
        showSplash(R.mipmap.splash);
    }

    private void showSplash(int drawableId) {
        RelativeLayout viewContainer = new RelativeLayout(this);
        viewContainer.setBackgroundColor(Color.WHITE);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(drawableId);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewContainer.addView(image, imageParams);
        RelativeLayout.LayoutParams fullParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // addContentView lays the white container over the existing content instead of replacing
        // it, so the page keeps loading underneath.
        addContentView(viewContainer, fullParams);
        appendAnimation(viewContainer, 1500);
        // The count is raised right after the animation is set, before its end callback can run,
        // so the check in that callback sees the updated value.
        this.displayedSplash++;
    }

    private void appendAnimation(final View view, long dur) {
        try {
            // Alpha goes from 1.0 to 1.0, so nothing visibly fades; the animation only times how
            // long the overlay stays before its end callback hides it.
            AlphaAnimation animation = new AlphaAnimation(1.0F, 1.0F);
            animation.setDuration(dur);
            view.setAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {
                }

                // Example: the first overlay sets displayedSplash to 1, so after 1500 ms 1 < 2
                // shows splash_sec, which raises it to 2; that overlay's end sees 2 < 2 false and
                // the chain stops.
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                    if (displayedSplash < sDisplaySplashCount) {
                        showSplash(R.mipmap.splash_sec);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // If setting up the animation fails, the overlay is hidden at once so it cannot cover
            // the page, and no follow-up splash is shown.
            view.setVisibility(View.GONE);
        }
    }

    private List<String> mNeedRequestPMSList = new ArrayList<>();
    private boolean hasDoDenied;
    private static final int REQUEST_PERMISSIONS_CODE = 100;

    private void checkAndRequestPermissions() {
        // Cleared first because this runs again from onResume, and leftover entries would cause
        // permissions to be requested twice.
        mNeedRequestPMSList.clear();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // When nothing is missing the system dialog is skipped and the page loads directly.
        if (mNeedRequestPMSList.size() == 0) {
            this.loadUrl(this.launchUrl);
        } else {
            ActivityCompat.requestPermissions(this, mNeedRequestPMSList.toArray(new String[0]), REQUEST_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONS_CODE:
                // grantResults is not read; both permissions are checked again, so any grant from
                // an earlier request also counts.
                if (hasNecessaryPMSGranted()) {
                    this.loadUrl(this.launchUrl);
                } else {
                    showPermissionDialog();
                }
                break;
            default:
                break;
        }
    }

    private boolean hasNecessaryPMSGranted() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    //获取权限确认框
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle("权限申请")
                .setMessage(R.string.message_permission_detail)
                .setCancelable(false)
                .setNegativeButton("取消", (dialog, which) -> {
                    // Declining leaves through the back action, so the page is never loaded
                    // without the permissions.
                    MainActivity.this.onBackPressed();
                })
                .setPositiveButton("去授权", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    startActivity(intent);
                    // Marks that the user was sent to the settings screen, so the next onResume
                    // checks the permissions again.
                    hasDoDenied = true;
                }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(hasDoDenied){
                // The flag is cleared after the check, so later resumes without a settings visit
                // do not ask again.
                checkAndRequestPermissions();
                hasDoDenied = false;
            }
        }
    }
}
