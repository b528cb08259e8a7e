package com.talmerel.home.net.entity.request;

import java.util.List;

import lombok.Data;

/**
 * 更新虚拟米家钥匙Request
 */
@Data
public class MkeyUpdateRequest {

    /**
     * 门锁ID
     */
    private Long deviceId;

    /**
     * 虚拟米家钥匙ID
     */
    private String keyId;

    /**
     * 分享名称
     */
    private String shareName;

    /**
     * 米家钥匙名称
     */
    private String mkeyName;

    /**
     * 生效时间
     */
    private String startTime;

    /**
     * 失效时间
     */
    private String endTime;

    /**
     * 重复类型 周:0 月:1
     */
    private Integer circleType;

    /**
     * 是否重复 0:不允许重复 1:允许重复
     */
    private Integer isCircle;

    /**
     * 重复类型开始时间
     */
    private String circleStartTime;

    /**
     * 重复类型结束时间
     */
    private String circleEndTime;

    /**
     * 重复日期
     * 周 [1,2,3,4,5,6,7]
     * 月 [1,2,3,4,...]
     */
    private List<Integer> circleDays;

}
