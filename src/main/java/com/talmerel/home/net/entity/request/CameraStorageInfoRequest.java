/*
 * Request body carrying a single Long id for a storage info lookup.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class CameraStorageInfoRequest {
    private Long id;
}
