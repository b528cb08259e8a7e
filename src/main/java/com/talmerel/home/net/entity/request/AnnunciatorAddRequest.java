/*
 * Request body for adding a device: name, room and IMEI carry NotEmpty checks numbered 1 to 3 by
 * order, while coordinates, product code, ICCID, IMSI and contacts have no checks here.
 */
package com.talmerel.home.net.entity.request;

import com.dalbezo.arch.net.valid.Valid;
import com.dalbezo.arch.net.valid.constraints.NotEmpty;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

import lombok.Data;

@Data
@Valid
public class AnnunciatorAddRequest {

    @NotEmpty(stringId = "valid_device_name_not_empty", order = 1)
    private String deviceName;

    private Double latitude;
    private Double longitude;

    @NotEmpty(stringId = "valid_device_location_not_empty", order = 2)
    private Long roomId;

    private String productCode;

    /**
     * 设备编码信息
     */
    @NotEmpty(stringId = "valid_imei_not_empty", order = 3)
    private String imei;
    private String iccid;
    private String imsi;

    private List<ContactInfo> contactInfo;

    /**
     * 第一个联系人始终标记为主联系人
     */
    public List<ContactInfo> getContactInfo() {
        // The flag is written onto the stored first contact on every read, so the list changes in
        // place; later entries keep their own flags, and a null or empty list is returned as is.
        if (CollectionUtils.isNotEmpty(contactInfo)) {
            contactInfo.get(0).setIsPrimary(true);
        }
        return contactInfo;
    }
}
