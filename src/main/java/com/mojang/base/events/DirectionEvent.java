package com.mojang.base.events;

import java.util.EventObject;

/**
 * The player's choice on the banner or dialog: up makes the offline balance grow, down makes it
 * shrink, and dismiss leaves the direction alone.
 */
public final class DirectionEvent extends EventObject {
    public boolean up;
    public boolean down;
    public boolean dismiss;

    public DirectionEvent(Object source) {
        super(source);
    }
}
