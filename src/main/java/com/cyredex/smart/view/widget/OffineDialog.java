package com.cyredex.smart.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.cyredex.smart.R;
import com.cyredex.smart.databinding.ViewDialogOffineBinding;

/**
 * Notice that the song has been taken off the shelf. The notice is a picture; tapping it is the
 * "yes" action.
 */
public class OffineDialog extends Dialog {
    private onYesOnclickListener mYesOnclickListener;

    public OffineDialog(Context context) {
        super(context, R.style.dialog);
        ViewDialogOffineBinding binding = ViewDialogOffineBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.root.setOnClickListener(v -> onYes());
        binding.ivIcon.setOnClickListener(v -> onYes());
    }

    private void onYes() {
        if (mYesOnclickListener != null) {
            mYesOnclickListener.onYesClick();
        } else {
            dismiss();
        }
    }

    /**
     * @param text label of the yes action; the notice has no text of its own, so it is not shown
     */
    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        mYesOnclickListener = listener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }
}
