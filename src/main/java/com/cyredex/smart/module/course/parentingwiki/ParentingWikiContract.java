package com.cyredex.smart.module.course.parentingwiki;

import com.cyredex.smart.base.BaseView;
import com.cyredex.smart.base.MvpPresenter;

import java.util.List;

/**
 * 育儿百科首页契约类
 */
public interface ParentingWikiContract {

    interface View extends BaseView<Presenter> {

        /**
         * The hot search words ("mothers are searching"); null when they could not be loaded.
         */
        void showSearchHotTag(List<String> list);
    }

    interface Presenter extends MvpPresenter {

        void getSearchHotTag(String tag);
    }
}
