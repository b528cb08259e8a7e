/*
 * Holds the email, password and country for password login; Lombok generates accessors and both
 * constructors.
 */
package com.talmerel.home.net.entity.request;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class EmailLoginByPswRequest implements Serializable {
    /**
     * A fixed id keeps serialized forms compatible.
     */
    private static final long serialVersionUID = -2738711993376964353L;
    private String email;
    private String password;
    private String country;
}
