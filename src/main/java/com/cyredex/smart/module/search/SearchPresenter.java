/*
 * Drives the search screen: it loads recent and hot search tags, runs keyword searches, and
 * records or clears recent tags. Each result goes to the SearchContract.View given at
 * construction. Remote calls go through SmartApiHelper, and local tag storage goes through the
 * MainRepository from Injection. Every subscription is added to the inherited disposables
 * collection. Recent-tag calls run on the io scheduler and are observed on the Android main thread
 * before touching the view, and each insert triggers a fresh recent-tag load.
 */
package com.cyredex.smart.module.search;

import android.util.Log;

import com.ebensz.shop.net.Resp;
import com.google.common.base.Preconditions;
import com.cyredex.common.utils.LogUtils;
import com.cyredex.smart.base.BasePresenter;
import com.cyredex.smart.data.bean.SearchHot;
import com.cyredex.smart.data.bean.SearchResult;
import com.cyredex.smart.data.source.MainRepository;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.utils.Injection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchPresenter  extends BasePresenter implements SearchContract.Presenter  {

    private static final String TAG = "SearchPresenter";
    SearchContract.View  mView;

    private final MainRepository mainRepository;


    public SearchPresenter(SearchContract.View view) {
        // Fails fast with a NullPointerException on a null view, since every callback below calls
        // it without checks.
        mView = Preconditions.checkNotNull(view);
        mainRepository = Injection.provideMainRepository();

    }

    @Override
    public void subscribe() {
        // Starting the screen loads both tag lists as separate subscriptions, so either may reach
        // the view first.
        getSearchNearlyTag();
        getSearchHotTag("sss");
    }

    @Override
    public void search(String keyword) {
        disposables.add(SmartApiHelper.search(keyword)
                .subscribe(new Consumer<Resp<SearchResult>>() {
                    @Override
                    public void accept(Resp<SearchResult> resp) throws Exception {
                        if( resp.isSuccess()){
                            // Only successful responses reach the view, with the response time
                            // copied onto the result first. An unsuccessful response produces no
                            // view call.
                            SearchResult data = resp.getData();
                            data.setTimestamp(resp.getTime());
                            mView.showSearchResult(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stream errors are logged and passed to the view so it can show the
                        // failure.
                        Log.e(TAG, "search error:", throwable);
                        mView.showSearchFail(throwable);
                    }
                }));
    }


    @Override
    public void getSearchHotTag(final String tag) {

        disposables.add(SmartApiHelper.hot()
                .subscribe(new Consumer<Resp<SearchHot>>() {
                    @Override
                    public void accept(Resp<SearchHot> response) throws Exception {
                        if( response.isSuccess()){
                            // On a successful response the view receives the items list from the
                            // hot-tag payload.
                            mView.showSearchHotTag(response.getData().getItems());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    @Override
    public void getSearchNearlyTag() {
        // Reading recent tags runs on the io scheduler, and results are observed on the main
        // thread because onNext updates the view.
        Disposable disposable = mainRepository.getSearchNearlyTag()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(List<String> tags) {
                        LogUtils.d(TAG, "response" + tags);
                        mView.showSearchNearlyTag(tags);
                    }
                    @Override
                    public void onComplete() {

                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void insertSearchHotTag(String tag) {

    }

    @Override
    public void insertSearchNearlyTag(final String tag) {
        Disposable disposable = mainRepository.insertSearchNearlyTag(tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean bool) {
                        // The inserted tag is not passed back, so the reload below runs after
                        // every insert, whatever boolean the repository reports.
                        LogUtils.d(TAG, "response" + bool);
                        //插入完成记得刷新
                        getSearchNearlyTag();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void clearSearchNearlyTag() {
        Disposable disposable = mainRepository.clearSearchNearlyTag()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean bool) {
                        LogUtils.d(TAG, "response" + bool);
                        // The view clears its tag display only when the repository reports true.
                        // False or an error leaves it as it is.
                        if (bool){
                            mView.clearTagView();
                        }
                    }
                    @Override
                    public void onComplete() {

                    }
                });
        disposables.add(disposable);
    }

}
