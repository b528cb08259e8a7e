/*
 * Reads and builds the JSON exchanged for device properties. The readers stringify the response,
 * parse it with Gson and look up data.<identifier>.value; parse maps the whole response onto
 * PropertiesData, and getRequest builds a property-set body by string concatenation.
 */
package com.talmerel.home.utils;

import com.talmerel.home.aliyun.iot.response.properties.PropertiesData;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class PanelDeviceDataUtils {
    public static int getInt(Object response, String identifier) {
        Gson gson = new Gson();
        JsonObject jsonObject = gson.fromJson(response.toString(), JsonObject.class);
        JsonObject data = jsonObject.getAsJsonObject("data");
        JsonObject deviceId = data.getAsJsonObject(identifier);
        // A missing identifier or a missing value yields 0 rather than an error, so callers cannot
        // tell absence from a real 0; {"data":{"Brightness":{"value":42}}} with identifier
        // "Brightness" returns 42.
        if (deviceId == null) return 0;
        JsonElement jsonElement = deviceId.get("value");
        if (jsonElement == null) return 0;
        return jsonElement.getAsInt();
    }


    public static double getDouble(Object response, String identifier) {
        Gson gson = new Gson();
        JsonObject jsonObject = gson.fromJson(response.toString(), JsonObject.class);
        JsonObject data = jsonObject.getAsJsonObject("data");
        JsonObject deviceId = data.getAsJsonObject(identifier);
        if (deviceId == null) return 0;
        JsonElement jsonElement = deviceId.get("value");
        if (jsonElement == null) return 0;
        return jsonElement.getAsDouble();
    }

    public static PropertiesData parse(Object response) {
        return new Gson().fromJson(response.toString(), PropertiesData.class);
    }

    public static String getRequest(String iotId, String identifier, int value) {
        // Example: iotId "d1", identifier "Switch" and value 1 give
        // {"items":{"Switch":1},"iotId":"d1"}, with newlines and spaces between the parts.
        return "{\n" +
                "    \"items\":{\n" +
                "        \"" + identifier + "\":" + value + "\n" +
                "    },\n" +
                "    \"iotId\":\"" + iotId + "\"\n" +
                "}";
    }
}
