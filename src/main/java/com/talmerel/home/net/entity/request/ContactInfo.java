/*
 * Holds one contact's name and phone, each carrying ordered constraint annotations, plus a primary
 * flag that is set only through the constructor.
 */
package com.talmerel.home.net.entity.request;

import com.dalbezo.arch.net.valid.Valid;
import com.dalbezo.arch.net.valid.constraints.Mobile;
import com.dalbezo.arch.net.valid.constraints.NotEmpty;

import java.io.Serializable;

import lombok.Data;

@Valid
@Data
public class ContactInfo implements Serializable {

    @NotEmpty(order = 1,stringId = "valid_contact_not_empty")
    private String contactUser;

    @NotEmpty(order = 2,stringId = "valid_mobile_not_empty")
    @Mobile(order = 3,stringId = "valid_enter_correct_phone_number")
    private String contactPhone;

    /**
     * Transient, so Java serialization skips it, and Lombok also leaves it out of equals and
     * hashCode.
     */
    private transient Boolean isPrimary;

    public ContactInfo(Boolean isPrimary) {
        this.isPrimary = isPrimary;
    }
}
