/*
 * Empty EventBus message; its type alone tells subscribers what happened.
 */
package com.zeus.app.event;

public class RefreshEvent {
}
