/*
 * Lombok bean wrapping a single face value, held as a string, for upload.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class SceneUserFaceUploadRequest {
    private String face;
}
