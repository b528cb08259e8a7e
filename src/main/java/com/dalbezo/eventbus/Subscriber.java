package com.dalbezo.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of an object registered with {@link EventBus} as the receiver of the events posted under the tag.
 * The method takes no argument, or one that the posted data is passed to.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    /**
     * Tag whose posted events reach this method; RUNTIME retention keeps it readable by
     * reflection.
     */
    String tag();
}
