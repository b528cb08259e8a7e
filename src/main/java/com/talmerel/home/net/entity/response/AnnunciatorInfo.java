/*
 * Holds one device record as a serializable object, with Lombok @Data generating the accessors. It
 * turns the numeric device status into localized text, and derives a color and a dot drawable from
 * that text. The color and dot methods work by comparing the status text with the online and
 * offline strings, so they stay correct only while getDeviceStatusContent returns exactly those
 * strings.
 */
package com.talmerel.home.net.entity.response;

import android.content.Context;

import com.talmerel.home.R;
import com.talmerel.home.net.entity.request.ContactInfo;
import com.blankj.utilcode.util.ColorUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import lombok.Data;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

@Data
public class AnnunciatorInfo implements Serializable {

    private String deviceName;
    private String area;
    private String address;
    private Integer battery;
    private Integer voltage;
    private Integer doorStatus;
    private Integer defenceStatus;
    private Integer gas;
    private Double latitude;
    private Double longitude;
    private Double signal;
    private String productCode;
    private String productName;
    private String productImgUrl;
    private String imei;
    private String iccid;
    private String imsi;
    /**
     * Status codes 0 and 2 read as offline, 1, 3 and 4 as online, and null or any other value as
     * unknown.
     */
    private Integer deviceStatus;
    private Integer deviceType;
    private String regTime;
    private String vaildTime;
    private String lastAlarmTime;
    private Long roomId;
    private Long homeId;
    private String updateTime;
    private String roomName;
    private String homeName;
    private String role;
    private List<ContactInfo> contactInfo;
    private Integer smsNoticeRest;
    private Integer voiceNoticeRest;
    private Integer voiceAmount;
    private Integer smsAmount;

    /**
     * Replaces the Lombok getter and marks the first contact as primary on every read, changing
     * the stored element. A null or empty list is returned unchanged.
     */
    public List<ContactInfo> getContactInfo() {
        if (CollectionUtils.isNotEmpty(contactInfo)) {
            contactInfo.get(0).setIsPrimary(true);
        }
        return contactInfo;
    }

    /**
     * isFreeExpired only changes the offline wording and never the online or unknown results.
     */
    public String getDeviceStatusContent(Context context, boolean isFreeExpired) {
        if (Objects.equals(deviceStatus, 0)) {
            if (isFreeExpired) {
                return context.getString(R.string.offline_device_not_powered_expired);
            }
            return context.getString(R.string.tips_offline);
        } else if (Objects.equals(deviceStatus, 1)) {
            return context.getString(R.string.tips_online);
        } else if (Objects.equals(deviceStatus, 2)) {
            if (isFreeExpired) {
                return context.getString(R.string.offline_device_not_powered_expired);
            }
            return context.getString(R.string.tips_offline);

        } else if (Objects.equals(deviceStatus, 3)) {
            return context.getString(R.string.tips_online);

        } else if (Objects.equals(deviceStatus, 4)) {
            return context.getString(R.string.tips_online);

        } else {
            // A null deviceStatus also lands here, because Objects.equals(null, 0) is false.
            return context.getString(R.string.device_status_unkonwn);
        }
    }

    /**
     * Passes false, so offline always gives the plain offline text, which the color and dot
     * comparisons below rely on.
     */
    public String getDeviceStatusContent(Context context) {
        return getDeviceStatusContent(context, false);
    }

    public int getDeviceStatusColor(Context context) {
        // For example, status 3 gives the online text, so this returns green.
        if (StringUtils.equals(getDeviceStatusContent(context), context.getString(R.string.tips_online))) {
            return ColorUtils.getColor(R.color.green_26BA3A);
        } else if (StringUtils.equals(getDeviceStatusContent(context), context.getString(R.string.tips_offline))) {
            return ColorUtils.getColor(R.color.red_FF5E38);
        } else {
            //未知
            return ColorUtils.getColor(R.color.hint);
        }
    }

    /**
     * Returns a drawable resource id. Unknown uses the offline-point drawable, while a real
     * offline status uses the danger point.
     */
    public int getDeviceStatusDot(Context context) {
        if (StringUtils.equals(getDeviceStatusContent(context), context.getString(R.string.tips_online))) {
            return R.drawable.device_status_online_point;
        } else if (StringUtils.equals(getDeviceStatusContent(context), context.getString(R.string.tips_offline))) {
            return R.drawable.device_status_danger_point;
        } else {
            //未知
            return R.drawable.device_status_offline_point;
        }
    }
}
