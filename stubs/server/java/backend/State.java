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
        public String profession;
        public List<Integer> closed_pops = new ArrayList<>();
        // shopping guide: who invited the user (uid, 0 none; the e-mall's poster code binds it too),
        // platform authorizations, the Alipay account for withdrawals, the contact shown on posters
        public int parent_uid;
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
        public String tel;
        public String address;
        public String coordinate;   // "lng,lat"
        public List<Module> modules = new ArrayList<>();
        public String thumb;        // the shop page's header picture
        public String remark;       // the shop's notice
        public String times;        // opening hours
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
        public double deposit;      // lease: deposit, banner and detail images, specs, rent periods
        public List<String> images = new ArrayList<>();
        public List<String> desc_imgs = new ArrayList<>();
        public List<LeaseSpec> specs = new ArrayList<>();
        public List<LeaseCycle> cycles = new ArrayList<>();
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
        public Integer emall_goods_id;  // or a goods of the e-mall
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

    // ---------------------------------------------------------------- warranty cards (WarrApi)

    /** A product sold with warranty codes; rule1..3 are the months of replacement, free repair and warranty. */
    public static class WarrantyModel {
        public int id;
        public String type_name;
        public int rule1;
        public int rule2;
        public int rule3;
    }

    /** The code on one battery; the codes of one batch are sold together. */
    public static class WarrantyCode {
        public int id;
        public String qrcode;
        public int model_id;
        public int batch;
    }

    /** A registered card: status 1 registered, 0 cancelled; apply_status 1 once after-sales is asked for. */
    public static class WarrantyCard {
        public int id;
        public int uid;
        public int shop_id;
        public int model_id;
        public String buy_time;     // yyyy-MM-dd; seed rows give buy_days_ago instead
        public int buy_days_ago;
        public List<Integer> codes = new ArrayList<>();
        public List<String> images = new ArrayList<>();
        public int status = 1;
        public int apply_status;
        public String apply_reason;
    }

    // ---------------------------------------------------------------- door service and rescue (RescueApi)

    /** A store that sends technicians out, for door service and rescue/maintenance. */
    public static class RescueStore {
        public String did;
        public String name;
        public String logo;
        public String tel;
        public String address;
        public String time;         // opening hours
        public String coordinate;   // "lng,lat"
        public int door_status;     // 1 takes orders, 0 resting
        public double pre_money;    // prepayment a rescue order asks, 0 for none
        public String area_id;
        public double radius_km;    // how far from the store it serves
    }

    public static class RescueType {
        public int service_id;
        public String service_name;
    }

    /**
     * kind "door" (one-tap door service): status -1 cancelled, 0 waiting for a technician,
     * 1 accepted, 2 arrived, 3 to pay, 9 done (score 0: not rated). kind "rescue": -2 refused by
     * the store, -1 cancelled, 0 waiting, 1 accepted, 2 in service, 3 done.
     */
    public static class RescueOrder {
        public String order_sn;
        public String kind;
        public int uid;
        public int shop_id;         // door: the store page it was asked from
        public String did;          // rescue: the store that serves it
        public int status;
        public String addtime;
        public String jdtime;       // accepted
        public String wctime;       // done
        public String canceltime;
        public String address;
        public String coordinate;   // "lng,lat" of the service place
        public String contacts;
        public String tel;
        public int service_id;
        public String problem;
        public String remark;
        public String voice;
        public List<String> images = new ArrayList<>();
        public String techname;
        public String techtel;
        public String tech_from;    // "lng,lat" where the technician set out
        public double money;        // door: the fee asked at status 3
        public int score;
        public int pre_pay;         // rescue: 1 prepayment owed, 2 paid
        public String cancel_reason;
        public String sfdh;         // third-party order number
        public List<OrderGoods> goods = new ArrayList<>();  // rescue: parts fitted
    }

    // ---------------------------------------------------------------- ymzc (car rental, rentcar/*)

    /** A rental package of the car-rental home. loan_type: how it can be rented (1 credit, 2 deposit). */
    public static class YmzcPackage {
        public int package_id;
        public String name;
        public String thumb;
        public List<String> imgs = new ArrayList<>();
        public List<String> desc_imgs = new ArrayList<>();
        public double rentmoney;        // per month
        public double deposit_money;
        public double loan_money;       // what a credit rental still pays of the deposit
        public int rent_date;           // months of the contract
        public int sale_num;
        public int no_trading;
        public List<YmzcLoanType> loan_type = new ArrayList<>();
    }

    public static class YmzcLoanType {
        public int id;
        public String name;
        public List<YmzcTerm> childen = new ArrayList<>();
    }

    /** A start option of a credit rental: the first start_months months at rentmoney each. */
    public static class YmzcTerm {
        public int ext_id;
        public int start_months;
        public double rentmoney;
        public double loan_money;
        public int is_select;
    }

    /**
     * A rental order. order_status: 1 to pay, 2 paid (car to pick up), 3 renting, 4 car to return,
     * 5 done, 6 cancelled. rent_type: 1 credit, 2 deposit.
     */
    public static class YmzcOrder {
        public String order_sn;
        public int uid;
        public int shop_id;
        public int package_id;
        public int rent_type;
        public String ext_id = "";
        public int ext_month;
        public int order_status;
        public String create_time;
        public String update_time;
        public int buy_ins;
        public int end_reason;          // the reason chosen when ending the lease
        public String cancel_reason;
        public String alipay_name;
        public String alipay_account;
        public String delivery_time;
        public String delivery_remark;
        public List<String> devices = new ArrayList<>();
        public List<String> delivery_imgs = new ArrayList<>();
        public List<YmzcBill> bills = new ArrayList<>();
        public YmzcComment comment;
    }

    /** A monthly rent bill. stat: 0 due, 1 paid, 2 not due yet, 3 overdue. */
    public static class YmzcBill {
        public int id;
        public double money;
        public String start_time;
        public String pay_date;
        public int stat;
    }

    public static class YmzcComment {
        public int shop_star;
        public int goods_star;
        public int app_star;
        public int service_star;
        public int anonymous;
        public String shop_content;
        public String goods_content;
        public String app_content;
        public String shop_images;
        public String goods_images;
        public String app_images;
    }

    public static class YmzcContact {
        public int id;
        public int uid;
        public String urgent_name;
        public String urgent_phone;
    }

    /** An agreement or help page, by the alias the app asks for (the rentals', the cashier's and the register's). */
    public static class YmzcDeal {
        public String alias;
        public String title;
        public String content;
    }

    // ymzw (goods rental, mallrent/*): the terms of the ymzw rentals, their orders with their bills
    // and log.

    /** The terms of a Rental of type ymzw (same id): spec groups with stock, rent cycles, deposit. */
    public static class YmzwGoods {
        public int id;
        public int shop_id;
        public double deposit;
        public int sale_num;
        public int is_maiduan;      // 1: may be bought out
        public int is_xuzu;         // 1: may be renewed
        public List<String> thumbs = new ArrayList<>();
        public List<String> desc_imgs = new ArrayList<>();
        public List<YmzwSpec> specs = new ArrayList<>();
        public List<YmzwCycle> cycles = new ArrayList<>();
    }

    public static class YmzwSpec {
        public String name;
        public List<YmzwSpecVal> vals = new ArrayList<>();
    }

    public static class YmzwSpecVal {
        public int id;
        public String val;
        public int stock;
    }

    /** A rent cycle: days of use for money. */
    public static class YmzwCycle {
        public int id;
        public String name;
        public int days;
        public double money;
    }

    /**
     * status: 0 to pay, 1 closed unpaid, 2 to pick up, 3 renting, 4 return asked, 5 returned,
     * 6 cancel asked, 7 cancelled. Times are epoch seconds; a seeded 0 is set when first read:
     * pay_deadline half an hour on, due (where the paid rent runs out) due_in_days from then.
     */
    public static class YmzwOrder {
        public String order_sn;
        public int uid;
        public int shop_id;
        public int goods_id;
        public int cycle_id;
        public String spec_ids;
        public String spe_str;
        public int status;
        public String create_time;
        public long pay_deadline;
        public long due;
        public int due_in_days;
        public long exit_time;
        public String th_ma;        // the pickup code
        public String reason;       // why a cancel was asked
        public List<YmzwBill> bills = new ArrayList<>();
        public List<YmzwLog> logs = new ArrayList<>();
    }

    /** A payment of an order; type order (deposit and first rent), xuzu (renewal), yq (overdue rent). */
    public static class YmzwBill {
        public String sn;
        public String type;
        public String title;
        public double money;
        public int days;            // rent days it pays for
        public String pay_time;     // null while unpaid
    }

    public static class YmzwLog {
        public String time;         // "yyyy-MM-dd HH:mm"
        public String opt_type;     // create, pay, delivery or another step
        public String text;
        public String remark;
    }

    /** A rental note shown before an order is placed. */
    public static class YmzwNote {
        public String title;
        public String content;
    }

    // ---- main module (home pop-ups and ads, search, the physical store, community posts) ----

    /** A pop-up ad of the home tab; is_close 1 shows its close button. */
    public static class Pop {
        public int id;
        public String img;
        public String flag;
        public String val;
        public String title;
        public int is_close;
    }

    /** A line of a user's cart in a physical store (mall/shopc/gwc): a goods in one of its specs. */
    public static class StoreCartItem {
        public int id;
        public int uid;
        public int shop_id;
        public int goods_id;
        public int gspe_id;
        public int num;
    }

    /** A post of a store's community (wechat/dcirclec); type is image, article or text. */
    public static class Active {
        public int id;
        public int shop_id;
        public String type;
        public String title;
        public String content;
        public String add_time;
        public int share_num;
        public int read_num;
        public List<String> images = new ArrayList<>();
        public List<Integer> likes = new ArrayList<>();     // uids
        public List<ActiveComment> comments = new ArrayList<>();
    }

    public static class ActiveComment {
        public int id;
        public int uid;
        public String content;
        public String add_time;
    }

    // ---------------------------------------------------------------- lease (mrent)

    /** A spec of a lease goods (rentals of type lease); each value adds to the monthly rent. */
    public static class LeaseSpec {
        public String name;
        public List<LeaseSpecVal> vals = new ArrayList<>();
    }

    public static class LeaseSpecVal {
        public int id;
        public String val;
        public int stock;
        public double add;
    }

    public static class LeaseCycle {
        public int id;
        public int months;
    }

    /**
     * A lease order. status: 0 deposit to pay, 1 in review, 2 to pick up, 3 leased, 4 return asked,
     * 5 returning, 6 rent to pay, 7 cancelled, 8 cancel asked, 9 done, 10 to comment.
     */
    public static class LeaseOrder {
        public int order_id;
        public String order_sn;
        public int uid;
        public int shop_id;
        public int goods_id;
        public String spec_ids;
        public String spe_str;
        public int months;
        public double rent;         // a month
        public double deposit;
        public int deposit_flag;    // 1 paid, 3 waived by credit
        public int status;
        public String thcode;
        public String remark;
        public String create_time;
        public String end_date;     // yyyy-MM-dd, while leased
        public double overtime_paid;
        public int renew_months;    // a renewal being paid
        public String paying;       // how the payment being made is paid
        public List<LeaseBill> bills = new ArrayList<>();
        public List<LeaseLog> logs = new ArrayList<>();
    }

    /** A payment of an order; receipt_id names the loan that paid it. */
    public static class LeaseBill {
        public String title;
        public double money;
        public String payment_name;
        public String pay_time;
        public String receipt_id;
    }

    public static class LeaseLog {
        public String opt_type;
        public String opt_type_text;
        public String remark;
        public String create_time;
    }

    /** A rent loan. status: 0 approved, 2 repaying, 3 settled, 4 overdue. */
    public static class LeaseLoan {
        public int id;
        public int uid;
        public String order_sn;
        public String receipt_id;
        public double amount;
        public int months;
        public int paid;
        public int status;
        public String start_date;
        public List<LeaseBill> history = new ArrayList<>();
    }

    public static class LeaseComment {
        public int id;
        public int uid;
        public String username;
        public String avatar;
        public int star_num;
        public String content;
        public String goods_name;
        public String order_sn;
        public String create_time;
        public List<String> images = new ArrayList<>();
        public List<Integer> likes = new ArrayList<>();
        public List<Integer> dislikes = new ArrayList<>();
        public List<Map<String, String>> replies = new ArrayList<>();
    }

    /** Reasons, agreements, complaints: plain name/value rows. */
    public static class LeaseRow {
        public String id;
        public String name;
        public String text;
        public int uid;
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

    // ---------------------------------------------------------------- rentcar (RentcarApi): what lease,
    // ymzc, ymzw and the user's account share

    /**
     * A user's real-name record: the ID card read from its photos, the mobile the rentals use, then
     * the face check (real-named once it passed); lease adds the mailing address and contacts.
     */
    public static class RealName {
        public int uid;
        public String name;
        public String sex;
        public String nation;
        public String birthday;
        public String id_card;
        public String address;
        public String issuer;
        public String start_date;
        public String end_date;
        public String front_img;    // upload ids
        public String back_img;
        public String mobile;
        public String face_id;      // the face picture's check, until the video passes it
        public boolean face_passed;
        public String province;
        public String city;
        public String area;
        public String mail_address;
        public List<Map<String, String>> contacts = new ArrayList<>();
    }

    /** A bank card that rent is paid from; mobile is the phone the bank holds for it; one per user is the default. */
    public static class BankCard {
        public int bank_id;
        public int uid;
        public String bank_name;
        public String card_no;
        public String mobile;
        public int is_default;
    }

    // ---- shop and order modules (ShopApi, StoreOrderApi): followed shops, store orders ----

    /** A shop a user follows; a user's first follow is the shop they pinned. */
    public static class ShopFollow {
        public int id;
        public int uid;
        public int shop_id;
    }

    /**
     * A store order (mall/shopc). status: -1 the draft the order page confirms, 0 to pay, 1 to
     * deliver, 2 to receive, 4 done, 5 cancelled. Its ids stay clear of the e-mall orders' (from
     * 5001), as both kinds are refunded through one path.
     */
    public static class StoreOrder {
        public int order_id;
        public String order_sn;
        public int uid;
        public int shop_id;
        public int status;
        public String create_time;
        public String pay_time;
        public String delivery;
        public String express_no;
        public String username;
        public String tel;
        public String address;
        public String postscript;
        public List<StoreOrderGoods> goods = new ArrayList<>();
    }

    /** A line of a store order. goods_status: 0, 1 refund asked, 2 refunded. cart_id: the cart line it came from. */
    public static class StoreOrderGoods {
        public int goods_id;
        public int gspe_id;
        public String spe_str;
        public int number;
        public double price;
        public int cart_id;
        public int goods_status;
        public double refund_money;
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
    // warranty cards (WarrApi)
    public List<WarrantyModel> warranty_models = new ArrayList<>();
    public List<WarrantyCode> warranty_codes = new ArrayList<>();
    public List<WarrantyCard> warranty_cards = new ArrayList<>();
    // door service and rescue (RescueApi)
    public List<RescueStore> rescue_stores = new ArrayList<>();
    public List<RescueType> rescue_types = new ArrayList<>();
    public List<String> rescue_cancel_reasons = new ArrayList<>();
    public List<RescueOrder> rescue_orders = new ArrayList<>();
    // ymzc (car rental)
    public List<Banner> ymzc_banners = new ArrayList<>();
    public List<YmzcPackage> ymzc_packages = new ArrayList<>();
    public List<YmzcOrder> ymzc_orders = new ArrayList<>();
    public List<YmzcContact> ymzc_contacts = new ArrayList<>();
    public List<YmzcDeal> ymzc_deals = new ArrayList<>();

    // ymzw
    public List<YmzwGoods> ymzw_goods = new ArrayList<>();
    public List<YmzwOrder> ymzw_orders = new ArrayList<>();
    public List<String> ymzw_reasons = new ArrayList<>();
    public List<YmzwNote> ymzw_notes = new ArrayList<>();
    // main module
    public Banner home_ad_center;
    public List<List<Banner>> home_ad_mix = new ArrayList<>();
    public List<Pop> home_pops = new ArrayList<>();
    public List<String> search_hotwords = new ArrayList<>();
    public List<String> hot_ads = new ArrayList<>();
    public List<StoreCartItem> store_carts = new ArrayList<>();
    public List<Active> actives = new ArrayList<>();

    // lease (mrent)
    public List<LeaseOrder> lease_orders = new ArrayList<>();
    public List<LeaseLoan> lease_loans = new ArrayList<>();
    public List<LeaseComment> lease_comments = new ArrayList<>();
    public List<LeaseRow> lease_reasons = new ArrayList<>();
    public List<LeaseRow> lease_complaints = new ArrayList<>();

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

    // rentcar (RentcarApi)
    public List<RealName> real_names = new ArrayList<>();
    public List<BankCard> bank_cards = new ArrayList<>();
    /** Bank names by card number prefix. */
    public Map<String, String> bank_bins = new HashMap<>();
    /** Bank SMS requests issued for cards: sms_id to the mobile; not part of the data file. */
    final transient Map<String, String> bankSms = new HashMap<>();

    // shop and order modules
    public List<ShopFollow> shop_follows = new ArrayList<>();
    public List<StoreOrder> store_orders = new ArrayList<>();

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
