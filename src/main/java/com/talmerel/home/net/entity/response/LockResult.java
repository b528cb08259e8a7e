/*
 * Holds one lock entry from the device list response, with Lombok-generated accessors plus helpers
 * that depend on the user's role. The voice icon check and the spyhole getter both combine role
 * with the authData permission string: plain users never get a spyhole, sub-admins depend on
 * specific permission substrings, and other roles get the server values. The screenshot helper
 * looks up image bytes cached in default MMKV under the iotId key and falls back to a bundled
 * placeholder picture.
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
import com.tencent.mmkv.MMKV;

import java.io.Serializable;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

/**
 * 门锁列表
 */
@Data
public class LockResult implements Serializable {

    /**
     * 设备id
     */
    private Long deviceId;
    /**
     * mac地址
     */
    private String mac;
    /**
     * 产品型号
     */
    private String productCode;
    /**
     * 产品大图
     */
    private String productImgUrl;
    /**
     * 别名
     */
    private String lockName;
    /**
     * 锁电量
     */
    private Integer battery;
    /**
     * 是否新增门锁
     */
    private Integer isNew;
    /**
     * 指纹数
     */
    private Integer fingerNum;
    /**
     * 卡片数量
     */
    private Integer cardNum;
    /**
     * 密码数量
     */
    private Integer pwdNum;
    /**
     * 应急钥匙数量
     */
    private Integer mkeyNum;
    /**
     * 用户角色
     */
    private String role;
    /**
     * iot id
     */
    private String iotId;

    /**
     * 云存储有效期
     */
    private String storageExpireTime;

    /**
     * 云存储是否过期
     */
    private Integer spyholeStorageIsExpired;

    /**
     * 是否有猫眼 1 有
     */
    private Integer hasSpyhole;

    /**
     * 猫眼状态
     */
    private String spyholeStatus;

    private Integer receivedSpyhole;

    /**
     * 猫眼deviceSn
     */
    private String spyholeDeviceSn;

    /**
     * 操作集合
     */
    private String authData;

    /**
     * 语音播报开关
     */
    private Integer voiceStatus;

    /**
     * 是否显示语音开关 管理员，部分子管理员
     */
    public boolean showVoiceIcon() {
        // Only the R7 and I7 product codes can show the voice switch; any other code, including
        // null, returns false before the role is checked.
        if (!StringUtils.equalsAny(getProductCode(), DeviceEnum.R7.getProductCode(), DeviceEnum.I7.getProductCode()))
            return false;
        if (StringUtils.equals(role, DeviceRoleEnum.ADMIN.getType())) return true;
        // Sub-admins also need "device:set" inside authData; a null authData gives false here
        // rather than throwing.
        if (StringUtils.contains(authData, "device:set") && StringUtils.equals(role, DeviceRoleEnum.SUB_ADMIN.getType()))
            return true;
        return false;
    }

    /**
     * 是否有猫眼，按用户角色判断
     */
    public Integer getHasSpyhole() {
        if (TextUtils.equals(role, DeviceRoleEnum.USER.getType())) return 0;
        // Unlike the voice check, authData is dereferenced directly here, so a sub-admin with null
        // authData throws NullPointerException.
        if (TextUtils.equals(role, DeviceRoleEnum.SUB_ADMIN.getType()))
            return authData.contains("set:spyhole") ? 1 : 0;
        // Admins and any other role fall through to the raw server value, which may be null.
        return hasSpyhole;
    }

    /**
     * 获取猫眼截图
     */
    public Bitmap getScreenshot(Context context) {
        // The placeholder is decoded up front so that both early returns have a bitmap to hand
        // back.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.pic_eg_spyhole);
        if (TextUtils.isEmpty(iotId)) return bitmap;
        byte[] decodeBytes = MMKV.defaultMMKV().decodeBytes(iotId);
        if (ArrayUtils.isEmpty(decodeBytes)) {
            return bitmap;
        }
        // decodeByteArray returns null when the cached bytes are not a decodable image, and the
        // placeholder is not used in that case.
        return BitmapFactory.decodeByteArray(decodeBytes, 0, decodeBytes.length);
    }
}
