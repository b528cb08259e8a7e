/*
 * Callback that receives the number of the next step.
 */
package com.talmerel.blelock.lock.callback;

public interface OnBleLockStepListener {
    void onNextStep(int stepNumber);
}
