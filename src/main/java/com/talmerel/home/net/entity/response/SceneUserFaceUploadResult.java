/*
 * Wraps the face image address returned after a face photo upload.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class SceneUserFaceUploadResult {
    private String data;//人脸图片地址
}
