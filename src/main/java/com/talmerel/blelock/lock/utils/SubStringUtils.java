/*
 * Splits a string into consecutive pieces of a fixed length, the last one possibly shorter.
 */
package com.talmerel.blelock.lock.utils;

import java.util.ArrayList;
import java.util.List;

public class SubStringUtils {

    public static List<String> getStrList(String inputString, int length) {
        // Piece count rounded up: a 10-character string with length 4 gives 3 pieces, abcd, efgh
        // and ij.
        int size = inputString.length() / length;
        if (inputString.length() % length != 0) {
            size += 1;
        }
        return getStrList(inputString, length, size);
    }

    public static List<String> getStrList(String inputString, int length, int size) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            String childStr = substring(inputString, i * length, (i + 1) * length);
            list.add(childStr);
        }
        return list;
    }

    public static String substring(String str, int f, int t) {
        // A start past the end gives null and an end past it is clipped, so an oversized size adds
        // an empty string and then nulls.
        if (f > str.length()) return null;
        if (t > str.length()) {
            return str.substring(f);
        } else {
            return str.substring(f, t);
        }
    }
}
