/*
 * Lombok data class pairing a card type code with a name.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class SceneCardTypeResult {
    private String code;
    private String name;
}
