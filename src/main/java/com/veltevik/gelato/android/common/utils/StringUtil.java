/*
 * Null-safe blank checks that can ignore surrounding whitespace, plus helpers that format
 * distances, keep text from wrapping at spaces and bold part of a string with a bundled font.
 */
package com.veltevik.gelato.android.common.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.veltevik.gelato.android.common.module.font.FontCache;
import com.veltevik.gelato.android.common.view.span.CustomTypefaceSpan;

public class StringUtil {

    public static CharSequence asCharSequence(final CharSequence s) {
        return s;
    }

    /**
     * StringUtil.isBlank(cs, false) 와 동일합니다.
     *
     * @see StringUtil#isBlank(CharSequence, boolean)
     */
    public static boolean isBlank(CharSequence cs) {
        return isBlank(cs, false);
    }

    /**
     * '\n' (line feed) 이나 '\r' (carriage return)의 공백도 체크하려면
     *
     * trim = true 입니다.
     *
     * StringUtil.isBlank(cs, true)
     */
    public static boolean isBlank(CharSequence cs, boolean trim) {
        return cs == null || isBlank(cs.toString(), trim);
    }

    /**
     * StringUtil.isBlank(s, false) 와 동일합니다.
     *
     * @see StringUtil#isBlank(String, boolean)
     */
    public static boolean isBlank(String s) {
        return isBlank(s, false);
    }

    /**
     * '\n' (line feed) 이나 '\r' (carriage return)의 공백도 체크하려면
     * trim = true 입니다.
     *
     * StringUtil.isBlank(s, true)
     */
    public static boolean isBlank(String s, boolean trim) {
        // With trim false, only null or zero length counts as blank, so " " and "\n" are not
        // blank; with trim true, they are.
        return s == null ||
                (trim? s.trim().length() == 0 : s.length() == 0);
    }

    public static String normalizeSpaces(String text) {
        // Blank or null text is returned untouched. Other text is trimmed and its ASCII spaces
        // become no-break spaces, so a TextView won't break lines at them.
        if (!isBlank(text, true)) {
            return text
            .trim()
            .replace(" ", "\u00A0");
        } else {
            return text;
        }
    }

    public static String formatDistance(int meters) {
        if (meters > 1000) {
            // Rounds to tenths of a kilometre: 1550 m gives 15.5, which rounds to 16 and prints as
            // 1.6km, while exactly 1000 stays "1000m".
            double kms = Math.round(meters / 100.0) / 10.0;
            return String.format("%.1fkm", kms);
        } else {
            return String.format("%dm", meters);
        }
    }

    public static SpannableStringBuilder boldSubstring(Context context, String text, String substr) {
        // Only the first occurrence is bolded, and substr must occur in text for the span range to
        // be valid.
        int substrOffset = text.indexOf(substr);
        int substrLength = substr.length();
        SpannableStringBuilder result = new SpannableStringBuilder(text);
        result.setSpan(new CustomTypefaceSpan("NotoSans-Bold.otf",
                        FontCache.loadTypeface("fonts/NotoSans-Bold.otf", context)),
                substrOffset, substrOffset + substrLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }
}
