/*
 * Reads string values from the app manifest's meta-data and from JSON objects, with an empty
 * string as the default when nothing is found.
 */
package com.talmerel.home.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigUtils {
    public static String getMetaData(Context context, String name) {

        String result = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                // A name missing from a present metaData bundle gives null rather than the empty
                // default, and a non-String value throws ClassCastException, which is not caught
                // here.
                result = (String) appInfo.metaData.get(name);
            }
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public static String getJsonValue(JSONObject jsonObject, String name) {
        String result = "";
        if (jsonObject.has(name)) {
            String str = "";
            // A JSONException leaves str as an empty string, so the result stays empty.
            try {
                str = jsonObject.getString(name);
            } catch (JSONException ex) {
            }
            if (str != null) {
                result = str;
            }
        }
        return result;
    }
}
