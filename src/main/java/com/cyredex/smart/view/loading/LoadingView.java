package com.cyredex.smart.view.loading;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyredex.smart.R;
import com.cyredex.smart.databinding.LayoutLoadingViewBinding;
import com.cyredex.smart.view.widget.recycler.BaseQuickAdapter2;

/**
 * Page state view: loading, empty, no network, error, or the content itself ("success").
 * <p>
 * It is used two ways. As the root of a layout it holds the page's content as its children and
 * lays the state panel over them; showSuccess removes the panel. Placed empty beside the content,
 * it is itself the panel: showSuccess and hide make it gone.
 * <p>
 * The adapter variants of the error methods look at the list first: when rows are already shown
 * (a later page failed) the rows stay and the list's own end or error row reports it, if it has
 * one; otherwise the panel shows the error with its retry button.
 */
public class LoadingView extends FrameLayout {
    private final LayoutLoadingViewBinding mBinding;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = LayoutLoadingViewBinding.inflate(LayoutInflater.from(context), this, false);
        View panel = mBinding.getRoot();
        // The panel hides the content under it and takes its taps.
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBinding.tvRefresh.setText(R.string.click_retry);
        mBinding.btnGo.setText(R.string.go_course_center);
        mBinding.tvNoCourse.setText(R.string.no_course);
        // Until a state is asked for, the content shows; some screens only ever show errors.
        panel.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from the layout are added after the panel; the panel must stay on top.
        mBinding.getRoot().bringToFront();
    }

    /** Shows the loading spinner. */
    public void showLoading() {
        showPanel();
        setStateViews(true, false, false);
        mBinding.tvRefresh.setVisibility(GONE);
    }

    /** Shows the content: the panel goes, and so does the view if it holds no content. */
    public void showSuccess() {
        mBinding.getRoot().setVisibility(GONE);
        setVisibility(getChildCount() > 1 ? VISIBLE : GONE);
    }

    /** Hides the whole view. */
    public void hide() {
        setVisibility(GONE);
    }

    /** Shows the default empty state. */
    public void showNoData() {
        showNoData(LoadingNoData.DEFAULT);
    }

    /** Shows the given empty state. */
    public void showNoData(LoadingNoData noData) {
        showMessage(noData.getResource(), noData.getText(), null);
    }

    /** Shows the no-network state; retry calls the listener. */
    public void showNoNet(View.OnClickListener listener) {
        showMessage(R.drawable.ic_no_net, R.string.error_no_net, listener);
    }

    /** Shows the load error state; retry calls the listener. */
    public void showDefaultError(View.OnClickListener listener) {
        showMessage(R.drawable.ic_load_error, R.string.error_fail, listener);
    }

    /**
     * A load for the adapter's list failed. Rows already shown stay (see the class comment);
     * an empty list gets the error state with retry.
     */
    @SuppressWarnings("rawtypes")
    public void showDefaultError(BaseQuickAdapter adapter, View.OnClickListener listener) {
        showDefaultError(adapter, null, listener, false, false);
    }

    /**
     * @param loadEnd true when the failed page is taken as the end of a list that has rows: the
     *                list shows its end row instead of an error
     */
    @SuppressWarnings("rawtypes")
    public void showDefaultError(BaseQuickAdapter adapter, View.OnClickListener listener, boolean loadEnd) {
        showDefaultError(adapter, null, listener, loadEnd, false);
    }

    /**
     * @param noData   empty state shown (with retry) for an empty list; null for the default error
     * @param loadEnd  true when the failed page is taken as the end of a list that has rows
     * @param netError true to show the no-network state for an empty list
     */
    @SuppressWarnings("rawtypes")
    public void showDefaultError(BaseQuickAdapter adapter, LoadingNoData noData, View.OnClickListener listener,
                                 boolean loadEnd, boolean netError) {
        if (keepRows(adapter, loadEnd)) {
            return;
        }
        if (netError) {
            showNoNet(listener);
        } else if (noData != null) {
            showMessage(noData.getResource(), noData.getText(), listener);
        } else {
            showDefaultError(listener);
        }
    }

    /**
     * Course list variant: an empty list shows the "no course" state, whose button calls
     * goListener, with a retry that calls retryListener.
     */
    @SuppressWarnings("rawtypes")
    public void showCourseError(BaseQuickAdapter adapter, View.OnClickListener goListener,
                                View.OnClickListener retryListener) {
        if (keepRows(adapter, false)) {
            return;
        }
        showCourse(goListener, retryListener);
    }

    /** Shows the "no course" state; its button calls the listener. */
    public void showNoCourse(View.OnClickListener listener) {
        showCourse(listener, null);
    }

    /**
     * For a list that already shows rows: a list with its own error row shows that row, unless the
     * page is taken as the end (loadEnd); any other list ends there. The rows stay on screen.
     * Returns false when the panel must report the error, for an empty list.
     */
    @SuppressWarnings("rawtypes")
    private boolean keepRows(BaseQuickAdapter adapter, boolean loadEnd) {
        if (adapter == null || adapter.getData().isEmpty()) {
            return false;
        }
        showSuccess();
        if (!loadEnd && adapter instanceof BaseQuickAdapter2) {
            ((BaseQuickAdapter2) adapter).showLoadError();
        } else {
            adapter.loadMoreEnd();
        }
        return true;
    }

    private void showMessage(@DrawableRes int image, @StringRes int text, View.OnClickListener retry) {
        showPanel();
        setStateViews(false, true, false);
        mBinding.imgNoData.setImageResource(image);
        mBinding.tvNoData.setText(text);
        setRetry(retry);
    }

    private void showCourse(View.OnClickListener goListener, View.OnClickListener retry) {
        showPanel();
        setStateViews(false, false, true);
        mBinding.imgNoCourse.setImageResource(R.drawable.ic_no_course);
        mBinding.btnGo.setOnClickListener(goListener);
        mBinding.btnGo.setVisibility(goListener != null ? VISIBLE : GONE);
        setRetry(retry);
    }

    private void setRetry(View.OnClickListener retry) {
        mBinding.tvRefresh.setOnClickListener(retry);
        mBinding.tvRefresh.setVisibility(retry != null ? VISIBLE : GONE);
    }

    private void showPanel() {
        setVisibility(VISIBLE);
        mBinding.getRoot().setVisibility(VISIBLE);
    }

    private void setStateViews(boolean loading, boolean message, boolean course) {
        mBinding.loading.setVisibility(loading ? VISIBLE : GONE);
        int messageVisibility = message ? VISIBLE : GONE;
        mBinding.llNoData.setVisibility(messageVisibility);
        mBinding.imgNoData.setVisibility(messageVisibility);
        mBinding.tvNoData.setVisibility(messageVisibility);
        int courseVisibility = course ? VISIBLE : GONE;
        mBinding.llNoCourse.setVisibility(courseVisibility);
        mBinding.imgNoCourse.setVisibility(courseVisibility);
        mBinding.tvNoCourse.setVisibility(courseVisibility);
        mBinding.btnGo.setVisibility(courseVisibility);
    }
}
