package com.talmerel.home.activity;

import java.io.Serializable;

import lombok.Data;

/**
 * The payload of a push or a message record, a JSON object whose params name the device the
 * message is about.
 */
@Data
public class Payload implements Serializable {

    /**
     * Null when the JSON has no params object.
     */
    private PayloadParams params;

    @Data
    public static class PayloadParams implements Serializable {
        /**
         * IoT id of a spyhole or camera.
         */
        private String iotId;

        /**
         * Boxed, so a missing id stays null; MainActivity opens no page without it.
         */
        private Long deviceId;

        /**
         * 1 lock, 2 alarm device.
         */
        private Integer deviceType;

        /**
         * Product code of an alarm device, see AnnunciatorEnum.
         */
        private String productCode;
    }
}
