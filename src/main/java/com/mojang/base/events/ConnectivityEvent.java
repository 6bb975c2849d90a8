package com.mojang.base.events;

import java.util.EventObject;

/**
 * Posted by InternetObserver when the online state really changes.
 */
public final class ConnectivityEvent extends EventObject {
    public final boolean connected;

    public ConnectivityEvent(boolean connected, Object source) {
        super(source);
        this.connected = connected;
    }
}
