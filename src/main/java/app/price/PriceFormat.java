/*
 * Formats prices as text with two decimal places. formatPrice cuts finite doubles down with
 * BigDecimal, and padToTwoDecimals pads or cuts a numeric string to two fraction digits.
 */
package app.price;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 描述：价格格式化
 *
 */
public class PriceFormat {

    /**
     * 格式化价格，保留两位小数
     */
    public static String formatPrice(double price) {
        // NaN and infinities skip BigDecimal, which would throw NumberFormatException for them,
        // and go to padToTwoDecimals as their text form.
        if (Double.isNaN(price) || Double.isInfinite(price)) {
            return padToTwoDecimals(String.valueOf(price));
        }
        // FLOOR rounds toward negative infinity, so 1.239 gives "1.23" and -1.231 gives "-1.24".
        return BigDecimal.valueOf(price).setScale(2, RoundingMode.FLOOR).toPlainString();
    }

    /**
     * Never rounds: "5" and "5." give "5.00", "1.5" gives "1.50", "1.239" gives "1.23", and empty
     * or null gives "0.00".
     */
    public static String padToTwoDecimals(String number) {

        if (TextUtils.isEmpty(number)) {
            return "0.00";
        }

        try {

            if (!number.contains(".")) {
                number += ".00";

                return number;
            } else {
                String[] s = number.split("\\.");
                if (s.length == 1 || TextUtils.isEmpty(s[1])) {
                    number += "00";

                    return number;
                }

                switch (s[1].length()) {
                    case 1:
                        number += "0";
                        break;
                    case 0:
                        number += "00";
                        break;
                    case 2:
                        break;
                    default:
                        number = s[0] + "." + s[1].substring(0, 2);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (number == null) {
            number = "";
        }
        return number;
    }
}
