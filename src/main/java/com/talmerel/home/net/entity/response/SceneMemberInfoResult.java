package com.talmerel.home.net.entity.response;

import java.util.List;

import lombok.Data;

/**
 * Member detail response. Int fields read 0 when absent, so a missing reviewStatus looks like
 * pending review.
 */
@Data
public class SceneMemberInfoResult {
    private int id;                     // 企业成员id
    private int sceneId;                // 场所id
    private int userType;               // 用户类型 1：平台用户 2：企业用户 3：系统用户 4:租客用户 5：酒店客户
    private String identity;            // 身份(业主、物业、租客、居民、访客)
    private String identityName;        // 身份(注册)
    private String name;                // 中文名/英文名
    private String mobile;              // 手机号
    private String cardType;            // 证件类型 C01：身份证 C02：外国人永久居留证 C03：港澳居住证 C04：港澳通行证 C05：台湾通行证 C06：台湾居住证 C07：护照
    private String cardTypeName;        // 证件类型描述
    private String cardNo;              // 证件号码
    /**
     * Same status codes as SceneUserInfoResult; keep both in step.
     */
    private int reviewStatus;           // 审核状态 0：待审核 1：待修改 2：已通过 3：已拒绝
    private String createTime;          // 创建时间
    private String updateTime;          // 更新时间
    private String faceImgUrl;          // 人脸照片链接(业主和物业才有)
    /**
     * Lists stay null for identities other than owner and property, so check before iterating.
     */
    private List<DeviceAuthListResult.DoorGate> doorGateList;           // 门禁权限(业主和物业才有)
    private List<DeviceAuthListResult.LiftControl> liftControlList;     // 电梯权限(业主和物业才有)
}
