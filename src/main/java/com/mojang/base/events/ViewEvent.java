package com.mojang.base.events;

import java.util.EventObject;

/**
 * A request from the game screen to OfflinePlayController.
 */
public final class ViewEvent extends EventObject {
    public boolean startTimeout;
    public boolean cancelTimeout;
    public boolean exitGame;

    public ViewEvent(Object source) {
        super(source);
    }
}
