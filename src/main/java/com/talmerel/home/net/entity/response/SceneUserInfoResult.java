package com.talmerel.home.net.entity.response;

import lombok.Data;

/**
 * Application detail response. Int codes default to 0 when absent.
 */
@Data
public class SceneUserInfoResult {
    private int sceneId;            // 场所ID
    private int reviewStatus;       // 审核状态 0：待审核 1：待修改 2：已通过 3：已拒绝
    /**
     * Codes match SceneMemberInfoResult; keep both lists identical.
     */
    private int userType;           // 用户类型 1：平台用户 2：企业用户 3：系统用户 4:租客用户 5：酒店客户
    private String name;            // 中文名/英文名
    private String mobile;          // 手机号
    private String cardType;        // 证件类型 C01：身份证 C02：外国人永久居留证 C03：港澳居住证 C04：港澳通行证 C05：台湾通行证 C06：台湾居住证 C07：护照
    private String cardNo;          // 证件号码
    private String identity;        // 身份
    /**
     * Company fields apply to enterprise users and may be null otherwise.
     */
    private String companyName;     // 企业名称
    private String licenseUrl;      // 营业执照地址
    private String licenseNo;       // 注册号
    private String location;        // 企业地址
}
