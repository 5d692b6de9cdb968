/*
 * Declares four no-argument callbacks an implementer receives; they pass no data and return
 * nothing.
 */
package com.elnetix.driver.base.listener;

public interface WaitTimeCallback {
    void onPauseResumeWaitingTimeCallback();

    void onRideFinishCallback();

    void onRidePauseCallback();

    void onRideResumeCallback();
}
