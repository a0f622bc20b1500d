/*
 * Turns one recognition-and-understanding result into a SpeechResult for the app.
 * getSmartResultDTO checks the result in layers (missing result, empty recognized text, empty
 * intent) and puts a fallback string in the content at the first failure; otherwise it hands the
 * intent to getSmartIntent. That method matches the intent string against a fixed set, converts
 * result items into NlpAnswerResult entries for media intents, may start another activity for
 * dial, map and alarm intents, and returns a property tag that the caller treats as unmatched when
 * empty. Initialization must set the context before either method runs, since every fallback path
 * reads strings from it.
 */
package ai.bradenia.speech.aiui.speech;

import ai.bradenia.speech.aiui.R;
import ai.bradenia.speech.aiui.https.bean.NlpAnswerResult;
import ai.bradenia.speech.aiui.https.bean.result.AiuiResultDTO;
import ai.bradenia.speech.aiui.https.bean.result.BaikeResult;
import ai.bradenia.speech.aiui.https.bean.result.CrossTalkResult;
import ai.bradenia.speech.aiui.https.bean.result.DramaResult;
import ai.bradenia.speech.aiui.https.bean.result.MusicResult;
import ai.bradenia.speech.aiui.https.bean.result.NewsResult;
import ai.bradenia.speech.aiui.https.bean.result.NovelResult;
import ai.bradenia.speech.aiui.https.bean.result.SlotsBean;
import ai.bradenia.speech.aiui.https.bean.result.StoryResult;
import ai.bradenia.speech.aiui.service.SpeechUtils;
import ai.bradenia.speech.aiui.utils.OtherAppUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.AlarmClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.cyredex.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音理解管理者
 */

public class UnderStanderManager {
    private String TAG = UnderStanderManager.class.getSimpleName();
    /**
     * Set only by Initialization; used for string resources and for starting activities.
     */
    private Context mContext;

    public UnderStanderManager() {

    }

    public void Initialization(Context context) {
        mContext = context;
    }

    /**
     * 语音返回处理结果
     *
     * @param mAiuiResultDTO
     * @return
     */
    public SpeechResult getSmartResultDTO(AiuiResultDTO mAiuiResultDTO) {
        // 初始化语音结果参数
        SpeechResult mSpeechResult = new SpeechResult();
        // Fallback strings are chosen in order: speech_result_1 for a missing result,
        // speech_result_2 for empty recognized text, speech_result_3 for an empty or unmatched
        // intent; each one replaces the show text set below.
        if (mAiuiResultDTO != null) {
            LogUtils.i(TAG, "mAiuiResultDTO = " + mAiuiResultDTO.toString());
            // 拿到asr数据，才进行下一步
            String ASR = mAiuiResultDTO.getIatText();
            if (!TextUtils.isEmpty(ASR)) {
                mSpeechResult.setAsr(ASR);
                // The show text is the default content and survives only when the intent is
                // matched.
                mSpeechResult.setContent(mAiuiResultDTO.getShowText());
                mSpeechResult.setContentAnswer(mAiuiResultDTO.getAnswerText());
                String mIntent = mAiuiResultDTO.getIntent();
                //获得意图
                mSpeechResult.setIntent(mIntent);
                // 拿到nlp数据，才进行下一步
                if (!TextUtils.isEmpty(mIntent)) {
                    // Property, URL list, image and result JSON are written into mSpeechResult by
                    // this call; only an empty return marks the intent as unmatched.
                    String property = getSmartIntent(mIntent, mAiuiResultDTO, mSpeechResult);
                    if (TextUtils.isEmpty(property)) {
                        LogUtils.e(TAG, "意图不在app定义意图内，没有学习到...mIntent : " + mIntent);
                        mSpeechResult.setContent(mContext.getString(R.string.speech_result_3));
                    }
                } else {
                    LogUtils.e(TAG, "未找到您想要的结果...mNlp is null");
                    mSpeechResult.setContent(mContext.getString(R.string.speech_result_3));
                }
            } else {
                LogUtils.e(TAG, "没有听清楚...ASR is null");
                mSpeechResult.setContent(mContext.getString(R.string.speech_result_2));
            }
        } else {
            LogUtils.e(TAG, "网络异常...mAiuiResultDTO is null");
            mSpeechResult.setContent(mContext.getString(R.string.speech_result_1));
        }
        return mSpeechResult;
    }

