/*
 * Shows one member of a family group chat (avatar, formatted phone number and name) and offers
 * actions that depend on whether the viewed member is the logged-in user and on the roles held.
 * The member arrives as a serialized GroupUser in the starting Intent together with the family id,
 * and loadData fills the fields that showUserDetail and every click handler read. Leaving,
 * removing a member, handing over the admin role and renaming each start a progress dialog and
 * call a remote API. On success they update the local GroupUser table or resync lists. Every
 * subscription goes into one CompositeDisposable that onDestroy clears.
 */
package com.cyredex.smart.chat.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.CommonUtils;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.chat.IMManager;
import com.cyredex.smart.data.im.db.DbManager;
import com.cyredex.smart.data.im.db.model.GroupUser;
import com.cyredex.smart.data.persistence.user.FamilyMember;
import com.cyredex.smart.data.source.remote.FamilyInfo;
import com.cyredex.smart.data.source.remote.IMApiHelper;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityChatUserInfoBinding;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.module.main.MainActivity;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.utils.ObjectUtil;
import com.cyredex.smart.view.dialog.TransferAdminDialog;
import com.cyredex.smart.view.dialog.UpdateNicknameDialog;
import com.cyredex.smart.view.widget.FamilyInviteDialog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 聊天 用户信息
 */

public class ChatUserInfoActivity extends BaseChatActivity<ActivityChatUserInfoBinding> {

