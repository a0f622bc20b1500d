/*
 * Shows the guide page between entering credentials and the touching step. newInstance puts the
 * bean, a type and a source flag into the arguments. initView picks the guide image and title:
 * flag 1 gets one pair, and any other value gets the default pair. Next forwards the whole bundle
 * unchanged to the host activity's touching step, and skip finishes the host activity.
 */
package com.cyredex.smart.module.esp;

import android.os.Bundle;

import com.cyredex.common.utils.LogUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.databinding.FragmentEspRobotSettingsBinding;
import com.cyredex.smart.ui.base.BaseFragment;

/**
 * 产品设置页面
 */
public class EspRobotSettingsFragment extends BaseFragment<FragmentEspRobotSettingsBinding> {
    private final static String TAG = "EspRobotFragment";

    private final static String FROM_FLAG = "from_flag";

    /**
     * Only the value 1 selects the other image and title. For example, newInstance(bean, type, 0)
     * shows icon_esp_guide.
     */
    private int mFromFlag = 0;

    public static EspRobotSettingsFragment newInstance(EspBean bean, int type, int flag) {
        EspRobotSettingsFragment fragment = new EspRobotSettingsFragment();
        Bundle args = new Bundle();
        args.putParcelable("args", bean);
        args.putInt("type", type);
        args.putInt(FROM_FLAG, flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Assumes arguments are set, as newInstance does. A fragment built without them throws
        // NullPointerException here.
        mFromFlag = getArguments().getInt(FROM_FLAG);
        LogUtils.e("fzt----mFromFlag=",String.valueOf(mFromFlag));
        if(mFromFlag != 1){
            viewBinding.actionTipPic.setImageResource(R.drawable.icon_esp_guide);
            viewBinding.title.setText(getString(R.string.esp_robot_settings_title));
        }else{
            viewBinding.actionTipPic.setImageResource(R.drawable.icon_networking_xxq);
            viewBinding.title.setText(getString(R.string.esp_robot_settings_title_desc_new));
        }

        viewBinding.btnNext.setOnClickListener(view -> {
           EsptounchActivity activity = activity();
            if (activity != null) {
                // The bean under "args", "type" and FROM_FLAG are all forwarded as one bundle, not
                // rebuilt.
                activity.touching(getArguments());
            }
        });
        viewBinding.btnSkip.setOnClickListener(view -> {
            if(getActivity() != null) getActivity().finish();
        });
    }

    /**
     * A plain cast of the host with no type check. It gives null when the fragment is detached,
     * which the next handler checks for.
     */
    private EsptounchActivity activity() {
        return (EsptounchActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_esp_robot_settings;
    }
}
