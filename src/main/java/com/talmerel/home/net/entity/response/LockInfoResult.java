/*
 * Holds one lock device's details as returned in a network response, with Lombok generating
 * accessors and equality for every field. Most capability fields store 1 for present, and
 * hand-written getters turn them into booleans. The R7 and I7 checks compare productCode against
 * DeviceEnum codes. The card, palm vein and face getters report false for an R7 even when the
 * stored flag is 1.
 */
package com.talmerel.home.net.entity.response;

import com.talmerel.blelock.lock.enums.DeviceEnum;
import com.talmerel.home.enums.DeviceRoleEnum;

import java.io.Serializable;
import java.util.Objects;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

/**
 * Lombok skips any getter whose name is already declared, so hasPwd, hasCard, hasFinger, hasFace,
 * hasPalmVein and receivedSpyhole are read as boolean rather than Integer, while their generated
 * setters still take Integer.
 */
@Data
public class LockInfoResult implements Serializable {

    /**
     * A fixed id keeps serialized instances readable across builds as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 4070192561047498978L;

    private Long                           id;
    /** 装备属性 */
    private LockInfoConfigInfo             configInfo;
    private LockInfoAuthAmountData authAmountData;
    /** 装备UI*/
    private LockInfoConfigShowConfig  configShowConfig;
    /** 蓝牙存包柜 */
    private BleCabinetConfigInfo      bleCabinetConfigInfo;
    /** 离线锁功能信息 */
    private String                                 offlineLockFunctionFlag;
    private String                                mac;
    private String                                secondMac;
    /** 产品型号 */
    private String productCode;
    /** 产品图片 */
    private String productImgUrl;
    /** 设备名称 */
    private String lockName;
    /** 所属地区 */
    private String area;
    private Integer                           dualBle;
    /** 安装地址 */
    private String address;
    /** 电池电量 */
    private Integer battery;
    /** 访问角色 */
    private String role;
    /** 设备授权码 */
    private String authData;
    /** 设备二维码 */
    private String lockQrcode;
    /** 是否具备NB模块 */
    private Integer                          hasNb;
    /** 密码 */
    private Integer                            hasPwd;
    /** 卡片 */
    private Integer                            hasCard;
    /** 指纹 */
    private Integer                            hasFinger;
    /** 掌静脉 */
    private Integer                            hasPalmVein;
    /** 离线密码 */
    private Integer hasOfflinePwd;
    /** NB注册激活码 */
    private String activeCode;
    /** 注册时间 */
    private String regTime;
    /** 是否具备闹钟 */
    private Integer hasClock;
    /** 人脸 */
    private Integer                 hasFace;
    /**
     * 离线语音
     */
    private Integer                            hasVoice;
    /** 是否具备猫眼 */
    private Integer hasSpyhole;

    /** 运营商 */
    private String network;
    private String imei;
    private String iccid;
    private String imsi;

    /** 产品名称 */
    private String productName;
    /** 产品类型 */
    private String productModel;

    private String pcbVersion;
    private String softVersion;
    private String spyholeIotId;
    /** 是否接收猫眼 */
    private Integer receivedSpyhole;
    /** 所属家庭Id */
    private Long homeId;
    /** 所属家庭 */
    private String homeName;
    /** 房间Id */
    private Long roomId;
    /** 所属房间 */
    private String roomName;
    /** 功能列表 */
    private String functionFlag;
    /** 绑定时间 */
    private String createTime;
    private String offlineLockAdminPwd;


    /** 是否是R7锁 */
    public boolean isR7() {
        // productCode must be non-null here, since equals is called on it and a null code throws
        // NullPointerException.
        return getProductCode().equals(DeviceEnum.R7.getProductCode());
    }


    /** 是否是I7 */
    public boolean isI7() {
        return getProductCode().equals(DeviceEnum.I7.getProductCode());
    }


    /** 是否具备猫眼 */
    public boolean isF3() {
        // This reads the hasSpyhole flag rather than comparing a product code.
        return Objects.equals(hasSpyhole, Integer.valueOf(1));
    }

    /** 是否具备密码功能 */
    public boolean getHasPwd() {
        return Objects.equals(hasPwd, Integer.valueOf(1));
    }

    /** 是否具备卡片功能*/
    public boolean getHasCard() {
        // The && short-circuits, so isR7 and its productCode lookup run only when hasCard is 1;
        // for example, hasCard 1 with the R7 code yields false.
        return Objects.equals(hasCard, Integer.valueOf(1)) && !isR7();
    }


    /** 是否具备手掌功能*/
    public boolean getHasPalmVein() {
        return Objects.equals(hasPalmVein, Integer.valueOf(1)) && !isR7();
    }

    /** 是否具备指纹功能*/
    public boolean getHasFinger() {
        return Objects.equals(hasFinger, Integer.valueOf(1));
    }

    /** 是否是人脸 */
    public boolean getHasFace() {
        return Objects.equals(hasFace, Integer.valueOf(1)) && !isR7();
    }


    /** 是否是收到猫眼（管理员始终为是）*/
    public boolean getReceivedSpyhole(){
        // An admin role returns true even when receivedSpyhole is null or 0, and
        // StringUtils.equals tolerates a null role.
        return Objects.equals(receivedSpyhole, Integer.valueOf(1)) || StringUtils.equals(role,DeviceRoleEnum.ADMIN.getType());
    }

    /** 是否具备掌静脉 */
    public boolean getHasPalm() {
        // Same test as getHasPalmVein, so the two always agree.
        return Objects.equals(hasPalmVein, Integer.valueOf(1)) && !isR7();
    }


}
