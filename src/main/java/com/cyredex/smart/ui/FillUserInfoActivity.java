/*
 * Lets the user enter a nickname and the child's sex and birthday after sign-in, prefilled from
 * SpExUtils. The nickname is sent by itself whenever the keyboard's done action fires. Sex and
 * birthday live in fields updated by the radio group and the date sheet, and the save button sends
 * them together. checkNextBtn enables that button only when both are set. A successful save writes
 * both back to SpExUtils and opens the main screen. Back is swallowed, so the skip menu item is
 * the only other way out.
 */
package com.cyredex.smart.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.user.User;
import com.cyredex.smart.data.source.remote.ApiHelper;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityFillUserInfoBinding;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.InputUtils;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.view.sheet.DateSheet;

import java.util.Date;

public class FillUserInfoActivity extends XFragmentActivity<ActivityFillUserInfoBinding> {
    final static String TAG = FillUserInfoActivity.class.getCanonicalName();


    /**
     * Milliseconds since the epoch, used with Date.setTime; 0 means no birthday chosen yet.
     */
    long birthday = 0;//生日
    /**
     * 0 means no selection; any other value is treated as unknown by the prefill switch.
     */
    int sex=0;//宝宝性别。1男生。2是女生
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvTitle.setText("");
        //设置默认用户昵称
        String useraname = SpExUtils.getUserName("");
        if (!TextUtils.isEmpty(useraname)) {
            viewBinding.activityFillUserInfoEttUserNickname.setText(useraname);
            // Places the cursor after the prefilled name.
            viewBinding.activityFillUserInfoEttUserNickname.setSelection(useraname.length());
        }
        viewBinding.activityFillUserInfoEttUserNickname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView editText, int actionId, KeyEvent event) {
                // Only the done action is handled and consumed; other actions return false so
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        updateUserInfo(editText.getText().toString());
                        InputUtils.hideKeyboard(editText);
                    } else {
                        showShortToast("输入不能为空");
                    }
                    return true;
                }

                return false;
            }
        });

        //设置默认性别选择
         sex=SpExUtils.getBabySex();
        // Any stored value other than 1 or 2 clears the selection.
        switch (sex){
            default:
                viewBinding.activityFillUserInfoViewGroupSex.clearCheck();
                break;
            case 1:
                viewBinding.activityFillUserInfoViewGroupSex.check(R.id.activity_fill_user_info_view_male);
                break;
            case 2:
                viewBinding.activityFillUserInfoViewGroupSex.check(R.id.activity_fill_user_info_view_female);
                break;
        }

        //设置默认宝宝出生日期
        birthday=SpExUtils.getBabyBirthday();
        // A stored birthday of 0 or less leaves the tip unset.
        if(birthday>0) {
            Date d=new Date();
            d.setTime(birthday);
            viewBinding.activityFillUserInfoViewBabyBirthday.setTips(DateSheet.sdf.format(d));
        }
        // The listener is attached after the prefill, so the prefill does not trigger it;
        // checkNextBtn is then called directly for the prefilled values.
        viewBinding.activityFillUserInfoViewGroupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup view, int checkedId) {
                if(checkedId==R.id.activity_fill_user_info_view_male){
                    sex=1;
                }else if(checkedId==R.id.activity_fill_user_info_view_female){
                    sex=2;
                }else {
                    sex=0;
                }
                checkNextBtn();
            }
        });
        checkNextBtn();
        onClickFillUserInfoActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The portrait is reloaded on every resume, so a picture picked in the selector shows on
        // return.
        GlideImageLoader.displayHead(this, viewBinding.activityFillUserInfoUserPortrait);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_user_info;
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * 显示菜单
     *
     * @param menu
     * @return
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.skip, menu);
        return true;
    }


    /**
     * 菜单选项点击
     *
     * @param item
     * @return
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.skip) {
            Navigator.navigateToMain(this);
            finish();
            return true;
        }
            return super.onMenuItemClick(item);
    }

    /**
     * 点击事件
     */
    public void onClickFillUserInfoActivity() {
        viewBinding.activityFillUserInfoViewSave.setOnClickListener(v -> {
            // Only birthday and sex are set on the User sent to the server.
            User user=new User();
            user.setBirthday(birthday);
            user.setSex(sex);
            mCompositeDisposable.add(SmartApiHelper.updateChildInfo(user)
                    .subscribe(resp -> {
                        if(resp.isSuccess()){
                            //保存成功
                            SpExUtils.setBabyBirthday(birthday);
                            SpExUtils.setBabySex(sex);
                            Navigator.navigateToMain(this);
                            finish();
                        } else {
                            showShortToast("保存失败");
                        }
                    }, throwable -> {
                            Log.i(TAG, throwable.toString());
                            showShortToast("保存失败");
                    }));

        });
        viewBinding.activityFillUserInfoUserPortrait.setOnClickListener(v -> Navigator.navigatePicSeleclt(this));
        /**
         * 设置生日信息
         */
        viewBinding.activityFillUserInfoViewBabyBirthday.setOnClickListener(view -> {
            final DateSheet sheet = new DateSheet(this);
            // Closing the sheet just dismisses it and keeps the previous birthday.
            sheet.setOnDateSheetCloseListener(() -> sheet.dismiss());
            sheet.setOnDateSheetCompleteListener(new DateSheet.OnDateSheetCompleteListener() {
                @Override
                public void OnClickSheetComplete(long date) {
                    birthday=date;
                    Date d=new Date();
                    d.setTime(birthday);
                    viewBinding.activityFillUserInfoViewBabyBirthday.setTips(DateSheet.sdf.format(d));
                    sheet.dismiss();
                    checkNextBtn();
                }
            });
            sheet.show();
        });
    }

    final void checkNextBtn(){
        // Example: birthday chosen but sex still 0 leaves save disabled; choosing male sets sex to
        // 1 and enables it.
        boolean hasBirthday = birthday!=0;
        boolean hasSex = sex!=0;
        viewBinding.activityFillUserInfoViewSave.setEnabled(hasBirthday && hasSex);
    }
    /**
     * 更新用户昵称
     *
     * @param nickname
     */
    private void updateUserInfo(final String nickname) {
        mCompositeDisposable.add(ApiHelper.updateNickName(nickname)
                .subscribe(resp -> {
                    // Success is judged here by the response code string "200", and the name is
                    // saved locally only then.
                    if (resp != null && TextUtils.equals(resp.getCode(), "200")) {
                        SpExUtils.setUserName(nickname);
                    } else {
                        showShortToast("昵称修改失败");
                    }
                }, throwable -> {
                    showShortToast("昵称修改失败");
                }));
    }

}
