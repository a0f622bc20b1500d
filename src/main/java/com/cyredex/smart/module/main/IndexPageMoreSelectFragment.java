/*
 * Shows one album card for a listen-books item that is passed in as a serializable bean.
 * newInstance puts the bean into the arguments Bundle, and onCreate reads it back into mItemsBean.
 * initView calls initData, which fills in the name, the rounded cover and the corner mark from
 * that field, then sets a click that opens the album's play list.
 */
package com.cyredex.smart.module.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyredex.common.utils.EmptyUtils;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.databinding.FragmentIndexPageMoreSelectBinding;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.utils.ClickUtils;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;

public class IndexPageMoreSelectFragment extends BaseFragment<FragmentIndexPageMoreSelectBinding> {

    /**
     * The same key writes the bean in newInstance and reads it in onCreate, so the two uses must
     * stay identical.
     */
    public static final String LISTEN_BOOKS_ITEM_BEAN = "listenBooksItemBean";
    private ListenBooksBean.ItemsBean mItemsBean;

    public static IndexPageMoreSelectFragment newInstance(ListenBooksBean.ItemsBean itemBean) {
        IndexPageMoreSelectFragment fragment = new IndexPageMoreSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(LISTEN_BOOKS_ITEM_BEAN,itemBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
           // If the arguments hold no bean under the key, mItemsBean stays null and initData
           // leaves the card untouched.
           mItemsBean = (ListenBooksBean.ItemsBean)getArguments().getSerializable(LISTEN_BOOKS_ITEM_BEAN);
        }
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_index_page_more_select;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initData();
    }

    /**
     * 数据加载
     */
    private void initData() {
        // A null bean leaves the layout's defaults in place and sets no click listener, so the
        // card does nothing when tapped.
        if(EmptyUtils.isNotEmpty(mItemsBean)){
            if(EmptyUtils.isNotEmpty(mItemsBean.getName())){
                viewBinding.tvName.setText(mItemsBean.getName());
            }else{
                // The text is set to empty on purpose, so a missing name shows a blank label
                // rather than whatever text the layout holds.
                viewBinding.tvName.setText("");
            }
            GlideImageLoader.loadRoundCircleImage(getActivity(), mItemsBean.getIcon(),viewBinding.ivAlbum,10,R.drawable.ic_placeholder,R.drawable.ic_placeholder);
            // Type 1 with non-empty mark text shows that text. Type 0 falls back to the fee: 2
            // shows the VIP label, 3 shows the boutique label, and any other fee hides the mark.
            // Any other type hides it, and so does type 1 with empty text. For example, type 0
            // with fee 3 shows the boutique label.
            if(1 == mItemsBean.getCornerMarkType() && EmptyUtils.isNotEmpty(mItemsBean.getCornerMark())){
                viewBinding.viewCornerMark.getRoot().setVisibility(View.VISIBLE);
                viewBinding.viewCornerMark.tvSpecial.setText(mItemsBean.getCornerMark());
            }else if(mItemsBean.getCornerMarkType() == 0){
                int fee = mItemsBean.getFee();
                switch (fee){
                    case 2 :
                        viewBinding.viewCornerMark.getRoot().setVisibility(View.VISIBLE);
                        viewBinding.viewCornerMark.tvSpecial.setText(R.string.list_books_bean_vip);
                        break;
                    case 3 :
                        viewBinding.viewCornerMark.getRoot().setVisibility(View.VISIBLE);
                        viewBinding.viewCornerMark.tvSpecial.setText(R.string.list_books_bean_boutique);
                        break;
                    default:
                        viewBinding.viewCornerMark.getRoot().setVisibility(View.GONE);
                        break;
                }
            }else {
                viewBinding.viewCornerMark.getRoot().setVisibility(View.GONE);
            }

            // The checks run in order. With no network a toast is shown and nothing else happens.
            // Otherwise a fast repeat tap is dropped, and only then does the play list open for
            // the album id.
            viewBinding.llRootLayout.setOnClickListener(v -> {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showNetError();
                    return;
                }
                if (ClickUtils.isFastClick()) return;
                Navigator.navigateToMusicPlayList(getActivity(),mItemsBean.getAlbumId());
            });
        }

    }


}
