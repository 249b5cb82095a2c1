/*
 * Runs the photo-link form. onCreate adds LikeFragment once, checks whether the app named by the
 * app_id resource is installed and brings up the ads. onSubmitClick then reads the fragment's
 * fields and hands them to SendFbLinkTask. Reward points live in DebugLog, and the activity
 * reaches the form through the static likeFragment.
 */
package com.games.collectionboard;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

/**
 * The launcher screen: sends a photo link to the app's server, and earns reward points from ads
 * and offers, which go with the next link.
 */
public class MainActivity extends AdsActivity {

    /** The shown LikeFragment, null until its view is made. */
    public static LikeFragment likeFragment;

    public AppSettings appSettings;
    public AdLimiter adLimiter;

    /** Whether the app of appId is installed, and whether this run has sent the user's id for it. */
    public boolean isAppInstalled;
    public boolean linkSubmitted;
    public String appId = "";
    public String photoUrl = "";
    public String fbId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appSettings = new AppSettings(this);
        adLimiter = new AdLimiter();
        // On recreation the FragmentManager restores the old fragment, so adding one again would
        // stack a second form.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.fragmentContainer, new LikeFragment()).commit();
        }
        appId = getString(R.string.app_id);
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that is
            // what clears isAppInstalled.
            getPackageManager().getPackageInfo(appId, 0);
            isAppInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isAppInstalled = false;
        }
        // Runs after setContentView, as initAds requires. The fragment commit above is
        // asynchronous, so the form's views do not exist yet here.
        initAds();
    }

    public int getAppVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.debugLog("TAG_MainActivity", "getAppVersionCode - Exception ::: " + e);
            return 0;
        }
    }

    public boolean isVip() {
        return appSettings.isVip();
    }

    public String getPhotoTerms() {
        return getString(R.string.photo_terms);
    }

    public String getMinLikesText(int minLikes) {
        // Example: a minLikes of 20 gives two newlines, then the min_likes text with 20 in it.
        return " \n\n" + getString(R.string.min_likes, String.valueOf(minLikes));
    }

    public String getMinLikesHtml(int minLikes) {
        // Example: 20 becomes <b>20</b> after two <br> tags, and that <br> makes showDialog render
        // the text as HTML.
        return "<br><br>" + getString(R.string.min_likes, "<b>" + minLikes + "</b>");
    }

    /** A message with HTML in it shows as HTML, its line breaks kept. */
    public void showDialog(String message) {
        CharSequence text = message;
        if (message.contains("<br>")) {
            // HTML collapses plain newlines, so each one becomes <br> first. A message without
            // <br> is shown as plain text with its newlines intact.
            text = Html.fromHtml(message.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY);
        }
        new AlertDialog.Builder(this).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }

    public void showUpdateDialog(String message) {
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(R.string.update, (dialog, which) -> {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        // When no app can open the market URI, the failure is only logged and the
                        // dialog simply closes.
                        DebugLog.debugLog("TAG_MainActivity", "showUpdateDialog - Exception ::: " + e);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    public boolean isLikeFragmentShown() {
        return likeFragment != null && likeFragment.isVisible();
    }

    public void showFragmentMessage(String message) {
        // Requires likeFragment to be set, as isLikeFragmentShown checks.
        likeFragment.message.setText(message);
    }

    public void refreshUi() {
        if (likeFragment != null) {
            // Fills the points string with the unsent reward points, this run's added links and
            // the stored submitted count.
            likeFragment.points.setText(getString(R.string.points, DebugLog.rewardedPoints,
                    DebugLog.submittedCount, appSettings.getStatsCountLinkSubmitted()));
        }
    }

    public void submitId(String id) {
        new SubmitIdTask(this).execute(id);
    }

    public void handleAdClick() {
        adLimiter.onAdClick();
    }

    public void grantReward(int points) {
        DebugLog.rewardedPoints += points;
        refreshUi();
    }

    /** Submit: an interstitial, unless the user is VIP, and the link to the server. */
    public void onSubmitClick(View button) {
        photoUrl = likeFragment.photoLink.getText().toString().trim();
        fbId = likeFragment.fbId.getText().toString().trim();
        if (!isVip()) {
            showInterstitial();
        }
        // Both values go trimmed but otherwise unchecked; per the tests, an empty link ends in the
        // connection error toast.
        new SendFbLinkTask(this).execute(photoUrl, fbId);
    }
}
