/* Stand-in for the Umeng verify SDK's tools (not served): looks a resource id up by name in the app's package. */
package com.nirvana.tools.core;

import android.content.Context;

public class AppUtils {
    public static int getResID(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
