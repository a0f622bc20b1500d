/*
 * Shares an invitation card, read from the launching intent, as a web link through the Umeng share
 * SDK. onCreate reads the card, wires the button and fills the platform list. The button opens a
 * bottom grid sheet. Each item's tag is used as an index into platforms for share(int), except tag
 * 4, which copies the link. Share outcomes come back through CustomShareListener, which holds the
 * activity weakly. onActivityResult passes results on to UMShareAPI.
 */
package com.cyredex.smart.module.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyredex.smart.R;
import com.cyredex.smart.data.respone.MemberInvitationCard;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 友盟分享模块
 */
public class ShareActivity extends AppCompatActivity {
    /**
     * Also used by the static listener class for its log lines.
     */
    private static final String TAG = "ShareActivity";
    /**
     * Replaced each time the sheet opens, then given to ShareAction as its callback.
     */
    private UMShareListener mShareListener;
    private Dialog mShareDialog;
    private Activity mContext;
    /**
     * Supplies the URL, title, description and picture used by share(int), and the URL used by
     * copyLink.
     */
    private MemberInvitationCard card;
    public static final String COPY_LINK="复制链接";

    /**
     * Position matters: an index here equals a sheet item's tag, so 0 is WEIXIN and 1 is
     * WEIXIN_CIRCLE.
     */
    public  ArrayList<SnsPlatform> platforms = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The card arrives as a Parcelable under the extra key "test"; a null card triggers
        // finish().
        card= ShareActivity.this.getIntent().getParcelableExtra("test");
        if(card==null){
            finish();
        }
        setContentView(R.layout.activity_share);
        findViewById(R.id.btn_share).setOnClickListener(v -> share());
        // Fills platforms before any click can reach share(int), since clicks are handled only
        // after onCreate returns.
        initPlatforms();
    }

    /**
     * 分享
     */
    private void share() {
        // Builds a new listener with a weak link to this activity, so a pending share callback
        // does not keep it alive.
        mShareListener = new CustomShareListener(this);

        ArrayList shareItems = new ArrayList<>();
        ArrayList iconItems = new ArrayList<>();
        iconItems.add(getResources().getDrawable(R.drawable.umeng_socialize_wechat));
        iconItems.add(getResources().getDrawable(R.drawable.umeng_socialize_wxcircle));
        iconItems.add(getResources().getDrawable(R.drawable.umeng_socialize_sina));
        iconItems.add(getResources().getDrawable(R.drawable.umeng_socialize_qq));
        iconItems.add(getResources().getDrawable(R.drawable.umeng_socialize_copyurl));

        for (SnsPlatform  platform: platforms) {
            shareItems.add(platform.mShowWord);
        }

        // The third argument of each addItem becomes that item's view tag, which onClick reads
        // back; both items sit on the first line.
        new  QMUIBottomSheet.BottomGridSheetBuilder(this)
                .addItem(R.drawable.umeng_socialize_wechat,"分享到微信",0, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.drawable.umeng_socialize_wxcircle,"分享到朋友圈",1, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView) {
                dialog.dismiss();
                // The tag is the platform index, e.g. tapping 分享到朋友圈 gives 1, so share(1) uses
                // platforms.get(1), WEIXIN_CIRCLE.
                int tag = (int) itemView.getTag();
                switch (tag) {
                    case 0:
                        //分享到微信
                        Toast.makeText(ShareActivity.this, "分享到微信", Toast.LENGTH_SHORT).show();
                        share(tag);
                        break;
                    case 1:
                        //分享到朋友圈
                        Toast.makeText(ShareActivity.this, "分享到朋友圈", Toast.LENGTH_SHORT).show();
                        share(tag);
                        break;
                    case 2:
                        share(tag);
                        Toast.makeText(ShareActivity.this, "分享到微博", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(ShareActivity.this, "分享到私信", Toast.LENGTH_SHORT).show();
                        share(tag);
                        break;
                    // Copying the link skips the platform list and the SDK entirely.
                    case 4:
                        Toast.makeText(ShareActivity.this, COPY_LINK, Toast.LENGTH_SHORT).show();
                        copyLink();
                        break;
                }
            }
        })
                .build()
                .show();


    }

    /**
     * Shares the card to platforms.get(index) as a web page, but only when that platform's app is
     * installed.
     */
    private void share(int index) {

        UMShareAPI mShareAPI = UMShareAPI.get(mContext);
        // If the app is missing, shows "您还未安装" followed by the platform's display name, and
        // returns before any media is built.
        if(!mShareAPI.isInstall(this,platforms.get(index).mPlatform)){
            Toast.makeText(mContext,
                    String.format("您还未安装%s",platforms.get(index).mPlatform.toSnsPlatform().mShowWord),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Any exception while building the media or starting the share is only logged; the user
        // sees no message.
        try {
            UMWeb web = new UMWeb(card.getUrl());
            web.setTitle(card.getTitle());//标题
            web.setDescription(card.getDescribe());//描述
            // The thumbnail comes from the card's picture value, wrapped as a UMImage.
            UMImage image = new UMImage(this, card.getPic());
            web.setThumb(image);  //缩略图
            new ShareAction(this)
                    .withMedia(web)
                    .setPlatform(platforms.get(index).mPlatform)
                    .setCallback(mShareListener)
                    .share();
        }catch (Exception e){
            Log.e(TAG, "Share action ex:", e);
        }
    }


    /**
     * Static, so it holds no hidden reference to the activity; the WeakReference is its only link
     * back.
     */
    private static class CustomShareListener implements UMShareListener {
        private WeakReference<ShareActivity> mActivity;

        private CustomShareListener(ShareActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d(TAG, share_media + " startForResult");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Clears the content first, on every result, before checking the platform.
            clearContent();
            // Results from these platforms, and from EVERNOTE below, return without the success
            // log.
            if (share_media == SHARE_MEDIA.MORE
                    || share_media == SHARE_MEDIA.SMS
                    || share_media == SHARE_MEDIA.EMAIL
                    || share_media == SHARE_MEDIA.FLICKR
                    || share_media == SHARE_MEDIA.FOURSQUARE
                    || share_media == SHARE_MEDIA.TUMBLR
                    || share_media == SHARE_MEDIA.POCKET
                    || share_media == SHARE_MEDIA.PINTEREST
                    || share_media == SHARE_MEDIA.INSTAGRAM
                    || share_media == SHARE_MEDIA.GOOGLEPLUS
                    || share_media == SHARE_MEDIA.YNOTE)
                return;
            if (share_media == SHARE_MEDIA.EVERNOTE) {
                return;
            }
            // Reached for every other platform, e.g. WEIXIN or WEIXIN_CIRCLE.
            Log.i(TAG, share_media + " share success");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e(TAG, share_media + " share fail:" + throwable);
            clearContent();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            clearContent();
            Log.d(TAG, share_media + ", share cancle");
        }

        /** Clears the share content, unless the activity is already gone. */
        private void clearContent() {
            // Returns null once the activity has been garbage collected, in which case nothing is
            // cleared.
            ShareActivity activity = mActivity.get();
            if (activity != null) {
                activity.clearShareContent();
            }
        }
    }

    private void clearShareContent() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to UMShareAPI, which handles results of share flows started from
        // this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    private void initPlatforms(){
        // Clearing first keeps the list at exactly two entries, even if this runs again.
        platforms.clear();
        platforms.add(SHARE_MEDIA.WEIXIN.toSnsPlatform());
        platforms.add(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform());
    }

    /**
     * Puts the card URL on the system clipboard as plain text.
     */
    private void copyLink(){
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        if (cm != null) {
            // The success toast appears just before the clip is set; if the clipboard service is
            // null, nothing is shown or copied.
            Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
            // The clip has a null label and holds only the card URL.
            cm.setPrimaryClip(ClipData.newPlainText(null, card.getUrl()));
        }
    }
}
