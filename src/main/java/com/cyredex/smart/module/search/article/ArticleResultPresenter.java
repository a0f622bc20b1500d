/*
 * Requests one page of article search results for a query and forwards the result or a failure to
 * the view. The offset and count come from AlbumResultsFragment.pageSize. Success goes to
 * showAlbums. An unsuccessful response or an error dismisses loading and then calls getAlbumsFail.
 * Each subscription is added to the inherited disposables container.
 */
package com.cyredex.smart.module.search.article;

import android.util.Pair;

import com.ebensz.shop.net.Resp;
import com.google.common.base.Preconditions;
import com.cyredex.smart.base.BasePresenter;
import com.cyredex.smart.data.bean.AlbumSearch;
import com.cyredex.smart.data.source.MainRepository;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.module.search.albumresult.AlbumResultsFragment;
import com.cyredex.smart.utils.Injection;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ArticleResultPresenter extends BasePresenter implements ArticleResultContract.Presenter{
   ArticleResultContract.View mView;

    private final MainRepository mainRepository;

    public ArticleResultPresenter(ArticleResultContract.View view) {
        this.mView = Preconditions.checkNotNull(view);
        this.mainRepository = Injection.provideMainRepository();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void getArticleList(String content, int page) {
        // The offset is page times page size, so page 0 starts at 0 and page 1 starts one page
        // size in.
        disposables.add(
                SmartApiHelper.getArticleList(content, page * AlbumResultsFragment.pageSize, AlbumResultsFragment.pageSize)
                        .subscribe(new Consumer<Resp<AlbumSearch>>() {
                            @Override
                            public void accept(Resp<AlbumSearch> resp) throws Exception {
                                if (resp.isSuccess()){
                                    AlbumSearch albumResult = resp.getData();
                                    // An empty map fills the pair's second slot. The requested
                                    // page is passed back so the view can tell a first load from a
                                    // load-more.
                                    mView.showAlbums(Pair.create(albumResult,new HashMap<>()), page);
                                }else {
                                    // Both failure paths end in getAlbumsFail, so the view's page
                                    // rollback runs for a rejected response as well as for an
                                    // error.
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
