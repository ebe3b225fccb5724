// Stand-in for the app's backend: goods rental (the ymzw module, mallrent/*). Products with their
// specs and rent cycles, orders from placing to pickup, renting, renewal, overdue rent, return or
// cancel, each payment a bill the cashier pays through PayApi; the credit certification
// (rentcar/index/attestation) shows the real-name record that RentcarApi keeps.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class YmzwApi {

    /** Finished orders per page of the order list. */
    static final int PER_PAGE = 10;
    /** How long a placed order waits for its payment. */
    static final int PAY_SECONDS = 30 * 60;
    static final String[] STATUS_TXT = {"待支付", "已关闭", "待提货", "租赁中", "退租中", "已完成", "退单中", "已退单"};
    private static final int DAY = 86400;

    private YmzwApi() {
    }

    static void register(BackendServer server) {
        server.route("mallrent/index/index", YmzwApi::index);
        server.route("mallrent/index/goodsinfo", YmzwApi::goodsInfo);
        server.route("mallrent/index/nextstep", YmzwApi::nextStep);
        server.route("mallrent/index/order", "info", YmzwApi::orderPage);
        server.route("mallrent/index/order", "zulintip", r -> Json.list(r.state().ymzw_notes,
                n -> Json.obj("title", n.title, "content", n.content)));
        server.route("mallrent/index/order", "xd", YmzwApi::placeOrder);
        server.route("mallrent/index/order", "pay", r -> PayApi.issue(r, "ymzw_order", r.str("order_sn"), r.num("pay_type", 1)));
        server.route("mallrent/index/orderlist", YmzwApi::orderList);
        server.route("mallrent/index/orderinfo", YmzwApi::orderInfo);
        server.route("mallrent/index/orderinfo", "order_log", YmzwApi::orderLog);
        server.route("mallrent/index/orderinfo", "close_order", YmzwApi::closeOrder);
        server.route("mallrent/index/orderopt", "order_pay", r -> PayApi.issue(r, "ymzw_order", r.str("order_sn"), r.num("pay_type", 1)));
        server.route("mallrent/index/orderopt", "yq_pay", r -> PayApi.issue(r, "ymzw_bill", r.str("order_sn"), r.num("pay_type", 1)));
        server.route("mallrent/index/orderopt", "chaoshiPay", r -> PayApi.issue(r, "ymzw_bill", r.str("order_sn"), r.num("pay_type", 1)));
        server.route("mallrent/index/orderopt", "zd_list", YmzwApi::payLog);
        server.route("mallrent/index/orderopt", "order_sqtd", YmzwApi::retreat);
        server.route("mallrent/index/orderopt", "order_sqtz", YmzwApi::exitRent);
        server.route("mallrent/index/orderopt", "xuzu", YmzwApi::renewal);
        server.route("rentcar/index/attestation", "getdata", YmzwApi::attestation);

        PayApi.kind("ymzw_order", new PayApi.Payable() {
            public PayApi.Bill bill(Request r, String sn) throws BackendServer.ApiError {
                State.YmzwOrder o = order(r, sn);
                if (o.status != 0 || now() > payDeadline(o)) {
                    throw fail("订单已支付或已关闭");
                }
                return new PayApi.Bill(o.bills.get(0).money, rental(r.state(), o.goods_id).name);
            }

            public void paid(State state, String sn) {
                State.YmzwOrder o = findOrder(state, sn);
                o.bills.get(0).pay_time = time(now());
                o.status = 2;
                o.th_ma = String.format("%06d", Math.abs((sn + now()).hashCode()) % 1000000);
                for (State.YmzwSpecVal v : picked(goods(state, o.goods_id), o.spec_ids)) {
                    v.stock--;
                }
                log(o, "pay", "支付成功", "支付押金及首期租金" + Json.price(o.bills.get(0).money) + "元");
            }
        });
        PayApi.kind("ymzw_bill", new BillPay(false));
        PayApi.kind("ymzw_bill_exit", new BillPay(true));
    }

    /** A renewal or overdue bill; paying it moves the rent on, and with exit the return is asked too. */
    private static final class BillPay implements PayApi.Payable {
        private final boolean exit;

        BillPay(boolean exit) {
            this.exit = exit;
        }

        public PayApi.Bill bill(Request r, String sn) throws BackendServer.ApiError {
            State.YmzwBill b = YmzwApi.bill(r.state(), sn);
            if (b == null || b.pay_time != null || orderOfBill(r.state(), sn).uid != r.user().uid) {
                throw fail("账单不存在或已支付");
            }
            return new PayApi.Bill(b.money, b.title);
        }

        public void paid(State state, String sn) {
            State.YmzwBill b = YmzwApi.bill(state, sn);
            State.YmzwOrder o = orderOfBill(state, sn);
            b.pay_time = time(now());
            o.due = due(o) + (long) b.days * DAY;
            log(o, "pay", "支付成功", b.title + Json.price(b.money) + "元");
            if (exit) {
                askReturn(o);
            }
        }
    }

    // ---------------------------------------------------------------- look-ups

    static BackendServer.ApiError fail(String msg) {
        return new BackendServer.ApiError(BackendServer.FAILED, msg);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    static String yuan(double money) {
        return "￥" + Json.price(money);
    }

    static State.Rental rental(State state, int id) {
        for (State.Rental x : state.rentals) {
            if (x.id == id && "ymzw".equals(x.type)) return x;
        }
        return null;
    }

    static State.YmzwGoods goods(State state, int id) {
        for (State.YmzwGoods g : state.ymzw_goods) {
            if (g.id == id) return g;
        }
        return null;
    }

    private static State.YmzwGoods goods(Request r) throws BackendServer.ApiError {
        State.YmzwGoods g = goods(r.state(), r.num("goods_id", 0));
        if (g == null || rental(r.state(), g.id) == null) {
            throw fail("商品不存在");
        }
        return g;
    }

    static State.YmzwCycle cycle(State.YmzwGoods g, int id) {
        for (State.YmzwCycle c : g.cycles) {
            if (c.id == id) return c;
        }
        return null;
    }

    static State.YmzwOrder findOrder(State state, String sn) {
        for (State.YmzwOrder o : state.ymzw_orders) {
            if (o.order_sn.equals(sn)) return o;
        }
        return null;
    }

    /** The signed-in user's order named by sn. */
    static State.YmzwOrder order(Request r, String sn) throws BackendServer.ApiError {
        State.YmzwOrder o = findOrder(r.state(), sn);
        if (o == null || o.uid != r.user().uid) {
            throw fail("订单不存在");
        }
        return o;
    }

    static State.YmzwBill bill(State state, String sn) {
        State.YmzwOrder o = orderOfBill(state, sn);
        if (o == null) return null;
        for (State.YmzwBill b : o.bills) {
            if (b.sn.equals(sn)) return b;
        }
        return null;
    }

    static State.YmzwOrder orderOfBill(State state, String sn) {
        for (State.YmzwOrder o : state.ymzw_orders) {
            for (State.YmzwBill b : o.bills) {
                if (b.sn.equals(sn)) return o;
            }
        }
        return null;
    }

    static State.Shop shop(State state, State.YmzwOrder o) {
        return state.shop(o.shop_id);
    }

    static long payDeadline(State.YmzwOrder o) {
        if (o.pay_deadline == 0) o.pay_deadline = now() + PAY_SECONDS;
        return o.pay_deadline;
    }

    /** Where the paid rent runs out. */
    static long due(State.YmzwOrder o) {
        if (o.due == 0) o.due = now() + (long) o.due_in_days * DAY;
        return o.due;
    }

    static void log(State.YmzwOrder o, String type, String text, String remark) {
        State.YmzwLog l = new State.YmzwLog();
        l.time = time(now());
        l.opt_type = type;
        l.text = text;
        l.remark = remark;
        o.logs.add(l);
    }

    /** The unpaid overdue-rent bill of a renting order past its due time (made or brought up to date), else null. */
    static State.YmzwBill overdue(State state, State.YmzwOrder o) {
        State.YmzwBill open = null;
        for (State.YmzwBill b : o.bills) {
            if ("yq".equals(b.type) && b.pay_time == null) open = b;
        }
        long late = now() - due(o);
        if ((o.status != 3 && o.status != 4) || late <= 0) {
            o.bills.remove(open);
            return null;
        }
        State.YmzwCycle c = cycle(goods(state, o.goods_id), o.cycle_id);
        if (open == null) {
            open = new State.YmzwBill();
            open.sn = o.order_sn + "Y" + (o.bills.size() + 1);
            open.type = "yq";
            open.title = "逾期租金";
            o.bills.add(open);
        }
        open.days = (int) (late / DAY) + 1;
        open.money = Math.round(c.money / c.days * open.days * 100) / 100.0;
        return open;
    }

    /** The spec values that spec_ids names, in stock or not. */
    static List<State.YmzwSpecVal> picked(State.YmzwGoods g, String specIds) {
        List<String> ids = Arrays.asList(specIds == null ? new String[0] : specIds.split(","));
        List<State.YmzwSpecVal> out = new ArrayList<>();
        for (State.YmzwSpec s : g.specs) {
            for (State.YmzwSpecVal v : s.vals) {
                if (ids.contains(String.valueOf(v.id))) out.add(v);
            }
        }
        return out;
    }

    /** Per spec group the value spec_ids names, in stock; without spec_ids the first in stock. Null: none. */
    static State.YmzwSpecVal[] choice(State.YmzwGoods g, String specIds, boolean defaults) {
        List<State.YmzwSpecVal> named = picked(g, specIds);
        State.YmzwSpecVal[] out = new State.YmzwSpecVal[g.specs.size()];
        for (int i = 0; i < out.length; i++) {
            for (State.YmzwSpecVal v : g.specs.get(i).vals) {
                if (v.stock > 0 && out[i] == null && (defaults ? true : named.contains(v))) out[i] = v;
            }
        }
        return out;
    }

    static String join(State.YmzwSpecVal[] vals, boolean names) {
        StringBuilder out = new StringBuilder();
        for (State.YmzwSpecVal v : vals) {
            if (v == null) continue;
            if (out.length() > 0) out.append(',');
            out.append(names ? v.val : String.valueOf(v.id));
        }
        return out.toString();
    }

    static Object dept(State.Shop s) {
        return s == null ? null : Json.obj("id", s.id, "name", s.name, "tel", s.tel, "address", s.address,
                "coordinate", s.coordinate);
    }

    // ---------------------------------------------------------------- products

    /** ApiModel.getYmzcIndex: YmzcIndexEntity; the user's orders to pick up or in rent. */
    static Object index(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        List<Object> banners = new ArrayList<>();
        List<Object> goods = new ArrayList<>();
        for (State.YmzwGoods g : state.ymzw_goods) {
            State.Rental x = rental(state, g.id);
            if (x == null) continue;
            banners.add(Json.obj("img", r.img(g.thumbs.get(0))));
            State.YmzwCycle first = g.cycles.get(0);
            goods.add(Json.obj("id", g.id, "goods_name", x.name, "goods_img", r.img(x.img),
                    "money", Json.price(first.money), "day", first.days));
        }
        List<Object> orders = new ArrayList<>();
        for (State.YmzwOrder o : state.ymzw_orders) {
            if (o.uid == u.uid && (o.status == 2 || o.status == 3)) orders.add(listItem(r, o));
        }
        return Json.obj("banner", banners, "goods", goods, "order", orders);
    }

    /**
     * ApiModel.getProductDetail / getProductInfo (act get_specs): YmzwProductInfoEntity, priced
     * for the chosen specs (spec_ids) and cycle (cycle_id); the first time the first in stock.
     */
    static Object goodsInfo(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.YmzwGoods g = goods(r);
        State.Rental x = rental(state, g.id);
        boolean defaults = !"get_specs".equals(r.str("act"));
        State.YmzwSpecVal[] chosen = choice(g, r.str("spec_ids"), defaults);
        State.YmzwCycle c = defaults ? g.cycles.get(0) : cycle(g, r.num("cycle_id", 0));
        int stock = Integer.MAX_VALUE;
        for (State.YmzwSpecVal v : chosen) {
            stock = Math.min(stock, v == null ? 0 : v.stock);
        }
        List<Object> attrs = new ArrayList<>();
        for (State.YmzwSpec s : g.specs) {
            attrs.add(Json.obj("name", s.name, "vals", Json.list(s.vals, v -> Json.obj("id", v.id, "val", v.val,
                    "store_count", v.stock, "selected", Arrays.asList(chosen).contains(v) ? 1 : 0))));
        }
        State.YmzwCycle least = g.cycles.get(0);
        return Json.obj("id", String.valueOf(g.id), "goods_name", x.name,
                "gspe_money", yuan((c == null ? least : c).money),
                "store_count", String.valueOf(g.specs.isEmpty() ? 0 : stock),
                "speid_str", join(chosen, false),
                "tel", state.shop(g.shop_id).tel,
                "yajin_money", yuan(g.deposit),
                "zujin_txt", yuan(least.money) + "/" + least.name + "起",
                "is_maiduan", g.is_maiduan, "is_xuzu", g.is_xuzu, "sale_num", g.sale_num,
                "thumb", Json.list(g.thumbs, r::img), "desc_imgs", Json.list(g.desc_imgs, r::img),
                "spe_attr", attrs,
                "cycle_date", Json.list(g.cycles, y -> Json.obj("id", y.id, "val", y.name, "selected", y == c ? 1 : 0)));
    }

    /** ApiModel.operateOrderById: may the user rent; code 10001 (with the mobile) asks for the certification. */
    static Object nextStep(Request r) throws BackendServer.ApiError {
        goods(r);
        State.User u = r.user();
        if (RentcarApi.realNamed(r.state(), u.uid) == null) {
            throw new BackendServer.ApiError(10001, "尚未进行实名认证，请认证后继续", Json.obj("mobile", u.mobile));
        }
        return null;
    }

    // ---------------------------------------------------------------- placing an order

    /** The goods, cycle and specs of an order request; an unknown cycle or a spec out of stock is refused. */
    private static Object[] terms(Request r) throws BackendServer.ApiError {
        State.YmzwGoods g = goods(r);
        State.YmzwCycle c = cycle(g, r.num("cycle_id", 0));
        if (c == null) {
            throw fail("请选择租期");
        }
        String ids = r.str("spec_ids");
        State.YmzwSpecVal[] chosen = choice(g, ids, ids.isEmpty());
        if (Arrays.asList(chosen).contains(null)) {
            throw fail("所选规格库存不足");
        }
        return new Object[]{g, c, chosen};
    }

    /** ApiModel.createYmzcOrder (act info): CreateYmzcOrderEntity, the order before it is placed. */
    static Object orderPage(Request r) throws BackendServer.ApiError {
        Object[] t = terms(r);
        State.YmzwGoods g = (State.YmzwGoods) t[0];
        State.YmzwCycle c = (State.YmzwCycle) t[1];
        return Json.obj("dept", dept(r.state().shop(g.shop_id)),
                "goods", Json.obj("goods_img", r.img(rental(r.state(), g.id).img), "goods_name", rental(r.state(), g.id).name,
                        "cycle_str", c.name, "spe_str", join((State.YmzwSpecVal[]) t[2], true),
                        "spe_money", yuan(c.money), "yajin_money", yuan(g.deposit),
                        "init_money", "", "init_money_s", 0, "init_name", "", "credit_money", ""),
                "total_money", Json.price(g.deposit + c.money));
    }

    /** ApiModel.getCreateYmzcOrderBean (act xd): places the order, unpaid; CreateYmzcOrderBean. */
    static Object placeOrder(Request r) throws BackendServer.ApiError {
        State state = r.state();
        Object[] t = terms(r);
        State.YmzwGoods g = (State.YmzwGoods) t[0];
        State.YmzwCycle c = (State.YmzwCycle) t[1];
        State.User u = r.user();
        if (RentcarApi.realNamed(state, u.uid) == null) {
            throw new BackendServer.ApiError(10001, "尚未进行实名认证，请认证后继续", Json.obj("mobile", u.mobile));
        }
        State.YmzwOrder o = new State.YmzwOrder();
        o.order_sn = "ZW" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                + String.format("%03d", state.ymzw_orders.size());
        o.uid = u.uid;
        o.shop_id = g.shop_id;
        o.goods_id = g.id;
        o.cycle_id = c.id;
        o.spec_ids = join((State.YmzwSpecVal[]) t[2], false);
        o.spe_str = join((State.YmzwSpecVal[]) t[2], true);
        o.create_time = time(now());
        o.pay_deadline = now() + PAY_SECONDS;
        State.YmzwBill b = new State.YmzwBill();
        b.sn = o.order_sn;
        b.type = "order";
        b.title = "押金及首期租金";
        b.money = g.deposit + c.money;
        b.days = c.days;
        o.bills.add(b);
        log(o, "create", "提交订单", "订单已提交");
        state.ymzw_orders.add(o);
        return Json.obj("order_sn", o.order_sn, "order_title", rental(state, g.id).name, "money", Json.price(b.money));
    }

    // ---------------------------------------------------------------- orders

    /** An order as the list (JxzBean) and the home card read it. */
    static Map<String, Object> listItem(Request r, State.YmzwOrder o) {
        State state = r.state();
        State.YmzwBill late = overdue(state, o);
        State.YmzwGoods g = goods(state, o.goods_id);
        Map<String, Object> item = Json.obj("order_id", state.ymzw_orders.indexOf(o) + 1, "order_sn", o.order_sn,
                "goods_name", rental(state, o.goods_id).name, "spe_str", o.spe_str,
                "zuqi", cycle(g, o.cycle_id).name, "order_status", o.status, "order_txt", STATUS_TXT[o.status],
                "money", Json.price(o.status == 0 ? o.bills.get(0).money : cycle(g, o.cycle_id).money),
                "is_maiduan", g.is_maiduan, "is_xuzu", g.is_xuzu, "is_yq", late == null ? 0 : 1,
                "yq_tip", late == null ? "" : "逾期" + late.days + "天",
                "dq_time", o.status >= 3 ? time(due(o)) : "",
                "th_ma", o.status == 2 ? o.th_ma : "", "thcode", o.status == 2 ? r.img("thcode_" + o.th_ma) : "",
                "tel", shop(state, o).tel);
        return item;
    }

    /** ApiModel.getOrderList: orders going on (page 1 only) and one page of finished ones. */
    static Object orderList(Request r) throws BackendServer.ApiError {
        State.User u = r.user();
        List<State.YmzwOrder> going = new ArrayList<>();
        List<State.YmzwOrder> done = new ArrayList<>();
        for (State.YmzwOrder o : r.state().ymzw_orders) {
            if (o.uid != u.uid) continue;
            expire(o);
            (o.status == 1 || o.status == 5 || o.status == 7 ? done : going).add(0, o);
        }
        List<Object> jxz = new ArrayList<>();
        if (r.page() == 1) {
            for (State.YmzwOrder o : going) jxz.add(listItem(r, o));
        }
        return Json.obj("jxz", jxz, "ywc", Json.page(done, r.page(), PER_PAGE, o -> listItem(r, o)));
    }

    /** An unpaid order past its deadline is closed. */
    static void expire(State.YmzwOrder o) {
        if (o.status == 0 && now() >= payDeadline(o)) {
            o.status = 1;
            log(o, "close", "订单关闭", "超时未支付，订单已关闭");
        }
    }

    static String tip(State state, State.YmzwOrder o, State.YmzwBill late) {
        switch (o.status) {
            case 1: return "订单超时未支付，已关闭";
            case 2: return "请凭提货码到门店提货";
            case 3: return late == null ? "租期至" + time(due(o)) : "已逾期" + late.days + "天，请尽快支付逾期租金";
            case 4: return "已申请退租，请将商品归还门店";
            case 5: return "商品已归还，押金已退回";
            case 6: return "退单申请已提交，等待门店处理";
            case 7: return "订单已退单，款项已原路退回";
            default: return "";
        }
    }

    /** ApiModel.getOrderInfo: YmzwOrderInfoEntity. */
    static Object orderInfo(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.YmzwOrder o = order(r, r.str("order_sn"));
        expire(o);
        State.YmzwGoods g = goods(state, o.goods_id);
        State.YmzwCycle c = cycle(g, o.cycle_id);
        State.Rental x = rental(state, o.goods_id);
        State.YmzwBill late = overdue(state, o);
        State.YmzwBill last = null;
        for (State.YmzwBill b : o.bills) {
            if (b.pay_time != null) last = b;
        }
        Object lateBill = late == null ? null : Json.obj("order_sn", late.sn, "title", late.title, "money", Json.price(late.money),
                "end_time", time(due(o)), "status_tip", "逾期" + late.days + "天");
        return Json.obj("dept", dept(shop(state, o)),
                "goods", Json.obj("order_sn", o.order_sn, "goods_name", x.name, "goods_img", r.img(x.img),
                        "spe_str", o.spe_str, "cycle_str", c.name, "spe_money", yuan(c.money),
                        "yajin_money", yuan(g.deposit), "init_money", "", "init_money_s", 0, "init_name", "",
                        "create_time", o.create_time),
                "order_status", o.status, "order_txt", STATUS_TXT[o.status], "order_tip", tip(state, o, late),
                "order_money", Json.price(o.bills.get(0).money),
                "end_djs_time", o.status == 0 ? payDeadline(o) : 0,
                "sqtz_time", o.exit_time, "dq_time", o.status >= 3 ? time(due(o)) : "",
                "is_chaoshi", late == null ? 0 : 1, "due_money", late == null ? "" : yuan(late.money),
                "is_maiduan", g.is_maiduan, "is_xuzu", g.is_xuzu, "is_due_pay", 0, "is_more_zd", 0,
                "th_ma", o.status == 2 ? o.th_ma : "", "thcode", o.status == 2 ? r.img("thcode_" + o.th_ma) : "",
                "zd", last == null ? null : Json.obj("zdtitle", last.title, "cycle_money", yuan(last.money),
                        "zdtime", last.pay_time, "zdstatus", "已支付"),
                "yq_zd", o.status == 3 ? lateBill : null,
                "yq", late == null ? null : Json.obj("is_yq", 1, "order_sn", late.sn, "order_title", late.title,
                        "yq_money", Json.price(late.money)));
    }

    /** ApiModel.getOrderInfoLog (act order_log): the order's log, newest first. */
    static Object orderLog(Request r) throws BackendServer.ApiError {
        State.YmzwOrder o = order(r, r.str("order_sn"));
        List<Object> log = new ArrayList<>();
        for (State.YmzwLog l : o.logs) {
            log.add(0, Json.obj("create_time", l.time, "opt_type", l.opt_type, "opt_type_text", l.text,
                    "remark", l.remark, "time_one", l.time.substring(5, 10), "time_two", l.time.substring(11),
                    "images", new ArrayList<>()));
        }
        return Json.obj("order_sn", o.order_sn, "order_status", o.status, "order_txt", STATUS_TXT[o.status],
                "order_tip", tip(r.state(), o, null), "th_ma", o.status == 2 ? o.th_ma : "", "thcode", "", "log", log);
    }

    /** ApiModel.getOrderInfoLog (act close_order): the pay countdown ran out; the order closes if its time is up. */
    static Object closeOrder(Request r) throws BackendServer.ApiError {
        expire(order(r, r.str("order_sn")));
        return orderLog(r);
    }

    /** ApiModel.getPayLog (act zd_list): the order's paid bills, PayLogEntity. */
    static Object payLog(Request r) throws BackendServer.ApiError {
        List<Object> out = new ArrayList<>();
        for (State.YmzwBill b : order(r, r.str("order_sn")).bills) {
            if (b.pay_time != null) {
                out.add(0, Json.obj("title", b.title, "pay_time", b.pay_time, "pay_money", yuan(b.money)));
            }
        }
        return out;
    }

    /**
     * act order_sqtd: the cancel reasons, phone and paid bills (getRetreatReasons); with step
     * tijiao the cancel of an order not yet picked up is asked (applyRetreatOrder).
     */
    static Object retreat(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.YmzwOrder o = order(r, r.str("order_sn"));
        if (!"tijiao".equals(r.str("step"))) {
            List<Object> reasons = new ArrayList<>();
            for (int i = 0; i < state.ymzw_reasons.size(); i++) {
                reasons.add(Json.obj("id", i + 1, "msg", state.ymzw_reasons.get(i)));
            }
            List<Object> paid = new ArrayList<>();
            for (State.YmzwBill b : o.bills) {
                if (b.pay_time != null) paid.add(Json.obj("title", b.title, "money", yuan(b.money)));
            }
            return Json.obj("tel", shop(state, o).tel, "tuizu_tip", reasons, "zd", paid);
        }
        int reason = r.num("reason_id", 0);
        if (reason < 1 || reason > state.ymzw_reasons.size()) {
            throw fail("请选择退单原因");
        }
        if (o.status != 2) {
            throw fail("该订单不能退单");
        }
        o.status = 6;
        o.reason = state.ymzw_reasons.get(reason - 1);
        log(o, "cancel", "申请退单", o.reason + (r.str("content").isEmpty() ? "" : "：" + r.str("content")));
        return new BackendServer.Reply("退单申请已提交", null);
    }

    static void askReturn(State.YmzwOrder o) {
        o.status = 4;
        o.exit_time = now();
        log(o, "return", "申请退租", "请将商品归还门店");
    }

    /**
     * act order_sqtz: the store to return to and the overdue rent (getExitRentMsg); with step
     * tijiao the return is asked (submitExitRent), or, from the cashier (pay_type), the overdue
     * rent is paid and then the return asked.
     */
    static Object exitRent(Request r) throws BackendServer.ApiError {
        State state = r.state();
        if (!r.str("pay_type").isEmpty()) {
            return PayApi.issue(r, "ymzw_bill_exit", r.str("order_sn"), r.num("pay_type", 1));
        }
        State.YmzwOrder o = order(r, r.str("order_sn"));
        State.YmzwBill late = overdue(state, o);
        if (!"tijiao".equals(r.str("step"))) {
            return Json.obj("dept", dept(shop(state, o)), "yq", Json.obj("is_yq", late == null ? 0 : 1,
                    "order_sn", late == null ? "" : late.sn, "order_title", late == null ? "" : late.title,
                    "yq_money", late == null ? "0.00" : Json.price(late.money)));
        }
        if (o.status != 3) {
            throw fail("该订单不能退租");
        }
        if (late != null) {
            throw fail("请先支付逾期租金");
        }
        askReturn(o);
        return new BackendServer.Reply("退租申请已提交", null);
    }

    /**
     * act xuzu: the renewal cycles (getRenewalMsg); step create_zd makes the renewal bill of
     * date_id (createRenewal); step pay pays it (the cashier's getSignedPayParams).
     */
    static Object renewal(Request r) throws BackendServer.ApiError {
        State state = r.state();
        String step = r.str("step");
        if ("pay".equals(step)) {
            return PayApi.issue(r, "ymzw_bill", r.str("order_sn"), r.num("pay_type", 1));
        }
        State.YmzwOrder o = order(r, r.str("order_sn"));
        State.YmzwGoods g = goods(state, o.goods_id);
        if (o.status != 3 || g.is_xuzu != 1) {
            throw fail("该订单不能续租");
        }
        if (!"create_zd".equals(step)) {
            State.Rental x = rental(state, o.goods_id);
            return Json.obj("goods", Json.obj("goods_name", x.name, "goods_img", r.img(x.img), "spe_str", o.spe_str),
                    "cycle_arr", Json.list(g.cycles, c -> Json.obj("date_id", c.id, "date_name", c.name,
                            "money", Json.price(c.money), "date_tip", "续租至" + time(due(o) + (long) c.days * DAY).substring(0, 10))));
        }
        State.YmzwCycle c = cycle(g, r.num("date_id", 0));
        if (c == null) {
            throw fail("请选择续租时间");
        }
        State.YmzwBill b = new State.YmzwBill();
        b.sn = o.order_sn + "X" + (o.bills.size() + 1);
        b.type = "xuzu";
        b.title = "续租" + c.name + "租金";
        b.money = c.money;
        b.days = c.days;
        o.bills.add(b);
        return Json.obj("order_sn", b.sn, "order_title", b.title, "money", Json.price(b.money));
    }

    // ---------------------------------------------------------------- credit certification

    /** ApiModel.getCreditCertification (act getdata): CreditCertificationEntity, the record so far. */
    static Object attestation(Request r) throws BackendServer.ApiError {
        State.RealName c = RentcarApi.record(r.state(), r.user().uid);
        if (c == null || c.id_card == null) {
            return Json.obj("zm_img", 0, "fm_img", 0);
        }
        boolean front = r.state().uploads.containsKey(c.front_img);
        boolean back = r.state().uploads.containsKey(c.back_img);
        return Json.obj("name", c.name, "sex", c.sex, "birthday", c.birthday, "mz", c.nation, "sfzh", c.id_card,
                "address", c.address, "qfjg", c.issuer, "yxq_s", c.start_date, "yxq_e", c.end_date,
                "zm_img", front ? Integer.parseInt(c.front_img) : 0, "fm_img", back ? Integer.parseInt(c.back_img) : 0,
                "zm_url", front ? UploadApi.url(r, c.front_img) : "", "fm_url", back ? UploadApi.url(r, c.back_img) : "");
    }
}
