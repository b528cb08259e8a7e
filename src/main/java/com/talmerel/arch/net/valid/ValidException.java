/*
 * Unchecked exception thrown by each validator, carrying the message chosen for the failed
 * constraint.
 */
package com.talmerel.arch.net.valid;

/**
 * 验证异常
 */
public class ValidException extends IllegalArgumentException {
  private static final long serialVersionUID = -4932249154994499539L;

  public ValidException(String message) {
    super(message);
  }
}
