/*
 * Holds one authorization record from a response and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads them back in exactly that order. Each boxed numeric field is preceded by
 * a presence byte so that null survives the round trip, while strings are written directly.
 */
package com.talmerel.home.net.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field, including the
 * three uncommented ones below.
 */
@Data
public class AuthResult implements Parcelable {

    /**
     * 设备授权id
     */
    private Long authId;
    /**
     * 授权人名称
     */
    private String ownerName;
    /**
     * 授权人id
     */
    private String ownerId;
    /**
     * 授权卡号
     */
    private String cardId;
    /**
     * 授权类型
     */
    private Integer authType;
    /**
     * 授权模式
     */
    private Integer authMode;
    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 结束时间
     */
    private String endTime;
    /**
     * 是否有效
     */
    private Integer isValid;
    /**
     * 报警通知状态
     */
    private Integer alarmNoticeStatus;
    /**
     * 是否开启app通知
     */
    private Integer alarmNoticeApp;
    /**
     * 是否开启短信通知
     */
    private Integer alarmNoticeSms;
    /**
     * 是否开启电话通知
     */
    private Integer alarmNoticePhone;
    /**
     * 报警通知联系人
     */
    private String alarmNoticeContact;
    /**
     * 报警通知联系人手机
     */
    private String alarmNoticeContactMobile;
    /**
     * These three strings carry no presence flag. They are written and read as the last three
     * values of the parcel.
     */
    private String authPwd;
    private String createTime;
    private String createUser;

    @Override
    public int describeContents() {
        // No field is a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null Long becomes a single 0 byte with no payload. Otherwise the code writes 1 and
        // then the value. For example, authId 42 writes byte 1 then long 42, and the reader checks
        // that byte before deciding whether to read a long.
        if (authId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(authId);
        }
        // Strings need no flag because writeString encodes null itself.
        dest.writeString(ownerName);
        dest.writeString(ownerId);
        dest.writeString(cardId);
        // Each Integer uses the same scheme as authId, a 0 byte for null or a 1 byte followed by
        // the int.
        if (authType == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(authType);
        }
        if (authMode == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(authMode);
        }
        dest.writeString(startTime);
        dest.writeString(endTime);
        if (isValid == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(isValid);
        }
        if (alarmNoticeStatus == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(alarmNoticeStatus);
        }
        if (alarmNoticeApp == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(alarmNoticeApp);
        }
        if (alarmNoticeSms == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(alarmNoticeSms);
        }
        if (alarmNoticePhone == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(alarmNoticePhone);
        }
        dest.writeString(alarmNoticeContact);
        dest.writeString(alarmNoticeContactMobile);

        // The write order must match the constructor's read order exactly. A field added in only
        // one place, or at a different position, shifts every later value and misreads it.
        dest.writeString(createTime);
        dest.writeString(createUser);
        dest.writeString(authPwd);
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a parcel. newArray only allocates
     * a typed array of the requested size.
     */
    public static final Parcelable.Creator<AuthResult> CREATOR = new Parcelable.Creator<AuthResult>() {
        @Override
        public AuthResult createFromParcel(Parcel in) {
            return new AuthResult(in);
        }

        @Override
        public AuthResult[] newArray(int size) {
            return new AuthResult[size];
        }
    };

    protected AuthResult(Parcel in) {
        // A 0 flag restores null without consuming an int or long, which keeps later reads aligned
        // with what writeToParcel produced.
        if (in.readByte() == 0) {
            authId = null;
        } else {
            authId = in.readLong();
        }
        ownerName = in.readString();
        ownerId = in.readString();
        cardId = in.readString();
        if (in.readByte() == 0) {
            authType = null;
        } else {
            authType = in.readInt();
        }
        if (in.readByte() == 0) {
            authMode = null;
        } else {
            authMode = in.readInt();
        }
        startTime = in.readString();
        endTime = in.readString();
        if (in.readByte() == 0) {
            isValid = null;
        } else {
            isValid = in.readInt();
        }
        if (in.readByte() == 0) {
            alarmNoticeStatus = null;
        } else {
            alarmNoticeStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            alarmNoticeApp = null;
        } else {
            alarmNoticeApp = in.readInt();
        }
        if (in.readByte() == 0) {
            alarmNoticeSms = null;
        } else {
            alarmNoticeSms = in.readInt();
        }
        if (in.readByte() == 0) {
            alarmNoticePhone = null;
        } else {
            alarmNoticePhone = in.readInt();
        }
        alarmNoticeContact = in.readString();
        alarmNoticeContactMobile = in.readString();
        // These three strings are read in the same createTime, createUser, authPwd order they were
        // written.
        createTime = in.readString();
        createUser = in.readString();
        authPwd = in.readString();
    }
}
