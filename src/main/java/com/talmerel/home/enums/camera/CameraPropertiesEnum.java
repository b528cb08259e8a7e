package com.talmerel.home.enums.camera;

/**
 * Property names used as identifiers for camera settings; renaming a constant changes its name()
 * string.
 */
public enum CameraPropertiesEnum {
    DormantSwitch, // 休眠状态
    IndicateLedSwitch, // 指示灯开关
    TimeOSDSwitch, // 当前时间叠加
    AlarmSwitch, // 检测报警开关
    ImageFlipState, // 镜像方向
    InfraredSwitch, // 红外开关
    MotionDetectSwitch, // 移动物体侦测开关
    MotionDetectSensitivity, // 移动物体侦测灵敏度
    VoiceDetectSwitch, // 声音侦测开关
    VoiceDetectionSensitivity, // 声音侦测灵敏度
    AntiflickerValue, // 抗闪频率
    MotionTrackingSwitch, // 移动物体跟踪开关
    HumanTrackingSwitch, // 人体检测跟踪开关
    HumanDetectionSwitch, // 人体检测开关
    WDRSwitch, // 超宽动态开关
    BabyCryingDetect, // 宝宝哭声检测
    PetDetectSwitch, // 宠物检测
    StorageStatus // 存储卡状态
}
