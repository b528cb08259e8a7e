/*
 * Keeps the selected home as a serialized object in the disk cache and the user info as JSON text
 * in MMKV, each under a fixed key.
 */
package com.talmerel.home.utils;

import android.text.TextUtils;

import com.talmerel.home.net.entity.response.Home;
import com.talmerel.home.net.entity.response.UserInfoResult;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.talmerel.arch.utils.JsonUtils;
import com.tencent.mmkv.MMKV;

public class BthomeUtils {
    public static Home getSelectedHome() {
        return (Home) CacheDiskUtils.getInstance().getSerializable("SELECTED_HOME");
    }

    public static void setSelectedHome(Home home) {
        CacheDiskUtils.getInstance().put("SELECTED_HOME", home);
    }

    public static void saveUserInfoResult(UserInfoResult userInfoResult) {
        MMKV.defaultMMKV().encode("USER_INFO", JsonUtils.toJson(userInfoResult));
    }

    public static UserInfoResult getUserInfoResult() {
        String userInfo = MMKV.defaultMMKV().decodeString("USER_INFO");
        // When nothing or an empty string is stored, this returns a fresh empty UserInfoResult
        // rather than null, so callers can read fields without a null check.
        if (TextUtils.isEmpty(userInfo)) {
            return new UserInfoResult();
        }
        return JsonUtils.parse(userInfo, UserInfoResult.class);
    }
}
