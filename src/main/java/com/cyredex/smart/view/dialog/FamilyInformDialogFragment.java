/*
 * Shows a notice dialog with a title and up to two buttons, whose labels and click action are
 * supplied through setters before display. initView reads the stored title, sure and cancel
 * strings only once, so values set after it has run do not reach the views. The sure button runs
 * the optional listener and then closes the dialog, while the cancel button only closes it.
 */
package com.cyredex.smart.view.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyredex.smart.R;

public class FamilyInformDialogFragment extends BaseDialogFragment {

    TextView tvTitle;
    TextView tvCancel;
    TextView tvSure;
    View line;

    private String title, sure, cancel;

    private OnClickListener listener;

    @Override
    protected void initView() {
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(view -> {
            dismiss();
        });
        tvSure = rootView.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(view -> {
            if (listener == null) {
                dismiss();
                return;
            }
            listener.onClick();
            dismiss();
        });
        line = rootView.findViewById(R.id.line);

        // An empty or null title falls back to the app name.
        tvTitle.setText(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);
        //初始化成为家庭成员告知弹框
        if (!TextUtils.isEmpty(sure) && !TextUtils.isEmpty(cancel)) {
            tvSure.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            tvSure.setText(sure);
            tvCancel.setText(cancel);
        } else if (!TextUtils.isEmpty(sure)) {
            tvSure.setVisibility(View.VISIBLE);
            tvSure.setText(sure);
        } else if (!TextUtils.isEmpty(cancel)) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(cancel);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_family_inform;
    }

    /**
     * 监听
     */
    public interface OnClickListener {
        void onClick();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSure(String sure) {
        this.sure = sure;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
}
