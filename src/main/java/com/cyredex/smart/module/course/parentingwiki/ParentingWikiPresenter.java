/*
 * The view is required at construction. Every outcome of the hot-word request ends in a
 * showSearchHotTag call: the item list on success, null on an unsuccessful response or missing
 * body, and null after logging on an error. The subscription is added to the presenter's
 * disposables.
 */
package com.cyredex.smart.module.course.parentingwiki;

import com.ebensz.shop.net.Resp;
import com.google.common.base.Preconditions;
import com.cyredex.common.utils.LogUtils;
import com.cyredex.smart.base.BasePresenter;
import com.cyredex.smart.data.bean.SearchHot;
import com.cyredex.smart.data.source.remote.SmartApiHelper;

import io.reactivex.functions.Consumer;

/**
 * Presenter for the parenting wiki's home: it loads the hot search words shown under "mothers are
 * searching".
 */
public class ParentingWikiPresenter extends BasePresenter implements ParentingWikiContract.Presenter {

    private static final String TAG = "ParentingWikiPresenter";
    private final ParentingWikiContract.View mView;

    public ParentingWikiPresenter(ParentingWikiContract.View view) {
        // checkNotNull throws at once on a null view, so the callbacks can use mView without
        // checking it.
        mView = Preconditions.checkNotNull(view);
    }

    @Override
    public void getSearchHotTag(String tag) {
        // A failed request hands the view null, which hides the hot-search block.
        disposables.add(SmartApiHelper.hot()
                .subscribe(new Consumer<Resp<SearchHot>>() {
                    @Override
                    public void accept(Resp<SearchHot> response) throws Exception {
                        // An unsuccessful flag and a missing data body are both treated as no
                        // result.
                        if (response.isSuccess() && response.getData() != null) {
                            mView.showSearchHotTag(response.getData().getItems());
                        } else {
                            mView.showSearchHotTag(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(TAG, throwable.getMessage());
                        mView.showSearchHotTag(null);
                    }
                }));
    }
}
