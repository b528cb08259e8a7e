package com.talmerel.home.net.entity.response;

import lombok.Data;

/**
 * The int fields fall back to 0 when the response omits them. A missing reviewStatus then looks
 * like 0, pending review, and a missing userType matches no listed type. identity and cardType are
 * strings, so compare them with text such as "1", not numbers.
 */
@Data
public class MemberResult {
    /**
     * 主键
     */
    private int id;
    /**
     * 关联人员id
     */
    private String uuid;
    /**
     * 用户id
     */
    private int userId;
    /**
     * 场景id
     */
    private int sceneId;
    /**
     * 用户类型 1-员工  2-访客
     */
    private int userType;
    /**
     * 用户身份类型 0-主体用户 1-员工 2-访客
     */
    private String identity;
    /**
     * 员工人脸
     */
    private String faceImgUrl;
    /**
     * 员工或访客头像
     */
    private String headUrl;
    /**
     * 姓名
     */
    private String name;
    /**
     * 员工编号
     */
    private String employeeNo;
    /**
     * 员工卡号
     */
    private String employeeCardNo;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 访问位置
     */
    private String location;
    /**
     * 类型 1-身份证 2-驾照 3-工作证
     */
    private String cardType;
    /**
     * 卡号
     */
    private String cardNo;
    /**
     * 审核状态：0-待审核；1-审核通过；2-审核失败
     */
    private int reviewStatus;
    /**
     * 父级id
     */
    private int parentUserInfoId;
    /**
     * 新建人id
     */
    private int createUserId;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 更新时间
     */
    private String updateTime;
}
