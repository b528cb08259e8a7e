/*
 * Static helpers for byte-level work: copying, bit inversion and byte reversal, conversions
 * between bytes and ints, bit strings and little-endian shorts, plus XOR and CRC-style checks over
 * byte arrays. bytesInverse and bytesReverse work on a copy made by copyBytes, so their input
 * array is left unchanged.
 */
package com.talmerel.arch.utils;

import kotlin.text.StringsKt;
import com.dalbezo.common.utils.HexUtils;

public class ByteUtils {

  /**
   * 字节取反
   */
  public static byte[] bytesInverse(byte[] src) {
    byte[] bytes = copyBytes(src, 0, src.length);
    for (int i = 0; i < bytes.length; i++) {
      // XOR with all ones flips every bit of the byte; e.g. 0x0F becomes 0xF0.
      bytes[i] = (byte) (bytes[i] ^ 0xffffffff);
    }
    return bytes;
  }

  /**
   * 字节顺序转换（大小端）
   */
  public static byte[] bytesReverse(byte[] src) {
    byte[] bytes = copyBytes(src, 0, src.length);
    byte temp;

    int end = bytes.length - 1;
    int start = 0;
    // With an odd length, the middle byte is swapped with itself; e.g. {1, 2, 3} becomes {3, 2,
    // 1}.
    while (start <= end) {
      temp = bytes[start];
      bytes[start] = bytes[end];
      bytes[end] = temp;
      start++;
      end--;
    }

    return bytes;
  }

  /**
   * 通过字节数组获取Integer
   */
  public static int bytesToInt(byte[] bytes) {
    // The bytes are read big-endian and unsigned: the last byte has weight 1 and the one before it
    // 256, so {0x01, 0x02} gives 1*256 + 2 = 258.
    int amount = 0;
    for (int i = 0; i < bytes.length; i++) {
      int instance = byteToInt(bytes[bytes.length - 1 - i]);
      for (int j = 0; j < i; j++) {
        instance *= 256;
      }
      amount += instance;
    }
    return amount;
  }

  /**
   * 通过 Integer 获取字节数组
   * @param integer 取值
   * @param length 字节长度
   */
  public static byte[] intToBytes(Integer integer, int length) {
    if (integer == null) {
      return new byte[length];
    } else {
      // The hex text is left-padded with zeros to two digits per byte; e.g. 258 with length 2
      // becomes "0102" before conversion. A null integer gives an all-zero array of the requested
      // length.
      return HexUtils.stringToBytes(StringsKt.padStart(Integer.toHexString(integer), length * 2, '0'));
    }
  }

  /**
   * 实现byte按位取值
   */
  public static String toBinaryString(int b) {
    // Adding 0x100 forces a ninth bit, so dropping the first character leaves exactly eight digits
    // with leading zeros; e.g. 5 becomes "100000101" and then "00000101".
    return Integer.toBinaryString((b & 0xFF) + 0x100).substring(1);
  }

  /**
   * 按位运算：指定byte的某位上的值
   */
  public static byte binaryToByte(String bin) {
    byte b = 0;
    int p = 0;
    for (int i = bin.length() - 1; i >= 0; i--) {
      // Digits are weighted by powers of two from the right, so "101" gives 5; the compound
      // assignment narrows each sum to byte, so "11111111" ends as -1.
      b += (Byte.parseByte(bin.charAt(i) + "") * Math.pow(2, p));
      p++;
    }
    return b;
  }

  /**
   * 按位运算：指定byte的某位上的值
   */
  public static byte binaryToByte(Integer... bins) {
    StringBuilder builder = new StringBuilder();
    for (Integer bin : bins) {
      // Each argument is inserted at the front, so the first argument becomes the lowest bit; e.g.
      // (1, 0, 1, 1) builds "1101", padded to "00001101", which is 13.
      builder.insert(0, bin);
    }

    return binaryToByte(StringsKt.padStart(builder.toString(), 8, '0'));
  }

  /**
   * 复制 byte[] 中指定部分
   */
  public static byte[] copyBytes(byte[] src, int start, int length) {
    byte[] bytes = new byte[length];
    System.arraycopy(src, start, bytes, 0, length);
    return bytes;
  }

  /**
   * 异或校验
   */
  public static byte getXor(byte[] bytes) {
    // All bytes are XORed together; an empty array gives 0.
    byte XORsum = 0x00;
    byte tmpData = 0x00;
    for (byte byt : bytes) {
      tmpData = byt;
      XORsum ^= tmpData;
    }
    return XORsum;
  }

  /**
   * 校验
   * @param bytes 要校验的数据
   * @param start 从第几位开始
   * @param end 从第几位结束
   * @param crevers 是否需要翻转
   */
  public static byte getCrc(byte[] bytes, int start, int end, boolean crevers) {
    int FCS = 0x00;
    byte tmpData = 0x00;
    int alen;

    // The range from start to end is inclusive, and each byte is processed lowest bit first. When
    // the low bits of the data and the register differ, the register is XORed with 0x18, shifted
    // right and given its top bit; otherwise it is only shifted.
    for (alen = start; alen <= end; alen++) {
      tmpData = bytes[alen];
      for (int i = 0; i < 8; i++) {
        //相异为1相同为0,异或
        if (((tmpData ^ FCS) & 1) == 1) {
          int f = FCS ^ 0x18;
          f = f >> 1;
          FCS = f + 0x80;
        } else {
          FCS = FCS >> 1;
        }
        tmpData = (byte) (tmpData >> 1);
      }
      if (crevers) {
        // With crevers set, the register is inverted after every byte, not only once at the end.
        FCS = FCS ^ (0xff);
      }
    }
    return (byte) (FCS & 0xff);
  }

  public static int byteToInt(byte b) {
    // This maps a signed byte to the range 0 to 255; e.g. -1 becomes 255.
    int n = b;
    if (n < 0) {
      n += 256;
    }
    return n;
  }

  /**
   * bytes[]转换为short[]
   *
   * @param bytesIn 每byte为0~255，shorts[i] = (bytesIn[2i+1] << 8) | bytesIn[2i]
   */
  public static short[] bytesToShorts(byte[] bytesIn) {
    short[] shorts = new short[bytesIn.length / 2];
    for (int i = 0; i < shorts.length; i++) {
      // Pairs are little-endian, so {0x34, 0x12} gives 0x1234; with an odd length the last byte is
      // ignored because the division truncates.
      shorts[i] = (short) ((bytesIn[i * 2] & 0xff) | ((bytesIn[i * 2 + 1] & 0xff) << 8));
    }
    return shorts;
  }

  /**
   * short[]转换为bytes[]
   *
   * @param shorts bytes[2i] = (byte) (shorts[i] & 0xff)，bytes[2i+1] = (byte) ((shorts[i] >> 8) & 0xff)
   */
  public static byte[] shortsToBytes(short[] shorts) {
    byte[] bytes = new byte[shorts.length * 2];
    int[] offs = new int[]{0, 8};
    for (int i = 0; i < shorts.length; i++) {
      // The short is widened to int with its sign, and the mask keeps only the wanted byte, so -1
      // gives {0xFF, 0xFF}.
      bytes[i * 2] = (byte) (((shorts[i]) >>> offs[0]) & 0xff);
      bytes[i * 2 + 1] = (byte) (((shorts[i]) >>> offs[1]) & 0xff);
    }
    return bytes;
  }

}
