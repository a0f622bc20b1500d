/*
 * Binds one item view of the region listen album list: inflate() builds the
 * layout_region_listen_item layout and hands its top-level view to bind(), which looks up each
 * required child by id and wraps them all in one object. The top-level view must be a
 * RelativeLayout, and ten child ids must be present, or bind() throws before any binding exists.
 * The corner mark child gets its own ViewSpecialSignBinding, built from the view found under
 * view_corner_mark. Callers then read the public fields to fill in the item and use getRoot() to
 * place it.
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
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * region 听专辑 每个专辑的信息展示
 */
public final class LayoutRegionListenItemBinding implements ViewBinding {
    /**
     * The top-level view passed to bind(), kept only for getRoot(); the cast to RelativeLayout in
     * bind() means any other root type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final QMUIRadiusImageView itemRecommendDailyImg;

    @NonNull
    public final TextView itemRecommendDailyTitle;

    @NonNull
    public final RelativeLayout ivDate;

    @NonNull
    public final ImageView ivNums;

    @NonNull
    public final ImageView ivPlay;

    /**
     * The child carrying R.id.root, a separate field from rootView; findViewById also checks the
     * view it is called on, so this may be the same object if the top-level view itself has that
     * id.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvNums;

    @NonNull
    public final TextView tvWeek;

    /**
     * A nested binding rather than a raw view, so callers reach the corner mark's own children
     * through ViewSpecialSignBinding's fields.
     */
    @NonNull
    public final ViewSpecialSignBinding viewCornerMark;

    private LayoutRegionListenItemBinding(@NonNull RelativeLayout rootView,
            @NonNull QMUIRadiusImageView itemRecommendDailyImg,
            @NonNull TextView itemRecommendDailyTitle, @NonNull RelativeLayout ivDate,
            @NonNull ImageView ivNums, @NonNull ImageView ivPlay, @NonNull RelativeLayout root,
            @NonNull TextView tvDate, @NonNull TextView tvNums, @NonNull TextView tvWeek,
            @NonNull ViewSpecialSignBinding viewCornerMark) {
        this.rootView = rootView;
        this.itemRecommendDailyImg = itemRecommendDailyImg;
        this.itemRecommendDailyTitle = itemRecommendDailyTitle;
        this.ivDate = ivDate;
        this.ivNums = ivNums;
        this.ivPlay = ivPlay;
        this.root = root;
        this.tvDate = tvDate;
        this.tvNums = tvNums;
        this.tvWeek = tvWeek;
        this.viewCornerMark = viewCornerMark;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRegionListenItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRegionListenItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can use the parent's
        // layout params while the view stays detached. Attaching, if asked for, happens in the
        // next step.
        View root = inflater.inflate(R.layout.layout_region_listen_item, parent, false);
        // Passing true with a null parent reaches addView on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRegionListenItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup below either succeeds or breaks out of this labeled block to the throw at
        // its end. The only way to return normally is to pass all ten checks.
        missingId: {
            // The id is recorded before each lookup so that, after a break, it names the first
            // child that was not found. For example, if iv_nums is missing, id holds R.id.iv_nums
            // and the three earlier lookups are not reported.
            id = R.id.item_recommend_daily_img;
            QMUIRadiusImageView itemRecommendDailyImg = rootView.findViewById(R.id.item_recommend_daily_img);
            if (itemRecommendDailyImg == null) {
                break missingId;
            }

            id = R.id.item_recommend_daily_title;
            TextView itemRecommendDailyTitle = rootView.findViewById(R.id.item_recommend_daily_title);
            if (itemRecommendDailyTitle == null) {
                break missingId;
            }

            id = R.id.iv_date;
            RelativeLayout ivDate = rootView.findViewById(R.id.iv_date);
            if (ivDate == null) {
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

            id = R.id.root;
            RelativeLayout root = rootView.findViewById(R.id.root);
            if (root == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(R.id.tv_date);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_nums;
            TextView tvNums = rootView.findViewById(R.id.tv_nums);
            if (tvNums == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = rootView.findViewById(R.id.tv_week);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.view_corner_mark;
            // Looked up as a plain View because it is only passed on to
            // ViewSpecialSignBinding.bind below.
            View viewCornerMark = rootView.findViewById(R.id.view_corner_mark);
            if (viewCornerMark == null) {
                break missingId;
            }
            ViewSpecialSignBinding binding_viewCornerMark = ViewSpecialSignBinding.bind(viewCornerMark);

            // The constructor receives the root cast to RelativeLayout plus the nine children and
            // the nested binding, in the same order as the fields.
            return new LayoutRegionListenItemBinding((RelativeLayout) rootView, itemRecommendDailyImg,
                    itemRecommendDailyTitle, ivDate, ivNums, ivPlay, root, tvDate, tvNums, tvWeek,
                    binding_viewCornerMark);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception
        // message names the missing view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
