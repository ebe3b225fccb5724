// Stand-in for the app's backend: the lease module (mrent/*), with the rentcar/* acts of its own
// (contacts and mobile of the real-name record; RentcarApi serves the shared ones). Orders move
// through the states the screens branch on: placing one, paying its deposit and rent (online or
// with a rent loan paid through the bank card), asking to cancel or return it and renewing it
// change the order; the next list shows it.
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import backend.BackendServer.ApiError;
import backend.BackendServer.Reply;

final class LeaseApi {

    /** The texts of the order states, by status (see State.LeaseOrder). */
    private static final String[] STATUS = {"待支付押金", "待审核", "待提货", "租赁中", "退租申请中", "待归还",
            "待支付租金", "已取消", "退单申请中", "已完成", "待评价"};
    private static final String[] STATUS_TIP = {"请支付押金", "商家审核中，请耐心等待", "请凭提货码到店提货",
            "租期内请按时归还或续租", "商家审核退租申请中", "请将租赁物归还门店", "请支付租金", "订单已取消", "商家审核退单申请中", "感谢您的使用", "欢迎评价本次服务"};
    private static final String LOAN_NAME = "嘉银普惠贷";

    private LeaseApi() {
    }

    static void register(BackendServer server) {
        server.route("mrent/index/index", LeaseApi::index);
        server.route("mrent/index/goodsinfo", LeaseApi::goodsInfo);
        server.route("mrent/index/my", LeaseApi::my);
        server.route("mrent/index/order", "info", LeaseApi::orderInfo);
        server.route("mrent/index/order", "xd", LeaseApi::placeOrder);
        server.route("mrent/index/order", "pay_yajin", LeaseApi::payDeposit);
        server.route("mrent/index/order", "zujin_info", LeaseApi::rentInfo);
        server.route("mrent/index/order", "pay_zujin", LeaseApi::payRent);
        server.route("mrent/index/order", "jx_pay_info", LeaseApi::bankPayInfo);
        server.route("mrent/index/order", "jx_pay", LeaseApi::bankPay);
        server.route("mrent/index/order", LeaseApi::loanSearch);
        server.route("mrent/index/orderlist", LeaseApi::orderList);
        server.route("mrent/index/orderinfo", LeaseApi::orderDetail);
        server.route("mrent/index/orderinfo", "order_log", LeaseApi::orderLog);
        server.route("mrent/index/orderopt", "zd_list", LeaseApi::payLog);
        for (String act : new String[]{"cancel_order", "order_qxtz", "order_qxtd"}) {
            server.route("mrent/index/orderopt", act, LeaseApi::markOrder);
        }
        server.route("mrent/index/orderopt", "order_sqtd", LeaseApi::cancelRequest);
        server.route("mrent/index/orderopt", "order_sqtz", LeaseApi::returnRequest);
        server.route("mrent/index/orderopt", "tuizu", LeaseApi::renewOrReturnCheck);
        server.route("mrent/index/orderopt", "xuzu", LeaseApi::renewal);
        server.route("mrent/index/orderopt", "chaoshiPay", r -> signData(r, "lease_chaoshi"));
        server.route("mrent/index/jxbank", LeaseApi::loans);
        server.route("mrent/comment/shopinfo", "info", LeaseApi::shopInfo);
        server.route("mrent/comment/shopinfo", "comment_list", LeaseApi::comments);
        server.route("mrent/comment/shopinfo", "comment_like", LeaseApi::likeComment);
        server.route("mrent/comment/shopinfo", "comment_dislike", LeaseApi::likeComment);
        server.route("mrent/comment/shopinfo", "comment_reply", LeaseApi::replyComment);
        server.route("mrent/comment/shopinfo", "comment_add_save", LeaseApi::addComment);
        server.route("mrent/comment/shopinfo", "tousu", LeaseApi::complain);
        server.route("rentcar/index/my", "add", LeaseApi::addContacts);
        server.route("rentcar/index/upmobile", "sendsms", LeaseApi::mobileSms);
        server.route("rentcar/index/upmobile", "save", LeaseApi::changeMobile);

        PayApi.kind("lease_yajin", payable(o -> o.status == 0, o -> o.deposit, o -> "押金", (s, o) -> {
            o.deposit_flag = 1;
            o.status = 6;
        }));
        PayApi.kind("lease_zujin", payable(o -> o.status == 6, o -> o.rent * o.months, o -> rentTitle(o.months),
                (s, o) -> toPickUp(o)));
        PayApi.kind("lease_chaoshi", payable(o -> overtimeDue(o) > 0, LeaseApi::overtimeDue, o -> "超时租金",
                (s, o) -> o.overtime_paid += overtimeDue(o)));
        PayApi.kind("lease_sqtz", payable(o -> o.status == 3 && overtimeDue(o) > 0, LeaseApi::overtimeDue,
                o -> "超时租金", (s, o) -> {
                    o.overtime_paid += overtimeDue(o);
                    o.status = 4;
                    log(o, "return", "退租", "申请退租");
                }));
        PayApi.kind("lease_xuzu", payable(o -> o.status == 3 && o.renew_months > 0, o -> o.rent * o.renew_months,
                o -> "续租" + rentTitle(o.renew_months), (s, o) -> renew(o)));
    }

    // ---------------------------------------------------------------- helpers

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String rentTitle(int months) {
        return "租金（" + months + "期）";
    }

    /** The lease shop of the user's store, else the first store with the lease module. */
    private static State.Shop shop(State state, State.User u) {
        State.Shop first = null;
        for (State.Shop s : state.shops) {
            for (State.Module m : s.modules) {
                if ("MRENT".equals(m.flag)) {
                    if (s.id == u.shop_id) return s;
                    if (first == null) first = s;
                }
            }
        }
        return first;
    }

    private static List<State.Rental> goodsList(State state) {
        List<State.Rental> out = new ArrayList<>();
        for (State.Rental g : state.rentals) {
            if ("lease".equals(g.type)) out.add(g);
        }
        return out;
    }

