package com.cyredex.smart.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.ui.SingleBackActivity;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.ui.base.XFragmentActivity;

public abstract class SingleBackFragment<T extends ViewBinding> extends BaseFragment<T> {
    protected SingleBackActivity hostActivity = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a SingleBackActivity, or this cast throws; the setTitle
        // methods rely on hostActivity being set here, so call them only after onCreate.
        hostActivity = (SingleBackActivity) getActivity();
        hostActivity.setToolbarStyle(toolbarStyle());
    }

    /**
     * 设置标题文字
     *
     * @param title 标题文字
     */
    protected void setTitle(String title) {
        hostActivity.tvTitle.setText(title);
    }

    /**
     * 设置标题文字
     *
     * @param title 标题资源id
     */
    protected void setTitle(int title) {
        hostActivity.tvTitle.setText(title);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public abstract int getFragmentLayoutId();

    /**
     * 设置Toolbar样式
     *
     * @return 样式编码
     */
    protected int toolbarStyle() {
        // Style code passed to the host during onCreate; WHITE is the default.
        return XFragmentActivity.ToolbarStyle.WHITE;
    }
}
