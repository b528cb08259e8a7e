/*
 * Sends JSON POST requests to the lock device service from background threads and reports the
 * outcome through HttpListener callbacks. getDeviceInfo and updateKey build the same set of client
 * headers, serialize a small map as the request body, read an HTTP 200 body fully into a string
 * and choose the callback by looking for a status of 200 in that text. Exceptions anywhere in a
 * request become a failure object built by errorJson with status -1. Callbacks run on the worker
 * thread, not the caller's, so listeners that touch the UI must switch threads themselves.
 */
package com.bl.blelibrary.utils;

import android.os.Build;
import android.util.Log;

import com.bl.blelibrary.WLSAPI;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUtils {

    private static boolean isOk;

    /** Base address of the lock maker's device service; system property "wls.device.service" overrides it. */
    public static String baseUrl = System.getProperty("wls.device.service", "https://input.lockvendor.example/developer/");

    /**
     * Returns at once; the request runs on a new thread per call, so concurrent calls are not
     * ordered relative to each other. httpListener must be non-null, since every result path calls
     * it.
     */
    public static void getDeviceInfo(final String mac, final HttpListener httpListener) {
        new Thread() {
            @Override
            public void run() {
                HttpURLConnection connection;
                try {
                    final Map<String, String> map = new HashMap<>();
                    // The map becomes the body {"mac":"<mac>"} through JSONObject's map
                    // constructor.
                    map.put("mac", mac);;
                    URL url = new URL(baseUrl + "getDeviceInfo");
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestProperty("packageName", WLSAPI.packageName);
                    // Milliseconds since the epoch as a decimal string, taken when the request is
                    // built.
                    connection.setRequestProperty("timestamp", System.currentTimeMillis() + "");
                    connection.setRequestProperty("clientType", "0");
                    connection.setRequestProperty("brand", Build.BRAND);
                    connection.setRequestProperty("language", Locale.getDefault().getLanguage());
                    connection.setRequestProperty("phoneModel", Build.MODEL);
                    connection.setRequestProperty("osVersion", Build.VERSION.RELEASE);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    // Both timeouts are 5000 ms; expiry throws, which the catch below turns into
                    // onFailed with status -1.
                    connection.setConnectTimeout(5000);
                    connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                    connection.setReadTimeout(5000);
                    connection.connect();
                    OutputStream os = connection.getOutputStream();
                    // The body must be written before getResponseCode, which completes the request
                    // and waits for the reply.
                    os.write(new JSONObject(map).toString().getBytes("UTF-8"));
                    if (connection.getResponseCode() == 200) {
                        InputStream is = connection.getInputStream();
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Reads 1024-byte chunks until read returns -1, then decodes the collected
                        // bytes with the platform default charset.
                        byte[] temp = new byte[1024];
                        int i;
                        while ((i = is.read(temp)) != -1) {
                            baos.write(temp, 0, i);
                        }
                        String result = baos.toString();
                        baos.close();
                        is.close();

                        // A plain substring test on the raw text: {"status":200,"result":{...}}
                        // passes, but {"status": 200} with a space takes the failure branch. If
                        // "result" is missing or not an object, getJSONObject throws and the catch
                        // reports status -1.
                        if(result.contains("\"status\":200")) {
                            JSONObject jsonObject = new JSONObject(result);
                            httpListener.onSuccess(jsonObject.getJSONObject("result"));
                        } else {

                            Log.e("NFCERROR", result);
                            // The whole server reply is passed on; a reply that is not JSON throws
                            // here and is reported through the catch instead.
                            JSONObject jsonObject = new JSONObject(result);
                            httpListener.onFailed(jsonObject);
                        }
                    } else {
                        // A 404, for example, yields {"status":404,"message":"HTTP error"}.
                        httpListener.onFailed(errorJson(connection.getResponseCode(), "HTTP error"));
                    }
                    os.close();
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                    httpListener.onFailed(errorJson(-1, String.valueOf(e)));
                }
            }
        }.start();
    }


    /**
     * Follows the same request flow as getDeviceInfo against the updateDeviceInfo endpoint,
     * sending both mac and lockKey in the body.
     */
    public static void updateKey(final String mac, final String lockKey, final HttpListener httpListener) {
        new Thread() {
            @Override
            public void run() {
                HttpURLConnection connection;
                try {
                    final Map<String, String> map = new HashMap<>();
                    map.put("mac", mac);;
                    // Body becomes {"mac":"<mac>","lockKey":"<lockKey>"}; HashMap order decides
                    // key order, which JSON consumers ignore.
                    map.put("lockKey", lockKey);
                    URL url = new URL(baseUrl + "updateDeviceInfo");
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestProperty("packageName", WLSAPI.packageName);
                    connection.setRequestProperty("timestamp", System.currentTimeMillis() + "");
                    connection.setRequestProperty("clientType", "0");
                    connection.setRequestProperty("brand", Build.BRAND);
                    connection.setRequestProperty("language", Locale.getDefault().getLanguage());
                    connection.setRequestProperty("phoneModel", Build.MODEL);
                    connection.setRequestProperty("osVersion", Build.VERSION.RELEASE);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setConnectTimeout(5000);
                    connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                    connection.setReadTimeout(5000);
                    connection.connect();
                    OutputStream os = connection.getOutputStream();
                    os.write(new JSONObject(map).toString().getBytes("UTF-8"));
                    if (connection.getResponseCode() == 200) {
                        InputStream is = connection.getInputStream();
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        byte[] temp = new byte[1024];
                        int i;
                        while ((i = is.read(temp)) != -1) {
                            baos.write(temp, 0, i);
                        }
                        String result = baos.toString();
                        baos.close();
                        is.close();
                        // Logs the full reply text under the tag "result" before the status check.
                        Log.e("result", result);

                        // Same substring test and "result" extraction as in getDeviceInfo.
                        if(result.contains("\"status\":200")) {
                            JSONObject jsonObject = new JSONObject(result);
                            httpListener.onSuccess(jsonObject.getJSONObject("result"));
                        } else {

                            Log.e("NFCERROR", result);
                            JSONObject jsonObject = new JSONObject(result);
                            httpListener.onFailed(jsonObject);
                        }
                    }
                    os.close();
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                    httpListener.onFailed(errorJson(-1, String.valueOf(e)));
                }
            }
        }.start();
    }

    /**
     * Builds the failure object both methods pass to onFailed, e.g. errorJson(-1,
     * "java.net.SocketTimeoutException") gives
     * {"status":-1,"message":"java.net.SocketTimeoutException"}.
     */
    private static JSONObject errorJson(int status, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            json.put("message", message);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static boolean isIsOk() {
        return isOk;
    }
}
