/*
 * Lombok-generated bean carrying a company's contact and licence details for registration under a
 * scene.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class SceneCompanyAddRequest {
    private Integer sceneId;
    private String location;
    private String name;
    private String mobile;
    private String companyName;
    private String license;
    private String licenseNo;
}
