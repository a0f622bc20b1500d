/*
 * Builds a dialog that asks for a phone number, using the dialog_family_member layout or a
 * supplied view, with a title, message, hint and up to two buttons. The Builder only stores
 * values. create wires a text watcher on the ZpPhoneEditText that enables and recolours the
 * confirm button only while the entered number, stripped of spaces, is 11 characters long and
 * passes NumberUtil.isNumberValid. Both buttons forward the dialog, the button constant and the
 * field's getPhoneText() to an OnFamilyDialogClickListener, and neither button dismisses the
 * dialog itself.
 */
package com.cyredex.smart.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyredex.smart.R;
import com.cyredex.smart.utils.NumberUtil;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.ZpPhoneEditText;

/**
 * <p>自定义对话框</p>
 */
public class FamilyDialog extends Dialog {

    public FamilyDialog(Context context) {
        super(context);
    }

    public FamilyDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder{
         //上下文
        private Context context;
         //标题
        private String title;
         //正文
        private String message;
         //提示
        private String hint;
        //按钮文字
        private String confirm_btnText;
        private String cancel_btnText;
        //事件
        private OnFamilyDialogClickListener confirm_btnClickListener;
        private OnFamilyDialogClickListener cancel_btnClickListener;

        /**
         * A replacement view is searched for the same ids. title, cancel_btn, confirm_btn and
         * ett_dialog_family_member are used on every create, and area_code only when a message is
         * set.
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
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Applied in create only when non-null, so otherwise the layout's own hint stays.
         */
        public Builder setEditTextHint(String hint){
            this.hint = hint;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }
        public Builder setTitle(String title) {
            this.title = title;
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
            // The text is resolved here from the resource id, not in create; the String cast holds
            // only for plain, unstyled strings.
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
        public FamilyDialog create() {

            View layout;
            // 加载自定义对话框布局
            if (contentView != null){
                layout = contentView;
            }else {
                layout = LayoutInflater.from(context).inflate(
                        R.layout.dialog_family_member, null);
            }
            // 实例化自定义对话框主题
            final FamilyDialog dialog = new FamilyDialog(context,
                    R.style.mystyle);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView titleView = layout.findViewById(R.id.title);
            TextView cancel_btnView = layout.findViewById(R.id.cancel_btn);
            TextView confirm_btnView = layout.findViewById(R.id.confirm_btn);
            TextView area_code = layout.findViewById(R.id.area_code);
            ZpPhoneEditText etHint = layout.findViewById(R.id.ett_dialog_family_member);

            // The watcher runs only when the text changes, so before the first edit the confirm
            // button keeps whatever enabled state and colour the layout gives it.
            etHint.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Spaces are removed before measuring: typing "123 4567 8901" gives
                    // "12345678901", which is 11 characters and is then checked by NumberUtil.
                    final String phone = s.toString().trim().replace(" ", "");

                    // Any length other than 11 disables the button without a toast, so the toast
                    // appears only for a complete number that fails validation.
                    if (phone.length() == 11) {
                        boolean isNumberValid = NumberUtil.isNumberValid(phone);
                        if (isNumberValid) {
                            confirm_btnView.setEnabled(true);
                            int color = ContextCompat.getColor(context, R.color.family_dialog_btn_text2);
                            confirm_btnView.setTextColor(color);
                        } else {
                            int color = ContextCompat.getColor(context, R.color.family_dialog_btn_text);
                            confirm_btnView.setTextColor(color);
                            confirm_btnView.setEnabled(false);
                            // Shown on every change that leaves an invalid 11-character number,
                            // such as replacing one digit of an already invalid number.
                            ToastUtils.showToast("请输入正确的手机号码");
                        }
                    } else {
                        int color = ContextCompat.getColor(context, R.color.family_dialog_btn_text);
                        confirm_btnView.setTextColor(color);
                        confirm_btnView.setEnabled(false);
                    }
                }
            });

            // Set without a null check; a null title shows empty text, and the title is always
            // drawn with fake bold.
            titleView.setText(title);
            titleView.getPaint().setFakeBoldText(true);

             // set the dialog text confirm button
            if (confirm_btnText != null) {
                // Null confirm text hides the button with GONE. Text without a listener leaves a
                // visible button with no click handler, still enabled and disabled by the watcher.
                confirm_btnView.setText(confirm_btnText);
                if (confirm_btnClickListener != null) {
                    confirm_btnView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // getPhoneText is read at click time, so the listener gets the field's
                            // current value rather than one captured in create.
                            confirm_btnClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE, etHint.getPhoneText());
                        }
                    });
                }
            } else {
                confirm_btnView.setVisibility(View.GONE);
            }
            // set the dialog text cancel button
            if (cancel_btnText != null) {
                cancel_btnView.setText(cancel_btnText);
                if (cancel_btnClickListener != null) {
                    cancel_btnView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Cancel also passes the current phone text, which may be empty or
                            // invalid because nothing validates it for this button.
                            cancel_btnClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_NEGATIVE, etHint.getPhoneText());
                        }
                    });
                }
            } else {
                cancel_btnView.setVisibility(View.GONE);
            }

            if (message != null) {
                area_code.setText(message);
            }

            if (hint != null){
                etHint.setHint(hint);
            }

            return dialog;
        }

    }

    /**
     * Unlike the platform DialogInterface.OnClickListener, this callback takes the phone text as a
     * third argument.
     */
    public interface OnFamilyDialogClickListener {
        void onClick(DialogInterface dialog, int which, String phone);
    }
}
