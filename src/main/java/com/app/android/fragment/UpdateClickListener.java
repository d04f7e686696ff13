/*
 * Calls f.b with "click_check_update". It then stores a VersionChecker on the application when
 * none is stored and the activity exists. Finally it creates a VersionChecker and calls check with
 * the version URL and true.
 */
package com.app.android.fragment;

import android.view.View;

import com.obretra.android.activity.BaseApplication;
import com.obretra.android.notifyshare.VersionChecker;
import com.umeng.a.f;

class UpdateClickListener implements View.OnClickListener {
    final AboutFragment owner;

    UpdateClickListener(AboutFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        f.b(owner.getActivity(), "click_check_update");
        if (BaseApplication.getInstance().versionChecker == null && owner.getActivity() != null) {
            BaseApplication.getInstance().versionChecker = VersionChecker.create(owner.getActivity());
        }
        VersionChecker.create(owner.getActivity()).check("https://api.example/app/get_version", true);
    }
}
