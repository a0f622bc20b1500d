/*
 * Shows one course: it loads the course and its study record, decides which pay or VIP panel to
 * show, and plays lessons either in the embedded video player or through the shared LocalPlayer
 * audio player. loadData fetches the course and then the study record, and loadEnd and
 * updateVipStatus turn the course and the VIP info into isShowPay. showPayPlane, the lesson
 * adapter, requestResource, addToPhone and postStudyItem all read isShowPay to decide what may be
 * played and whether progress is reported. Pay results, VIP trials and returns from the pay screen
 * lead to checkPay, which fetches the course again and rebuilds the panel when its paid flag has
 * changed. The activity registers as a LocalPlayer listener in init and unregisters in onDestroy.
 */
package com.cyredex.smart.module.course;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ebensz.shop.net.Resp;
import com.google.android.material.tabs.TabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.cyredex.common.utils.ScreenUtil;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.PlayInfo;
import com.cyredex.smart.data.bean.StudyLessonItem;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.SmartDatabase;
import com.cyredex.smart.data.persistence.course.Course;
import com.cyredex.smart.data.persistence.course.Lesson;
import com.cyredex.smart.data.persistence.course.record.CourseRecord;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.persistence.vip.VipInfo;
import com.cyredex.smart.data.request.OrderItem;
import com.cyredex.smart.data.request.StudyItem;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityCourseDetailBinding;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.module.course.adapter.CourseLessonAdapter;
import com.cyredex.smart.module.playList.PayState;
import com.cyredex.smart.module.vip.BottomDialogFragment;
import com.cyredex.smart.module.vip.BuyVipActivity;
import com.cyredex.smart.module.vip.PayActivity;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.player.OnPlayEventListener;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.dialog.FamilyInformDialogFragment;
import com.cyredex.smart.view.dialog.UnPayDialog;
import com.cyredex.smart.view.widget.CustomDialog;
import com.cyredex.smart.view.widget.RobotNetworkDialog;
import com.cyredex.smart.view.widget.UnbindDeviceDialog;
import com.cyredex.smart.view.widget.media.AliVideoPlayerView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as a PayState listener and as a LocalPlayer event listener, so the lesson list can redraw
 * when the audio player's track or status changes.
 */
