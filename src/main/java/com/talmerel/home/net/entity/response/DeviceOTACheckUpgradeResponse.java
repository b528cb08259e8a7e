/*
 * Data holder with a boolean flag and two lists of nested records, where Lombok's @Data generates
 * getters, setters, equals, hashCode and toString for all three classes.
 */
package com.talmerel.home.net.entity.response;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class DeviceOTACheckUpgradeResponse {


    private boolean needGetPcbVersion;

    private List<UpgradeFile> upgradeFileList;

    private List<DevicePcb> devicePcbList;

    @Data
    public static class UpgradeFile implements Serializable {

        private Integer modelSerial;

        private String pcb;

        private String version;

        private Integer fileSize;

        private String url;

        private String remark;

        private String frontPos;

        private String programPos;

        private String installPos;

        private Integer isFront;

        private String upgradeJsonUrl;
    }

    @Data
    public static class DevicePcb {

        private Long id;

        private Long deviceId;

        private Integer modelSerial;

        private String pcb;

        private String fullPcb;

        private String version;

        private String remark;

        private String createTime;

        private String updateTime;

        /**
         * Marked transient, so default Java serialization and any serializer that honours the
         * modifier leave this link to an UpgradeFile out of the serialized form.
         */
        private transient UpgradeFile upgradeFile;

    }

}
