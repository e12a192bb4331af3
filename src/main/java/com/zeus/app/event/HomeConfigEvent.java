/*
 * Immutable EventBus message carrying an int type and an open flag, both fixed at construction.
 */
package com.zeus.app.event;

public class HomeConfigEvent {
    private int type;
    private boolean open;

    public HomeConfigEvent(int type, boolean open) {
        this.type = type;
        this.open = open;
    }

    public int getType() {
        return type;
    }

    public boolean isOpen() {
        return open;
    }
}
