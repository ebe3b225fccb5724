// Stand-in for the app's backend: the account. Sign-in by password, by the SMS code this server
// issued (a mobile's first SMS sign-in opens its account, which must then set a password: code
// 200100) or by WeChat (a WeChat user seen for the first time binds a mobile: code 2001);
// registering, finding and changing the password; the "mine" tab's summary and the profile.
// WeChat's authorisation code cannot be traded for its user here: the code is taken as the
// WeChat user's openid.
package backend;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

final class UserApi {

    /** Passwords the password pages accept: 6-16 letters and digits, not only one kind. */
    private static final String PASSWORD_RULE = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";

    private UserApi() {
    }

    static void register(BackendServer server) {
        server.route("index/indexc/loginsms", UserApi::sendLoginCode);
        server.route("index/indexc/userlogin", UserApi::login);
        server.route("index/indexc/wxlogin", UserApi::wechatLogin);
        server.route("index/indexc/bandmobile", UserApi::bindMobile);
        server.route("index/indexc/registersendsms", UserApi::sendRegisterCode);
        server.route("index/indexc/register", UserApi::registerAccount);
        server.route("index/indexc/backpasswordsms", UserApi::sendPasswordCode);
        server.route("index/indexc/upsw", UserApi::setPassword);
        server.route("wechat/my/my", UserApi::my);
        server.route("wechat/my/myinfo", UserApi::myInfo);
        server.route("wechat/my/wxband", UserApi::bindWechat);
        server.route("wechat/my/unwxband", UserApi::unbindWechat);
        UserMyApi.register(server);
    }

    static BackendServer.ApiError failed(String msg) {
        return new BackendServer.ApiError(BackendServer.FAILED, msg);
    }

