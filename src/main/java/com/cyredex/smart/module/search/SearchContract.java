package com.cyredex.smart.module.search;

import com.cyredex.smart.base.BaseView;
import com.cyredex.smart.base.MvpPresenter;
import com.cyredex.smart.data.bean.SearchResult;

import java.util.List;

/**
 * 搜索界面契约类
 */
public interface SearchContract {

    interface View extends BaseView<Presenter> {

        /**
         * The result of a keyword search; its timestamp is the server time of the response.
         */
        void showSearchResult(SearchResult searchResult);

        void showSearchFail(Throwable throwable);

        void showSearchHotTag(List<String> tags);

        void showSearchNearlyTag(List<String> tags);

        /**
         * The recent tags were cleared.
         */
        void clearTagView();
    }

    interface Presenter extends MvpPresenter {

        void search(String keyword);

        void getSearchHotTag(String tag);

        void getSearchNearlyTag();

        void insertSearchHotTag(String tag);

        void insertSearchNearlyTag(String tag);

        void clearSearchNearlyTag();
    }
}
