/*
 * Declares the two sides of the album search results screen. The presenter fetches a page for a
 * query, and the view gets the result or a failure callback.
 */
package com.cyredex.smart.module.search.albumresult;

import android.util.Pair;

import com.cyredex.smart.base.BaseView;
import com.cyredex.smart.base.MvpPresenter;
import com.cyredex.smart.data.bean.AlbumSearch;

import java.util.Map;

public interface AlbumResultContract {

    interface View extends BaseView<Presenter> {
        void showLoading(String e);

        void dissmissLoading();

        /**
         * The pair carries the search result and a map. The page is the zero-based index that was
         * requested.
         */
        void showAlbums(Pair<AlbumSearch,Map<Long, Integer>> albums,int page);

        void getAlbumsFail();
    }

    interface Presenter extends MvpPresenter {
        void getAlbums(String content, int page);

    }
}
