/*
 * Holds remote-unlock arguments and encrypts the admin password when it is set: the digits are
 * packed into a fixed buffer, encrypted with AES-CBC using the class's constant key and IV, and
 * stored as hex.
 */
package com.talmerel.home.aliyun.panel.args;

import com.dalbezo.common.utils.HexUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Data
@EqualsAndHashCode(callSuper = true)
public class RemoteUnLockArgs extends BaseIdentifierArgs {

    private static final String TAG = "RemoteUnLockArgs";

    /**
     * SDK密码加密默认key
     */
    private static final byte[] KEY = new byte[]{0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00};
    /**
     * SDK 密码加密默认iv
     */
    private static final byte[] IV = new byte[]{0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    @Getter
    private String encryptKey = "";
    @Getter
    private Integer encryptType = 0;
    /**
     * This default is stored as given; only values passed to the setter are encrypted.
     */
    @Getter
    private String adminPassword = "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";

    /**
     * Replaces the Lombok setter, so callers pass plain digits and the field keeps the hex
     * ciphertext.
     */
    public void setAdminPassword(String adminPassword) {
        this.adminPassword = encryptPassword(adminPassword);
    }

    /**
     * 加密密码
     *
     * @param password 密码
     * @return 加密后的密码
     */
    public String encryptPassword(String password) {
        String encryptPassword = "";
        byte[] bytes = HexUtils.stringToBytes("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");
        // Byte 0 holds the length, so "1234" puts 4 here and the digits 1 to 4 in bytes 1 to 4.
        // Later bytes stay F-filled.
        byte b= HexUtils.intToHex(password.length(),1)[0];
        bytes[0] = b;
        for (int i = 0; i < password.length(); i++) {
            // Each character must be a decimal digit, or parseInt throws outside the try. The
            // digits must fit after the length byte.
            int per = Integer.parseInt(password.substring(i, i + 1));
            byte[] bytesPre = HexUtils.intToHex(per,1);
            bytes[i + 1] = bytesPre[0];
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(KEY, "AES");
        IvParameterSpec ivParameterSpec=new IvParameterSpec(IV);
        try {
            // NoPadding needs whole AES blocks, which the fixed buffer supplies for any password
            // length.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] encrypt = cipher.doFinal(bytes);
            encryptPassword = HexUtils.bytesToString(encrypt);
        } catch (Exception e) {
            // A cipher failure returns the hex form of an empty array instead of throwing.
            encryptPassword = HexUtils.bytesToString(new byte[0]);
        }
        return encryptPassword;
    }
}
