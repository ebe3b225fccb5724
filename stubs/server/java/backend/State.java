// Stand-in for the app's backend: the data it holds, in memory. Seeded at start from
// stubs/server/data.json (read with Gson: the JSON names are the field names below); the
// handlers read and change it while the server runs. Image fields hold names that the server
// turns into URLs of its own generated PNGs (see BackendServer.img).
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class State {

    public static class App {
        public String version;      // latest app version offered by the version check
        public int isforce;         // 1: the update cannot be dismissed
        public String remark;
        public String kefu_tel;     // service phone
        public String city;         // where the home tab's nearby shops are
    }

    public static class User {
        public int uid;
        public String mobile;
        public String password;
        public String username;
        public String avatar;
        public String promoter;
        public int shop_id;         // the user's current store
        public int score;
        public String commission_money = "0.00";
        public String today_commission_money = "0.00";
        public String month_commission_money = "0.00";
        public String last_month_commission_money = "0.00";
        public String commission_txt;
        public Level level = new Level();
        public boolean tb_authorized; // Taobao authorisation done (TaobaoApi)
        public String profession;
        public int is_auth;         // 1: real name verified
    }

    public static class Level {
        public int curr_level;
        public String name;
        public String icon;
        public String next_level;
        public String tip;
    }

    public static class Shop {
        public int id;
        public int eid;
        public String name;
        public String logo;
        public String city;
        public String distance;
        public int visit;
        public List<Module> modules = new ArrayList<>();
    }

    public static class Module {
        public int mid;
        public String flag;
        public String name;
        public String icon;
    }

    public static class Category {
        public int cat_id;
        public String cat_name;
    }

    public static class Goods {
        public int goods_id;
        public int shop_id;
        public int cat_id;
        public String name;
        public String short_name;
        public String img;
        public double price;
        public double market_price;
        public int stock;
        public int sell_count;
        public String haoping;
        public String recommend_str;
        public boolean recommend;
        public boolean on_sale = true;
        public List<Sku> skus = new ArrayList<>();
    }

    public static class Sku {
        public String sku_id;
        public String spe_str;
        public double price;
        public int stock;
    }

    public static class CartItem {
        public int rec_id;
        public int uid;
        public int goods_id;
        public String sku_id;       // a Sku of the goods; a goods without skus uses its goods_id
        public int number;
    }

    /** status: 0 to pay, 1 to deliver, 2 to receive, 3 to comment, 4 done. */
    public static class Order {
        public int order_id;
        public String order_sn;
        public int uid;
        public int shop_id;
        public int status;
        public String create_time;
        public List<OrderGoods> goods = new ArrayList<>();
        // lzMall checkout: status 5 is cancelled; shipping_type 1 express (0 in older rows too),
        // 2 pickup at site_id, 3 door delivery; express_no set once shipped (status 2 on).
        public int shipping_type;
        public int address_id;
        public int site_id;
        public int coupon_id;
        public double coupon_money;
        public double postage;
        public double door_fee;
        public String remark;
        public String pay_time;
        public String express_no;
    }

    public static class OrderGoods {
        public int goods_id;
        public String sku_id;
        public String spe_str;
        public int number;
        public double price;
        public int refund;          // lzMall: 1 once a refund of this line is asked for
        public double refund_amount;
    }

    /** A delivery address of a user, as MyAddressEntity lists it; one per user is the default. */
    public static class Address {
        public int id;
        public int uid;
        public String username;
        public String tel;
        public String province;
        public String city;
        public String county;
        public String address;
        public String addr_title;
        public String addr_detail;
        public String coordinate;   // "lng,lat"
        public int is_default;
        public String addtime;
    }

    /** status: 0 unused, 1 used, 2 expired. */
    public static class Coupon {
        public int id;
        public int uid;
        public String title;
        public double money;
        public double min_money;
        public int status;
        public String end_time;
        public double zekou;        // a discount coupon (money 0): the rate paid, e.g. 0.9
        public String zhuanti;      // the topic (special) tag the coupon is used in, or none
    }

    /** The rental products: type is lease, ymzc or ymzw. */
    public static class Rental {
        public int id;
        public String type;
        public String name;
        public String img;
        public double price;
    }

    public static class Home {
        public String placeholder;
        public List<String> top_list = new ArrayList<>();
        public int icon_line_num = 4;
        public List<Banner> banners = new ArrayList<>();
        public List<Icon> icons = new ArrayList<>();
        public List<Stair> stairs = new ArrayList<>();
    }

    /** flag/val/title: where a tap leads (goods, special, url). */
    public static class Banner {
        public String img;
        public String bgcolor;
        public String flag;
        public String val;
        public String title;
    }

    public static class Icon {
        public int id;
        public String title;
        public String icon;
        public String flag;
        public String val;
        public String target_title;
        public String badge;
    }

    /** A block of the home tab: a picture and the goods listed by id. */
    public static class Stair {
        public String title;
        public String image;
        public String bgcolor;
        public String flag;
        public String val;
        public String target_title;
        public List<Integer> goods = new ArrayList<>();
    }

    public static class Tag {
        public int id;
        public String title;
    }

    /** A post of the material circle; goods is an affiliate (platform) goods. */
    public static class Material {
        public int id;
        public int tag_id;
        public String nickname;
        public String avatar;
        public String content;
        public String create_time;
        public int is_playbill;
        public List<String> images = new ArrayList<>();
        public List<String> comments = new ArrayList<>();
        public AffiliateGoods goods;
    }

    public static class AffiliateGoods {
        public String platform;
        public String platform_img;
        public String goods_id;
        public String goods_name;
        public String goods_img;
        public String goods_price;
        public String end_price;
        public String coupon_money;
        public String shop_name;
        public String sales_tip;
        public String zhuan;        // what sharing earns, in yuan
    }

    public static class Academy {
        public List<AcademyBanner> banners = new ArrayList<>();
        public List<ArticleType> types = new ArrayList<>();
        public List<Article> articles = new ArrayList<>();
    }

    /** type 1 opens article bid (btype 1 text, 2 video), type 2 opens url. */
    public static class AcademyBanner {
        public int type;
        public int btype;
        public int bid;
        public String url;
        public String thumb;
    }

    public static class ArticleType {
        public int id;
        public String name;
        public String icon;
    }

    /** type 1 text, 2 video. */
    public static class Article {
        public int id;
        public int type_id;
        public int type;
        public String title;
        public String thumb;
        public String create_time;
    }

    // ---------------------------------------------------------------- user area: WeChat sign-in,
    // browsing history, store points

    /** A WeChat user known by its openid; uid 0 until a mobile is bound to it (wam_id). */
    public static class WxAccount {
        public int wam_id;
        public String openid;
        public int uid;
    }

    /** One visit of a user to a goods page of a store. */
    public static class Track {
        public int id;
        public int uid;
        public int shop_id;
        public int goods_id;
        public String time;         // "yyyy-MM-dd HH:mm:ss"
    }

    /** A change of a user's store points. */
    public static class ScoreLog {
        public int uid;
        public int shop_id;
        public int score;
        public String change_desc;
    }

    /** A goods sold for money plus points. */
    public static class ScoreGoods {
        public int goods_id;
        public double price;
        public int score;
    }

    // ---------------------------------------------------------------- lzMall area: goods detail and
    // reviews, coupons offered, topics, pickup and service sites, mall points, daily sign-in and
    // tasks, wallet withdrawals, invites

    /** A coupon goods pages offer (cid); taking it gives the user a Coupon with these terms. */
    public static class MallCouponOffer {
        public int cid;
        public String title;
        public double money;
        public double zekou;
        public double min_money;
        public String end_time;
        public String zhuanti;
        public List<Integer> goods = new ArrayList<>(); // goods that offer it; empty: every goods
    }

    /** A review of a goods, written from a received order. */
    public static class MallComment {
        public int id;
        public int goods_id;
        public int uid;
        public int order_id;
        public int star_num;
        public String content;
        public List<String> images = new ArrayList<>();
        public String create_time;
    }

    /** A topic (special) page: its tag, look and goods. */
    public static class MallTopic {
        public String tag;
        public String title;
        public String banner;
        public String bgcolor;
        public String description;
        public List<Integer> goods = new ArrayList<>();
    }

    /** A site of a shop: a pickup point at checkout and a service site on the map. */
    public static class MallSite {
        public int id;
        public int shop_id;
        public String name;
        public String tel;
        public String province;
        public String city;
        public String county;
        public String address;
        public double lat;          // Baidu coordinates
        public double lng;
    }

    /** A change of a user's mall points (User.score). */
    public static class MallPoints {
        public int uid;
        public int jifen;
        public String change_desc;
        public String change_time;  // "yyyy-MM-dd HH:mm:ss"
    }

    /** A daily task; one with goods_id is done on that goods' page (browsed task_time seconds). */
    public static class MallTask {
        public int id;
        public String name;
        public String remark;
        public String icon;
        public int score;
        public int total_num;       // times a day
        public String goods_id;
        public int task_time;
        public String button_txt;
    }

    /** A task done, or the daily sign-in (task_id 0), by a user on a day. */
    public static class MallTaskDone {
        public int uid;
        public int task_id;
        public String day;          // "yyyy-MM-dd"
    }

    /** The account a user's withdrawals are paid to; type 1 Alipay, 2 bank card. */
    public static class MallPayee {
        public int uid;
        public String name;
        public String account;
        public String bank;
        public int type;
    }

    /** Money taken from a user's wallet (User.commission_money), or an invite reward paid out. */
    public static class MallPayout {
        public int uid;
        public double money;
        public double fee;
        public String time;
        public String type_txt;
        public String status_txt;
    }

    /** A friend a user invited (friend_uid 0: not yet a user); status 1 once the friend's first order is done. */
    public static class MallInvite {
        public int uid;
        public int friend_uid;
        public String username;
        public String avatar;
        public int status;
        public int score;
        public double money;
        public String create_time;
    }

    public App app = new App();
    public List<User> users = new ArrayList<>();
    public List<Shop> shops = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<CartItem> carts = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Coupon> coupons = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    public List<Rental> rentals = new ArrayList<>();
    public Home home = new Home();
    public List<Tag> material_tags = new ArrayList<>();
    public List<Material> materials = new ArrayList<>();
    public Academy academy = new Academy();
    // user area
    public List<WxAccount> wx_accounts = new ArrayList<>();
    public List<Track> user_tracks = new ArrayList<>();
    public List<ScoreLog> user_score_logs = new ArrayList<>();
    public List<ScoreGoods> user_score_goods = new ArrayList<>();
    // lzMall area
    public List<MallCouponOffer> lzmall_coupon_offers = new ArrayList<>();
    public List<MallComment> lzmall_comments = new ArrayList<>();
    public List<MallTopic> lzmall_topics = new ArrayList<>();
    public List<MallSite> lzmall_sites = new ArrayList<>();
    public List<MallPoints> lzmall_points = new ArrayList<>();
    public List<MallTask> lzmall_tasks = new ArrayList<>();
    public List<MallTaskDone> lzmall_tasks_done = new ArrayList<>();
    public List<MallPayee> lzmall_payees = new ArrayList<>();
    public List<MallPayout> lzmall_payouts = new ArrayList<>();
    public List<MallInvite> lzmall_invites = new ArrayList<>();
    /** Keys the sign-in hands out with code 200100 (kid), to the user who must set a password. */
    final transient Map<Integer, Integer> passwordKeys = new HashMap<>();

    /** SMS codes issued, per mobile; not part of the data file. */
    private final transient Map<String, String> smsCodes = new HashMap<>();
    private final transient Random random = new Random();
    /** Payments issued by PayApi, by trade number; not part of the data file. */
    final transient Map<String, PayApi.Payment> payments = new HashMap<>();
    /** Files uploaded, by id; not part of the data file. */
    final transient Map<String, UploadApi.Stored> uploads = new HashMap<>();
    // Taobao authorisation: one-time codes issued by the authorize page, with the state they are for.
    final transient Map<String, String> tbCodes = new HashMap<>();

    static State load(Path file) throws IOException {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, State.class);
        }
    }

    // ---------------------------------------------------------------- look-ups

    public User user(int uid) {
        for (User u : users) {
            if (u.uid == uid) return u;
        }
        return null;
    }

    public User userByMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    public Shop shop(int id) {
        for (Shop s : shops) {
            if (s.id == id) return s;
        }
        return null;
    }

    public Goods goods(int goodsId) {
        for (Goods g : goods) {
            if (g.goods_id == goodsId) return g;
        }
        return null;
    }

    /** The sku of a goods, null when the goods has none of that id. */
    public Sku sku(Goods g, String skuId) {
        for (Sku s : g.skus) {
            if (s.sku_id.equals(skuId)) return s;
        }
        return null;
    }

    /** Goods that can be bought: on sale with stock. */
    public boolean buyable(Goods g) {
        return g.on_sale && g.stock > 0;
    }

    public List<Goods> goodsOfShop(int shopId) {
        List<Goods> out = new ArrayList<>();
        for (Goods g : goods) {
            if (g.shop_id == shopId && buyable(g)) out.add(g);
        }
        return out;
    }

    public List<CartItem> cartOf(int uid) {
        List<CartItem> out = new ArrayList<>();
        for (CartItem c : carts) {
            if (c.uid == uid) out.add(c);
        }
        return out;
    }

    public List<Order> ordersOf(int uid) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders) {
            if (o.uid == uid) out.add(o);
        }
        return out;
    }

    public List<Coupon> couponsOf(int uid, int status) {
        List<Coupon> out = new ArrayList<>();
        for (Coupon c : coupons) {
            if (c.uid == uid && c.status == status) out.add(c);
        }
        return out;
    }

    // ---------------------------------------------------------------- changes

    /** Issues a new six-digit code for mobile, replacing an earlier one, and prints it. */
    public synchronized String issueSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return code;
    }

    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** True when code is the one issued for mobile; a used code is gone. */
    public synchronized boolean useSmsCode(String mobile, String code) {
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    /** A new account for a mobile that signs in by SMS for the first time. */
    public User addUser(String mobile) {
        User u = new User();
        int max = 0;
        for (User x : users) {
            max = Math.max(max, x.uid);
        }
        u.uid = max + 1;
        u.mobile = mobile;
        u.password = "";
        u.username = "用户" + mobile.substring(mobile.length() - 4);
        u.level.name = "普通会员";
        u.level.next_level = "VIP会员";
        users.add(u);
        return u;
    }

    public synchronized void setLatestVersion(String version, boolean force) {
        app.version = version;
        app.isforce = force ? 1 : 0;
    }
}
