/*
 * Builds an ACTION_SEND intent of type image/png carrying an optional subject, the text joined to
 * the link, and a screenshot saved as a PNG in the cache and exposed through FileProvider with
 * read permission granted. share sends it to one platform's package, or to any handler when the
 * platform is null; shareToMoments sends it to one fixed activity in the WEIXIN_PACKAGE app. start
 * launches the intent and shows a failure toast when no app can take it.
 */
package com.obretra.android.notifyshare;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.obretra.androidnsbaqg.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Hands a share (title, text, link, screenshot) to the chosen platform's app through its own
 * share intent; the screenshot goes as a PNG from the cache through the file provider.
 */
class ShareHelper {
    /**
     * getUriForFile needs this to match the authority of the FileProvider declared in the
     * manifest.
     */
    static final String AUTHORITY = "com.obretra.android.fileprovider";
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    private final Activity activity;

    ShareHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The image is turned into a bitmap and saved before any platform check, so a failed write
     * throws IOException before anything starts.
     */
    void share(SHARE_MEDIA platform, String title, String text, String url, UMImage image) throws IOException {
        Intent intent = newIntent(title, text, url, image.asBitmap());
        if (platform != null) {
            intent.setPackage(packageOf(platform));
        }
        start(intent);
    }

    /**
     * Unlike share, this names a component, so only that activity can receive the intent.
     */
    void shareToMoments(Activity activity, String text, String url, Bitmap screenshot) throws IOException {
        Intent intent = newIntent(null, text, url, screenshot);
        intent.setComponent(new ComponentName(WEIXIN_PACKAGE, "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        start(intent);
    }

    /**
     * Any platform other than SINA, QQ and QZONE, WEIXIN included, maps to WEIXIN_PACKAGE.
     */
    private static String packageOf(SHARE_MEDIA platform) {
        switch (platform) {
            case SINA:
                return "com.sina.weibo";
            case QQ:
                return "com.tencent.mobileqq";
            case QZONE:
                return "com.qzone";
            default:
                return WEIXIN_PACKAGE;
        }
    }

    /**
     * The text extra is the link alone when text is null; with text "Try it" and url "u" it is
     * "Try it u".
     */
    private Intent newIntent(String title, String text, String url, Bitmap screenshot) throws IOException {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        if (title != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text == null ? url : text + " " + url);
        intent.putExtra(Intent.EXTRA_STREAM, save(screenshot));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Every share writes the same cache/share/screenshot.png, so each save replaces the previous
     * image.
     */
    private Uri save(Bitmap screenshot) throws IOException {
        File dir = new File(activity.getCacheDir(), "share");
        dir.mkdirs();
        File file = new File(dir, "screenshot.png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Quality 100 is ignored for PNG, which is lossless; the finally block closes the
            // stream even when compress throws.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return FileProvider.getUriForFile(activity, AUTHORITY, file);
    }

    /**
     * ActivityNotFoundException is raised when no installed app can take the intent, for example
     * when the target package is missing; it becomes a short toast.
     */
    private void start(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.failed_share, Toast.LENGTH_SHORT).show();
        }
    }
}
