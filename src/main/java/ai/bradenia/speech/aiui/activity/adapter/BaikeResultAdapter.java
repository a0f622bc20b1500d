/*
 * Binds encyclopedia-style results to list rows, each showing one picture and a summary text.
 * convert runs for each row as it comes into view. It fills views that the ViewHolder looked up
 * once, when the row was inflated.
 */
package ai.bradenia.speech.aiui.activity.adapter;

import ai.bradenia.speech.aiui.R;
import ai.bradenia.speech.aiui.https.bean.result.BaikeResult;
import ai.bradenia.speech.aiui.utils.SpeechGlideImageLoader;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BaikeResultAdapter extends BaseQuickAdapter<BaikeResult, BaikeResultAdapter.ViewHolder> {
    public BaikeResultAdapter(List<BaikeResult> data) {
        super(R.layout.bradenia_item_baike, data);
    }

    @Override
    protected void convert(ViewHolder helper, BaikeResult item) {
        // An empty image URL skips loading and shows the default picture.
        if (!TextUtils.isEmpty(item.getImg())) {
            // Loads the URL with the head drawable as the default. The corner radius comes from a
            // dimension resource, converted to pixels and truncated to int.
            SpeechGlideImageLoader.displayImage(mContext, helper.imgBaike, R.drawable.bradenia_speechfrom_head,
                    item.getImg(), (int) mContext.getResources().getDimension(R.dimen.speech_img_radius));
        } else {
            helper.imgBaike.setImageResource(R.drawable.bradenia_speechfrom_head);
        }
        helper.tvContent.setText(item.getSummary());
    }

    /**
     * Finds the row's child views once at creation, so each later bind reuses them.
     */
    class ViewHolder extends BaseViewHolder{
        private ImageView imgBaike;
        private TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            imgBaike = itemView.findViewById(R.id.bradenia_item_baike_img);
            tvContent = itemView.findViewById(R.id.bradenia_item_baike_content);
        }
    }
}
