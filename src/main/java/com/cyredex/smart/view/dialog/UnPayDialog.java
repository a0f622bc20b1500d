/*
 * Shows a fixed dialog layout whose only wired control is the close image, which dismisses it.
 */
package com.cyredex.smart.view.dialog;

import android.view.View;

import com.cyredex.smart.R;

public class UnPayDialog extends BaseDialogFragment {

    @Override
    protected void initView() {
        rootView.findViewById(R.id.img_close).setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_un_paid;
    }
}
