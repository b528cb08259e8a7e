package com.talmerel.home.utils;

public class StringUtils {

    public static int countSubstring(String str, String subStr) {
        // subStr is a regex, so characters such as "." or "|" match as patterns.
        if (str == null || subStr == null) {
            return 0;
        }
        // limit -1 keeps trailing empty parts so matches at the end are counted
        return str.split(subStr, -1).length - 1;
    }

}
