/*
 * Holds one key record from a response and lets it move between Android components as a
 * Parcelable. writeToParcel writes the fields to a Parcel in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two methods
 * must change together. Nullable numbers and the Boolean carry a leading marker byte so that null
 * survives the round trip. circleDays and createUser are not written, so a rebuilt object has them
 * null.
 */
package com.talmerel.home.net.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MkeyResult implements Parcelable {

    private String keyId;
    private String keyName;
    private String mkeyName;
    private String shareName;
    private Integer authTime;
    private Integer timeLimit;
    private String startTime;
    private String endTime;
    private String createTime;
    private String receiveTime;
    //获取来源
    private Integer source;
    //状态
    private Integer status;
    //是否使用过该钥匙开锁
    private Integer isUsed;
    //是否有效
    private Integer isValid;
    //是否设置了定时开锁
    private Integer isCircle;
    private Boolean isCircleValid;
    private Integer circleType;
    //重复日期
    private List<Integer> circleDays;
    private String circleStartTime;
    private String circleEndTime;
    //创建者信息
    private CreateUser createUser;
    //设备id
    private Long deviceId;


    /**
     * Reads fields strictly in the order writeToParcel wrote them. One read out of order shifts
     * every later read and silently corrupts the object rather than failing.
     */
    protected MkeyResult(Parcel in) {
        keyId = in.readString();
        keyName = in.readString();
        mkeyName = in.readString();
        shareName = in.readString();
        // A marker byte of 0 means the value was null and nothing follows it; any other value
        // means an int follows. For example, authTime 30 arrives as byte 1 then int 30, while null
        // arrives as byte 0 alone.
        if (in.readByte() == 0) {
            authTime = null;
        } else {
            authTime = in.readInt();
        }
        if (in.readByte() == 0) {
            timeLimit = null;
        } else {
            timeLimit = in.readInt();
        }
        startTime = in.readString();
        endTime = in.readString();
        createTime = in.readString();
        receiveTime = in.readString();
        if (in.readByte() == 0) {
            source = null;
        } else {
            source = in.readInt();
        }
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        if (in.readByte() == 0) {
            isUsed = null;
        } else {
            isUsed = in.readInt();
        }
        if (in.readByte() == 0) {
            isValid = null;
        } else {
            isValid = in.readInt();
        }
        if (in.readByte() == 0) {
            isCircle = null;
        } else {
            isCircle = in.readInt();
        }
        // The Boolean uses one byte with three states: 0 is null, 1 is true, and any other value,
        // written as 2, is false.
        byte tmpIsCircleValid = in.readByte();
        isCircleValid = tmpIsCircleValid == 0 ? null : tmpIsCircleValid == 1;
        if (in.readByte() == 0) {
            circleType = null;
        } else {
            circleType = in.readInt();
        }
        circleStartTime = in.readString();
        circleEndTime = in.readString();
        // deviceId is a Long, so its payload is read with readLong to match writeLong.
        if (in.readByte() == 0) {
            deviceId = null;
        } else {
            deviceId = in.readLong();
        }
    }

    /**
     * Android uses this static field to rebuild instances and typed arrays when unparceling;
     * newArray only allocates an array of nulls.
     */
    public static final Creator<MkeyResult> CREATOR = new Creator<MkeyResult>() {
        @Override
        public MkeyResult createFromParcel(Parcel in) {
            return new MkeyResult(in);
        }

        @Override
        public MkeyResult[] newArray(int size) {
            return new MkeyResult[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings are written directly, since Parcel strings may be null. Each nullable number is
     * preceded by a marker byte: 0 for null, or 1 followed by the value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyId);
        dest.writeString(keyName);
        dest.writeString(mkeyName);
        dest.writeString(shareName);
        if (authTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(authTime);
        }
        if (timeLimit == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(timeLimit);
        }
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(createTime);
        dest.writeString(receiveTime);
        if (source == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(source);
        }
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        if (isUsed == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isUsed);
        }
        if (isValid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isValid);
        }
        if (isCircle == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isCircle);
        }
        // Encodes the Boolean as 0 for null, 1 for true and 2 for false, matching the read in the
        // constructor.
        dest.writeByte((byte) (isCircleValid == null ? 0 : isCircleValid ? 1 : 2));
        if (circleType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(circleType);
        }
        dest.writeString(circleStartTime);
        dest.writeString(circleEndTime);
        if (deviceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(deviceId);
        }
    }
}
