package com.cyredex.smart.module.search.multiple;

import com.cyredex.smart.base.BasePresenter;

/**
 * 搜索多结果界面Presenter
 */
public class MulitpleResultPresenter extends BasePresenter implements MultipleResultContract.Presenter {

}
