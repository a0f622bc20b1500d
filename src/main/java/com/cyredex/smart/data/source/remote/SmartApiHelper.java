package com.cyredex.smart.data.source.remote;

import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.data.bean.AlbumSearch;
import com.cyredex.smart.data.bean.ArticleListBean;
import com.cyredex.smart.data.bean.CollegeMenu;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.data.bean.Membership;
import com.cyredex.smart.data.bean.Order;
import com.cyredex.smart.data.bean.OrderInfo;
import com.cyredex.smart.data.bean.OrderRecord;
import com.cyredex.smart.data.bean.OrderStatus;
import com.cyredex.smart.data.bean.PlayInfo;
import com.cyredex.smart.data.bean.SearchHot;
import com.cyredex.smart.data.bean.SearchResult;
import com.cyredex.smart.data.bean.StudyLessonItem;
import com.cyredex.smart.data.bean.WalletExchange;
import com.cyredex.smart.data.bean.WalletInfo;
import com.cyredex.smart.data.persistence.album.Album;
import com.cyredex.smart.data.persistence.course.Course;
import com.cyredex.smart.data.persistence.course.CourseList;
import com.cyredex.smart.data.persistence.device.DeviceInfo;
import com.cyredex.smart.data.persistence.kugou.KGActive;
import com.cyredex.smart.data.persistence.kugou.KGOrderItem;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.persistence.music.MusicFavorite;
import com.cyredex.smart.data.persistence.music.MusicRobot;
import com.cyredex.smart.data.persistence.robot.Robot;
import com.cyredex.smart.data.persistence.user.User;
import com.cyredex.smart.data.persistence.vip.VipInfo;
import com.cyredex.smart.data.request.OrderItem;
import com.cyredex.smart.data.request.StudyItem;
import com.cyredex.smart.data.request.UpdatePhoneRequest;
import com.cyredex.smart.data.request.WalletExchangeRequest;
import com.cyredex.smart.data.request.WalletPayRequest;
import com.cyredex.smart.data.respone.MemberInvitationCard;
import com.cyredex.smart.data.respone.PushMessage;
import com.cyredex.smart.data.respone.Recommendation;
import com.ebensz.shop.net.Resp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Content, robot, device, VIP, order and wallet calls of the app backend. The plumbing (base URL,
 * token header, threading) is ApiHelper's.
 */
public class SmartApiHelper {

    /** Head pictures: USER_HEAD_URL + "/" + userId. */
    public static final String USER_HEAD_URL = ApiHelper.url("user/head");

    private static Type listOf(Type type) {
        return TypeToken.getParameterized(List.class, type).getType();
    }

    private static Type arrayListOf(Type type) {
        return TypeToken.getParameterized(ArrayList.class, type).getType();
    }

    /**
     * The album and track ids of the given tracks, the form the backend takes them in.
     */
    private static List<Map<String, Object>> musicIds(List<Music> musics) {
        List<Map<String, Object>> ids = new ArrayList<>();
        if (musics != null) {
            for (Music music : musics) {
                ids.add(ApiHelper.params("albumId", music.getAlbumId(), "musicId", music.getId()));
            }
        }
        return ids;
    }

    // ---------------------------------------------------------------- 图片与网页地址

    /** 专辑封面 */
    public static String coverUrl(long albumId) {
        return ApiHelper.url("album/cover/" + albumId);
    }

    /** 专辑图标 */
    public static String icon(long albumId) {
        return ApiHelper.url("album/icon/" + albumId);
    }

    /** 专辑简介网页 */
    public static String playListDetail(long albumId) {
        return ApiHelper.url("album/detail/" + albumId);
    }

    /** 课程封面 */
    public static String getCourseCover(long courseId) {
        return ApiHelper.url("course/cover/" + courseId);
    }

    // ---------------------------------------------------------------- 首页与栏目

    /**
     * The sections of a catalogue page: a category, or a section's own page.
     */
    private static Flowable<Resp<List<ListenBooksBean>>> sections(long page) {
        return ApiHelper.get(listOf(ListenBooksBean.class), "home/sections", "categoryId", page);
    }

    /** 首页分类菜单 */
    public static Flowable<Resp<List<ListenBooksBean>>> getNewMainMenu() {
        return ApiHelper.get(listOf(ListenBooksBean.class), "home/menu");
    }

