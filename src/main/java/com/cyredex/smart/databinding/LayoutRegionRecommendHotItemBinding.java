/*
 * Binds one item of the recommended hot list from the layout_region_recommend_hot_item layout.
 * inflate() creates the view tree and passes its root to bind(). bind() checks seven child ids in
 * a fixed order and fails on the first one absent, then casts the root to RelativeLayout. The
 * corner mark view is wrapped in its own ViewSpecialSignBinding, so callers reach its children
 * through that nested object. After that, callers fill the public fields and attach getRoot()
 * where needed.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

/**
 * 推荐最热 recommend_hot_item
 */
public final class LayoutRegionRecommendHotItemBinding implements ViewBinding {
    /**
     * Returned by getRoot() and never changed; bind() requires it to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView itemRecommendDailyImg;

    @NonNull
    public final TextView itemRecommendDailyTitle;

    @NonNull
    public final ImageView ivNums;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final CardView recommendDailyCardView;

    @NonNull
    public final TextView tvNums;

    /**
     * Holds the nested binding built in bind(), not the raw corner mark view.
     */
    @NonNull
    public final ViewSpecialSignBinding viewCornerMark;

    private LayoutRegionRecommendHotItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView itemRecommendDailyImg, @NonNull TextView itemRecommendDailyTitle,
            @NonNull ImageView ivNums, @NonNull ImageView ivPlay,
            @NonNull CardView recommendDailyCardView, @NonNull TextView tvNums,
            @NonNull ViewSpecialSignBinding viewCornerMark) {
        this.rootView = rootView;
        this.itemRecommendDailyImg = itemRecommendDailyImg;
        this.itemRecommendDailyTitle = itemRecommendDailyTitle;
        this.ivNums = ivNums;
        this.ivPlay = ivPlay;
        this.recommendDailyCardView = recommendDailyCardView;
        this.tvNums = tvNums;
        this.viewCornerMark = viewCornerMark;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRegionRecommendHotItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRegionRecommendHotItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only to work out layout params, and attachment is
        // left to the check below. A null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_region_recommend_hot_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRegionRecommendHotItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A break from any check jumps past the return to the throw after this block. Falling
        // through all seven checks is the only way to return normally.
        missingId: {
            id = R.id.item_recommend_daily_img;
            ImageView itemRecommendDailyImg = rootView.findViewById(R.id.item_recommend_daily_img);
            if (itemRecommendDailyImg == null) {
                break missingId;
            }

            id = R.id.item_recommend_daily_title;
            TextView itemRecommendDailyTitle = rootView.findViewById(R.id.item_recommend_daily_title);
            if (itemRecommendDailyTitle == null) {
                break missingId;
            }

            id = R.id.iv_nums;
            ImageView ivNums = rootView.findViewById(R.id.iv_nums);
            if (ivNums == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = rootView.findViewById(R.id.iv_play);
            if (ivPlay == null) {
                break missingId;
            }

            // The card view is required like the other children; if it is missing, id stays
            // R.id.recommend_daily_card_view and the message names it.
            id = R.id.recommend_daily_card_view;
            CardView recommendDailyCardView = rootView.findViewById(R.id.recommend_daily_card_view);
            if (recommendDailyCardView == null) {
                break missingId;
            }

            id = R.id.tv_nums;
            TextView tvNums = rootView.findViewById(R.id.tv_nums);
            if (tvNums == null) {
                break missingId;
            }

            id = R.id.view_corner_mark;
            View viewCornerMark = rootView.findViewById(R.id.view_corner_mark);
            if (viewCornerMark == null) {
                break missingId;
            }
            // Runs only after every lookup succeeded, so a nested binding is never built for an
            // item that then fails.
            ViewSpecialSignBinding binding_viewCornerMark = ViewSpecialSignBinding.bind(viewCornerMark);

            // A root that is not a RelativeLayout fails here with ClassCastException, after all
            // child lookups have passed.
            return new LayoutRegionRecommendHotItemBinding((RelativeLayout) rootView,
                    itemRecommendDailyImg, itemRecommendDailyTitle, ivNums, ivPlay,
                    recommendDailyCardView, tvNums, binding_viewCornerMark);
        }
        // id still holds the last id tried, which is the one that was not found, so the message
        // names exactly one view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
