/*
 * Carries the platform and build number for an app version query.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class AppVersionRequest {
    /**
     * Stays 1 unless the caller sets another value.
     */
    private Integer platform = 1;
    private Integer build;
}
