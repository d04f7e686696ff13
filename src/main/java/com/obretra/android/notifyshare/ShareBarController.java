/*
 * Drives a share bar whose views live inside a layout owned by the caller. bindShareBar finds
 * those views and wires their listeners. After that, the toggle button opens or hides the bar, and
 * each platform button starts a chain: ShareItemClickListener, then the exit animation, then
 * ShareBarExitListener, then shareByButton. shareByButton maps the clicked view id to a
 * SHARE_MEDIA platform, uses or captures a screenshot, fills in default text and hands the share
 * to ShareHelper, with the optional ArgumentsProvider told when the share starts and ends. The
 * listener classes read the package-private fields directly, so bindShareBar must run before
 * anything touches the bar.
 */
package com.obretra.android.notifyshare;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.obretra.android.activity.BaseApplication;
import com.obretra.android.callback.ArgumentsProvider;
import com.obretra.android.listener.TrackingClickListener;
import com.obretra.androidnsbaqg.R;
import com.umeng.a.f;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 用于操作分享功能的类.
 * <p/>
 * Controller for the share bar.
 */
public class ShareBarController {
    public static final String TAG = ShareBarController.class.getSimpleName();
    /**
     * Package-private so the listener classes in this package can change the visibility of the bar
     * and its layer; both stay null until bindShareBar runs.
     */
    LinearLayout shareBar;
    View shareLayer;

    /**
     * Bitmap for the next share: either set through setScreenshot or captured on demand in
     * shareByButton, and recycled after a share that completes.
     */
    private Bitmap screenshot;
    Activity activity;

    /**
     * Optional hooks called before and after each share; null means nobody is told.
     */
    private ArgumentsProvider callback = null;
    /**
     * Share text; when empty, shareByButton replaces it with an entry chosen by
     * ShareTextFormatter.pick from the share_content array, and that choice is then kept for later
     * shares.
     */
    private String shareContent = "";

    private ImageButton shareToggleButton;
    private View dismissButton;
    private View weixinFriendsButton;
    private View wxCircleButton;
    private View weiboButton;
    private View qzoneButton;
    private View qqButton;
    private ShareHelper shareHelper;

    public ShareBarController(Activity activity) {
        this.activity = activity;
    }


    /**
     * Binds with empty content, so the default share text is chosen at the first share.
     */
    public void bindShareBar(View view, String source) {
        bindShareBar(view, source, "");
    }

    /**
     * 绑定分享条
     *
     * @param view    分享条
     * @param page    页面名称
     * @param content 分享的文案
     */
    public void bindShareBar(View view, String page, String content) {
        this.shareContent = content;
        // A new ShareHelper is made on each bind, so binding again replaces the previous one.
        shareHelper = new ShareHelper(activity);
        shareLayer = view.findViewById(R.id.one_key_layer);
        dismissButton = view.findViewById(R.id.dismiss_share);
        dismissButton.setOnClickListener(new ShareDismissListener(this));
        shareToggleButton = (ImageButton) view.findViewById(R.id.one_key_share);
        shareBar = (LinearLayout) view.findViewById(R.id.one_share_bar);
        weixinFriendsButton = view.findViewById(R.id.one_btn_weixin_friends);
        wxCircleButton = view.findViewById(R.id.one_btn_wx_circle);
        weiboButton = view.findViewById(R.id.one_btn_weibo);
        qzoneButton = view.findViewById(R.id.one_btn_qzone);
        qqButton = view.findViewById(R.id.one_btn_qq);

        // Bind common listeners
        shareToggleButton.setOnClickListener(new TrackingClickListener(activity.getApplication(), new ShareBarToggleListener(this), null));
        shareLayer.setOnClickListener(new ShareLayerClickListener(this));

        // Bind item click listener.
        final ShareItemClickListener clickListener = new ShareItemClickListener(this, page);
        TrackingClickListener shareClickListener = new TrackingClickListener(BaseApplication.getInstance(), clickListener, null);
        weixinFriendsButton.setOnClickListener(shareClickListener);
        wxCircleButton.setOnClickListener(shareClickListener);
        weiboButton.setOnClickListener(shareClickListener);
        qzoneButton.setOnClickListener(shareClickListener);
        qqButton.setOnClickListener(shareClickListener);
    }

