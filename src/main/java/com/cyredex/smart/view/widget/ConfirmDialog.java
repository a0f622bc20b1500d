/*
 * Shows a centred, non-cancelable confirmation dialog. Its views are inflated and looked up in the
 * constructor, so the setters can run before show. onCreate attaches that view, sizes the window
 * through DisplayUtil, and sets an animation and a transparent background. OK and Cancel both
 * dismiss the dialog first and then report to the listener if one is set. Cancel calls cancel. OK
 * calls confirm when the edit field is blank after trimming, and onInputIllegal with the trimmed
 * text otherwise.
 */
package com.cyredex.smart.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyredex.smart.R;
import com.cyredex.smart.utils.DisplayUtil;
import com.cyredex.smart.utils.InputUtils;

public class ConfirmDialog extends Dialog {
    private View content;
    private TextView tv_title;
    private TextView tv_content;
    private EditText edit;
    private RelativeLayout tv_edit;
    private TextView x86;
    private TextView tv_cancel;
    private TextView tv_ok;
    /**
     * Kept for onCreate, which casts it to Activity, so the dialog must be built with an Activity
     * context.
     */
    private Context context;
    /**
     * May be null; both button handlers check it, so a click then only dismisses the dialog.
     */
    private OnConfirmListener mListener;

    public void setListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    public void setTitleVisible(boolean visible){
        tv_title.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title){
        tv_title.setText(title);
    }

    /**
     * Hides or shows the whole row around the edit field; tapping that row opens the keyboard on
     * the field.
     */
    public void setEditVisible(boolean visible){
        tv_edit.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setContent(String content){
        tv_content.setText(content);
    }

    public void setCancel(String cancel){
        tv_cancel.setText(cancel);
    }
    public void setOk(String ok){
        tv_ok.setText(ok);
    }

    public void setX86Visible(boolean visible){
        x86.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public ConfirmDialog(Context context) {
        super(context, R.style.theme_dialog_common);
        this.context = context;
        content = View.inflate(context, R.layout.dialog_confirm, null);
        tv_title = content.findViewById(R.id.title);
        tv_content = content.findViewById(R.id.tv_content);
        edit = content.findViewById(R.id.edit_query);
        tv_edit = content.findViewById(R.id.tv_edit);
        x86 = content.findViewById(R.id.x86);
        tv_cancel = content.findViewById(R.id.cancel);
        tv_ok = content.findViewById(R.id.sure);

        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputUtils.showKeyboard(edit);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener!=null){
                    mListener.cancel();
                }
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定本地编辑
                dismiss();
                // Trimming turns blank input into an empty string: "  " becomes "" and leads to
                // confirm, while " 12 " becomes "12" and goes to onInputIllegal.
                String text = edit.getText().toString().trim();
                if (mListener!=null){
                    if (TextUtils.isEmpty(text)){
                        mListener.confirm();
                    }else {
                        mListener.onInputIllegal(text);
                    }
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because window features cannot be
        // requested once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
        DisplayUtil.setDialogAttributes(((Activity) context), this, 0.7f, 0, Gravity.CENTER);

        Window dialogWindow = getWindow();
        if (dialogWindow!=null){
            dialogWindow.setWindowAnimations(R.style.animation_dialog_out_in);
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Back press and outside taps then leave the dialog open, so it closes only through the
        // two buttons or a caller's dismiss.
        setCancelable(false);
    }

    public interface OnConfirmListener{
        void confirm();
        void confirmList(int number);
        void cancel();
        void onInputIllegal(String input);
    }
}