    /** 首页轮播图 */
    public static Flowable<Resp<List<ListenBooksBean>>> getBanners(long module) {
        return sections(module);
    }

    /** 分类下的栏目 */
    public static Flowable<Resp<List<ListenBooksBean>>> getMainListenBooks(long categoryId) {
        return sections(categoryId);
    }

    /** 栏目换一批 */
    public static Flowable<Resp<List<ListenBooksBean>>> getMainListenBooksChangeBatches(long sectionId, int offset, int size, int batch) {
        return ApiHelper.get(listOf(ListenBooksBean.class), "home/section/batch",
                "sectionId", sectionId, "offset", offset, "size", size, "batch", batch);
    }

    /** 栏目更多 */
    public static Flowable<Resp<List<ListenBooksBean>>> getMainListenBooksMore(long sectionId) {
        return ApiHelper.get(listOf(ListenBooksBean.class), "home/section/more", "sectionId", sectionId);
    }

    /** 模块二：分类下的栏目列表；type 1 为酷狗专区 */
    public static Flowable<Resp<List<ListenBooksBean>>> getModuleM2(long categoryId, int type) {
        // The type only tells how the page is shown; the sections are those of the category.
        return sections(categoryId);
    }

    /** 频道专辑推荐，分页 */
    public static Flowable<Resp<Recommendation>> recommendAlbumWithChannel(long categoryId, int offset, int size) {
        return ApiHelper.get(Recommendation.class, "album/recommend",
                "categoryId", categoryId, "offset", offset, "size", size);
    }

    /** 家长大学菜单 */
    public static Flowable<Resp<List<ListenBooksBean>>> getParentUniversityMenuListM4(long categoryId) {
        return sections(categoryId);
    }

    /** 育儿百科首页，年龄段在首个栏目 */
    public static Flowable<Resp<List<ListenBooksBean>>> getParentingWikiAgeSort(long wikiId) {
        return sections(wikiId);
    }

    /** 育儿百科某年龄段下的分类 */
    public static Flowable<Resp<List<ListenBooksBean>>> getParentingWikiSort(long categoryId) {
        return sections(categoryId);
    }

    /** 育儿百科分类标签 */
    public static Flowable<Resp<List<ListenBooksBean>>> getParentingWikiSortM5(long categoryId) {
        return sections(categoryId);
    }

    /** 育儿百科分类下的文章，分页 */
    public static Flowable<Resp<ArticleListBean>> getParentingWikiSortM6(long categoryId, int offset, int size) {
        return ApiHelper.get(ArticleListBean.class, "article/list",
                "categoryId", categoryId, "offset", offset, "size", size);
    }

    // ---------------------------------------------------------------- 专辑与搜索

    /** 专辑基本信息 */
    public static Flowable<Resp<List<Album>>> getAlbum(long albumId) {
        return ApiHelper.get(listOf(Album.class), "album", "id", albumId);
    }

    /** 专辑详情：曲目数、标签、收费与购买状态 */
    public static Flowable<Resp<Album>> getAlbumInfo(long albumId) {
        return ApiHelper.get(Album.class, "album/info", "id", albumId);
    }

    /** 专辑曲目，分页 */
    public static Flowable<Resp<ArrayList<Music>>> getMusics(long albumId, int offset, int size) {
        return ApiHelper.get(arrayListOf(Music.class), "album/musics",
                "albumId", albumId, "offset", offset, "size", size);
    }

    /** 综合搜索 */
    public static Flowable<Resp<SearchResult>> search(String keyword) {
        return ApiHelper.get(SearchResult.class, "search", "keyword", keyword);
    }

    /** 搜索专辑，分页 */
    public static Flowable<Resp<AlbumSearch>> album(String keyword, int offset, int size) {
        return ApiHelper.get(AlbumSearch.class, "search/album", "keyword", keyword, "offset", offset, "size", size);
    }

    /** 搜索文章，分页 */
    public static Flowable<Resp<AlbumSearch>> getArticleList(String keyword, int offset, int size) {
        return ApiHelper.get(AlbumSearch.class, "search/article", "keyword", keyword, "offset", offset, "size", size);
    }

    /** 热门搜索词 */
    public static Flowable<Resp<SearchHot>> hot() {
        return ApiHelper.get(SearchHot.class, "search/hot");
    }

    // ---------------------------------------------------------------- 课程与学习

