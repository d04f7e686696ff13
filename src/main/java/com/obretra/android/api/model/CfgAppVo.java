package com.obretra.android.api.model;

/**
 * One app's reminder setting: remind after notifyTime seconds when shouldNotify.
 */
public class CfgAppVo {
    public String pkgName;
    public int notifyTime;
    public boolean shouldNotify;
    public long lastNotifyTime;

    @Override
    public String toString() {
        return "pkgName:" + pkgName + ",notifyTime:" + notifyTime + ",shouldNotify:" + shouldNotify
                + ",lastNotifyTime:" + lastNotifyTime;
    }
}
