/*
 * Shows all items of one ListenBooksBean group, passed as the "data" extra, in a single list, and
 * opens album detail when an item is tapped. getData clears the list and calls loadMore. loadMore
 * asks SmartApiHelper.getMoreCourse for the group's id and appends the items of the first returned
 * entry. The adapter holds this same list instance, so notifyDataSetChanged after addAll is what
 * makes new rows appear. A failure shows the empty view's error, and its retry starts again from
 * getData.
 */
package com.cyredex.smart.module.kougou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.KgActivityMusicMoreBinding;
import com.cyredex.smart.module.kougou.adapter.KGMainListAdapter;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class KGMusicMoreActivity extends XFragmentActivity<KgActivityMusicMoreBinding>{

    private ListenBooksBean itemsBean;
    private List<ListenBooksBean.ItemsBean> list = new ArrayList<>();
    private KGMainListAdapter adapter;
    private static int PAGE_SIZE = 100;
    private int current_position = 0;

    public static void start(Context context, ListenBooksBean data) {
        Intent intent = new Intent(context, KGMusicMoreActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kg_activity_music_more;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public boolean getGrayBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The extra must be present, because its name sets the title immediately.
        itemsBean = (ListenBooksBean) getIntent().getSerializableExtra("data");
        setActionBarTitle(itemsBean.getName());

        initAdapter();
        getData();
    }

    private void initAdapter() {
        adapter = new KGMainListAdapter(list);
        adapter.setMusicType(1);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ListenBooksBean.ItemsBean item = (ListenBooksBean.ItemsBean) adapter.getItem(position);
            if (item != null) {
                Navigator.navigateToAlbumDetail(this, item.getAlbumId(), 1);
            }
        });
        // The load-more callback does nothing, so no further page is ever requested from this
        // screen.
        adapter.setOnLoadMoreListener(() -> {
        }, viewBinding.rvContent);
        // The loading state is shown before the first request, and the response callback replaces
        // it.
        viewBinding.emptyView.showLoading();
        viewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvContent.setAdapter(adapter);
    }

    private void getData() {
        // Clearing first makes a retry rebuild the list from scratch instead of appending
        // duplicate items.
        list.clear();
        loadMore();
    }

    private void loadMore() {
        current_position = list.size();
        mCompositeDisposable.add(SmartApiHelper.getMoreCourse(itemsBean.getId())
                .subscribe(resp -> {
                    // A failed response or an empty data list both lead to the error view.
                    if (!resp.isSuccess() || resp.getData() == null || resp.getData().size() <= 0) {
                        loadError();
                    } else {
                        viewBinding.emptyView.showSuccess();
                        // Only the items of the first data entry are shown. Any later entries are
                        // ignored.
                        list.addAll(resp.getData().get(0).getItems());
                        current_position = list.size();
                        // Marks loading as ended after every successful response, since one
                        // request returns the whole list.
                        adapter.loadMoreEnd(false);
                        adapter.notifyDataSetChanged();
                    }
                }, e -> loadError()));
    }

    private void loadError() {
        // The error view is tied to the adapter, and its retry shows loading and calls getData
        // again.
        viewBinding.emptyView.showDefaultError(adapter, view -> {
            viewBinding.emptyView.showLoading();
            getData();
        });
    }
}
