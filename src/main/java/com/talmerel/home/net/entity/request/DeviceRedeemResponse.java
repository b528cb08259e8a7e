package com.talmerel.home.net.entity.request;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * @Desc: 卡密信息
 */
@Data
public class DeviceRedeemResponse {
    /**
     * 凭证编号
     */
    private String code;
    /**
     * 售后服务ID
     */
    private Integer csUserId;
    /**
     * 卡密兑换码类型
     */
    private Integer type;
    /**
     * 设备型号
     */
    private Integer deviceType;
    /**
     * 套餐ID
     */
    private String packageId;
    /**
     * 流量包名称
     */
    private String packageName;
    /**
     * 流量包价格
     */
    private BigDecimal packagePrice;
    /**
     * 添加用户
     */
    private String createUser;
    /**
     * 使用人ID
     */
    private Long usedUserId;
    /**
     * 使用人设备ID
     */
    private Long usedDeviceId;
    /**
     * 使用时间
     */
    private Date usedTime;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 修改时间
     */
    private Date updateTime;
}
