package com.obretra.android.callback;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Map;

/**
 * An activity that loads app icons: bitmaps keyed by package name.
 */
public interface IconLoaderHost {
    Map<String, Bitmap> loadIcons(Collection<String> packageNames);
}
