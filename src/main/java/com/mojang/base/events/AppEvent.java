package com.mojang.base.events;

import java.util.EventObject;

/**
 * An activity lifecycle step, posted on the default EventBus for the parts that follow it.
 */
public final class AppEvent extends EventObject {
    public final on lifeCycle;

    public AppEvent(Object source, on lifeCycle) {
        super(source);
        this.lifeCycle = lifeCycle;
    }

    public enum on {
        Resume, Pause, Stop, Destroy
    }
}
