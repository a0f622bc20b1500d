/*
 * Builds a FamilyBecomeAdminDialog from either a supplied view or the dialog_become_family_admin
 * layout, showing a message and an optional cancel button. The Builder collects the message, the
 * cancel text and its listener. create applies them to the cancel_btn and tv_family_dialog_title
 * views and returns the dialog unshown. A tap on cancel passes the dialog and BUTTON_NEGATIVE to
 * an OnFamilyDialogClickListener and does not dismiss the dialog by itself.
 */
package com.cyredex.smart.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyredex.smart.R;

/**
 * <p>自定义对话框</p>
 */
public class FamilyBecomeAdminDialog extends Dialog {

    public FamilyBecomeAdminDialog(Context context) {
        super(context);
    }

    public FamilyBecomeAdminDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder{
        //上下文
        private Context context;
        //正文
        private String message;
        //按钮文字
        private String cancel_btnText;
        //事件
        private OnFamilyDialogClickListener confirm_btnClickListener;
        private OnFamilyDialogClickListener cancel_btnClickListener;
        /**
         * Replaces the default layout in create. It must still contain cancel_btn, which create
         * always touches, and tv_family_dialog_title whenever a message is set.
         */
        private View contentView;
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置正文
         *
         * @param message
         * @return
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 设置正文
         *
         * @param message
         * @return
         */
        public Builder setMessage(int message) {
            // The String cast holds for plain string resources; a styled resource would fail with
            // ClassCastException.
            this.message = (String) context.getText(message);
            return this;
        }


        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * 设置取消按钮文字和做的事件
         *
         * @param cancel_btnText
         * @param btnListener
         * @return
         */
        public Builder setNegativeButton(int cancel_btnText,
                                         OnFamilyDialogClickListener btnListener) {
            this.cancel_btnText = (String) context.getText(cancel_btnText);
            this.cancel_btnClickListener = btnListener;
            return this;
        }

        public Builder setNegativeButton(String cancel_btnText,
                                         OnFamilyDialogClickListener btnListener) {
            this.cancel_btnText = cancel_btnText;
            this.cancel_btnClickListener = btnListener;
            return this;
        }

        /**
         * 创建对话框
         *
         * @return
         */
        public FamilyBecomeAdminDialog create() {

            View layout;

            // 加载自定义对话框布局
            if (contentView != null){
                layout = contentView;
            } else {
                // Inflated with a null parent, so the view's own root layout params are not
                // applied until addContentView below supplies them.
                layout = LayoutInflater.from(context).inflate(R.layout.
                        dialog_become_family_admin, null);
            }
            // 实例化自定义对话框主题
            final FamilyBecomeAdminDialog dialog = new FamilyBecomeAdminDialog(context,
                    R.style.mystyle);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // set the dialog text cancel button
            TextView cancel_btnView = layout.findViewById(R.id.cancel_btn);
            TextView titleView = layout.findViewById(R.id.tv_family_dialog_title);

            // The cancel text decides the button: null hides it with GONE, while text without a
            // listener shows a button that does nothing when tapped.
            if (cancel_btnText != null) {
                cancel_btnView.setText(cancel_btnText);
                if (cancel_btnClickListener != null) {
                    cancel_btnView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            cancel_btnClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);

                        }
                    });
                }
            } else {
                cancel_btnView.setVisibility(View.GONE);
            }

            // The message is written into the title view; when it is null, the layout's own title
            // text stays.
            if (message != null) {
                titleView.setText(message);
            }

            return dialog;
        }

    }

    /**
     * Has the same shape as the platform DialogInterface.OnClickListener but is a separate type,
     * so a platform listener cannot be passed where this one is expected.
     */
    public interface OnFamilyDialogClickListener {
        void onClick(DialogInterface dialog, int which);
    }
}
