/*
 * Base page class: onCreate sets the log tag, onCreateView inflates the subclass's layout id, and
 * onViewCreated then hands the root to initView. The attached activity is kept as host when it
 * implements DetailNavigator. A left swipe triggers the activity's back handling. Share start and
 * end are routed to the page hide and show hooks, which do nothing by default.
 */
package com.app.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obretra.android.callback.ArgumentsProvider;
import com.obretra.android.listener.PageVisibilityListener;
import com.obretra.android.callback.DetailNavigator;
import com.obretra.android.listener.SwipeListener;
import com.obretra.android.notifyshare.LogUtils;

public abstract class BaseFragment extends Fragment implements SwipeListener, ArgumentsProvider, PageVisibilityListener {

	/**
	 * Replaced in onCreate() with the concrete subclass's simple name, so log lines name the actual page.
	 */
	protected String tag = "";
	/**
	 * Null unless the attached activity implements DetailNavigator.
	 */
	protected DetailNavigator host;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tag = getClass().getSimpleName();
	}

	@Override
	public void onSwipeLeft() {
		LogUtils.e(tag, "add from left ");
		Activity activity = getActivity();
		if (activity != null) {
			activity.onBackPressed();
		}
	}

	@Override
	public void onSwipeRight() {
		LogUtils.e(tag, "add from right ");
	}

	/**
	 * Passed to calls in onResume and onPause.
	 */
	protected abstract String getPageName();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates with a null parent, so the root is not attached here and its layout parameters
		// are not resolved against the container.
		return inflater.inflate(getLayoutId(), null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.a.f.a(getPageName());
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.a.f.b(getPageName());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof DetailNavigator) {
			host = (DetailNavigator) activity;
		}
	}

	protected abstract int getLayoutId();

	protected abstract void initView(View parent);

	/**
	 * Defaults to no extras; subclasses that need arguments override it.
	 */
	@Override
	public Bundle getExtras() {
		return null;
	}

	@Override
	public void onPageShow() {
		//to override
	}

	@Override
	public void onPageHide() {
		//to override
	}

	@Override
	public void onShareStart() {
		onPageHide();
	}

	@Override
	public void onShareEnd() {
		onPageShow();
	}
}
