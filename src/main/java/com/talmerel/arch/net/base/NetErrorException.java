package com.talmerel.arch.net.base;

/**
 * A failed network call as handed to {@link NetProvider#handleError}: an error code and its message.
 */
public class NetErrorException extends RuntimeException {
    /**
     * Set only by the constructors; callers branch on it through getCode.
     */
    private final int code;

    public NetErrorException(int code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * Keeps the underlying failure as cause so its stack trace survives.
     */
    public NetErrorException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
