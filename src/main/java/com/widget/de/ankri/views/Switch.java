package com.widget.de.ankri.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The on/off control of the settings rows: a platform switch.
 */
public class Switch extends android.widget.Switch {

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