    private static State.Rental goods(State state, int id) throws ApiError {
        for (State.Rental g : goodsList(state)) {
            if (g.id == id) return g;
        }
        throw new ApiError(BackendServer.FAILED, "商品不存在");
    }

    private static <T> T find(List<T> list, Predicate<T> test) {
        for (T t : list) {
            if (test.test(t)) return t;
        }
        return null;
    }

    private static State.LeaseOrder order(Request r, State.User u) throws ApiError {
        String sn = r.str("order_sn");
        State.LeaseOrder o = find(r.state().lease_orders, x -> x.uid == u.uid && x.order_sn.equals(sn));
        if (o == null) throw new ApiError(BackendServer.FAILED, "订单不存在");
        return o;
    }

    /** The real-name record of a user who passed the face check; orders and loans need it. */
    private static State.RealName verified(Request r, State.User u) throws ApiError {
        State.RealName a = RentcarApi.realNamed(r.state(), u.uid);
        require(a != null, "请先完成实名认证");
        return a;
    }

    private static void log(State.LeaseOrder o, String type, String text, String remark) {
        State.LeaseLog l = new State.LeaseLog();
        l.opt_type = type;
        l.opt_type_text = text;
        l.remark = remark;
        l.create_time = now();
        o.logs.add(l);
    }

    private static void bill(List<State.LeaseBill> bills, String title, double money, String payment, String receipt) {
        State.LeaseBill b = new State.LeaseBill();
        b.title = title;
        b.money = money;
        b.payment_name = payment;
        b.pay_time = now();
        b.receipt_id = receipt;
        bills.add(b);
    }

    private static void require(boolean ok, String msg) throws ApiError {
        if (!ok) throw new ApiError(BackendServer.FAILED, msg);
    }

    private static String mobile(Request r) throws ApiError {
        String mobile = r.str("mobile");
        require(mobile.matches("1\\d{10}"), "请输入正确的手机号");
        return mobile;
    }

    /** An order kind the cashier and the pay stand-ins pay, found by order_sn. */
    private static PayApi.Payable payable(Predicate<State.LeaseOrder> due, java.util.function.ToDoubleFunction<State.LeaseOrder> money,
                                          java.util.function.Function<State.LeaseOrder, String> title,
                                          java.util.function.BiConsumer<State, State.LeaseOrder> paid) {
        return new PayApi.Payable() {
            @Override
            public PayApi.Bill bill(Request r, String orderSn) throws ApiError {
                State.LeaseOrder o = find(r.state().lease_orders, x -> x.order_sn.equals(orderSn));
                require(o != null && due.test(o), "该订单无需支付");
                return new PayApi.Bill(money.applyAsDouble(o), title.apply(o));
            }

            @Override
            public void paid(State state, String orderSn) {
                State.LeaseOrder o = find(state.lease_orders, x -> x.order_sn.equals(orderSn));
                LeaseApi.bill(o.bills, title.apply(o), money.applyAsDouble(o), o.paying, null);
                paid.accept(state, o);
            }
        };
    }

    /**
     * The pay params of an online payment as the lease screens read them, under data.sign_data:
     * pay_type (or payment_id) 2 and 7 pay by Alipay, the others by WeChat.
     */
    private static Object signData(Request r, String kind) throws ApiError {
        State.LeaseOrder o = order(r, r.user());
        int type = r.num("payment_id", r.num("pay_type", 1));
        boolean alipay = type == 2 || type == 7;
        o.paying = alipay ? "支付宝" : "微信支付";
        return Json.obj("sign_data", PayApi.issue(r, kind, o.order_sn, alipay ? 2 : 3));
    }

    private static void toPickUp(State.LeaseOrder o) {
        o.status = 2;
        o.thcode = "TH" + o.order_id;
        log(o, "pay", "支付", "租金已支付，请到店提货");
    }

    private static void renew(State.LeaseOrder o) {
        o.end_date = LocalDate.parse(o.end_date).plusMonths(o.renew_months).toString();
        o.months += o.renew_months;
        log(o, "renew", "续租", "续租" + o.renew_months + "个月");
        o.renew_months = 0;
    }

    private static double dailyFee(State.LeaseOrder o) {
        return Math.round(o.rent / 30 * 100) / 100.0;
    }

    private static long overdueDays(State.LeaseOrder o) {
        if (o.status != 3 || o.end_date == null || o.end_date.isEmpty()) return 0;
        return Math.max(0, ChronoUnit.DAYS.between(LocalDate.parse(o.end_date), LocalDate.now()));
    }

    /** What is owed for the days past the end of the lease, less what was paid for them. */
    private static double overtimeDue(State.LeaseOrder o) {
        return Math.max(0, Math.round((overdueDays(o) * dailyFee(o) - o.overtime_paid) * 100) / 100.0);
    }

    private static Map<String, Object> overtime(State.LeaseOrder o) {
        double due = overtimeDue(o);
        return Json.obj("is_yq", due > 0 ? 1 : 0, "is_due_pay", due > 0 ? 1 : 0, "order_sn", o.order_sn,
                "order_title", "超时租金", "yq_money", due > 0 ? Json.price(due) : "",
                "yq_list", due > 0 ? List.of(Json.obj("title", "超时租金", "day", overdueDays(o), "money", Json.price(due)))
                        : List.of());
    }

    private static String specStr(State.Rental g, List<Integer> ids) {
        List<String> names = new ArrayList<>();
        for (State.LeaseSpec s : g.specs) {
            for (State.LeaseSpecVal v : s.vals) {
                if (ids.contains(v.id)) names.add(v.val);
            }
        }
        return String.join(",", names);
    }

    private static List<Integer> ids(String text) {
        List<Integer> out = new ArrayList<>();
        for (String s : text.split(",")) {
            if (s.trim().matches("\\d+")) out.add(Integer.parseInt(s.trim()));
        }
        return out;
    }

    /** The monthly rent of the goods with the chosen spec values. */
    private static double rent(State.Rental g, List<Integer> ids) {
        double rent = g.price;
        for (State.LeaseSpec s : g.specs) {
            for (State.LeaseSpecVal v : s.vals) {
                if (ids.contains(v.id)) rent += v.add;
            }
        }
        return rent;
    }