    private static String mobile(Request r) throws BackendServer.ApiError {
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw failed("请输入正确的手机号");
        }
        return mobile;
    }

    private static void checkCode(Request r, String mobile) throws BackendServer.ApiError {
        if (!r.state().useSmsCode(mobile, r.str("code"))) {
            throw failed("验证码错误");
        }
    }

    /** The new password of password and password_confirm, when both agree and follow the rule. */
    private static String newPassword(Request r, String rule) throws BackendServer.ApiError {
        String password = r.str("password");
        if (!password.matches(rule)) {
            throw failed("请设置6-16位数字加英文密码");
        }
        if (!password.equals(r.str("password_confirm"))) {
            throw failed("密码输入不一致");
        }
        return password;
    }

    /** LoginEntity's data: the signed-in user. */
    private static Object signedIn(State.User user) {
        return new BackendServer.Reply("登录成功", Json.obj(
                "uid", String.valueOf(user.uid),
                "username", user.username,
                "mobile", user.mobile));
    }

    /** ApiModel.sendVerifyCode: the code is printed and kept for the mobile (BackendServer.smsCode). */
    static Object sendLoginCode(Request r) throws BackendServer.ApiError {
        r.state().issueSmsCode(mobile(r));
        return new BackendServer.Reply("验证码已发送", null);
    }

    /**
     * ApiModel.loginByPassword: type 1 checks the password, type 2 the SMS code. LoginEntity. An
     * account without a password (opened by its first SMS sign-in) answers 200100 with the key
     * (kid) that lets index/indexc/upsw set one.
     */
    static Object login(Request r) throws BackendServer.ApiError {
        State state = r.state();
        String mobile = mobile(r);
        State.User user = state.userByMobile(mobile);
        int type = r.num("type", 0);
        if (type == 1) {
            if (user == null) {
                throw failed("该手机号未注册，请用验证码登录");
            }
            if (user.password == null || user.password.isEmpty() || !user.password.equals(r.str("password"))) {
                throw failed("手机号或密码错误");
            }
        } else if (type == 2) {
            checkCode(r, mobile);
            if (user == null) {
                user = state.addUser(mobile);
            }
            if (user.password == null || user.password.isEmpty()) {
                int kid;
                do {
                    kid = ThreadLocalRandom.current().nextInt(100000, 1000000);
                } while (state.passwordKeys.containsKey(kid));
                state.passwordKeys.put(kid, user.uid);
                throw new BackendServer.ApiError(200100, "请设置登录密码", Json.obj("kid", kid));
            }
        } else {
            throw failed("不支持的登录方式");
        }
        return signedIn(user);
    }

    /** The WeChat user of openid; one seen for the first time is added, bound to no account. */
    private static State.WxAccount wxAccount(State state, String openid) {
        int wamId = 0;
        for (State.WxAccount a : state.wx_accounts) {
            if (a.openid.equals(openid)) return a;
            wamId = Math.max(wamId, a.wam_id);
        }
        State.WxAccount account = new State.WxAccount();
        account.wam_id = wamId + 1;
        account.openid = openid;
        state.wx_accounts.add(account);
        return account;
    }

    private static String openid(Request r) throws BackendServer.ApiError {
        String code = r.str("code");
        if (code.isEmpty()) {
            throw failed("微信授权失败");
        }
        return code;
    }

    /**
     * ApiModel.loginByWeChat: LoginEntity for a WeChat user bound to an account; otherwise code
     * 2001 with the wam_id that index/indexc/bandmobile binds a mobile to.
     */
    static Object wechatLogin(Request r) throws BackendServer.ApiError {
        State state = r.state();
        String openid = openid(r);
        State.WxAccount account = wxAccount(state, openid);
        State.User user = state.user(account.uid);
        if (user == null) {
            throw new BackendServer.ApiError(2001, "请绑定手机号", Json.obj("wam_id", account.wam_id));
        }
        return signedIn(user);
    }

    /** ApiModel.loginByWamId: binds the mobile (its account, or a new one) to the WeChat user. */
    static Object bindMobile(Request r) throws BackendServer.ApiError {
        State state = r.state();
        String mobile = mobile(r);
        State.WxAccount account = null;
        for (State.WxAccount a : state.wx_accounts) {
            if (a.wam_id == r.num("wam_id", 0)) account = a;
        }
        if (account == null || account.uid != 0) {
            throw failed("微信授权已失效，请重新登录");
        }
        checkCode(r, mobile);
        State.User user = state.userByMobile(mobile);
        if (user == null) {
            user = state.addUser(mobile);
        } else if (wxOf(state, user.uid) != null) {
            throw failed("该手机号已绑定其他微信");
        }
        account.uid = user.uid;
        return signedIn(user);
    }

    private static State.WxAccount wxOf(State state, int uid) {
        for (State.WxAccount a : state.wx_accounts) {
            if (a.uid == uid) return a;
        }
        return null;
    }

    /** ApiModel.checkPhoneRegistered: an SMS code for a mobile that has no account yet. */
    static Object sendRegisterCode(Request r) throws BackendServer.ApiError {
        String mobile = mobile(r);
        if (r.state().userByMobile(mobile) != null) {
            throw failed("该手机号已注册，请直接登录");
        }
        r.state().issueSmsCode(mobile);
        return new BackendServer.Reply("验证码已发送", null);
    }

    /** ApiModel.registerAccount: opens an account with a username and password. */
    static Object registerAccount(Request r) throws BackendServer.ApiError {
        State state = r.state();
        String mobile = mobile(r);
        String username = r.str("username");
        if (username.isEmpty()) {
            throw failed("请填写用户名");
        }
        if (state.userByMobile(mobile) != null) {
            throw failed("该手机号已注册，请直接登录");
        }
        String password = newPassword(r, ".{6,}");
        checkCode(r, mobile);
        State.User user = state.addUser(mobile);
        user.username = username;
        user.password = password;
        return new BackendServer.Reply("注册成功", null);
    }

    /** ApiModel.sendPhoneCode: an SMS code for finding the password of an account. */
    static Object sendPasswordCode(Request r) throws BackendServer.ApiError {
        String mobile = mobile(r);
        if (r.state().userByMobile(mobile) == null) {
            throw failed("该手机号未注册");
        }
        r.state().issueSmsCode(mobile);
        return new BackendServer.Reply("验证码已发送", null);
    }

    /**
     * index/indexc/upsw, three forms: kid (ApiModel.changePassword, after code 200100) and type 3
     * (resetPasswordByCode, a forgotten password) set the password and sign in (LoginEntity);
     * type 2 (resetPassword) changes the signed-in user's password with an SMS code.
     */
    static Object setPassword(Request r) throws BackendServer.ApiError {
        State state = r.state();
        if (!r.str("kid").isEmpty()) {
            Integer uid = state.passwordKeys.get(r.num("kid", 0));
            if (uid == null) {
                throw failed("设置密码已失效，请重新登录");
            }
            String password = newPassword(r, PASSWORD_RULE);
            state.passwordKeys.remove(r.num("kid", 0));
            State.User user = state.user(uid);
            user.password = password;
            return signedIn(user);
        }
        int type = r.num("type", 0);
        String mobile = mobile(r);
        State.User user = type == 2 ? r.user() : state.userByMobile(mobile);
        if (user == null || !user.mobile.equals(mobile)) {
            throw failed("该手机号未注册");
        }
        String password = newPassword(r, PASSWORD_RULE);
        checkCode(r, mobile);
        user.password = password;
        return type == 2 ? new BackendServer.Reply("密码修改成功", null) : signedIn(user);
    }

    /**
     * ApiModel.setShopOption: an empty type answers the profile (MyInfoEntity's data); username,
     * profession and avatar set that field.
     */
    static Object myInfo(Request r) throws BackendServer.ApiError {
        State.User u = r.user();
        String value = r.str("value");
        switch (r.str("type")) {
            case "":
                return Json.obj("avatar", r.img(u.avatar), "username", u.username,
                        "profession", u.profession == null ? "" : u.profession, "mobile", u.mobile,
                        "is_auth", RentcarApi.realNamed(r.state(), u.uid) != null ? 1 : 0,
                        "is_wx_band", wxOf(r.state(), u.uid) == null ? 0 : 1);
            case "username":
                if (value.isEmpty()) throw failed("请输入昵称");
                u.username = value;
                break;
            case "profession":
                if (value.isEmpty()) throw failed("请输入职业");
                u.profession = value;
                break;
            case "avatar":
                if (value.isEmpty()) throw failed("请上传头像");
                u.avatar = value;
                break;
            default:
                throw failed("不支持的设置");
        }
        return new BackendServer.Reply("修改成功", null);
    }

    /** ApiModel.bindWeChat: binds the WeChat user of the code to the signed-in account. */
    static Object bindWechat(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        String openid = openid(r);
        State.WxAccount account = wxAccount(state, openid);
        if (account.uid != 0 && account.uid != u.uid) {
            throw failed("该微信已绑定其他账号");
        }
        State.WxAccount bound = wxOf(state, u.uid);
        if (bound != null && bound != account) {
            throw failed("请先解除已绑定的微信");
        }
        account.uid = u.uid;
        return new BackendServer.Reply("绑定成功", null);
    }

    /** ApiModel.getUserStatus: unbinds WeChat from the signed-in account. */
    static Object unbindWechat(Request r) throws BackendServer.ApiError {
        State.WxAccount account = wxOf(r.state(), r.user().uid);
        if (account == null) {
            throw failed("未绑定微信");
        }
        r.state().wx_accounts.remove(account);
        return new BackendServer.Reply("解除成功", null);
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
