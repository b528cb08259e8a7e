/*
 * Lombok-generated bean filtering a scene list by province, city and area.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class SceneListRequest {
    private String province;
    private String city;
    private String area;
}