    private static State.LeaseCycle cycle(State.Rental g, int id) {
        return find(g.cycles, c -> c.id == id);
    }

    private static Object dept(Request r, State.Shop s) {
        return Json.obj("id", s.id, "name", s.name, "thumb", r.img(s.logo), "tel", s.tel, "address", s.address,
                "coordinate", s.coordinate);
    }

    // ---------------------------------------------------------------- home and goods

    /** ApiModel.getLeaseIndex: LeaseIndexEntity. */
    static Object index(Request r) throws ApiError {
        State state = r.state();
        State.User u = r.user();
        State.Shop s = shop(state, u);
        State.RealName a = RentcarApi.realNamed(state, u.uid);
        boolean authed = a != null;
        List<Object> orders = new ArrayList<>();
        for (State.LeaseOrder o : state.lease_orders) {
            if (o.uid != u.uid || !inProgress(o)) continue;
            long days = overdueDays(o);
            orders.add(Json.obj("order_id", String.valueOf(o.order_id), "order_sn", o.order_sn,
                    "goods_name", goods(state, o.goods_id).name, "order_status", o.status,
                    "order_status_tip", STATUS[o.status], "tip", STATUS_TIP[o.status],
                    "tip_two", days > 0 ? "已超期" + days + "天，请尽快归还或续租" : "",
                    "daoqi_time", o.end_date == null || o.end_date.isEmpty() ? "" : "到期时间：" + o.end_date,
                    "is_chaoshi", days > 0 ? 1 : 0, "yuqi", overtime(o)));
        }
        State.LeaseLoan loan = currentLoan(state, u.uid);
        return Json.obj("is_auth", authed ? 1 : 0, "true_name", authed ? a.name : "", "avatar", r.img(u.avatar),
                "deptinfo", Json.obj("thumb", r.img(s.logo), "name", s.name, "is_business_open", 1,
                        "score", shopScore(state), "tel", s.tel, "coordinate", s.coordinate, "address", s.address),
                "order_sub", loan == null ? null : Json.obj("title", "第" + (loan.paid + 1) + "期还款",
                        "money", Json.price(installment(loan)), "hk_time", "还款日：" + dueDate(loan), "order_sn", loan.order_sn),
                "order_list", orders,
                "goods", Json.list(goodsList(state), g -> Json.obj("id", g.id, "goods_name", g.name,
                        "money", Json.price(g.price), "goods_img", r.img(g.img))));
    }

    private static boolean inProgress(State.LeaseOrder o) {
        return o.status != 7 && o.status != 9 && o.status != 10;
    }

    /**
     * ApiModel.getLeaseGoodsDetail: LeaseGoodsDetailEntity. spec_ids and cycle_id mark what is
     * chosen (act get_specs); the price and stock follow the choice.
     */
    static Object goodsInfo(Request r) throws ApiError {
        State state = r.state();
        State.Shop s = shop(state, r.user());
        State.Rental g = goods(state, r.num("goods_id", 0));
        List<Integer> chosen = ids(r.str("spec_ids"));
        int stock = Integer.MAX_VALUE;
        List<Object> specs = new ArrayList<>();
        for (State.LeaseSpec spec : g.specs) {
            specs.add(Json.obj("name", spec.name, "vals", Json.list(spec.vals, v -> Json.obj("id", v.id, "val", v.val,
                    "store_count", v.stock, "selected", chosen.contains(v.id) ? 1 : 0))));
            for (State.LeaseSpecVal v : spec.vals) {
                if (chosen.contains(v.id)) stock = Math.min(stock, v.stock);
            }
        }
        if (stock == Integer.MAX_VALUE) {
            stock = 0;
            for (State.LeaseSpecVal v : g.specs.isEmpty() ? List.<State.LeaseSpecVal>of() : g.specs.get(0).vals) {
                stock += v.stock;
            }
        }
        int cycleId = r.num("cycle_id", 0);
        List<Object> comments = new ArrayList<>();
        for (State.LeaseComment c : state.lease_comments) {
            if (g.name.equals(c.goods_name)) comments.add(Json.obj("avatar", r.img(c.avatar), "username", c.username,
                    "content", c.content));
        }
        return Json.obj("thumb", Json.list(g.images, r::img), "goods_name", g.name,
                "yajin_money", Json.price(g.deposit), "zujin_txt", "¥" + Json.price(g.price) + "/月起",
                "comment", comments, "store_count", String.valueOf(stock),
                "gspe_money", "¥" + Json.price(rent(g, chosen)) + "/月", "speid_str", r.str("spec_ids"),
                "tel", s.tel, "desc_imgs", Json.list(g.desc_imgs, r::img),
                "cycle_date", Json.list(g.cycles, c -> Json.obj("id", c.id, "val", c.months + "个月",
                        "selected", c.id == cycleId ? 1 : 0)),
                "spe_attr", specs);
    }

    /** ApiModel.getCartSummary: the mobile the lease uses, data.mobile. */
    static Object my(Request r) throws ApiError {
        return Json.obj("mobile", RentcarApi.mobile(r.state(), r.user()));
    }

    // ---------------------------------------------------------------- placing and paying an order

    /** Goods, chosen specs and period of an order being placed; errors when a choice is missing. */
    private static final class Choice {
        State.Rental goods;
        List<Integer> specIds;
        State.LeaseCycle cycle;
        double rent;

        Choice(Request r) throws ApiError {
            goods = goods(r.state(), r.num("goods_id", 0));
            specIds = ids(r.str("spec_ids"));
            cycle = cycle(goods, r.num("cycle_id", 0));
            require(cycle != null, "请选择租期");
            for (State.LeaseSpec s : goods.specs) {
                State.LeaseSpecVal v = find(s.vals, x -> specIds.contains(x.id));
                require(v != null, "请选择" + s.name);
                require(v.stock > 0, v.val + "库存不足");
            }
            rent = rent(goods, specIds);
        }
    }

