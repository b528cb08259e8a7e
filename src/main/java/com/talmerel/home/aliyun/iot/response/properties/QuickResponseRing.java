/*
 * Holds a Long time and a list of Gson JsonObject entries, read by key.
 */
package com.talmerel.home.aliyun.iot.response.properties;

import com.google.gson.JsonObject;

import java.util.List;

import lombok.Data;

@Data
public class QuickResponseRing {
    private Long time;
    private List<JsonObject> value;
}
