/*
 * Shows the page for a failed networking attempt and decides where the user goes next. newInstance
 * stores a reason code in the arguments, initView reads it back, and the confirm button uses it: a
 * binding failure sends the host activity to the touching step with an empty bean, and any other
 * reason sends it back to the setting step. The other text button just finishes the host activity.
 */
package com.cyredex.smart.module.esp;

import android.os.Bundle;

import com.cyredex.smart.R;
import com.cyredex.smart.databinding.FragmentEspFailBinding;
import com.cyredex.smart.ui.base.BaseFragment;

/**
 *  配网失败页面
 */
public class EspFailFragment extends BaseFragment<FragmentEspFailBinding> {
    public final static String FAIL_REASON = "REASON";
    public final static int FAIL_REASON_BINDING = 1;
    public final static int FAIL_REASON_ESP = 2;
    /**
     * Stays 0 when the fragment has no arguments, and onBackClicked sends that case to setting()
     * like FAIL_REASON_ESP.
     */
    private int failReson;
    private EsptounchActivity esptounchActivity;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            failReson = getArguments().getInt(FAIL_REASON);
        }

        // The cast needs the host to be an EsptounchActivity, or it throws ClassCastException;
        // onBackClicked calls this reference without a null check.
        esptounchActivity = (EsptounchActivity) getActivity();
        viewBinding.confirmBtn.setOnClickListener(view -> onBackClicked());
        viewBinding.tvOver.setOnClickListener(view -> {
            if(getActivity() != null) getActivity().finish();
        });
    }

    public static EspFailFragment newInstance(int reson) {
        EspFailFragment fragment = new EspFailFragment();
        Bundle args = new Bundle();
        args.putInt(FAIL_REASON, reson);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_esp_fail;
    }


    public void onBackClicked() {
        if (getFragmentManager() != null) {
            // This page is popped off the back stack first, and only then is the activity asked
            // for the next step.
            getFragmentManager().popBackStack();
        }
        if (failReson == FAIL_REASON_BINDING) {
            esptounchActivity.touching(new EspBean(), EspTouchingFragment.FAIL);
        } else {
            esptounchActivity.setting();
        }
    }

}
