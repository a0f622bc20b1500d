/*
 * Lets the user edit a baby's birthday and sex, starting from the values kept in SpExUtils, and
 * saves them remotely. initView loads the stored values into the views and installs the listeners.
 * The radio group and the DateSheet update the birthday and sex fields, then call checkIfEnable to
 * decide whether saving is allowed. Saving sends both fields through
 * SmartApiHelper.updateChildInfo; only a successful response writes them back to SpExUtils and
 * finishes the host activity, otherwise a toast is shown.
 */
package com.cyredex.smart.ui.fragment.user;

import android.os.Bundle;
import android.util.Log;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.user.User;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.FragmentBabyInfoBinding;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.ui.fragment.SingleBackFragment;
import com.cyredex.smart.view.sheet.DateSheet;

import java.util.Date;

import io.reactivex.functions.Consumer;

public class BabyInfoFragment extends SingleBackFragment<FragmentBabyInfoBinding> {

    /**
     * Birthday in epoch milliseconds, with 0 meaning not set; sex uses 0 for none, 1 for male and
     * 2 for female.
     */
    long birthday = 0;
    int sex = 0;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        birthday = SpExUtils.getBabyBirthday();
        if (birthday > 0) {
            Date birthdayDate = new Date();
            birthdayDate.setTime(birthday);
            viewBinding.fragmentBabyIntoGuidViewBabyBirthday.setTips(DateSheet.sdf.format(birthdayDate));
        }
        // At first the button depends only on the birthday; later changes go through
        // checkIfEnable, which also requires a sex.
        viewBinding.fragmentBabyIntoBtnSave.setEnabled(birthday != 0);
        sex = SpExUtils.getBabySex();
        // A stored sex other than 1 or 2 leaves both radio buttons unchecked.
        switch (sex) {
            case 1:
                viewBinding.fragmentBabyIntoRadioGroupSex.check(R.id.fragment_baby_into_radio_btn_male);
                break;
            case 2:
                viewBinding.fragmentBabyIntoRadioGroupSex.check(R.id.fragment_baby_into_radio_btn_female);
                break;
        }
        // The listener is attached after the stored sex is checked, so restoring that value does
        // not trigger checkIfEnable.
        viewBinding.fragmentBabyIntoRadioGroupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.fragment_baby_into_radio_btn_male) {
                    sex = 1;
                } else if (checkedId == R.id.fragment_baby_into_radio_btn_female) {
                    sex = 2;
                } else {
                    sex = 0;
                }
                checkIfEnable();
            }
        });
        onClickFragmentBabyInfo();
    }

    private void onClickFragmentBabyInfo() {

        // Each click builds a new DateSheet, and both of its callbacks dismiss that same sheet.
        viewBinding.fragmentBabyIntoGuidViewBabyBirthday.setOnClickListener(v -> {
            DateSheet sheet = new DateSheet(getContext());
            sheet.setOnDateSheetCloseListener(new DateSheet.OnDateSheetCloseListener() {
                @Override
                public void OnClickSheetClose() {
                    sheet.dismiss();
                }
            });
            sheet.setOnDateSheetCompleteListener(new DateSheet.OnDateSheetCompleteListener() {
                @Override
                public void OnClickSheetComplete(long date) {
                    // Keeps the picked millisecond value, so the tips text and the saved value
                    // come from the same number.
                    birthday = date;
                    Date birthdayDate = new Date();
                    birthdayDate.setTime(date);
                    viewBinding.fragmentBabyIntoGuidViewBabyBirthday.setTips(DateSheet.sdf.format(birthdayDate));
                    sheet.dismiss();
                    checkIfEnable();
                }
            });
            sheet.show();
        });

        viewBinding.fragmentBabyIntoBtnSave.setOnClickListener(v -> {
            User user = new User();
            user.setBirthday(birthday);
            user.setSex(sex);
            // The subscription is held in mCompositeDisposable. Local storage changes only inside
            // the success branch, so a failed or rejected save keeps the old stored values.
            mCompositeDisposable.add(SmartApiHelper.updateChildInfo(user)
                    .subscribe(new Consumer<Resp>() {
                        @Override
                        public void accept(Resp resp) throws Exception {
                            if (resp.isSuccess()) {
                                SpExUtils.setBabyBirthday(birthday);
                                SpExUtils.setBabySex(sex);
                                mBaseActivity.finish();
                            } else {
                                showShortToast("保存失败");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.i("", "");
                            showShortToast("保存失败");
                        }
                    }));
        });
    }

    /**
     * For example, birthday 0 with sex 1 leaves the button disabled; a set birthday with sex 2
     * enables it.
     */
    final void checkIfEnable() {
        viewBinding.fragmentBabyIntoBtnSave.setEnabled(birthday > 0 && sex != 0);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_baby_info;
    }

    @Override
    protected int toolbarStyle() {
        // Applied by the host when this fragment is created.
        return XFragmentActivity.ToolbarStyle.WHITE_WITH_DIVIDE;
    }
}
