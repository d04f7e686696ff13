package com.obretra.android.db;

import android.content.Context;
import android.graphics.Bitmap;

import com.obretra.android.activity.BaseApplication;
import com.obretra.android.cache.ImageCache;
import com.obretra.android.notifyshare.AppUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * App icons: those in BaseApplication.iconCache, else loaded from the package manager and kept
 * there.
 */
public class IconDatabase {
    private static IconDatabase instance;

    public static synchronized IconDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new IconDatabase();
        }
        return instance;
    }

    /** Icons of the given packages; a package whose icon cannot be loaded is left out. */
    public Map<String, Bitmap> getIcons(Set<String> pkgNames) {
        ImageCache cache = BaseApplication.getInstance().iconCache;
        Map<String, Bitmap> icons = new HashMap<String, Bitmap>();
        for (String pkg : pkgNames) {
            Bitmap bmp = (Bitmap) cache.get(pkg);
            if (bmp == null) {
                bmp = AppUtils.loadIconBitmap(BaseApplication.getInstance(), pkg);
                if (bmp != null) {
                    cache.put(pkg, bmp);
                }
            }
            if (bmp != null) {
                icons.put(pkg, bmp);
            }
        }
        return icons;
    }
}
