package com.obretra.android.notifyshare;

import java.util.Random;

/**
 * Share and reminder texts come from string arrays holding several wordings of one template;
 * one of them is taken at random.
 */
public class ShareTextFormatter {
    private static final Random random = new Random();

    /** One entry of the array, "" for an empty array. */
    public static String pick(String[] texts) {
        if (texts == null || texts.length == 0)
            return "";
        return texts[random.nextInt(texts.length)];
    }
}
