package com.talmerel.home.aliyun.iot.response.properties;

import java.util.List;

import lombok.Data;
import lombok.ToString;

/*
 * 加密类型列表
 * */
@Data
@ToString
public class EncryptTypeList {
    //数据上报时间
    private Long time;
    //加密类型列表
    private List<Integer> value;
}
