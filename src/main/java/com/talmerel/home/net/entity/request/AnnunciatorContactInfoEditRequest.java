/*
 * Request body replacing the contact list of the device identified by deviceId.
 */
package com.talmerel.home.net.entity.request;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

import lombok.Data;

@Data
public class AnnunciatorContactInfoEditRequest {

    private Long deviceId;

    private List<ContactInfo> contactInfo;

    /**
     * 第一个联系人始终标记为主联系人
     */
    public List<ContactInfo> getContactInfo() {
        // As in the add request, the first stored contact is changed in place on each read; null
        // or empty lists pass through unchanged.
        if (CollectionUtils.isNotEmpty(contactInfo)) {
            contactInfo.get(0).setIsPrimary(true);
        }
        return contactInfo;
    }
}
