package com.talmerel.home.net.entity.request;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

/**
 * @desc : 修改门锁语言请求对象
 */
@ToString
@Setter
@Data
@EqualsAndHashCode
public class LockLanguageRequest {

    /**
     * 门锁id
     */
    private Long deviceId;

    /**
     * 语言类型
     */
    private int lang;
}
