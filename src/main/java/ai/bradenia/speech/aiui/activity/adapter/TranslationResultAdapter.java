/*
 * Shows the translated text of each result. When the row's image is tapped, the same text appears
 * in a short toast.
 */
package ai.bradenia.speech.aiui.activity.adapter;

import ai.bradenia.speech.aiui.R;
import ai.bradenia.speech.aiui.https.bean.result.TranslationResult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TranslationResultAdapter extends BaseQuickAdapter<TranslationResult, TranslationResultAdapter.ViewHolder> {

    public TranslationResultAdapter(List<TranslationResult> data) {
        super(R.layout.bradenia_item_translation, data);
    }

    @Override
    protected void convert(ViewHolder helper, final TranslationResult item) {
        helper.tvContent.setText(item.getTranslated());
        // The listener is replaced on each bind so a reused row toasts the current item. item is
        // final so the anonymous class can capture it.
        helper.imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(mContext,item.getTranslated(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Looks up the tap target and the text view once per row.
     */
    class ViewHolder extends BaseViewHolder{
        private ImageView imgPlay;
        private TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            imgPlay = itemView.findViewById(R.id.bradenia_item_translation_img);
            tvContent = itemView.findViewById(R.id.bradenia_item_translation_content);
        }
    }
}
