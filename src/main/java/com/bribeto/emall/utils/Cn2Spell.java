/*
 * Turns Chinese text into pinyin with the pinyinhelper Pinyin class, either character by character
 * for a whole string or as the first letter of the first character.
 */
package com.bribeto.emall.utils;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * Description 汉字转拼音工具类
 */
public class Cn2Spell {

    /**
     * Shared by both methods and cleared at the start of each. The result is returned as a new
     * String, so a later call does not alter an earlier result.
     */
    public static StringBuffer buffer = new StringBuffer();


    /**
     * 将传入的汉字字符串转换成拼音
     *
     */
    public static String convertToPinyin(String chinese) {

        buffer.setLength(0);

        char[] arr = chinese.toCharArray();

        for (int i = 0; i < arr.length; i++) {

            // Characters above 128 go through Pinyin; the rest, such as ASCII letters and digits,
            // are copied as they are. If a conversion throws, it is logged and that character is
            // left out.
            if (arr[i] > 128) {
                try {
                    buffer.append(Pinyin.toPinyin(arr[i]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                buffer.append(arr[i]);
            }
        }
        return buffer.toString();
    }


    /**
     * 获取第一个汉字的首字母
     */
    public static String getFirstLetter(String firstString) {

        buffer.setLength(0);

        // Only the first char is examined; an empty string throws here.
        char firstChar = firstString.charAt(0);

        String firstLetter = Pinyin.toPinyin(firstChar);

        // Falls back to the character itself when Pinyin returns null.
        if (null != firstLetter) {
            buffer.append(firstLetter.charAt(0));
        }else{
            buffer.append(firstChar);
        }
        return buffer.toString();
    }


}
