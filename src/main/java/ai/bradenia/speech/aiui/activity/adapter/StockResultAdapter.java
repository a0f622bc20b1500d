/*
 * Fills a stock quote card with the code, name, high, low and opening prices, status, a price, the
 * change and an optional chart image. The status string decides which price is shown, and the sign
 * of the change decides its color. Both the image and the change color are set in every branch, so
 * a reused row never keeps a previous stock's look.
 */
package ai.bradenia.speech.aiui.activity.adapter;

import ai.bradenia.speech.aiui.R;
import ai.bradenia.speech.aiui.https.bean.result.StockResult;
import ai.bradenia.speech.aiui.utils.SpeechGlideImageLoader;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StockResultAdapter extends BaseQuickAdapter<StockResult, StockResultAdapter.ViewHolder> {
    public StockResultAdapter(List<StockResult> data) {
        super(R.layout.bradenia_item_stock, data);
    }

    @Override
    protected void convert(ViewHolder helper, StockResult item) {
        helper.tvStockCode.setText(item.getStockCode());
        helper.tvName.setText(item.getName());
        helper.tvHighprice.setText(item.getHighPrice());
        helper.tvLowprice.setText(item.getLowPrice());
        helper.tvOpeningprice.setText(item.getOpeningPrice());
        String status = item.getStatus();
        helper.tvStatus.setText(status);
        // When the status equals the string resource bradenia_item_stock_status, the closing price
        // is shown; any other status shows the current price.
        if (TextUtils.equals(status, mContext.getString(R.string.bradenia_item_stock_status))) {
            helper.tvPrice.setText(item.getClosingPrice());
        } else {
            helper.tvPrice.setText(item.getCurrentPrice());
        }
        // Combines the value and rate as value(rate); for example, -0.12 and -1.3% give
        // "-0.12(-1.3%)".
        helper.tvRise.setText(String.format("%s(%s)", item.getRiseValue(), item.getRiseRate()));
        // A leading minus turns the text green; zero and positive values are shown in red.
        if (item.getRiseValue().startsWith("-")){
            helper.tvRise.setTextColor(Color.GREEN);
        }else {
            helper.tvRise.setTextColor(Color.RED);
        }

        // An empty chart URL hides the image instead of showing a default; both branches set
        // visibility because rows are reused.
        if (!TextUtils.isEmpty(item.getDayurl())) {
            helper.imgDayurl.setVisibility(View.VISIBLE);
            SpeechGlideImageLoader.displayImage(mContext, helper.imgDayurl, R.drawable.bradenia_item_stock_icon,
                    item.getDayurl(), (int) mContext.getResources().getDimension(R.dimen.speech_img_radius));
        } else {
            helper.imgDayurl.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the nine child views found once when the row is created.
     */
    class ViewHolder extends BaseViewHolder {
        private TextView tvStockCode;
        private TextView tvName;
        private TextView tvHighprice;
        private TextView tvLowprice;
        private TextView tvOpeningprice;
        private TextView tvStatus;
        private TextView tvPrice;
        private TextView tvRise;
        private ImageView imgDayurl;
        public ViewHolder(View itemView) {
            super(itemView);
            tvStockCode = itemView.findViewById(R.id.bradenia_item_stock_stockcode);
            tvName = itemView.findViewById(R.id.bradenia_item_stock_name);
            tvHighprice = itemView.findViewById(R.id.bradenia_item_stock_highprice);
            tvLowprice = itemView.findViewById(R.id.bradenia_item_stock_lowprice);
            tvOpeningprice = itemView.findViewById(R.id.bradenia_item_stock_openingprice);
            tvStatus = itemView.findViewById(R.id.bradenia_item_stock_status);
            tvPrice = itemView.findViewById(R.id.bradenia_item_stock_price);
            tvRise = itemView.findViewById(R.id.bradenia_item_stock_rise);
            imgDayurl = itemView.findViewById(R.id.bradenia_item_stock_dayurl);
        }
    }
}
