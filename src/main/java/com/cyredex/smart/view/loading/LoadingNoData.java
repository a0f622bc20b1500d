package com.cyredex.smart.view.loading;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.cyredex.smart.R;

/**
 * The empty states a {@link LoadingView} can show: each has its own picture and message.
 */
public enum LoadingNoData {
    /** Nothing to show. */
    DEFAULT(R.drawable.ic_no_data, R.string.no_data),
    /** No favourite songs yet. */
    FAVORITE(R.drawable.ic_no_favorite, R.string.no_favorite),
    /** Not in any family group yet. */
    GROUP(R.drawable.ic_no_group, R.string.no_group),
    /** Nothing is playing. */
    PLAY(R.drawable.ic_no_play, R.string.no_play);

    @DrawableRes
    private final int mResource;
    @StringRes
    private final int mText;

    LoadingNoData(@DrawableRes int resource, @StringRes int text) {
        mResource = resource;
        mText = text;
    }

    /** The picture. */
    @DrawableRes
    public int getResource() {
        return mResource;
    }

    /** The message. */
    @StringRes
    public int getText() {
        return mText;
    }
}
