/*
 * Shows the album intro web page in a WebView, loading the url given to getInstance when the view
 * is set up and any url passed later to refresh. The WebView is destroyed in onDestroy.
 */
package com.cyredex.smart.module.playList;

import android.os.Bundle;
import android.text.TextUtils;

import com.cyredex.smart.R;
import com.cyredex.smart.databinding.FragmentAlbumIntroBinding;
import com.cyredex.smart.ui.base.BaseFragment;

public class PlayListIntroFragment extends BaseFragment<FragmentAlbumIntroBinding> {

    private static final String URL = "url";
    String mUrl = null;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The arguments are the ones set by getInstance; a null or empty url leaves the page
        // blank.
        mUrl = getArguments().getString(URL);
        // Colour 0 is fully transparent, so the layout behind the page shows through.
        viewBinding.webView.setBackgroundColor(0);
        if (!TextUtils.isEmpty(mUrl))
            viewBinding.webView.loadUrl(mUrl);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_album_intro;
    }

    public void refresh(String url) {
        // Stores the given url in mUrl and loads it.
        mUrl = url;
        // Unlike initView, this does not check the url for emptiness.
        viewBinding.webView.loadUrl(mUrl);
    }

    public static PlayListIntroFragment getInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        PlayListIntroFragment fragment = new PlayListIntroFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding.webView.destroy();
    }
}