    /**
     * Holds the subscriptions of all four remote calls so onDestroy can drop their pending
     * callbacks once the screen is gone.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Member on display, read from the Intent; renaming and admin transfer change its name or role
     * and write it back to the database.
     */
    private GroupUser user;
    /**
     * Logged-in user's row for this family in the local database; it may be null, and then
     * showUserDetail leaves the leave/remove button as the layout defines it.
     */
    private GroupUser mine;
    private long familyId;
    private long mMyUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_user_info;
    }

    /**
     * Stores the member as a Serializable extra under "data" and the family under "familyId";
     * loadData reads these same keys, so they must stay in step.
     */
    public static void start(Context mContext, GroupUser user, long familyId) {
        Intent intent = new Intent(mContext, ChatUserInfoActivity.class);
        intent.putExtra("data", user);
        intent.putExtra("familyId", familyId);
        mContext.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvTitle.setText(getString(R.string.chat_group_info_title));
        // Listeners are attached before loadData fills the fields, which is fine because they only
        // read the fields when tapped, after init has returned.
        onClick();
        loadData();
    }

    public void loadData() {
        user = (GroupUser) getIntent().getSerializableExtra("data");
        // Stamps a fresh update time on the member and saves it; showUserDetail passes this time
        // to the avatar loader along with the user id.
        user.updateUserTime();
        DbManager.getInstance().getGroupUserDao().updateGroupUser(user);

        // Falls back to 0 when the extra is missing.
        familyId = getIntent().getLongExtra("familyId", 0);
        mine = DbManager.getInstance().getGroupUserDao().getGroupUser(familyId, SpExUtils.getUserId());
        mMyUserId = SpExUtils.getUserId();
        showUserDetail();
    }

    private void showUserDetail() {
        if (ObjectUtil.isNotEmpty(user)) {
            GlideImageLoader.loadCircleImage(this, user.getUserId(), user.getUpdatetime(), viewBinding.ivFamilyPersonHead);
            viewBinding.ivFamilyPersonHead.setCornerRadius(QMUIDisplayHelper.dp2px(this, 45));

            String passport = user.getPassport();
            if(ObjectUtil.isNotEmpty(passport)){
                String format;
                // With a +86 prefix the three country digits are skipped: "+8613800001111" (14
                // chars) becomes "138 0000 1111", and "13800001111" (11 chars, no prefix) gives
                // the same; characters past those positions are dropped, and shorter strings are
                // shown unformatted.
                if(passport.startsWith("+86") && passport.length() >= 14){
                    format = passport.substring(3,6)+" "+passport.substring(6,10)+" "+passport.substring(10,14);
                }else if(!passport.startsWith("+86") && passport.length() >= 11){
                    format = passport.substring(0,3)+" "+passport.substring(3,7)+" "+passport.substring(7,11);
                }else{
                    format = passport;
                }
                // Runs only for a non-empty passport, so otherwise the phone field keeps its
                // layout text.
                viewBinding.tvPhoneNumber.setText(CommonUtils.getDisplayNumber(format));
            }
            // An empty member name shows the app name instead.
            viewBinding.tvAppellationName.setText(TextUtils.isEmpty(user.getName()) ? getString(R.string.app_name) : user.getName());

            // Viewing yourself shows the edit icon and a leave button; the transfer button appears
            // only with role 1, the value transferFamilyAdmin gives the new admin.
            if (mMyUserId == user.getUserId()) {
                viewBinding.imgEdit.setVisibility(View.VISIBLE);
                viewBinding.tvLeaveFamily.setVisibility(View.VISIBLE);
                viewBinding.tvLeaveFamily.setText(getString(R.string.chat_group_leave));

                if(user.getRole() == 1){
                    viewBinding.tvTransferManager.setVisibility(View.VISIBLE);
                }else {
                    viewBinding.tvTransferManager.setVisibility(View.INVISIBLE);
                }
            } else {
                //自己不能转让管理员给家庭成员
                viewBinding.tvTransferManager.setVisibility(View.INVISIBLE);
                // Viewing someone else turns the leave button into a remove button, shown only
                // when the logged-in user's role is 1; with mine null its text and visibility are
                // left untouched.
                if(mine != null) {
                    if(mine.getRole() == 1) {
                        viewBinding.tvLeaveFamily.setText(getString(R.string.chat_group_remove));
                        viewBinding.tvLeaveFamily.setVisibility(View.VISIBLE);
                    }else {
                        viewBinding.tvLeaveFamily.setVisibility(View.INVISIBLE);
                    }
                }
                viewBinding.imgEdit.setVisibility(View.GONE);
            }
        }
    }




    //离开家庭
    final void leaveFamily() {
        // On success it clears the group's local conversation and messages, resyncs devices and
        // group chats, and returns to MainActivity; on a failed response it shows the server
        // message; the progress dialog is stopped on every path.
        startProgressDialog(getString(R.string.chat_group_leave_ing));
        mCompositeDisposable.add(SmartApiHelper.unbindScreenDevice(familyId)
                .subscribe(new Consumer<Resp>() {
                    @Override
                    public void accept(Resp resp) throws Exception {
                        if (resp.isSuccess()) {
                            //清除聊天记录
                            IMManager.getInstance().clearConversationAndMessage(String.valueOf(familyId), Conversation.ConversationType.GROUP);
                            //获取解绑 后重新家庭列表
                            SyncDataManager.syncDeviceAndGroupChatList();
                            ChatUserInfoActivity.this.showShortToast(getString(R.string.chat_group_leave_success));

                            Intent intent = new Intent(ChatUserInfoActivity.this, MainActivity.class);
                            intent.putExtra("tab_item", 2);
                            // CLEAR_TOP finishes the activities above an existing MainActivity, so
                            // this screen and the chat behind it are closed; tab_item 2 picks the
                            // tab MainActivity opens on.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            ChatUserInfoActivity.this.showShortToast(resp.getMsg());
                        }
                        stopProgressDialog();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ChatUserInfoActivity.this.showShortToast(getString(R.string.chat_group_leave_net_error));
                        stopProgressDialog();
                    }
                }));
    }

    //移除某家庭成员
    private void remove() {
        startProgressDialog(getString(R.string.chat_group_remove_ing));
        // Removes the viewed member, not the logged-in user; on success the family's member list
        // is resynced and this screen closes, on a failed response the server message is shown.
        mCompositeDisposable.add(IMApiHelper.removeMember(familyId, user.getUserId())
                .subscribe(new Consumer<Resp>() {
                    @Override
                    public void accept(Resp resp) throws Exception {
                        if (resp.isSuccess()) {
                            ChatUserInfoActivity.this.showShortToast(getString(R.string.chat_group_remove_success));
                            //调用家庭成员查询的接口，更新家庭成员列表
                            SyncDataManager.syncGroupUsers(familyId);

                            //退出该界面
                            finish();

                        } else {
                            ChatUserInfoActivity.this.showShortToast(resp.getMsg());
                        }
                        stopProgressDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ChatUserInfoActivity.this.showShortToast(getString(R.string.chat_group_remove_net_error));
                        stopProgressDialog();
                    }
                }));
    }



    //管理员转让
    private void transferFamilyAdmin(long userId) {
        startProgressDialog(getString(R.string.chat_group_transfering));
        mCompositeDisposable.add(IMApiHelper.updateFamilyAdmin(familyId, userId)
                .subscribe(new Consumer<Resp<List<FamilyMember>>>() {
                    @Override
                    public void accept(Resp<List<FamilyMember>> resp) throws Exception {
                        // The dialog is closed before the result is examined, so every outcome
                        // ends with it dismissed.
                        stopProgressDialog();
                        if (resp.isSuccess()) {
                            // The transfer button is only visible when viewing yourself with role
                            // 1, so user here is the logged-in admin. The local rows mirror the
                            // server: it drops to 0 and the chosen member rises to 1, and the
                            // button is hidden.
                            user.setRole(0);
                            DbManager.getInstance().getGroupUserDao().updateGroupUser(user);
                            GroupUser groupUser = DbManager.getInstance().getGroupUserDao().getGroupUser(familyId, userId);
                            groupUser.setRole(1);
                            DbManager.getInstance().getGroupUserDao().updateGroupUser(groupUser);
                            viewBinding.tvTransferManager.setVisibility(View.INVISIBLE);
                        } else if ("400".equals(resp.getCode()) && getString(R.string.chat_group_user_no_in_group).equals(resp.getMsg())) {
                            ChatUserInfoActivity.this.showShortToast(getString(R.string.chat_group_user_no_in_group));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        stopProgressDialog();
                        ChatUserInfoActivity.this.showShortToast(getString(R.string.chat_group_transfer_net_error));
                    }
                }));
    }

    private void onClick() {
        // Opens the picker whose confirm button hands the chosen member's id to
        // transferFamilyAdmin.
        viewBinding.tvTransferManager.setOnClickListener(v -> {
            //转让给家庭成员选择弹窗
            showTransferDialog();
        });

        //编辑用户昵称
        viewBinding.imgEdit.setOnClickListener(v -> {
            UpdateNicknameDialog updateNicknameDialog = new UpdateNicknameDialog(ChatUserInfoActivity.this);
            updateNicknameDialog.setmTitle(getString(R.string.chat_group_change_user_name_title));
            updateNicknameDialog.setHint(getString(R.string.chat_group_change_user_name_hint));
            // The dialog starts with the currently displayed name.
            updateNicknameDialog.showDialog(viewBinding.tvAppellationName.getText().toString(), new UpdateNicknameDialog.OnSaveListener() {
                @Override
                public void onSaveClick(String text) {
                    // Blank input is refused with a toast; anything else goes to the server.
                    if (!TextUtils.isEmpty(text)) {
                        updateUserLabel(text);
                    } else {
                        ChatUserInfoActivity.this.showShortToast(getString(R.string.chat_group_input_empty));
                    }
                }
            });
        });

        //退出家庭
        viewBinding.tvLeaveFamily.setOnClickListener(v -> {
            // The branch follows the viewed member's role and the button label. A role-1 member
            // viewing themselves gets a dissolve confirmation that then calls leaveFamily. A
            // role-1 user viewing a role-0 member sees the label set to remove, so remove() runs
            // with no confirmation. A role-0 member viewing themselves leaves at once.
            if(user.getRole() == 1) {//若当前登录用户为管理员,则为解散该家庭
                FamilyInviteDialog.Builder builder = new FamilyInviteDialog.Builder(ChatUserInfoActivity.this);
                //设置内容
                builder.setMessage(getString(R.string.chat_group_dissolve));
                //设置监听事件
                builder.setPositiveButton(getString(R.string.sure), new FamilyInviteDialog.OnFamilyDialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        leaveFamily();
                    }
                });
                builder.setNegativeButton(getString(R.string.cancel), new FamilyInviteDialog.OnFamilyDialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }else if(viewBinding.tvLeaveFamily.getText().toString().equals(getString(R.string.chat_group_remove))) {//移除家庭成员
                remove();
            }else {//若当前登录用户为成员,则为退出该家庭
                leaveFamily();
            }
        });
    }

    private void showTransferDialog() {
        TransferAdminDialog transferAdminDialog = new TransferAdminDialog();
        // The dialog gets the family id; its confirm callback returns the chosen member's id.
        transferAdminDialog.setGroupId(familyId);
        transferAdminDialog.setCancel(getString(R.string.cancel));
        transferAdminDialog.setConfirm(getString(R.string.chat_group_transfer));
        transferAdminDialog.setTitle(getString(R.string.chat_group_transfer_to));
        transferAdminDialog.setConfirm_btnClickListener(new TransferAdminDialog.OnClickListener() {
            @Override
            public void onClick(long userId) {
                transferFamilyAdmin(userId);
            }
        });
        transferAdminDialog.show(getSupportFragmentManager(), "transfer");
    }

    //用户别名接口
    final void updateUserLabel(String text) {
        startProgressDialog(getString(R.string.chat_group_update_user_name_ing));
        // Only the family id and the new text are sent, with no user id. The edit icon is shown
        // only when viewing yourself, so this renames the logged-in user. On success the view and
        // the local row are updated; a failed response only closes the dialog.
        mCompositeDisposable.add(IMApiHelper.updateUserName(familyId, text)
                .subscribe(new Consumer<Resp<FamilyInfo>>() {
                    @Override
                    public void accept(Resp<FamilyInfo> resp) throws Exception {
                        stopProgressDialog();
                        if(resp.isSuccess()) {
                            user.setName(text);
                            viewBinding.tvAppellationName.setText(user.getName());
                            DbManager.getInstance().getGroupUserDao().updateGroupUser(user);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        stopProgressDialog();
                        ChatUserInfoActivity.this.showShortToast(getString(R.string.chat_group_update_user_name_net_error));
                    }
                }));
    }

    @Override
    public String getTargetId() {
        // The family id as a string, taken from the Intent in loadData.
        return String.valueOf(familyId);
    }

    @Override
    public boolean getGrayBar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cleared before the superclass tears down, so no pending callback touches views or
        // dialogs afterwards.
        mCompositeDisposable.clear();
        super.onDestroy();
    }
}
