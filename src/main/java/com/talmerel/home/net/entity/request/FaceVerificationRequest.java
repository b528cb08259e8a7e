/*
 * Carries the single face string submitted for face verification.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class FaceVerificationRequest {
    private String face;
}
