/*
 * Holds a Long time stamp and a list of raw Gson JsonObject entries.
 */
package com.talmerel.home.aliyun.iot.response.properties;

import com.google.gson.JsonObject;

import java.util.List;

import lombok.Data;

@Data
public class Ringtone {
    private Long time;
    private List<JsonObject> value;
}
