/*
 * Declares the callbacks through which results come back to the caller: most report a success flag
 * with a status or value for one command, while others carry data such as log entries, card
 * records, a token with an IMEI string, an unrecognised reply or a timeout.
 */
package com.bl.blelibrary.inter;

/**
 * 描述: 设闭设备回调接口，
 **/

public interface IBLEResponseListener {

    void wlsSetNormalMode(boolean isSuccess, byte status);//切换正常工作模式,刷卡开门，验证指纹,刷卡并验证指纹
    void wlsQueryNormalMode(byte mode);//查询当前工作模式
    void wlsBleConnectionSucceeded(int status);
    void wlsLock(boolean isSuccess, int lockStatus);
    void wlsUnlock(boolean isSuccess, int unlockMode);
    void wlsSwitchLed(boolean isSuccess);
    void wlsResetCloseLock(boolean isSuccess, int resetTime);
    /**
     * Overloaded: this form reports whether reading has finished and its progress, while the next
     * one carries the fields of a single entry.
     */
    void wlsReadOpenLogV2(boolean isFinished, int progress);
    void wlsReadOpenLogV2(int lHind, int lTime, long stamp, String id);
    void wlsResetDevice(boolean isSuccess, int mode);
    void wlsWriteCardMode(boolean isSuccess, int result);
    void wlsTimeLed(boolean isSuccess);
    void wlsSetTime(boolean isSuccess, int mode);
    void wlsGetLockStatus(int LockStatus);
    void wlsBleConnecting(int connectType);
    void wlsStatusLed(boolean b, boolean isSuccess, int cmd);
    void wlsBleConnectionFailed(int error);
    /**
     * Overloaded: this form carries one card record with its index, type and numbers, while the
     * next reports only success and a card number.
     */
    void wlsSelectCardResult(boolean isLastCard, int cardType, int cardIndex, int cardNumber, String str, String sno, long s, long t);
    void wlsSelectCardResult(boolean isSuccess, int cardNumber);
    void wlsWriteCardResult(boolean isSuccess, int cardNumber, int cardType, String sno);
    void wlsDeleteCardById(boolean isSuccess, int cardNumber);
    void wlsGetPower(boolean isSuccess, int power);
    void wlsGetToken(byte[] token, String IMEI);
    void wlsUndefinedFeedback(String tail, byte[] data);//接收到未定义回复
    void wlsCmdTimeOut();//指令超时
}
