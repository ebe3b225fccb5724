// Stand-in for the app's backend: the e-mall's goods pages (lzMall). Goods detail with its specs,
// coupons to take, reviews and the browse task (its sku numbers name cart lines); topic pages. The
// checkout and orders are in LzOrderApi, points, sign-in, sites, wallet and invites in LzUserApi.
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class LzMallApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private LzMallApi() {
    }

    static void register(BackendServer server) {
        server.route("emall/index/goodsdetail", LzMallApi::detail);
        server.route("emall/index/goodsdetail", "comment", LzMallApi::comments);
        server.route("emall/index/goodsdetail", "comment_img", LzMallApi::comments);
        server.route("emall/index/couponget", LzMallApi::takeCoupon);
        server.route("emall/indexa/app2wxinfo", LzMallApi::bindWxInfo);
        server.route("emall/index/special", LzMallApi::topic);
        LzOrderApi.register(server);
        LzUserApi.register(server);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static BackendServer.ApiError failed(String msg) {
        return new BackendServer.ApiError(BackendServer.FAILED, msg);
    }

    // ---------------------------------------------------------------- skus

    /**
     * The e-mall names a sku by a number: a goods without skus by its goods_id, the n-th sku
     * (from 1) of a goods by goods_id * 100 + n.
     */
    static int skuNo(State.Goods g, State.Sku sku) {
        return sku == null ? g.goods_id : g.goods_id * 100 + g.skus.indexOf(sku) + 1;
    }

    /** The goods of a sku number, or null. */
    static State.Goods goodsOfSku(State state, int skuNo) {
        State.Goods g = state.goods(skuNo);
        if (g != null && g.skus.isEmpty()) return g;
        g = state.goods(skuNo / 100);
        return g != null && skuNo % 100 >= 1 && skuNo % 100 <= g.skus.size() ? g : null;
    }

    /** The cart's sku id (CartItem.sku_id) of a sku number; an id that is no number stays as sent. */
    static String cartSkuId(State state, String skuId) {
        try {
            int skuNo = Integer.parseInt(skuId);
            State.Goods g = goodsOfSku(state, skuNo);
            return g == null || g.skus.isEmpty() ? skuId : skuOf(g, skuNo).sku_id;
        } catch (NumberFormatException e) {
            return skuId;
        }
    }

    /** The sku of a sku number, null for a goods without skus. */
    static State.Sku skuOf(State.Goods g, int skuNo) {
        return g.skus.isEmpty() ? null : g.skus.get(skuNo % 100 - 1);
    }

    static double price(State.Goods g, State.Sku sku) {
        return sku == null ? g.price : sku.price;
    }

    static int stock(State.Goods g, State.Sku sku) {
        return sku == null ? g.stock : sku.stock;
    }

    // ---------------------------------------------------------------- goods detail

    private static State.Goods goods(Request r) throws BackendServer.ApiError {
        State.Goods g = r.state().goods(r.num("goods_id", 0));
        if (g == null || !g.on_sale) {
            throw failed("商品已下架");
        }
        return g;
    }

    /** ApiModel.getEMallGoodsDetail: EMallGoodsDetailEntity. The first sku in stock is current. */
    static Object detail(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.Goods g = goods(r);
        State.User user = state.user(r.num("uid", 0));
        State.Sku curr = null;
        for (State.Sku s : g.skus) {
            if (curr == null || curr.stock <= 0 && s.stock > 0) curr = s;
        }
        State.Shop shop = state.shop(g.shop_id);
        List<Object> specs = new ArrayList<>();
        if (!g.skus.isEmpty()) {
            String name = g.skus.get(0).spe_str.replaceFirst(":.*", "");
            List<Object> vals = new ArrayList<>();
            for (State.Sku s : g.skus) {
                vals.add(Json.obj("id", skuNo(g, s), "val", s.spe_str.replaceFirst("^[^:]*:", ""),
                        "selected", s == curr ? 1 : 0, "store_count", s.stock));
            }
            specs.add(Json.obj("name", name, "vals", vals));
        }
        List<Object> coupons = new ArrayList<>();
        for (State.MallCouponOffer c : state.lzmall_coupon_offers) {
            if (c.goods.isEmpty() || c.goods.contains(g.goods_id)) {
                coupons.add(offer(c, user != null && taken(state, user.uid, c) != null));
            }
        }
        List<State.MallComment> reviews = reviewsOf(state, g.goods_id, false);
        State.MallTask task = user == null ? null : browseTask(state, user.uid, g.goods_id);
        return Json.obj(
                "goods", Json.obj("goods_id", g.goods_id, "goods_code", "G" + g.goods_id,
                        "goods_name", g.name, "goods_short_name", g.short_name,
                        "invite_money", 0, "jifen_use", 0, "jifen_give", 0,
                        "dgoods_price", Json.price(g.price), "dmarket_price", Json.price(g.market_price),
                        "dsku_id", skuNo(g, curr), "shipping_name", "快递包邮", "max_buy_num", 0,
                        "status", 1, "sell_count", g.sell_count,
                        "goods_img_list", List.of(r.img(g.img), r.img(g.img + "_2")),
                        "desc_imgs_list", List.of(r.img(g.img + "_desc"))),
                "curr_sku", Json.obj("sku_id", skuNo(g, curr), "goods_id", g.goods_id,
                        "spe_str", curr == null ? "" : curr.spe_str,
                        "speid_str", String.valueOf(skuNo(g, curr)),
                        "goods_price", price(g, curr), "market_price", g.market_price,
                        "img", r.img(g.img), "store_count", stock(g, curr)),
                "buy_button", 1,
                "is_upgrade", 0,
                "comments_count", reviews.size(),
                "comments", Json.list(reviews.subList(0, Math.min(2, reviews.size())), c -> review(r, c)),
                "shop", shop == null ? null : Json.obj("id", shop.id, "name", shop.name,
                        "logo", r.img(shop.logo), "tel", state.app.kefu_tel),
                "task", task == null ? Json.obj("is_task", 0)
                        : Json.obj("is_task", 1, "task_id", task.id, "task_time", task.task_time),
                "spe_attr", specs,
                "coupon_list", coupons);
    }

    /** A browse task of the goods that the user has not finished today, or null. */
    private static State.MallTask browseTask(State state, int uid, int goodsId) {
        for (State.MallTask t : state.lzmall_tasks) {
            if (String.valueOf(goodsId).equals(t.goods_id) && LzUserApi.doneToday(state, uid, t.id) < t.total_num) {
                return t;
            }
        }
        return null;
    }

    private static Object offer(State.MallCouponOffer c, boolean taken) {
        String condition = c.min_money > 0 ? "满" + Json.price(c.min_money) + "元可用" : "无门槛";
        return Json.obj("cid", c.cid, "cc_name", c.title, "money", c.money, "zekou", c.zekou,
                "condition_text", condition, "condition_txt", condition,
                "use_txt", c.zhuanti == null ? "全场通用" : "限专题商品使用",
                "use_time_text", "有效期至" + c.end_time, "is_get", taken ? 1 : 0);
    }

    /** The user's coupon taken from the offer, or null. */
    private static State.Coupon taken(State state, int uid, State.MallCouponOffer c) {
        for (State.Coupon mine : state.coupons) {
            if (mine.uid == uid && mine.title.equals(c.title) && mine.end_time.equals(c.end_time)) return mine;
        }
        return null;
    }

    /** ApiModel.getCouponDetail: takes the offer coupon_id once; EMallGetCouponEntity. */
    static Object takeCoupon(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        for (State.MallCouponOffer c : state.lzmall_coupon_offers) {
            if (c.cid != r.num("coupon_id", 0)) continue;
            if (taken(state, u.uid, c) != null) {
                throw failed("您已领取过该优惠券");
            }
            State.Coupon mine = new State.Coupon();
            for (State.Coupon x : state.coupons) {
                mine.id = Math.max(mine.id, x.id);
            }
            mine.id++;
            mine.uid = u.uid;
            mine.title = c.title;
            mine.money = c.money;
            mine.zekou = c.zekou;
            mine.min_money = c.min_money;
            mine.end_time = c.end_time;
            mine.zhuanti = c.zhuanti;
            state.coupons.add(mine);
            return new BackendServer.Reply("领取成功", Json.obj("is_qywx", 0, "url", ""));
        }
        throw failed("优惠券不存在");
    }

    /** ApiModel.bindWxInfo: the signed-in user's WeChat profile (openid) is kept with the account. */
    static Object bindWxInfo(Request r) throws BackendServer.ApiError {
        State.User u = r.user();
        State.WxAccount account = new State.WxAccount();
        for (State.WxAccount a : r.state().wx_accounts) {
            account.wam_id = Math.max(account.wam_id, a.wam_id + 1);
            if (a.openid.equals(r.str("openid"))) account = a;
        }
        account.openid = r.str("openid");
        account.uid = u.uid;
        if (!r.state().wx_accounts.contains(account)) r.state().wx_accounts.add(account);
        return null;
    }

    // ---------------------------------------------------------------- reviews

    static List<State.MallComment> reviewsOf(State state, int goodsId, boolean withImages) {
        List<State.MallComment> out = new ArrayList<>();
        for (State.MallComment c : state.lzmall_comments) {
            if (c.goods_id == goodsId && (!withImages || !c.images.isEmpty())) out.add(c);
        }
        out.sort(Comparator.comparing((State.MallComment c) -> c.create_time).reversed());
        return out;
    }

    private static Object review(Request r, State.MallComment c) {
        State.User u = r.state().user(c.uid);
        return Json.obj("id", c.id, "avatar", u == null ? "" : r.img(u.avatar),
                "username", u == null ? "" : u.username, "content", c.content, "star_num", c.star_num,
                "create_time", c.create_time, "images", Json.list(c.images, r::img));
    }

    /** ApiModel.getGoodsComments: a page of the reviews, act comment (all) or comment_img. */
    static Object comments(Request r) throws BackendServer.ApiError {
        State.Goods g = goods(r);
        List<State.MallComment> list = reviewsOf(r.state(), g.goods_id, "comment_img".equals(r.str("act")));
        java.util.Map<String, Object> page = Json.page(list, r.page(), 10, c -> review(r, c));
        page.put("total_all", reviewsOf(r.state(), g.goods_id, false).size());
        page.put("total_img", reviewsOf(r.state(), g.goods_id, true).size());
        return page;
    }

    // ---------------------------------------------------------------- topics

    /** ApiModel.getEMallTopic: EMallTopicEntity, the topic of tag id with its goods in sort order. */
    static Object topic(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.MallTopic topic = null;
        for (State.MallTopic t : state.lzmall_topics) {
            if (t.tag.equals(r.str("id"))) topic = t;
        }
        if (topic == null) {
            throw failed("专题不存在");
        }
        List<State.Goods> goods = new ArrayList<>();
        for (int id : topic.goods) {
            State.Goods g = state.goods(id);
            if (g != null && state.buyable(g)) goods.add(g);
        }
        String sort = r.str("sort");
        Comparator<State.Goods> order = sort.startsWith("price") ? Comparator.comparingDouble(g -> g.price)
                : sort.startsWith("sell") ? Comparator.comparingInt(g -> g.sell_count)
                : sort.startsWith("comment") ? Comparator.comparingInt(g -> reviewsOf(state, g.goods_id, false).size())
                : null;
        if (order != null) {
            goods.sort(sort.endsWith("desc") ? order.reversed() : order);
        }
        return Json.obj(
                "special", Json.obj("diyname", topic.tag, "title", topic.title, "bgcolor", topic.bgcolor,
                        "banner_img", r.img(topic.banner), "description", topic.description, "is_zekou", "0"),
                "ad_lists", goods.isEmpty() ? List.of() : List.of(List.of(Json.obj("img", r.img(topic.banner),
                        "bgcolor", topic.bgcolor, "target", Json.obj("flag", "goods",
                                "val", String.valueOf(goods.get(0).goods_id), "title", goods.get(0).name)))),
                "goods_list", Json.list(goods, g -> Json.obj("goods_id", String.valueOf(g.goods_id),
                        "goods_name", g.name, "goods_img", r.img(g.img),
                        "dgoods_price", Json.price(g.price), "dmarket_price", Json.price(g.market_price),
                        "end_str", "到手价", "end_price", Json.price(g.price), "sell_count", g.sell_count,
                        "stock_tag", g.stock > 0 ? "" : "已售罄", "spe_tag", "", "cat_id", g.cat_id)));
    }
}
