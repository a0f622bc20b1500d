/*
 * Builds a FamilyInviteDialog from the dialog_be_invite_into_family layout or a supplied view,
 * with a message and optional confirm and cancel buttons. The Builder only stores values. create
 * attaches the layout, fills cancel_btn, confirm_btn and tv_family_dialog_title, and returns the
 * dialog unshown. Each button forwards the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE to an
 * OnFamilyDialogClickListener and leaves dismissing to that listener.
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
public class FamilyInviteDialog extends Dialog {

    public FamilyInviteDialog(Context context) {
        super(context);
    }

    public FamilyInviteDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder
    {
        //上下文
        private Context context;
        //正文
        private String message;
        //按钮文字
        private String confirm_btnText;
        private String cancel_btnText;
        //事件
        private OnFamilyDialogClickListener confirm_btnClickListener;
        private OnFamilyDialogClickListener cancel_btnClickListener;

        /**
         * A replacement view must contain cancel_btn and confirm_btn, which create always touches,
         * and tv_family_dialog_title if a message is set.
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
         * 设置确定按钮文字和做的事件
         *
         * @param confirm_btnText
         * @param btnListener
         * @return
         */
        public Builder setPositiveButton(int confirm_btnText,
                                         OnFamilyDialogClickListener btnListener) {
            // The resource text is resolved immediately in the builder, so a later change of
            // context or locale does not affect it.
            this.confirm_btnText = (String) context.getText(confirm_btnText);
            this.confirm_btnClickListener = btnListener;
            return this;
        }

        public Builder setPositiveButton(String confirm_btnText,
                                         OnFamilyDialogClickListener btnListener) {
            this.confirm_btnText = confirm_btnText;
            this.confirm_btnClickListener = btnListener;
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
        public FamilyInviteDialog create() {

            View layout;

            // 加载自定义对话框布局
            if (contentView != null){
                layout = contentView;
            } else {
                layout = LayoutInflater.from(context).inflate(R.layout.
                        dialog_be_invite_into_family, null);
            }
            // 实例化自定义对话框主题
            final FamilyInviteDialog dialog = new FamilyInviteDialog(context,
                    R.style.mystyle);
            // The layout is attached with full width and wrapped height under the mystyle theme;
            // the button and title views are then looked up on layout directly.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView cancel_btnView = layout.findViewById(R.id.cancel_btn);
            TextView confirm_btnView = layout.findViewById(R.id.confirm_btn);
            TextView titleView = layout.findViewById(R.id.tv_family_dialog_title);

            // set the dialog text confirm button
            if (confirm_btnText != null) {
                // Null confirm text hides the button with GONE; with text but no listener, the
                // button shows and ignores taps.
                confirm_btnView.setText(confirm_btnText);
                if (confirm_btnClickListener != null) {
                    confirm_btnView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // dialog is the final local created above, so the listener receives
                            // this exact instance and can dismiss it.
                            confirm_btnClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                confirm_btnView.setVisibility(View.GONE);
            }
            // set the dialog text cancel button
            if (cancel_btnText != null) {
                // Same rule as the confirm button: setNegativeButton("Later", null) shows "Later",
                // but a tap does nothing.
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

            // The message goes into the title view; when it is null, the layout's own text stays.
            if (message != null) {
                titleView.setText(message);
            }

            return dialog;
        }

    }

    /**
     * Has the same shape as DialogInterface.OnClickListener but is a separate type, and it is also
     * distinct from the same-named nested listener in FamilyBecomeAdminDialog.
     */
    public interface OnFamilyDialogClickListener {
        void onClick(DialogInterface dialog, int which);
    }
}