    /** act info: LeaseCreateOrderInfo, what is leased and what it costs. */
    static Object orderInfo(Request r) throws ApiError {
        State.Shop s = shop(r.state(), r.user());
        Choice c = new Choice(r);
        double total = c.rent * c.cycle.months;
        return Json.obj("dept", dept(r, s), "shfs", "到店自提", "total_money", "￥" + Json.price(c.goods.deposit),
                "goods", Json.obj("goods_img", r.img(c.goods.img), "goods_name", c.goods.name,
                        "spe_str", specStr(c.goods, c.specIds), "cycle_str", c.cycle.months + "个月",
                        "spe_money", "¥" + Json.price(c.rent) + "/月", "zujin_money", "￥" + Json.price(total),
                        "init_name", rentTitle(c.cycle.months), "init_money", Json.price(total),
                        "init_money_s", "¥" + Json.price(total), "yajin_money", "￥" + Json.price(c.goods.deposit)));
    }

    /**
     * act xd: places the order for a verified user. is_zmxy 1 waives the deposit by credit (the
     * order waits for its rent); otherwise the deposit is paid first (pay_yajin).
     */
    static Object placeOrder(Request r) throws ApiError {
        State state = r.state();
        State.User u = r.user();
        verified(r, u);
        Choice c = new Choice(r);
        State.LeaseOrder o = new State.LeaseOrder();
        int max = 1000;
        for (State.LeaseOrder x : state.lease_orders) max = Math.max(max, x.order_id);
        o.order_id = max + 1;
        o.order_sn = "L" + LocalDate.now().toString().replace("-", "") + o.order_id;
        o.uid = u.uid;
        o.shop_id = shop(state, u).id;
        o.goods_id = c.goods.id;
        o.spec_ids = r.str("spec_ids");
        o.spe_str = specStr(c.goods, c.specIds);
        o.months = c.cycle.months;
        o.rent = c.rent;
        o.deposit = c.goods.deposit;
        boolean credit = r.num("is_zmxy", 0) == 1;
        o.deposit_flag = credit ? 3 : 0;
        o.status = credit ? 6 : 0;
        o.remark = r.str("remark");
        o.thcode = "";
        o.end_date = "";
        o.create_time = now();
        log(o, "create", "下单", credit ? "提交订单，信用免押" : "提交订单");
        state.lease_orders.add(o);
        return new Reply("下单成功", Json.obj("order_sn", o.order_sn));
    }

    /** act pay_yajin: the deposit's pay params. */
    static Object payDeposit(Request r) throws ApiError {
        return signData(r, "lease_yajin");
    }

    private static Object payment(int id, String name, int checked) {
        return Json.obj("payment_id", id, "payment_name", name, "checked", checked, "icon", "", "fenqi_ext", List.of());
    }

    /** The ways to pay rent of total: WeChat, Alipay, Huabei installments, the rent loan. */
    private static List<Object> payments(double total) {
        List<Object> fenqi = new ArrayList<>();
        for (int n : new int[]{3, 6, 12}) {
            fenqi.add(Json.obj("hb_fq_num", String.valueOf(n), "hb_amount", Json.price(total / n),
                    "sxf", Json.price(total / n * 0.02)));
        }
        Map<String, Object> huabei = Json.obj("payment_id", 7, "payment_name", "花呗", "checked", 0, "icon", "",
                "fenqi_ext", fenqi);
        Map<String, Object> loan = Json.obj("payment_id", 5, "payment_name", LOAN_NAME, "checked", 0, "icon", "",
                "fenqi_ext", List.of(), "payment_txt", Json.obj("month", "6期", "tip", "贷款由银行审核发放，按月还款",
                        "total_money", Json.price(total), "yuegong", Json.price(total / 6)));
        // The first is checked: the screens show it alone until "more ways" is tapped.
        return List.of(payment(3, "微信支付", 1), payment(2, "支付宝", 0), huabei, loan);
    }

    /** act zujin_info: LeaseCreateOrderRentInfoEntity, the rent of an order waiting for it. */
    static Object rentInfo(Request r) throws ApiError {
        State.LeaseOrder o = order(r, r.user());
        require(o.status == 6, "该订单无需支付租金");
        double total = o.rent * o.months;
        return Json.obj("zujin", Json.price(total), "daikuan", Json.price(total), "payment_list", payments(total));
    }

    /** act pay_zujin: pays the rent online, or (payment_id 5) applies for the rent loan. */
    static Object payRent(Request r) throws ApiError {
        State.LeaseOrder o = order(r, r.user());
        require(o.status == 6, "该订单无需支付租金");
        int payment = r.num("payment_id", -1);
        require(payment == 2 || payment == 3 || payment == 5 || payment == 7, "请选择支付方式");
        if (payment == 5) {
            return applyLoan(r, o, o.rent * o.months, o.months);
        }
        return signData(r, "lease_zujin");
    }

    // ---------------------------------------------------------------- rent loans

    private static State.LeaseLoan currentLoan(State state, int uid) {
        return find(state.lease_loans, l -> l.uid == uid && (l.status == 2 || l.status == 4));
    }

    private static double installment(State.LeaseLoan l) {
        return Math.round(l.amount / l.months * 100) / 100.0;
    }

    private static String dueDate(State.LeaseLoan l) {
        return LocalDate.parse(l.start_date).plusMonths(l.paid + 1).toString();
    }

    /**
     * Applies for a loan of amount for the order: the bank checks the three facts of the real-name
     * record against the default card (name and ID card on file, the card's phone equal to the
     * record's mobile): 0 approved, 7 refused.
     */
    private static Object applyLoan(Request r, State.LeaseOrder o, double amount, int months) throws ApiError {
        State state = r.state();
        State.RealName a = verified(r, r.user());
        State.LeaseLoan l = find(state.lease_loans, x -> x.order_sn.equals(o.order_sn) && x.status == 0);
        if (l == null) {
            l = new State.LeaseLoan();
            l.id = state.lease_loans.size() + 1;
            l.uid = o.uid;
            l.order_sn = o.order_sn;
            state.lease_loans.add(l);
        }
        l.amount = amount;
        l.months = months;
        return loanStatus(state, a, l);
    }

