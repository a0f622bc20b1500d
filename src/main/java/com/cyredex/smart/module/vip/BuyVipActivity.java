/*
 * Shows the membership purchase screen: it loads the plan list, works out which membership state
 * the card should show, and lets the user start a trial, pay for a plan, read the licence page or
 * share an invitation card. init builds the views and calls initData, whose price response stores
 * mServerTime and then calls updateVipStatus. updateVipStatus maps the stored VipInfo to a
 * VipInfo.State, which initVipCardView renders and setVipInfo dates. mServerTime is the shared
 * clock for every expiry check and stays 0 until a price response arrives. Each Rx subscription is
 * added to mCompositeDisposable, and sharing indexes into platforms by the position of the button
 * tapped.
 */
package com.cyredex.smart.module.vip;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.common.utils.TimeUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.Membership;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.vip.VipInfo;
import com.cyredex.smart.data.request.OrderItem;
import com.cyredex.smart.data.respone.MemberInvitationCard;
import com.cyredex.smart.data.respone.PushMessage;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityBugVipBinding;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.ui.SingleBackActivity;
import com.cyredex.smart.ui.SingleBackPage;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.DividerItemDecoration;
import com.cyredex.smart.view.widget.CustomDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BuyVipActivity extends XFragmentActivity<ActivityBugVipBinding> {

    private static final String TAG = "BuyVipFragment";
    /**
     * Holds the Membership plans from the price response; intentToPay reads a plan by the clicked
     * row position, so rows and data must stay in the same order.
     */
    private VipAdapter adapter;
    private static final String MEMBER_ID = "memberId";
    /**
     * Server time from the last successful price response. isOutofDate, setVipInfo and
     * isOutDateVip all compare against it, so before that response arrives every comparison is
     * made against 0.
     */
    private long mServerTime;
    /**
     * Order matters: index 0 and 1 are what the two buttons in the share dialog pass to share(int,
     * ...), and the icons in that dialog follow the same order.
     */
    public ArrayList<SnsPlatform> platforms = new ArrayList<>();

    /**
     * Shared by both buttons of the trial dialog. Negative only dismisses. Positive dismisses and
     * then requests the trial membership; on success it switches the card to EXP_VIP at once and
     * starts a VIP info sync. An unsuccessful response does nothing and an error is only logged.
     */
    private DialogInterface.OnClickListener dialogButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface di, int i) {
            switch (i) {
                case DialogInterface.BUTTON_NEGATIVE:
                    di.dismiss();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    di.dismiss();
                    // Network work runs on the io scheduler and the result comes back on the main
                    // thread, because the success path touches views.
                    mCompositeDisposable.add(
                            SmartApiHelper.tasteMemberShip()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(resp -> {
                                        if (resp.isSuccess()) {
                                            ToastUtils.showToast("开通成功");
                                            initVipCardView(VipInfo.State.EXP_VIP);
                                            SyncDataManager.syncVipInfo();
                                        }
                                    }, e -> Log.e(TAG, "tryVip error:", e)));
                    break;
            }
        }
    };
    /**
     * A new listener is created for each share dialog; it is kept here so the share action in
     * share(int, ...) can pass it as its callback.
     */
    private CustomShareListener mShareListener = null;
    /**
     * Reference to the open share dialog. Each platform button acts only while this is non-null
     * and clears it first, so a second tap on the same dialog shares nothing.
     */
    private CustomDialog customDialog = null;

    public static void start(Context context) {
        Intent intent = new Intent(context, BuyVipActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds the free-trial dialog from a custom layout and routes both buttons to
     * dialogButtonClickListener. The dialog is kept in a local variable, not in the customDialog
     * field.
     */
    public void showExpDiaog() {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        View inflate = View.inflate(this, R.layout.layout_exp_dialog, null);
        customBuilder.setContentView(inflate);
        customBuilder.setMessage("恭喜你获得新用户免费试用3天机会 3天后即将过期");

        customBuilder.setPositiveButton("确认开通", dialogButtonClickListener);
        customBuilder.setNegativeButton("取消", dialogButtonClickListener);

        CustomDialog customDialog = customBuilder.create();
        customDialog.show();
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        // The base class sets things up first, so viewBinding and mCompositeDisposable can be used
        // below.
        super.init(savedInstanceState);
        setActionBarTitle(R.string.title_vip_exclusive);

        // The adapter must exist before initData runs, because the price response calls
        // adapter.setNewData.
        adapter = new VipAdapter(R.layout.item_buy_vip);

        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerview.addItemDecoration(
                new DividerItemDecoration(this));
        viewBinding.recyclerview.setAdapter(adapter);
        // When offline, initData renders the DEFAULT card at once and returns. Otherwise the card
        // is filled later by the asynchronous price and VIP lookups.
        initData();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the pay button inside a row starts a payment; clicks on other child views
                // are ignored.
                switch (view.getId()) {
                    case R.id.btn_pay:
                        intentToPay(position);
                        break;
                    default:
                        break;
                }
            }
        });
        // A plain row click only redraws the list.
        adapter.setOnItemClickListener((adapter, view, position) -> adapter.notifyDataSetChanged());
        initVipSpecial();
        setUserName();
        GlideImageLoader.displayHead(this, viewBinding.ivCard.ivHead);
        initPlatforms();
        // Both the remaining-cards text and the invite link fetch a fresh invitation card from the
        // server before the share dialog opens.
        viewBinding.ivCard.tvInvitCard.setOnClickListener(v -> initMemberInvitationCard());
        viewBinding.ivCard.tvInvit.setOnClickListener(v -> initMemberInvitationCard());

        viewBinding.layoutNewVipTry.btnTryPay.setOnClickListener(v -> showExpDiaog());
        viewBinding.tvVipArgument.setOnClickListener(v -> intentLicence());
    }

    @Override
    public void onResume() {
        // Each time the screen resumes, a push message is fetched. A dialog is shown only when the
        // response succeeds and carries data; errors are swallowed.
        super.onResume();
        mCompositeDisposable.add(
                SmartApiHelper.pushMessage()
                        .subscribe(resp -> {
                            if (resp.isSuccess() && resp.getData() != null) {
                                PushMessage data = resp.getData();
                                CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
                                View inflate = View.inflate(this, R.layout.dialog_push_message, null);
                                customBuilder.setContentView(inflate);
                                customBuilder.setNegativeButton((di, i) -> di.dismiss());
                                customBuilder.setTitle(data.getTitle());
                                customBuilder.setMessage(data.getBody());
                                CustomDialog customDialog = customBuilder.create();
                                customDialog.show();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        })
        );
    }

    /**
     * The app name is passed to getUserName as its argument. An empty result leaves the name view
     * as it is.
     */
    private void setUserName() {
        String userName = SpExUtils.getUserName(getString(R.string.app_name));
        if (!TextUtils.isEmpty(userName)) {
            viewBinding.ivCard.tvName.setText(userName);
        }
    }
    public void setInvitCardNums(int nums) {
        // Wraps the count in bold, enlarged HTML so only the number stands out; for nums = 3 the
        // text is "剩余 <b><big>3</big></b> 张体验卡" before Html.fromHtml renders it.
        StringBuilder sb = new StringBuilder();
        sb.append("剩余 ");
        sb.append("<b><big>");
        sb.append(nums);
        sb.append("</big></b>");
        sb.append(" 张体验卡");
        viewBinding.ivCard.tvInvitCard.setText(Html.fromHtml(sb.toString()));
    }
    private void initMemberInvitationCard() {
        // On success with data, the share dialog opens for that card. An unsuccessful response is
        // silent, and an error shows a failure toast.
        mCompositeDisposable.add(SmartApiHelper.getMemberInvitationCard()
                .subscribe(new Consumer<Resp<MemberInvitationCard>>() {
                    @Override
                    public void accept(Resp<MemberInvitationCard> resp) throws Exception {
                        if (resp.isSuccess() && null != resp.getData()){
                            share(resp.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showShortToast("获取邀请卡失败");
                    }
                }));
    }
    /**
     * Each state sets visibility on its own set of views, and views a case does not touch keep
     * whatever an earlier call gave them. vipInfo is read fresh from the data source on every
     * call. The invitation section is shown only when the invitation count is above zero.
     */
    public void initVipCardView(VipInfo.State state) {
        VipInfo vipInfo = DataSource.providerVipDataSource().getVipInfo();
        switch (state) {
            // Used offline and when a lookup fails: hides the VIP sign and privileges and offers
            // the trial panel.
            case DEFAULT:
                viewBinding.ivCard.ivVipSign.setVisibility(View.GONE);
                viewBinding.layoutNewVipTry.viewTryVip.setVisibility(View.VISIBLE);
                viewBinding.ivCard.vipMemberPrivileges.setVisibility(View.GONE);
                break;
            case NO_VIP:
                viewBinding.ivCard.ivVipSign.setVisibility(View.INVISIBLE);
                viewBinding.ivCard.tvVipDesc.setVisibility(View.GONE);
                viewBinding.ivCard.vipGroup.setVisibility(View.GONE);
                viewBinding.ivCard.tvDate.setText(R.string.is_no_vip);
                viewBinding.layoutNewVipTry.viewTryVip.setVisibility(View.VISIBLE);
                break;
            case OUT_DATE_VIP:
                viewBinding.ivCard.tvName.setVisibility(View.VISIBLE);
                viewBinding.ivCard.tvVipDesc.setVisibility(View.GONE);
                viewBinding.ivCard.vipGroup.setVisibility(View.GONE);
                viewBinding.ivCard.ivVipSign.setVisibility(View.VISIBLE);
                viewBinding.ivCard.ivVipSign.setImageResource(R.drawable.ic_no_vip_sign);
                viewBinding.layoutNewVipTry.viewTryVip.setVisibility(View.GONE);
                viewBinding.ivCard.vipMemberPrivileges.setVisibility(View.GONE);
                break;
            case VIP_NO_INVIT:
                viewBinding.ivCard.tvVipDesc.setVisibility(View.GONE);
                viewBinding.ivCard.ivVipSign.setVisibility(View.VISIBLE);
                viewBinding.ivCard.ivVipSign.setImageResource(R.drawable.ic_vip_sign_gold);
                viewBinding.ivCard.vipGroup.setVisibility(View.GONE);
                viewBinding.layoutNewVipTry.viewTryVip.setVisibility(View.GONE);
                if (vipInfo.getInvitations() > 0) {
                    viewBinding.ivCard.vipMemberPrivileges.setVisibility(View.VISIBLE);
                    setInvitCardNums(vipInfo.getInvitations());
                }
                break;
            case VIP:
                viewBinding.ivCard.tvVipDesc.setVisibility(View.GONE);
                viewBinding.ivCard.ivVipSign.setVisibility(View.VISIBLE);
                viewBinding.ivCard.ivVipSign.setImageResource(R.drawable.ic_vip_sign_gold);
                viewBinding.ivCard.vipGroup.setVisibility(View.VISIBLE);
                viewBinding.layoutNewVipTry.viewTryVip.setVisibility(View.GONE);
                viewBinding.ivCard.vipMemberPrivileges.setVisibility(View.GONE);
                // Shows the invitation section only for a non-null VipInfo with a positive count;
                // for example, 2 invitations shows it with that count.
                if (vipInfo != null && vipInfo.getInvitations() > 0) {
                    setInvitCardNums(vipInfo.getInvitations());
                    viewBinding.ivCard.vipMemberPrivileges.setVisibility(View.VISIBLE);
                }
                break;
            case EXP_VIP:
                // Trial users start with the description visible and the privileges hidden. The
                // expiry check below then decides whether invitations may be shown.
                viewBinding.ivCard.tvVipDesc.setVisibility(View.VISIBLE);
                viewBinding.ivCard.vipGroup.setVisibility(View.GONE);
                viewBinding.ivCard.ivVipSign.setVisibility(View.VISIBLE);
                viewBinding.ivCard.ivVipSign.setImageResource(R.drawable.ic_vip_sign_gold);
                viewBinding.layoutNewVipTry.viewTryVip.setVisibility(View.GONE);
                viewBinding.ivCard.vipMemberPrivileges.setVisibility(View.GONE);
                // Expired against mServerTime hides both the privileges and the description.
                // Otherwise the invitations are shown only when the count is positive.
                if (isOutofDate(vipInfo)) {
                    viewBinding.ivCard.vipMemberPrivileges.setVisibility(View.GONE);
                    viewBinding.ivCard.tvVipDesc.setVisibility(View.GONE);
                } else {
                    if (vipInfo.getInvitations() > 0) {
                        viewBinding.ivCard.vipMemberPrivileges.setVisibility(View.VISIBLE);
                        setInvitCardNums(vipInfo.getInvitations());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Section items for the privileges grid, built once in initVipSpecial.
     */
    private List<MySection> mData;

    /**
     * Lays the privilege items out in a 4-column grid with 20-unit gaps on three sides and 0 on
     * the fourth, using the layout resources passed to SectionAdapter.
     */
    private void initVipSpecial() {
        mData = getSpecialVipData();
        SectionAdapter adapter = new SectionAdapter(R.layout.item_section_content, R.layout.def_section_head, mData);
        viewBinding.recyclerviewMemberSpecial.addItemDecoration(new GridSectionAverageGapItemDecoration(20f, 20f, 20f, 0));
        viewBinding.recyclerviewMemberSpecial.setLayoutManager(new GridLayoutManager(this, 4));
        viewBinding.recyclerviewMemberSpecial.setAdapter(adapter);
    }

    /**
     * One entry built from a flag, the title "Section 1" and a flag, followed by four VipSpecial
     * entries that each pair a drawable with a label.
     */
    private List<MySection> getSpecialVipData() {
        List<MySection> list = new ArrayList<>();
        list.add(new MySection(true, "Section 1", true));
        list.add(new MySection(new VipSpecial(R.drawable.ic_vip_special_1, "会员精选专辑")));
        list.add(new MySection(new VipSpecial(R.drawable.ic_vip_special_2, "课程专享价")));
        list.add(new MySection(new VipSpecial(R.drawable.ic_vip_special_3, "海量资源畅听")));
        list.add(new MySection(new VipSpecial(R.drawable.ic_vip_special_4, "亲友体验卡")));
        return list;
    }
    /**
     * Server time is stored before updateVipStatus so that its expiry checks compare against the
     * fresh value. A null or unsuccessful response leaves the card untouched, while an error falls
     * back to DEFAULT.
     */
    void initData() {
        if (!NetworkUtils.isConnected()) {
            initVipCardView(VipInfo.State.DEFAULT);
            return;
        }
        mCompositeDisposable.add(
                SmartApiHelper.getVipPrices()
                        .subscribe(resp -> {
                            if (resp != null && resp.isSuccess()) {
                                mServerTime = resp.getTime();
                                adapter.setNewData(resp.getData());
                                SyncDataManager.syncVipInfo();
                                updateVipStatus();
                            }
                        }, e -> {
                            initVipCardView(VipInfo.State.DEFAULT);
                            Log.d(TAG, "Get vip prices error:", e);
                        })
        );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.transaction_record, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_transaction_record) {
            TransactionRecordActivity.start(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bug_vip;
    }
    /**
     * Decision chain: not VIP gives NO_VIP. A VIP that isOutDateVip reports as expired against
     * mServerTime gives OUT_DATE_VIP. Otherwise a trial gives EXP_VIP, a VIP with invitations
     * gives VIP, and any other VIP gives VIP_NO_INVIT. The end date is written only for VIP users,
     * expired ones included. Any error shows DEFAULT.
     */
    public void updateVipStatus() {
        mCompositeDisposable.add(
                DataSource.providerVipDataSource().vipInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<VipInfo>() {
                            @Override
                            public void accept(VipInfo vip) throws Exception {
                                if (!vip.isVip()) {
                                    initVipCardView(VipInfo.State.NO_VIP);
                                } else {
                                    if (vip.isOutDateVip(mServerTime)) {
                                        initVipCardView(VipInfo.State.OUT_DATE_VIP);
                                    } else {
                                        if (vip.isExpVip()) {
                                            initVipCardView(VipInfo.State.EXP_VIP);
                                        } else if (vip.isVipHasInvit()){
                                            initVipCardView(VipInfo.State.VIP);
                                        } else if (vip.isVip()) {
                                            initVipCardView(VipInfo.State.VIP_NO_INVIT);
                                        }
                                    }
                                    setVipInfo(vip);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                initVipCardView(VipInfo.State.DEFAULT);
                            }
                        }));
    }
    @Override
    protected boolean hasBackButton() {
        return true;
    }
    /**
     * An end time later than the server time is shown as a formatted date. Otherwise the text
     * reports days since expiry via TimeUtils.diffDay, and an end time equal to the server time
     * takes this second branch.
     */
    public void setVipInfo(VipInfo vip) {
        if (vip == null) return;

        long endTime = vip.getVipEndTime();
        if (vip.getVipEndTime() > mServerTime) {
            viewBinding.ivCard.tvDate.setText(TimeUtils.millis2String(endTime, TimeUtils.simpleDateFormat2));
        } else {
            viewBinding.ivCard.tvDate.setText(String.format("已过期 %d 天", TimeUtils.diffDay(mServerTime, vip.getVipEndTime())));
        }
    }
    /**
     * Null counts as expired. An end time equal to or after mServerTime counts as valid, so while
     * mServerTime is still 0 any non-negative end time counts as valid.
     */
    public boolean isOutofDate(VipInfo vip) {
        if (vip == null) return true;
        return !(vip.getVipEndTime() >= mServerTime);
    }
    /**
     * Opens the membership licence page inside the single-page web container.
     */
    private void intentLicence() {
        String url = "https://licence.example/html/vip-licence.html";
        Bundle data = WebFragment.build(url);
        SingleBackActivity.showSimpleBack(this, SingleBackPage.Web, data);
    }
    /**
     * Turns the clicked plan into a one-item order made of its id and type, then hands it to the
     * payment screen. With no plans loaded it only logs.
     */
    private void intentToPay(int position) {
        if (!adapter.getData().isEmpty()) {
            Membership membership = adapter.getData().get(position);
            long id = membership.getId();

            OrderItem item = new OrderItem(id, membership.getType());
            ArrayList<OrderItem> list = new ArrayList<>();
            list.add(item);

            PayActivity.start(this, PayActivity.build(list));
        } else {
            Log.e(TAG, "intentToPay get data is empty");
        }
    }
    public void order() {

    }
    /**
     * Cleared first so repeated calls do not add duplicates; the order fixes indexes 0 and 1 for
     * the share buttons.
     */
    private void initPlatforms() {
        platforms.clear();
        platforms.add(SHARE_MEDIA.WEIXIN.toSnsPlatform());
        platforms.add(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform());
    }
    /**
     * Shows a dialog with two platform buttons. Each button dismisses the dialog, clears the field
     * and shares through the platform at its index, 0 or 1. The cancel button only dismisses.
     */
    public void share(MemberInvitationCard memberInvitationCard) {
        mShareListener = new CustomShareListener(this);
        List<String> shareItems = new ArrayList<>();
        List<Drawable> iconItems = new ArrayList<>();
        iconItems.add(getResources().getDrawable(R.drawable.umeng_socialize_wechat));
        iconItems.add(getResources().getDrawable(R.drawable.umeng_socialize_wxcircle));
        for (SnsPlatform item : platforms) {
            shareItems.add(item.mShowWord);
        }

        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        View inflate = View.inflate(this, R.layout.dialog_umeng_share, null);
        inflate.findViewById(R.id.umeng_socialize_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customDialog != null) {
                    customDialog.dismiss();
                    customDialog = null;
                    share(0, memberInvitationCard);
                }
            }
        });
        inflate.findViewById(R.id.umeng_socialize_wxcircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customDialog != null) {
                    customDialog.dismiss();
                    customDialog = null;
                    share(1, memberInvitationCard);
                }

            }
        });
        customBuilder.setContentView(inflate);
        customBuilder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                di.dismiss();
            }
        });
        customDialog = customBuilder.create();
        customDialog.show();
    }

    /**
     * The share goes ahead only when the app for the chosen platform is installed; otherwise a
     * toast names the platform. The card's url, title, description and picture become a web link
     * with a thumbnail, and any exception while building or sending it is logged.
     */
    private void share(int which, MemberInvitationCard memberInvitationCard) {
        if (UMShareAPI.get(this).isInstall(this, platforms.get(which).mPlatform)) {

            try {
                UMWeb web = new UMWeb(memberInvitationCard.getUrl());
                web.setTitle(memberInvitationCard.getTitle());
                web.setDescription(memberInvitationCard.getDescribe());
                web.setThumb(new UMImage(this, memberInvitationCard.getPic()));
                new ShareAction(this)
                        .withMedia(web)
                        .setPlatform(platforms.get(which).mPlatform)
                        .setCallback(mShareListener)
                        .share();
            } catch (Exception e) {
                Log.e(TAG, "Share action ex:", e);
            }
        } else {
            showShortToast(String.format(getString(R.string.platform_uninstall_app), platforms.get(which).mPlatform.toSnsPlatform().mShowWord));
        }
    }
    /**
     * Keeps the activity only through a weak reference, so a pending share callback does not hold
     * the screen alive after it closes.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<BuyVipActivity> mActivity;

        private CustomShareListener(BuyVipActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d(TAG, "" + platform + " startForResult");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Success on the listed platforms is not logged; every other platform logs a success
            // line.
            if (platform == SHARE_MEDIA.MORE || platform == SHARE_MEDIA.SMS ||
                    platform == SHARE_MEDIA.EMAIL ||
                    platform == SHARE_MEDIA.FLICKR ||
                    platform == SHARE_MEDIA.FOURSQUARE ||
                    platform == SHARE_MEDIA.TUMBLR ||
                    platform == SHARE_MEDIA.POCKET ||
                    platform == SHARE_MEDIA.PINTEREST ||

                    platform == SHARE_MEDIA.INSTAGRAM ||
                    platform == SHARE_MEDIA.GOOGLEPLUS ||
                    platform == SHARE_MEDIA.YNOTE ||
                    platform == SHARE_MEDIA.EVERNOTE) {
                // success of these platforms is not logged
            } else {
                Log.i(TAG, "" + platform + " share success");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e(TAG, "" + platform + " share fail:" + t);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.d(TAG, "" + platform + ", share cancle");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so that share flows which return through an activity
        // result can finish and reach mShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
