/*
 * Base for a state that handles AudioStateMessage; enter() does nothing unless overridden.
 */
package com.cyredex.smart.chat.manager;

import io.rong.imkit.manager.AudioStateMessage;

public abstract class IAudioState {
    abstract public void handleMessage(AudioStateMessage message);
    public void enter() {}
}
