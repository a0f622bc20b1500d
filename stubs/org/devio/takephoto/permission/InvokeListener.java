// Stand-in for TakePhoto 4.x (not served by Maven): InvokeListener.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

/**
 * Asked before each TakePhoto call that needs permissions; the call runs only when the answer is
 * GRANTED or NOT_NEED.
 */
public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
