/*
 * Models one page of receive entries: a total count, page number and size, and a list of nested
 * SpyholeReceive items. Lombok's @Data generates getters, setters, equals, hashCode and toString
 * for both classes.
 */
package com.talmerel.home.aliyun.iot.response;

import java.util.List;

import lombok.Data;

@Data
public class SpyholeReceiveList {

    private Integer total;
    private List<SpyholeReceive> data;
    private Integer pageNo;
    private Integer pageSize;

    @Data
    public static class SpyholeReceive {
        /**
         * Both gmt timestamps are boxed Long values, so an absent value stays null rather than
         * zero.
         */
        private Long gmtModified;
        private String targetId;
        private String categoryImage;
        private String receiverIdentityId;
        private String description;
        private String targetType;
        private Long gmtCreate;
        private String batchId;
        private String nodeType;
        private String deviceName;
        private String productName;
        private String recordId;
        private String productImage;
        private String initiatorIdentityId;
        private Integer isReceiver;
        private String initiatorAlias;
        private String receiverAlias;
        private Integer status;
    }

}
