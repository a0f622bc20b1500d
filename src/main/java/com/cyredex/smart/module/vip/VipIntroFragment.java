/*
 * Hosts a ViewPager filled by `SelectorAdapter` and animated with `ZoomOutPageTransformer`. The
 * pager is set up only in `initViewPage`, which needs `viewBinding` to already exist.
 */
package com.cyredex.smart.module.vip;

import com.cyredex.smart.R;
import com.cyredex.smart.databinding.FragmentVipIntroBinding;
import com.cyredex.smart.ui.fragment.SingleBackFragment;

public class VipIntroFragment extends SingleBackFragment<FragmentVipIntroBinding> {
    SelectorAdapter pagerAdapter;

    public void initViewPage() {
        pagerAdapter = new SelectorAdapter(getActivity());
        viewBinding.viewpager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so the zoom transform has
        // neighbours to draw.
        viewBinding.viewpager.setOffscreenPageLimit(3);
        // True reverses the child drawing order, so pages drawn later do not cover the page being
        // transformed.
        viewBinding.viewpager.setPageTransformer(true, new ZoomOutPageTransformer());
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_vip_intro;
    }
}
