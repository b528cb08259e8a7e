/*
 * Serializable holder for a list of CustomerEvent.Event items, with Lombok-generated accessors,
 * equality and toString.
 */
package com.talmerel.home.event;

import com.talmerel.home.aliyun.iot.response.CustomerEvent;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CameraAlarmListEvent implements Serializable {
    private List<CustomerEvent.Event> list;
}
