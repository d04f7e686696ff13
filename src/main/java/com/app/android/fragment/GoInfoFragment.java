/*
 * Page that shows software details and system properties as one text block, each part formatted by
 * InfoFormatter under its own heading.
 */
package com.app.android.fragment;

import android.view.View;
import android.widget.TextView;

import com.obretra.android.notifyshare.AppForegroundUtil;
import com.obretra.android.notifyshare.InfoFormatter;
import com.obretra.androidnsbaqg.R;

public class GoInfoFragment extends BaseFragment {


	public static GoInfoFragment newInstance() {
		return new GoInfoFragment();
	}

	@Override
	protected String getPageName() {
		return "FragmentGoInfo";
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_go_info;
	}

	@Override
	protected void initView(View parent) {
		TextView tvInfo = (TextView) parent.findViewById(R.id.tv_system_info);
		// Built once in initView, so the text is a snapshot taken when the view is created.
		tvInfo.setText("=====软件信息=====\r\n\r\n" +
				InfoFormatter.format(AppForegroundUtil.getSoftwareInfo()) +
				"\r\n\r\n=====系统属性=====\r\n\r\n" +
				InfoFormatter.format(AppForegroundUtil.getSystemInfo()));
	}
}
