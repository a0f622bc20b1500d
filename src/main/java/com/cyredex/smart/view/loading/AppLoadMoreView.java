package com.cyredex.smart.view.loading;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.cyredex.smart.R;

/**
 * The app's load-more row (R.layout.view_load_more, see ViewLoadMoreBinding): a spinner with
 * "加载中…" while the next page loads, and a "no more" prompt at the end of the list.
 */
public class AppLoadMoreView extends LoadMoreView {

    @Override
    public void convert(BaseViewHolder holder) {
        super.convert(holder);
        holder.setText(R.id.loading_text, R.string.loading);
        holder.setText(R.id.tv_prompt, R.string.load_more_end);
        holder.setGone(R.id.loading_progress, getLoadMoreStatus() != STATUS_END);
        holder.setGone(R.id.loading_text, getLoadMoreStatus() != STATUS_END);
        holder.setGone(R.id.tv_prompt, getLoadMoreStatus() == STATUS_END);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
