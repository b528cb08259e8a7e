/*
 * Holds one device record from a server response and derives display values from it. The status
 * code maps to an online or offline text. The colour and icon helpers pick their result by
 * comparing that text with the same string resources, so they follow any change to the
 * code-to-text mapping. The capability getters turn 1/0 integer flags into booleans, and the R7
 * product code forces some of them off. Spyhole availability depends on the role. The screenshot
 * helper reads cached image bytes from MMKV, keyed by iotId.
 */
package com.talmerel.home.net.entity.response;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.talmerel.blelock.lock.enums.DeviceEnum;
import com.talmerel.home.R;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.tencent.mmkv.MMKV;

import java.io.Serializable;
import java.util.Objects;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

/**
 * Lombok generates accessors, equals, hashCode and toString. Lombok skips a getter whose name is
 * already written by hand, so the custom getHasPwd, getHasSpyhole and the like replace the
 * generated ones, and several of them return boolean instead of the Integer field type.
 */
@Data
public class Device implements Serializable {
    /**
     * 设备id
     */
    private Long deviceId;
    /**
     * 设备类型
     */
    private Integer deviceType;
    /**
     * 设备 mac 地址
     */
    private String mac;
    /**
     * 设备 sku
     */
    private String productCode;
    /**
     * 设备图片
     */
    private String productImgUrl;
    /**
     * 设置的设备名
     */
    private String deviceName;
    /**
     * 电量
     */
    private Integer battery;
    /**
     * 固件是否有更新：1- 有；0- 没有
     */
    private Integer isNew;
    /**
     * 启用指纹数量
     */
    private Integer fingerNum;
    /**
     * 启用卡片数量
     */
    private Integer cardNum;
    /**
     * 启用密码数量
     */
    private Integer pwdNum;
    /**
     * 启用机械钥匙数量
     */
    private Integer mkeyNum;
    /**
     * 启用人脸数量
     */
    private Integer faceNum;
    /**
     * 手掌静脉数
     */
    private Integer palmVeinCount;
    /**
     * 是否具有密码识别之功能；
     */
    private Integer hasPwd;
    /**
     * 是否具有卡片识别之功能；
     */
    private Integer hasCard;
    /**
     * 是否具有指纹识别之功能；
     */
    private Integer hasFinger;
    /**
     * 是否具有人脸识别之功能；
     */
    private Integer hasFace;
    /**
     * 是否具有手掌静脉识别之功能；
     */
    private Integer hasPalmVein;
    /**
     * 角色
     */
    private String role;
    /**
     * 房间名
     */
    private String roomName;
    /**
     * 是否检测到燃气浓度
     */
    private Integer gas;
    /**
     * 电压
     */
    private Integer voltage;
    /**
     * 门的状态
     */
    private Integer doorStatus;
    /**
     * 信号值
     */
    private Double signal;
    /**
     * 设备状态
     */
    private Integer deviceStatus;
    /**
     * 设备iot
     */
    private String iotId;
    /**
     * 云存失效时间
     */
    private String storageExpireTime;
    /**
     * 云存是否过期
     */
    private Integer spyholeStorageIsExpired;
    /**
     * Raw flag from the response; getHasSpyhole only returns it for roles other than user and
     * sub-admin.
     */
    private Integer hasSpyhole;
    /**
     * 电子猫眼状态
     */
    private String spyholeStatus;
    /**
     * 角色收到猫眼分享的猫眼视频：0 没有，1 有
     */
    private Integer receivedSpyhole;
    private String spyholeDeviceSn;
    /**
     * 权限
     */
    private String authData;
    /**
     * 语音总开关
     */
    private Integer voiceStatus;
    /**
     * 是否有未确认信息
     */
    private Boolean haveUnConfirmAlarm;
    /**
     * 绑定门锁的详细地址
     */
    private String address;
    /**
     * 绑定门锁的经纬度
     */
    private HomeLocation homeLocation;
    /**
     * 布防状态
     */
    private Integer defenceStatus;
    /**
     * 剩余的告警短信通知次数
     */
    private Integer smsNoticeRest;
    /**
     * 剩余的语音短信通知次数
     */
    private Integer voiceNoticeRest;
    /**
     * 今天已经使用的语音通知次数
     */
    private Integer voiceAmount;
    /**
     * 今天已经使用的短信通知次数
     */
    private Integer smsAmount;
    /**
     * 是否有离线密码
     */
    private Integer hasOfflinePwd;
    /**
     * 多功能属性标志
     */
    private String functionFlag;
    /**
     * 电子猫眼电量值
     */
    private Integer spyholePower;

    /**
     * 是否选中
     */
    private boolean isChecked;

