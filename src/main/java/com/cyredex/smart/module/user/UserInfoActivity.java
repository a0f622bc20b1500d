/*
 * Runs the account settings screen, which shows the phone number, nickname, avatar and whether the
 * baby info is filled. From here the user can change the phone number through a confirm dialog and
 * ChangePhoneActivity, change the nickname through a dialog and an API call, edit the avatar, or
 * log out. onResume re-reads avatar, nickname and birthday from local storage each time the screen
 * returns, so values saved while away appear. Network subscriptions go into mCompositeDisposable,
 * which onDestroy clears.
 */
package com.cyredex.smart.module.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.CommonUtils;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.aiui.AiuiControlProvider;
import com.cyredex.smart.chat.IMManager;
import com.cyredex.smart.data.bean.UpdateBean;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.source.remote.ApiHelper;
import com.cyredex.smart.databinding.ActivityUserInfoBinding;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.module.login.LoginActivity;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.ui.SingleBackActivity;
import com.cyredex.smart.ui.SingleBackPage;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.QRCode;
import com.cyredex.smart.view.dialog.UpdateNicknameDialog;
import com.cyredex.smart.view.widget.CustomDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 用户信息
 */
public class UserInfoActivity extends XFragmentActivity<ActivityUserInfoBinding> {
    private static final String TAG = UserInfoActivity.class.getSimpleName();
    private static final int REQUEST_IMAGE_GET = 0;
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2;
    private static final int REQUEST_BIG_IMAGE_CUTTING = 3;
    private static final String IMAGE_FILE_NAME = "icon.jpg";

    /**
     * Passed to ChangePhoneActivity and matched in onActivityResult to refresh the shown number.
     */
    private static final int REQ_CHANGE_NUMBER = 222;
    private static final int PICK_PHOTO_FOR_AVATAR = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvTitle.setText("设置");

        String number = SpExUtils.getUserNumber();
        // The same read-and-format step is repeated in onActivityResult after a successful phone
        // change.
        viewBinding.tvUserPhone.setText(CommonUtils.getDisplayNumber(number));
        viewBinding.tvUserPhone.setOnClickListener(v -> onClickUserPhone());

        viewBinding.fragmentMainUserInfoBabyInfo.setOnClickListener(v -> onClickFragmentUserAtBabyInfo());

        viewBinding.btnLogout.setOnClickListener(v -> logout());

