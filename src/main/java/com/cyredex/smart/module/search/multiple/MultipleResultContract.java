/*
 * Pairs the view and presenter interfaces for the multiple-result search screen; neither adds
 * methods beyond its base.
 */
package com.cyredex.smart.module.search.multiple;

import com.cyredex.smart.base.BaseView;
import com.cyredex.smart.base.MvpPresenter;

/**
 * 搜索多结果界面契约类
 */
public interface MultipleResultContract {

    interface View extends BaseView<Presenter>{

    }

    interface Presenter extends MvpPresenter{

    }
}
