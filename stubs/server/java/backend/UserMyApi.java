// Stand-in for the app's backend: what the account holds. Delivery addresses (one of a user's is
// the default), coupons by state, browsing history, store points with their log and the goods
// they buy.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class UserMyApi {

    /** Province, city and district at the start of an address such as "广东省深圳市南山区科苑路". */
    private static final Pattern REGION = Pattern.compile(
            "^(.+?(?:省|自治区|市))?(.+?(?:市|自治州|地区|盟))?(.+?(?:区|县|旗))?");

    private UserMyApi() {
    }

    static void register(BackendServer server) {
        server.route("wechat/my/shipping", "list", UserMyApi::addresses);
        server.route("wechat/my/shipping", "info", UserMyApi::address);
        server.route("wechat/my/shipping", "save", UserMyApi::saveAddress);
        server.route("wechat/my/shipping", "del", UserMyApi::deleteAddress);
        server.route("emall/index/couponlist", UserMyApi::coupons);
        server.route("wechat/my/tracklist", "list", UserMyApi::tracks);
        server.route("wechat/my/tracklist", "del", UserMyApi::deleteTrack);
        server.route("wechat/my/score", UserMyApi::score);
        server.route("wechat/my/score", "list", UserMyApi::scoreLog);
        server.route("mall/shopc/index", "score", UserMyApi::scoreGoods);
    }

    // ---------------------------------------------------------------- addresses

    private static List<State.Address> addressesOf(State state, int uid) {
        List<State.Address> out = new ArrayList<>();
        for (State.Address a : state.addresses) {
            if (a.uid == uid) out.add(a);
        }
        return out;
    }

    private static State.Address addressOf(Request r) throws BackendServer.ApiError {
        int uid = r.user().uid;
        for (State.Address a : r.state().addresses) {
            if (a.id == r.num("address_id", 0) && a.uid == uid) return a;
        }
        throw UserApi.failed("地址不存在");
    }

    /** ApiModel.getMyAddressList: MyAddressEntity, the default first, then the newest. */
    static Object addresses(Request r) throws BackendServer.ApiError {
        List<State.Address> list = addressesOf(r.state(), r.user().uid);
        list.sort((a, b) -> a.is_default != b.is_default ? b.is_default - a.is_default : b.id - a.id);
        return Json.page(list, r.page(), 10, a -> Json.obj("id", a.id, "kid", a.uid,
                "username", a.username, "tel", a.tel, "province", a.province, "city", a.city,
                "county", a.county, "address", a.address, "addr_title", a.addr_title,
                "addr_detail", a.addr_detail, "coordinate", a.coordinate, "is_default", a.is_default,
                "addtime", a.addtime));
    }

    /** ApiModel.getMyAddressInfo: MyAddressInfoEntity. */
    static Object address(Request r) throws BackendServer.ApiError {
        State.Address a = addressOf(r);
        return Json.obj("is_default", a.is_default, "address", a.address, "tel", a.tel,
                "username", a.username, "coordinate", a.coordinate, "city", a.city,
                "addr_title", a.addr_title, "addr_detail", a.addr_detail);
    }

    /**
     * ApiModel.updateAddress: address_id -1 adds one. The region comes from the picked place's
     * address (poi_address); a user's first address, or one saved with is_default 1, is the
     * default.
     */
    static Object saveAddress(Request r) throws BackendServer.ApiError {
        State state = r.state();
        int uid = r.user().uid;
        if (r.str("name").isEmpty()) throw UserApi.failed("请输入联系人");
        if (!r.str("mobile").matches("1\\d{10}")) throw UserApi.failed("请输入正确的手机号");
        if (!r.str("location").matches("-?[\\d.]+,-?[\\d.]+")) throw UserApi.failed("请选择地址");
        if (r.str("address").isEmpty()) throw UserApi.failed("请输入门牌号");
        State.Address a;
        if (r.num("address_id", -1) < 1) {
            a = new State.Address();
            a.uid = uid;
            for (State.Address x : state.addresses) {
                a.id = Math.max(a.id, x.id);
            }
            a.id++;
            a.addtime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
            state.addresses.add(a);
        } else {
            a = addressOf(r);
        }
        a.username = r.str("name");
        a.tel = r.str("mobile");
        a.address = r.str("address");
        a.coordinate = r.str("location");
        a.addr_title = r.str("poi_name");
        a.addr_detail = r.str("poi_address");
        Matcher m = REGION.matcher(a.addr_detail);
        m.find();
        a.province = m.group(1) == null ? "" : m.group(1);
        a.city = m.group(2) == null ? a.province : m.group(2);
        a.county = m.group(3) == null ? "" : m.group(3);
        if (r.num("is_default", 0) == 1 || defaultOf(state, uid) == null) {
            for (State.Address x : addressesOf(state, uid)) {
                x.is_default = x == a ? 1 : 0;
            }
        }
        return new BackendServer.Reply("保存成功", null);
    }

    private static State.Address defaultOf(State state, int uid) {
        for (State.Address a : addressesOf(state, uid)) {
            if (a.is_default == 1) return a;
        }
        return null;
    }

    /** ApiModel.updateCart (act del): deletes; when it was the default, the newest left is. */
    static Object deleteAddress(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.Address a = addressOf(r);
        state.addresses.remove(a);
        List<State.Address> left = addressesOf(state, a.uid);
        if (a.is_default == 1 && !left.isEmpty()) {
            left.get(left.size() - 1).is_default = 1;
        }
        return new BackendServer.Reply("删除成功", null);
    }

    // ---------------------------------------------------------------- coupons

    /** "50", or "12.50" when there are cents. */
    private static String money(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : Json.price(value);
    }

    /**
     * ApiModel.getMyCoupons: EMallMyCouponsEntity. Opened for an order (total_money above 0),
     * an unused coupon whose threshold the order does not reach is listed as not usable.
     */
    static Object coupons(Request r) throws BackendServer.ApiError {
        int uid = r.user().uid;
        double total;
        try {
            total = Double.parseDouble(r.str("total_money"));
        } catch (NumberFormatException e) {
            total = 0;
        }
        List<Object> enable = new ArrayList<>();
        List<Object> used = new ArrayList<>();
        List<Object> disabled = new ArrayList<>();
        for (State.Coupon c : r.state().coupons) {
            if (c.uid != uid) continue;
            Object bean = Json.obj("cid", c.id, "cc_name", c.title,
                    "money", c.zekou > 0 ? "0" : money(c.money), "zekou", c.zekou,
                    "use_time_text", "有效期至" + c.end_time,
                    "condition_text", c.min_money > 0 ? "满" + money(c.min_money) + "元可用" : "无门槛",
                    "condition_rule_text", c.zhuanti == null ? "全场通用" : "限专题商品使用",
                    "zhuanti", c.zhuanti == null ? "" : c.zhuanti, "use_status", c.status);
            if (c.status == 1) {
                used.add(bean);
            } else if (c.status == 0 && (total <= 0 || c.min_money <= total)) {
                enable.add(bean);
            } else {
                disabled.add(bean);
            }
        }
        return Json.obj("enable_list", enable, "used_list", used, "disabled_list", disabled);
    }

    // ---------------------------------------------------------------- browsing history

    /**
     * ApiModel.getAccessTrace: AccessTraceEntity, the visits by day (newest first, five days a
     * page), each day by store with the goods seen there.
     */
    static Object tracks(Request r) throws BackendServer.ApiError {
        State state = r.state();
        int uid = r.user().uid;
        Map<String, Map<Integer, List<State.Track>>> days = new LinkedHashMap<>();
        List<State.Track> mine = new ArrayList<>();
        for (State.Track t : state.user_tracks) {
            if (t.uid == uid) mine.add(t);
        }
        mine.sort((a, b) -> b.time.compareTo(a.time));
        for (State.Track t : mine) {
            days.computeIfAbsent(t.time.substring(0, 10), d -> new LinkedHashMap<>())
                    .computeIfAbsent(t.shop_id, s -> new ArrayList<>()).add(t);
        }
        Map<String, Object> page = Json.page(new ArrayList<>(days.keySet()), r.page(), 5, day -> Json.obj(
                "time", day,
                "items", Json.list(new ArrayList<>(days.get(day).values()), visits -> {
                    State.Shop shop = state.shop(visits.get(0).shop_id);
                    return Json.obj("did", shop.id, "name", shop.name, "logo", r.img(shop.logo),
                            "create_time", visits.get(0).time,
                            "visitgoods", Json.list(visits, t -> {
                                State.Goods g = state.goods(t.goods_id);
                                return Json.obj("id", t.id, "gspe_id", g.goods_id, "goods_name", g.name,
                                        "goods_price", Json.price(g.price), "goods_img", r.img(g.img));
                            }));
                })));
        return Json.obj("last_page", page.get("last_page"), "list", page.get("data"));
    }

    /** ApiModel.getNomalById (act del): removes one visit. */
    static Object deleteTrack(Request r) throws BackendServer.ApiError {
        int uid = r.user().uid;
        if (!r.state().user_tracks.removeIf(t -> t.id == r.num("id", 0) && t.uid == uid)) {
            throw UserApi.failed("足迹不存在");
        }
        return new BackendServer.Reply("删除成功", null);
    }

    // ---------------------------------------------------------------- store points

    /** ApiModel.getIntegralScore: IntegralScoreEntity. */
    static Object score(Request r) throws BackendServer.ApiError {
        return Json.obj("score", r.user().score);
    }

    /** ApiModel.getIntegralList: IntegralListEntity, newest first; shop_id above 0 picks a store. */
    static Object scoreLog(Request r) throws BackendServer.ApiError {
        int uid = r.user().uid;
        int shopId = r.num("shop_id", 0);
        List<State.ScoreLog> logs = new ArrayList<>();
        for (State.ScoreLog l : r.state().user_score_logs) {
            if (l.uid == uid && (shopId <= 0 || l.shop_id == shopId)) logs.add(0, l);
        }
        return Json.page(logs, r.page(), 10, l -> Json.obj("change_desc", l.change_desc, "score", l.score));
    }

    /** ApiModel.getScoreProduct: AllProductEntity of the goods sold for points. */
    static Object scoreGoods(Request r) {
        State state = r.state();
        int shopId = r.num("shop_id", 0);
        List<State.ScoreGoods> list = new ArrayList<>();
        for (State.ScoreGoods s : state.user_score_goods) {
            State.Goods g = state.goods(s.goods_id);
            if (g != null && state.buyable(g) && (shopId <= 0 || g.shop_id == shopId)) list.add(s);
        }
        return Json.obj("recommendcat", new ArrayList<>(),
                "list", Json.page(list, r.page(), 10, s -> {
                    State.Goods g = state.goods(s.goods_id);
                    return Json.obj("gspe_id", g.goods_id, "dgoods_price", s.price, "dgoods_score", s.score,
                            "goods_name", g.name, "goods_img", r.img(g.img), "visit_count", g.sell_count);
                }));
    }
}
