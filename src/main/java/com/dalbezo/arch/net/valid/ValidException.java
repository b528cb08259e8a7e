/*
 * Unchecked exception that the validators throw, carrying the chosen failure message as its text.
 */
package com.dalbezo.arch.net.valid;

public class ValidException extends IllegalArgumentException {

    private static final long serialVersionUID = -4932249154994499539L;

    public ValidException(String s) {
        super(s);
    }

}
