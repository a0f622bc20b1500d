/*
 * Binds news results to list rows, each showing a picture and a title. The picture is loaded from
 * the item's URL through SpeechGlideImageLoader, or set to a default drawable when the URL is
 * empty.
 */
package ai.bradenia.speech.aiui.activity.adapter;

import ai.bradenia.speech.aiui.R;
import ai.bradenia.speech.aiui.https.bean.result.NewsResult;
import ai.bradenia.speech.aiui.utils.SpeechGlideImageLoader;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewsResultAdapter extends BaseQuickAdapter<NewsResult, NewsResultAdapter.ViewHolder> {

    public NewsResultAdapter(List<NewsResult> data) {
        super(R.layout.bradenia_item_news, data);
    }

    @Override
    protected void convert(ViewHolder helper, NewsResult item) {
        // An empty image URL skips loading and shows the default picture.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            // The head drawable serves as the default image. The radius dimension is converted to
            // pixels and truncated to int.
            SpeechGlideImageLoader.displayImage(mContext, helper.imgMore, R.drawable.bradenia_speechfrom_head,
                    item.getImgUrl(), (int) mContext.getResources().getDimension(R.dimen.speech_img_radius));
        } else {
            helper.imgMore.setImageResource(R.drawable.bradenia_speechfrom_head);
        }
        helper.tvMore.setText(item.getTitle());
    }

    /**
     * Looks up the image and title views once per inflated row.
     */
    class ViewHolder extends BaseViewHolder{
        private ImageView imgMore;
        private TextView tvMore;

        public ViewHolder(View itemView) {
            super(itemView);
            imgMore = itemView.findViewById(R.id.bradenia_item_news_img_more);
            tvMore = itemView.findViewById(R.id.bradenia_item_news_tv_more);
        }
    }
}
