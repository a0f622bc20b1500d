// Stand-in for TakePhoto 4.x (not served by Maven): InvokeParam.
package org.devio.takephoto.model;

import java.lang.reflect.Method;

/**
 * A TakePhoto call held back until its permissions are known.
 */
public class InvokeParam {
    private final Object mProxy;
    private final Method mMethod;
    private final Object[] mArgs;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        mProxy = proxy;
        mMethod = method;
        mArgs = args;
    }

    public Object getProxy() {
        return mProxy;
    }

    public Method getMethod() {
        return mMethod;
    }

    public Object[] getArgs() {
        return mArgs;
    }
}
