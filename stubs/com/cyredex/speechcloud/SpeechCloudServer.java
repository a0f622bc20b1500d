/*
 * Stands in for the speech/NLP cloud behind SpeechApiHelper (speech recognition, understanding
 * and spoken answers), which can't be had. A small HTTP server on 127.0.0.1:
 *   POST /speech/understand  body: the question's audio. The wake-word stand-in
 *                            (com.melleLin.speech.AutoSpeechRecognizer) sends the spoken words as
 *                            UTF-8 bytes padded with silence, so "recognition" reads them back.
 *                            Answers {code, msg, ret: {aiuiResult: {iatText, showText, answerText,
 *                            intent, semantic, result}}}, worked out by keyword rules over the
 *                            data file speechcloud.json beside this file.
 *   GET  /speech/play        the latest answer given to the caller (by its Authorization header),
 *                            spoken as a WAV of one short tone per character.
 *   GET  /speech/media/{id}  the audio of a song, story, news item... of the data file, as a WAV
 *                            melody made from its id.
 * Start: SpeechCloudServer.start(0) (a free port), then point the app at baseUrl() with the
 * system property "speech.base.url"; stop() ends it. The data file is read from the system
 * property "speech.cloud.data", else the class path, else stubs/com/cyredex/speechcloud/ under the
 * working directory.
 */
package com.cyredex.speechcloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The speech cloud stand-in. One instance serves one port.
 */
public class SpeechCloudServer {

    public static final String DATA_PROPERTY = "speech.cloud.data";
    private static final String DATA_FILE = "speechcloud.json";
    private static final String DATA_PATH = "stubs/com/cyredex/speechcloud/" + DATA_FILE;

    /**
     * Intents whose answer is a list of things to play, tried by item name before the rules.
     */
    private static final String[] MEDIA_INTENTS =
            {"story", "crossTalk", "drama", "novel", "musicX"};
    private static final Pattern PHONE_NUMBER = Pattern.compile("\\d{3,}");
    private static final int SAMPLE_RATE = 8000;

    private final HttpServer mServer;
    private final JsonObject mData;
    /**
     * Latest answer text by Authorization header ("" for none).
     */
    private final Map<String, String> mLastAnswers = new ConcurrentHashMap<>();

    private SpeechCloudServer(HttpServer server, JsonObject data) {
        mServer = server;
        mData = data;
    }