    private static Object loanStatus(State state, State.RealName a, State.LeaseLoan l) {
        State.BankCard card = RentcarApi.defaultCard(state, a.uid);
        boolean ok = card == null || card.mobile.equals(a.mobile);
        return new Reply(ok ? "贷款申请通过" : "三要素验证失败", Json.obj("audit_id", l.id, "audit_stat", ok ? 0 : 7,
                "mobile", a.mobile));
    }

    /** step loansearch (mrent/index/order): the state of the order's loan application. */
    static Object loanSearch(Request r) throws ApiError {
        require("loansearch".equals(r.str("step")), "不支持的操作");
        State.User u = r.user();
        State.LeaseOrder o = order(r, u);
        State.LeaseLoan l = find(r.state().lease_loans, x -> x.order_sn.equals(o.order_sn) && x.status == 0);
        require(l != null, "暂无贷款申请");
        return loanStatus(r.state(), verified(r, u), l);
    }

    /**
     * act jx_pay_info: what the bank card pays for the order: the next loan repayment (is_zhifu 1),
     * the renewal (is_xuzu 1) or the rent, and the default card.
     */
    static Object bankPayInfo(Request r) throws ApiError {
        State state = r.state();
        State.User u = r.user();
        State.LeaseOrder o = order(r, u);
        String name;
        double money;
        if (r.num("is_zhifu", 0) == 1) {
            State.LeaseLoan l = find(state.lease_loans, x -> x.order_sn.equals(o.order_sn) && (x.status == 2 || x.status == 4));
            require(l != null, "该订单没有待还贷款");
            name = "第" + (l.paid + 1) + "期还款";
            money = installment(l);
        } else if (r.num("is_xuzu", 0) == 1) {
            name = "续租" + rentTitle(o.renew_months);
            money = o.rent * o.renew_months;
        } else {
            name = "总租金";
            money = o.rent * o.months;
        }
        State.BankCard b = RentcarApi.defaultCard(state, u.uid);
        // The screen reads the card before it checks is_bank: without a card it gets dashes.
        return Json.obj("pay_name", name, "pay_money", Json.price(money), "is_bank", b == null ? 0 : 1,
                "bank", b == null ? Json.obj("card_num", "----", "yltel", "---", "back_name", "")
                        : Json.obj("card_num", b.card_no, "yltel", b.mobile, "back_name", b.bank_name));
    }

    /** act jx_pay: pays by the default card with the SMS code sent to its phone. */
    static Object bankPay(Request r) throws ApiError {
        State state = r.state();
        State.User u = r.user();
        State.LeaseOrder o = order(r, u);
        State.BankCard b = RentcarApi.defaultCard(state, u.uid);
        require(b != null, "请先添加银行卡");
        require(b.mobile.equals(RentcarApi.checkBankCode(r)), "验证码错误");
        if (r.num("is_zhifu", 0) == 1) {
            State.LeaseLoan l = find(state.lease_loans, x -> x.order_sn.equals(o.order_sn) && (x.status == 2 || x.status == 4));
            require(l != null, "该订单没有待还贷款");
            bill(l.history, "第" + (l.paid + 1) + "期", installment(l), "银行卡还款", null);
            l.paid++;
            l.status = l.paid >= l.months ? 3 : 2;
            return new Reply("还款成功", null);
        }
        State.LeaseLoan l = find(state.lease_loans, x -> x.order_sn.equals(o.order_sn) && x.status == 0);
        require(l != null && (o.status == 6 || o.renew_months > 0), "贷款未审核通过");
        l.status = 2;
        l.receipt_id = "LN" + LocalDate.now().toString().replace("-", "") + String.format("%05d", l.id);
        l.start_date = LocalDate.now().toString();
        if (r.num("is_xuzu", 0) == 1) {
            bill(o.bills, "续租" + rentTitle(o.renew_months), l.amount, LOAN_NAME, l.receipt_id);
            renew(o);
        } else {
            bill(o.bills, rentTitle(o.months), l.amount, LOAN_NAME, l.receipt_id);
            toPickUp(o);
        }
        return new Reply("支付成功", null);
    }

