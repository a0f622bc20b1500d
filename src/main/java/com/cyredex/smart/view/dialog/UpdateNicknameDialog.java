/*
 * Shows a text edit dialog prefilled with a nickname and hands the trimmed text to a save
 * listener. The setters only store options. showDialog builds a new dialog each time and applies
 * the title, hint, input type and button text only when they are set, keeping the layout's own
 * values otherwise. It always applies the length limit.
 */
package com.cyredex.smart.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cyredex.smart.R;

public class UpdateNicknameDialog {
    private Context mContext;
    private Dialog mDialog;

    private EditText mEtNickname;
    private TextView mTvCancel;
    private TextView mTvSave;

    //修改Title
    private TextView mTitle;
    private String title;
    //修改输入文本的提示
    private String hint;
    //修改输入类型
    private int inputType;
    //修改输入长度
    private int maxLength = 10;
    //修改确定按钮提示
    private String submit;

    public UpdateNicknameDialog(Context context) {
        this.mContext = context;
    }


    /**
     * 创建弹窗，设置弹窗标题
     * @param title
     */
    public void setmTitle(String title) {
        this.title = title;
    }

    /**
     * 创建弹窗，设置输入提示
     * @param hint
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * 创建弹窗，设置弹窗输入类型
     * @param inputType
     */
    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    /**
     * 创建弹窗，设置弹窗字符个数
     * @param maxLength
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * 创建弹窗，修改确定按钮提示
     * @param submit
     */
    public void setSubmit(String submit) {
        this.submit = submit;
    }

    public void showDialog(String nickname, OnSaveListener listener) {
        mDialog = new Dialog(mContext, R.style.theme_update_nickname_dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_nickname, null);
        mDialog.setContentView(view);

        mTitle = view.findViewById(R.id.title);
        mEtNickname = view.findViewById(R.id.ett_nickname);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvSave = view.findViewById(R.id.tv_save);
        //设置输入方式
        if (inputType != 0) {
            mEtNickname.setInputType(inputType);
        }
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
        // 设置输入提示
        if (!TextUtils.isEmpty(hint)) {
            mEtNickname.setHint(hint);
        }
        //修改确定按钮提示
        if (!TextUtils.isEmpty(submit)) {
            mTvSave.setText(submit);
        }
        //设置输入字符个数
        mEtNickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            // With top gravity, y puts the dialog's top a third of the way down: 640 pixels on a
            // screen 1920 pixels high.
            params.y = dm.heightPixels / 3;
            window.setAttributes(params);
            window.setGravity(Gravity.TOP);
        }

        mDialog.show();
        mEtNickname.setText(nickname);
        mEtNickname.requestFocus();
        // Puts the cursor after the prefilled text.
        mEtNickname.setSelection(mEtNickname.getText().length());

        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, save neither closes the dialog nor reports anything. Otherwise
                // the dialog closes before the listener gets the trimmed text, which may be empty.
                if (listener != null) {
                    mDialog.dismiss();
                    listener.onSaveClick(mEtNickname.getText().toString().trim());
                }
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    public interface OnSaveListener {
        void onSaveClick(String nickNameContent);
    }

}
