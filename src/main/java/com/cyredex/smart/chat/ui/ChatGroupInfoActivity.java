/*
 * Shows the member list of one chat group and lets the user rename the group or invite a new
 * member by phone number. The group id arrives as the long intent extra "data" set by start.
 * onCreate reads the cached Group row for the name field, builds the list, starts loading members
 * from the local database and registers an RxBus subscriber. Member loading, renaming and inviting
 * each add their Rx subscription to one CompositeDisposable, which onDestroy disposes along with
 * the RxBus unregistration. A successful rename writes the new nickname back to the local Group
 * row, and a successful invite asks SyncDataManager to resync the group's members.
 */
package com.cyredex.smart.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.chat.GroupInfoAdapter;
import com.cyredex.smart.chat.event.RxEventUpdateChat;
import com.cyredex.smart.data.im.db.DbManager;
import com.cyredex.smart.data.im.db.model.Group;
import com.cyredex.smart.data.im.db.model.GroupUser;
import com.cyredex.smart.data.source.remote.FamilyInfo;
import com.cyredex.smart.data.source.remote.IMApiHelper;
import com.cyredex.smart.databinding.ActivityChatGroupInfoBinding;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.utils.JSONUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class ChatGroupInfoActivity extends BaseChatActivity<ActivityChatGroupInfoBinding> {

    /**
     * Adapter for the member RecyclerView; it is created in initView, so initView must run before
     * the loading callbacks or loadError use it.
     */
    private GroupInfoAdapter mRvAdapter;

    /**
     * Collects every Rx subscription made here so onDestroy can cancel them all at once.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Opens this screen for the given group; the id travels as the long extra "data", which
     * onCreate reads back.
     */
    public static void start(Context context, long familyId) {
        Intent intent = new Intent(context, ChatGroupInfoActivity.class);
        intent.putExtra("data", familyId);
        context.startActivity(intent);
    }

    /**
     * Group id from the intent; it is 0 when the extra is absent, because onCreate reads it with
     * default 0.
     */
    long familyId;

    /**
     * Locally cached group row; it may be null when the database has no row for familyId, in which
     * case the name field falls back to the app name and renames are not saved locally.
     */
    private Group group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        familyId = getIntent().getLongExtra("data", 0);
        // The group row is fetched directly before any view setup, so the name field is filled
        // before the member list starts loading.
        group = DbManager.getInstance().getGroupDao().getGroup(familyId);
        // Shows the group nickname, or the app name when there is no group row or its nickname is
        // empty.
        viewBinding.etMyFamilyName
                .setText(group != null && !TextUtils.isEmpty(group.getNickname()) ? group.getNickname() : getString(R.string.app_name));
        // Order matters: initView creates mRvAdapter, which the member-loading callbacks and
        // loadError need.
        initView();
        loadData();
        initListener();
    }

    public void initView() {
        viewBinding.rvFamily.setHasFixedSize(true);
        mRvAdapter = new GroupInfoAdapter();
        viewBinding.rvFamily.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvFamily.setAdapter(mRvAdapter);
        // Tapping a member opens that member's profile, passing the group id along.
        mRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChatUserInfoActivity.start(ChatGroupInfoActivity.this, (GroupUser) adapter.getItem(position), familyId);
            }
        });
        // Wires the click handlers for the rename icon and the toolbar invite button.
        onClick();
    }

    private void initListener() {
        // Subscribes this activity to chat update events; onDestroy unregisters it using the same
        // subscriber object.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<RxEventUpdateChat>() {
            @Override
            public void onEvent(RxEventUpdateChat chat) {
                chat.getType();
            }
        });
    }

    @Override
    public boolean getGrayBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_group_info;
    }

    @Override
    protected int getToolbarTitle() {
        return R.string.setting_item_my_family;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    public void loadData() {
        // Shows the loading state first; showFamilyMemberList then replaces it with either the
        // list or the error view.
        viewBinding.loadingView.showLoading();
        showFamilyMemberList();
    }

    private void showFamilyMemberList() {
        // Queries group members on the io scheduler and delivers them on the main thread, since
        // both callbacks touch views.
        mCompositeDisposable.add(
                DbManager.getInstance().getGroupUserDao().getGroupUsers(familyId).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<GroupUser>>() {
                            @Override
                            public void accept(List<GroupUser> groupUsers) throws Exception {
                                // A null or empty result is handled the same way as a failure, so
                                // the retry view is shown instead of an empty list.
                                if (null == groupUsers || groupUsers.size() <= 0) {
                                    loadError();
                                } else {
                                    viewBinding.loadingView.showSuccess();
                                    mRvAdapter.setNewData(groupUsers);

                                    // Only the group owner (role 1) may rename the group
                                    for (GroupUser user : groupUsers) {
                                        // Compares each member's id with the signed-in user id
                                        // from SpExUtils. For example, if the current user's row
                                        // has role 1, the edit icon becomes visible; otherwise it
                                        // keeps the visibility set by the layout.
                                        if (user.getUserId() == SpExUtils.getUserId()) {
                                            if (user.getRole() == 1) {
                                                viewBinding.ivEditFamilyName
                                                        .setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Any query error shows the same retry view as an empty result.
                                loadError();
                            }
                        }));
    }

    private void loadError() {
        // The retry click calls loadData, which shows the loading state and queries again.
        viewBinding.loadingView.showDefaultError(mRvAdapter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    /**
     * 邀请好友
     */
    final void inviteFriend(long familyId, String passport) {
        // The request body holds the group id and the invitee's phone number under the key
        // passport, serialized by JSONUtils.
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("passport", passport);
        mCompositeDisposable.add(
                IMApiHelper.inviteChatUser(JSONUtils.getBodyParams(params)).subscribe(new Consumer<Resp<FamilyInfo>>() {
                    @Override
                    public void accept(Resp<FamilyInfo> resp) throws Exception {
                        // On success the group's members are resynced from the server; on failure
                        // the server's message is shown as is.
                        if (resp.isSuccess()) {
                            showShortToast(getString(R.string.chat_group_invite_success));
                            SyncDataManager.syncGroupUsers(familyId);
                        } else {
                            showShortToast(resp.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and other errors show a fixed message rather than the exception
                        // text.
                        showShortToast(getString(R.string.chat_group_invite_net_error));
                    }
                }));

    }

    /**
     * Sends the new name to the server; the caller opens a progress dialog first, and every branch
     * below closes it.
     */
    final void updateFamilyName(long familyId, String familyName) {
        mCompositeDisposable.add(
                IMApiHelper.updateFamily(familyId, familyName).subscribe(new Consumer<Resp<String>>() {
                    @Override
                    public void accept(Resp<String> resp) throws Exception {
                        if (resp.isSuccess()) {
                            stopProgressDialog();
                            // The name field and the local cache change only after the server
                            // accepts the new name.
                            viewBinding.etMyFamilyName.setText(familyName);
                            if (group != null) {
                                group.setNickname(familyName);
                                // 更新组名
                                DbManager.getInstance().getGroupDao().updateGroup(group);
                            }
                            showShortToast(getString(R.string.chat_group_change_group_name_title_success));
                        } else {
                            // A rejected rename closes the progress dialog without a message and
                            // leaves the shown name unchanged.
                            stopProgressDialog();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showShortToast(getString(R.string.chat_group_change_group_name_title_net_error));
                        stopProgressDialog();
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void onClick() {
        viewBinding.ivEditFamilyName.setOnClickListener(view -> {
            // The rename dialog starts filled with the name currently shown.
            com.cyredex.smart.view.dialog.UpdateNicknameDialog renameDialog = new com.cyredex.smart.view.dialog.UpdateNicknameDialog(this);
            renameDialog.setmTitle(getString(R.string.chat_group_change_group_name_title));
            renameDialog.setHint(getString(R.string.chat_group_change_group_name_hint));
            renameDialog.showDialog(viewBinding.etMyFamilyName.getText().toString(), new com.cyredex.smart.view.dialog.UpdateNicknameDialog.OnSaveListener() {
                @Override
                public void onSaveClick(String name) {
                    // The progress dialog opened here is closed by updateFamilyName's callbacks,
                    // whether the rename succeeds, is rejected or fails.
                    startProgressDialog(getString(R.string.changing));
                    updateFamilyName(familyId, name);
                }
            });
        });

        viewBinding.toolbarRight.setOnClickListener(view -> {
            com.cyredex.smart.view.dialog.UpdateNicknameDialog inviteDialog = new com.cyredex.smart.view.dialog.UpdateNicknameDialog(this);
            inviteDialog.setmTitle(getString(R.string.chat_group_invite_title));
            inviteDialog.setHint(getString(R.string.chat_group_invite_hint));
            inviteDialog.setSubmit(getString(R.string.chat_group_invite_submit));
            // The invite dialog reuses the nickname dialog, limited to phone input of at most 11
            // characters.
            inviteDialog.setInputType(InputType.TYPE_CLASS_PHONE);
            inviteDialog.setMaxLength(11);
            inviteDialog.showDialog("", new com.cyredex.smart.view.dialog.UpdateNicknameDialog.OnSaveListener() {
                @Override
                public void onSaveClick(String name) {
                    // Empty input shows a prompt and sends no request.
                    if (!TextUtils.isEmpty(name)) {
                        inviteFriend(familyId, name);
                    } else {
                        showShortToast("请输入手机号");
                    }
                }
            });
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and disposing keep RxBus and Rx callbacks from touching this activity's
        // views after it is destroyed.
        RxBus.getDefault().unregister(this);
        mCompositeDisposable.dispose();
    }

    @Override
    public String getTargetId() {
        // The chat target is the group id as a string; for example, familyId 42 gives "42", and a
        // missing extra gives "0".
        return String.valueOf(familyId);
    }
}
