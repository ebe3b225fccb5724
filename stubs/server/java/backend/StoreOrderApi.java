// Stand-in for the app's backend: the store orders (order module). The order page's draft of goods
// bought now or from the store cart, its numbers and its placing (mall/shopc/payorder acts order,
// num, pay), the orders by state (mall/shopc/listorder), an order's detail (orderdetail), paying,
// cancelling and receiving it (ordermanager acts pay, cancel, shouhuo), and refunding a line
// (emall/index/ordermanager acts apply and affirm, the path the e-mall orders' refunds take too:
// an order id that is no store order of the user goes on to the handler there before). Paying is
// PayApi's: kinds mall_pay (the order just placed) and mall_order_pay (an order from its detail).
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class StoreOrderApi {

    static final int DRAFT = -1;
    static final int TO_PAY = 0;
    static final int TO_DELIVER = 1;
    static final int TO_RECEIVE = 2;
    static final int DONE = 4;
    static final int CANCELLED = 5;

    private static final String[] STATUS = {"待付款", "待发货", "待收货", "", "已完成", "已取消"};
    private static final String[] TIPS = {"请尽快完成付款", "商家正在为您备货", "商品已发出，请注意查收", "",
            "订单已完成，感谢您的惠顾", "订单已取消"};
    private static final String REFUNDS = "emall/index/ordermanager";

    private StoreOrderApi() {
    }

    static void register(BackendServer server) {
        server.route("mall/shopc/payorder", "order", StoreOrderApi::draft);
        server.route("mall/shopc/payorder", "num", StoreOrderApi::draftNumber);
        server.route("mall/shopc/payorder", "pay", StoreOrderApi::place);
        server.route("mall/shopc/listorder", StoreOrderApi::list);
        server.route("mall/shopc/orderdetail", StoreOrderApi::detail);
        server.route("mall/shopc/ordermanager", "pay", r -> PayApi.info(r, "mall_order_pay", order(r).order_sn));
        server.route("mall/shopc/ordermanager", "cancel", r -> change(r, "取消", CANCELLED, TO_PAY, TO_DELIVER));
        server.route("mall/shopc/ordermanager", "shouhuo", r -> change(r, "确认收货", DONE, TO_RECEIVE));
        BackendServer.Handler mallRefundInfo = server.routed(REFUNDS, "apply");
        BackendServer.Handler mallRefund = server.routed(REFUNDS, "affirm");
        server.route(REFUNDS, "apply", r -> mine(r) ? refundInfo(r) : passOn(mallRefundInfo, r));
        server.route(REFUNDS, "affirm", r -> mine(r) ? refund(r) : passOn(mallRefund, r));
        PayApi.Payable payable = new PayApi.Payable() {
            @Override
            public PayApi.Bill bill(Request r, String orderSn) throws BackendServer.ApiError {
                State.StoreOrder o = r.state().store_orders.stream()
                        .filter(x -> x.order_sn.equals(orderSn) && x.uid == r.num("uid", 0) && x.status == TO_PAY)
                        .findFirst().orElseThrow(() -> failed("订单不存在或已支付"));
                return new PayApi.Bill(money(o), r.state().shop(o.shop_id).name + " 购买商品");
            }

            @Override
            public void paid(State state, String orderSn) {
                state.store_orders.stream().filter(o -> o.order_sn.equals(orderSn) && o.status == TO_PAY).forEach(o -> {
                    o.status = TO_DELIVER;
                    o.pay_time = ShopApi.now();
                });
            }
        };
        PayApi.kind("mall_pay", payable);
        PayApi.kind("mall_order_pay", payable);
    }

    static BackendServer.ApiError failed(String msg) {
        return new BackendServer.ApiError(BackendServer.FAILED, msg);
    }

    static double money(State.StoreOrder o) {
        return o.goods.stream().mapToDouble(l -> l.price * l.number).sum();
    }

    /** The user's order order_id (no draft). */
    static State.StoreOrder order(Request r) throws BackendServer.ApiError {
        int uid = r.user().uid;
        return r.state().store_orders.stream()
                .filter(o -> o.order_id == r.num("order_id", 0) && o.uid == uid && o.status != DRAFT)
                .findFirst().orElseThrow(() -> failed("订单不存在"));
    }

    private static boolean mine(Request r) {
        return r.state().store_orders.stream().anyMatch(o -> o.order_id == r.num("order_id", 0) && o.uid == r.num("uid", 0));
    }

    private static Object passOn(BackendServer.Handler next, Request r) throws BackendServer.ApiError {
        if (next == null) {
            throw failed("订单不存在");
        }
        return next.handle(r);
    }

    private static void addLine(State.StoreOrder o, State.Goods g, StoreApi.Spec spec, int number, int cartId)
            throws BackendServer.ApiError {
        if (number > spec.stock) {
            throw failed(g.name + " 库存不足");
        }
        State.StoreOrderGoods line = new State.StoreOrderGoods();
        line.goods_id = g.goods_id;
        line.gspe_id = spec.id;
        line.spe_str = spec.text;
        line.number = number;
        line.price = spec.price;
        line.cart_id = cartId;
        o.goods.add(line);
    }

    /**
     * ApiModel.createOrder / createSimpleOrder (act order): CreateOrderEntity, the draft the order
     * page confirms. cid -1: num of the spec gspec_id bought now; otherwise the user's cart lines in
     * the store of the goods gids names. The user's default address is offered.
     */
    static Object draft(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User user = r.user();
        State.Shop shop = StoreApi.shop(r);
        Set<Integer> gids = ShopApi.ids(r.str("gids"));
        State.StoreOrder o = new State.StoreOrder();
        if ("-1".equals(r.str("cid"))) {
            int gspeId = r.num("gspec_id", 0);
            State.Goods g = StoreApi.goodsOfSpec(state, shop.id, gspeId);
            if (g == null || !gids.contains(g.goods_id)) {
                throw failed("商品已下架");
            }
            addLine(o, g, StoreApi.spec(g, gspeId), Math.max(1, r.num("num", 1)), 0);
        } else {
            for (State.StoreCartItem c : state.store_carts) {
                State.Goods g = state.goods(c.goods_id);
                if (c.uid == user.uid && c.shop_id == shop.id && gids.contains(c.goods_id) && state.buyable(g)) {
                    addLine(o, g, StoreApi.spec(g, c.gspe_id), c.num, c.id);
                }
            }
        }
        if (o.goods.isEmpty()) {
            throw failed("请选择要购买的商品");
        }
        state.store_orders.removeIf(x -> x.uid == user.uid && x.status == DRAFT);
        o.order_id = state.store_orders.stream().mapToInt(x -> x.order_id).max().orElse(5000) + 1;
        o.order_sn = "SO" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + o.order_id;
        o.uid = user.uid;
        o.shop_id = shop.id;
        o.status = DRAFT;
        state.store_orders.add(o);
        State.Address a = state.addresses.stream().filter(x -> x.uid == user.uid && x.is_default == 1).findFirst().orElse(null);
        List<Object> goods = new ArrayList<>();
        for (int i = 0; i < o.goods.size(); i++) {
            State.StoreOrderGoods l = o.goods.get(i);
            State.Goods g = state.goods(l.goods_id);
            goods.add(Json.obj("rec_id", i + 1, "goods_id", g.goods_id, "goods_name", g.name, "goods_img", r.img(g.img),
                    "goods_price", Json.price(l.price), "goods_color", l.spe_str, "goods_number", l.number, "score", 0));
        }
        return Json.obj("curr_order_sn", o.order_sn, "shopname", shop.name, "goods", goods,
                "summary", Json.obj("money", Json.price(money(o))),
                "delivery", List.of(Json.obj("name", "商家配送"), Json.obj("name", "到店自提")),
                "shipping_address", a == null ? null : Json.obj("username", a.username, "tel", a.tel,
                        "province", a.province, "city", a.city, "county", a.county, "address", a.address));
    }

    /** The user's draft being confirmed. */
    private static State.StoreOrder draftOf(Request r) throws BackendServer.ApiError {
        int uid = r.user().uid;
        return r.state().store_orders.stream().filter(o -> o.uid == uid && o.status == DRAFT).findFirst()
                .orElseThrow(() -> failed("订单已失效，请重新下单"));
    }

    /** ApiModel.addOrderProduct (act num): DoOrderProductEntity, the draft's line rec_id holds num. */
    static Object draftNumber(Request r) throws BackendServer.ApiError {
        State.StoreOrder o = draftOf(r);
        int rec = r.num("rec_id", 0);
        if (rec < 1 || rec > o.goods.size()) {
            throw failed("订单中没有该商品");
        }
        State.StoreOrderGoods line = o.goods.get(rec - 1);
        int num = r.num("num", 0);
        if (num < 1) {
            throw failed("商品数量已不能再减");
        }
        if (num > StoreApi.spec(r.state().goods(line.goods_id), line.gspe_id).stock) {
            throw failed("库存不足");
        }
        line.number = num;
        return Json.obj("totalmoney", money(o));
    }

    /**
     * ApiModel.submitOrder (act pay, the cashier's type 301): the draft order_sn is placed, to the
     * receiver and address given, and its cart lines leave the cart; the pay info of the order.
     */
    static Object place(Request r) throws BackendServer.ApiError {
        State.StoreOrder o = draftOf(r);
        if (!o.order_sn.equals(r.str("order_sn"))) {
            throw failed("订单已失效，请重新下单");
        }
        if (r.str("mobile").isEmpty()) {
            throw failed("请选择收货地址");
        }
        o.username = r.str("username");
        o.tel = r.str("mobile");
        String province = r.str("province");
        o.address = (province.equals(r.str("city")) ? "" : province) + r.str("city") + r.str("area") + r.str("address");
        o.delivery = r.str("delivery");
        o.postscript = r.str("postscript");
        o.create_time = ShopApi.now();
        o.status = TO_PAY;
        Set<Integer> cartIds = o.goods.stream().map(l -> l.cart_id).collect(Collectors.toSet());
        r.state().store_carts.removeIf(c -> cartIds.contains(c.id));
        return PayApi.info(r, "mall_pay", o.order_sn);
    }

    private static Map<String, Object> shopOf(Request r, State.StoreOrder o) {
        State.Shop shop = r.state().shop(o.shop_id);
        return Json.obj("shopid", shop.id, "shopname", shop.name, "shoplogo", r.img(shop.logo), "shoptel", shop.tel, "is_fm", 0);
    }

    private static Map<String, Object> line(Request r, State.StoreOrderGoods l) {
        State.Goods g = r.state().goods(l.goods_id);
        return Json.obj("goods_id", g.goods_id, "goods_name", g.name, "goods_img", r.img(g.img), "goods_color", l.spe_str,
                "goods_price", l.price, "goods_number", l.number, "goods_unit", "件", "goods_status", l.goods_status,
                "is_tui", l.goods_status > 0 ? 1 : 0, "score", 0);
    }

    /**
     * ApiModel.getMyOrders / getMyOrdersByKeyword: MyOrdersEntity, a page of the user's orders in
     * status (-1: all), newest first; keyword, when given, is in the order number or a goods' name.
     */
    static Object list(Request r) throws BackendServer.ApiError {
        State state = r.state();
        int uid = r.user().uid;
        int status = r.num("status", -1);
        String keyword = r.str("keyword").toLowerCase();
        List<State.StoreOrder> orders = state.store_orders.stream()
                .filter(o -> o.uid == uid && o.status != DRAFT && (status < 0 || o.status == status))
                .filter(o -> o.order_sn.toLowerCase().contains(keyword)
                        || o.goods.stream().anyMatch(l -> state.goods(l.goods_id).name.toLowerCase().contains(keyword)))
                .sorted(Comparator.comparing((State.StoreOrder o) -> o.create_time).reversed())
                .collect(Collectors.toList());
        return Json.page(orders, r.page(), 10, o -> Json.obj(
                "order", Json.obj("order_id", o.order_id, "status", STATUS[o.status], "money", money(o),
                        "totalnum", o.goods.stream().mapToInt(l -> l.number).sum()),
                "shop", shopOf(r, o),
                "goods", o.goods.stream().map(l -> line(r, l)).collect(Collectors.toList())));
    }

    /** ApiModel.getMyOrderDetail: MyOrderDetailEntity, an order with its lines, receiver and the store's recommendations. */
    static Object detail(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.StoreOrder o = order(r);
        List<Object> info = new ArrayList<>(List.of(Json.obj("n", "订单号", "v", o.order_sn),
                Json.obj("n", "下单时间", "v", o.create_time)));
        if (o.pay_time != null) {
            info.add(Json.obj("n", "支付时间", "v", o.pay_time));
        }
        if (o.postscript != null && !o.postscript.isEmpty()) {
            info.add(Json.obj("n", "买家留言", "v", o.postscript));
        }
        String money = Json.price(money(o));
        return Json.obj("order_status", o.status, "status_txt", STATUS[o.status], "status_tip", TIPS[o.status], "is_tui", 0,
                "express", Json.obj("name", o.delivery, "no", o.express_no == null ? "" : o.express_no),
                "shop", shopOf(r, o),
                "user", Json.obj("username", o.username, "usertel", o.tel, "address", o.address, "useravatar", ""),
                "summary", Json.obj("money", money, "goods_money", money, "num", o.goods.stream().mapToInt(l -> l.number).sum(),
                        "coupon_money", "0", "change_amount", "0", "dis_money", "0", "score_total", "0"),
                "goods", o.goods.stream().map(l -> line(r, l)).collect(Collectors.toList()),
                "order", info,
                "recommend", state.goodsOfShop(o.shop_id).stream().filter(g -> g.recommend).map(g -> ShopApi.item(r, g))
                        .collect(Collectors.toList()));
    }

    /** ApiModel.confirmReceipt: the order in one of the states from moves to to. */
    private static Object change(Request r, String what, int to, int... from) throws BackendServer.ApiError {
        State.StoreOrder o = order(r);
        for (int f : from) {
            if (o.status == f) {
                o.status = to;
                return new BackendServer.Reply(what + "成功", null);
            }
        }
        throw failed("订单当前状态不能" + what);
    }

    /** The line goods_id of the store order order_id. */
    private static State.StoreOrderGoods refundLine(State.StoreOrder o, Request r) throws BackendServer.ApiError {
        return o.goods.stream().filter(l -> l.goods_id == r.num("goods_id", 0)).findFirst()
                .orElseThrow(() -> failed("订单中没有该商品"));
    }

    /** ApiModel.getRefundInfo (act apply) of a store order: MyOrderRefundInfoEntity, a line and what it may refund. */
    static Object refundInfo(Request r) throws BackendServer.ApiError {
        State.StoreOrder o = order(r);
        State.StoreOrderGoods l = refundLine(o, r);
        double total = l.price * l.number;
        return Json.obj("goods", line(r, l), "shop", shopOf(r, o),
                "summary", Json.obj("num", l.number, "price", l.price, "totalmoney", total),
                "refund", Json.obj("refund_amount", Json.price(l.goods_status > 0 ? l.refund_money : total)));
    }

    /** ApiModel.refundOrder (act affirm) of a store order: a refund of amount is asked for a line of a sent order. */
    static Object refund(Request r) throws BackendServer.ApiError {
        State.StoreOrder o = order(r);
        State.StoreOrderGoods l = refundLine(o, r);
        if (o.status != TO_RECEIVE || l.goods_status != 0) {
            throw failed("该商品不能申请退款");
        }
        double amount;
        try {
            amount = Double.parseDouble(r.str("amount"));
        } catch (NumberFormatException e) {
            throw failed("请输入正确的退款金额");
        }
        if (amount <= 0 || amount > l.price * l.number) {
            throw failed("退款金额不能超过" + Json.price(l.price * l.number) + "元");
        }
        l.goods_status = 1;
        l.refund_money = amount;
        return null;
    }
}
