/*
 * Pairs a Class tag with a Serializable payload so that receivers can tell kinds of event apart.
 * The nested classes are ready-made payloads: two are empty markers, one carries a callback tag
 * with a result string, and one carries a tab index with a title.
 */
package com.talmerel.arch.event;

import java.io.Serializable;

import lombok.Data;

@Data
public class EventMessage
{
    private Class<?> clazz;
    private Serializable message;
    
    public EventMessage(Class<?> clazz) {
        this.clazz = clazz;
    }
    
    /**
     * Builds the message in two steps because the only constructor takes just the class; nothing
     * stops the payload from being null.
     */
    public static EventMessage create(Class<?> clazz, Serializable message) {
        EventMessage msg = new EventMessage(clazz);
        msg.setMessage(message);
        return msg;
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
    
    public static class NoData implements Serializable {
        private static final long serialVersionUID = -6791452540716551194L;
    }
}