    /**
     * 讯飞语音智能交互点意图处理
     *
     * @param mIntent
     * @param mAiuiResultDTO
     */
    private String getSmartIntent(String mIntent, AiuiResultDTO mAiuiResultDTO, SpeechResult mSpeechResult) {
        if (TextUtils.isEmpty(mIntent)) {
            return "";
        }
        String property = "";
        List<NlpAnswerResult> urlList = new ArrayList<>();
        Gson gson = new Gson();
        // A null result list becomes empty, so the media loops add nothing and an empty URL list
        // is stored.
        List<JsonObject> objects = mAiuiResultDTO.getResult();
        if (objects == null) {
            objects = new ArrayList<>();
        }
        // Intents answered by the returned text alone only set the property to text.
        if (TextUtils.equals(mIntent, "iFlytekQA")) {//讯飞问答
            property = "text";
        } else if (TextUtils.equals(mIntent, "musicX")) {//音乐点播
            for (JsonObject object : objects) {
                // The size is checked before each add, so at most two entries are kept: sizes 0
                // and 1 add, size 2 stops the loop. Each item is written back to JSON text and
                // parsed into the intent's own bean type.
                if (urlList.size() > 1) {
                    break;
                }
                MusicResult bean = gson.fromJson(object.toString(), MusicResult.class);
                NlpAnswerResult mNlpAnswerResult = new NlpAnswerResult();
                mNlpAnswerResult.setTitle(bean.getTitle());
                mNlpAnswerResult.setUrl(bean.getUrl());
                urlList.add(mNlpAnswerResult);
            }
            mSpeechResult.setUrlList(urlList);
            property = "music";
        } else if (TextUtils.equals(mIntent, "datetimeX") || TextUtils.equals(mIntent, "weather")) {//日期/天气
            property = "text";
        } else if (TextUtils.equals(mIntent, "baike")) {//百科
            for (JsonObject object : objects) {
                if (urlList.size() > 1) {
                    break;
                }
                BaikeResult bean = gson.fromJson(object.toString(), BaikeResult.class);
                NlpAnswerResult mNlpAnswerResult = new NlpAnswerResult();
                mNlpAnswerResult.setTitle(bean.getTitle());
                mNlpAnswerResult.setCover(bean.getImg());
                urlList.add(mNlpAnswerResult);
            }
            // Only the first item's image is used; the entries themselves are not stored as a URL
            // list for this intent.
            if (urlList.size() > 0) {
                mSpeechResult.setImg(urlList.get(0).getCover());
            }
            property = "text";
        } else if (TextUtils.equals(mIntent, "stock") || TextUtils.equals(mIntent, "AIUI.forex")) {//股票/汇率
            property = "text";
        } else if (TextUtils.equals(mIntent, "news")) {//新闻
            for (JsonObject object : objects) {
                // Same pre-add check with a limit of 6, so up to seven news entries are kept.
                if (urlList.size() > 6) {
                    break;
                }
                NewsResult bean = gson.fromJson(object.toString(), NewsResult.class);
                NlpAnswerResult mNlpAnswerResult = new NlpAnswerResult();
                mNlpAnswerResult.setTitle(bean.getTitle());
                mNlpAnswerResult.setCover(bean.getImgUrl());
                mNlpAnswerResult.setUrl(bean.getUrl());
                urlList.add(mNlpAnswerResult);
            }
            mSpeechResult.setUrlList(urlList);
            property = "musicl";
        } else if (TextUtils.equals(mIntent, "telephone")) {//打电话
            SlotsBean slotsBean = new SlotsBean();
            try {
                // Any failure reaching the first slot of the first semantic entry, such as a null
                // or empty list, leaves the empty bean, so its value is empty and the intent falls
                // back to a text answer.
                slotsBean = mAiuiResultDTO.getSemantic().get(0).getSlots().get(0);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            if (TextUtils.isEmpty(slotsBean.getValue())) {
                property = "text";
            } else {
                // The dialer opens only when SpeechUtils.getType() returns 0; the property is apps
                // in either case.
                if (SpeechUtils.getType() == 0) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + slotsBean.getValue()));
                        // Required because startActivity is called on a Context that need not be
                        // an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.i(TAG, "电话跳转失败！");
                    }
                }
                property = "apps";
            }
        } else if (TextUtils.equals(mIntent, "mapU")) {//地图
            if (SpeechUtils.getType() == 0) {
                List<String> pkgs = new ArrayList<>();
                pkgs.add("com.autonavi.minimap"); //高德
                pkgs.add("com.baidu.BaiduMap"); //百度
                pkgs.add("com.tencent.map"); //腾讯
                pkgs.add("com.beidou.android.beidoumap"); //北斗
                pkgs.add("com.sogou.map.android.maps"); //搜狗
                // Candidates are tried in order and the loop stops at the first package
                // OtherAppUtils.toPkgApp reports as opened; if none succeeds, each is logged and
                // the property is still apps.
                for (String pkg : pkgs) {
                    if (OtherAppUtils.toPkgApp(mContext, pkg)) {
                        break;
                    } else {
                        LogUtils.e(TAG, "地图app不存在 : " + pkg);
                    }
                }
            }
            property = "apps";
        } else if (TextUtils.equals(mIntent, "scheduleX")) {//闹钟/提醒
            if (SpeechUtils.getType() == 0) {
                try {
                    Intent intent;
                    // ACTION_SHOW_ALARMS exists only from API 19, so older systems get the
                    // set-alarm screen instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
                    } else {
                        intent = new Intent(AlarmClock.ACTION_SET_ALARM);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.i(TAG, "闹钟/提醒跳转失败！");
                }
            }
            property = "apps";
        } else if (TextUtils.equals(mIntent, "translation")) {//翻译
            property = "text";
        } else if (TextUtils.equals(mIntent, "story")) {//故事
            for (JsonObject object : objects) {
                if (urlList.size() > 1) {
                    break;
                }
                StoryResult bean = gson.fromJson(object.toString(), StoryResult.class);
                NlpAnswerResult mNlpAnswerResult = new NlpAnswerResult();
                mNlpAnswerResult.setTitle(bean.getName());
                mNlpAnswerResult.setUrl(bean.getPlayUrl());
                urlList.add(mNlpAnswerResult);
            }
            mSpeechResult.setUrlList(urlList);
            property = "music";
        } else if (TextUtils.equals(mIntent, "novel")) {//小说
            for (JsonObject object : objects) {
                if (urlList.size() > 1) {
                    break;
                }
                NovelResult bean = gson.fromJson(object.toString(), NovelResult.class);
                NlpAnswerResult mNlpAnswerResult = new NlpAnswerResult();
                mNlpAnswerResult.setTitle(bean.getName());
                mNlpAnswerResult.setUrl(bean.getUrl());
                urlList.add(mNlpAnswerResult);
            }
            mSpeechResult.setUrlList(urlList);
            property = "music";
        } else if (TextUtils.equals(mIntent, "crossTalk")) {//相声
            for (JsonObject object : objects) {
                if (urlList.size() > 1) {
                    break;
                }
                CrossTalkResult bean = gson.fromJson(object.toString(), CrossTalkResult.class);
                NlpAnswerResult mNlpAnswerResult = new NlpAnswerResult();
                mNlpAnswerResult.setTitle(bean.getName());
                mNlpAnswerResult.setUrl(bean.getUrl());
                urlList.add(mNlpAnswerResult);
            }
            mSpeechResult.setUrlList(urlList);
            property = "music";
        } else if (TextUtils.equals(mIntent, "drama")) {//戏曲
            for (JsonObject object : objects) {
                if (urlList.size() > 1) {
                    break;
                }
                DramaResult bean = gson.fromJson(object.toString(), DramaResult.class);
                NlpAnswerResult mNlpAnswerResult = new NlpAnswerResult();
                mNlpAnswerResult.setTitle(bean.getName());
                mNlpAnswerResult.setUrl(bean.getUrl());
                urlList.add(mNlpAnswerResult);
            }
            mSpeechResult.setUrlList(urlList);
            property = "music";
        } else if (TextUtils.equals(mIntent, "openQA")) {//开放问答
            property = "text";
        } else {
            // Unmatched intents leave property empty, which the caller turns into the
            // speech_result_3 reply.
            LogUtils.i(TAG, "intent = " + mIntent + ", 此技能暂未开放，敬请期待！");
        }
        mSpeechResult.setProperty(property);
        // The raw result list is stored as JSON whenever it is not null, even for unmatched
        // intents.
        if (mAiuiResultDTO.getResult() != null) {
            GsonBuilder builder = new GsonBuilder();
            //禁止转义html标签
            builder.disableHtmlEscaping();
            String resultJson = builder.create().toJson(mAiuiResultDTO.getResult());
            mSpeechResult.setResultJson(resultJson);
            LogUtils.e(TAG, "resultJson = " + resultJson);
        }
        return property;
    }

}
