/*
 * Pairs the parenting wiki search screen with its presenter: the presenter loads the hot and
 * recent tags and records or clears recent ones, and the view shows tags, the loading state, and
 * search results or failures.
 */
package com.cyredex.smart.module.course.parentingwiki;

import com.cyredex.smart.base.BaseView;
import com.cyredex.smart.base.MvpPresenter;
import com.cyredex.smart.data.bean.SearchResult;

import java.util.List;

/**
 * 育儿百科搜索界面契约类
 */
public interface ParentingWikiSearchContract {

    interface View extends BaseView<Presenter> {

        void showLoading(String msg);

        void dissmissLoading();

        void showSearchHotTag(List<String> data);

        void showSearchNearlyTag(List<String> data);

        /**
         * The recent tags were cleared.
         */
        void clearTagView();

        void startSearch(String keyWord);

        void showSearchResult(SearchResult searchResultBean);

        void showSearchFail(Throwable throwable);
    }

    interface Presenter extends MvpPresenter {

        void getSearchHotTag(String tag);

        void getSearchNearlyTag();

        /**
         * Records a searched word among the recent tags.
         */
        void insertSearchNearlyTag(String tag);

        void clearSearchNearlyTag();
    }
}
