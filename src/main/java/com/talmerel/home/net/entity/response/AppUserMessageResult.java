/*
 * Holds one message record that an app user received, as read from a response. Lombok supplies the
 * accessors, except that getPayload turns the stored JSON text into a Payload object each time it
 * is read.
 */
package com.talmerel.home.net.entity.response;

import com.talmerel.home.activity.Payload;
import com.talmerel.arch.utils.JsonUtils;

import org.apache.commons.lang3.StringUtils;

import lombok.Data;

/**
 * <p>
 * app用户接收的消息记录 实体类
 */
@Data
public class AppUserMessageResult {

    private Long id;

    /**
     * 场景id
     */
    private Long sceneId;

    /**
     * 场景名称
     */
    private String sceneName;

    /**
     * 设备id
     */
    private Long deviceId;

    private String deviceName;

    /**
     * 家庭id
     */
    private Long homeId;

    /**
     * 家庭名称
     */
    private String homeName;

    /**
     * 房间id
     */
    private Long roomId;

    /**
     * 房间名称
     */
    private String roomName;

    /**
     * 位置
     */
    private String address;

    /**
     * 标题
     */
    private String title;

    /**
     * 内容
     */
    private String desc;

    /**
     * 是否已读：1已读，2未读
     */
    private Integer isRead;

    /**
     * 消息类型：1判断 2告警 3推荐 4设备
     */
    private Integer msgType;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * payLoad
     */
    private String payload;

    /**
     * Lombok skips generating its own getter because this method has the same name, so reads
     * return a Payload while the generated setter still takes the raw String.
     */
    public Payload getPayload() {
        // Both null and "" return null here, so JSON parsing is never attempted on an absent
        // payload.
        if (StringUtils.isEmpty(payload)) {
            return null;
        }
        // The field keeps only the text, so edits to the returned object are not written back into
        // it.
        return JsonUtils.parse(payload, Payload.class);
    }

}
