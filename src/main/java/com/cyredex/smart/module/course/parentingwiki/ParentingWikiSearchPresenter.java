/*
 * Drives the parenting-wiki search screen: it loads the backend's hot search words and reads, adds
 * and clears the recent searches stored through a shared repository, and passes each result to the
 * view. Every repository call is subscribed on the io scheduler and observed on the main thread,
 * so the view is only touched there. Each subscription goes into the inherited disposables
 * container. Adding a recent search is followed by a fresh read of the list, so the view redraws
 * from storage and not from the single added tag.
 */
package com.cyredex.smart.module.course.parentingwiki;

import com.ebensz.shop.net.Resp;
import com.google.common.base.Preconditions;
import com.cyredex.common.utils.LogUtils;
import com.cyredex.smart.base.BasePresenter;
import com.cyredex.smart.data.bean.SearchHot;
import com.cyredex.smart.data.source.ParentWikiSearchRepository;
import com.cyredex.smart.data.source.remote.SmartApiHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for the parenting wiki's search: hot words from the backend, recent searches kept on
 * the phone by ParentWikiSearchRepository.
 */
public class ParentingWikiSearchPresenter extends BasePresenter implements ParentingWikiSearchContract.Presenter {

    /**
     * Log tag for the error handlers below.
     */
    private static final String TAG = "ParentingWikiSearchPresenter";
    private final ParentingWikiSearchContract.View mView;

    /**
     * Taken from the repository singleton, so every presenter instance shares the same stored
     * history.
     */
    private final ParentWikiSearchRepository mRepository;

    /**
     * Throws NullPointerException at construction when no view is given, instead of failing later
     * in a callback.
     */
    public ParentingWikiSearchPresenter(ParentingWikiSearchContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mRepository = ParentWikiSearchRepository.getInstance();
    }

    @Override
    public void getSearchHotTag(String tag) {
        // A failed request leaves the shown hot tags as they are.
        disposables.add(SmartApiHelper.hot()
                .subscribe(new Consumer<Resp<SearchHot>>() {
                    @Override
                    public void accept(Resp<SearchHot> response) throws Exception {
                        // Both checks are needed: a successful response with no data would
                        // otherwise fail on getItems.
                        if (response.isSuccess() && response.getData() != null) {
                            mView.showSearchHotTag(response.getData().getItems());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged; the view gets no error callback.
                        LogUtils.e(TAG, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getSearchNearlyTag() {
        // An empty history completes without a list, so the view keeps its empty state.
        Disposable disposable = mRepository.getSearchNearlyTag()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<String>>() {
                    // Each emitted list replaces what the view shows.
                    @Override
                    public void onNext(List<String> tags) {
                        mView.showSearchNearlyTag(tags);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Kept so the read can be disposed with the others while it is still running.
        disposables.add(disposable);
    }

    @Override
    public void insertSearchNearlyTag(String tag) {
        // The repository does the write; this method only starts it and reacts to its emission.
        Disposable disposable = mRepository.insertSearchNearlyTag(tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean bool) {
                        // 插入完成后刷新最近搜索
                        getSearchNearlyTag();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed write the list is not re-read, so the view keeps the tags it
                        // had.
                        LogUtils.e(TAG, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void clearSearchNearlyTag() {
        // The view is cleared only after storage reports success, never before.
        Disposable disposable = mRepository.clearSearchNearlyTag()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean bool) {
                        // A false result leaves the shown tags in place even though the clear was
                        // attempted.
                        if (bool) {
                            mView.clearTagView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposables.add(disposable);
    }
}
