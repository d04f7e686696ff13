/*
 * Opens the app's own store listing through a view intent whose market details URI is built from
 * the activity's package name. It returns early when the fragment has no activity. Any failure to
 * start the intent, such as no app handling that URI, is logged and passed to f.a.
 */
package com.app.android.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obretra.android.notifyshare.LogUtils;
import com.umeng.a.f;

class SupportClickListener implements View.OnClickListener {
    final AboutFragment owner;

    SupportClickListener(AboutFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            if (owner.getActivity() == null) {
                return;
            }

            f.b(owner.getActivity(), "click_support_us");

            Uri uri = Uri.parse("market://details?id=" + owner.getActivity().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e(owner.tag, "failed to jump to app store", e);
            f.a(owner.getActivity(),e);
        }
    }
}
