/*
 * Lombok data bean for an event query result: a list of nested Event entries plus a nextValid flag
 * and a nextBeginTime value, with generated getters, setters, equals, hashCode and toString.
 */
package com.talmerel.home.aliyun.iot.response;

import java.util.List;

import lombok.Data;

@Data
public class CustomerEvent {
    private List<Event> eventList;
    private Boolean nextValid;
    private Long nextBeginTime;

    @Data
    public static class Event{
        private String eventPicThumbUrl;
        private String eventId;
        private String eventDesc;
        private String eventData;
        private String eventTime;
        private String eventPicId;
        private Integer eventType;
        private String eventTimeUTC;
        private String eventPicUrl;
    }


}
