/*
 * Lombok bean carrying a new scene user's location, identity, contact and identity-card details.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class SceneUserAddRequest {
    private Integer sceneId;
    private String location;
    private String identity;
    private String name;
    private String mobile;
    private String cardType;
    private String cardNo;
}
