/* Replacement for the Downloader library (not served): the settings of one download (the
 * notification indicator is not shown). */
package com.download.library;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class Extra {
    String url;
    final Map<String, String> headers = new LinkedHashMap<>();
    File targetDir;
    String authority;
    boolean quickProgress;
    boolean enableIndicator;
    boolean autoOpen;
    boolean uniquePath = true;
    int retry;
    long blockMaxTime = 10 * 60 * 1000L;
}