    /**
     * Starts a server on 127.0.0.1.
     *
     * @param port the port, 0 for a free one
     */
    public static SpeechCloudServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        SpeechCloudServer cloud = new SpeechCloudServer(server, loadData());
        server.createContext("/speech/understand", cloud::handleUnderstand);
        server.createContext("/speech/play", cloud::handlePlay);
        server.createContext("/speech/media/", cloud::handleMedia);
        server.start();
        return cloud;
    }

    /**
     * The address to give the app, ending with "/".
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    /**
     * Runs the server alone: java ... SpeechCloudServer [port].
     */
    public static void main(String[] args) throws IOException {
        SpeechCloudServer cloud = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("speech cloud at " + cloud.baseUrl());
    }

    private static JsonObject loadData() throws IOException {
        String path = System.getProperty(DATA_PROPERTY);
        if (path != null && !path.isEmpty()) {
            return parse(Files.newInputStream(new File(path).toPath()));
        }
        InputStream in = SpeechCloudServer.class.getResourceAsStream(DATA_FILE);
        if (in == null) {
            in = Files.newInputStream(new File(DATA_PATH).toPath());
        }
        return parse(in);
    }

    private static JsonObject parse(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---- HTTP ----

    private void handleUnderstand(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", new byte[0]);
            return;
        }
        String text = recognise(readAll(exchange.getRequestBody()));
        JsonObject result = understand(text);
        mLastAnswers.put(caller(exchange), result.get("showText").getAsString());
        JsonObject ret = new JsonObject();
        ret.add("aiuiResult", result);
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("msg", "success");
        body.add("ret", ret);
        send(exchange, 200, "application/json; charset=utf-8",
                body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void handlePlay(HttpExchange exchange) throws IOException {
        String answer = mLastAnswers.get(caller(exchange));
        if (answer == null || answer.isEmpty()) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        send(exchange, 200, "audio/wav", wav(answer, 0.15));
    }

    private void handleMedia(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/speech/media/".length());
        if (!hasMedia(id)) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        send(exchange, 200, "audio/wav", wav(id, 0.3));
    }

    private static String caller(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        return auth == null ? "" : auth;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- recognition and understanding ----

    /**
     * The words in the audio: the bytes before the trailing silence, read as UTF-8. Audio that
     * isn't such text was not understood and gives "".
     */
    static String recognise(byte[] audio) {
        int end = audio.length;
        while (end > 0 && audio[end - 1] == 0) {
            end--;
        }
        try {
            return StandardCharsets.UTF_8.newDecoder()
                    .onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(audio, 0, end)).toString().trim();
        } catch (CharacterCodingException e) {
            return "";
        }
    }

    /**
     * Works out the intent and the answer of a question.
     */
    JsonObject understand(String text) {
        JsonObject dto = new JsonObject();
        dto.addProperty("iatText", text);
        dto.add("semantic", new JsonArray());
        if (text.isEmpty()) {
            // Nothing heard: no intent, the app says it didn't catch that.
            dto.addProperty("intent", "");
            setAnswer(dto, "");
            return dto;
        }
        String intent = matchIntent(text);
        JsonArray result = new JsonArray();
        String answer = null;
        switch (intent) {
            case "weather":
                answer = weather(text, result);
                break;
            case "datetimeX":
                answer = dateTime();
                break;
            case "musicX":
            case "story":
            case "crossTalk":
            case "drama":
            case "novel":
                answer = media(intent, text, result);
                break;
            case "news":
                answer = news(result);
                break;
            case "baike":
                answer = baike(text, result);
                break;
            case "translation":
                answer = translation(text, result);
                break;
            case "stock":
                answer = stock(text, result);
                break;
            case "telephone":
                answer = telephone(text, dto);
                break;
            case "scheduleX":
                answer = "好的，为你打开闹钟。";
                break;
            case "mapU":
                answer = "好的，为你打开地图。";
                break;
            default:
                break;
        }
        if (answer == null) {
            // No rule, or nothing found for it: a plain spoken answer.
            intent = "openQA";
            result = new JsonArray();
            answer = chat(text);
        }
        dto.addProperty("intent", intent);
        dto.add("result", result);
        setAnswer(dto, answer);
        return dto;
    }

    private static void setAnswer(JsonObject dto, String answer) {
        dto.addProperty("showText", answer);
        dto.addProperty("answerText", answer);
    }

    private String matchIntent(String text) {
        for (String intent : MEDIA_INTENTS) {
            for (JsonElement item : mData.getAsJsonArray(intent)) {
                String name = name(item.getAsJsonObject());
                if (!name.isEmpty() && text.contains(name)) {
                    return intent;
                }
            }
        }
        for (JsonElement rule : mData.getAsJsonArray("rules")) {
            if (containsAny(text, rule.getAsJsonObject().getAsJsonArray("keywords"))) {
                return rule.getAsJsonObject().get("intent").getAsString();
            }
        }
        return "";
    }

    private String weather(String text, JsonArray result) {
        JsonObject weather = mData.getAsJsonObject("weather");
        JsonObject city = null;
        for (JsonElement e : weather.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            boolean named = text.contains(str(c, "city"));
            if (named || (city == null && str(c, "city").equals(str(weather, "defaultCity")))) {
                city = c;
                if (named) {
                    break;
                }
            }
        }
        if (city == null) {
            return null;
        }
        result.add(city.deepCopy());
        String answer = String.format("%s今天%s，%s到%s，现在%d度，空气质量%s。", str(city, "city"),
                str(city, "weather"), str(city, "tempLow"), str(city, "tempHigh"),
                city.get("temp").getAsInt(), str(city, "airQuality"));
        String warning = str(city, "warning");
        return warning.isEmpty() ? answer : answer + "气象台发布了" + warning + "。";
    }

    private static String dateTime() {
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Asia/Shanghai"));
        String[] week = {"一", "二", "三", "四", "五", "六", "日"};
        return String.format("现在是%d年%d月%d日，星期%s，%d点%d分。", now.getYear(),
                now.getMonthValue(), now.getDayOfMonth(), week[now.getDayOfWeek().getValue() - 1],
                now.getHour(), now.getMinute());
    }

    /**
     * The items named in the question; else those of a named tag; else all of them.
     */
    private String media(String intent, String text, JsonArray result) {
        JsonArray items = mData.getAsJsonArray(intent);
        JsonArray picked = new JsonArray();
        for (JsonElement e : items) {
            if (text.contains(name(e.getAsJsonObject()))) {
                picked.add(e);
            }
        }
        if (picked.size() == 0) {
            for (JsonElement e : items) {
                if (containsAny(text, e.getAsJsonObject().getAsJsonArray("tags"))) {
                    picked.add(e);
                }
            }
        }
        if (picked.size() == 0) {
            picked = items;
        }
        if (picked.size() == 0) {
            return null;
        }
        for (JsonElement e : picked) {
            JsonObject item = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            String url = baseUrl() + "speech/media/" + str(item, "media");
            if ("musicX".equals(intent)) {
                out.addProperty("title", name(item));
                out.addProperty("url", url);
            } else if ("story".equals(intent)) {
                out.addProperty("name", name(item));
                out.addProperty("playUrl", url);
            } else {
                out.addProperty("name", name(item));
                out.addProperty("url", url);
            }
            result.add(out);
        }
        return "为你播放" + name(picked.get(0).getAsJsonObject()) + "。";
    }

    private String news(JsonArray result) {
        JsonArray items = mData.getAsJsonArray("news");
        if (items.size() == 0) {
            return null;
        }
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("title", str(item, "title"));
            out.addProperty("imgUrl", str(item, "imgUrl"));
            out.addProperty("url", baseUrl() + "speech/media/" + str(item, "media"));
            result.add(out);
        }
        return "为你播报最新新闻：" + str(items.get(0).getAsJsonObject(), "title") + "。";
    }

    private String baike(String text, JsonArray result) {
        for (JsonElement e : mData.getAsJsonArray("baike")) {
            JsonObject entry = e.getAsJsonObject();
            if (text.contains(str(entry, "title"))) {
                result.add(entry.deepCopy());
                return str(entry, "summary");
            }
        }
        return null;
    }

    /**
     * Chinese words of the dictionary into English; the longest word found in the question wins.
     */
    private String translation(String text, JsonArray result) {
        JsonObject best = null;
        for (JsonElement e : mData.getAsJsonArray("translation")) {
            JsonObject word = e.getAsJsonObject();
            if (text.contains(str(word, "zh"))
                    && (best == null || str(word, "zh").length() > str(best, "zh").length())) {
                best = word;
            }
        }
        if (best == null) {
            return "这句话我还不会翻译。";
        }
        JsonObject out = new JsonObject();
        out.addProperty("translated", str(best, "en"));
        result.add(out);
        return str(best, "zh") + "的英文是" + str(best, "en") + "。";
    }

    private String stock(String text, JsonArray result) {
        for (JsonElement e : mData.getAsJsonArray("stock")) {
            JsonObject stock = e.getAsJsonObject();
            if (text.contains(str(stock, "name")) || text.contains(str(stock, "stockCode"))) {
                result.add(stock.deepCopy());
                return String.format("%s现在%s元，涨跌%s，幅度%s。", str(stock, "name"),
                        str(stock, "currentPrice"), str(stock, "riseValue"), str(stock, "riseRate"));
            }
        }
        return "没有找到这只股票。";
    }

    /**
     * The number said, or that of a contact named; filled into the semantic slot "code".
     */
    private String telephone(String text, JsonObject dto) {
        String who = null;
        String number = null;
        Matcher matcher = PHONE_NUMBER.matcher(text);
        if (matcher.find()) {
            who = number = matcher.group();
        } else {
            for (JsonElement e : mData.getAsJsonArray("contacts")) {
                JsonObject contact = e.getAsJsonObject();
                if (text.contains(str(contact, "name"))) {
                    who = str(contact, "name");
                    number = str(contact, "number");
                    break;
                }
            }
        }
        if (number == null) {
            return "你想打给谁呢？";
        }
        JsonObject slot = new JsonObject();
        slot.addProperty("name", "code");
        slot.addProperty("value", number);
        JsonArray slots = new JsonArray();
        slots.add(slot);
        JsonObject semantic = new JsonObject();
        semantic.add("slots", slots);
        dto.getAsJsonArray("semantic").add(semantic);
        return "正在为你拨打" + who + "的电话。";
    }

    private String chat(String text) {
        for (JsonElement e : mData.getAsJsonArray("qa")) {
            JsonObject qa = e.getAsJsonObject();
            if (containsAny(text, qa.getAsJsonArray("keywords"))) {
                return str(qa, "answer");
            }
        }
        return str(mData, "fallback");
    }

    private boolean hasMedia(String id) {
        JsonArray all = new JsonArray();
        for (String intent : MEDIA_INTENTS) {
            all.addAll(mData.getAsJsonArray(intent));
        }
        all.addAll(mData.getAsJsonArray("news"));
        for (JsonElement e : all) {
            if (id.equals(str(e.getAsJsonObject(), "media"))) {
                return true;
            }
        }
        return false;
    }

    private static String name(JsonObject item) {
        return item.has("title") ? str(item, "title") : str(item, "name");
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean containsAny(String text, JsonArray words) {
        if (words == null) {
            return false;
        }
        for (JsonElement word : words) {
            if (!word.getAsString().isEmpty() && text.contains(word.getAsString())) {
                return true;
            }
        }
        return false;
    }

    // ---- audio ----

    /**
     * A mono 16-bit WAV with one tone per character of the text, its pitch taken from the
     * character.
     */
    private static byte[] wav(String text, double secondsPerTone) {
        int toneSamples = (int) (SAMPLE_RATE * secondsPerTone);
        int[] chars = text.codePoints().limit(200).toArray();
        ByteBuffer pcm = ByteBuffer.allocate(chars.length * toneSamples * 2)
                .order(ByteOrder.LITTLE_ENDIAN);
        for (int c : chars) {
            double freq = 220 + (c % 24) * 20;
            for (int i = 0; i < toneSamples; i++) {
                // Short fade in and out, so the tones don't click.
                double fade = Math.min(1.0, Math.min(i, toneSamples - i) / (SAMPLE_RATE * 0.01));
                double wave = Math.sin(2 * Math.PI * freq * i / SAMPLE_RATE);
                pcm.putShort((short) (wave * 8000 * fade));
            }
        }
        byte[] data = pcm.array();
        ByteBuffer wav = ByteBuffer.allocate(44 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data.length)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data.length).put(data);
        return wav.array();
    }
}
