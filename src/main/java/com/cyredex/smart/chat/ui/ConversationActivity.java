/*
 * Opens the chat screen for one conversation. Its target and type come from the Intent's data URI
 * or, when that gives no target, from extras that always mean a group chat. The target id is also
 * used as a numeric family id: it selects the stored group whose nickname titles the bar, and it
 * is passed to the group info screen opened from the toolbar. The message list lives in a
 * ConversationFragmentEx added under a fixed tag, so a recreated activity reuses the restored
 * fragment.
 */
package com.cyredex.smart.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyredex.smart.R;
import com.cyredex.smart.chat.manager.AudioPlayManager;
import com.cyredex.smart.data.im.db.DbManager;
import com.cyredex.smart.data.im.db.model.Group;
import com.cyredex.smart.databinding.ActivityConversationBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

/**
 * 单聊，讨论组，群聊，公共服务会话界面。
 */
public class ConversationActivity extends BaseChatActivity<ActivityConversationBinding> {


    private String title;
    private String targetId;
    private Conversation.ConversationType conversationType;
    private ConversationFragmentEx fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        if (intent.getData() != null) {
            targetId = intent.getData().getQueryParameter("targetId");
            // A path ending in "/group" gives GROUP; Locale.US keeps uppercasing independent of
            // the device language, and a segment that is no enum name makes valueOf throw.
            conversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
            title = intent.getData().getQueryParameter("title");
        }

        //没有从 Uri 取到 targetId 时，从 extras 中读取群聊信息
        if (TextUtils.isEmpty(targetId)) {
            targetId = getIntent().getStringExtra("targetId");
            conversationType = Conversation.ConversationType.GROUP;
            title = getIntent().getStringExtra("title");
        }

        // Neither source gave a target, so there is nothing to open.
        if (TextUtils.isEmpty(targetId)) {
            finish();
            return;
        }

        // The Intent title shows first and is replaced by the group nickname once the database
        // query delivers.
        setActionBarTitle(title);
        initTitle();
        initConversationFragment();

        // Long.parseLong requires targetId to be numeric, as initTitle does too.
        viewBinding.toolbarRight.setOnClickListener(view -> ChatGroupInfoActivity.start(ConversationActivity.this, Long.parseLong(targetId)));

    }

    //以家庭名称作为标题
    private void initTitle() {
        // The query runs on the io scheduler and the title is set on the main thread; a null group
        // keeps the previous title.
        mCompositeDisposable.add(DbManager.getInstance().getGroupDao().getFlowableGroup(Long.parseLong(targetId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Group>() {
                    @Override
                    public void accept(Group group) throws Exception {
                        if (group != null){
                            setActionBarTitle(group.getNickname());
                        }
                    }
                })
        );
    }

    private void initConversationFragment() {
        FragmentManager fm = getSupportFragmentManager();

        // After recreation the FragmentManager has already restored the fragment under this tag,
        // so it is shown again instead of a second copy being added.
        Fragment fragmentByTag = fm.findFragmentByTag(ConversationFragmentEx.class.getCanonicalName());
        if (fragmentByTag != null) {
            fragment = (ConversationFragmentEx) fragmentByTag;
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.show(fragment);
            transaction.commitAllowingStateLoss();
        } else {
            fragment = new ConversationFragmentEx();
            // Only customer-service conversations get an announce-bar listener.
            if (conversationType.equals(Conversation.ConversationType.CUSTOMER_SERVICE)) {
                fragment.setOnShowAnnounceBarListener(new ConversationFragmentEx.OnShowAnnounceListener() {
                    @Override
                    public void onShowAnnounceView(String s, String s1) {

                    }
                });
            }
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.rong_content, fragment, ConversationFragmentEx.class.getCanonicalName());
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any voice message still playing so audio does not outlive the chat screen.
        AudioPlayManager.getInstance().stopPlay();

        super.onDestroy();
    }

    @Override
    public String getTargetId() {
        return targetId;
    }

    @Override
    public boolean getGrayBar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
