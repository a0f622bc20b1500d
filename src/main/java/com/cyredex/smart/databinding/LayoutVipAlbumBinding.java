/*
 * Binds the layout_vip_album layout, which shows one album with an image, a name and three price
 * texts. inflate() builds the view tree and calls bind(). bind() requires all five children and a
 * ConstraintLayout root, and throws on the first child that is absent. After that, callers fill
 * the fields and use getRoot() to show the view.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

/**
 * vip的专辑
 */
public final class LayoutVipAlbumBinding implements ViewBinding {
    /**
     * Kept for getRoot(). bind() casts it to ConstraintLayout, so the layout's root must be of
     * that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgContent;

    @NonNull
    public final TextView tvAlbumName;

    @NonNull
    public final TextView tvAlbumPrice;

    @NonNull
    public final TextView tvGoodOriginPrice;

    @NonNull
    public final TextView tvPriceUnit;

    private LayoutVipAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgContent,
            @NonNull TextView tvAlbumName, @NonNull TextView tvAlbumPrice,
            @NonNull TextView tvGoodOriginPrice, @NonNull TextView tvPriceUnit) {
        this.rootView = rootView;
        this.imgContent = imgContent;
        this.tvAlbumName = tvAlbumName;
        this.tvAlbumPrice = tvAlbumPrice;
        this.tvGoodOriginPrice = tvGoodOriginPrice;
        this.tvPriceUnit = tvPriceUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVipAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVipAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params, and attaching is left to
        // the check below. A null parent with attachToParent true fails at addView with
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_vip_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVipAlbumBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The checks run in the order the fields are declared. The first null result breaks out to
        // the throw, so a later missing child is not reported until the earlier one is present.
        missingId: {
            id = R.id.img_content;
            ImageView imgContent = rootView.findViewById(R.id.img_content);
            if (imgContent == null) {
                break missingId;
            }

            id = R.id.tv_album_name;
            TextView tvAlbumName = rootView.findViewById(R.id.tv_album_name);
            if (tvAlbumName == null) {
                break missingId;
            }

            id = R.id.tv_album_price;
            TextView tvAlbumPrice = rootView.findViewById(R.id.tv_album_price);
            if (tvAlbumPrice == null) {
                break missingId;
            }

            id = R.id.tv_good_origin_price;
            TextView tvGoodOriginPrice = rootView.findViewById(R.id.tv_good_origin_price);
            if (tvGoodOriginPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_unit;
            TextView tvPriceUnit = rootView.findViewById(R.id.tv_price_unit);
            if (tvPriceUnit == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views; the constructor stores them in
            // the same order as the fields.
            return new LayoutVipAlbumBinding((ConstraintLayout) rootView, imgContent, tvAlbumName,
                    tvAlbumPrice, tvGoodOriginPrice, tvPriceUnit);
        }
        // getResourceName turns the stored id into a readable resource name for the exception
        // message. For example, if tv_price_unit is the only missing child, the four earlier
        // checks pass and that id's name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
