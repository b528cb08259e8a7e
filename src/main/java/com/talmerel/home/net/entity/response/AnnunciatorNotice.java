package com.talmerel.home.net.entity.response;

import lombok.Data;

/**
 * 语音通知对象
 *
 */
@Data
public class AnnunciatorNotice {

    /**
     * id
     */
    private Long id;

    /**
     * 告警事件id
     */
    private Long eventId;

    /**
     * 告警时间
     */
    private String eventTime;

    /**
     * 语音通知联系人/组名称
     */
    private String contactUser;

    /**
     * 语音通知电话/组id
     */
    private String contactPhone;

    /**
     * 通知类型: 1/联系人 2/小组
     */
    private Integer noticeType;

    /**
     * 通知状态: 0/失败 1/成功
     */
    private Integer noticeStatus;

    /**
     * 外呼结果: 0/失败 1/拒接 2/忙线 3/未接听 4/通话失败 5/传真 6/正常接听电话
     */
    private String noticeResult;

    /**
     * 总共通话时长：单位(秒)
     */
    private Integer callUsedSecond;

    /**
     * 消息类型：1/邮件 2/短信 3/语音
     */
    private Integer msgType;

    /**
     * 消息类型描述
     */
    private String msgTypeName;

    /**
     * 事件简单描述
     */
    private String eventTypeName;

}
