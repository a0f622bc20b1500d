/*
 * Fills a weather card from one result: an icon, the city, PM2.5, air quality, and the high, low
 * and current temperatures. A warning line appears only when the result has one. Images load
 * through SpeechGlideImageLoader with a default icon and a corner radius read from resources.
 */
package ai.bradenia.speech.aiui.activity.adapter;

import ai.bradenia.speech.aiui.R;
import ai.bradenia.speech.aiui.https.bean.result.WeatherResult;
import ai.bradenia.speech.aiui.utils.SpeechGlideImageLoader;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WeatherResultAdapter extends BaseQuickAdapter<WeatherResult, WeatherResultAdapter.ViewHolder> {

    public WeatherResultAdapter(List<WeatherResult> data) {
        super(R.layout.bradenia_item_weather, data);
    }

    @Override
    protected void convert(ViewHolder helper, WeatherResult item) {
        // An empty icon URL skips loading and shows the default icon.
        if (!TextUtils.isEmpty(item.getImg())) {
            // The default icon is passed along with the URL. The radius dimension is converted to
            // pixels and truncated to int.
            SpeechGlideImageLoader.displayImage(mContext, helper.imgWeather, R.drawable.bradenia_item_weather_icon,
                    item.getImg(), (int) mContext.getResources().getDimension(R.dimen.speech_img_radius));
        } else {
            helper.imgWeather.setImageResource(R.drawable.bradenia_item_weather_icon);
        }
        helper.tvCity.setText(item.getCity());
        helper.tvPM.setText(item.getPm25());
        helper.tvAirQuality.setText(item.getAirQuality());
        helper.tvTempHigh.setText(item.getTempHigh());
        helper.tvTempLow.setText(item.getTempLow());
        // Both branches set visibility so a reused row drops a previous item's warning.
        if (!TextUtils.isEmpty(item.getWarning())){
            helper.tvWarning.setVisibility(View.VISIBLE);
            helper.tvWarning.setText(item.getWarning());
        }else {
            helper.tvWarning.setVisibility(View.GONE);
        }
        // Wrapped in String.valueOf so setText receives text.
        helper.tvTemp.setText(String.valueOf(item.getTemp()));
    }

    /**
     * Caches the eight child views of a row so each bind reuses them.
     */
    class ViewHolder extends BaseViewHolder {
        private ImageView imgWeather;
        private TextView tvCity;
        private TextView tvPM;
        private TextView tvAirQuality;
        private TextView tvTempHigh;
        private TextView tvTempLow;
        private TextView tvWarning;
        private TextView tvTemp;

        public ViewHolder(View itemView) {
            super(itemView);
            imgWeather = itemView.findViewById(R.id.bradenia_item_weather_img);
            tvCity = itemView.findViewById(R.id.bradenia_item_weather_city);
            tvPM = itemView.findViewById(R.id.bradenia_item_weather_pm);
            tvAirQuality = itemView.findViewById(R.id.bradenia_item_weather_airquality);
            tvTempHigh = itemView.findViewById(R.id.bradenia_item_weather_temphigh);
            tvTempLow = itemView.findViewById(R.id.bradenia_item_weather_temlow);
            tvWarning = itemView.findViewById(R.id.bradenia_item_weather_warning);
            tvTemp = itemView.findViewById(R.id.bradenia_item_weather_temp);
        }
    }
}
