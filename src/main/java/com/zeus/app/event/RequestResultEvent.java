/*
 * EventBus message with one success flag, posted by FreeCallback and InfoCallback.
 */
package com.zeus.app.event;

public class RequestResultEvent {
    private boolean success;

    public RequestResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
