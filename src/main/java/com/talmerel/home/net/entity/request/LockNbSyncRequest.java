package com.talmerel.home.net.entity.request;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

/**
 * @desc : NB参数同步请求对象
 */
@ToString
@Setter
@Data
@EqualsAndHashCode
public class LockNbSyncRequest {

    /**
     * 门锁id
     */
    private Long deviceId;

    /**
     * IMEI
     */
    private String imei;

    /**
     * ICCID
     */
    private String iccid;

    /**
     * IMSI
     */
    private String imsi;

}
