/*
 * Declares an abstract base for chat screens, each of which must report the identifier of the
 * conversation it shows.
 */
package com.cyredex.smart.chat.ui;

import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.ui.base.XFragmentActivity;

public abstract class BaseChatActivity<T extends ViewBinding> extends XFragmentActivity<T> {

    public abstract String getTargetId();
}
