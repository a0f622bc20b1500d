package ai.bradenia.speech.aiui.https.bean.result;

/**
 * One stock quote. Prices and changes are kept as the text the service sends, e.g. "12.30",
 * "-0.45" and "-3.53%".
 */
public class StockResult {
    private String stockCode;
    private String name;
    private String highPrice;
    private String lowPrice;
    private String openingPrice;
    /**
     * Trading state; equal to the bradenia_item_stock_status text when the market is closed.
     */
    private String status;
    private String closingPrice;
    private String currentPrice;
    /**
     * Change against the last close; starts with "-" when the price fell.
     */
    private String riseValue;
    private String riseRate;
    /**
     * Address of the day chart picture, may be empty.
     */
    private String dayurl;

    public String getStockCode() {
        return stockCode;
    }

    public String getName() {
        return name;
    }

    public String getHighPrice() {
        return highPrice;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public String getOpeningPrice() {
        return openingPrice;
    }

    public String getStatus() {
        return status;
    }

    public String getClosingPrice() {
        return closingPrice;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getRiseValue() {
        return riseValue;
    }

    public String getRiseRate() {
        return riseRate;
    }

    public String getDayurl() {
        return dayurl;
    }
}
