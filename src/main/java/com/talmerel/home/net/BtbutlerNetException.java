/*
 * An unchecked exception that carries a numeric code and a message. Codes 600 to 605 are created
 * on the client by ApiSubscriber. Other codes come straight from the server's response code.
 */
package com.talmerel.home.net;

public class BtbutlerNetException extends RuntimeException {

    /**
     * @see #getCode()
     */
    private final int code;

    /**
     * @see #getMsg()
     */
    private final String msg;


    // -----------------------------------------API异常码--------------------------------------------------

    public static final int NOT_LOGIN = 10403;

    /**
     * 微信未绑定异常码
     */
    public static final int WX_BIND = 1;
    /**
     * 关门不能支付异常码
     */
    public static final int PAY_CLOSE = 10503;

    public static final int FORCE_DELETE_LOCK = 200273;


    // -----------------------------------------APP错误码--------------------------------------------------

    /**
     * 可捕获到的其他异常错误
     */
    public static final int APP_OTHER_ERROR = 600;

    /**
     * 没有数据异常
     */
    public static final int APP_NO_DATA_ERROR = 601;

    /**
     * 无网络连接异常
     */
    public static final int APP_NO_CONNECT_ERROR = 602;

    /**
     * 无网络连接超时
     */
    public static final int APP_CONNECT_TIMEOUT_ERROR = 603;

    /**
     * 数据解析异常
     */
    public static final int APP_PARSE_ERROR = 604;

    /**
     * 数据校验异常
     */
    public static final int APP_VALID_ERROR = 605;

    /**
     * 返回码
     */
    public int getCode() {
        return code;
    }

    /**
     * 返回描述
     */
    public String getMsg() {
        return msg;
    }

    /**
     * msg is also passed to super, so getMessage() and getMsg() return the same text.
     */
    public BtbutlerNetException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

}
