package io.rong.imkit.manager;

/**
 * Stand-in for the RongCloud IMKit module manager. The stand-in kit has no plug-in modules, so
 * there is nothing to load.
 */
public class InternalModuleManager {

    private static final InternalModuleManager sInstance = new InternalModuleManager();

    public static InternalModuleManager getInstance() {
        return sInstance;
    }

    public void onLoaded() {
    }
}
