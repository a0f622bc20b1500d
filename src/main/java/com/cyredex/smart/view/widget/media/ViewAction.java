/*
 * Contract for player overlay views: show, reset, hide with a reason, and screen-mode change.
 * HideType lists the hide reasons as int constants, checked at compile time through @IntDef with
 * source retention.
 */
package com.cyredex.smart.view.widget.media;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ViewAction {
    void show();

    void reset();

    void hide(@HideType int type);

    void changScreenMode(int mode);

    @IntDef({HideType.Idle, HideType.Normal, HideType.End, HideType.Error})
    @Retention(RetentionPolicy.SOURCE)
    @interface HideType {
        int Idle = 0;
        int Normal = 1;
        int End = 2;
        int Error = 3;
    }
}
