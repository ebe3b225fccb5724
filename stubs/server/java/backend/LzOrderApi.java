// Stand-in for the app's backend: the e-mall's checkout and orders (lzMall). A checkout of goods
// bought now or of cart lines, by express to an address or picked up at a site, with a coupon;
// the order is paid through PayApi (kinds emall_pay and emall_order_pay); the user's orders by
// state, cancelled, received, reviewed, a line refunded, the parcel tracked.
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class LzOrderApi {

    private static final String[] STATUS = {"待付款", "待发货", "待收货", "待评价", "已完成", "已取消"};
    private static final String[] STATUS_TIP = {"请尽快完成支付，超时订单将自动取消", "商家正在备货，请耐心等待",
            "商品已发出，请注意查收", "交易成功，快去评价吧", "交易已完成，感谢您的购买", "订单已取消"};
    private static final String EXPRESS = "顺丰速运";

    private LzOrderApi() {
    }

    static void register(BackendServer server) {
        server.route("emall/index/payorder", "order", LzOrderApi::checkout);
        server.route("emall/cart/payorder", "order", LzOrderApi::checkout);
        server.route("emall/index/payorder", "pay", LzOrderApi::placeOrder);
        server.route("emall/cart/payorder", "pay", LzOrderApi::placeOrder);
        server.route("emall/index/payorder", "select_did", LzOrderApi::pickupSites);
        server.route("emall/index/listorder", LzOrderApi::orders);
        server.route("emall/index/orderdetail", LzOrderApi::detail);
        server.route("emall/index/ordermanager", "pay", LzOrderApi::payInfo);
        server.route("emall/index/ordermanager", "cancel", LzOrderApi::cancel);
        server.route("emall/index/ordermanager", "shouhuo", LzOrderApi::receive);
        server.route("emall/index/ordermanager", "logistics", LzOrderApi::logistics);
        server.route("emall/index/ordermanager", "apply", LzOrderApi::refundInfo);
        server.route("emall/index/ordermanager", "affirm", LzOrderApi::refund);
        server.route("emall/index/ordermanager", "comment", LzOrderApi::comment);
        PayApi.Payable payable = new PayApi.Payable() {
            @Override
            public PayApi.Bill bill(Request r, String orderSn) throws BackendServer.ApiError {
                State.Order o = bySn(r, orderSn);
                return new PayApi.Bill(money(o), title(r.state(), o));
            }

            @Override
            public void paid(State state, String orderSn) {
                for (State.Order o : state.orders) {
                    if (o.order_sn.equals(orderSn) && o.status == 0) {
                        o.status = 1;
                        o.pay_time = LzMallApi.now();
                    }
                }
            }
        };
        PayApi.kind("emall_pay", payable);
        PayApi.kind("emall_order_pay", payable);
    }

    // ---------------------------------------------------------------- money

    static double goodsMoney(State.Order o) {
        double sum = 0;
        for (State.OrderGoods g : o.goods) {
            sum += g.price * g.number;
        }
        return sum;
    }

    static double money(State.Order o) {
        return Math.round((goodsMoney(o) - o.coupon_money + o.postage + o.door_fee) * 100) / 100.0;
    }

    private static String title(State state, State.Order o) {
        State.Goods g = state.goods(o.goods.get(0).goods_id);
        return o.goods.size() > 1 ? g.name + "等" + o.goods.size() + "件商品" : g.name;
    }

    /** The discount of the user's unused coupon on goods money, or 0 when it does not apply. */
    private static double discount(State.Coupon c, double goodsMoney) {
        if (c == null || c.status != 0 || c.min_money > goodsMoney) return 0;
        return c.zekou > 0 ? Math.round(goodsMoney * (1 - c.zekou) * 100) / 100.0 : Math.min(c.money, goodsMoney);
    }

    // ---------------------------------------------------------------- checkout

    /** The goods of a checkout: cart lines by rec_id (the cart path) or a sku number bought now. */
    private static List<State.OrderGoods> lines(Request r, int uid) throws BackendServer.ApiError {
        State state = r.state();
        List<State.OrderGoods> out = new ArrayList<>();
        // The site picker asks on the index path for cart lines too.
        boolean cart = r.path().startsWith("emall/cart")
                || "select_did".equals(r.str("act")) && LzMallApi.goodsOfSku(state, r.num("gids", 0)) == null;
        if (cart) {
            for (String id : r.str("gids").split(",")) {
                for (State.CartItem c : state.cartOf(uid)) {
                    if (String.valueOf(c.rec_id).equals(id.trim())) {
                        State.Goods g = state.goods(c.goods_id);
                        out.add(line(g, state.sku(g, c.sku_id), c.number));
                    }
                }
            }
        } else {
            State.Goods g = LzMallApi.goodsOfSku(state, r.num("gids", 0));
            if (g != null) out.add(line(g, LzMallApi.skuOf(g, r.num("gids", 0)), Math.max(1, r.num("num", 1))));
        }
        if (out.isEmpty()) {
            throw LzMallApi.failed("请选择要购买的商品");
        }
        for (State.OrderGoods l : out) {
            State.Goods g = state.goods(l.goods_id);
            if (!state.buyable(g) || l.number > LzMallApi.stock(g, state.sku(g, l.sku_id))) {
                throw LzMallApi.failed(g.name + " 库存不足");
            }
        }
        return out;
    }

    private static State.OrderGoods line(State.Goods g, State.Sku sku, int number) {
        State.OrderGoods l = new State.OrderGoods();
        l.goods_id = g.goods_id;
        l.sku_id = sku == null ? String.valueOf(g.goods_id) : sku.sku_id;
        l.spe_str = sku == null ? "" : sku.spe_str;
        l.number = number;
        l.price = LzMallApi.price(g, sku);
        return l;
    }

    private static State.Coupon coupon(Request r, int uid) {
        for (State.Coupon c : r.state().coupons) {
            if (c.id == r.num("coupon_id", 0) && c.uid == uid) return c;
        }
        return null;
    }

    private static State.Address address(State state, int uid, int id) {
        State.Address found = null;
        for (State.Address a : state.addresses) {
            if (a.uid == uid && (a.id == id || id <= 0 && a.is_default == 1)) found = a;
        }
        return found;
    }

    /** Sites nearest first from lat,lng (GCJ-02, close enough to the sites' Baidu points). */
    private static List<State.MallSite> sitesNear(Request r) {
        List<State.MallSite> sites = new ArrayList<>(r.state().lzmall_sites);
        sites.sort(Comparator.comparingDouble(s -> metres(r, s)));
        return sites;
    }

    /** Metres from the request's lat,lng to the site; 0 without a position. */
    static double metres(Request r, State.MallSite s) {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(r.str("lat"));
            lng = Double.parseDouble(r.str("lng"));
        } catch (NumberFormatException e) {
            return 0;
        }
        double dLat = Math.toRadians(s.lat - lat);
        double dLng = Math.toRadians(s.lng - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(s.lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Map<String, Object> site(Request r, State.MallSite s) {
        return Json.obj("id", String.valueOf(s.id), "name", s.name, "tel", s.tel, "logo", r.img("site_" + s.id),
                "province", s.province, "city", s.city, "county", s.county, "address", s.address,
                "coordinate", s.lng + "," + s.lat);
    }

    /**
     * ApiModel.createEMallOrder / createEMallOrderByShop (act "order"): EMallCreateOrderEntity,
     * the checkout page: the goods, express to the chosen or default address or pickup at the
     * nearest site, the coupon if it applies.
     */
    static Object checkout(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        List<State.OrderGoods> lines = lines(r, u.uid);
        State.Shop shop = state.shop(state.goods(lines.get(0).goods_id).shop_id);
        State.Order draft = new State.Order();
        draft.goods = lines;
        double goodsMoney = goodsMoney(draft);
        State.Coupon coupon = coupon(r, u.uid);
        double off = discount(coupon, goodsMoney);
        int num = 0;
        for (State.OrderGoods l : lines) {
            num += l.number;
        }
        State.Address a = address(state, u.uid, r.num("address_id", 0));
        Object mail = a == null ? Json.obj("id", 0, "err_msg", "")
                : Json.obj("id", a.id, "kid", a.uid, "username", a.username, "tel", a.tel,
                "province", a.province, "city", a.city, "county", a.county, "address", a.address,
                "is_default", a.is_default, "err_msg", "");
        List<State.MallSite> sites = sitesNear(r);
        return Json.obj(
                "shopid", shop.id, "shopname", shop.name, "shoplogo", r.img(shop.logo), "ordertype", 1,
                "door_fee", 0, "door_invite_fee", 0, "invite_money", 0, "jifen_give", 0, "jifen_draw", 0,
                "summary", Json.obj("goods_money", goodsMoney, "num", num, "coupon_id", off > 0 ? coupon.id : 0,
                        "couponmoney", Json.price(off), "jifen", 0, "jifen_money", "0",
                        "money", Math.round((goodsMoney - off) * 100) / 100.0),
                "goods", Json.list(lines, l -> {
                    State.Goods g = state.goods(l.goods_id);
                    return Json.obj("goods_id", g.goods_id, "sku_id", LzMallApi.skuNo(g, state.sku(g, l.sku_id)),
                            "spe_str", l.spe_str, "goods_color", l.spe_str, "goods_name", g.name,
                            "goods_price", Json.price(l.price), "market_price", Json.price(g.market_price),
                            "goods_number", l.number, "goods_img", r.img(g.img), "goods_unit", "件");
                }),
                "shipping_type_list", List.of(
                        Json.obj("name", "快递物流", "shipping_type", 1, "shipping_money", 0, "shipping_address", mail),
                        Json.obj("name", "网点自提", "shipping_type", 2, "shipping_money", 0,
                                "shipping_dids", Json.list(sites, s -> site(r, s)),
                                "shipping_dinfo", sites.isEmpty() ? null : site(r, sites.get(0)))));
    }

    /** ApiModel.getSiteList (act "select_did"): a page of the pickup sites, nearest first. */
    static Object pickupSites(Request r) throws BackendServer.ApiError {
        State state = r.state();
        List<State.OrderGoods> lines = lines(r, r.user().uid);
        return Json.page(sitesNear(r), r.page(), 10, s -> {
            Map<String, Object> site = Json.obj("distance", (int) metres(r, s),
                    "store_count_list", Json.list(lines, l -> {
                        State.Goods g = state.goods(l.goods_id);
                        return Json.obj("goods_name", g.name, "store_count", LzMallApi.stock(g, state.sku(g, l.sku_id)));
                    }));
            site.putAll(site(r, s));
            return site;
        });
    }

    /**
     * ApiModel.createEMallOrderNext / createEMallOrderNextWithShop (act "pay"): places the order
     * (EMallCreateOrderNextEntity). An unpaid order of the same goods is answered instead.
     */
    static Object placeOrder(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        List<State.OrderGoods> lines = lines(r, u.uid);
        for (State.Order o : state.ordersOf(u.uid)) {
            if (o.status == 0 && sameGoods(o.goods, lines)) {
                return Json.obj("exists_order_id", o.order_id);
            }
        }
        State.Order o = new State.Order();
        o.shipping_type = r.num("shipping_type", 1);
        if (o.shipping_type == 2) {
            for (State.MallSite s : state.lzmall_sites) {
                if (s.id == r.num("address_id", 0)) o.site_id = s.id;
            }
            if (o.site_id == 0) throw LzMallApi.failed("请选择自提网点");
        } else {
            State.Address a = address(state, u.uid, r.num("address_id", 0));
            if (a == null || a.id != r.num("address_id", 0)) throw LzMallApi.failed("请选择收货地址");
            o.address_id = a.id;
        }
        o.goods = lines;
        State.Coupon coupon = coupon(r, u.uid);
        o.coupon_money = discount(coupon, goodsMoney(o));
        if (o.coupon_money > 0) {
            o.coupon_id = coupon.id;
            coupon.status = 1;
        }
        for (State.Order x : state.orders) {
            o.order_id = Math.max(o.order_id, x.order_id);
        }
        o.order_id++;
        o.order_sn = "EM" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%04d", o.order_id);
        o.uid = u.uid;
        o.shop_id = state.goods(lines.get(0).goods_id).shop_id;
        o.create_time = LzMallApi.now();
        o.remark = r.str("remark");
        for (State.OrderGoods l : lines) {
            State.Goods g = state.goods(l.goods_id);
            State.Sku sku = state.sku(g, l.sku_id);
            if (sku != null) sku.stock -= l.number;
            g.stock -= l.number;
            state.carts.removeIf(c -> c.uid == u.uid && c.goods_id == l.goods_id && c.sku_id.equals(l.sku_id)
                    && r.path().startsWith("emall/cart"));
        }
        state.orders.add(o);
        return Json.obj("order_id", o.order_id, "order_sn", o.order_sn, "order_detail", title(state, o),
                "order_money", Json.price(money(o)), "totalmoney", money(o), "exists_order_id", 0);
    }

    private static boolean sameGoods(List<State.OrderGoods> a, List<State.OrderGoods> b) {
        if (a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) {
            if (!a.get(i).sku_id.equals(b.get(i).sku_id)) return false;
        }
        return true;
    }

    // ---------------------------------------------------------------- orders

    private static State.Order bySn(Request r, String orderSn) throws BackendServer.ApiError {
        for (State.Order o : r.state().ordersOf(r.user().uid)) {
            if (o.order_sn.equals(orderSn) && o.status == 0) return o;
        }
        throw LzMallApi.failed("订单不存在或已支付");
    }

    private static State.Order byId(Request r) throws BackendServer.ApiError {
        for (State.Order o : r.state().ordersOf(r.user().uid)) {
            if (o.order_id == r.num("order_id", 0)) return o;
        }
        throw LzMallApi.failed("订单不存在");
    }

    /** ApiModel.getEMallOrders: EMallMyOrdersEntity, a page of the user's orders of a status (-1 all). */
    static Object orders(Request r) throws BackendServer.ApiError {
        State state = r.state();
        int status = r.num("status", -1);
        String keyword = r.str("keyword");
        List<State.Order> list = new ArrayList<>();
        for (State.Order o : state.ordersOf(r.user().uid)) {
            if ((status < 0 || o.status == status) && (keyword.isEmpty() || o.order_sn.contains(keyword)
                    || title(state, o).contains(keyword))) {
                list.add(0, o);
            }
        }
        return Json.page(list, r.page(), 10, o -> {
            State.Shop shop = state.shop(o.shop_id);
            int num = 0;
            for (State.OrderGoods l : o.goods) {
                num += l.number;
            }
            return Json.obj("order", Json.obj("order_id", o.order_id, "status", STATUS[o.status], "money", money(o),
                            "totalnum", num),
                    "shop", Json.obj("shopname", shop.name, "shoplogo", r.img(shop.logo)),
                    "goods", Json.list(o.goods, l -> {
                        State.Goods g = state.goods(l.goods_id);
                        return Json.obj("goods_img", r.img(g.img), "goods_color", l.spe_str, "goods_name", g.name,
                                "goods_price", l.price, "goods_number", l.number);
                    }));
        });
    }

    /** The parcel of a shipped express order, or null. */
    private static String expressNo(State.Order o) {
        if (o.shipping_type == 2 || o.status < 2 || o.status > 4) return null;
        return o.express_no != null ? o.express_no : "SF" + o.order_sn.substring(2);
    }

    /** What the carrier reports of the parcel, newest first, from the order's time. */
    private static List<Object> tracks(State state, State.Order o) {
        State.Shop shop = state.shop(o.shop_id);
        State.Address a = address(state, o.uid, o.address_id);
        LocalDateTime sent = LocalDateTime.parse(o.create_time, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).plusDays(1);
        List<String> steps = new ArrayList<>(List.of("【" + shop.city + "】" + shop.name + " 已发货，" + EXPRESS + "已揽收",
                "快件已到达【" + (a == null ? shop.city : a.city) + "转运中心】",
                "快件正在派送中，请保持电话畅通"));
        if (o.status >= 3) steps.add("快件已签收，感谢使用" + EXPRESS);
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < steps.size(); i++) {
            out.add(0, Json.obj("context", steps.get(i), "ftime",
                    sent.plusHours(8L * i).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        }
        return out;
    }

    /** ApiModel.getEMallMyOrderDetail: EMallMyOrderDetailEntity. */
    static Object detail(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.Order o = byId(r);
        State.Shop shop = state.shop(o.shop_id);
        int shipping = o.shipping_type == 0 ? 1 : o.shipping_type;
        State.MallSite site = null;
        for (State.MallSite s : state.lzmall_sites) {
            if (s.id == o.site_id) site = s;
        }
        State.Address a = address(state, o.uid, o.address_id);
        Object user = site != null
                ? Json.obj("username", site.name, "usertel", site.tel, "address", site.province + site.city + site.county + site.address)
                : a == null ? Json.obj("username", "", "usertel", "", "address", "")
                : Json.obj("username", a.username, "usertel", a.tel, "address", a.province + a.city + a.county + a.address);
        String no = expressNo(o);
        Object express = site != null
                ? Json.obj("name", "网点自提：" + site.name, "no", "TH" + o.order_id, "coordinate", site.lng + "," + site.lat,
                "tihuo_qrcode", r.img("qrcode_" + o.order_sn))
                : Json.obj("name", no == null ? EXPRESS : EXPRESS + " " + no, "no", no == null ? "" : no,
                "kuaidi", no == null ? null : tracks(state, o).get(0));
        List<Object> info = new ArrayList<>(List.of(Json.obj("n", "订单号", "v", o.order_sn),
                Json.obj("n", "下单时间", "v", o.create_time)));
        if (o.pay_time != null) info.add(Json.obj("n", "支付时间", "v", o.pay_time));
        if (o.remark != null && !o.remark.isEmpty()) info.add(Json.obj("n", "订单备注", "v", o.remark));
        List<Object> goods = new ArrayList<>();
        for (int i = 0; i < o.goods.size(); i++) {
            State.OrderGoods l = o.goods.get(i);
            State.Goods g = state.goods(l.goods_id);
            goods.add(Json.obj("id", i + 1, "goods_id", g.goods_id, "goods_name", g.name, "goods_img", r.img(g.img),
                    "goods_color", l.spe_str, "goods_price", Json.price(l.price), "goods_number", l.number,
                    "goods_status", l.refund, "is_tui", l.refund));
        }
        List<State.Goods> recommend = new ArrayList<>();
        for (State.Goods g : state.goodsOfShop(o.shop_id)) {
            if (recommend.size() < 4) recommend.add(g);
        }
        return Json.obj("is_daigou", 0, "order_sn", o.order_sn, "status_txt", STATUS[o.status],
                "status_tip", STATUS_TIP[o.status], "order_status", o.status, "shipping_type", shipping,
                "summary", Json.obj("money", Json.price(money(o)), "goods_money", Json.price(goodsMoney(o)),
                        "door_fee", Json.price(o.door_fee), "postage", o.postage > 0 ? Json.price(o.postage) : "0",
                        "coupon_money", o.coupon_money > 0 ? Json.price(o.coupon_money) : "0", "score_use", "0",
                        "score_total", "0"),
                "order", info, "goods", goods,
                "shop", Json.obj("shopid", shop.id, "shopname", shop.name, "shoplogo", r.img(shop.logo),
                        "shoptel", state.app.kefu_tel),
                "express", express, "user", user,
                "recommend", Json.list(recommend, g -> Json.obj("goods_id", String.valueOf(g.goods_id),
                        "goods_name", g.name, "goods_img", r.img(g.img), "dgoods_price", Json.price(g.price))));
    }

    /** ApiModel.getPayInfo (the cashier's act "pay"): the bill of an unpaid order by order_id. */
    static Object payInfo(Request r) throws BackendServer.ApiError {
        State.Order o = byId(r);
        return PayApi.info(r, "emall_order_pay", o.order_sn);
    }

    /** ApiModel.getOrderPay act "cancel": an order not yet shipped is cancelled, stock and coupon back. */
    static Object cancel(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.Order o = byId(r);
        if (o.status > 1) {
            throw LzMallApi.failed("订单已发货，不能取消");
        }
        o.status = 5;
        for (State.OrderGoods l : o.goods) {
            State.Goods g = state.goods(l.goods_id);
            State.Sku sku = state.sku(g, l.sku_id);
            if (sku != null) sku.stock += l.number;
            g.stock += l.number;
        }
        for (State.Coupon c : state.coupons) {
            if (c.id == o.coupon_id && c.uid == o.uid) c.status = 0;
        }
        return null;
    }

    /** ApiModel.getOrderPay act "shouhuo": a shipped order is received. */
    static Object receive(Request r) throws BackendServer.ApiError {
        State.Order o = byId(r);
        if (o.status != 2) {
            throw LzMallApi.failed("订单未发货");
        }
        o.status = 3;
        return null;
    }

    /** ApiModel.getLogisticsInfo: EmallLogisticsInfoEntity, the parcel's tracks. */
    static Object logistics(Request r) throws BackendServer.ApiError {
        State.Order o = byId(r);
        String no = expressNo(o);
        if (no == null) {
            throw LzMallApi.failed("暂无物流信息");
        }
        return Json.obj("nu", no, "toudi_name", "李师傅", "toudi_tel", "13900000000", "data", tracks(r.state(), o));
    }

    private static State.OrderGoods refundLine(State.Order o, Request r) throws BackendServer.ApiError {
        for (State.OrderGoods l : o.goods) {
            if (String.valueOf(l.goods_id).equals(r.str("goods_id"))) return l;
        }
        throw LzMallApi.failed("商品不存在");
    }

    /** What a line may get back: its share of what was paid for the goods. */
    private static double refundable(State.Order o, State.OrderGoods l) {
        double goods = goodsMoney(o);
        return Math.round(l.price * l.number * (goods - o.coupon_money) / goods * 100) / 100.0;
    }

    /** ApiModel.getRefundInfo (act "apply"): MyOrderRefundInfoEntity of one line. */
    static Object refundInfo(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.Order o = byId(r);
        State.OrderGoods l = refundLine(o, r);
        State.Goods g = state.goods(l.goods_id);
        State.Shop shop = state.shop(o.shop_id);
        return Json.obj("goods", Json.obj("goods_id", g.goods_id, "goods_name", g.name, "goods_price", l.price,
                        "goods_img", r.img(g.img), "goods_number", l.number, "goods_color", l.spe_str,
                        "goods_unit", "件", "goods_status", l.refund),
                "summary", Json.obj("num", l.number, "price", l.price, "totalmoney", refundable(o, l)),
                "shop", Json.obj("shopid", shop.id, "shopname", shop.name, "shoplogo", r.img(shop.logo)),
                "refund", Json.obj("refund_amount", Json.price(refundable(o, l))));
    }

    /** ApiModel.refundOrder (act "affirm"): asks a refund of amount for a received line. */
    static Object refund(Request r) throws BackendServer.ApiError {
        State.Order o = byId(r);
        State.OrderGoods l = refundLine(o, r);
        if (o.status < 2 || o.status > 3 || l.refund != 0) {
            throw LzMallApi.failed("该商品不能申请退款");
        }
        double amount;
        try {
            amount = Double.parseDouble(r.str("amount"));
        } catch (NumberFormatException e) {
            throw LzMallApi.failed("请输入正确的退款金额");
        }
        if (amount <= 0 || amount > refundable(o, l)) {
            throw LzMallApi.failed("退款金额不能超过" + Json.price(refundable(o, l)) + "元");
        }
        l.refund = 1;
        l.refund_amount = amount;
        return null;
    }

    /**
     * ApiModel.getOrderPayOptions (act "comment"): the reviews of a received order, star_num[n],
     * content[n] and images[n] (uploaded ids) per line n (from 1); the order is done.
     */
    static Object comment(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.Order o = byId(r);
        if (o.status != 3) {
            throw LzMallApi.failed("订单不能评价");
        }
        for (int i = 0; i < o.goods.size(); i++) {
            String n = "[" + (i + 1) + "]";
            if (r.num("star_num" + n, 0) <= 0 || r.str("content" + n).isEmpty()) {
                throw LzMallApi.failed("请为第" + (i + 1) + "个商品评价");
            }
        }
        for (int i = 0; i < o.goods.size(); i++) {
            String n = "[" + (i + 1) + "]";
            State.MallComment c = new State.MallComment();
            for (State.MallComment x : state.lzmall_comments) {
                c.id = Math.max(c.id, x.id);
            }
            c.id++;
            c.goods_id = o.goods.get(i).goods_id;
            c.uid = o.uid;
            c.order_id = o.order_id;
            c.star_num = r.num("star_num" + n, 5);
            c.content = r.str("content" + n);
            for (String id : r.str("images" + n).split(",")) {
                UploadApi.Stored file = state.uploads.get(id.trim());
                if (file != null) c.images.add(r.baseUrl() + "uploads/" + id.trim() + "." + file.ext);
            }
            c.create_time = LzMallApi.now();
            state.lzmall_comments.add(c);
        }
        o.status = 4;
        return null;
    }
}
