/*
 * Fetches one page of album search results for a query and passes the outcome to the view. The
 * page index is turned into a start offset by multiplying it by the fragment's page size. A
 * success hands the data to showAlbums. A failed response or a thrown error dismisses loading and
 * reports failure. Each request's subscription is added to the inherited disposables container.
 */
package com.cyredex.smart.module.search.albumresult;

import android.util.Pair;

import com.ebensz.shop.net.Resp;
import com.google.common.base.Preconditions;
import com.cyredex.smart.base.BasePresenter;
import com.cyredex.smart.data.bean.AlbumSearch;
import com.cyredex.smart.data.source.MainRepository;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.utils.Injection;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class AlbumResultPresenter extends BasePresenter implements AlbumResultContract.Presenter{
   AlbumResultContract.View mView;

    private final MainRepository mainRepository;

    /**
     * Throws as soon as the view is null. The repository comes from the injection helper.
     */
    public AlbumResultPresenter(AlbumResultContract.View view) {
        this.mView = Preconditions.checkNotNull(view);
        this.mainRepository = Injection.provideMainRepository();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void getAlbums(String content, int page) {
        // Example: if the page size were 20, page 2 would ask for 20 items starting at offset 40.
        disposables.add(
                SmartApiHelper.album(content, page * AlbumResultsFragment.pageSize, AlbumResultsFragment.pageSize)
                        .subscribe(new Consumer<Resp<AlbumSearch>>() {
                            @Override
                            public void accept(Resp<AlbumSearch> resp) throws Exception {
                                if (resp.isSuccess()){
                                    AlbumSearch albumResult = resp.getData();
                                    // Within this method the pair's map is always a new empty map.
                                    // The requested page is passed back so the view can tell a
                                    // first load from a later one.
                                    mView.showAlbums(Pair.create(albumResult,new HashMap<>()), page);
                                }else {
                                    // An unsuccessful response is handled the same way as an
                                    // error: loading is dismissed before the failure callback
                                    // runs.
                                    mView.dissmissLoading();
                                    mView.getAlbumsFail();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.dissmissLoading();
                                mView.getAlbumsFail();
                            }
                        }));
    }
}