    /** 课程中心栏目 */
    public static Flowable<Resp<List<ListenBooksBean>>> getCourseCenter(long categoryId) {
        return sections(categoryId);
    }

    /** 子分类栏目 */
    public static Flowable<Resp<List<ListenBooksBean>>> getCourseChild(long categoryId) {
        return sections(categoryId);
    }

    /** 栏目的全部课程 */
    public static Flowable<Resp<List<ListenBooksBean>>> getMoreCourse(long sectionId) {
        return ApiHelper.get(listOf(ListenBooksBean.class), "home/section/more", "sectionId", sectionId);
    }

    /** 分类下的课程，分页 */
    public static Flowable<Resp<CourseList>> getCourseList(long categoryId, int offset, int size) {
        return ApiHelper.get(CourseList.class, "course/list", "categoryId", categoryId, "offset", offset, "size", size);
    }

    /** 状元学院头图 */
    public static Flowable<Resp<List<ListenBooksBean>>> getZiYueXingDetailsImg(long categoryId) {
        return sections(categoryId);
    }

    /** 状元学院菜单 */
    public static Flowable<Resp<List<CollegeMenu>>> getZiYueXingDetailsCourseChild(long categoryId) {
        return ApiHelper.get(listOf(CollegeMenu.class), "college/menus", "categoryId", categoryId);
    }

    /** 状元学院菜单下的课程，分页 */
    public static Flowable<Resp<CourseList>> getZiYueXingDetailsCourseList(long menuId, int offset, int size) {
        return ApiHelper.get(CourseList.class, "course/list", "categoryId", menuId, "offset", offset, "size", size);
    }

    /** 课程详情与课时，含购买状态 */
    public static Flowable<Resp<Course>> getCourse(long courseId) {
        return ApiHelper.get(Course.class, "course", "id", courseId);
    }

    /** 课程的学习记录 */
    public static Flowable<Resp<List<StudyLessonItem>>> getStudyRecord(long courseId) {
        return ApiHelper.get(listOf(StudyLessonItem.class), "study/record", "courseId", courseId);
    }

    /** 上报学习进度 */
    public static Flowable<Resp<Object>> updateStudy(StudyItem item) {
        return ApiHelper.post(Object.class, "study/update", item);
    }

    /** 学习中的课程 */
    public static Flowable<Resp<List<StudyLessonItem>>> getStudyingCourse(long categoryId) {
        return ApiHelper.get(listOf(StudyLessonItem.class), "study/list",
                "categoryId", categoryId, "status", StudyItem.StudyStatus.STUDYING);
    }

    /** 已学完的课程 */
    public static Flowable<Resp<List<StudyLessonItem>>> getStudiedCourse(long categoryId) {
        return ApiHelper.get(listOf(StudyLessonItem.class), "study/list",
                "categoryId", categoryId, "status", StudyItem.StudyStatus.STUDY_END);
    }

    /** 课时视频的播放凭证 */
    public static Flowable<Resp<PlayInfo>> getMediaPlayInfo(long courseId, String lessonId) {
        return ApiHelper.get(PlayInfo.class, "course/play", "courseId", courseId, "lessonId", lessonId);
    }

    // ---------------------------------------------------------------- 收藏

    /** 收藏的曲目，从 afterMusicId 之后取 size 首；albumId 为 0 时不限专辑 */
    public static Flowable<Resp<FavoritePage>> getFavoriteMusics(long afterMusicId, long albumId, int size) {
        return ApiHelper.get(FavoritePage.class, "favorite/musics",
                "after", afterMusicId, "albumId", albumId, "size", size);
    }

    /** 给定曲目中已收藏的曲目id */
    public static Flowable<Resp<List<Long>>> getFavoriteMusicByAlbum(long categoryId, long albumId, List<Music> musics) {
        return ApiHelper.post(listOf(Long.class), "favorite/state/list",
                ApiHelper.params("categoryId", categoryId, "albumId", albumId, "musics", musicIds(musics)));
    }

    /** 单曲是否已收藏 */
    public static Flowable<Resp<MusicFavorite>> isFavoriteMusic(long albumId, long musicId) {
        return ApiHelper.get(MusicFavorite.class, "favorite/state", "albumId", albumId, "musicId", musicId);
    }

    public static Flowable<Resp<Object>> addFavoriteMusics(List<Music> musics) {
        return ApiHelper.post(Object.class, "favorite/add", ApiHelper.params("musics", musicIds(musics)));
    }

