package com.widget.wheel;

/**
 * Told of each change of a wheel's current item.
 */
public interface WheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
