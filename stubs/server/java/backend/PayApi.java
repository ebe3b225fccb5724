// Stand-in for the app's backend: payments. Each kind of order that the cashier pays registers
// itself with kind(act, payable). A pay-params request issues a payment (a trade number) and
// answers what the app hands to Alipay (an order string) or WeChat (PayReq fields). The payment
// provider's stand-in tells the server of a finished payment by posting out_trade_no to pay/notify
// (Alipay: the order string's notify_url; WeChat: the pay server that the emall.payserver system
// property names), as Alipay and WeChat Pay notify a merchant's server; only then is the order paid.
package backend;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class PayApi {

    /** An order the cashier can pay. */
    interface Payable {
        /** What is to be paid for orderSn; ApiError when there is no such unpaid order. */
        Bill bill(Request r, String orderSn) throws BackendServer.ApiError;

        /** What paying changes: called once, when the provider notifies the payment. */
        void paid(State state, String orderSn);
    }

    static final class Bill {
        final double money;
        final String title;

        Bill(double money, String title) {
            this.money = money;
            this.title = title;
        }
    }

    /** A payment issued to the app, keyed by its trade number. */
    static final class Payment {
        String tradeNo;
        String act;
        String orderSn;
        double money;
        boolean paid;
    }

    private static final Map<String, Payable> KINDS = new HashMap<>();

    private PayApi() {
    }

    static void register(BackendServer server) {
        server.route("index/pay/commonpay", PayApi::commonPay);
        server.route("pay/notify", PayApi::notifyPaid);
    }

    /** Registers the orders that pay requests with this act pay for. */
    static void kind(String act, Payable payable) {
        KINDS.put(act, payable);
    }

    /** CashierPresenter.requestAndStartPay: act names the kind of order, pay_type 2 Alipay, 3 WeChat. */
    static Object commonPay(Request r) throws BackendServer.ApiError {
        return issue(r, r.str("act"), r.str("order_sn"), r.num("pay_type", 3));
    }

    /**
     * Issues a payment of the order of the act's kind and answers the pay params: an Alipay order
     * string for pay type 2, WeChat's PayReq fields for 1 or 3.
     */
    static Object issue(Request r, String act, String orderSn, int payType) throws BackendServer.ApiError {
        Payable payable = KINDS.get(act);
        if (payable == null) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "不支持的支付类型");
        }
        Bill bill = payable.bill(r, orderSn);
        State state = r.state();
        Payment p = new Payment();
        p.tradeNo = "T" + System.currentTimeMillis() + state.payments.size();
        p.act = act;
        p.orderSn = orderSn;
        p.money = bill.money;
        state.payments.put(p.tradeNo, p);
        String notifyUrl = r.baseUrl() + "pay/notify";
        if (payType == 2) {
            return "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8"
                    + "&notify_url=" + URLEncoder.encode(notifyUrl, StandardCharsets.UTF_8)
                    + "&out_trade_no=" + p.tradeNo
                    + "&total_amount=" + Json.price(bill.money)
                    + "&subject=" + URLEncoder.encode(bill.title, StandardCharsets.UTF_8);
        }
        Map<String, Object> wx = new LinkedHashMap<>();
        wx.put("appid", "stand-in");
        wx.put("partnerid", "stand-in");
        wx.put("prepayid", p.tradeNo);
        wx.put("package", "Sign=WXPay");
        wx.put("noncestr", Long.toHexString(System.nanoTime()));
        wx.put("timestamp", (int) (System.currentTimeMillis() / 1000));
        wx.put("sign", Integer.toHexString((p.tradeNo + bill.money).hashCode()));
        return wx;
    }

    /** The pay-info answer (AppCommPayInfoEntity's data) of an order of the act's kind. */
    static Object info(Request r, String act, String orderSn) throws BackendServer.ApiError {
        Payable payable = KINDS.get(act);
        if (payable == null) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "不支持的支付类型");
        }
        Bill bill = payable.bill(r, orderSn);
        return Json.obj("order_sn", orderSn, "order_detail", bill.title, "order_money", Json.price(bill.money));
    }

    /** The provider's notification: out_trade_no was paid. The order is paid once. */
    static Object notifyPaid(Request r) throws BackendServer.ApiError {
        Payment p = r.state().payments.get(r.str("out_trade_no"));
        if (p == null) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "no such trade");
        }
        if (!p.paid) {
            p.paid = true;
            KINDS.get(p.act).paid(r.state(), p.orderSn);
        }
        return "success";
    }
}
