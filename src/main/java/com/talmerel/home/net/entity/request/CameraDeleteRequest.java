/*
 * Request body carrying only the id of the camera device to delete.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class CameraDeleteRequest {

    private Long deviceId;
}
