/*
 * Sends a JSON body with HttpURLConnection on the calling thread and returns the response text.
 */
package com.talmerel.home.utils.umeng;

import com.blankj.utilcode.util.LogUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Blocking JSON POST for the one-tap login; call it off the main thread.
 */
public class HttpUtil {

    /**
     * Posts the JSON body and returns the response body, or null when the request fails.
     */
    public static String postRequest(String url, JSONObject body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Connecting and reading each time out after 5 seconds; a timeout is caught below and
            // gives null.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream os = connection.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Status 400 or higher reads the error stream, so an error body comes back like a
            // success body. null comes only from an exception or a missing stream.
            try (InputStream is = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                // getErrorStream can return null when there is no error body.
                if (is == null) {
                    return null;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int read;
                while ((read = is.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return out.toString("UTF-8");
            }
        } catch (Exception e) {
            // Any failure is logged with the URL, and null is returned.
            LogUtils.eTag("HttpUtil", url, e);
            return null;
        } finally {
            if (connection != null) {
                // Runs on every path, including an early return or an exception.
                connection.disconnect();
            }
        }
    }
}
