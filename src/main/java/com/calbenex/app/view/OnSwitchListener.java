package com.calbenex.app.view;

/**
 * Asks the host screen to switch to the share page.
 */
public interface OnSwitchListener {
    void switchShare();
}
