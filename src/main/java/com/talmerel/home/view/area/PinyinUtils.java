/*
 * Turns a string into one run of uppercase, toneless pinyin syllables with no separators,
 * converting only the characters above code 127 that are not whitespace and dropping those that
 * have no pinyin.
 */
package com.talmerel.home.view.area;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 获取汉字串拼音（大写、无声调），空白和ASCII字符被忽略
 */
public class PinyinUtils {

    public static String getPinyin(String chinese) {
        // Null and empty input give null, but input made only of ASCII or whitespace gives an
        // empty string, so callers must handle both results.
        if (TextUtils.isEmpty(chinese))
            return null;
        // A new format is built on each call, so calls share no state.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        char[] chars = chinese.toCharArray();
        StringBuilder pinyin = new StringBuilder();
        // Example: 中国 yields ZHONG then GUO, returning ZHONGGUO.
        for (char c : chars) {
            // 非空白的非ASCII字符转为汉语拼音,并取第一个读音
            if (!Character.isWhitespace(c) && (c > 127)) {
                try {
                    String[] arr = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    // Null or an empty array comes back for characters with no pinyin, such as
                    // CJK punctuation or accented letters, which are then skipped.
                    if (arr != null && arr.length > 0)
                        pinyin.append(arr[0]);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // A bad format combination only prints the trace and skips that character, so
                    // the returned string can be partial.
                    e.printStackTrace();
                }
            }
        }
        return pinyin.toString();
    }

}
