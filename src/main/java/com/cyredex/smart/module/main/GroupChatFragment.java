package com.cyredex.smart.module.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyredex.common.utils.LogUtils;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.common.utils.StringUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.chat.IMManager;
import com.cyredex.smart.data.im.db.DbManager;
import com.cyredex.smart.data.im.db.model.Group;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.FragmentGroupChatBinding;
import com.cyredex.smart.module.picture.PhotoActivity;
import com.cyredex.smart.module.picture.TakePhotoSuccessEvent;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ObjectUtil;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.dialog.MultiFunctionCameraDialog;
import com.cyredex.smart.view.loading.LoadingNoData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.callkit.RongCallKit;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * 群聊列表
 */

public class GroupChatFragment extends BaseFragment<FragmentGroupChatBinding> {

    public static final String TAG = "GroupChatFragment";
    private GroupChatRvAdapter mRvAdapter;
    private LinearLayoutManager mLayoutManager;
    private int unreadCount;
    private int loadCount;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_group_chat;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initAdapter();
        loadData();
        addListener();
        registerUnReadListener(true);
        addPhotoListener();
    }

    public void initAdapter() {
        mLayoutManager = new LinearLayoutManager(mBaseActivity);
        viewBinding.groupChatList.setHasFixedSize(true);
        mRvAdapter = new GroupChatRvAdapter();
        viewBinding.groupChatList.setLayoutManager(mLayoutManager);
        viewBinding.groupChatList.setAdapter(mRvAdapter);
    }

    public void loadData() {

        mCompositeDisposable.add(DbManager.getInstance().getGroupDao().getGroups()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Group>>() {
                    @Override
                    public void accept(List<Group> groups) throws Exception {
                        LogUtils.v(TAG, "groups.size==" + groups.size());
                        if (ObjectUtil.isNotEmpty(groups)) {
                            viewBinding.groupChatEmpty.showSuccess();
                            viewBinding.groupChatContent.setVisibility(View.VISIBLE);

                            mRvAdapter.setNewData(groups);
                        } else {
                            viewBinding.groupChatEmpty.showNoData(LoadingNoData.GROUP);
                            viewBinding.groupChatContent.setVisibility(View.INVISIBLE);
                        }
                    }
                }));

    }

    public void addListener() {
        mRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Group group = (Group) adapter.getData().get(position);
                if ("A2020E".equalsIgnoreCase(group.getProCode())) {
                    // 该型号设备打开H5页面
                    String liveH5 = group.getH5();
                    if (ObjectUtil.isNotEmpty(liveH5)) {
                        Navigator.navigateToH5DevicePage(mBaseActivity, group.getProName(),
                                liveH5, group.getDeviceId());
                    }
                }
            }
        });
        mRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Group group = (Group) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_chat_icon:
                        if (group == null || group.getDeviceId() == 0) {
                            break;
                        }
                        RongIM.getInstance().startConversation(getContext(), Conversation.ConversationType.GROUP,
                                String.valueOf(group.getDeviceId()), TextUtils.isEmpty(group.getNickname()) ?
                                        getString(R.string.app_name) : group.getNickname());
                        break;
                    case R.id.iv_group_chat_camera:
                        if (group.multiFunctionCamera()) {
                            showMultiFunctionCameraDialog(group);
                        } else if (group.hasPhotograph()) {
                            robotTakePhoto();
                        } else if (group.hasMonitor()) {
                            callVideo(group.getDeviceId(), true, true, null);
                        } else if (group.hasLiveVideo()) {
                            callVideo(group.getDeviceId(), false, true, null);
                        } else if (group.hasLiveAudio()) {
                            callVideo(group.getDeviceId(), false, false, null);
                        }

                        break;
                    default:
                        break;
                }
            }
        });
        RongIM.getInstance().setMessageInterceptor(new RongIM.MessageInterceptor() {
            @Override
            public boolean intercept(Message message) {
                if (message.getSenderUserId().equals(String.valueOf(SpExUtils.getUserId()))) {
                    RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                    return true;
                }
                // 根据消息内容改变item状态
                if (StringUtils.isNumeric(message.getTargetId())) {
                    refreshUnReadWithId(Long.parseLong(message.getTargetId()));
                }
                return false;
            }
        });
    }

    /**
     * A robot took a photo (command 619): the photos of its device open in the photo viewer.
     */
    private void addPhotoListener() {
        RxBus.getDefault().subscribe(this, new RxBus.Callback<TakePhotoSuccessEvent>() {
            @Override
            public void onEvent(TakePhotoSuccessEvent event) {
                mCompositeDisposable.add(SmartApiHelper.getRobotPhotos(event.deviceId).subscribe(resp -> {
                    if (resp.isSuccess() && ObjectUtil.isNotEmpty(resp.getData())) {
                        Intent intent = new Intent(mBaseActivity, PhotoActivity.class);
                        intent.putStringArrayListExtra(PhotoActivity.PHOTO_URL, resp.getData());
                        startActivity(intent);
                    }
                }, e -> LogUtils.e(TAG, e.toString())));
            }
        });
    }

    private void showMultiFunctionCameraDialog(Group group) {
        MultiFunctionCameraDialog dialog = new MultiFunctionCameraDialog(mBaseActivity);
        dialog.showDialog(group);
        dialog.setOnFunctionClickListener(new MultiFunctionCameraDialog.OnFunctionClickListener() {
            @Override
            public void onClickVideoChat(View v) {
                callVideo(group.getDeviceId(), false, true, dialog);
            }

            @Override
            public void onClickAudioChat(View v) {
                callVideo(group.getDeviceId(), false, false, dialog);
            }

            @Override
            public void onClickMonitor(View v) {
                callVideo(group.getDeviceId(), true, true, dialog);
            }

            @Override
            public void onClickTakePhoto(View v) {
                robotTakePhoto();
            }
        });
    }

    private void robotTakePhoto() {
        ToastUtils.showToast(mBaseActivity, "暂无拍照功能，敬请期待哦...",
                Gravity.CENTER, 3);
    }

    private void callVideo(long deviceId, boolean monitor, boolean hasVideo,
                           MultiFunctionCameraDialog dialog) {

        if (getActivity() instanceof XFragmentActivity) {
            String[] permissionGroup = new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            mCompositeDisposable.add(((XFragmentActivity) getActivity()).mRxPermissions
                    .request(permissionGroup)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                if (monitor) {
                                    RongCallKit.startSingleMonitorCall(getContext(), String.valueOf(deviceId));
                                } else if (hasVideo) {
                                    RongCallKit.startSingleCall(getContext(), String.valueOf(deviceId),
                                            RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
                                } else {
                                    RongCallKit.startSingleCall(getContext(), String.valueOf(deviceId),
                                            RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
                                }
                            } else {
                                Toast.makeText(getContext(), R.string.rc_voip_video_not_allowed,
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }));
        }
    }

    public void clearUnread(int count) {
        unreadCount = 0;
        if (count > 0) {
            loadCount = 0;
            refreshUnReadWithId(0L);
        } else {
            // 直接将所有未读数清空
            for (Group group : mRvAdapter.getData()) {
                if (group.getUnReadNum() != 0) {
                    group.setUnReadNum(0);
                }
            }
            mRvAdapter.notifyDataSetChanged();
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).updateUnread(unreadCount);
            }
        }
    }

    private void refreshUnReadWithId(long targetId) {
        for (Group group : mRvAdapter.getData()) {
            if (targetId != 0 && group.getDeviceId() != targetId) {
                continue;
            }
            RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.GROUP, String.valueOf(group.getDeviceId()), new RongIMClient.ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    unreadCount += integer;
                    loadCount++;
                    group.setUnReadNum(integer);
                    mRvAdapter.notifyItemChanged(mRvAdapter.getData().indexOf(group), "refresh");
                    loadSuccess(targetId);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    private void loadSuccess(long targetId) {
        if (loadCount == mRvAdapter.getItemCount() || targetId != 0) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).updateUnread(unreadCount);
            }
        }
    }

    private IUnReadMessageObserver unReadMessageObserver = new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int i) {
            clearUnread(i);
        }
    };

    private void registerUnReadListener(boolean alive) {
        if (alive) {
            IMManager.getInstance().addUnReadMessageCountChangedObserver(unReadMessageObserver,
                    new Conversation.ConversationType[]{Conversation.ConversationType.GROUP});
        } else {
            IMManager.getInstance().removeUnReadMessageCountChangedObserver(unReadMessageObserver);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        registerUnReadListener(false);
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
