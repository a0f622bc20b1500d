package com.cyredex.smart.view.widget;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

/**
 * Dialog with the given theme whose content is the given layout, set at construction so its
 * views can be looked up right away.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, @StyleRes int theme, @LayoutRes int layout) {
        super(context, theme);
        setContentView(layout);
    }
}
