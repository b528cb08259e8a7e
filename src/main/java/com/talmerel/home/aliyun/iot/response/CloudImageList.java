/*
 * Lombok data holder wrapping a list of CloudImage entries.
 */
package com.talmerel.home.aliyun.iot.response;

import java.util.List;

import lombok.Data;

@Data
public class CloudImageList {

    private List<CloudImage> pictureList;
}
