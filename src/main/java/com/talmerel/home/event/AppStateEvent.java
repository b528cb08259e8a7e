/*
 * Serializable holder of one boxed app state; constants 1 and 2 name foreground and background,
 * though any Integer, null included, is accepted.
 */
package com.talmerel.home.event;

import java.io.Serializable;

public class AppStateEvent implements Serializable {
    public static final int STATE_FOREGROUND = 1;
    public static final int STATE_BACKGROUND = 2;

    private Integer state;

    public AppStateEvent(Integer state) {
        this.state = state;
    }

    public Integer getState() {
        return state;
    }
}
