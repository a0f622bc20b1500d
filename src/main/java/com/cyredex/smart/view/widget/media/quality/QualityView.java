/*
 * Shows the video's quality keys as a vertical list that starts hidden and is made visible by
 * show. show copies the keys into mQualities, stores the current key and rebinds every row. Each
 * row shows the key's display label and is tinted when it equals the current key. Tapping a
 * non-current row passes its raw key to the listener, and no method here hides the view again.
 */
package com.cyredex.smart.view.widget.media.quality;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.PlayInfo;
import com.cyredex.smart.databinding.AdapterQualityBinding;
import com.cyredex.smart.databinding.ViewMediaQualityBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the video's qualities (流畅, 标清, ...), the current one highlighted. Tapping another one
 * reports it to the listener.
 */
public class QualityView extends LinearLayout {
    /**
     * Holds a copy of the keys, so later changes to the caller's list do not alter the rows until
     * the next show.
     */
    private final List<String> mQualities = new ArrayList<>();
    private final QualityAdapter mAdapter = new QualityAdapter();
    private String mCurrentQuality;
    private OnQualitySelectListener mListener;

    public QualityView(Context context) {
        this(context, null);
    }

    public QualityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QualityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        ViewMediaQualityBinding binding = ViewMediaQualityBinding.inflate(LayoutInflater.from(context), this);
        binding.viewMediaQuality.setLayoutManager(new LinearLayoutManager(context));
        binding.viewMediaQuality.setAdapter(mAdapter);
        setVisibility(GONE);
    }

    /**
     * Shows the list.
     *
     * @param currentQuality the quality playing now (e.g. "HD")
     * @param qualities      the qualities the video has
     */
    public void show(String currentQuality, List<String> qualities) {
        mCurrentQuality = currentQuality;
        mQualities.clear();
        // A null list leaves the view visible with no rows.
        if (qualities != null) {
            mQualities.addAll(qualities);
        }
        // All rows are rebound so the highlight moves along with a new current quality.
        mAdapter.notifyDataSetChanged();
        setVisibility(VISIBLE);
    }

    public void setOnQualitySelectListener(OnQualitySelectListener listener) {
        mListener = listener;
    }

    public interface OnQualitySelectListener {
        /** A quality other than the current one was tapped. */
        void onQualitySelect(String quality);
    }

    private class QualityAdapter extends RecyclerView.Adapter<QualityAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(AdapterQualityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String quality = mQualities.get(position);
            // A null current quality matches no row. With current "HD" and keys ["SD","HD"], the
            // HD row is tinted and ignores taps, while tapping SD reports "SD".
            boolean current = quality.equals(mCurrentQuality);
            // Only the text goes through PlayInfo.showLabel; the listener still gets the raw key.
            holder.mBinding.adapterQualityTvName.setText(PlayInfo.showLabel(quality));
            holder.mBinding.adapterQualityTvName.setTextColor(ContextCompat.getColor(getContext(),
                    current ? R.color.app_color_origin : R.color.white));
            // The listener is replaced on every bind, so a recycled holder reports the key and
            // current flag of its latest bind.
            holder.itemView.setOnClickListener(v -> {
                if (!current && mListener != null) {
                    mListener.onQualitySelect(quality);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mQualities.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final AdapterQualityBinding mBinding;

            Holder(AdapterQualityBinding binding) {
                super(binding.getRoot());
                mBinding = binding;
            }
        }
    }
}
