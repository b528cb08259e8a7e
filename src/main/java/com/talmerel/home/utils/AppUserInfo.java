/*
 * Holds the account, its type, the chosen locale and the agreement flag as a single shared object
 * stored in the disk cache under the key "appUserInfo". The constructor reloads the last saved
 * copy or falls back to defaults. Each setter writes the whole object back, so changes survive a
 * restart. Changing the locale also pushes the language to the app, the BLE lock library and the
 * IoT SDK.
 */
package com.talmerel.home.utils;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.talmerel.blelock.BleLock;
import com.talmerel.home.enums.AccountTypeEnums;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.RegexUtils;

import java.io.Serializable;
import java.util.Locale;
import java.util.Objects;

import lombok.Data;

@Data
public class AppUserInfo implements Serializable {
    private String account;
    private java.util.Locale locale;
    private Integer accountType;
    private Boolean isAgree;

    public java.util.Locale getLocale() {
        return locale;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public Boolean getIsAgree() {
        return isAgree;
    }

    public AppUserInfo() {
        // With nothing cached, the defaults are an empty account, Locale.CHINA, the MOBILE type
        // and no agreement. The cached copy's getAccount applies its format check, so a stored
        // account that does not fit its type loads as empty.
        AppUserInfo appUserInfo = (AppUserInfo) CacheDiskUtils.getInstance().getSerializable("appUserInfo");
        if (appUserInfo == null) {
            account = "";
            locale = Locale.CHINA;
            accountType = AccountTypeEnums.MOBILE.getValue();
            isAgree = false;
        } else {
            account = appUserInfo.getAccount();
            locale = appUserInfo.getLocale();
            accountType = appUserInfo.getAccountType();
            isAgree = appUserInfo.getIsAgree();
        }
    }

    public static AppUserInfo getInstance() {
        return InstanceHolder.instance;
    }


    /**
     * The holder class delays construction, and so the disk read, until the first getInstance
     * call, and class loading runs that initialisation once.
     */
    private static class InstanceHolder {
        public final static AppUserInfo instance = new AppUserInfo();
    }

    public void setLocale(java.util.Locale locale) {
        setLocale(locale, false);
    }

    /**
     * The IoT SDK gets language and country joined by a hyphen, e.g. "zh-CN" for Locale.CHINA,
     * while the lock library gets only "zh".
     */
    public void setLocale(java.util.Locale locale, boolean isApplyLanguage) {
        this.locale = locale;
        LanguageUtils.applyLanguage(locale, isApplyLanguage);
        BleLock.setLanguage(locale.getLanguage());
        IoTSmart.setLanguage(locale.getLanguage() + "-" + locale.getCountry());
        CacheDiskUtils.getInstance().put("appUserInfo", this);
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
        CacheDiskUtils.getInstance().put("appUserInfo", this);
    }

    public void setIsAgree(Boolean isAgree) {
        this.isAgree = isAgree;
        CacheDiskUtils.getInstance().put("appUserInfo", this);
    }

    /**
     * Returns the account only when its format matches the account type: a mobile number for
     * MOBILE or an email for EMAIL. In every other case it returns an empty string.
     */
    public String getAccount() {
        if (RegexUtils.isMobileSimple(account) && Objects.equals(accountType, AccountTypeEnums.MOBILE.getValue())) {
            return account;
        } else if (RegexUtils.isEmail(account) && Objects.equals(accountType, AccountTypeEnums.EMAIL.getValue())) {
            return account;
        } else {
            return "";
        }
    }

    /**
     * Only languages are compared, so en-US and en-GB count as equal. Two nulls are equal, and one
     * null is not.
     */
    public static boolean equalsLocale(Locale origin, Locale target) {
        if (origin == null && target == null) {
            return true;
        }

        if (origin == null || target == null) {
            return false;
        }

        return Objects.equals(origin.getLanguage(), target.getLanguage());
    }

    public void setAccount(String account) {
        this.account = account;
        CacheDiskUtils.getInstance().put("appUserInfo", this);
    }

    public boolean isMobileUser() {
        return Objects.equals(accountType, AccountTypeEnums.MOBILE.getValue());
    }


}