    /** mrent/index/jxbank: act mydk (the current loan), info (by receipt id), list (settled), hk_history. */
    static Object loans(Request r) throws ApiError {
        State state = r.state();
        State.User u = r.user();
        String act = r.str("act");
        if ("list".equals(act)) {
            List<Object> out = new ArrayList<>();
            for (State.LeaseLoan l : state.lease_loans) {
                if (l.uid == u.uid && l.status == 3) out.add(loan(state, l));
            }
            return out;
        }
        if ("hk_history".equals(act)) {
            State.LeaseLoan l = find(state.lease_loans, x -> x.uid == u.uid && String.valueOf(x.id).equals(r.str("id")));
            require(l != null, "贷款不存在");
            double total = 0;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < l.history.size(); i++) {
                State.LeaseBill b = l.history.get(i);
                total += b.money;
                list.add(Json.obj("qishu", b.title, "date", b.pay_time, "fangshi", b.payment_name,
                        "money", Json.price(b.money), "benjin", Json.price(b.money), "lixi", "0.00", "faxi", "0.00"));
            }
            return Json.obj("money", Json.price(total), "list", list);
        }
        State.LeaseLoan l = "info".equals(act)
                ? find(state.lease_loans, x -> x.uid == u.uid && r.str("id").equals(x.receipt_id))
                : currentLoan(state, u.uid);
        require(l != null || !"info".equals(act), "贷款不存在");
        Map<String, Object> out = l == null ? Json.obj("receipt_id", "") : loan(state, l);
        State.BankCard b = RentcarApi.defaultCard(state, u.uid);
        out.put("bank", b == null ? null : Json.obj("card_num", b.card_no, "back_name", b.bank_name,
                "bankimage", RentcarApi.bankImage(r, b)));
        out.put("bank_num", String.valueOf(RentcarApi.cards(state, u.uid).size()));
        return out;
    }

    private static Map<String, Object> loan(State state, State.LeaseLoan l) {
        State.LeaseOrder o = find(state.lease_orders, x -> x.order_sn.equals(l.order_sn));
        int status = l.status == 2 && LocalDate.parse(dueDate(l)).isBefore(LocalDate.now()) ? 4 : l.status;
        String[] tips = {"审核通过", "", "还款中", "已结清", "已逾期"};
        // Ids go as text: the screens read this map back through Gson, where numbers become 2.0.
        return Json.obj("id", String.valueOf(l.id), "receipt_id", l.receipt_id, "yuegong", Json.price(installment(l)),
                "loan_amount", Json.price(l.amount), "last_pay_time", status == 3 ? "" : dueDate(l),
                "status", status, "status_tip", tips[status], "order_sn", l.order_sn,
                "order_id", o == null ? 0 : o.order_id, "date_id", String.valueOf(l.months));
    }

    // ---------------------------------------------------------------- tracking orders

    private static Object listItem(Request r, State.LeaseOrder o) throws ApiError {
        State.Rental g = goods(r.state(), o.goods_id);
        return Json.obj("order_sn", o.order_sn, "order_id", String.valueOf(o.order_id), "create_time", o.create_time,
                "goods_image", r.img(g.img), "goods_name", g.name, "money", Json.price(o.rent * o.months),
                "order_txt", STATUS[o.status], "order_status", o.status, "zuqi", o.months + "个月",
                "spe_str", o.spe_str, "dq_time", o.end_date, "thcode", o.thcode, "th_ma", o.thcode,
                "is_yq", overtimeDue(o) > 0 ? 1 : 0, "is_xuzu", 1);
    }

    /** ApiModel.getLeaseMyOrderList: orders in progress (jxz) and one page of finished ones (ywc). */
    static Object orderList(Request r) throws ApiError {
        State.User u = r.user();
        List<Object> going = new ArrayList<>();
        List<State.LeaseOrder> done = new ArrayList<>();
        for (int i = r.state().lease_orders.size() - 1; i >= 0; i--) {
            State.LeaseOrder o = r.state().lease_orders.get(i);
            if (o.uid != u.uid) continue;
            if (inProgress(o)) {
                going.add(listItem(r, o));
            } else {
                done.add(o);
            }
        }
        List<Object> items = new ArrayList<>();
        for (State.LeaseOrder o : done) items.add(listItem(r, o));
        return Json.obj("jxz", r.page() == 1 ? going : List.of(), "ywc", Json.page(items, r.page(), 10, x -> x));
    }

    private static List<Object> bills(List<State.LeaseBill> bills, String titleKey) {
        List<Object> out = new ArrayList<>();
        for (int i = bills.size() - 1; i >= 0; i--) {
            State.LeaseBill b = bills.get(i);
            out.add(Json.obj("pay_money", Json.price(b.money), "payment_name", b.payment_name, titleKey, b.title,
                    "pay_time", b.pay_time,
                    "ext", b.receipt_id == null ? null : Json.obj("receipt_id", b.receipt_id, "status", "")));
        }
        return out;
    }

    private static Map<String, Object> amounts(State.LeaseOrder o) {
        return Json.obj("order_status", o.status, "order_txt", STATUS[o.status], "order_tip", STATUS_TIP[o.status],
                "init_name", rentTitle(o.months), "init_money", Json.price(o.rent * o.months),
                "total_zujin", Json.price(o.rent * o.months), "yajin_money", Json.price(o.deposit),
                "yajin_pay_flag", o.deposit_flag);
    }

    /** ApiModel.getLeaseMyOrderInfo: LeaseMyOrderInfoEntity. */
    static Object orderDetail(Request r) throws ApiError {
        State state = r.state();
        State.LeaseOrder o = order(r, r.user());
        State.Rental g = goods(state, o.goods_id);
        State.Shop s = state.shop(o.shop_id);
        Map<String, Object> out = amounts(o);
        out.putAll(Json.obj("tel", s.tel, "thcode", r.img("qr_" + o.thcode), "is_tx_button", o.status == 3 ? 1 : 0,
                "is_xuzu", 1, "is_chaoshi", overdueDays(o) > 0 ? 1 : 0, "dq_time", o.end_date,
                "dept", dept(r, s), "zd", bills(o.bills, "remark"), "yuqi", overtime(o), "yq_zd", null,
                "goods", Json.obj("goods_name", g.name, "goods_img", r.img(g.img), "create_time", o.create_time,
                        "zujin_money", Json.price(o.rent), "zujin_zuqi", o.months + "个月", "spe_str", o.spe_str,
                        "gspe_id", String.valueOf(o.goods_id), "order_sn", o.order_sn)));
        return out;
    }

    /** act order_log: LeaseMyOrderLogEntity, newest first. */
    static Object orderLog(Request r) throws ApiError {
        State.LeaseOrder o = order(r, r.user());
        List<Object> logs = new ArrayList<>();
        for (int i = o.logs.size() - 1; i >= 0; i--) {
            State.LeaseLog l = o.logs.get(i);
            logs.add(Json.obj("opt_type", l.opt_type, "opt_type_text", l.opt_type_text, "remark", l.remark,
                    "create_time", l.create_time, "time_one", l.create_time.substring(0, 10),
                    "time_two", l.create_time.substring(11, 16), "images", List.of()));
        }
        Map<String, Object> out = amounts(o);
        out.put("order_sn", o.order_sn);
        out.put("log", logs);
        return out;
    }

    /** act zd_list: LeasePayLogEntity, the order's payments. */
    static Object payLog(Request r) throws ApiError {
        return bills(order(r, r.user()).bills, "title");
    }

    // ---------------------------------------------------------------- cancel, return, renew

    /**
     * cancel_order withdraws an order not yet paid in full, order_qxtz a return request and
     * order_qxtd a cancel request.
     */
    static Object markOrder(Request r) throws ApiError {
        State.LeaseOrder o = order(r, r.user());
        switch (r.str("act")) {
            case "cancel_order":
                require(o.status == 0 || o.status == 6, "该订单不能取消");
                o.status = 7;
                log(o, "cancel", "取消", "用户取消订单");
                break;
            case "order_qxtz":
                require(o.status == 4, "没有退租申请");
                o.status = 3;
                log(o, "return", "退租", "撤回退租申请");
                break;
            default:
                require(o.status == 8, "没有退单申请");
                o.status = 2;
                log(o, "refund", "退单", "撤回退单申请");
                break;
        }
        return new Reply("操作成功", null);
    }

    /** act order_sqtd: the refund and reasons (LeaseApplyCancelEntity); step tijiao asks to cancel. */
    static Object cancelRequest(Request r) throws ApiError {
        State state = r.state();
        State.LeaseOrder o = order(r, r.user());
        require(o.status == 2, "该订单不能退单");
        if ("tijiao".equals(r.str("step"))) {
            State.LeaseRow reason = find(state.lease_reasons, x -> x.id.equals(r.str("reason_id")));
            require(reason != null, "请选择退单原因");
            o.status = 8;
            log(o, "refund", "退单", "申请退单：" + reason.name + (r.str("remark").isEmpty() ? "" : "，" + r.str("remark")));
            return new Reply("提交成功", null);
        }
        double paidRent = 0;
        for (State.LeaseBill b : o.bills) paidRent += b.title.startsWith("租金") ? b.money : 0;
        return Json.obj("yajin_money", Json.price(o.deposit_flag == 1 ? o.deposit : 0), "zujin_money", Json.price(paidRent),
                "tuizu_tip", Json.list(state.lease_reasons, x -> Json.obj("id", Integer.parseInt(x.id), "msg", x.name)));
    }

    /**
     * act order_sqtz: the shop to return to and the overtime owed (LeaseExitRentMsgEntity). step
     * tijiao asks to return (nothing may be owed); with pay_type it pays what is owed (the
     * cashier) and asks to return once paid.
     */
    static Object returnRequest(Request r) throws ApiError {
        State state = r.state();
        State.LeaseOrder o = order(r, r.user());
        require(o.status == 3, "该订单不能退租");
        if (!r.str("pay_type").isEmpty()) {
            return signData(r, "lease_sqtz");
        }
        if ("tijiao".equals(r.str("step"))) {
            require(overtimeDue(o) == 0, "请先支付超时租金");
            o.status = 4;
            log(o, "return", "退租", "申请退租");
            return new Reply("提交成功", null);
        }
        State.Shop s = state.shop(o.shop_id);
        return Json.obj("dept", Json.obj("name", s.name, "tel", s.tel, "address", s.address, "coordinate", s.coordinate),
                "yq", overtime(o));
    }

    /**
     * step xt_init of acts xuzu and tuizu: an order may be renewed or returned when its loan is
     * not overdue (50002 sends the user to repay it) and no overtime is owed (yq_pay 1 and the
     * charges otherwise).
     */
    static Object renewOrReturnCheck(Request r) throws ApiError {
        State.User u = r.user();
        State.LeaseOrder o = order(r, u);
        require(o.status == 3, "该订单不在租赁中");
        State.LeaseLoan l = find(r.state().lease_loans, x -> x.order_sn.equals(o.order_sn) && x.status == 2);
        if (l != null && (Integer) loan(r.state(), l).get("status") == 4) {
            throw new ApiError(50002, "您有账单未支付，请先支付");
        }
        double due = overtimeDue(o);
        Map<String, Object> pay = overtime(o);
        pay.put("yq_money", Json.price(due));
        return Json.obj("yq_pay", due > 0 ? 1 : 0, "pay", pay);
    }

    /**
     * act xuzu: the periods a leased order may be renewed by (LeaseRenewalEntity), step
     * get_payment_list their payments, step pay pays the chosen period, or (payment_id 5) applies
     * for a loan for it; step xt_init checks first.
     */
    static Object renewal(Request r) throws ApiError {
        String step = r.str("step");
        if ("xt_init".equals(step)) {
            return renewOrReturnCheck(r);
        }
        State state = r.state();
        State.LeaseOrder o = order(r, r.user());
        require(o.status == 3, "该订单不能续租");
        State.Rental g = goods(state, o.goods_id);
        if (step.isEmpty()) {
            State.LeaseCycle first = g.cycles.get(0);
            return Json.obj("date_id", first.id,
                    "goods", Json.obj("goods_img", r.img(g.img), "goods_name", g.name, "spe_str", o.spe_str),
                    "cycle_arr", Json.list(g.cycles, c -> Json.obj("date_id", c.id, "date_name", c.months + "个月",
                            "checked", c == first ? 1 : 0, "date_money", Json.price(o.rent * c.months),
                            "total_money", Json.price(o.rent * c.months),
                            "date_tip", "续租后到期：" + LocalDate.parse(o.end_date).plusMonths(c.months))));
        }
        State.LeaseCycle c = cycle(g, r.num("date_id", 0));
        require(c != null, "请选择续租时长");
        double total = o.rent * c.months;
        if ("get_payment_list".equals(step)) {
            return Json.obj("zujin", Json.price(total), "daikuan", Json.price(total), "payment_list", payments(total));
        }
        require("pay".equals(step), "不支持的操作");
        int payment = r.num("payment_id", -1);
        require(payment == 2 || payment == 3 || payment == 5 || payment == 7, "请选择支付方式");
        o.renew_months = c.months;
        return payment == 5 ? applyLoan(r, o, total, c.months) : signData(r, "lease_xuzu");
    }

    // ---------------------------------------------------------------- the shop, comments, agreements

    private static double shopScore(State state) {
        double sum = 0;
        for (State.LeaseComment c : state.lease_comments) sum += c.star_num;
        return state.lease_comments.isEmpty() ? 5 : Math.round(sum / state.lease_comments.size() * 10) / 10.0;
    }

    /** act info: LeaseShopEntity. */
    static Object shopInfo(Request r) throws ApiError {
        State.Shop s = shop(r.state(), r.user());
        return Json.obj("logo", r.img(s.logo), "tel", s.tel, "name", s.name, "region", s.address,
                "coordinate", s.coordinate, "star_nums", shopScore(r.state()));
    }

    private static Map<String, Object> comment(Request r, State.LeaseComment c, int uid) {
        return Json.obj("id", c.id, "avatar", r.img(c.avatar), "username", c.username, "content", c.content,
                "create_time", c.create_time, "goods_name", c.goods_name, "star_num", c.star_num, "order_id", 0,
                "images", null, "images_list", Json.list(c.images, r::img),
                "like_num", c.likes.size(), "dislike_num", c.dislikes.size(),
                "is_like", c.likes.contains(uid) ? 1 : 0, "is_dislike", c.dislikes.contains(uid) ? 1 : 0,
                "son_list", c.replies);
    }

    /** act comment_list: type 0 every comment, 1 those with photos; newest first, by page. */
    static Object comments(Request r) throws ApiError {
        State.User u = r.user();
        List<State.LeaseComment> all = new ArrayList<>(r.state().lease_comments);
        all.sort((a, b) -> b.create_time.compareTo(a.create_time));
        List<State.LeaseComment> photos = new ArrayList<>();
        for (State.LeaseComment c : all) {
            if (!c.images.isEmpty()) photos.add(c);
        }
        Map<String, Object> page = Json.page(r.num("type", 0) == 1 ? photos : all, r.page(), 10, c -> comment(r, c, u.uid));
        page.put("tab_list", List.of(Json.obj("title", "评价", "count", all.size()),
                Json.obj("title", "晒图", "count", photos.size())));
        return page;
    }

    private static State.LeaseComment findComment(Request r) throws ApiError {
        State.LeaseComment c = find(r.state().lease_comments, x -> String.valueOf(x.id).equals(r.str("comment_id")));
        require(c != null, "评论不存在");
        return c;
    }

    /** acts comment_like and comment_dislike toggle the user's mark; the comment comes back. */
    static Object likeComment(Request r) throws ApiError {
        State.User u = r.user();
        State.LeaseComment c = findComment(r);
        boolean like = "comment_like".equals(r.str("act"));
        List<Integer> mine = like ? c.likes : c.dislikes;
        if (!mine.remove((Integer) u.uid)) {
            mine.add(u.uid);
            (like ? c.dislikes : c.likes).remove((Integer) u.uid);
        }
        return comment(r, c, u.uid);
    }

    /** act comment_reply: adds the reply; the comment's replies come back. */
    static Object replyComment(Request r) throws ApiError {
        State.User u = r.user();
        State.LeaseComment c = findComment(r);
        require(!r.str("content").isEmpty(), "请输入回复内容");
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("username", u.username);
        reply.put("content", r.str("content"));
        c.replies.add(reply);
        return c.replies;
    }

    private static List<String> uploaded(Request r) throws ApiError {
        List<String> out = new ArrayList<>();
        for (String id : r.str("images").split(",")) {
            if (id.isEmpty()) continue;
            require(r.state().uploads.containsKey(id), "图片不存在");
            out.add(UploadApi.url(r, id));
        }
        return out;
    }

    /** act comment_add_save: the user's comment on the shop (or on order_sn), with uploaded photos. */
    static Object addComment(Request r) throws ApiError {
        State state = r.state();
        State.User u = r.user();
        double score = Double.parseDouble(r.str("score").isEmpty() ? "0" : r.str("score"));
        require(score >= 1, "请选择评分");
        require(!r.str("content").isEmpty(), "请填写评价内容");
        State.LeaseComment c = new State.LeaseComment();
        c.id = state.lease_comments.size() + 1;
        c.uid = u.uid;
        c.username = u.username;
        c.avatar = u.avatar;
        c.star_num = (int) Math.round(score);
        c.content = r.str("content");
        c.order_sn = r.str("order_sn");
        State.LeaseOrder o = find(state.lease_orders, x -> x.uid == u.uid && x.order_sn.equals(c.order_sn));
        c.goods_name = o == null ? "" : goods(state, o.goods_id).name;
        c.create_time = now();
        c.images = uploaded(r);
        state.lease_comments.add(c);
        return new Reply("评价成功", null);
    }

    /** act tousu: a complaint about the shop, kept for the shop to answer. */
    static Object complain(Request r) throws ApiError {
        State.User u = r.user();
        require(!r.str("content").isEmpty(), "请填写投诉内容");
        State.LeaseRow row = new State.LeaseRow();
        row.uid = u.uid;
        row.id = String.join(",", uploaded(r));
        row.name = r.str("content");
        row.text = r.str("remark");
        r.state().lease_complaints.add(row);
        return new Reply("投诉成功", null);
    }

    // ---------------------------------------------------------------- real name (the record is RentcarApi's)

    /** act add: the mailing address and at least three emergency contacts (a JSON list). */
    static Object addContacts(Request r) throws ApiError {
        State.User u = r.user();
        State.RealName a = verified(r, u);
        require(!r.str("province").isEmpty() && !r.str("address").isEmpty(), "请选择通信地址");
        List<Map<String, String>> contacts = new ArrayList<>();
        for (Object o : BackendServer.GSON.fromJson(r.str("contacts").isEmpty() ? "[]" : r.str("contacts"), List.class)) {
            @SuppressWarnings("unchecked")
            Map<String, String> c = (Map<String, String>) o;
            String phone = c.get("urgent_phone");
            if (phone != null && !phone.isEmpty() && c.get("urgent_name") != null) contacts.add(c);
        }
        require(contacts.size() >= 3, "请填写至少三个联系人信息");
        a.contacts = contacts;
        a.province = r.str("province");
        a.city = r.str("city");
        a.area = r.str("area");
        a.mail_address = r.str("address");
        return new Reply("添加成功", null);
    }

    /** act sendsms: a code to the new mobile. */
    static Object mobileSms(Request r) throws ApiError {
        r.user();
        r.state().issueSmsCode(mobile(r));
        return new Reply("验证码已发送", null);
    }

    /** act save: the new mobile, with its code, becomes the mobile of the real-name record. */
    static Object changeMobile(Request r) throws ApiError {
        State.User u = r.user();
        String mobile = mobile(r);
        require(r.state().useSmsCode(mobile, r.str("code")), "验证码错误");
        RentcarApi.recordOf(r.state(), u).mobile = mobile;
        return new Reply("修改成功", null);
    }
}
