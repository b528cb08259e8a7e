/*
 * Serializable request body carrying a single vcode string.
 */
package com.talmerel.home.net.entity.request;

import java.io.Serializable;

import lombok.Data;

@Data
public class CancelAccountRequest implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized forms compatible across recompiles.
     */
    private static final long serialVersionUID = 1944865520696703682L;

    private String vcode;
}