public class CourseDetailActivity extends XFragmentActivity<ActivityCourseDetailBinding> implements
        PayState.StateChanged,
        OnPlayEventListener {

    /**
     * Created the first time onSuccess sees response code "701", then reused for later shows.
     */
    private RobotNetworkDialog baseDialog;


    /**
     * Opens the course page only. lessonId then reads as 0 in init(), so loadEnd does not jump
     * straight to a lesson.
     */
    public static void start(Context context, long courseId) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("course_id", courseId);
        context.startActivity(intent);
    }

    /**
     * Also passes a lesson id. After loading, loadEnd selects the lessons tab and tries to play
     * that lesson.
     */
    public static void start(Context context, long courseId, long lessonId) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("course_id", courseId);
        intent.putExtra("lesson_id", lessonId);
        context.startActivity(intent);
    }

    /**
     * Request codes checked in onActivityResult. REQUEST_CODE_PAY is used when starting
     * PayActivity.
     */
    private static final int REQUEST_CODE_PAY = 0x12;
    private static final int REQUEST_CODE_LESSON = 0x13;

    /**
     * Read from the "course_id" extra in init(), where a missing extra leaves 0. Every course,
     * study and order request sends this value.
     */
    private long courseId = 0;

    /**
     * A value of 0 means no lesson should be opened automatically.
     */
    private long lessonId;
    /**
     * Stays null until a response whose data is a Course arrives. loadEnd uses null to choose
     * between the loaded view and the no-network view.
     */
    private Course course = null;

    /**
     * Registered in init() with this activity as the listener for onStateChanged and onPayResult.
     */
    private PayState payState;
    private static final int SHOW_PAY = 1;
    private static final int SHOW_VIP_NO_FEE = 2;
    private static final int HIDE_PAY = 3;
    private static final int SHOW_VIP_NO_FEE_THREE = 4;

    /**
     * Holds the result of the last pay decision and starts as SHOW_PAY. The fee-3 branch in
     * queryIsShowPay and updateVipStatus can leave it untouched, so it may carry a value from an
     * earlier run.
     */
    private int isShowPay = SHOW_PAY;

    /**
     * A flat list of every lesson. When the course has children, their lesson lists are joined in
     * order; otherwise the course's own lessons are used. Adapter positions index into this list.
     */
    private List<Lesson> lessonList = new ArrayList<>();
    private CourseLessonAdapter courseLessonAdapter;

    /**
     * The lesson last chosen for playback. requestResource uses it to skip re-requesting the video
     * already playing, the pause listener uses it to find its row, and postStudyItem uses it for
     * the ids it reports.
     */
    private Lesson currentLesson;


    @Override
    protected int getLayoutId() {

        return R.layout.activity_course_detail;
    }

    @Override
    protected boolean hasNeedInitBar() {
        return false;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * The order matters. The play listener and toolbar are set up first, then init() reads the
     * extras and starts loading, and only after that are the button listeners attached.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        LocalPlayer.getInstance().addPlayEventListener(this);
        initToolbar();
        init();
        onClickFragmentCourseDetail();
    }


    /**
     * Puts this screen's own toolbar under the status bar with ImmersionBar, hides the default
     * title in favour of tvTitle, and makes the navigation icon act like the back key.
     */
    private void initToolbar() {
        // hasToolbar() is false, so the base class leaves these to this screen's own layout.
        toolbar = viewBinding.toolbar;
        tvTitle = viewBinding.toolbarTitle;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();
        ActionBar ab = getSupportActionBar();
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Sizes the cover image and the video container to the same box, so switching between them
     * does not change the layout.
     */
    private void setImgHeader() {
        ViewGroup.LayoutParams layoutParam = viewBinding.fragmentCourseDetailImageAd.getLayoutParams();
        layoutParam.width = ScreenUtil.getScreenWidth(this);
        // Keeps a 360:192 ratio. For example, a width of 1080 px gives a height of 1080 * 192 /
        // 360 = 576 px.
        layoutParam.height = layoutParam.width * 192 / 360;//根据设计图比例
        viewBinding.fragmentCourseDetailImageAd.setLayoutParams(layoutParam);
        viewBinding.layoutVideo.setLayoutParams(layoutParam);
    }

    /**
     * Reads the extras before loadData, because the requests send courseId.
     */
    protected void init() {

        setImgHeader();
        // The layout is sized before anything loads.
        courseId = getIntent().getLongExtra("course_id", 0);
        lessonId = getIntent().getLongExtra("lesson_id", 0);
        loadData();
        payState = new PayState();
        payState.setOnStateListener(this, this);
        // Tab 0 shows the introduction web view inside the scroll view, and any other tab shows
        // the lesson list.
        viewBinding.fragmentCourseDetailTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    viewBinding.fragmentCourseDetailWebviewIntroduce.setVisibility(View.VISIBLE);
                    viewBinding.nestedScrollview.setVisibility(View.VISIBLE);
                    viewBinding.fragmentCourseDetailLessonList.setVisibility(View.GONE);
                } else {
                    viewBinding.nestedScrollview.setVisibility(View.GONE);
                    viewBinding.fragmentCourseDetailWebviewIntroduce.setVisibility(View.GONE);
                    viewBinding.fragmentCourseDetailLessonList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        courseLessonAdapter = new CourseLessonAdapter();
        // A tapped lesson either opens the pay dialog or is recorded locally and handed to
        // requestResource.
        courseLessonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Lesson lesson = (Lesson) adapter.getItem(position);
                if (lesson != null) {
                    // Playback is allowed when the course is paid, the lesson allows audition, or
                    // the pay panel is hidden.
                    boolean noPay = !(course.isPaid() || lesson.canAudition() || isShowPay == HIDE_PAY);
                    if (noPay) {
                        showMustPayDialog();
                    } else {
                        // The local course record is written before requestResource runs, so a
                        // record is saved even if requestResource ends up playing nothing or a
                        // different lesson.
                        CourseRecord courseRecord = new CourseRecord();
                        courseRecord.setCourseId(course.getId());
                        courseRecord.setCourseName(course.getName());
                        courseRecord.setLessonId(lesson.getId());
                        courseRecord.setLessonName(lesson.getName());
                        courseRecord.setSync(System.currentTimeMillis());
                        courseRecord.setType(lesson.getType());
                        courseRecord.setDuration(lesson.getDuration());
                        courseRecord.setPlayCount(lesson.getPlayCount());
                        // The insert runs on the click thread.
                        SmartDatabase.getInstance().courseRecordDao().insert(courseRecord);
                        requestResource(position);
                    }
                }
            }
        });
        viewBinding.fragmentCourseDetailLessonList.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.fragmentCourseDetailLessonList.setAdapter(courseLessonAdapter);
        // When a video ends, the same PlayInfo is set again with auto-play off. Progress is then
        // reported as equal to the duration, which postStudyItem marks with status 2.
        viewBinding.fragmentCourseDetailAdVideoPlayer.setOutCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                PlayInfo playInfo = viewBinding.fragmentCourseDetailAdVideoPlayer.getPlayInfo();
                viewBinding.fragmentCourseDetailAdVideoPlayer.setAutoPlay(false);
                viewBinding.fragmentCourseDetailAdVideoPlayer.setPlayInfo(playInfo);
                postStudyItem(viewBinding.fragmentCourseDetailAdVideoPlayer.getDuration(), viewBinding.fragmentCourseDetailAdVideoPlayer.getDuration());
            }
        });
        // A stopped video reports its current position. A position of 0 is not sent, because
        // postStudyItem ignores it.
        viewBinding.fragmentCourseDetailAdVideoPlayer.setOutStoppedListener(new IAliyunVodPlayer.OnStoppedListener() {
            @Override
            public void onStopped() {
                postStudyItem(viewBinding.fragmentCourseDetailAdVideoPlayer.getCurrentPosition(), viewBinding.fragmentCourseDetailAdVideoPlayer.getDuration());
            }
        });
        viewBinding.fragmentCourseDetailAdVideoPlayer.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Pausing marks the current lesson's row in the adapter, and resuming clears the mark with
        // -1.
        viewBinding.fragmentCourseDetailAdVideoPlayer.setOnPauseListener(new AliVideoPlayerView.OnPauseListener() {
            @Override
            public void onPaused(boolean isPause) {
                if (courseLessonAdapter != null) {
                    // indexOf returns -1 when currentLesson is null or no longer in the list,
                    // which clears the mark as well.
                    courseLessonAdapter.setVideoPause(isPause ? lessonList.indexOf(currentLesson) : -1);
                    courseLessonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Shows the loading view and runs the course request and then the study-record request in
     * sequence. Each response is told apart by the type of its data.
     */
    public void loadData() {

        viewBinding.loadingView.showLoading();
        // concatArrayDelayError subscribes to the study-record request only after the course
        // request ends, even if it failed. An error is delivered only after both have run, and
        // both the error and the completion end in loadEnd.
        mCompositeDisposable.add(Flowable.concatArrayDelayError(
                SmartApiHelper.getCourse(courseId),
                SmartApiHelper.getStudyRecord(courseId)).subscribe(resp -> {
            // A Course response replaces the lesson list. It also stores the server time on the
            // course, which is later passed to every VIP validity check.
            if (resp.getData() != null && resp.getData() instanceof Course && resp.isSuccess()) {
                lessonList.clear();
                course = (Course) resp.getData();
                // getTime() comes from the response, so VIP expiry is judged against the server
                // clock and not the device clock.
                course.setMils(resp.getTime());
                // Child courses take priority. If the course has children, its own lesson list is
                // not read.
                if (course.getChildren() != null && course.getChildren().size() > 0) {
                    for (Course cou : course.getChildren()) {
                        lessonList.addAll(cou.getLessons());
                    }
                } else if (course.getLessons() != null && course.getLessons().size() > 0) {
                    lessonList.addAll(course.getLessons());
                }
            }
            // A study-record response marks lessons as studied. queryIsShowPay runs here, setting
            // isShowPay as a side effect, and marks are applied only when it returns HIDE_PAY.
            // This relies on the course response having been handled first.
            if (resp.getData() != null && resp.getData() instanceof List && resp.isSuccess() && ((List<?>) resp.getData()).size() > 0
                    && ((List<?>) resp.getData()).get(0) instanceof StudyLessonItem) {
                // Each lesson is compared with every study item, so with n lessons and m items
                // this takes n * m comparisons.
                if (queryIsShowPay(course.getMils()) == HIDE_PAY) {
                    for (Lesson lesson : lessonList) {
                        for (StudyLessonItem item : (List<StudyLessonItem>) resp.getData()) {
                            if (lesson.getId() == item.getResId()) {
                                lesson.setStudied(1);
                            }
                        }
                    }
                }
            }
        }, throwable -> {
            loadEnd();
        }, () -> {
            loadEnd();
        }));
    }

    /**
     * Runs once the load chain ends, whether it succeeded or failed. A loaded course shows the
     * page and starts the VIP check, and a missing course shows a retry view.
     */
    private void loadEnd() {
        if (course != null) {
            viewBinding.loadingView.showSuccess();
            // updateVipStatus is asynchronous. The isShowPay tested below is still the value set
            // earlier, for example by queryIsShowPay during the study-record step.
            updateVipStatus(true, course.getMils());
            // The loop has no break, so every lesson whose id matches lessonId is handled.
            if (lessonId != 0 && lessonList.size() > 0) {
                //直接跳转播放课程
                for (int i = 0;i < lessonList.size();i++) {
                    if (lessonList.get(i).getId() == lessonId) {
                        // Switches to the lessons tab before playing, so the list row being
                        // selected can be seen.
                        viewBinding.fragmentCourseDetailTablayout.getTabAt(1).select();
                        // Applies the same audition fallback rule as a tapped lesson. Lessons
                        // outside audition open the pay dialog when the pay panel is shown.
                        if (isShowPay == HIDE_PAY) {
                            requestResource(i);
                        } else {
                            if (lessonList.get(i).canAudition()) {
                                requestResource(i);
                            } else {
                                showMustPayDialog();
                            }
                        }
                    }
                }
            }

        } else {
            // The retry callback runs the whole load again.
            viewBinding.loadingView.showNoNet(view -> loadData());
        }
    }

    /**
     * 检查订单
     */
    private void checkPay() {
        // Fetches the course again. Only when the paid flag has changed is it copied into the
        // current course and the panel rebuilt with updateVipStatus(false, …), which skips
        // refresh() so the page is not filled twice.
        mCompositeDisposable.add(SmartApiHelper.getCourse(courseId).subscribe(resp -> {
            if (resp.isSuccess()) {
                Course detail = resp.getData();
                if (detail.getId() == course.getId() && detail.isPaid() != course.isPaid()) {
                    course.setPaid(detail.getPaid());
                    updateVipStatus(false, resp.getTime());
                }
            }
        }, e -> {
            Log.e(CourseDetailActivity.class.getName(), e.toString());
        }));
    }

    /**
     * Fills the page from course. It is called only from updateVipStatus with isLoad true, and it
     * must run after lessonList is filled because it passes that list to the adapter.
     */
    private void refresh() {
        viewBinding.fragmentCourseDetailTvName.setText(course.getName());//标题
        viewBinding.fragmentCourseDetailTvLabel.setVisibility(TextUtils.isEmpty(course.getLabels()) ? View.GONE : View.VISIBLE);
        viewBinding.fragmentCourseDetailTvLabel.setText(course.getLabels());
        tvTitle.setText(course.getName());
        viewBinding.fragmentCourseDetailTvIntro.setText(course.getIntro());//描述
        //封面
        GlideImageLoader.loader(this, new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .centerCrop()
                        .dontAnimate()
                , course.getAdContentUrl(), viewBinding.fragmentCourseDetailImageAd);
        // The play icon over the cover appears only when the first lesson is a video. Tapping it
        // calls requestResource(0).
        if (!lessonList.isEmpty() && lessonList.get(0).isVideo()) {
            viewBinding.imgVideoPlay.setVisibility(View.VISIBLE);
        }
        // At most three tags are added as views. Each call adds to the views already in the
        // container without clearing them.
        if (TextUtils.isEmpty(course.getTags())) {
            viewBinding.fragmentCourseDetailTvTag.setVisibility(View.INVISIBLE);
        } else {
            viewBinding.fragmentCourseDetailTvTag.setVisibility(View.VISIBLE);
            String[] tags = course.tagSplit();
            viewBinding.fragmentCourseDetailTvTag.setMaxLines(1);
            //标签
            for (int i = 0;i < tags.length && i < 3;i++) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.layout_resource_tag,null, false);
                textView.setText(tags[i]);
                viewBinding.fragmentCourseDetailTvTag.addView(textView);
            }
        }

        viewBinding.fragmentCourseDetailTvListen.setText(String.format(Locale.getDefault(), "%d人加入学习", course.getPlayCount()));
        // Prices are divided by 100 before formatting. For example, a stored price of 9900 is
        // shown as 99.0 through the format string.
        viewBinding.fragmentCourseDetailTvPriceVip.setText(String.format(getString(R.string.course_vip_price), course.getVipPrice() / 100f));
        viewBinding.fragmentCourseDetailTvPrice.setText(String.format(getString(R.string.course_price), course.getPrice() / 100f));
        // Adds strike-through to the regular price's paint while keeping its other flags.
        viewBinding.fragmentCourseDetailTvPrice.getPaint().setFlags(viewBinding.fragmentCourseDetailTvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //介绍
        viewBinding.fragmentCourseDetailWebviewIntroduce.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        viewBinding.fragmentCourseDetailWebviewIntroduce.setBackgroundColor(Color.TRANSPARENT);
        viewBinding.fragmentCourseDetailWebviewIntroduce.loadUrl(course.getIntroduceUrl());
        // Passes the current pay decision to the adapter along with the course and lessons.
        courseLessonAdapter.setPay(isShowPay == HIDE_PAY);
        courseLessonAdapter.setCourse(course);
        courseLessonAdapter.setNewData(lessonList);
    }

    /**
     * 显示支付视图
     */
    private void showPayPlane() {
        // Turns isShowPay into panel visibility. SHOW_PAY shows the buy panel, and both VIP-no-fee
        // states show the VIP panel with a different prompt. HIDE_PAY hides both panels and the
        // learner count.
        switch (isShowPay) {
            case SHOW_PAY:
                viewBinding.fragmentCourseDetailLayoutPay.setVisibility(View.VISIBLE);
                viewBinding.layoutVipNoFee.setVisibility(View.GONE);
                break;
            case SHOW_VIP_NO_FEE:
                viewBinding.fragmentCourseDetailLayoutPay.setVisibility(View.GONE);
                viewBinding.layoutVipNoFee.setVisibility(View.VISIBLE);
                // The two VIP-no-fee states differ only in this prompt text. The click handler on
                // tvVipNoFeeSure branches on the same state.
                viewBinding.tvVipNoFeeSure.setText(getString(R.string.course_vip_no_fee));
                viewBinding.tvVipNoFeePrice.setText(String.format(getString(R.string.course_vip_no_fee_price), course.getPrice() / 100f));
                break;
            case SHOW_VIP_NO_FEE_THREE:
                viewBinding.fragmentCourseDetailLayoutPay.setVisibility(View.GONE);
                viewBinding.layoutVipNoFee.setVisibility(View.VISIBLE);
                viewBinding.tvVipNoFeeSure.setText(getString(R.string.course_vip_no_fee_three));
                viewBinding.tvVipNoFeePrice.setText(String.format(getString(R.string.course_vip_no_fee_price), course.getPrice() / 100f));
                break;
            case HIDE_PAY:
                viewBinding.fragmentCourseDetailLayoutPay.setVisibility(View.GONE);
                viewBinding.layoutVipNoFee.setVisibility(View.GONE);
                viewBinding.fragmentCourseDetailTvListen.setVisibility(View.GONE);
                // With the course unlocked, an audio-first course shows the quick playback control
                // and the add-to-robot button. A video-first course hides that button.
                if (lessonList != null && lessonList.size() > 0) {
                    if (lessonList.get(0).isAudio()) {
                        showQuickControl(true);
                        viewBinding.tvAddToRobot.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.tvAddToRobot.setVisibility(View.GONE);
                    }
                }
                break;
        }
        // Done after every state so the adapter's lock display matches the panel.
        courseLessonAdapter.setPay(isShowPay == HIDE_PAY);
    }

    /**
     * 判断显示何种支付按钮
     */
    private int queryIsShowPay(long currentTime) {
        // Computes isShowPay from the course and the cached VIP info, stores it, and returns it.
        // Fee 0 or 1, or a paid course, always gives HIDE_PAY.
        if (course.isPaid() || course.getFee() == 1 || course.getFee() == 0) {
            isShowPay = HIDE_PAY;
        } else {
            VipInfo vipInfo = DataSource.providerVipDataSource().getVipInfo();
            boolean isVipValid = vipInfo.isVipVaild(currentTime);
            // For fee 2, a valid VIP gives HIDE_PAY, isNoVip gives SHOW_VIP_NO_FEE_THREE, and any
            // other VIP state gives SHOW_VIP_NO_FEE.
            if (course.getFee() == 2) {//会员免费
                if (vipInfo.isVipVaild(currentTime)) {
                    isShowPay = HIDE_PAY;
                } else if (vipInfo.isNoVip()) {
                    isShowPay = SHOW_VIP_NO_FEE_THREE;
                } else {
                    isShowPay = SHOW_VIP_NO_FEE;
                }
            }
            // For fee 3, only a zero price, or a zero VIP price with a valid VIP, changes
            // isShowPay. For example, a price of 500 and a VIP price of 300 leave the previous
            // value in place.
            if (course.getFee() == 3) {
                //会员价为0且会员有效，或价格为0时无需支付
                if (course.getVipPrice() == 0 && isVipValid) {
                    isShowPay = HIDE_PAY;
                }
                if (course.getPrice() == 0) {
                    isShowPay = HIDE_PAY;
                }
            }
        }

        return isShowPay;
    }

    /**
     * 更新会员最后的状态
     */
    public void updateVipStatus(boolean isLoad, long currentTime) {
        // Applies the same decision as queryIsShowPay, but to the VIP info emitted by vipInfo()
        // and not to the cached copy. It then redraws the panel, and when isLoad is true it also
        // fills the page.
        mCompositeDisposable.add(DataSource.providerVipDataSource().vipInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vipInfo -> {
                    if (course.isPaid() || course.getFee() == 1 || course.getFee() == 0) {
                        isShowPay = HIDE_PAY;
                    } else {
                        boolean isVipValid = vipInfo.isVipVaild(currentTime);
                        if (course.getFee() == 2) {//会员免费
                            if (isVipValid) {
                                isShowPay = HIDE_PAY;
                            } else if (vipInfo.isNoVip()) {
                                isShowPay = SHOW_VIP_NO_FEE_THREE;
                            } else {
                                isShowPay = SHOW_VIP_NO_FEE;
                            }
                        }
                        if (course.getFee() == 3) {
                            if (course.getVipPrice() == 0 && isVipValid) {
                                isShowPay = HIDE_PAY;
                            }
                            if (course.getPrice() == 0) {
                                isShowPay = HIDE_PAY;
                            }
                        }
                    }
                    //刷新视图
                    showPayPlane();
                    // refresh() runs after showPayPlane, so the adapter receives the new isShowPay
                    // in both calls.
                    if (isLoad) {
                        refresh();
                    }
                }, e -> {
                    // Errors are only logged, so isShowPay and the panel keep their previous
                    // state.
                    Log.v("tag", "");
                }));
    }

    /**
     * 显示新用户3天试用会员提示
     */
    public void showExpDiaog() {
        // The positive button starts the trial through tryVip. Both buttons dismiss the dialog
        // through dialogButtonClickListener1.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        View custView = View.inflate(this, R.layout.layout_exp_dialog, null);
        builder.setContentView(custView);
        builder.setMessage("恭喜你获得新用户免费试用3天机会 3天后即将过期");
        builder.setPositiveButton("确认开通", dialogButtonClickListener1);
        builder.setNegativeButton("取消", dialogButtonClickListener1);
        builder.create().show();
    }


    /**
     * 试用会员
     */
    private void tryVip() {
        // Asks the server to start the trial membership. On success it shows a toast and syncs VIP
        // info. Failures are ignored, so the user sees nothing.
        mCompositeDisposable.add(SmartApiHelper
                .tasteMemberShip()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        ToastUtils.showToast("开通成功");
                        SyncDataManager.syncVipInfo();
                    }
                }, e -> {

                }));
    }

    /**
     * 监听点击事件
     */
    private void onClickFragmentCourseDetail() {
        //支付
        viewBinding.fragmentCourseDetailBtnPay.setOnClickListener(v -> {
            // Does nothing before the course has loaded.
            if (course == null) {
                return;
            }
            //会员有效时直接支付课程
            if (DataSource.providerVipDataSource().getVipInfo().isVipVaild(course.getMils())) {
                // With a valid VIP, the pay screen opens with just this course. Otherwise a bottom
                // sheet is shown with the course plus a second OrderItem(0) entry.
                ArrayList<OrderItem> items = new ArrayList<>();
                items.add(new OrderItem(courseId, 1));
                PayActivity.startForResult(this, REQUEST_CODE_PAY, PayActivity.build(items, course));
            } else {
                ArrayList<OrderItem> items = new ArrayList<>();
                items.add(new OrderItem(courseId, 1));
                items.add(new OrderItem(0));
                BottomDialogFragment.getNewInstance(BottomDialogFragment.build(items, course)).show(getSupportFragmentManager(), "course");
            }
        });
        viewBinding.tvVipNoFeeSure.setOnClickListener(v -> {
            // The VIP-no-fee prompt opens the trial dialog in the isNoVip state and the buy-VIP
            // screen otherwise.
            if (isShowPay == SHOW_VIP_NO_FEE_THREE) {
                showExpDiaog();
            } else {
                BuyVipActivity.start(this);
            }
        });
        // Tapping the price opens the pay screen for this course alone, whatever the VIP state.
        viewBinding.tvVipNoFeePrice.setOnClickListener(v -> {
            ArrayList<OrderItem> items = new ArrayList<>();
            items.add(new OrderItem(courseId, 1));
            PayActivity.startForResult(this, REQUEST_CODE_PAY, PayActivity.build(items, course));
        });
        viewBinding.tvAddToRobot.setOnClickListener(v -> addToRobot());
        // requestResource(0) falls back to the first lesson open to audition when the pay panel is
        // shown.
        viewBinding.imgVideoPlay.setOnClickListener(v -> requestResource(0));//监听视频播放图标
    }


    /**
     * Chooses which lesson to play for a tapped position and starts it. Videos go to the embedded
     * player and everything else goes to addToPhone. The position must be a valid index into
     * lessonList.
     */
    private void requestResource(int position) {
        // Tapping the video already playing is a no-op. Choosing any other lesson while a video is
        // current pauses that video first.
        if (currentLesson != null && currentLesson.isVideo()) {
            //如果点击的课程和播放的课程一致，不重新请求
            if (lessonList.indexOf(currentLesson) == position) {
                return;
            }else {
                viewBinding.fragmentCourseDetailAdVideoPlayer.pause();
            }
        }

        if (isShowPay == HIDE_PAY) {
            currentLesson = lessonList.get(position);
        } else {
            // When the tapped lesson is locked, the first lesson open to audition is used, and
            // position is moved to it. For example, with lessons [locked, open, locked], tapping 0
            // plays the lesson at position 1.
            if (lessonList.get(position).canAudition()) {
                currentLesson = lessonList.get(position);
            } else {
                position = -1;
                for (int i = 0;i < lessonList.size();i++) {
                    if (lessonList.get(i).canAudition()) {
                        currentLesson = lessonList.get(i);
                        position = i;
                        break;
                    }
                }
                // No lesson open to audition means nothing can play, so the pay dialog is shown.
                if (position < 0) {
                    showMustPayDialog();
                    return;
                }
            }
        }
        if (currentLesson == null) {
            return;
        }

        if (currentLesson.isVideo()) {
            // Stops the audio player so it does not play over the video.
            LocalPlayer.getInstance().stop();
            courseLessonAdapter.setSelectionIndex(position);
            // The loading indicator stays visible until playAliVideo starts playback or the
            // play-info request fails.
            viewBinding.progressVideoPlay.setVisibility(View.VISIBLE);
            viewBinding.fragmentCourseDetailAdVideoPlayer.setVisibility(View.VISIBLE);
            viewBinding.fragmentCourseDetailAdVideoPlayer.setTitle(currentLesson.getName());
            viewBinding.imgVideoPlay.setVisibility(View.GONE);
            viewBinding.fragmentCourseDetailImageAd.setVisibility(View.GONE);
            courseLessonAdapter.setSelectionIndex(position);
            // currentLesson is read again when the response arrives, so the title comes from
            // whichever lesson is current at that moment.
            mCompositeDisposable.add(SmartApiHelper.getMediaPlayInfo(currentLesson.getCourseId(), String.valueOf(currentLesson.getId())).subscribe(resp -> {
                if (resp.isSuccess()) {
                    PlayInfo playInfo = resp.getData();
                    playInfo.setTitle(currentLesson.getName());
                    viewBinding.fragmentCourseDetailAdVideoPlayer.setPlayInfo(playInfo);
                    playAliVideo();
                } else {
                    // On a failed or unsuccessful play-info request the controls are hidden. The
                    // loading indicator shown above is cleared too.
                    viewBinding.progressVideoPlay.setVisibility(View.GONE);
                    viewBinding.fragmentCourseDetailAdVideoPlayer.getMediaControlView().hide(2);
                }
            }, e -> {
                // A request error clears the indicator and hides the controls in the same way as
                // an unsuccessful response.
                viewBinding.progressVideoPlay.setVisibility(View.GONE);
                viewBinding.fragmentCourseDetailAdVideoPlayer.getMediaControlView().hide(2);
            }));
        } else {
            addToPhone(position);
        }


    }

    /**
     * Starts at once if the player is paused, prepared or already playing. Otherwise it defers
     * start and the hiding of the indicator to the prepared listener.
     */
    private void playAliVideo() {
        if (viewBinding.fragmentCourseDetailAdVideoPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Paused
                || viewBinding.fragmentCourseDetailAdVideoPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Prepared
                || viewBinding.fragmentCourseDetailAdVideoPlayer.isPlaying()) {
            viewBinding.progressVideoPlay.setVisibility(View.GONE);
            viewBinding.fragmentCourseDetailAdVideoPlayer.start();
        }else {
            viewBinding.fragmentCourseDetailAdVideoPlayer.setOutPreparedListener(() -> {
            viewBinding.progressVideoPlay.setVisibility(View.GONE);
            viewBinding.fragmentCourseDetailAdVideoPlayer.start();
            });
        }
    }

    /**
     * Reports lesson progress to the server only when the pay panel is hidden. Progress and
     * duration must both be positive and a lesson must be current.
     */
    private void postStudyItem(int progress, int duration) {
        if (progress > 0 && duration > 0 && currentLesson != null) {
            // Status is 2 when less than 1000 ms remain and 1 otherwise. For example, a duration
            // of 60000 gives 1 at a progress of 30000 and 2 at a progress of 59500.
            int status = (duration - progress >= 1000) ? 1 : 2;
            StudyItem item = new StudyItem(currentLesson.getCategoryId(), courseId, currentLesson.getId(), status, currentLesson.getType(), progress);
            if (isShowPay == HIDE_PAY) {
                mCompositeDisposable.add(SmartApiHelper.updateStudy(item).subscribe(resp -> {}, e -> {
                    Log.e(CourseDetailActivity.class.getName(), e.toString());
                }));
            }
        }
    }

    /**
     * 添加到手机本地
     */
    private void addToPhone(int position) {
        // Hands lessons to LocalPlayer as music and opens the music play screen.
        ArrayList<Music> musics = new ArrayList<>();

        // With the course unlocked, the whole list is queued, starting at position. Otherwise only
        // currentLesson is queued, at index 0.
        if (isShowPay == HIDE_PAY) {
            for (Lesson lesson : lessonList) {
                musics.add(lesson.toMusic(course));
            }
            LocalPlayer.playMusics(musics, position);
        } else {
            musics.add(currentLesson.toMusic(course));
            LocalPlayer.playMusics(musics, 0);
        }
        Navigator.navigateToMusicPlay(this, 0);
        // Redraws rows so the list reflects the new playback.
        courseLessonAdapter.notifyDataSetChanged();
    }

    /**
     * 添加到机器人
     */
    private void addToRobot() {
        // Requires a bound device. An unsupported device gets a toast and no request.
        if (SyncDataManager.isBind()) {
            if (DataSource.provideDeviceInfoDataSource().notSupportPushMusicToRobot()) {
                ToastUtils.showToast(this, getString(R.string.current_device_not_support_push), Gravity.CENTER, 0);
                return;
            }
            // The progress dialog is closed in both outcomes, in onSuccess or in the error
            // handler.
            startProgressDialog();
            mCompositeDisposable.add(
                    SmartApiHelper.addFavoriteAlbumAfter(6L, courseId, 0L, true, true, null)
                            .subscribe(this::onSuccess, e -> {
                                stopProgressDialog();
                                ToastUtils.showAddSongError();
                            }));
        } else {
            try {
                // Any exception while showing the unbind dialog is printed and ignored.
                new UnbindDeviceDialog.Builder(this).create().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the add-to-robot response. Success offers a jump to the music play screen with 1.
     * Code "701" shows the reused network dialog, and any other failure shows the generic error
     * toast.
     */
    private void onSuccess(Resp resp) {
        stopProgressDialog();
        if (resp.isSuccess()) {
            FamilyInformDialogFragment fragment = new FamilyInformDialogFragment();
            fragment.setTitle(getString(R.string.course_add_to_robot_success));
            fragment.setCancel(getString(R.string.course_add_to_robot_success_cancel));
            fragment.setSure(getString(R.string.course_add_to_robot_success_sure));
            fragment.setListener(new FamilyInformDialogFragment.OnClickListener() {
                @Override
                public void onClick() {
                    Navigator.navigateToMusicPlay(CourseDetailActivity.this, 1);
                }
            });
            fragment.show(getSupportFragmentManager());
        } else if ("701".equals(resp.getCode())) {
            if (baseDialog == null) {
                baseDialog = new RobotNetworkDialog(CourseDetailActivity.this);
            }
            baseDialog.show();
        } else {
            ToastUtils.showAddSongError();
        }
    }

    /**
     * A new pay-required dialog is shown on each call.
     */
    private void showMustPayDialog() {
        UnPayDialog unPayDialog = new UnPayDialog();
        unPayDialog.show(getSupportFragmentManager());
    }

    /**
     * Instance field used by showExpDiaog. It is initialised when the activity is constructed, so
     * it is set before any dialog can use it.
     */
    private DialogInterface.OnClickListener dialogButtonClickListener1 = (dialog, which) -> {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                tryVip();
                dialog.dismiss();

                break;
            default:
                break;
        }
    };

    /**
     * A successful payment reported through PayState triggers the same paid-flag check as a
     * RESULT_OK from the pay screen.
     */
    @Override
    public void onPayResult(boolean paySuccess) {
        if (paySuccess) {
            checkPay();
        }
    }

    /**
     * Every state is handled as a no-op, so pay state changes do not affect this screen.
     */
    @Override
    public void onStateChanged(PayState.State state) {
        switch (state) {
            case NONE:
            case ALL_PAY_VIP:
            case ALL_PAY_NORMAL:
            case VIP_FREE:
            case UNKNOWN:
                break;
        }
    }


    /**
     * Pauses the video whenever the activity leaves the foreground. The pause listener then marks
     * the row.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (viewBinding.fragmentCourseDetailAdVideoPlayer != null) {
            viewBinding.fragmentCourseDetailAdVideoPlayer.pause();
        }
    }

    /**
     * In landscape, back leaves full screen through changeScreenMode(0) and keeps the activity.
     * Otherwise the video player's onDestroy runs before the activity closes.
     */
    @Override
    public void onBackPressed() {
        if (viewBinding.fragmentCourseDetailAdVideoPlayer != null) {
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                viewBinding.fragmentCourseDetailAdVideoPlayer.changeScreenMode(0);
                return;
            }
            viewBinding.fragmentCourseDetailAdVideoPlayer.onDestroy();
        }
        super.onBackPressed();
    }

    /**
     * Pairs with the addPlayEventListener call in init.
     */
    @Override
    protected void onDestroy() {
        LocalPlayer.getInstance().removePlayEventListener(this);
        super.onDestroy();
    }


    /**
     * Lesson results mark the matching row as studied, unless the returned StudyItem has 0 ms. Pay
     * results lead to checkPay.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_LESSON:
                if (resultCode == RESULT_OK && data != null) {
                    StudyItem item = data.getParcelableExtra("StudyItem");
                    if (item.getMsec() == 0) {
                        return;
                    }
                    // Rows are matched by resource id, and the adapter is redrawn once for each
                    // match.
                    for (int i = 0;i < courseLessonAdapter.getItemCount();i++) {
                        Lesson lesson = courseLessonAdapter.getItem(i);
                        if (lesson != null) {
                            if (lesson.getId() == item.getResId()) {
                                lesson.setStudied(1);
                                courseLessonAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                }
                break;
            case REQUEST_CODE_PAY:
                if (resultCode == RESULT_OK) {
                    checkPay();
                }
                break;
        }
    }

    /**
     * Moves the video view between the normal container and the full-screen container. In
     * portrait, showPayPlane restores the pay panels hidden when entering landscape.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            viewBinding.layoutFullScreen.setVisibility(View.GONE);
            viewBinding.layoutFullScreen.removeAllViews();
            viewBinding.layoutVideo.removeAllViews();
            // The view is detached from whatever parent holds it before it is re-added, because a
            // view with a parent cannot be added to another container.
            ViewGroup pa = (ViewGroup) viewBinding.fragmentCourseDetailAdVideoPlayer.getParent();
            if (pa != null) {
                pa.removeView(viewBinding.fragmentCourseDetailAdVideoPlayer);
            }
            viewBinding.layoutVideo.addView(viewBinding.fragmentCourseDetailAdVideoPlayer);
            viewBinding.layoutFullScreen.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            showPayPlane();
        } else {
            ViewGroup pa = (ViewGroup) viewBinding.fragmentCourseDetailAdVideoPlayer.getParent();
            if (pa == null) {
                return;
            }
            // removeAllViews clears every child of the current parent, not just the player.
            pa.removeAllViews();
            viewBinding.layoutFullScreen.addView(viewBinding.fragmentCourseDetailAdVideoPlayer);
            viewBinding.layoutFullScreen.setVisibility(View.VISIBLE);
            viewBinding.layoutFullScreen.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
            viewBinding.fragmentCourseDetailLayoutPay.setVisibility(View.GONE);
            viewBinding.layoutVipNoFee.setVisibility(View.GONE);
        }
    }

    /**
     * Unused LocalPlayer callbacks are left empty.
     */
    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onMusicPlayError(Music music, int errorCode, String msg) {

    }

    /**
     * A track change redraws the list so the playing row updates.
     */
    @Override
    public void onMusicChanged(Music oldMusic, Music newMusic) {
        if (courseLessonAdapter != null) {
            courseLessonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPlayModeChanged(LocalPlayer.PlayMode oldPlayMode, LocalPlayer.PlayMode newPlayMode) {

    }

    @Override
    public void onProgressChanged(int milestone) {

    }

    /**
     * A play or pause in LocalPlayer also redraws the list.
     */
    @Override
    public void onPlayStatusChanged(LocalPlayer.Status oldStatus, LocalPlayer.Status newStatus) {
        if (courseLessonAdapter != null) {
            courseLessonAdapter.notifyDataSetChanged();
        }
    }


}
