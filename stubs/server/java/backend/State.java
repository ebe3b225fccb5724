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
        // shopping guide: who invited the user (uid, 0 none), the poster code bound, platform
        // authorizations, the Alipay account for withdrawals, the contact shown on posters
        public int parent_uid;
        public String tjm_code = "";
        public boolean tb_auth;
        public boolean pdd_auth;
        public String reg_time;
        public String ali_account = "";
        public String ali_name = "";
        public String share_tel = "";
        public transient String sms_mobile;     // where the last withdrawal SMS code went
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
    }

    public static class OrderGoods {
        public int goods_id;
        public String sku_id;
        public String spe_str;
        public int number;
        public double price;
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

    /** A post of the material circle, with an affiliate (platform) goods or none. */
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
        public String goods_id;     // an affiliate goods of guide_goods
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
        // shopping guide: the detail page and the lists
        public int cat_id;
        public int sales;
        public String provcity;
        public String shop_img;
        public String desc_txt;
        public String serv_txt;
        public String lgst_txt;
        public String coupon_start_time;
        public String coupon_end_time;
        public List<String> goods_imgs = new ArrayList<>();
        public List<String> detail_imgs = new ArrayList<>();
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
        public String content;      // html
        public String video;        // a video article's file
        public List<Integer> zan = new ArrayList<>();   // uids that found it useful
    }

    // ---------------------------------------------------------------- shopping guide

    public static class GuideCat {
        public int cat_id;
        public String cat_name;
        public String icon;
    }

    /** A topic list of affiliate goods, by goods_id. */
    public static class GuideSpecial {
        public String id;
        public String title;
        public String banner_img;
        public List<String> goods = new ArrayList<>();
    }

    /**
     * An affiliate order that earns uid a commission; buyer_uid bought it (uid itself or a
     * friend). status: 1 paid, 2 received (to settle), 3 settled, 4 invalid.
     */
    public static class GuideOrder {
        public String order_sn;
        public int uid;
        public int buyer_uid;
        public String goods_id;
        public double pay_money;
        public double commission;
        public int status;
        public int days_ago;
    }

    /** A change of a user's balance: settled commissions in, withdrawals out. */
    public static class GuideLedger {
        public int uid;
        public double money;
        public String change_desc;
        public String order_sn;
        public int days_ago;
    }

    /** status: 0 withdrawing, 1 done. */
    public static class GuideWithdrawal {
        public int uid;
        public double money;
        public String account;
        public int status;
        public int days_ago;
    }

    /** A service site whose phone a poster may show. */
    public static class GuideSite {
        public String title;
        public String city_str;
        public String tel;
    }

    /** A member level and what reaching the next one takes. */
    public static class GuideLevel {
        public int level;
        public String name;
        public String icon;
        public int need_friends;    // direct friends needed to leave this level
        public int need_orders;     // paid team orders needed to leave this level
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
    // shopping guide
    public List<GuideCat> guide_cats = new ArrayList<>();
    public List<AffiliateGoods> guide_goods = new ArrayList<>();
    public List<GuideSpecial> guide_specials = new ArrayList<>();
    public List<String> guide_hot_words = new ArrayList<>();
    public List<GuideOrder> guide_orders = new ArrayList<>();
    public List<GuideLedger> guide_ledger = new ArrayList<>();
    public List<GuideWithdrawal> guide_withdrawals = new ArrayList<>();
    public List<String> guide_posters = new ArrayList<>();
    public List<GuideSite> guide_sites = new ArrayList<>();
    public List<GuideLevel> guide_levels = new ArrayList<>();

    /** SMS codes issued, per mobile; not part of the data file. */
    private final transient Map<String, String> smsCodes = new HashMap<>();
    private final transient Random random = new Random();
    /** Payments issued by PayApi, by trade number; not part of the data file. */
    final transient Map<String, PayApi.Payment> payments = new HashMap<>();
    /** Files uploaded, by id; not part of the data file. */
    final transient Map<String, UploadApi.Stored> uploads = new HashMap<>();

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
