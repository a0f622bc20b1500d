package com.cyredex.smart.sync;

/**
 * A command message the backend pushes over IM, e.g. {"cmd":506,"extra":{"deviceId":3,...}}.
 * SyncDataManager.received dispatches it by cmd.
 */
public class CommandBean {

    private int cmd;
    private CommandExtra extra;

    public int getCmd() {
        return cmd;
    }

    public CommandExtra getExtra() {
        return extra;
    }
}
