/*
 * When the service connects, stores its binder on the fragment, wraps it in a MonitorClient and
 * registers that client, which later onResume calls register again.
 */
package com.app.android.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obretra.android.common.MonitorClient;
import com.obretra.android.notifyshare.AppSettings;

class NotifyServiceConnection implements ServiceConnection {
	final HealthNotifySettingsFragment fragment;

	NotifyServiceConnection(HealthNotifySettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// A null binder leaves binder and monitorClient untouched, so onResume skips registration.
		if (service != null) {
			fragment.binder = service;
			fragment.monitorClient = new MonitorClient(fragment.getActivity(), fragment.binder);
			AppSettings.NotifySettings.registerMonitor(fragment.getActivity(), fragment.monitorClient);
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {

	}
}
