/*
 * Stands in for the app's backend: the push side of the backend stand-in (BackendServer). The IM
 * stand-in implements this to deliver the backend's command messages to a user or group.
 */
package com.cyredex.backend;

/**
 * Receives the command messages (e.g. {"cmd":506,"extra":{...}}) the backend sends over IM.
 */
public interface CommandSink {

    /**
     * @param groupOrUserId the IM id the message goes to (a user id, or a device id for a group)
     * @param json          the command message
     */
    void post(String groupOrUserId, String json);
}
