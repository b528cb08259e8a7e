/*
 * Carries a head image in headImg along with imgExt, both strings.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class UpdateHeadImgRequest {

    private String headImg;
    private String imgExt;
}
