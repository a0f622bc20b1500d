package com.cyredex.smart.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.cyredex.smart.R;
import com.cyredex.smart.databinding.DialogGuideBindDeviceNewBinding;
import com.cyredex.smart.utils.Navigator;

/**
 * Shown when an action needs a bound device and none is bound: it leads to the device choice
 * screen that starts binding. Tapping elsewhere closes it.
 */
public class UnbindDeviceDialog extends Dialog {

    private UnbindDeviceDialog(Context context) {
        super(context, R.style.dialog);
    }

    public static class Builder {
        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public UnbindDeviceDialog create() {
            UnbindDeviceDialog dialog = new UnbindDeviceDialog(mContext);
            DialogGuideBindDeviceNewBinding binding =
                    DialogGuideBindDeviceNewBinding.inflate(LayoutInflater.from(mContext));
            dialog.setContentView(binding.getRoot());
            dialog.setCanceledOnTouchOutside(true);
            binding.llBindDeviceSelectLayout.setOnClickListener(v -> {
                dialog.dismiss();
                Navigator.navigateToMainDeviceSelect(mContext);
            });
            return dialog;
        }
    }
}
