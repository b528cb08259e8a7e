/*
 * Holds a lock configuration request: a device id and many lock settings, such as torque, volume,
 * alarm switches, light brightness and radar distances. Every setting is a boxed Integer with no
 * default, so any of them may be null, and this class does no range or value checking. Callers
 * fill in the fields through the generated setters and read them back through the generated
 * getters.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class LockConfigRequest {
    /**
     * Names the device the settings belong to. As a Long it may be null, and nothing here requires
     * it to be set. Equality compares it along with every setting.
     */
    private Long deviceId;
    /**
     * 门锁力矩
     */
    private Integer torque;
    /**
     * 延迟关门
     */
    private Integer delayCloseTime;
    /**
     * 锁音量
     */
    private Integer volume;
    /**
     * 开门方向
     */
    private Integer openDirection;
    /**
     * 监控间隔
     */
    private Integer monitorInterval;

    /**
     * 监控距离
     */
    private Integer monitorDistance;
    /**
     * 语言类型
     */
    private Integer langType;
    /**
     * 人脸识别开关
     */
    private Integer faceStatus;
    /**
     * 反撬锁报警开关
     */
    private Integer antiPryingAlarmStatus;
    /**
     * 安全模式开关
     */
    private Integer safeModeStatus;
    /**
     * 体征感应识别开关
     */
    private Integer radarStatus;
    /**
     * 报警开关
     */
    private Integer alarmStatus;
    /**
     * 通行模式开关
     */
    private Integer passStatus;
    /**
     * 语音识别开关
     */
    private Integer voiceStatus;
    /**
     * 开锁确认
     */
    private Integer openTime;
    /**
     * 独占卡模式
     */
    private Integer exclusiveCardMode;
    /**
     * 斜装报警
     */
    private Integer obliqueAlarm;
    /**
     * 机械钥匙通知开关
     */
    private Integer machKeyNotice;
    /**
     * 反锁通知开关
     */
    private Integer antiLockNotice;
    /**
     * 开锁状态
     */
    private Integer openStatus;
    /**
     * 联网开锁设置
     */
    private Integer networkOpenStatus;
    /**
     * 远程开锁设置
     */
    private Integer remoteOpenStatus;
    /**
     * 人脸活体检测
     */
    private Integer faceAntiSpoofing;
    /**
     * 猫眼灯光亮度
     */
    private Integer spyholePower;
    /**
     * 红外灯光亮度
     */
    private Integer infraredPower;
    /**
     * 声波感应灯光亮度
     */
    private Integer voiceBallPower;
    /**
     * 语音识别亮度
     */
    private Integer speechRecognitionPower;
    /**
     * 前置RGB灯
     */
    private Integer frontRgbPower;
    /**
     * 后置RGB灯
     */
    private Integer rearRgbPower;
    /**
     * 电子连锁开关
     */
    private Integer electronicInterlocking;
    /**
     * 室内电子连锁开关
     */
    private Integer indoorElectronicInterlocking;
    /**
     * 门锁等待时间
     */
    private Integer lockWaitTime;
    /**
     * 红外探测距离
     */
    private Integer infraredDistance;
    /**
     * 布防灯亮度
     */
    private Integer defencePower;
    /**
     * 人脸触发
     */
    private Integer faceTrigger;
    /**
     * 指纹灵敏度
     */
    private Integer fingerPower;
    /**
     * 人脸活体禁止时间
     */
    private Integer faceAntiSpoofingInhibitionTime;
    /**
     * 徘徊抓拍阈值
     */
    private Integer loiteringCaptureThreshold;
    /**
     * 雷达检测重置间隔
     */
    private Integer radarDetectionResetInterval;
    /**
     * 配置模式
     */
    private Integer profileMode;
    /**
     * 长按时长
     */
    private Integer longPressTime;
    /**
     * 童锁模式
     */
    private Integer childLock;
    /**
     * 后置雷达灯亮度
     */
    private Integer rearRadarPower;
    /**
     * 后置雷达触发距离
     */
    private Integer rearRadarDistance;
}
