/*
 * EventBus message carrying one success flag, fixed when constructed.
 */
package com.zeus.app.event;

public class LoadResultEvent {
    private boolean success;

    public LoadResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
