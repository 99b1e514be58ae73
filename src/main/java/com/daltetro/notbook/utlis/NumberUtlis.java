/*
 * Formats a count for display. Values above 10000 are divided by 10000, shown with two decimals
 * and suffixed 万, so 123456 gives 12.35万 while 10000 stays 10000.
 */
package com.daltetro.notbook.utlis;

import java.text.DecimalFormat;

public class NumberUtlis {
    public static String convertToTenThousand(int number) {
        DecimalFormat formatter = new DecimalFormat("0.00");
        if (number > 10000) {
            double tenThousandFormatted = (double) number / 10000;
            String formattedNumber = formatter.format(tenThousandFormatted);
            return formattedNumber + "万";
        } else {
            return number+"";
        }
    }
}
