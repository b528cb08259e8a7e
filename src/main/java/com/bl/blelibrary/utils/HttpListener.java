package com.bl.blelibrary.utils;

import org.json.JSONObject;

/**
 * Answer of the device service: onSuccess gets the "result" object, onFailed the whole reply.
 */
public interface HttpListener {

    void onSuccess(JSONObject jsonObject);

    void onFailed(JSONObject jsonObject);
}
