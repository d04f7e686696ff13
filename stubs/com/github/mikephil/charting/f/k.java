// Stand-in for the outside chart library (not served): number formatting.
package com.github.mikephil.charting.f;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class k {

    /**
     * The number rounded half up to digitCount decimals; thousands are separated by "." when
     * separateThousands is set, and then the decimal mark is ",". For example 1234.5f, 1, true
     * gives "1.234,5" and 1234.5f, 1, false gives "1234.5".
     */
    public static String a(float number, int digitCount, boolean separateThousands) {
        BigDecimal rounded = new BigDecimal(Float.toString(number))
                .setScale(Math.max(0, digitCount), RoundingMode.HALF_UP);
        String plain = rounded.abs().toPlainString();
        int dot = plain.indexOf('.');
        String whole = dot < 0 ? plain : plain.substring(0, dot);
        String decimals = dot < 0 ? "" : plain.substring(dot + 1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < whole.length(); i++) {
            if (separateThousands && i > 0 && (whole.length() - i) % 3 == 0) {
                sb.append('.');
            }
            sb.append(whole.charAt(i));
        }
        if (decimals.length() > 0) {
            sb.append(separateThousands ? ',' : '.').append(decimals);
        }
        if (rounded.signum() < 0) {
            sb.insert(0, '-');
        }
        return sb.toString();
    }

    /**
     * The number with exactly the given decimals, thousands separated by ","; for example
     * 1.5, 1 gives "1.5" and 12345.678, 2 gives "12,345.68".
     */
    public static String a(double number, int digits) {
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) {
                pattern.append('0');
            }
        }
        DecimalFormat format = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(number);
    }
}
