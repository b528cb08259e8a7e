package com.talmerel.blelock;

import android.content.Context;

/**
 * Entry of the BLE lock library: keeps the application context and the language that picks the
 * message texts (message.text.*Message&lt;LANG&gt;).
 */
public class BleLock {

    private static Context context;

    /**
     * Defaults to Chinese until init or setLanguage gives another one.
     */
    private static String language = "zh";

    /**
     * Call before connecting, since BleConnect passes getContext to connectGatt.
     */
    public static void init(Context context, String language) {
        // Keeps the application context when there is one, so this static field does not hold an
        // Activity.
        BleLock.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        setLanguage(language);
    }

    public static Context getContext() {
        return context;
    }

    public static String getLanguage() {
        return language;
    }

    /**
     * A null language keeps the current one, since the message lookups upper-case it.
     */
    public static void setLanguage(String language) {
        if (language != null) {
            BleLock.language = language;
        }
    }
}
