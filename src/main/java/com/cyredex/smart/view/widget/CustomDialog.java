/*
 * Provides a Dialog subclass with two ways to get one: a static factory for a non-cancelable
 * loading dialog, and a Builder. The Builder gathers title, message, button text, colours, sizes
 * and click listeners, then assembles them in create. create uses the customdialog layout unless a
 * content view was supplied. It fills whichever of the title, confirm_btn, cancel_btn and
 * area_code views are TextViews. Each button passes the dialog and BUTTON_POSITIVE or
 * BUTTON_NEGATIVE to its DialogInterface listener and does not dismiss the dialog on its own.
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
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }
    @Override
    public void show() {
        super.show();

    }

    /**
     * Uses the dialog2 style and the loading layout; because it is not cancelable, back press
     * leaves it open and the caller must dismiss it when the work ends.
     */
    public static CustomDialog buildLoadingDialog(Context context) {
        CustomDialog loadingDialog = new CustomDialog(context, R.style.dialog2);
        loadingDialog.setContentView(R.layout.layout_dialog_loading);
        loadingDialog.setCancelable(false);
        return loadingDialog;
    }
    public static class Builder{
        private Context context;//上下文
        private String title;//标题
        private String message;    //提示信息
        private String confirm_btnText;  //按钮文字
        private String cancel_btnText;
        /**
         * Defaults to true; hideTitle clears it, and create then makes the title view INVISIBLE,
         * so the title still keeps its space in the layout.
         */
        private boolean showTitle = true;
        /**
         * Checked in create after the button has been filled in, so setConfirmVisible(false) hides
         * the confirm button with GONE even when text and a listener were set.
         */
        private boolean showConfirmBtn = true;
        private DialogInterface.OnClickListener confirm_btnClickListener;
        private DialogInterface.OnClickListener cancel_btnClickListener;
        /**
         * The three colour fields hold colour resource ids, resolved with getResources().getColor
         * in create, so the three-argument setters expect an R.color id rather than an ARGB value.
         * Sizes go to TextView.setTextSize as scaled pixels, defaulting to 15 for the message and
         * 18 for the buttons.
         */
        private int msgColor = R.color.color_333333;
        private int msgSize = 15;
        private int confirmColor = R.color.app_color_text_origin;
        private int confirmSize = 18;
        private int cancelColor = R.color.color_999999;
        private int cancelSize = 18;
        /**
         * When non-null, create uses this view instead of inflating customdialog and looks up the
         * same ids inside it.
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
         * Sets text, colour resource and size together; create applies the colour and size only
         * when the message is non-null.
         */
        public Builder setMessage(String message, int msgColor, int msgSize) {
            this.message = message;
            this.msgColor = msgColor;
            this.msgSize = msgSize;
            return this;
        }

        /**
         * 设置正文
         *
         * @param message
         * @return
         */
        public Builder setMessage(int message) {
            // getText returns a CharSequence; the String cast holds for plain string resources,
            // but a styled resource fails with ClassCastException.
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * 隐藏标题
         *
         * @return
         */
        public Builder hideTitle() {
            showTitle = false;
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

        /**
         * 设置确定按钮是否显示
         *
         * @param visible
         * @return
         */
        public Builder setConfirmVisible(boolean visible) {
            showConfirmBtn = visible;
            return this;
        }

        /**
         * 设置内容
         * @param contentView
         * @return
         */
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
                                         android.content.DialogInterface.OnClickListener btnListener) {
            this.confirm_btnText = (String) context.getText(confirm_btnText);
            this.confirm_btnClickListener = btnListener;
            return this;
        }

        public Builder setPositiveButton(String confirm_btnText,int color,int size,
                                         android.content.DialogInterface.OnClickListener btnListener) {
            this.confirm_btnText = confirm_btnText;
            confirmColor = color;
            confirmSize = size;
            this.confirm_btnClickListener = btnListener;
            return this;
        }

        public Builder setPositiveButton(String confirm_btnText,
                                         android.content.DialogInterface.OnClickListener btnListener) {
            this.confirm_btnText = confirm_btnText;
            this.confirm_btnClickListener = btnListener;
            return this;
        }

        /**
         * Passes null text, so create leaves the button's text and visibility as the layout
         * defines them and only attaches the listener.
         */
        public Builder setPositiveButton(android.content.DialogInterface.OnClickListener btnListener) {
            return setPositiveButton(null, btnListener);
        }
        /**
         * 设置取消按钮文字和做的事件
         *
         * @param cancel_btnText
         * @param btnListener
         * @return
         */
        public Builder setNegativeButton(int cancel_btnText,
                                         android.content.DialogInterface.OnClickListener btnListener) {
            this.cancel_btnText = (String) context.getText(cancel_btnText);
            this.cancel_btnClickListener = btnListener;
            return this;
        }

        public Builder setNegativeButton(String cancel_btnText,
                                         android.content.DialogInterface.OnClickListener btnListener) {
            this.cancel_btnText = cancel_btnText;
            this.cancel_btnClickListener = btnListener;
            return this;
        }

        public Builder setNegativeButton(String cancel_btnText,int color,int size,
                                         android.content.DialogInterface.OnClickListener btnListener) {
            this.cancel_btnText = cancel_btnText;
            cancelColor = color;
            cancelSize = size;
            this.cancel_btnClickListener = btnListener;
            return this;
        }

        public Builder setNegativeButton(android.content.DialogInterface.OnClickListener btnListener) {
            return setNegativeButton(null, btnListener);
        }

        /**
         * 创建对话框
         *
         * @return
         */
        public CustomDialog create() {

            // The customdialog layout is inflated on every call, but it is replaced by contentView
            // when one was supplied.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 实例化自定义对话框主题
            final CustomDialog dialog = new CustomDialog(context,
                    R.style.mystyle);
            // 加载自定义对话框布局
            View layout = inflater.inflate(R.layout.customdialog,
                    null);
            if (contentView!=null){
                layout = contentView;
            }
            // The layout is added with full width and wrapped height; the setContentView call at
            // the end of create sets it again as the dialog's content.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // 设置对话框标题内容
            View title = layout.findViewById(R.id.title);
            // When hidden, the title view must exist, because setVisibility is called on it
            // directly. When shown, it is only touched if it is a TextView.
            if (showTitle) {
                if (title instanceof TextView) {
                    if (this.title != null) {
                        ((TextView) title).setText(this.title);
                    }
                    // Bold is faked through the paint, so it works with whatever typeface the
                    // layout gives the title; it is applied even when no title text was supplied.
                    TextView.class.cast(title).getPaint().setFakeBoldText(true);
                }
            } else {
                title.setVisibility(View.INVISIBLE);
            }
            // 设置对话框按钮文字及点击事件
            View confirm_btnView = layout.findViewById(R.id.confirm_btn);
            // The instanceof check lets a custom content view leave out the button. Text, colour
            // and size are applied only when text was set: setPositiveButton("OK", l) gives a
            // visible "OK" in app_color_text_origin at size 18.
            if (confirm_btnView instanceof TextView) {
                if (confirm_btnText != null) {
                    confirm_btnView.setVisibility(View.VISIBLE);
                    TextView.class.cast(confirm_btnView).setText(confirm_btnText);
                    ((TextView) confirm_btnView).setTextColor(context.getResources().getColor(confirmColor));
                    ((TextView) confirm_btnView).setTextSize(confirmSize);
                }
                // The listener is attached even when the button text was left null.
                confirm_btnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (confirm_btnClickListener != null) {
                            confirm_btnClickListener
                                    .onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    }
                });
            }

            // Runs after the block above, so it overrides the VISIBLE set there; confirm_btn must
            // exist in the layout whenever the button is hidden.
            if (!showConfirmBtn) {
                confirm_btnView.setVisibility(View.GONE);
            }
            View cancel_btnView = layout.findViewById(R.id.cancel_btn);
            if (cancel_btnView instanceof TextView) {
                if (cancel_btnText != null) {
                    cancel_btnView.setVisibility(View.VISIBLE);
                    TextView.class.cast(cancel_btnView).setText(cancel_btnText);
                    ((TextView) cancel_btnView).setTextColor(context.getResources().getColor(cancelColor));
                    ((TextView) cancel_btnView).setTextSize(cancelSize);
                }
                // Same pattern as the confirm button: the click is forwarded with BUTTON_NEGATIVE
                // only when a listener was set, and the dialog stays open unless that listener
                // dismisses it.
                cancel_btnView.setOnClickListener(v -> {
                    if (cancel_btnClickListener != null) {
                        cancel_btnClickListener.onClick(dialog,
                                DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            // The message is written into the area_code view; without a message, the view keeps
            // the layout's own text and visibility.
            View area_code = layout.findViewById(R.id.area_code);
            if (area_code instanceof TextView){
                if (message != null){
                    area_code.setVisibility(View.VISIBLE);
                    TextView.class.cast(area_code).setText(message);
                    ((TextView) area_code).setTextColor(context.getResources().getColor(msgColor));
                    ((TextView) area_code).setTextSize(msgSize);
                }
            }

            // The returned dialog is not yet shown; the caller must call show.
            dialog.setContentView(layout);
            return dialog;
        }

    }
}
