// Stand-in for the app's backend: the shopping guide. Affiliate goods of the platforms (detail,
// share link, search, categories, topics, rank), the signed-in user's earnings from affiliate
// orders, balance ledger, withdrawals, friends (users who bound the user's invite code), team
// orders, invite posters, binding an invite code and the member levels.
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class GuideApi {

    static final int PER_PAGE = 10;
    /** Platform codes as Constants.DaoGouPlatform names them, with their names. */
    static final String[][] PLATFORMS = {{"taobao", "淘宝"}, {"tmall", "天猫"}, {"pdd", "拼多多"}, {"jd", "京东"}};
    /** Code of a share refused; data.show_type says what the user must do first. */
    static final int SHARE_REFUSED = 900;
    static final int UNBOUND_INVITE_CODE = 30002;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private GuideApi() {
    }

    static void register(BackendServer server) {
        server.route("guide/index/detail", GuideApi::detail);
        server.route("guide/index/shareinfo", GuideApi::shareInfo);
        server.route("guide/ext/pdd", GuideApi::pddAuth);
        server.route("guide/indexpdd/goodslist", GuideApi::platformGoods);
        server.route("guide/index/goodslist", GuideApi::catGoods);
        server.route("guide/indexpdd/special", GuideApi::special);
        server.route("guide/indexpdd/ranklist", GuideApi::rank);
        server.route("guide/indexpdd/searchpage", GuideApi::searchPage);
        server.route("guide/indexpdd/index", GuideApi::index);
        server.route("guide/user/shouyi", GuideApi::earnings);
        server.route("guide/user/qdshouyi", GuideApi::platformEarnings);
        server.route("wechat/my/liushui", GuideApi::ledger);
        server.route("wechat/my/txlog", GuideApi::withdrawals);
        server.route("guide/user/withdraw", GuideApi::withdrawInfo);
        server.route("guide/user/withdraw", "sendsms", GuideApi::withdrawSms);
        server.route("guide/user/withdraw", "band_alipay", GuideApi::bindAlipay);
        server.route("guide/user/withdraw", "cash", GuideApi::withdraw);
        server.route("guide/user/newhaoyou", GuideApi::friends);
        server.route("guide/user/listinvite", GuideApi::invitations);
        server.route("guide/user/listorder", GuideApi::orders);
        server.route("guide/user/share", GuideApi::share);
        server.route("index/indexc/promoter", GuideApi::bindInviteCode);
        server.route("wechat/my/levelv3", GuideApi::levels);
        server.route("wechat/my/levelv3", "shengji", GuideApi::upgrade);
    }

    // ---------------------------------------------------------------- helpers

    /** A user's invite code, as the home tab gives it. */
    static String code(State.User u) {
        return "EM" + u.uid;
    }

    /** The invite code of the user's inviter (LzUserApi binds it from a poster), or "". */
    static String referrerCode(State.User u) {
        return u.parent_uid == 0 ? "" : "EM" + u.parent_uid;
    }

    static State.User userByCode(State state, String code) {
        for (State.User u : state.users) {
            if (code(u).equalsIgnoreCase(code)) return u;
        }
        return null;
    }

    static String time(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).atTime(10, 30).format(TIME);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static State.AffiliateGoods goods(State state, String goodsId) {
        for (State.AffiliateGoods g : state.guide_goods) {
            if (g.goods_id.equals(goodsId)) return g;
        }
        return null;
    }

    static State.AffiliateGoods goodsOr404(Request r) throws BackendServer.ApiError {
        State.AffiliateGoods g = goods(r.state(), r.str("goods_id"));
        if (g == null) throw new BackendServer.ApiError(BackendServer.FAILED, "商品不存在或已下架");
        return g;
    }

    static boolean hasCoupon(State.AffiliateGoods g) {
        return g.coupon_money != null && Double.parseDouble(g.coupon_money) > 0;
    }

    static boolean taobao(State.AffiliateGoods g) {
        return "taobao".equals(g.platform) || "tmall".equals(g.platform);
    }

    /**
     * What a user must do before earning on the goods: 2 sign in, 5 bind an invite code, 3
     * authorize Taobao, 4 register with PDD; 1 nothing (show_txt is then the earning).
     */
    static int showType(State.User u, State.AffiliateGoods g) {
        if (u == null) return 2;
        if (u.parent_uid == 0) return 5;
        if (taobao(g) && !u.tb_auth) return 3;
        if ("pdd".equals(g.platform) && !u.pdd_auth) return 4;
        return 1;
    }

    /** show_txt is the earning, except for a visitor (type 2); show_msg invites to upgrade. */
    static Object zhuan(State.User u, State.AffiliateGoods g) {
        int type = showType(u, g);
        boolean upgradable = u != null && u.level.next_level != null && !u.level.next_level.isEmpty();
        return Json.obj("show_type", type, "show_txt", type == 2 ? "登录后可见" : g.zhuan,
                "show_msg", upgradable ? "升级" + u.level.next_level + "，分享赚更多" : "");
    }

    /** A goods as DaoGouPddGoodsListItemEntity reads it. */
    static Object item(Request r, State.User u, State.AffiliateGoods g) {
        return Json.obj("goods_id", g.goods_id, "platform", g.platform, "platform_img", r.img(g.platform_img),
                "goods_name", g.goods_name, "goods_img", r.img(g.goods_img), "shop_name", g.shop_name,
                "goods_price", g.goods_price, "end_price", g.end_price, "coupon_money", g.coupon_money,
                "has_coupon", hasCoupon(g) ? 1 : 0, "sales_tip", g.sales_tip, "zhuan_info", zhuan(u, g));
    }

    /** One page of goods as the guide lists read it: data, current_page, last_page. */
    static Object goodsPage(Request r, List<State.AffiliateGoods> list) {
        State.User u = r.state().user(r.num("uid", 0));
        return Json.page(list, r.page(), PER_PAGE, g -> item(r, u, g));
    }

    /** Goods that pass the filter, in the order sort names (price_/sale_ asc or desc). */
    static List<State.AffiliateGoods> select(State state, Predicate<State.AffiliateGoods> keep, String sort) {
        List<State.AffiliateGoods> list = new ArrayList<>();
        for (State.AffiliateGoods g : state.guide_goods) {
            if (keep.test(g)) list.add(g);
        }
        Comparator<State.AffiliateGoods> order = null;
        if (sort.startsWith("price")) order = Comparator.comparingDouble(g -> Double.parseDouble(g.end_price));
        if (sort.startsWith("sale")) order = Comparator.comparingInt(g -> g.sales);
        if (order != null) list.sort(sort.endsWith("desc") ? order.reversed() : order);
        return list;
    }

    static Predicate<State.AffiliateGoods> matching(String keyword) {
        return g -> keyword.isEmpty() || g.goods_name.contains(keyword);
    }

    static List<Object> cats(Request r) {
        return Json.list(r.state().guide_cats, c -> Json.obj("cat_id", c.cat_id, "cat_name", c.cat_name,
                "icon_url", r.img(c.icon)));
    }

    static String money(double v) {
        return Json.price(v);
    }

    // ---------------------------------------------------------------- goods

    /** ApiModel.getPddGoodsDetail: DaoGouPddGoodsDetailEntity. */
    static Object detail(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.AffiliateGoods g = goodsOr404(r);
        State.User u = state.user(r.num("uid", 0));
        List<String> imgs = new ArrayList<>();
        for (String img : g.goods_imgs.isEmpty() ? List.of(g.goods_img) : g.goods_imgs) imgs.add(r.img(img));
        List<String> details = new ArrayList<>();
        for (String img : g.detail_imgs) details.add(r.img(img));
        Object goods = Json.obj("goods_id", g.goods_id, "platform", g.platform, "platform_img", r.img(g.platform_img),
                "goods_name", g.goods_name, "goods_img", r.img(g.goods_img), "goods_imgs", imgs, "detail_imgs", details,
                "goods_desc", g.goods_name, "goods_price", g.goods_price, "end_price", g.end_price,
                "has_coupon", hasCoupon(g) ? 1 : 0, "coupon_money", g.coupon_money,
                "coupon_start_time", g.coupon_start_time, "coupon_end_time", g.coupon_end_time,
                "sales_tip", g.sales_tip, "provcity", g.provcity, "shop_name", g.shop_name, "shop_img", r.img(g.shop_img),
                "desc_txt", g.desc_txt, "serv_txt", g.serv_txt, "lgst_txt", g.lgst_txt, "zhuan_info", zhuan(u, g));
        List<State.AffiliateGoods> like = select(state, x -> x.cat_id == g.cat_id && x != g, "sale_desc");
        return Json.obj("goods", goods, "like_list", goodsPage(r, like));
    }

    /**
     * ApiModel.getPddShareLink / getPddGoodsShare: DaoGouPddGoodsShareEntity. A user who cannot
     * earn on the goods yet gets code 900 with the step to take.
     */
    static Object shareInfo(Request r) throws BackendServer.ApiError {
        State.AffiliateGoods g = goodsOr404(r);
        State.User u = r.state().user(r.num("uid", 0));
        int type = showType(u, g);
        if (type != 1) {
            throw new BackendServer.ApiError(SHARE_REFUSED, "请先完成授权", Json.obj("show_type", type));
        }
        String link = r.baseUrl() + "guide/go?goods_id=" + g.goods_id + "&yqm=" + code(u);
        String app = taobao(g) ? "淘宝" : "pdd".equals(g.platform) ? "拼多多" : "京东";
        String text = "【" + g.goods_name + "】\n原价：¥" + g.goods_price + "\n"
                + (hasCoupon(g) ? "券后价：¥" : "到手价：¥") + g.end_price + "\n——————————\n"
                + "复制这条信息，打开「" + app + "」即可购买\n" + link;
        return Json.obj("share_txt", text, "share_img", r.img(g.goods_img), "yqm", code(u),
                "ewm", r.img("qr_" + code(u)), "short_url", link,
                "schema_url", "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=" + g.goods_id);
    }

    /** ApiModel.getDaoGouStatus: registers the user with PDD; 1000 asks the app to retry. */
    static Object pddAuth(Request r) throws BackendServer.ApiError {
        State.User u = r.user();
        if (!u.pdd_auth) {
            u.pdd_auth = true;
            throw new BackendServer.ApiError(1000, "备案成功");
        }
        return null;
    }

    /** ApiModel.getPddGoodsList: search across one platform, sorted, coupons only on demand. */
    static Object platformGoods(Request r) {
        String platform = r.str("platform");
        boolean couponOnly = "1".equals(r.str("has_coupon"));
        int cat = r.num("cat_id", 0);
        List<State.AffiliateGoods> list = select(r.state(), matching(r.str("keyword")).and(g ->
                (platform.isEmpty() || platform.equals(g.platform)) && (!couponOnly || hasCoupon(g))
                        && (cat == 0 || g.cat_id == cat)), r.str("sort"));
        return Json.obj("sub_cat", cats(r), "goods_list", goodsPage(r, list));
    }

    /** ApiModel.getGoodsList: goods of a category (cat_id), sorted. */
    static Object catGoods(Request r) {
        int cat = r.num("cat_id", 0);
        List<State.AffiliateGoods> list = select(r.state(), matching(r.str("keyword")).and(g -> cat == 0 || g.cat_id == cat),
                r.str("sort"));
        return Json.obj("sub_cat", cats(r), "goods_list", goodsPage(r, list));
    }

    /** ApiModel.getSpecialGoods: a topic and its goods. */
    static Object special(Request r) throws BackendServer.ApiError {
        for (State.GuideSpecial s : r.state().guide_specials) {
            if (s.id.equals(r.str("special_id"))) {
                List<State.AffiliateGoods> list = select(r.state(), g -> s.goods.contains(g.goods_id), "");
                return Json.obj("special", Json.obj("title", s.title, "banner_img", r.img(s.banner_img)),
                        "goods_list", goodsPage(r, list));
            }
        }
        throw new BackendServer.ApiError(BackendServer.FAILED, "专题不存在");
    }

    /**
     * ApiModel.getHotSellRank: best sellers of a category (cat_id "" or 0 for all); sort 1 ranks
     * by today's orders before the sales.
     */
    static Object rank(Request r) {
        State state = r.state();
        int cat = r.num("cat_id", 0);
        List<State.AffiliateGoods> list = select(state, g -> cat == 0 || g.cat_id == cat, "sale_desc");
        if (r.num("sort", 0) == 1) {
            list.sort(Comparator.comparingInt((State.AffiliateGoods g) -> (int) state.guide_orders.stream()
                    .filter(o -> o.days_ago == 0 && o.goods_id.equals(g.goods_id)).count()).reversed());
        }
        return Json.obj("cat_list", cats(r), "goods_list", goodsPage(r, list));
    }

    /** ApiModel.getDaoGouPddSearchHistory: the platforms, hot words and recommended goods. */
    static Object searchPage(Request r) {
        List<Object> platforms = new ArrayList<>();
        for (String[] p : PLATFORMS) platforms.add(Json.obj("key", p[0], "name", p[1]));
        return Json.obj("platform_list", platforms,
                "hot_search", Json.list(r.state().guide_hot_words, w -> Json.obj("keyword", w)),
                "goods_list", goodsPage(r, select(r.state(), g -> true, "sale_desc")));
    }

    /** ApiModel.getDaoGouIndexPdd / getPddIndexPlatform: the guide home of a platform. */
    static Object index(Request r) {
        State state = r.state();
        String platform = r.str("platform");
        List<Object> ads = new ArrayList<>();
        for (State.GuideSpecial s : state.guide_specials) {
            ads.add(Json.obj("img", r.img(s.banner_img), "bgcolor", "#FF6A3D",
                    "target", Json.obj("flag", "special", "val", s.id)));
        }
        List<State.AffiliateGoods> list = select(state, g -> platform.isEmpty() || platform.equals(g.platform), "sale_desc");
        // The home's first tab is the recommended page; the categories follow it.
        List<Object> tabs = new ArrayList<>(List.of(Json.obj("cat_id", 0, "cat_name", "推荐")));
        tabs.addAll(cats(r));
        return Json.obj("cat_list", tabs, "ad_top", ads, "ad_center0", ads.subList(0, Math.min(1, ads.size())),
                "ad_center1", ads.subList(Math.min(1, ads.size()), ads.size()),
                "tejia_name", state.guide_specials.isEmpty() ? "" : state.guide_specials.get(0).id,
                "goods_list", goodsPage(r, list));
    }

    // ---------------------------------------------------------------- earnings

    /** Orders that earn u a commission, paid, received or settled. */
    static List<State.GuideOrder> earning(State state, State.User u, Predicate<State.GuideOrder> keep) {
        List<State.GuideOrder> out = new ArrayList<>();
        for (State.GuideOrder o : state.guide_orders) {
            if (o.uid == u.uid && o.status >= 1 && o.status <= 3 && keep.test(o)) out.add(o);
        }
        return out;
    }

    /** 1 today, 2 yesterday, 3 this month, 4 last month. */
    static Predicate<State.GuideOrder> period(int type) {
        LocalDate today = LocalDate.now();
        return o -> {
            LocalDate day = today.minusDays(o.days_ago);
            switch (type) {
                case 1: return o.days_ago == 0;
                case 2: return o.days_ago == 1;
                case 3: return day.withDayOfMonth(1).equals(today.withDayOfMonth(1));
                default: return day.withDayOfMonth(1).equals(today.withDayOfMonth(1).minusMonths(1));
            }
        };
    }

    /** pay_num, cj_money (commission of paid orders), js_money (of received ones). */
    static Map<String, Object> summary(List<State.GuideOrder> orders) {
        double cj = 0, js = 0;
        for (State.GuideOrder o : orders) {
            cj += o.commission;
            if (o.status >= 2) js += o.commission;
        }
        return Json.obj("pay_num", String.valueOf(orders.size()), "cj_money", money(cj), "js_money", money(js));
    }

    static String platformOf(State state, State.GuideOrder o) {
        State.AffiliateGoods g = goods(state, o.goods_id);
        return g == null ? "" : g.platform;
    }

    /** ApiModel.getDaoGouMyEarning: DaoGouMyEarningEntity for a period (type). */
    static Object earnings(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        Predicate<State.GuideOrder> when = period(r.num("type", 1));
        List<Object> platforms = new ArrayList<>();
        for (String[] p : PLATFORMS) {
            Map<String, Object> s = summary(earning(state, u, when.and(o -> p[0].equals(platformOf(state, o)))));
            s.put("key", p[0]);
            s.put("name", p[1]);
            platforms.add(s);
        }
        return Json.obj("money", u.commission_money, "commission_txt", u.commission_txt,
                "huizong", summary(earning(state, u, when)), "platform_data", platforms);
    }

    /** ApiModel.getDaoGouPlatformEarnings: the four periods of one platform (type). */
    static Object platformEarnings(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        Predicate<State.GuideOrder> of = o -> r.str("type").equals(platformOf(state, o));
        String[] names = {"today", "yesterday", "month", "last_month"};
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < names.length; i++) {
            out.put(names[i], summary(earning(state, u, of.and(period(i + 1)))));
        }
        return out;
    }

    /** ApiModel.getBalanceDetail: the ledger, newest first, with the balance after each change. */
    static Object ledger(Request r) throws BackendServer.ApiError {
        State.User u = r.user();
        List<State.GuideLedger> rows = new ArrayList<>();
        for (State.GuideLedger l : r.state().guide_ledger) {
            if (l.uid == u.uid) rows.add(0, l);
        }
        double[] after = {Double.parseDouble(u.commission_money)};
        List<Object> all = Json.list(rows, l -> {
            Object row = Json.obj("change_time", time(l.days_ago), "change_desc", l.change_desc, "money", l.money,
                    "order_sn", l.order_sn, "balance_money", money(after[0]));
            after[0] -= l.money;
            return row;
        });
        return Json.page(all, r.page(), PER_PAGE, x -> x);
    }

    /** ApiModel.getDrawList: withdrawals, status 1 all, 2 withdrawing, 3 done. */
    static Object withdrawals(Request r) throws BackendServer.ApiError {
        State.User u = r.user();
        int status = r.num("status", 1);
        List<State.GuideWithdrawal> rows = new ArrayList<>();
        for (State.GuideWithdrawal w : r.state().guide_withdrawals) {
            if (w.uid == u.uid && (status == 1 || w.status == status - 2)) rows.add(0, w);
        }
        return Json.page(rows, r.page(), PER_PAGE, w -> Json.obj("time1", time(w.days_ago),
                "time2", w.status == 1 ? time(Math.max(0, w.days_ago - 1)) : "", "account", w.account,
                "money", w.money, "status_tip", w.status == 1 ? "已到账" : "提现中"));
    }

    static final int UNBOUND_ALIPAY = 30001;

    /** ApiModel.getDaoGouWithdraw: the Alipay account and the balance, 30001 without an account. */
    static Object withdrawInfo(Request r) throws BackendServer.ApiError {
        State.User u = r.user();
        if (u.ali_account.isEmpty()) throw new BackendServer.ApiError(UNBOUND_ALIPAY, "请先绑定支付宝");
        return Json.obj("alipay_account", u.ali_account, "money", Double.parseDouble(u.commission_money));
    }

    /** ApiModel.sendWithdrawCode("sendsms"): a code to the mobile given, else the user's own. */
    static Object withdrawSms(Request r) throws BackendServer.ApiError {
        State.User u = r.user();
        u.sms_mobile = r.str("mobile").isEmpty() ? u.mobile : r.str("mobile");
        r.state().issueSmsCode(u.sms_mobile);
        return new BackendServer.Reply("验证码已发送", null);
    }

    static void checkSmsCode(Request r, State.User u) throws BackendServer.ApiError {
        if (u.sms_mobile == null || !r.state().useSmsCode(u.sms_mobile, r.str("code"))) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "验证码错误");
        }
    }

    /** ApiModel.saveWithdrawAccount("band_alipay"): the Alipay account withdrawals go to. */
    static Object bindAlipay(Request r) throws BackendServer.ApiError {
        State.User u = r.user();
        checkSmsCode(r, u);
        u.ali_account = r.str("account");
        u.ali_name = r.str("name");
        return new BackendServer.Reply("绑定成功", null);
    }

    /** ApiModel.applyWithdraw("cash"): the money leaves the balance and waits to be paid. */
    static Object withdraw(Request r) throws BackendServer.ApiError {
        State.User u = r.user();
        double money;
        try {
            money = Double.parseDouble(r.str("money"));
        } catch (NumberFormatException e) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "请输入正确的金额");
        }
        double balance = Double.parseDouble(u.commission_money);
        if (money <= 0 || money > balance) throw new BackendServer.ApiError(BackendServer.FAILED, "可提现余额不足");
        checkSmsCode(r, u);
        u.commission_money = money(balance - money);
        State.GuideWithdrawal w = new State.GuideWithdrawal();
        w.uid = u.uid;
        w.money = money;
        w.account = u.ali_account;
        r.state().guide_withdrawals.add(w);
        State.GuideLedger l = new State.GuideLedger();
        l.uid = u.uid;
        l.money = -money;
        l.change_desc = "余额提现";
        l.order_sn = "T" + System.currentTimeMillis();
        r.state().guide_ledger.add(l);
        return new BackendServer.Reply("提现申请已提交", null);
    }

    // ---------------------------------------------------------------- team

    /** Direct friends (level 1) or friends of friends (level 2) of u. */
    static List<State.User> team(State state, State.User u, int level) {
        List<State.User> out = new ArrayList<>();
        for (State.User f : state.users) {
            State.User parent = state.user(f.parent_uid);
            if (level == 1 ? f.parent_uid == u.uid : parent != null && parent.parent_uid == u.uid) out.add(f);
        }
        return out;
    }

    /** What u earned on orders that friend bought. */
    static double earnedFrom(State state, State.User u, State.User friend, Predicate<State.GuideOrder> when) {
        double sum = 0;
        for (State.GuideOrder o : earning(state, u, when)) {
            if (o.buyer_uid == friend.uid) sum += o.commission;
        }
        return sum;
    }

    static Object friend(Request r, State.User u, State.User f) {
        return Json.obj("kid", f.uid, "username", f.username, "mobile", f.mobile, "avatar", r.img(f.avatar),
                "reg_time", f.reg_time, "status", f.tb_auth ? 1 : 0, "yongjin", earnedFrom(r.state(), u, f, o -> true));
    }

    /** ApiModel.getDaoGouFriendList: a tab of friends with the team's totals. */
    static Object friends(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        String keyword = r.str("keyword");
        List<State.User> list = new ArrayList<>();
        for (State.User f : team(state, u, r.num("friend_level", 1))) {
            if (keyword.isEmpty() || f.username.contains(keyword) || f.mobile.contains(keyword)) list.add(f);
        }
        Comparator<State.User> order = null;
        if (!r.str("reg_order").isEmpty()) {
            order = Comparator.comparing(f -> f.reg_time, Comparator.nullsFirst(Comparator.naturalOrder()));
            if ("down".equals(r.str("reg_order"))) order = order.reversed();
        } else if (!r.str("yongjin_order").isEmpty()) {
            order = Comparator.comparingDouble(f -> earnedFrom(state, u, f, o -> true));
            if ("down".equals(r.str("yongjin_order"))) order = order.reversed();
        }
        if (order != null) list.sort(order);
        List<State.User> all = team(state, u, 1);
        all.addAll(team(state, u, 2));
        String today = LocalDate.now().toString();
        double total = 0, todayMoney = 0;
        int todayFriends = 0;
        for (State.User f : all) {
            total += earnedFrom(state, u, f, o -> true);
            todayMoney += earnedFrom(state, u, f, period(1));
            if (f.reg_time != null && f.reg_time.startsWith(today)) todayFriends++;
        }
        return Json.obj("zc_share", Json.obj("title", u.username + "邀请您一起省钱赚钱", "fm", r.img("share_cover")),
                "top", Json.obj("total_haoyou", String.valueOf(all.size()), "total_money", money(total),
                        "today_haoyou", String.valueOf(todayFriends), "today_money", money(todayMoney)),
                "list", Json.page(list, r.page(), PER_PAGE, f -> friend(r, u, f)));
    }

    /** ApiModel.getDaoGouInvitationFriendList: whom user_id (else u) invited; flag 1 all, 2 authorized, 3 not. */
    static Object invitations(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        State.User of = state.user(r.num("user_id", u.uid));
        int flag = r.num("flag", 1);
        List<State.User> list = new ArrayList<>();
        for (State.User f : team(state, of == null ? u : of, 1)) {
            if (flag == 1 || f.tb_auth == (flag == 2)) list.add(f);
        }
        return Json.page(list, r.page(), PER_PAGE, f -> friend(r, u, f));
    }

    /** ApiModel.getDaoGouOrderList: type 1 all, 2 to settle, 3 settled, 4 invalid. */
    static Object orders(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        int type = r.num("type", 1);
        String[] statusText = {"", "已付款", "已收货", "已结算", "已失效"};
        List<State.GuideOrder> list = new ArrayList<>();
        for (State.GuideOrder o : state.guide_orders) {
            boolean keep = type == 1 || (type == 2 ? o.status <= 2 : o.status == type);
            if (o.uid == u.uid && keep) list.add(o);
        }
        list.sort(Comparator.comparingInt(o -> o.days_ago));
        return Json.page(list, r.page(), PER_PAGE, o -> {
            State.AffiliateGoods g = goods(state, o.goods_id);
            State.User buyer = state.user(o.buyer_uid);
            boolean own = o.buyer_uid == u.uid;
            return Json.obj("order_sn", o.order_sn, "status", o.status, "order_status_str", statusText[o.status],
                    "goods_title", g == null ? "" : g.goods_name, "goods_img", g == null ? "" : r.img(g.goods_img),
                    "platform_img", g == null ? "" : r.img(g.platform_img), "pay_price", money(o.pay_money),
                    "commission_fee", money(o.commission), "xd_time", time(o.days_ago), "is_daigou", 0,
                    "source_name", own || buyer == null ? "自购" : buyer.username,
                    "source_level_str", own ? "" : buyer != null && buyer.parent_uid == u.uid ? "直属" : "间接");
        });
    }

    // ---------------------------------------------------------------- invites

    /** ApiModel.getDaoGouShareFriend / getDaoGouShareLink: posters; a tel puts it on them. */
    static Object share(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        if (u.parent_uid == 0) {
            throw new BackendServer.ApiError(UNBOUND_INVITE_CODE, "请先绑定邀请码");
        }
        if (r.form().containsKey("tel")) {
            u.share_tel = r.str("tel");
        }
        List<Object> sites = new ArrayList<>();
        sites.add(Json.obj("title", "不显示电话", "city_str", "", "tel", "hide"));
        for (State.GuideSite s : state.guide_sites) {
            sites.add(Json.obj("title", s.title, "city_str", s.city_str, "tel", s.tel));
        }
        String tel = "hide".equals(u.share_tel) ? "" : u.share_tel;
        String site = "";
        for (State.GuideSite s : state.guide_sites) {
            if (s.tel.equals(tel)) site = s.title;
        }
        return Json.obj("code", code(u), "tjm_code", referrerCode(u), "ewm", r.img("qr_" + code(u)),
                "bgimg_list", Json.list(state.guide_posters, p -> Json.obj("img", r.img(p))),
                "link_my", Json.obj("avatar", r.img(u.avatar), "username", u.username,
                        "share_tel", tel, "tel_flag", site),
                "link_list", sites);
    }

    /** ApiModel.checkCode: u joins the team of the code's owner. */
    static Object bindInviteCode(Request r) throws BackendServer.ApiError {
        State.User u = r.user();
        State.User owner = userByCode(r.state(), r.str("code"));
        if (u.parent_uid != 0) throw new BackendServer.ApiError(BackendServer.FAILED, "您已绑定过邀请码");
        if (owner == null || owner == u) throw new BackendServer.ApiError(BackendServer.FAILED, "邀请码不存在");
        u.parent_uid = owner.uid;
        u.promoter = owner.username;
        u.reg_time = now();
        return new BackendServer.Reply("绑定成功", null);
    }

    // ---------------------------------------------------------------- levels

    static State.GuideLevel level(State state, int level) {
        for (State.GuideLevel l : state.guide_levels) {
            if (l.level == level) return l;
        }
        return null;
    }

    /** The tasks of u's level: direct friends and paid team orders, with what each needs. */
    static int[][] tasks(State state, State.User u) {
        State.GuideLevel l = level(state, u.level.curr_level);
        int orders = earning(state, u, o -> true).size();
        return new int[][]{{team(state, u, 1).size(), l.need_friends}, {orders, l.need_orders}};
    }

    static boolean canUpgrade(State state, State.User u) {
        if (level(state, u.level.curr_level + 1) == null) return false;
        for (int[] t : tasks(state, u)) {
            if (t[0] < t[1]) return false;
        }
        return true;
    }

    /** ApiModel.getPrivilegeEscalation: DaoGouPrivilegeEscalationEntity. */
    static Object levels(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        State.GuideLevel next = level(state, u.level.curr_level + 1);
        int[][] t = tasks(state, u);
        boolean up = canUpgrade(state, u);
        List<Object> goods = new ArrayList<>();
        for (State.Goods g : state.goods) {
            if (g.recommend) goods.add(Json.obj("goods_id", String.valueOf(g.goods_id), "goods_img", r.img(g.img),
                    "goods_name", g.name, "goods_short_name", g.short_name, "dgoods_price", Json.price(g.price)));
        }
        Object one = Json.obj("level", u.level.curr_level, "avatar", r.img(u.avatar), "username", u.username,
                "name", u.level.name, "icon", r.img(u.level.icon),
                "share", Json.obj("title", u.username + "邀请您一起升级赚钱", "fm", r.img("share_cover")),
                "level_icon", Json.list(state.guide_levels, l -> Json.obj("icon", r.img(l.icon), "name", l.name,
                        "is_lock", l.level <= u.level.curr_level ? 0 : 1)),
                "task", Json.obj("tip", next == null ? "" : up ? "已满足升级条件" : "完成以下任务即可升级为" + next.name,
                        "up_tip", next == null ? "您已是最高等级" : "", "is_up", up ? 1 : 0,
                        "list", next == null ? List.of() : List.of(
                                Json.obj("name", "直属好友", "curr_num", t[0][0], "num", t[0][1]),
                                Json.obj("name", "团队订单", "curr_num", t[1][0], "num", t[1][1]))));
        return Json.obj("one", one, "two", List.of(Json.obj("img", r.img("privilege_intro_1"))),
                "three", List.of(Json.obj("img", r.img("privilege_intro_2"))),
                "four", List.of(Json.obj("goods_list", goods)));
    }

    /** ApiModel.getDopostData("shengji"): u moves up one level once its tasks are done. */
    static Object upgrade(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        if (!canUpgrade(state, u)) throw new BackendServer.ApiError(BackendServer.FAILED, "未达到升级条件");
        State.GuideLevel l = level(state, u.level.curr_level + 1);
        State.GuideLevel after = level(state, l.level + 1);
        u.level.curr_level = l.level;
        u.level.name = l.name;
        u.level.icon = l.icon;
        u.level.next_level = after == null ? "" : after.name;
        u.level.tip = "";
        return new BackendServer.Reply("恭喜您升级为" + l.name, null);
    }
}