    /**
     * The placeholder image is decoded first, so it can be returned on every early exit.
     */
    public Bitmap getScreenshot(Context context) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.pic_eg_spyhole);
        if (TextUtils.isEmpty(iotId)) {
            return bitmap;
        }
        MMKV mmkv = MMKV.defaultMMKV();
        // A key with no stored entry gives no bytes, so the isEmpty check below returns the
        // placeholder.
        byte[] data = mmkv.decodeBytes(iotId);
        if (ArrayUtils.isEmpty(data)) {
            return bitmap;
        }
        // BitmapFactory returns null when the bytes are not a decodable image, so callers can get
        // null here rather than the placeholder.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * 设备状态文字
     */
    public String getDeviceStatusContent(Context context) {
        String content = "";
        // Objects.equals keeps a null deviceStatus from throwing; null or any code outside 0 to 4
        // falls through to the unknown text. For example, 2 gives offline and 3 or 4 give online.
        if (Objects.equals(deviceStatus, 0)) {
            content = context.getString(R.string.tips_offline);
        } else if (Objects.equals(deviceStatus, 1)) {
            content = context.getString(R.string.tips_online);
        } else if (Objects.equals(deviceStatus, 2)) {
            content = context.getString(R.string.tips_offline);
        } else if (Objects.equals(deviceStatus, 3)) {
            content = context.getString(R.string.tips_online);
        } else if (Objects.equals(deviceStatus, 4)) {
            content = context.getString(R.string.tips_online);
        } else {
            content = context.getString(R.string.device_status_unkonwn);
        }
        return content;
    }


    /**
     * 设备状态颜色值
     */
    public int getDeviceStringColor(Context context) {
        int color = 0;
        // The colour is chosen by matching the localized text, not the code. Status 2 yields the
        // offline text and therefore red; null yields unknown and therefore the hint colour.
        if (StringUtils.equals(getDeviceStatusContent(context), context.getString(R.string.tips_online))) {
            color = ColorUtils.getColor(R.color.green_26BA3A);
        } else if (StringUtils.equals(getDeviceStatusContent(context), context.getString(R.string.tips_offline))) {
            color = ColorUtils.getColor(R.color.red_FF5E38);
        } else {
            color = ColorUtils.getColor(R.color.hint);
        }
        return color;
    }

    /**
     * 设备状态图标
     */
    public int getDeviceDrawableRes(Context context) {
        int res = 0;
        if (StringUtils.equals(getDeviceStatusContent(context), context.getString(R.string.tips_online))) {
            // Only the online text gets the online icon; offline and unknown both fall to the
            // disabled icon.
            res = R.mipmap.ic_tab_device_online;
        } else if (StringUtils.equals(getDeviceStatusContent(context), context.getString(R.string.tips_offline))) {
            res = R.mipmap.ic_tab_device_disable;
        } else {
            res = R.mipmap.ic_tab_device_disable;
        }
        return res;
    }

    /**
     * 判断该设备是否为r7门锁
     */
    public boolean isR7() {
        // StringUtils.equals is null-safe, so a device with no productCode is simply not an R7.
        return StringUtils.equals(getProductCode(), DeviceEnum.R7.getProductCode());
    }

    /**
     * 设备是否具有密码识别之功能
     */
    public boolean getHasPwd() {
        // A null or 0 flag reads as false; only the value 1 counts.
        return Objects.equals(hasPwd, 1);
    }

    /**
     * 设备是否具有卡片识别之功能
     */
    public boolean getHasCard() {
        // An R7 lock reports no card capability even when the server flag is 1.
        return Objects.equals(hasCard, 1) && !isR7();
    }

    /**
     * 设备是否具有手掌静脉识别之功能
     */
    public boolean getHasPalmVein() {
        // Palm vein is likewise hidden for R7, whatever the flag says.
        return Objects.equals(hasPalmVein, 1) && !isR7();
    }

    /**
     * 设备是否具有指纹识别之功能
     */
    public boolean getHasFinger() {
        return Objects.equals(hasFinger, 1);
    }

    /**
     * 设备是否具有人脸识别之功能
     */
    public boolean getHasFace() {
        // Face recognition is likewise reported false for R7.
        return Objects.equals(hasFace, 1) && !isR7();
    }

    /**
     * 角色收到猫眼分享的猫眼视频：0 没有，1 有, admin 直接返回 true
     */
    public boolean getReceivedSpyhole() {
        // The admin role gets true even when receivedSpyhole is 0 or null.
        return Objects.equals(receivedSpyhole, 1) || StringUtils.equals(role, DeviceRoleEnum.ADMIN.getType());
    }

    /**
     * 设备是否包含猫眼功能
     * 普通用户返回0,子管理员按分享的权限判断,其他角色取设备自身的值
     */
    public Integer getHasSpyhole() {
        //用户没有猫眼权限
        if (TextUtils.equals(role, DeviceRoleEnum.USER.getType())) {
            // The user role gets 0 regardless of the device flag or authData.
            return 0;
        }

        // 子管理员取分享的猫眼权限
        if (TextUtils.equals(role, DeviceRoleEnum.SUB_ADMIN.getType())) {
            // This is a plain substring test on the permission string; a null authData fails it
            // and yields 0.
            if (StringUtils.contains(authData, "set:spyhole")) {
                return 1;
            } else {
                return 0;
            }
        }
        // For every other role the raw field is returned unchanged, so the result can be null when
        // the response left it out.
        return hasSpyhole;
    }
}
