// Stand-in for the app's backend: door service and rescue/maintenance (rescue/indexc/*). A user
// asks for a technician at a place (door service from a store page, rescue from the home grid
// with a service type, a store, photos and a voice note); the orders move on through the states
// the screens show, are cancelled with a reason, rated, and paid at the cashier (the door fee,
// the rescue prepayment) through PayApi. The technicians' side has no app here: their orders'
// later states are seeded in data.json.
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class RescueApi {

    private static final int PER_PAGE = 10;
    /** How fast a technician rides to the customer, for the time the route takes. */
    private static final double TECH_KMH = 20;
    /** A rescue order no store has taken is cancelled after this long. */
    private static final long WAIT_MS = 30 * 60 * 1000L;
    private static final String DOOR = "door";
    private static final String RESCUE = "rescue";

    private RescueApi() {
    }

    static void register(BackendServer server) {
        String manager = "rescue/indexc/ordermanager";
        server.route("rescue/indexc/index", RescueApi::index);
        server.route("rescue/indexc/my", RescueApi::my);
        server.route("rescue/indexc/listorder", RescueApi::list);
        server.route("rescue/indexc/order", RescueApi::detail);
        server.route("rescue/indexc/techorder", RescueApi::create);
        server.route("rescue/indexc/cancelorder", RescueApi::reasons);
        server.route("rescue/indexc/cancelorder", "save", RescueApi::doorCancel);
        server.route("rescue/indexc/appraise", RescueApi::doorAppraise);
        server.route(manager, "pay", r -> PayApi.info(r, "smfwPay", r.str("order_sn")));
        server.route(manager, "cancel", RescueApi::cancel);
        server.route(manager, "log", RescueApi::log);
        server.route(manager, "remark", RescueApi::remark);
        server.route(manager, "appraise", RescueApi::appraise);
        server.route(manager, "pre_pay", RescueApi::prePay);
        server.route(manager, "set_store", RescueApi::setStore);
        server.route(manager, "set_place", RescueApi::setPlace);
        server.route(manager, "checkstatus", r -> {
            order(r, RESCUE);
            return null;
        });
        PayApi.kind("smfwPay", DOOR_FEE);
        PayApi.kind("preSmfwMoney", PRE_PAY);
    }

    /** The door fee asked once the service is done (status 3); paying it completes the order. */
    private static final PayApi.Payable DOOR_FEE = new PayApi.Payable() {
        public PayApi.Bill bill(Request r, String orderSn) throws BackendServer.ApiError {
            State.RescueOrder o = order(r, DOOR, orderSn);
            if (o.status != 3) throw failed("该订单无需支付");
            return new PayApi.Bill(o.money, "上门服务费");
        }

        public void paid(State state, String orderSn) {
            State.RescueOrder o = find(state, orderSn);
            o.status = 9;
            o.wctime = now();
        }
    };

    /** The prepayment a rescue order owes (pre_pay 1); paid, pre_pay becomes 2. */
    private static final PayApi.Payable PRE_PAY = new PayApi.Payable() {
        public PayApi.Bill bill(Request r, String orderSn) throws BackendServer.ApiError {
            State.RescueOrder o = order(r, RESCUE, orderSn);
            if (o.pre_pay != 1) throw failed("该订单无需支付");
            return new PayApi.Bill(store(r.state(), o.did).pre_money, "上门服务预付费");
        }

        public void paid(State state, String orderSn) {
            find(state, orderSn).pre_pay = 2;
        }
    };

    // ---------------------------------------------------------------- look-ups

    private static BackendServer.ApiError failed(String msg) {
        return new BackendServer.ApiError(BackendServer.FAILED, msg);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static State.RescueOrder find(State state, String orderSn) {
        for (State.RescueOrder o : state.rescue_orders) {
            if (o.order_sn.equals(orderSn)) return o;
        }
        return null;
    }

    /**
     * The signed-in user's order orderSn, of that kind unless kind is null; a rescue order that
     * waited too long for a store is cancelled.
     */
    private static State.RescueOrder order(Request r, String kind, String orderSn) throws BackendServer.ApiError {
        State.User u = r.user();
        State.RescueOrder o = find(r.state(), orderSn);
        if (o == null || o.uid != u.uid || (kind != null && !o.kind.equals(kind))) throw failed("订单不存在");
        if (RESCUE.equals(o.kind) && o.status == 0 && waitLeft(o) <= 0) {
            o.status = -1;
            o.cancel_reason = "超时未接单";
            o.canceltime = now();
        }
        return o;
    }

    private static State.RescueOrder order(Request r, String kind) throws BackendServer.ApiError {
        return order(r, kind, r.str("order_sn"));
    }

    private static State.RescueStore store(State state, String did) {
        for (State.RescueStore s : state.rescue_stores) {
            if (s.did.equals(did)) return s;
        }
        return null;
    }

    private static List<State.RescueOrder> ordersOf(State state, int uid, String kind) {
        List<State.RescueOrder> out = new ArrayList<>();
        for (State.RescueOrder o : state.rescue_orders) {
            if (o.uid == uid && o.kind.equals(kind)) out.add(o);
        }
        out.sort(Comparator.comparing((State.RescueOrder o) -> o.addtime).reversed());
        return out;
    }

    /** "lng,lat" as {lng, lat}; null when it is not a point. */
    private static double[] point(String text) {
        String[] parts = text == null ? new String[0] : text.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Kilometres between two {lng, lat} points, on a sphere. */
    private static double km(double[] a, double[] b) {
        double p1 = Math.toRadians(a[1]), p2 = Math.toRadians(b[1]);
        double dl = Math.toRadians(b[0] - a[0]);
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(dl / 2), 2);
        return 2 * 6371 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** The store serves the place when it lies within the store's radius. */
    private static void checkServed(State.RescueStore s, double[] place) throws BackendServer.ApiError {
        if (place == null || km(point(s.coordinate), place) > s.radius_km) {
            throw new BackendServer.ApiError(30001, "当前服务地点不在门店服务范围内");
        }
    }

    private static long waitLeft(State.RescueOrder o) {
        try {
            Date at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(o.addtime);
            return at.getTime() + WAIT_MS - System.currentTimeMillis();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String serviceName(State state, int id) {
        for (State.RescueType t : state.rescue_types) {
            if (t.service_id == id) return t.service_name;
        }
        return null;
    }

    private static String statusText(State.RescueOrder o) {
        String[] door = {"已取消", "待接单", "已接单", "已到达", "待付款"};
        String[] rescue = {"门店已拒单", "已取消", "待接单", "已接单", "服务中", "已完成"};
        if (DOOR.equals(o.kind)) return o.status == 9 ? (o.score > 0 ? "已完成" : "待评价") : door[o.status + 1];
        return rescue[o.status + 2];
    }

    private static String newSn(State state, String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                + String.format("%02d", state.rescue_orders.size() % 100);
    }

    // ---------------------------------------------------------------- stores, profile, lists

    /** getRescueIndex: the stores that serve (lat, lng), nearest first, and the service types. */
    static Object index(Request r) {
        State state = r.state();
        List<Object[]> near = new ArrayList<>();
        double[] here = point(r.str("lng") + "," + r.str("lat"));
        for (State.RescueStore s : state.rescue_stores) {
            double d = here == null ? Double.MAX_VALUE : km(point(s.coordinate), here);
            if (d <= s.radius_km) near.add(new Object[]{s, d});
        }
        near.sort(Comparator.comparingDouble(x -> (double) x[1]));
        return Json.obj("deptlist", Json.page(near, r.page(), PER_PAGE, x -> {
            State.RescueStore s = (State.RescueStore) x[0];
            double d = (double) x[1];
            return Json.obj("did", s.did, "name", s.name, "logo", r.img(s.logo), "tel", s.tel,
                    "address", s.address, "time", s.time, "coordinate", s.coordinate,
                    "door_status", s.door_status, "pre_money", s.pre_money, "area_id", s.area_id,
                    "distance", d < 1 ? Math.round(d * 1000) + "m" : String.format(Locale.US, "%.1fkm", d),
                    "distance_num", d);
        }), "rescue_type", Json.list(state.rescue_types, t -> Json.obj(
                "service_id", t.service_id, "service_name", t.service_name)));
    }

    /** getDoorUserInfo / getRescueMy: jyorder 1 while a door order is under way. */
    static Object my(Request r) throws BackendServer.ApiError {
        State.User u = r.user();
        int going = 0;
        for (State.RescueOrder o : ordersOf(r.state(), u.uid, DOOR)) {
            if (o.status >= 0 && o.status <= 3) going = 1;
        }
        return Json.obj("avatar", r.img(u.avatar), "username", u.username, "mobile", u.mobile, "jyorder", going);
    }

    /** getDoorOrder (the door screens send eid) or getRescueOrderList: the user's orders, newest first. */
    static Object list(Request r) throws BackendServer.ApiError {
        State state = r.state();
        boolean door = r.form().containsKey("eid");
        return Json.page(ordersOf(state, r.user().uid, door ? DOOR : RESCUE), r.page(), PER_PAGE, o -> {
            State.Shop shop = state.shop(o.shop_id);
            State.RescueStore s = store(state, o.did);
            String[] doing = {"已取消", "等待技师接单", "技师正在赶来", "技师已到达", "待支付 ¥" + Json.price(o.money)};
            return Json.obj("order_sn", o.order_sn, "status", o.status, "status_txt", statusText(o),
                    "statxt", door && o.status < 9 ? doing[o.status + 1] : statusText(o),
                    "addtime", o.addtime, "address", o.address, "techname", o.techname, "score", o.score,
                    "ename", door ? (shop == null ? "" : shop.name) : (s == null ? "" : s.address),
                    "dname", s == null ? "" : s.name, "onekey", "一键上门", "sfdh", o.sfdh);
        });
    }

    /** getDoorServiceInfo or getRescueOrderDetail, by the order's kind. */
    static Object detail(Request r) throws BackendServer.ApiError {
        State.RescueOrder o = order(r, null);
        return DOOR.equals(o.kind) ? doorDetail(r, o) : rescueDetail(r, o);
    }

    private static Object doorDetail(Request r, State.RescueOrder o) {
        double[] from = point(o.tech_from), to = point(o.coordinate);
        List<Object> path = new ArrayList<>();
        int duration = 0;
        if (from != null && to != null) {
            // The technician's way to the customer, as the map draws it: "lng,lat;lng,lat;...".
            StringBuilder steps = new StringBuilder();
            for (int i = 0; i <= 5; i++) {
                steps.append(i == 0 ? "" : ";").append(from[0] + (to[0] - from[0]) * i / 5)
                        .append(',').append(from[1] + (to[1] - from[1]) * i / 5);
            }
            path.add(Json.obj("path", steps.toString()));
            duration = (int) Math.round(km(from, to) / TECH_KMH * 3600);
        }
        String[] top = {"", "技师" + o.techname + "已接单，正在赶来", "技师已到达，正在为您服务"};
        return Json.obj("status", o.status, "coordinate", o.coordinate, "time", o.addtime, "xdtime", o.addtime,
                "tel", o.techtel == null ? r.state().app.kefu_tel : o.techtel, "address", o.address,
                "money", Json.price(o.money), "toptxt", o.status >= 0 && o.status < 3 ? top[o.status] : "",
                "problem", o.problem, "techname", o.techname, "wctime", o.wctime, "score", o.score,
                "way", Json.obj("result", Json.obj("routes", List.of(Json.obj("steps", path)))),
                "nowway", Json.obj("result", Json.obj("routes", List.of(Json.obj("duration", duration, "steps", path)))));
    }

    private static Object rescueDetail(Request r, State.RescueOrder o) {
        State state = r.state();
        State.RescueStore s = store(state, o.did);
        return Json.obj("order_sn", o.order_sn, "sfdh", o.sfdh, "status", o.status, "status_txt", statusText(o),
                "addtime", o.addtime, "wctime", o.wctime, "address", o.address, "coordinate", o.coordinate,
                "service_name", serviceName(state, o.service_id), "tel", s == null ? "" : s.tel,
                "techtel", o.status >= 1 ? o.techtel : "", "voice", o.voice, "images", o.images, "remark", o.remark,
                "score", o.score, "cancel_time", o.status == 0 ? (int) (waitLeft(o) / 1000) : 0, "pre_pay", o.pre_pay,
                "goods", Json.list(o.goods, g -> {
                    State.Goods goods = state.goods(g.goods_id);
                    return Json.obj("goods_img", r.img(goods.img), "goods_name", goods.name,
                            "guige", g.spe_str, "goods_number", String.valueOf(g.number));
                }));
    }

    // ---------------------------------------------------------------- new orders

    /** getEmergencyOrder (door: eid, shop_id, lng, lat, voice_url, address) or submitRescueOrder. */
    static Object create(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        double[] place = point(r.str("lng") + "," + r.str("lat"));
        if (place == null) throw failed("请先开启定位，获取服务地点");
        State.RescueOrder o = new State.RescueOrder();
        o.uid = u.uid;
        o.status = 0;
        o.addtime = now();
        o.address = r.str("address");
        o.coordinate = r.str("lng") + "," + r.str("lat");
        o.contacts = u.username;
        o.tel = u.mobile;
        if (!r.form().containsKey("service_type_id")) {
            o.kind = DOOR;
            o.order_sn = newSn(state, "SM");
            o.shop_id = r.num("shop_id", 0);
            o.voice = r.str("voice_url");
            state.rescue_orders.add(o);
            return new BackendServer.Reply("服务已发送", o.order_sn);
        }
        o.kind = RESCUE;
        o.service_id = r.num("service_type_id", 0);
        if (serviceName(state, o.service_id) == null) throw failed("请选择服务类型");
        State.RescueStore s = store(state, r.str("did"));
        if (s == null || s.door_status != 1) throw failed("该门店休息中，请选择其他门店");
        checkServed(s, place);
        for (State.RescueOrder old : ordersOf(state, u.uid, RESCUE)) {
            if (old.status == 0) {
                throw new BackendServer.ApiError(30003, "您有一个等待接单的服务订单，请勿重复下单",
                        Json.obj("order_sn", old.order_sn));
            }
        }
        o.order_sn = newSn(state, "JY");
        o.did = s.did;
        o.remark = r.str("remark");
        for (String id : r.str("image_ids").split(",")) {
            if (state.uploads.containsKey(id)) o.images.add(UploadApi.url(r, id));
        }
        o.voice = state.uploads.containsKey(r.str("voice_id")) ? UploadApi.url(r, r.str("voice_id")) : "";
        o.pre_pay = r.num("is_pere", 0) == 1 && s.pre_money > 0 ? 1 : 0;
        state.rescue_orders.add(o);
        return Json.obj("pre_pay", o.pre_pay, "order_sn", o.order_sn, "order_detail", "上门服务预付费",
                "order_money", Json.price(s.pre_money));
    }

    // ---------------------------------------------------------------- door orders

    /** getCancelReasons. */
    private static Object reasons(Request r) throws BackendServer.ApiError {
        r.user();
        return Json.list(r.state().rescue_cancel_reasons, t -> Json.obj("value", t));
    }

    /** Cancels the order for reason while it waits or is taken. */
    private static Object cancelFor(State.RescueOrder o, String reason) throws BackendServer.ApiError {
        if (reason.isEmpty()) throw failed("请选择取消原因");
        if (o.status != 0 && o.status != 1) throw failed("当前订单无法取消");
        o.status = -1;
        o.cancel_reason = reason;
        o.canceltime = now();
        return new BackendServer.Reply("取消成功", null);
    }

    static Object doorCancel(Request r) throws BackendServer.ApiError {
        return cancelFor(order(r, DOOR), r.str("reason"));
    }

    /** Rates a done order once, 1 to 5. */
    private static Object rate(State.RescueOrder o, int done, int score) throws BackendServer.ApiError {
        if (o.status != done) throw failed("服务完成后才能评价");
        if (o.score > 0) throw failed("该订单已评价");
        if (score < 1 || score > 5) throw failed("请选择评分");
        o.score = score;
        return new BackendServer.Reply("评价成功", null);
    }

    static Object doorAppraise(Request r) throws BackendServer.ApiError {
        return rate(order(r, DOOR), 9, r.num("score", 0));
    }

    // ---------------------------------------------------------------- rescue orders (ordermanager)

    /** No step: the reasons to choose from; step "save": cancels for content. */
    static Object cancel(Request r) throws BackendServer.ApiError {
        State.RescueOrder o = order(r, RESCUE);
        return r.str("step").isEmpty() ? reasons(r) : cancelFor(o, r.str("content"));
    }

    /** The order's steps; a step not reached yet has no time. */
    static Object log(Request r) throws BackendServer.ApiError {
        State.RescueOrder o = order(r, RESCUE);
        List<Object> steps = new ArrayList<>();
        steps.add(Json.obj("name", "提交订单", "time", o.addtime));
        if (o.status == -1) {
            steps.add(Json.obj("name", "订单已取消（" + o.cancel_reason + "）", "time", o.canceltime));
        } else if (o.status == -2) {
            steps.add(Json.obj("name", "门店已拒单，请更换门店", "time", o.jdtime));
        } else {
            steps.add(Json.obj("name", "门店接单", "time", o.status >= 1 ? o.jdtime : ""));
            steps.add(Json.obj("name", "技师上门服务", "time", o.status >= 2 ? o.jdtime : ""));
            steps.add(Json.obj("name", "服务完成", "time", o.status == 3 ? o.wctime : ""));
        }
        return steps;
    }

    static Object remark(Request r) throws BackendServer.ApiError {
        State.RescueOrder o = order(r, RESCUE);
        if (o.status != 0 && o.status != 1) throw failed("服务开始后不能修改备注");
        o.remark = r.str("content");
        return null;
    }

    static Object appraise(Request r) throws BackendServer.ApiError {
        return rate(order(r, RESCUE), 3, r.num("content", 0));
    }

    /** The prepayment still owed, for the cashier. */
    static Object prePay(Request r) throws BackendServer.ApiError {
        State.RescueOrder o = order(r, RESCUE);
        PayApi.Bill bill = PRE_PAY.bill(r, o.order_sn);
        return Json.obj("pre_pay", 1, "order_sn", o.order_sn, "order_detail", bill.title,
                "order_money", Json.price(bill.money));
    }

    /** Passes a waiting or refused order to another store (content: its did). */
    static Object setStore(Request r) throws BackendServer.ApiError {
        State.RescueOrder o = order(r, RESCUE);
        if (o.status != 0 && o.status != -2) throw failed("当前订单无法更换门店");
        State.RescueStore s = store(r.state(), r.str("content"));
        if (s == null || s.door_status != 1) throw failed("该门店休息中，请选择其他门店");
        checkServed(s, point(o.coordinate));
        o.did = s.did;
        o.status = 0;
        o.addtime = now();
        return null;
    }

    /** Moves a waiting order to another place (content: address, point: "lng,lat"), if its store serves it. */
    static Object setPlace(Request r) throws BackendServer.ApiError {
        State.RescueOrder o = order(r, RESCUE);
        if (o.status != 0) throw failed("门店接单后不能修改服务地点");
        checkServed(store(r.state(), o.did), point(r.str("point")));
        o.address = r.str("content");
        o.coordinate = r.str("point");
        o.contacts = r.str("contacts");
        o.tel = r.str("tel");
        return null;
    }
}
