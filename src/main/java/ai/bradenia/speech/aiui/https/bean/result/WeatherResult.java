package ai.bradenia.speech.aiui.https.bean.result;

/**
 * The weather of one city for one day.
 */
public class WeatherResult {
    /**
     * Weather icon address, may be empty.
     */
    private String img;
    private String city;
    private String pm25;
    private String airQuality;
    /**
     * Day high and low as display text, e.g. "26℃".
     */
    private String tempHigh;
    private String tempLow;
    /**
     * Weather warning text, empty when there is none.
     */
    private String warning;
    /**
     * Current temperature in degrees Celsius.
     */
    private int temp;

    public String getImg() {
        return img;
    }

    public String getCity() {
        return city;
    }

    public String getPm25() {
        return pm25;
    }

    public String getAirQuality() {
        return airQuality;
    }

    public String getTempHigh() {
        return tempHigh;
    }

    public String getTempLow() {
        return tempLow;
    }

    public String getWarning() {
        return warning;
    }

    public int getTemp() {
        return temp;
    }
}
