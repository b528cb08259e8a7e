/*
 * Carries a network failure as a message plus an integer type code, so callers can branch on
 * getType. The negative constants are app-side codes, and the positive constants are further codes
 * the type can hold.
 */
package com.talmerel.home.net;

/**
 * 自定义异常
 *
 */
public class NetException extends Exception {

    public static final int APP_OTHER_ERROR = -1;
    public static final int APP_NO_DATA_ERROR = -2;
    public static final int APP_NO_CONNECT_ERROR = -3;
    public static final int APP_PARSE_ERROR = -4;
    public static final int APP_VALID_ERROR = -5;

    public static final int WX_BIND = 1;

    public static final int NOT_LOGIN = 10403;

    public static final int PAY_CLOSE = 10503;

    public static final int FORCE_DELETE_LOCK = 200273;

    /**
     * 异常类型
     */
    private final int type;

    /**
     * Exception
     *
     * @param throwable 异常类
     * @param type      错误类型
     */
    public NetException(Throwable throwable, int type) {
        // Only the message of the throwable is kept. Because the throwable is not passed to super,
        // it is not set as the cause and its stack trace is not chained. A null throwable throws
        // NullPointerException here.
        super(throwable.getMessage());
        this.type = type;
    }

    /**
     * Exception
     *
     * @param message 错误信息
     * @param type    错误类型
     */
    public NetException(String message, int type) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
