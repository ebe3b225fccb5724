// Stand-in for the app's backend: the account. Sign-in by password or by the SMS code this
// server issued (a mobile's first SMS sign-in opens its account), and the "mine" tab's summary.
package backend;

import java.util.List;

final class UserApi {

    private UserApi() {
    }

    static void register(BackendServer server) {
        server.route("index/indexc/loginsms", UserApi::sendLoginCode);
        server.route("index/indexc/userlogin", UserApi::login);
        server.route("wechat/my/my", UserApi::my);
    }

    private static String mobile(Request r) throws BackendServer.ApiError {
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "请输入正确的手机号");
        }
        return mobile;
    }

    /** ApiModel.sendVerifyCode: the code is printed and kept for the mobile (BackendServer.smsCode). */
    static Object sendLoginCode(Request r) throws BackendServer.ApiError {
        r.state().issueSmsCode(mobile(r));
        return new BackendServer.Reply("验证码已发送", null);
    }

    /** ApiModel.loginByPassword: type 1 checks the password, type 2 the SMS code. LoginEntity. */
    static Object login(Request r) throws BackendServer.ApiError {
        State state = r.state();
        String mobile = mobile(r);
        State.User user = state.userByMobile(mobile);
        int type = r.num("type", 0);
        if (type == 1) {
            if (user == null) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "该手机号未注册，请用验证码登录");
            }
            if (user.password == null || user.password.isEmpty() || !user.password.equals(r.str("password"))) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "手机号或密码错误");
            }
        } else if (type == 2) {
            if (!state.useSmsCode(mobile, r.str("code"))) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "验证码错误");
            }
            if (user == null) {
                user = state.addUser(mobile);
            }
        } else {
            throw new BackendServer.ApiError(BackendServer.FAILED, "不支持的登录方式");
        }
        return new BackendServer.Reply("登录成功", Json.obj(
                "uid", String.valueOf(user.uid),
                "username", user.username,
                "mobile", user.mobile));
    }

    /** ApiModel.getUserMsg (mine tab): UserMsgEntity. shop_id 0 means the user's own store. */
    static Object my(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        int[] orderCount = new int[5];
        for (State.Order o : state.ordersOf(u.uid)) {
            if (o.status >= 0 && o.status < 5) orderCount[o.status]++;
        }
        State.Shop shop = state.shop(r.num("shop_id", 0));
        if (shop == null) {
            shop = state.shop(u.shop_id);
        }
        Object currShop;
        if (shop == null) {
            currShop = Json.obj("id", 0);
        } else {
            currShop = Json.obj("id", shop.id, "eid", shop.eid, "name", shop.name, "logo", r.img(shop.logo),
                    "goods_num", state.goodsOfShop(shop.id).size(),
                    "module_list", Json.list(shop.modules, m -> Json.obj(
                            "mid", m.mid, "flag", m.flag, "name", m.name, "icon", r.img(m.icon))));
        }
        List<State.Coupon> unused = state.couponsOf(u.uid, 0);
        return Json.obj(
                "avatar", r.img(u.avatar),
                "username", u.username,
                "promoter", u.promoter,
                "kefu_tel", state.app.kefu_tel,
                "b_stat", 0,
                "is_phone", 1,
                "is_show_mobile", 1,
                "is_show_device_car", 0,
                "partner_url", r.baseUrl() + "partner.html",
                "commission_money", u.commission_money,
                "today_commission_money", u.today_commission_money,
                "month_commission_money", u.month_commission_money,
                "last_month_commission_money", u.last_month_commission_money,
                "commission_txt", u.commission_txt,
                "level", Json.obj("curr_level", u.level.curr_level, "name", u.level.name,
                        "icon", r.img(u.level.icon), "is_show_level", 1,
                        "next_level", u.level.next_level, "tip", u.level.tip),
                "my_count", Json.obj("card_num", 0, "coupon_num", unused.size(), "score", u.score),
                "order_count", Json.obj("status0", orderCount[0], "status1", orderCount[1],
                        "status2", orderCount[2], "status3", orderCount[3], "status4", orderCount[4]),
                "curr_shop", currShop,
                "device_car", new java.util.ArrayList<>());
    }
}