        //编辑头像
        viewBinding.viewEditHead.setOnClickListener(v -> Navigator.navigatePicSeleclt(this));
        //编辑昵称
        viewBinding.ivEditFamilyName.setOnClickListener(v -> chaneName());
    }

    public boolean getIsVip(long userId) {
        // Reads the stored VIP info and checks its validity for the given userId.
        return DataSource.providerVipDataSource().getVipInfo().isVipVaild(userId);
    }

    /**
     * 更换手机号
     */
    public void onClickUserPhone() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.dialog_title);
        builder.setMessage(R.string.dialog_msg_change_user_phone);
        builder.setPositiveButton(R.string.alter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The dialog is dismissed first; the result comes back through onActivityResult
                // with REQ_CHANGE_NUMBER.
                ChangePhoneActivity.startForResult(UserInfoActivity.this, REQ_CHANGE_NUMBER);
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onResume() {
        super.onResume();
        GlideImageLoader.displayHead(this,viewBinding.ivHead);
        String nickName = SpExUtils.getUserName(getString(R.string.app_name));
        // An empty name leaves the field's current text in place.
        if (!TextUtils.isEmpty(nickName)) {
            viewBinding.etUserNickName.setText(nickName);
        }

        long bithday = SpExUtils.getBabyBirthday();
        // A birthday above 0 counts as filled and clears the tip; 0 or a negative value shows
        // "unfilled".
        if (bithday > 0) {
            viewBinding.fragmentMainUserInfoBabyInfo.setTips("");
        } else {
            viewBinding.fragmentMainUserInfoBabyInfo.setTips(R.string.unfilled);
        }
    }


    private void setQrCode() {
        Disposable disposable = ApiHelper.update()
                .subscribe(new Consumer<Resp<UpdateBean>>() {
                    @Override
                    public void accept(Resp<UpdateBean> resp) throws Exception {
                        // A null or unsuccessful reply leaves the QR layout unchanged; initVip
                        // runs before the data check, so it gets the reply time even when there is
                        // no data.
                        if (resp != null && resp.isSuccess()) {
                            initVip(resp.getTime());
                            if (resp.getData() != null) {
                                UpdateBean updateBean = resp.getData();
                                viewBinding.ivQrCodeLayout.setVisibility(View.VISIBLE);
                                viewBinding.ivQrCode.setImageBitmap(QRCode.createQRCode(updateBean.getUrl()));

                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "check update error:" + throwable);
                        // INVISIBLE hides the QR block but keeps its space in the layout.
                        viewBinding.ivQrCodeLayout.setVisibility(View.INVISIBLE);
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    private void initVip(long time) {
    }

    public void updateUserInfo(final String name) {
        Disposable disposable = ApiHelper.updateNickName(name).subscribe(new Consumer<Resp>() {
            @Override
            public void accept(Resp resp) throws Exception {
                // Only the code string "200" counts as success; the name is stored first, then
                // shown. Errors are ignored.
                if (resp != null && TextUtils.equals(resp.getCode(), "200")) {
                    SpExUtils.setUserName(name);
                    viewBinding.etUserNickName.setText(name);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every subscription added to the set, so no reply callback touches views after
        // destruction. Clearing still lets the set accept later additions.
        mCompositeDisposable.clear();
    }

    private void performLogout() {
        // 跳转到登录界面清除各单例类状态及资源
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so LoginActivity
        // becomes the root and Back cannot return to logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        // After login is started, local state is reset in turn: the login flag, sync, IM session,
        // local playback, and AIUI playback and speech.
        SpExUtils.login(false);
        SyncDataManager.logout();
        IMManager.getInstance().logout();
        LocalPlayer.getInstance().stop();
        AiuiControlProvider.getInstance().stopPlay();
        AiuiControlProvider.getInstance().stopSpeech();
        // Both outcomes are ignored, and this subscription is not added to mCompositeDisposable,
        // so clearing the set in onDestroy does not dispose it.
        ApiHelper.logout().subscribe(resp -> {

        }, throwable -> {

        });

    }

    /**
     * 更改昵称
     */
    private void chaneName() {
        UpdateNicknameDialog dialog = new UpdateNicknameDialog(this);
        dialog.setmTitle(getString(R.string.chat_group_change_user_name_title));
        dialog.setHint(getString(R.string.chat_group_change_user_name_hint));

        // The dialog opens prefilled with the nickname currently shown.
        dialog.showDialog(viewBinding.etUserNickName.getText().toString(), new UpdateNicknameDialog.OnSaveListener() {
            @Override
            public void onSaveClick(String notice) {
                // The check is on the raw text, so an empty name gets a toast and no request,
                // while a name made only of spaces is sent.
                if (!TextUtils.isEmpty(notice)) {
                    updateUserLabel(notice);
                } else {
                    showShortToast(getString(R.string.chat_group_input_empty));
                }
            }
        });

    }

    /**
     * 修改用户昵称
     */
    private void updateUserLabel(final String notice) {
        // Shown before the request starts; both callbacks close it.
        startProgressDialog(getString(R.string.chat_group_update_user_name_ing));
        mCompositeDisposable.add(ApiHelper.updateNickName(notice).subscribe(new Consumer<Resp>() {
            @Override
            public void accept(Resp resp) throws Exception {
                // Closes the progress dialog on both the success and error paths. A reply whose
                // code is not "200" tells the user that the name was not changed.
                stopProgressDialog();
                if (resp != null && TextUtils.equals(resp.getCode(), "200")) {
                    // Uses the same "200" rule as updateUserInfo: stored locally, then shown.
                    SpExUtils.setUserName(notice);
                    viewBinding.etUserNickName.setText(notice);
                } else {
                    showShortToast("昵称修改失败");
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                stopProgressDialog();
                // A network failure gets its own message, distinct from the rejection toast.
                showShortToast(getString(R.string.chat_group_update_user_name_net_error));
            }
        }));
    }


    public void onClickFragmentUserAtBabyInfo() {
        // Any birthday change is picked up by onResume when this screen returns.
        SingleBackActivity.showSimpleBack(this, SingleBackPage.USER_BABY_INFO);
    }


    public void logout() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("退出登录");
        builder.setMessage("确认退出登录");
        // Both buttons share one listener, which branches on the button id.
        builder.setPositiveButton("确定", logoutButtonListener);
        builder.setNegativeButton("取消", logoutButtonListener);
        builder.create().show();
    }

    private DialogInterface.OnClickListener logoutButtonListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only the positive and negative ids are handled; any other value does nothing and
            // leaves the dialog open.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    performLogout();
                    dialog.dismiss();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        }
    };

    @Override
    public boolean getGrayBar() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful phone change refreshes the view; the number is re-read from local
        // storage rather than taken from the returned intent.
        if (requestCode == REQ_CHANGE_NUMBER && resultCode == RESULT_OK) {
            String number = SpExUtils.getUserNumber();
            viewBinding.tvUserPhone.setText(CommonUtils.getDisplayNumber(number));
        }
    }

}
