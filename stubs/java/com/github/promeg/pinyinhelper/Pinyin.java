// Stand-in for TinyPinyin 2.0.3 (com.github.promeg.pinyinhelper): the pinyin of a Chinese character in capitals
// without tones, through the platform's ICU Han-to-Latin transliteration; any other character as itself.
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

public final class Pinyin {
    private static Transliterator hanToLatin;

    private Pinyin() {
    }

    private static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    public static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        synchronized (Pinyin.class) {
            if (hanToLatin == null) {
                hanToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
            }
            return hanToLatin.transliterate(String.valueOf(c));
        }
    }
}
