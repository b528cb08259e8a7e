/*
 * Pairs a Class key with an optional Serializable payload. The constructor sets only the class and
 * leaves the payload null, while create sets both. The nested types are small payloads: NoData and
 * Update have no fields, ScanResult carries a callback tag and result string, and TabChange
 * carries a tab index and title.
 */
package com.talmerel.home.event;

import java.io.Serializable;

import lombok.Data;

@Data
public class EventMessage {
    private Class<?> clazz;
    private Serializable message;

    public EventMessage(Class<?> clazz) {
        this.clazz = clazz;
    }

    /**
     * Builds the object through the one-argument constructor and then sets the payload, so a null
     * message gives the same result as that constructor alone.
     */
    public static EventMessage create(Class<?> clazz, Serializable message) {
        EventMessage eventMessage = new EventMessage(clazz);
        eventMessage.setMessage(message);
        return eventMessage;
    }

    public static class NoData implements Serializable {
        private static final long serialVersionUID = -6791452540716551194L;
    }

    public static class Update implements Serializable {
        private static final long serialVersionUID = -2195752858358356349L;
    }

    @Data
    public static class ScanResult implements Serializable {
        private static final long serialVersionUID = -5907008037242458443L;
        private Integer callbackTag;
        private String result;
    }

    @Data
    public static class TabChange implements Serializable {
        private static final long serialVersionUID = -5592608907845003001L;
        private Integer tabIndex;
        private String title;
    }
}