    public static Flowable<Resp<Object>> deleteFavoriteMusics(List<Music> musics) {
        return ApiHelper.post(Object.class, "favorite/delete", ApiHelper.params("musics", musicIds(musics)));
    }

    /**
     * Puts tracks into a list of the current robot after the track afterMusicId (0: at the
     * start); play starts the first of them, replace drops the list's old tracks first.
     */
    public static Flowable<Resp<Object>> addFavoriteMusicsAfter(long listId, long afterMusicId, List<Music> musics,
                                                                boolean play, boolean replace) {
        return ApiHelper.post(Object.class, "robot/list/add", ApiHelper.params("deviceId", currentRobotId(),
                "listId", listId, "after", afterMusicId, "musics", musicIds(musics), "play", play, "replace", replace));
    }

    /**
     * Like addFavoriteMusicsAfter, with every track of an album (or course) but the excluded ones.
     */
    public static Flowable<Resp<Object>> addFavoriteAlbumAfter(long listId, long albumId, long afterMusicId,
                                                               boolean play, boolean replace, List<Music> excluded) {
        return ApiHelper.post(Object.class, "robot/list/album", ApiHelper.params("deviceId", currentRobotId(),
                "listId", listId, "albumId", albumId, "after", afterMusicId, "play", play, "replace", replace,
                "excluded", musicIds(excluded)));
    }

    /**
     * The tracks of a list of the current robot.
     */
    public static Flowable<Resp<List<Music>>> getRobotPlayList(long listId) {
        return ApiHelper.get(listOf(Music.class), "robot/list", "deviceId", currentRobotId(), "listId", listId);
    }

    /**
     * Takes tracks out of a list of the current robot.
     */
    public static Flowable<Resp<Object>> deleteRobotMusics(long listId, List<Music> musics) {
        return ApiHelper.post(Object.class, "robot/list/delete", ApiHelper.params("deviceId", currentRobotId(),
                "listId", listId, "musics", musicIds(musics)));
    }

    /**
     * Whether a track may be played: 401 when it is offline, 802 when it is not bought.
     */
    public static Flowable<Resp<Object>> musicIsVaild(String playUrl) {
        return ApiHelper.get(Object.class, "music/valid", "url", playUrl);
    }

    // ---------------------------------------------------------------- 机器人（当前设备）

    /** The robot commands go to: the current device. */
    public static long currentRobotId() {
        return SpExUtils.getCurrentDeviceId();
    }

    private static Flowable<Resp<Object>> robotCommand(String command, Object... keyValues) {
        Map<String, Object> params = ApiHelper.params(keyValues);
        params.put("deviceId", currentRobotId());
        params.put("command", command);
        return ApiHelper.post(Object.class, "robot/command", params);
    }

    public static Flowable<Resp<Robot>> getRobotStatus() {
        return ApiHelper.get(Robot.class, "robot/status", "deviceId", currentRobotId());
    }

    public static Flowable<Resp<MusicRobot>> getRobotPlay() {
        return ApiHelper.get(MusicRobot.class, "robot/play", "deviceId", currentRobotId());
    }

    /** The photos the robot of a device took, newest first. */
    public static Flowable<Resp<ArrayList<String>>> getRobotPhotos(long deviceId) {
        return ApiHelper.get(arrayListOf(String.class), "robot/photos", "deviceId", deviceId);
    }

    public static Flowable<Resp<Object>> playSong(long albumId, long musicId) {
        return robotCommand("song", "albumId", albumId, "musicId", musicId);
    }

    public static Flowable<Resp<Object>> playPre() {
        return robotCommand("pre");
    }

    public static Flowable<Resp<Object>> playNext() {
        return robotCommand("next");
    }

    public static Flowable<Resp<Object>> playCurrent() {
        return robotCommand("play");
    }

    public static Flowable<Resp<Object>> stop() {
        return robotCommand("stop");
    }

    public static Flowable<Resp<Object>> setPlayType(int playType) {
        return robotCommand("playType", "value", playType);
    }

    /** "add" or "reduce" */
    public static Flowable<Resp<Object>> setVolume(String direction) {
        return robotCommand("volume", "value", direction);
    }

    public static Flowable<Resp<Object>> setChannel(long channelId) {
        return robotCommand("channel", "value", channelId);
    }