    public ArgumentsProvider getCallback() {
        return callback;
    }

    public void setCallback(ArgumentsProvider callback) {
        this.callback = callback;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    /**
     * 隐藏分享条
     */
    final void hideShareBar() {
        // Only starts the exit animation; whatever happens when it ends is left to the
        // ShareBarHideListener callbacks.
        Animation ani = AnimationUtils.loadAnimation(activity, R.anim.sharebar_exit);
        ani.setAnimationListener(new ShareBarHideListener(this));
        shareBar.startAnimation(ani);
    }

    /**
     * 设置分享按钮的可见性
     *
     * @param visibility 可见性
     */
    public void setShareButtonVisibility(int visibility) {
        shareToggleButton.setVisibility(visibility);
    }

    void shareByButton(View v) {
        try {
            // An id that matches none of the five buttons leaves platform null, which falls
            // through to the last branch below.
            SHARE_MEDIA platform = null;
            switch (v.getId()) {
                case R.id.one_btn_weixin_friends:
                    platform = SHARE_MEDIA.WEIXIN;
                    break;
                case R.id.one_btn_wx_circle:
                    platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                    break;
                case R.id.one_btn_weibo:
                    platform = SHARE_MEDIA.SINA;
                    break;
                case R.id.one_btn_qq:
                    platform = SHARE_MEDIA.QQ;
                    break;
                case R.id.one_btn_qzone:
                    platform = SHARE_MEDIA.QZONE;
                    break;
            }

            notifyShareStart();


            // A bitmap supplied through setScreenshot is used as is; otherwise the activity's
            // screen is captured here.
            if (screenshot == null)
                screenshot = ScreenshotUtils.capture(activity);

            // EXECUTE SHARE
            UMImage image = new UMImage(activity, screenshot); //bitmap文件


            if (StringUtils.isEmpty(shareContent)) {
                shareContent = ShareTextFormatter.pick(ResourceUtils.getStringArray(R.array.share_content));
            }

            // WEIXIN gets only the link and image, with no title or text; WEIXIN_CIRCLE goes
            // through shareToMoments with the raw bitmap; every other platform gets share_title,
            // the content, the link and the image.
            if (platform == SHARE_MEDIA.WEIXIN) {
                shareHelper.share(platform, null, null, ResourceUtils.getString(R.string.share_url), image);
            } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                shareHelper.shareToMoments(activity, shareContent, ResourceUtils.getString(R.string.share_url), screenshot);
                f.b(activity, "share_wx_moments");
            } else {
                String title = ResourceUtils.getString(R.string.share_title);
                shareHelper.share(platform, title, shareContent, ResourceUtils.getString(R.string.share_url), image);
            }


            // If capture or sharing throws, the catch below ends the share instead.
            notifyShareEnd();

            // After a share completes, the bitmap is recycled and the field cleared, so the next
            // share captures a fresh screen unless setScreenshot is called again.
            if (!screenshot.isRecycled()) {
                screenshot.recycle();
                screenshot = null;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "failed to snapshot screen and share", e);
            f.a(activity, e);
            notifyShareEnd();
        }

    }

    private void notifyShareStart() {
        if (callback != null)
            callback.onShareStart();
    }

    private void notifyShareEnd() {
        if (callback != null)
            callback.onShareEnd();
    }

    public void showShareButton() {
        ViewUtils.setVisible(shareToggleButton, true);
    }

    /**
     * 分享条是否正在显示
     *
     * @return true 显示 false 不显示
     */
    public boolean isShowing() {
        // True only when both the bar and its layer are VISIBLE, whereas the toggle listener
        // checks only the bar.
        return shareBar.getVisibility() == View.VISIBLE && shareLayer.getVisibility() == View.VISIBLE;
    }

    public void dismiss() {
        hideShareBar();
    }

    /**
     * A bitmap passed here is recycled after the next share that completes, so the caller should
     * not draw it afterwards.
     */
    public void setScreenshot(Bitmap screenshot) {
        this.screenshot = screenshot;
    }
}
