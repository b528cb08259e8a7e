/*
 * Serializable holder for a single payload string, with Lombok-generated accessors and equality.
 */
package com.talmerel.home.event;

import java.io.Serializable;

import lombok.Data;

@Data
public class NotificationEvent implements Serializable {
    private String payload;
}