    // ---------------------------------------------------------------- 设备

    public static Flowable<Resp<List<DeviceInfo>>> getDeviceList() {
        return ApiHelper.get(listOf(DeviceInfo.class), "device/list");
    }

    /** 无屏设备配网后绑定 */
    public static Flowable<Resp<DeviceInfo>> bindNoScreen(String ssid, String passwordMd5) {
        return ApiHelper.post(DeviceInfo.class, "device/bind/noscreen", ApiHelper.params("ssid", ssid, "password", passwordMd5));
    }

    /** 扫码绑定有屏设备 */
    public static Flowable<Resp<DeviceInfo>> bindScreenDevice(String sn, String nickname) {
        return ApiHelper.post(DeviceInfo.class, "device/bind", ApiHelper.params("sn", sn, "nickname", nickname));
    }

    public static Flowable<Resp<DeviceInfo>> getDeviceInfoBySn(String sn) {
        return ApiHelper.get(DeviceInfo.class, "device/sn", "sn", sn);
    }

    /** 解绑设备，即退出该设备的家庭 */
    public static Flowable<Resp<Object>> unbindScreenDevice(long deviceId) {
        return ApiHelper.post(Object.class, "device/unbind", ApiHelper.params("deviceId", deviceId));
    }

    public static Flowable<Resp<Object>> updateDeviceName(long deviceId, String nickname) {
        return ApiHelper.post(Object.class, "device/name", ApiHelper.params("deviceId", deviceId, "nickname", nickname));
    }

    // ---------------------------------------------------------------- 账户

    /** 宝宝生日与性别 */
    public static Flowable<Resp<Object>> updateChildInfo(User user) {
        return ApiHelper.post(Object.class, "user/child", user);
    }

    /** 更换手机号，需新号码的验证码 */
    public static Flowable<Resp<Object>> updateNumber(UpdatePhoneRequest request) {
        return ApiHelper.post(Object.class, "user/phone", request);
    }

    /** 意见反馈 */
    public static Flowable<Resp<Object>> sendMessage(long userId, String content, String version) {
        return ApiHelper.post(Object.class, "feedback",
                ApiHelper.params("userId", userId, "content", content, "version", version));
    }

    /** 待显示的推送消息，没有时 data 为空 */
    public static Flowable<Resp<PushMessage>> pushMessage() {
        return ApiHelper.get(PushMessage.class, "push/message");
    }

    // ---------------------------------------------------------------- 会员、订单与钱包

    public static Flowable<Resp<VipInfo>> getMemberBenefits() {
        return ApiHelper.get(VipInfo.class, "vip/info");
    }

    public static Flowable<Resp<List<Membership>>> getVipPrices() {
        return ApiHelper.get(listOf(Membership.class), "vip/prices");
    }

    /** 会员体验，每个用户一次 */
    public static Flowable<Resp<Object>> tasteMemberShip() {
        return ApiHelper.post(Object.class, "vip/taste", ApiHelper.params());
    }

    public static Flowable<Resp<MemberInvitationCard>> getMemberInvitationCard() {
        return ApiHelper.get(MemberInvitationCard.class, "vip/invitation");
    }

    /** 待购商品的价格与说明，不下单 */
    public static Flowable<Resp<Order>> getGoodsPrices(ArrayList<OrderItem> items) {
        return ApiHelper.post(Order.class, "order/price", ApiHelper.params("items", items));
    }

    /** 下单，订单未支付 */
    public static Flowable<Resp<Order>> placeOrder(ArrayList<OrderItem> items) {
        return ApiHelper.post(Order.class, "order/place", ApiHelper.params("items", items));
    }

    /** 订单的支付参数；payType 1 微信，2 支付宝 */
    public static Flowable<Resp<OrderInfo>> getPayInfo(int payType, long orderId) {
        return ApiHelper.post(OrderInfo.class, "order/payinfo", ApiHelper.params("payType", payType, "orderId", orderId));
    }

    public static Flowable<Resp<OrderStatus>> getOrderStatus(long orderId) {
        return ApiHelper.get(OrderStatus.class, "order/status", "orderId", orderId);
    }

    /** 某类商品的购买记录，取早于 before 的一页 */
    public static Flowable<Resp<ArrayList<OrderRecord>>> getOrderRecords(String goodsType, long before) {
        return ApiHelper.get(arrayListOf(OrderRecord.class), "order/records", "type", goodsType, "before", before);
    }

