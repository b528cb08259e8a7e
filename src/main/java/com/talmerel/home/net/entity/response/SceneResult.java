/*
 * Describes one venue a user belongs to, including its name, address and a flag marking the
 * current default venue.
 */
package com.talmerel.home.net.entity.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class SceneResult implements Serializable {
    /**
     * A fixed id keeps serialized instances compatible when the class is recompiled.
     */
    private static final long serialVersionUID = -2690373486471715328L;
    private Integer userInfoId;
    private Integer sceneId;    // 场所id
    private String sceneName;   // 场所名称
    private Integer active;     // 是否是当前默认场所 0：否 1：是
    private String address;     // 地址
}
