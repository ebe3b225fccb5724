// Stand-in for the app's backend: car rental (the ymzc module, rentcar/*). Packages, the real-name
// and credit check before renting, agreements, rental orders with their monthly bills (paid online
// or by bank card with the bank's SMS code), emergency contacts and ratings. The paths are shared
// with the lease and goods-rental modules, so every handler is registered for the act its screen
// sends; the bank cards and the real-name record are RentcarApi's.
package backend;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class YmzcApi {

    static final int PER_PAGE = 10;
    /** What the theft cover of an order costs. */
    static final double INSURANCE = 99.00;
    /** Real-name check missing: the app asks the user to certify (RealNameException). */
    static final int NO_REAL_NAME = 10001;
    static final String[] STATUS = {"", "待支付", "待提车", "租赁中", "待还车", "已完成", "已取消"};
    static final String[] BILL_STATUS = {"待支付", "已支付", "未到期", "已逾期"};
    static final String[] CANCEL_CAUSES = {"不想租了", "信息填写错误", "重复下单", "其他原因"};
    static final String[] END_REASONS = {"不想租了", "车辆有问题", "搬家离开", "其他原因"};
    /** The agreement files of an order, by the index the app sends. */
    static final String[] FILES = {"lease-sign", "jbox-phd-sq", "jbox-dk", "jbox-phd", "", "jbox-xnh"};

    private YmzcApi() {
    }

    static void register(BackendServer server) {
        server.route("rentcar/index/index", "", YmzcApi::index);
        server.route("rentcar/index/my", "", YmzcApi::my);
        server.route("rentcar/index/my", "account", YmzcApi::account);
        server.route("rentcar/index/goodsinfo", "", YmzcApi::goodsInfo);
        server.route("rentcar/index/nextstep", "", YmzcApi::nextStep);
        server.route("rentcar/index/order", "", YmzcApi::readArgument);
        server.route("rentcar/index/order", "info", YmzcApi::orderPage);
        server.route("rentcar/index/order", "xd", YmzcApi::placeOrder);
        server.route("rentcar/index/order", "buyInsurance", r -> PayApi.info(r, "buy_insurance", r.str("order_sn")));
        server.route("rentcar/index/getdeal", "", r -> deal(r, r.str("alias")));
        server.route("rentcar/index/getdeal", "getfile", YmzcApi::dealFile);
        server.route("mrent/comment/getdeal", YmzcApi::leaseDeal);
        server.route("rentcar/index/urgent", "list", YmzcApi::contacts);
        server.route("rentcar/index/urgent", "add", YmzcApi::addContacts);
        server.route("rentcar/index/urgent", "del", YmzcApi::deleteContact);
        server.route("rentcar/index/orderlist", "", YmzcApi::orderList);
        server.route("rentcar/index/orderinfo", "", YmzcApi::orderInfo);
        server.route("rentcar/index/orderopt", "pay", YmzcApi::payFirstRent);
        server.route("rentcar/index/orderopt", "zdPay", YmzcApi::payBill);
        server.route("rentcar/index/orderopt", "yuqiPay", r -> PayApi.info(r, "yuqiPay", r.str("order_sn")));
        server.route("rentcar/index/orderopt", "jieshu", YmzcApi::settlement);
        server.route("rentcar/index/orderopt", "tuizu", YmzcApi::endLease);
        server.route("rentcar/index/orderopt", "cancel", YmzcApi::cancelReturn);
        server.route("rentcar/index/orderopt", "refund", YmzcApi::refundPage);
        server.route("rentcar/index/orderopt", "refund_save", YmzcApi::cancelOrder);
        server.route("rentcar/index/orderopt", "delivery_show", YmzcApi::delivery);
        server.route("rentcar/index/orderopt", "listzujin", YmzcApi::bills);
        server.route("rentcar/index/orderopt", "zujininfo", YmzcApi::billDetail);
        server.route("rentcar/index/orderopt", "xyinfo", YmzcApi::billMoney);
        server.route("rentcar/index/orderopt", "comment", YmzcApi::appraisePage);
        server.route("rentcar/index/orderopt", "tj_comment", YmzcApi::appraise);
        PayApi.kind("zcPay", new FirstRent());
        PayApi.kind("yuqiPay", new Settlement());
        PayApi.kind("zdPay", new RentBill());
        PayApi.kind("buy_insurance", new Insurance());
    }

    // ---------------------------------------------------------------- look-ups

    static BackendServer.ApiError error(String msg) {
        return new BackendServer.ApiError(BackendServer.FAILED, msg);
    }

    static State.YmzcPackage pack(State state, int id) throws BackendServer.ApiError {
        for (State.YmzcPackage p : state.ymzc_packages) {
            if (p.package_id == id) return p;
        }
        throw error("套餐不存在");
    }

    /** The signed-in user's order order_sn. */
    static State.YmzcOrder order(Request r, String orderSn) throws BackendServer.ApiError {
        State.User u = r.user();
        for (State.YmzcOrder o : r.state().ymzc_orders) {
            if (o.uid == u.uid && o.order_sn.equals(orderSn)) return o;
        }
        throw error("订单不存在");
    }

    static State.YmzcOrder order(Request r) throws BackendServer.ApiError {
        return order(r, r.str("order_sn"));
    }

    /** The signed-in user's order orderSn, which must be in status; else ApiError msg. */
    static State.YmzcOrder order(Request r, String orderSn, int status, String msg) throws BackendServer.ApiError {
        State.YmzcOrder o = order(r, orderSn);
        if (o.order_status != status) {
            throw error(msg);
        }
        return o;
    }

    /** The order's store; shop 1 when it names none. */
    static State.Shop shop(State state, int id) {
        State.Shop shop = state.shop(id);
        return shop != null ? shop : state.shops.get(0);
    }

    static Object dept(State.Shop shop) {
        return Json.obj("name", shop.name, "tel", shop.tel, "address", shop.address, "coordinate", shop.coordinate,
                "logo", "", "is_nm", 0, "star_num", 0, "content", "");
    }

    /** The start option ext_id of a credit package, null when there is none. */
    static State.YmzcTerm term(State.YmzcPackage p, String extId) {
        for (State.YmzcLoanType t : p.loan_type) {
            for (State.YmzcTerm c : t.childen) {
                if (String.valueOf(c.ext_id).equals(extId)) return c;
            }
        }
        return null;
    }

    /** The monthly rent of an order: the start option's rent while it lasts, else the package's. */
    static double rent(State state, State.YmzcOrder o) throws BackendServer.ApiError {
        State.YmzcPackage p = pack(state, o.package_id);
        State.YmzcTerm t = term(p, o.ext_id);
        return t != null && o.rent_type == 1 ? t.rentmoney : p.rentmoney;
    }

    /** The bill to pay now: the first one due or overdue, null when none is. */
    static State.YmzcBill payable(State.YmzcOrder o) {
        for (State.YmzcBill b : o.bills) {
            if (b.stat == 0 || b.stat == 3) return b;
        }
        return null;
    }

    /** The bill the order is at: the one to pay, else the last one. */
    static State.YmzcBill current(State.YmzcOrder o) {
        State.YmzcBill b = payable(o);
        return b != null || o.bills.isEmpty() ? b : o.bills.get(o.bills.size() - 1);
    }

    static State.YmzcBill bill(State.YmzcOrder o, int id) throws BackendServer.ApiError {
        for (State.YmzcBill b : o.bills) {
            if (b.id == id) return b;
        }
        throw error("账单不存在");
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static void paid(State.YmzcBill b) {
        b.stat = 1;
        b.pay_date = LocalDate.now().toString();
    }

    // ---------------------------------------------------------------- home and packages

    /** ApiModel.getIndexRent: IndexRentEntity, the banners, the packages and the user's rentals. */
    static Object index(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        List<Object> rentals = new ArrayList<>();
        for (State.YmzcOrder o : state.ymzc_orders) {
            if (o.uid != u.uid || (o.order_status != 3 && o.order_status != 4)) continue;
            State.YmzcBill b = current(o);
            String due = b == null ? "" : b.start_time;
            rentals.add(Json.obj("p_name", pack(state, o.package_id).name, "status_txt", STATUS[o.order_status],
                    "end_time", due, "end_pay_time", due.isEmpty() ? "" : LocalDate.parse(due).plusMonths(1).toString(),
                    "order_sn", o.order_sn, "rent_type", o.rent_type, "tip", tip(b),
                    "stat", b == null ? 1 : b.stat, "qishu", b == null ? "" : String.valueOf(o.bills.indexOf(b) + 1),
                    "rent_money", b == null ? "" : "¥" + Json.price(b.money)));
        }
        return Json.obj(
                "banner", Json.list(state.ymzc_banners, b -> Json.obj("img", r.img(b.img), "url", b.val)),
                "packagelist", Json.list(state.ymzc_packages, p -> Json.obj("package_id", p.package_id,
                        "name", p.name, "thumb", r.img(p.thumb), "rentmoney", Json.price(p.rentmoney) + "元/月")),
                "rent_date", rentals);
    }

    static String tip(State.YmzcBill b) {
        if (b == null || b.stat == 1 || b.stat == 2) return "";
        return (b.stat == 3 ? "租金已逾期，请尽快支付" : "本期租金待支付") + "：¥" + Json.price(b.money);
    }

    /** ApiModel.getIndexRentMy: IndexRentMyEntity, the user's real-name state. */
    static Object my(Request r) throws BackendServer.ApiError {
        State.User u = r.user();
        State.RealName a = RentcarApi.realNamed(r.state(), u.uid);
        return Json.obj("is_auth", a != null ? 1 : 0, "mobile", RentcarApi.mobile(r.state(), u),
                "name", a != null ? a.name : "", "sfzh", a != null ? a.id_card : "");
    }

    /** ApiModel.getAccountInfo: YmzcAccountInfoEntity. */
    static Object account(Request r) throws BackendServer.ApiError {
        State.User u = r.user();
        int contacts = contactsOf(r.state(), u.uid).size();
        return Json.obj("is_auth_txt", RentcarApi.realNamed(r.state(), u.uid) != null ? "已实名" : "未实名",
                "urgent_txt", contacts > 0 ? "已添加" + contacts + "人" : "未添加");
    }

    /** ApiModel.getRentInfo: RentInfoEntity, one package with its ways to rent. */
    static Object goodsInfo(Request r) throws BackendServer.ApiError {
        State.YmzcPackage p = pack(r.state(), r.num("package_id", 0));
        List<String> thumbs = new ArrayList<>();
        p.imgs.forEach(i -> thumbs.add(r.img(i)));
        List<String> desc = new ArrayList<>();
        p.desc_imgs.forEach(i -> desc.add(r.img(i)));
        return Json.obj("package_id", String.valueOf(p.package_id), "p_name", p.name, "sale_num", p.sale_num,
                "rent_date", p.rent_date, "no_park", 0, "no_trading", p.no_trading,
                "rentmoney", Json.price(p.rentmoney), "deposit_money", Json.price(p.deposit_money),
                "loan_money", Json.price(p.loan_money), "thumb", thumbs, "desc_imgs", desc, "serve_imgs", new ArrayList<>(),
                "loan_type", Json.list(p.loan_type, t -> Json.obj("id", t.id, "name", t.name,
                        "childen", Json.list(t.childen, c -> Json.obj("ext_id", c.ext_id, "splitinto_id", 0,
                                "start_months", c.start_months, "rentmoney", Json.price(c.rentmoney),
                                "loan_money", Json.price(c.loan_money), "is_select", c.is_select)))));
    }

    /**
     * ApiModel.getRentVeri: RentInfoVeriEntity. Renting needs the real-name check; a credit rental
     * (lease_type 1) is allowed once at a time: audit_stat 0 may order, 2 has a credit rental.
     */
    static Object nextStep(Request r) throws BackendServer.ApiError {
        State.User u = r.user();
        pack(r.state(), r.num("package_id", 0));
        return Json.obj("audit_stat", audit(r, u, r.num("lease_type", 0)), "audit_tip", "", "mobile", u.mobile);
    }

    /** ApiError NO_REAL_NAME without the real-name check, else the audit_stat of renting with lease_type. */
    static int audit(Request r, State.User u, int leaseType) throws BackendServer.ApiError {
        if (RentcarApi.realNamed(r.state(), u.uid) == null) {
            throw new BackendServer.ApiError(NO_REAL_NAME, "请先完成实名认证", Json.obj("mobile", u.mobile));
        }
        for (State.YmzcOrder o : r.state().ymzc_orders) {
            if (leaseType == 1 && o.uid == u.uid && o.rent_type == 1 && o.order_status >= 1 && o.order_status <= 4) {
                return 2;
            }
        }
        return 0;
    }

    // ---------------------------------------------------------------- agreements

    static State.YmzcDeal dealOf(State state, String alias) throws BackendServer.ApiError {
        for (State.YmzcDeal d : state.ymzc_deals) {
            if (d.alias.equals(alias)) return d;
        }
        throw error("协议不存在");
    }

    /** ArgumentEntity: the agreement page as a self-contained data: URL, with the order it is for. */
    static Object deal(Request r, String alias) throws BackendServer.ApiError {
        return Json.obj("url", page(r, dealOf(r.state(), alias)));
    }

    static String page(Request r, State.YmzcDeal d) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + d.title + "</title></head><body><h3>"
                + d.title + "</h3><p>" + d.content + "</p>"
                + (r.str("order_sn").isEmpty() ? "" : "<p>订单号：" + r.str("order_sn") + "</p>") + "</body></html>";
        return "data:text/html;charset=utf-8," + URLEncoder.encode(html, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** ApiModel.getFileArgument / getArgumentByType (act getfile): an agreement file of the order. */
    static Object dealFile(Request r) throws BackendServer.ApiError {
        int index = r.str("file_index").isEmpty() ? 0 : r.num("file_index", -1);
        if (index < 0 || index >= FILES.length || FILES[index].isEmpty()) {
            throw error("协议不存在");
        }
        return deal(r, FILES[index]);
    }

    /** ApiModel.getLeaseAgreement (LeaseArgumentActivity's lease signs): by alias, else by file index (a loan's contracts 1-3). */
    static Object leaseDeal(Request r) throws BackendServer.ApiError {
        if (!r.str("alias").isEmpty()) {
            return deal(r, r.str("alias"));
        }
        return dealFile(r);
    }

    /** ApiModel.getReadArgument: ReadArgumentEntity, what the user reads and accepts before ordering. */
    static Object readArgument(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        pack(state, r.num("package_id", 0));
        boolean credit = r.num("lease_type", 1) == 1;
        List<Object> urls = new ArrayList<>();
        List<Object> boxes = new ArrayList<>();
        for (String alias : credit ? new String[]{"lease-sign", "jbox-phd"} : new String[]{"lease-sign"}) {
            State.YmzcDeal d = dealOf(state, alias);
            String url = page(r, d);
            urls.add(url);
            boxes.add(Json.obj("url", url, "text", "我已阅读并同意《" + d.title + "》", "root_id", boxes.size() + 1,
                    "check", 0, "is_root", 1));
        }
        boxes.add(Json.obj("url", "", "text", "本人承诺按时缴纳租金，按期归还车辆", "root_id", boxes.size() + 1,
                "check", 0, "is_root", 0));
        return Json.obj("mobile", u.mobile, "is_auth", RentcarApi.realNamed(state, u.uid) != null ? 1 : 0,
                "is_show", 1, "url", urls, "checkbox", boxes);
    }

    // ---------------------------------------------------------------- ordering

    /** The rent, deposit and store of a new order of package_id with lease_type and ext_id. */
    static State.YmzcOrder draft(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        State.YmzcPackage p = pack(state, r.num("package_id", 0));
        State.YmzcOrder o = new State.YmzcOrder();
        o.uid = u.uid;
        o.package_id = p.package_id;
        o.rent_type = r.num("lease_type", 1) == 2 ? 2 : 1;
        State.YmzcTerm t = term(p, r.str("ext_id"));
        if (o.rent_type == 1 && t != null) {
            o.ext_id = String.valueOf(t.ext_id);
            o.ext_month = t.start_months;
        }
        o.shop_id = shop(state, r.num("shop_id", 0) > 0 ? r.num("shop_id", 0) : u.shop_id).id;
        return o;
    }

    /** What the first payment of a new order is: the first rent, with the deposit for a deposit rental. */
    static double firstPayment(State state, State.YmzcOrder o) throws BackendServer.ApiError {
        return rent(state, o) + (o.rent_type == 2 ? pack(state, o.package_id).deposit_money : 0);
    }

    /** ApiModel.createOrderMsg (act info): CreateOrderMsgEntity, the order page before placing it. */
    static Object orderPage(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.YmzcOrder o = draft(r);
        State.YmzcPackage p = pack(state, o.package_id);
        String deposit = Json.price(p.deposit_money);
        return Json.obj("dept", dept(shop(state, o.shop_id)),
                "loan", Json.obj("type", o.rent_type == 1 ? "信用租" : "押金租", "rent_date", p.rent_date,
                        "deposit_money", Json.price(p.deposit_money - p.loan_money), "bank", "嘉兴银行"),
                "money", Json.obj("deposit_money", deposit, "rentmoney", Json.price(rent(state, o))),
                "rent", Json.obj("thumb", r.img(p.thumb), "rent_date", p.rent_date, "name", p.name));
    }

    /**
     * ApiModel.createNewLeaseOrder (act xd): CreateNewLeaseOrderEntity. Without two emergency
     * contacts the answer asks for them (show_urgent 1) and places nothing; otherwise the order is
     * placed unpaid with its first bill.
     */
    static Object placeOrder(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.YmzcOrder o = draft(r);
        if (audit(r, r.user(), o.rent_type) != 0) {
            throw error("信用租只允许租赁一单");
        }
        if (contactsOf(state, o.uid).size() < 2) {
            return Json.obj("show_urgent", "1", "order_sn", "", "money", "");
        }
        o.order_sn = "ZC" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
                + String.format("%04d", state.ymzc_orders.size() + 1);
        o.order_status = 1;
        o.create_time = now();
        o.update_time = o.create_time;
        State.YmzcBill b = new State.YmzcBill();
        b.id = nextBillId(state);
        b.money = rent(state, o);
        b.start_time = LocalDate.now().toString();
        b.pay_date = "";
        o.bills.add(b);
        state.ymzc_orders.add(o);
        return Json.obj("show_urgent", "0", "order_sn", o.order_sn, "money", Json.price(firstPayment(state, o)));
    }

    static int nextBillId(State state) {
        int max = 0;
        for (State.YmzcOrder o : state.ymzc_orders) {
            for (State.YmzcBill b : o.bills) max = Math.max(max, b.id);
        }
        return max + 1;
    }

    /** The unpaid new order of orderSn. */
    static State.YmzcOrder unpaid(Request r, String orderSn) throws BackendServer.ApiError {
        return order(r, orderSn, 1, "订单已支付");
    }

    /** A new order's first payment: the first bill is paid and the car waits at the store. */
    static void firstRentPaid(State.YmzcOrder o) {
        paid(o.bills.get(0));
        o.order_status = 2;
        o.update_time = now();
    }

    /** The cashier pays a new order (zcPay). */
    static final class FirstRent implements PayApi.Payable {
        public PayApi.Bill bill(Request r, String orderSn) throws BackendServer.ApiError {
            State.YmzcOrder o = unpaid(r, orderSn);
            return new PayApi.Bill(firstPayment(r.state(), o), "租车订单支付");
        }

        public void paid(State state, String orderSn) {
            state.ymzc_orders.stream().filter(o -> o.order_sn.equals(orderSn)).forEach(YmzcApi::firstRentPaid);
        }
    }

    /** The cashier pays the bill to pay now (zdPay); zd_id names it where the request has one. */
    static final class RentBill implements PayApi.Payable {
        public PayApi.Bill bill(Request r, String orderSn) throws BackendServer.ApiError {
            State.YmzcOrder o = order(r, orderSn);
            State.YmzcBill b = r.num("zd_id", 0) > 0 ? YmzcApi.bill(o, r.num("zd_id", 0)) : payable(o);
            if (b == null || (b.stat != 0 && b.stat != 3)) {
                throw error("没有待支付的账单");
            }
            return new PayApi.Bill(b.money, "账单支付");
        }

        public void paid(State state, String orderSn) {
            state.ymzc_orders.stream().filter(o -> o.order_sn.equals(orderSn) && payable(o) != null)
                    .forEach(o -> YmzcApi.paid(payable(o)));
        }
    }

    /** The cashier pays the theft cover of an order (buy_insurance). */
    static final class Insurance implements PayApi.Payable {
        public PayApi.Bill bill(Request r, String orderSn) throws BackendServer.ApiError {
            if (order(r, orderSn).buy_ins == 1) {
                throw error("已购买车辆被盗免赔服务");
            }
            return new PayApi.Bill(INSURANCE, "车辆被盗免赔服务");
        }

        public void paid(State state, String orderSn) {
            state.ymzc_orders.stream().filter(o -> o.order_sn.equals(orderSn)).forEach(o -> o.buy_ins = 1);
        }
    }

    /**
     * ApiModel.getCouponPayInfo (the cashier's pay info of a new order) and, with sms_id and code,
     * ApiModel.verifyCode: the first payment by bank card, confirmed with the bank's SMS code.
     */
    static Object payFirstRent(Request r) throws BackendServer.ApiError {
        if (r.str("sms_id").isEmpty()) {
            return PayApi.info(r, "zcPay", r.str("order_sn"));
        }
        State.YmzcOrder o = unpaid(r, r.str("order_sn"));
        RentcarApi.checkBankCode(r);
        firstRentPaid(o);
        return new BackendServer.Reply("支付成功", null);
    }

    /**
     * ApiModel.getZdPayInfo (the cashier's pay info of a bill) and, with sms_id and code,
     * ApiModel.verifyCodeRent: bill zd_id paid by bank card with the bank's SMS code.
     */
    static Object payBill(Request r) throws BackendServer.ApiError {
        if (r.str("sms_id").isEmpty()) {
            return PayApi.info(r, "zdPay", r.str("order_sn"));
        }
        State.YmzcBill b = bill(order(r), r.num("zd_id", 0));
        if (b.stat != 0 && b.stat != 3) {
            throw error("该账单无需支付");
        }
        RentcarApi.checkBankCode(r);
        paid(b);
        return new BackendServer.Reply("支付成功", null);
    }

    /** ApiModel.getCreditRentPay (act xyinfo): YmzcCreditRentPayInfo, what bill rent_id costs. */
    static Object billMoney(Request r) throws BackendServer.ApiError {
        State.YmzcBill b = bill(order(r), r.num("rent_id", 0));
        if (b.stat != 0 && b.stat != 3) {
            throw error("该账单无需支付");
        }
        return Json.obj("money", Json.price(b.money));
    }

    // ---------------------------------------------------------------- orders

    static String rentText(State state, State.YmzcOrder o) throws BackendServer.ApiError {
        return "¥" + Json.price(rent(state, o)) + "/月";
    }

    /** ApiModel.getMyOrderList: MyOrderListEntity, orders in progress (jxz) and a page of finished ones (ywc). */
    static Object orderList(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        List<Object> going = new ArrayList<>();
        List<State.YmzcOrder> done = new ArrayList<>();
        for (int i = state.ymzc_orders.size() - 1; i >= 0; i--) {
            State.YmzcOrder o = state.ymzc_orders.get(i);
            if (o.uid != u.uid) continue;
            if (o.order_status >= 5) {
                done.add(o);
                continue;
            }
            State.YmzcBill b = current(o);
            going.add(Json.obj("order_sn", o.order_sn, "order_id", o.order_sn, "name", pack(state, o.package_id).name,
                    "rent_date", pack(state, o.package_id).rent_date + "个月", "rent_money", rentText(state, o),
                    "order_status", o.order_status, "order_txt", STATUS[o.order_status], "tip", tip(b),
                    "stat", b == null ? 1 : b.stat, "zdid", b == null ? 0 : b.id, "rent_type", o.rent_type,
                    "is_comment", o.comment == null ? 0 : 1));
        }
        List<Object> finished = new ArrayList<>();
        for (State.YmzcOrder o : done) {
            finished.add(Json.obj("order_sn", o.order_sn, "order_id", o.order_sn, "name", pack(state, o.package_id).name,
                    "rent_date", pack(state, o.package_id).rent_date + "个月", "rent_money", rentText(state, o),
                    "order_status", o.order_status == 5 ? 5 : 6, "order_txt", STATUS[o.order_status], "tip",
                    o.order_status == 6 ? "退单原因：" + o.cancel_reason : "", "is_comment", o.comment == null ? 0 : 1));
        }
        return Json.obj("jxz", r.page() == 1 ? going : new ArrayList<>(),
                "ywc", Json.page(finished, r.page(), PER_PAGE, x -> x));
    }

    /** ApiModel.getYmzcOrderInfo: YmzcOrderInfoEntity. */
    static Object orderInfo(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.YmzcOrder o = order(r);
        State.YmzcPackage p = pack(state, o.package_id);
        State.YmzcBill b = current(o);
        return Json.obj("order_sn", o.order_sn, "package_id", o.package_id, "p_name", p.name,
                "order_status", o.order_status, "order_status_txt", STATUS[o.order_status],
                "rent_type", o.rent_type, "rent_type_txt", o.rent_type == 1 ? "信用租" : "押金租",
                "ext_month", o.ext_month, "stat", b == null ? 1 : b.stat, "update_time", o.update_time,
                "rentmoney", Json.price(rent(state, o)), "rent_date", p.rent_date,
                "deposit_money", o.rent_type == 1 ? "银行授信" : "¥" + Json.price(p.deposit_money),
                "rent", Json.obj("rent_money", b == null ? "" : "¥" + Json.price(b.money),
                        "rent_date", b == null ? 0 : LocalDate.parse(b.start_time).getDayOfMonth()),
                "dept", dept(shop(state, o.shop_id)),
                "buy_ins", o.buy_ins, "insurance", Json.obj("money", Json.price(INSURANCE)));
    }

    /** ApiModel.getDeliveryDetail (act delivery_show): YmzcDeliveryDetailEntity, what the store handed over. */
    static Object delivery(Request r) throws BackendServer.ApiError {
        State.YmzcOrder o = order(r);
        if (o.delivery_time == null) {
            throw error("车辆尚未交付");
        }
        List<String> imgs = new ArrayList<>();
        o.delivery_imgs.forEach(i -> imgs.add(r.img(i)));
        return Json.obj("create_time", o.delivery_time, "remark", o.delivery_remark, "imgs_list", imgs,
                "device_list", Json.list(o.devices, d -> Json.obj("device_type", d.startsWith("BAT") ? 1 : 0,
                        "device_sn", d)));
    }

    /** ApiModel.getRentList (act listzujin): YmzcRentListEntity, the order's bills. */
    static Object bills(Request r) throws BackendServer.ApiError {
        State.YmzcOrder o = order(r);
        return Json.list(o.bills, b -> Json.obj("id", b.id, "rent_money", "￥" + Json.price(b.money),
                "status_txt", BILL_STATUS[b.stat], "start_time", b.start_time, "tip", tip(b), "stat", b.stat));
    }

    /** ApiModel.getYmzcRentDetail (act zujininfo): YmzcRentDetailEntity, one bill. */
    static Object billDetail(Request r) throws BackendServer.ApiError {
        State.YmzcOrder o = order(r);
        State.YmzcBill b = bill(o, r.num("rent_id", 0));
        int index = o.bills.indexOf(b) + 1;
        return Json.obj("sf_rent_money", Json.price(b.money), "rent_date", b.start_time, "pay_date",
                b.stat == 1 ? b.pay_date : BILL_STATUS[b.stat], "hd_stat", o.rent_type == 1 ? 1 : 0,
                "tip", BILL_STATUS[b.stat], "date_num", "第" + index + "期", "hk_date", b.start_time,
                "repay", Json.obj("benjin", Json.price(b.money), "lixi", "0.00"));
    }

    // ---------------------------------------------------------------- ending and cancelling

    /**
     * What ending the lease costs: overdue bills (rent owed per day since the first one was due) and,
     * before the start months are over, the rest of their rent. status_tip: 0 nothing owed, 1 rent
     * overdue, 2 ending before the start months are over.
     */
    static Map<String, Object> owed(State state, State.YmzcOrder o) throws BackendServer.ApiError {
        double overdue = 0;
        double early = 0;
        String firstDue = "";
        for (int i = 0; i < o.bills.size(); i++) {
            State.YmzcBill b = o.bills.get(i);
            if (b.stat == 3) {
                overdue += b.money;
                if (firstDue.isEmpty()) firstDue = b.start_time;
            }
        }
        for (int i = o.bills.size(); i < o.ext_month; i++) {
            early += rent(state, o);
        }
        long days = firstDue.isEmpty() ? 0 : Math.max(1, ChronoUnit.DAYS.between(LocalDate.parse(firstDue), LocalDate.now()));
        return Json.obj("status_tip", early > 0 ? 2 : overdue > 0 ? 1 : 0,
                "loan_type", o.rent_type == 1 ? "信用租" : "押金租", "ext_month", o.ext_month,
                "diff_day", days, "rent_day", firstDue, "diff_money", Math.round(rent(state, o) / 30 * 100) / 100.0,
                "all_diff_money", overdue, "dai_money", early,
                "dept", dept(shop(state, o.shop_id)),
                "tuizu_tip", reasons());
    }

    static List<Object> reasons() {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < END_REASONS.length; i++) {
            out.add(Json.obj("id", i + 1, "msg", END_REASONS[i]));
        }
        return out;
    }

    /** The renting order of the request. */
    static State.YmzcOrder renting(Request r) throws BackendServer.ApiError {
        return order(r, r.str("order_sn"), 3, "订单不在租赁中");
    }

    /**
     * ApiModel.getSettlementInfo / applyEndLease (act jieshu): YmzcJieShuEntity and
     * YmzcApplyEndLeaseEntity read the same answer: what is owed, the store and the reasons to end.
     */
    static Object settlement(Request r) throws BackendServer.ApiError {
        return owed(r.state(), renting(r));
    }

    /** The cashier pays what ending the lease costs (yuqiPay): overdue bills and the rest of the start months. */
    static final class Settlement implements PayApi.Payable {
        public PayApi.Bill bill(Request r, String orderSn) throws BackendServer.ApiError {
            State.YmzcOrder o = order(r, orderSn);
            Map<String, Object> owed = owed(r.state(), o);
            double money = (double) owed.get("all_diff_money") + (double) owed.get("dai_money");
            if (o.order_status != 3 || money <= 0) {
                throw error("没有待结算的费用");
            }
            return new PayApi.Bill(money, "结束租赁费用结算");
        }

        public void paid(State state, String orderSn) {
            for (State.YmzcOrder o : state.ymzc_orders) {
                if (!o.order_sn.equals(orderSn)) continue;
                o.bills.stream().filter(b -> b.stat == 3).forEach(YmzcApi::paid);
                while (o.bills.size() < o.ext_month) {
                    State.YmzcBill b = new State.YmzcBill();
                    b.id = nextBillId(state);
                    b.money = o.bills.get(0).money;
                    b.start_time = LocalDate.parse(o.bills.get(o.bills.size() - 1).start_time).plusMonths(1).toString();
                    YmzcApi.paid(b);
                    o.bills.add(b);
                }
            }
        }
    }

    /** ApiModel.submitRemark (act tuizu): ends the lease for reason_id once nothing is owed; the car is to be returned. */
    static Object endLease(Request r) throws BackendServer.ApiError {
        State.YmzcOrder o = renting(r);
        int reason = r.num("reason_id", 0);
        if (reason < 1 || reason > END_REASONS.length) {
            throw error("请选择原因");
        }
        if ((int) owed(r.state(), o).get("status_tip") != 0) {
            throw error("请先结清费用");
        }
        o.end_reason = reason;
        o.order_status = 4;
        o.update_time = now();
        return new BackendServer.Reply("申请成功", null);
    }

    /** ApiModel.cancelOrder (act cancel): withdraws the end of the lease; the order is renting again. */
    static Object cancelReturn(Request r) throws BackendServer.ApiError {
        State.YmzcOrder o = order(r, r.str("order_sn"), 4, "订单未申请退租");
        o.order_status = 3;
        o.end_reason = 0;
        o.update_time = now();
        return new BackendServer.Reply("已取消退租", null);
    }

    /** What a paid order that is not picked up yet refunds. */
    static State.YmzcOrder refundable(Request r) throws BackendServer.ApiError {
        return order(r, r.str("order_sn"), 2, "订单当前不可退单");
    }

    /** ApiModel.getMyOrderDetail (act refund): RentCarApplyCancelDetailEntity, the cancel page. */
    static Object refundPage(Request r) throws BackendServer.ApiError {
        State.YmzcOrder o = refundable(r);
        return Json.obj("rent_type", o.rent_type, "refund_money", Json.price(firstPayment(r.state(), o)),
                "alipay_name", o.alipay_name == null ? "" : o.alipay_name,
                "alipay_account", o.alipay_account == null ? "" : o.alipay_account,
                "cause_list", List.of(CANCEL_CAUSES));
    }

    /** ApiModel.submitAlipayAccount (act refund_save): cancels the order, the money going back to the Alipay account. */
    static Object cancelOrder(Request r) throws BackendServer.ApiError {
        State.YmzcOrder o = refundable(r);
        if (!List.of(CANCEL_CAUSES).contains(r.str("reason"))) {
            throw error("请选择原因");
        }
        if (r.str("alipay_name").isEmpty() || r.str("alipay_account").isEmpty()) {
            throw error("请填写支付宝姓名和账号");
        }
        o.cancel_reason = r.str("reason");
        o.alipay_name = r.str("alipay_name");
        o.alipay_account = r.str("alipay_account");
        o.order_status = 6;
        o.update_time = now();
        return new BackendServer.Reply("退单申请已提交", null);
    }

    // ---------------------------------------------------------------- rating

    /** ApiModel.getMyOrderAppraise (act comment): YmzcMyOrderAppraiseEntity, the finished order to rate. */
    static Object appraisePage(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.YmzcOrder o = order(r);
        State.YmzcPackage p = pack(state, o.package_id);
        State.Shop shop = shop(state, o.shop_id);
        State.YmzcComment c = o.comment;
        return Json.obj("is_comment", c == null ? 0 : 1,
                "dept", Json.obj("name", shop.name, "logo", r.img(shop.logo), "is_nm", c == null ? 0 : c.anonymous,
                        "star_num", c == null ? 0 : c.shop_star, "content", c == null ? "" : c.shop_content),
                "package", Json.obj("name", p.name, "logo", r.img(p.thumb), "package_content", c == null ? "" : c.goods_content),
                "zc", Json.obj("zc_star", c == null ? 0 : c.goods_star, "app_star", c == null ? 0 : c.app_star,
                        "kf_star", c == null ? 0 : c.service_star, "zc_content", c == null ? "" : c.app_content));
    }

    /** ApiModel.submitComments (act tj_comment): rates a finished order once; every star from 1 to 5. */
    static Object appraise(Request r) throws BackendServer.ApiError {
        State.YmzcOrder o = order(r, r.str("order_sn"), 5, "订单完成后才能评价");
        if (o.comment != null) {
            throw error("您已评价过该订单");
        }
        State.YmzcComment c = new State.YmzcComment();
        c.shop_star = star(r, "shop_star");
        c.goods_star = star(r, "goods_star");
        c.app_star = star(r, "app_star");
        c.service_star = star(r, "service_star");
        c.anonymous = r.num("anonymous", 0);
        c.shop_content = r.str("shop_content");
        c.goods_content = r.str("goods_content");
        c.app_content = r.str("app_content");
        c.shop_images = r.str("shop_images");
        c.goods_images = r.str("goods_images");
        c.app_images = r.str("app_images");
        o.comment = c;
        return new BackendServer.Reply("评价成功", null);
    }

    static int star(Request r, String name) throws BackendServer.ApiError {
        int star = r.num(name, 0);
        if (star < 1 || star > 5) {
            throw error("请为每一项打分");
        }
        return star;
    }

    // ---------------------------------------------------------------- emergency contacts

    static List<State.YmzcContact> contactsOf(State state, int uid) {
        List<State.YmzcContact> out = new ArrayList<>();
        for (State.YmzcContact c : state.ymzc_contacts) {
            if (c.uid == uid) out.add(c);
        }
        return out;
    }

    /** ApiModel.getYmzcMyContact (act list): YmzcMyContactEntity. */
    static Object contacts(Request r) throws BackendServer.ApiError {
        return Json.list(contactsOf(r.state(), r.user().uid), c -> Json.obj("id", c.id,
                "urgent_name", c.urgent_name, "urgent_phone", c.urgent_phone));
    }

    /** ApiModel.saveJson (act add): contacts is a JSON list of urgent_name and urgent_phone. */
    static Object addContacts(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        State.YmzcContact[] added;
        try {
            added = BackendServer.GSON.fromJson(r.str("contacts"), State.YmzcContact[].class);
        } catch (RuntimeException e) {
            added = null;
        }
        if (added == null || added.length == 0) {
            throw error("请填写紧急联系人");
        }
        for (State.YmzcContact c : added) {
            if (c.urgent_name == null || c.urgent_name.trim().isEmpty()) throw error("请输入联系人姓名");
            if (c.urgent_phone == null || !c.urgent_phone.trim().matches("1\\d{10}")) throw error("请输入正确的手机号");
            if (c.urgent_phone.trim().equals(u.mobile)) throw error("紧急联系人不能是本人");
        }
        int id = 0;
        for (State.YmzcContact c : state.ymzc_contacts) id = Math.max(id, c.id);
        for (State.YmzcContact c : added) {
            c.id = ++id;
            c.uid = u.uid;
            c.urgent_name = c.urgent_name.trim();
            c.urgent_phone = c.urgent_phone.trim();
            state.ymzc_contacts.add(c);
        }
        return new BackendServer.Reply("保存成功", null);
    }

    /** ApiModel.deleteRemark (act del): removes contact urgent_id. */
    static Object deleteContact(Request r) throws BackendServer.ApiError {
        int uid = r.user().uid;
        int id = r.num("urgent_id", 0);
        if (!r.state().ymzc_contacts.removeIf(c -> c.uid == uid && c.id == id)) {
            throw error("联系人不存在");
        }
        return new BackendServer.Reply("删除成功", null);
    }
}