    /** 商品是否已购买 */
    public static Flowable<Resp<OrderStatus>> getGoodsPayStatus(long goodsId, int goodsType) {
        return ApiHelper.get(OrderStatus.class, "order/goods", "goodsId", goodsId, "goodsType", goodsType);
    }

    public static Flowable<Resp<WalletInfo>> walletInfo() {
        return ApiHelper.get(WalletInfo.class, "wallet/info");
    }

    /** 兑换充值卡 */
    public static Flowable<Resp<Object>> walletExchange(String cardNumber) {
        return ApiHelper.post(Object.class, "wallet/exchange", new WalletExchangeRequest(cardNumber));
    }

    public static Flowable<Resp<List<WalletExchange>>> walletExchangeList() {
        return ApiHelper.get(listOf(WalletExchange.class), "wallet/exchanges");
    }

    /** 用余额购买专辑 */
    public static Flowable<Resp<Object>> walletPay(long albumId, long price) {
        return ApiHelper.post(Object.class, "wallet/pay", new WalletPayRequest(albumId, price));
    }

    // ---------------------------------------------------------------- 酷狗

    public static Flowable<Resp<List<KGActive>>> getKGActive(int type, String sn) {
        return ApiHelper.get(listOf(KGActive.class), "kugou/active", "type", type, "sn", sn);
    }

    public static Flowable<Resp<Object>> joinActive(long activeId, String sn) {
        return ApiHelper.post(Object.class, "kugou/join", ApiHelper.params("activeId", activeId, "sn", sn));
    }

    public static Flowable<Resp<List<Membership>>> getKGOrder(int type, String channelCode, String sn) {
        return ApiHelper.get(listOf(Membership.class), "kugou/goods", "type", type, "channelCode", channelCode, "sn", sn);
    }

    public static Flowable<Resp<Order>> placeKGOrder(KGOrderItem item) {
        return ApiHelper.post(Order.class, "kugou/order", item);
    }

    /** 酷狗账号登录后交给后台 */
    public static Flowable<Resp<Object>> sendToken(String kgUserId, String kgToken, int type) {
        return ApiHelper.post(Object.class, "kugou/token",
                ApiHelper.params("kgUserId", kgUserId, "kgToken", kgToken, "type", type));
    }

    // ---------------------------------------------------------------- 第三方网页授权

    /** 第三方网页的授权：{deviceId} */
    public static Flowable<H5Auth> getH5Authentication(RequestBody body) {
        return ApiHelper.request(H5Auth.class,
                () -> new Request.Builder().url(ApiHelper.url("h5/auth")).post(body).build(), true);
    }

    /** 用刷新令牌换新的授权 */
    public static Flowable<H5Auth> getH5NewAuthentication(String refreshToken) {
        return ApiHelper.request(H5Auth.class, () -> new Request.Builder().url(ApiHelper.url("h5/auth/refresh"))
                .post(RequestBody.create(ApiHelper.JSON, ApiHelper.GSON.toJson(
                        ApiHelper.params("authRefreshToken", refreshToken)))).build(), true);
    }

    /**
     * One page of favourite tracks and the count of all of them.
     */
    public static class FavoritePage {
        private List<Music> items;
        private int sum;

        public List<Music> getItems() {
            return items;
        }

        public int getSum() {
            return sum;
        }
    }

    /**
     * Answer of the web page authorisation: its payload is under "rows".
     */
    public static class H5Auth {
        private String code;
        private String msg;
        private Rows rows;

        public boolean isSuccess() {
            return "200".equals(code);
        }

        public Rows getRows() {
            return rows;
        }

        public static class Rows {
            private String authToken;
            private String authRefreshToken;
            private AuthUser user;
            private AuthDevice device;

            public String getAuthToken() {
                return authToken;
            }

            public String getAuthRefreshToken() {
                return authRefreshToken;
            }

            public AuthUser getUser() {
                return user;
            }

            public AuthDevice getDevice() {
                return device;
            }
        }

        public static class AuthUser {
            private String userId;
            private String nickName;

            public String getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }
        }

        public static class AuthDevice {
            private String deviceId;
            private String deviceName;

            public String getDeviceId() {
                return deviceId;
            }

            public String getDeviceName() {
                return deviceName;
            }
        }
    }
}
