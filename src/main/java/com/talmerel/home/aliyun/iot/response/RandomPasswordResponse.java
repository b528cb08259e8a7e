/*
 * Wrapper pairing an integer code with a nested data object whose only field is the temporary
 * password list.
 */
package com.talmerel.home.aliyun.iot.response;

import java.util.List;

import lombok.Data;

@Data
public class RandomPasswordResponse {
    private Integer code;
    private RandomUserPasswordList data;


    @Data
    public static class  RandomUserPasswordList{
        private List<RandomPassword> tempUserPassWordList;
    }
}
