/*
 * Builds the about screen. It shows the app version, and also the YunOS version when
 * AppForegroundUtil reports that platform. It gives four rows click listeners, each wrapped in
 * TrackingClickListener. It then adds a note to the check-version label, which keeps its layout
 * text as a prefix. The note is built by highlightVersion and depends on
 * AppSettings.getNewVersionCount: a positive count gives a new-version note, zero gives an
 * up-to-date note.
 */
package com.app.android.fragment;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.obretra.android.activity.BaseApplication;
import com.obretra.android.listener.TrackingClickListener;
import com.obretra.android.notifyshare.AppForegroundUtil;
import com.obretra.android.notifyshare.AppSettings;
import com.obretra.android.notifyshare.ResourceUtils;
import com.obretra.androidnsbaqg.R;

public class AboutFragment extends BaseFragment {

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    protected String getPageName() {
        return "FragmentAboutUs";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    protected void initView(View rootView) {
        TextView version = (TextView) rootView.findViewById(R.id.tv_version);
        version.setText("V" + BaseApplication.versionName);
        // tv_more is written only in this branch; on other devices it keeps whatever text the
        // layout gives it.
        if (AppForegroundUtil.isYunOs()) {
            TextView yunos = ((TextView) rootView.findViewById(R.id.tv_more));
            yunos.setText(String.format("(YunOS %s)", AppForegroundUtil.yunOsVersion));
        }

        // Each listener gets this fragment so it can reach getActivity() and host when clicked.
        rootView.findViewById(R.id.item_support_us).setOnClickListener(new TrackingClickListener(getActivity(), new SupportClickListener(this), null));
        rootView.findViewById(R.id.item_thx).setOnClickListener(new TrackingClickListener(getActivity(), new ThxClickListener(this), null));
        rootView.findViewById(R.id.item_team).setOnClickListener(new TrackingClickListener(getActivity(), new TeamClickListener(this), null));

        //检查版本更新
        TextView tvCheckVersion = (TextView) rootView.findViewById(R.id.tv_check_version);
        rootView.findViewById(R.id.item_check_version).setOnClickListener(new TrackingClickListener(getActivity(), new UpdateClickListener(this), null));
        // The count is looked up for the installed version code. A negative count matches neither
        // branch below, so the label stays exactly as laid out.
        int newVersionCount = AppSettings.getNewVersionCount(AppForegroundUtil.getVersionCode(getActivity()));
        if (newVersionCount > 0) {//有新版本
            String newVersionStr = getString(R.string.have_new_version) + AppSettings.getNewVersionName();
            // The result reads as the label, "(", the highlighted have_new_version text joined to
            // the new version name, then ")".
            SpannableStringBuilder text = highlightVersion(tvCheckVersion.getText().toString(), newVersionStr);
            tvCheckVersion.setText(text);
        } else if (newVersionCount == 0) {//提示已经是最新版本
            String text = tvCheckVersion.getText().toString();
            SpannableStringBuilder ssb = highlightVersion(text, getString(R.string.latest_version));
            tvCheckVersion.setText(ssb);
        }
    }


    /**
     * Only the inner note gets the color and absolute-size spans; the label and both parentheses
     * keep the TextView's own style. SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from growing over
     * text inserted at their edges, so the ")" appended after them stays unstyled.
     */
    private SpannableStringBuilder highlightVersion(String text, String newVersionStr) {
        String paren = text + "(";
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(paren);

        SpannableString version = new SpannableString(newVersionStr);
        version.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_version_notify)), 0, version.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        version.setSpan(new AbsoluteSizeSpan((int) ResourceUtils.getDimension(R.dimen.tv_version_notify)), 0, version.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(version);
        ssb.append(")");
        return ssb;
    }


}
