/*
 * Serializable wrapper around a list of CloudImage entries, with Lombok generating getters,
 * setters, toString, equals and hashCode.
 */
package com.talmerel.home.event;

import com.talmerel.home.aliyun.iot.response.CloudImage;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class CloudImageListEvent implements Serializable {
    private List<CloudImage> list;
}
