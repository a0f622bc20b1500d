/*
 * Renders each speech exchange as one row: the recognized utterance, then an answer block that can
 * hold a nested list of result cards. convert sets the visibility of each part in both branches,
 * because rows are reused and must not keep an earlier item's state. For the news, weather, stock,
 * encyclopedia and translation intents, setRecyclerView parses the item's JSON array with the
 * shared Gson, trims it and hands it to the matching result adapter. When the array is empty or
 * cannot be parsed, the nested list is hidden and the title shows the item's plain answer text, if
 * it has one.
 */
package ai.bradenia.speech.aiui.activity.adapter;

import ai.bradenia.speech.aiui.R;
import ai.bradenia.speech.aiui.https.bean.result.BaikeResult;
import ai.bradenia.speech.aiui.https.bean.result.NewsResult;
import ai.bradenia.speech.aiui.https.bean.result.StockResult;
import ai.bradenia.speech.aiui.https.bean.result.TranslationResult;
import ai.bradenia.speech.aiui.https.bean.result.WeatherResult;
import ai.bradenia.speech.aiui.speech.SpeechResult;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SpeechAdapter extends BaseQuickAdapter<SpeechResult, SpeechAdapter.MViewHolder> {
    private String TAG = SpeechAdapter.class.getSimpleName();
    /**
     * One Gson instance is reused for every conversion in setRecyclerView.
     */
    private Gson gson = new Gson();

    public SpeechAdapter(List<SpeechResult> data) {
        super(R.layout.speech_bradenia_item, data);
    }

    @Override
    protected void convert(final MViewHolder helper, SpeechResult item) {
        if (!TextUtils.isEmpty(item.getAsr())) {
            helper.asr.setVisibility(View.VISIBLE);
            helper.asr.setText(item.getAsr());
        } else {
            helper.asr.setVisibility(View.GONE);
        }
        // The block stays visible when either field is set, and the title text comes from
        // getContent.
        if (TextUtils.isEmpty(item.getContent()) && TextUtils.isEmpty(item.getContentTitle())) {
            helper.layout_nlp.setVisibility(View.GONE);
        } else {
            helper.layout_nlp.setVisibility(View.VISIBLE);
            helper.nlpTitle.setText(item.getContent());
            // The nested list is hidden again for other intents, since a reused row may still show
            // cards from a previous item.
            if (showRecyclerView(item.getIntent())) {
                helper.result.setVisibility(View.VISIBLE);
                setRecyclerView(helper, item);
            } else {
                helper.result.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses an exact, case-sensitive match; a null intent matches none of the names and returns
     * false.
     */
    private boolean showRecyclerView(String intent) {
        if (TextUtils.equals("news", intent)
                || TextUtils.equals("weather", intent)
                || TextUtils.equals("stock", intent)
                || TextUtils.equals("baike", intent)
                || TextUtils.equals("translation", intent)
                ) {
            return true;
        } else {
            return false;
        }
    }

    private void setRecyclerView(MViewHolder helper, SpeechResult item) {
        try {
            // Throws JSONException when the text is not a JSON array, such as an object or plain
            // text, which sends control to the catch block.
            JSONArray array = new JSONArray(item.getResultJson());
            if (array.length() > 0) {
                if (TextUtils.equals("news", item.getIntent())) {
                    List<NewsResult> listNews = new ArrayList<>();
                    // Keeps at most six news entries: an array of 10 yields 6 cards, and an array
                    // of 3 yields all 3.
                    for (int i = 0; i < ((array.length() > 6) ? 6 : array.length()); i++) {
                        listNews.add(gson.fromJson(array.get(i).toString(), NewsResult.class));
                    }
                    // A new adapter is created on every bind, replacing whatever the reused nested
                    // list held.
                    helper.result.setAdapter(new NewsResultAdapter(listNews));
                } else if (TextUtils.equals("weather", item.getIntent())) {
                    List<WeatherResult> listWeather = new ArrayList<>();
                    // Weather, stock, encyclopedia and translation each keep only the first entry
                    // of the array.
                    for (int i = 0; i < ((array.length() > 1) ? 1 : array.length()); i++) {
                        listWeather.add(gson.fromJson(array.get(i).toString(), WeatherResult.class));
                    }
                    helper.result.setAdapter(new WeatherResultAdapter(listWeather));
                } else if (TextUtils.equals("stock", item.getIntent())) {
                    List<StockResult> listStock = new ArrayList<>();
                    for (int i = 0; i < ((array.length() > 1) ? 1 : array.length()); i++) {
                        listStock.add(gson.fromJson(array.get(i).toString(), StockResult.class));
                    }
                    helper.result.setAdapter(new StockResultAdapter(listStock));
                } else if (TextUtils.equals("baike", item.getIntent())) {
                    List<BaikeResult> listBaike = new ArrayList<>();
                    for (int i = 0; i < ((array.length() > 1) ? 1 : array.length()); i++) {
                        listBaike.add(gson.fromJson(array.get(i).toString(), BaikeResult.class));
                    }
                    helper.result.setAdapter(new BaikeResultAdapter(listBaike));
                } else if (TextUtils.equals("translation", item.getIntent())) {
                    List<TranslationResult> listTranslation = new ArrayList<>();
                    for (int i = 0; i < ((array.length() > 1) ? 1 : array.length()); i++) {
                        listTranslation.add(gson.fromJson(array.get(i).toString(), TranslationResult.class));
                    }
                    helper.result.setAdapter(new TranslationResultAdapter(listTranslation));
                }
            } else {
                // An empty array falls back to the answer text; the title keeps getContent when no
                // answer is present.
                helper.result.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getContentAnswer())) {
                    helper.nlpTitle.setText(item.getContentAnswer());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            helper.result.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getContentAnswer())) {
                helper.nlpTitle.setText(item.getContentAnswer());
            }
        }
    }

    class MViewHolder extends BaseViewHolder {
        private TextView asr;
        private ConstraintLayout layout_nlp;
        private TextView nlpTitle;
        private RecyclerView result;

        public MViewHolder(View itemView) {
            super(itemView);
            asr = itemView.findViewById(R.id.speech_bradenia_item_tv_asr);
            layout_nlp = itemView.findViewById(R.id.speech_bradenia_item_layout_nlp);
            nlpTitle = itemView.findViewById(R.id.speech_bradenia_item_nlp_title);
            result = itemView.findViewById(R.id.speech_bradenia_item_nlp_result);
            // Set once per holder; the LinearLayoutManager default is a vertical list.
            result.setLayoutManager(new LinearLayoutManager(mContext));
        }

    }
}
