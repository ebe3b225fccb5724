// Stand-in for the app's backend: the e-mall. Home tab (index, recommended goods), categories
// and their goods, and the signed-in user's cart.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MallApi {

    /** Goods per page of every goods list. */
    static final int PER_PAGE = 10;

    private MallApi() {
    }

    static void register(BackendServer server) {
        server.route("emall/index/index", MallApi::index);
        server.route("emall/index/recommend", MallApi::recommend);
        server.route("emall/index/getcat", MallApi::shopCats);
        server.route("emall/index/catgoods", MallApi::catGoods);
        server.route("emall/cart/index", MallApi::cart);
    }

    /** A goods as EMallCommGoodsBean reads it. */
    static Object commGoods(Request r, State.Goods g) {
        return Json.obj("goods_id", String.valueOf(g.goods_id),
                "goods_name", g.name,
                "goods_img", r.img(g.img),
                "dgoods_price", Json.price(g.price),
                "sell_count", String.valueOf(g.sell_count),
                "haoping", g.haoping,
                "recommend_str", g.recommend_str);
    }

    /** ApiModel.getEMallIndex (home tab): EMallIndexEntity. */
    static Object index(Request r) {
        State state = r.state();
        State.Home home = state.home;
        State.User user = state.user(r.num("uid", 0));
        List<State.Shop> nearby = new ArrayList<>();
        for (State.Shop s : state.shops) {
            if (s.city != null && s.city.equals(state.app.city)) nearby.add(s);
        }
        return Json.obj(
                "placeholder", home.placeholder,
                "top_list", home.top_list,
                "yqm", user == null ? "" : "EM" + user.uid,
                "guide", 0,
                "ad_top", Json.list(home.banners, b -> ad(r, b)),
                "indexicon_line_num", home.icon_line_num,
                "indexicon_list", Json.list(home.icons, i -> Json.obj("id", i.id, "title", i.title,
                        "icon", r.img(i.icon), "icon_url", r.img(i.icon), "target_flag", i.flag,
                        "target_val", i.val, "target_title", i.target_title, "target_badge", i.badge)),
                "stair", Json.list(home.stairs, s -> Json.obj("title", s.title, "image", r.img(s.image),
                        "bgcolor", s.bgcolor, "target_flag", s.flag, "target_val", s.val,
                        "target_title", s.target_title, "goods_list", stairGoods(r, s))),
                // 2: a list of shops near the user, 3: none there.
                "local_type", nearby.isEmpty() ? 3 : 2,
                "local", state.app.city,
                "local_list", Json.list(nearby, s -> localShop(r, s)),
                "ad_center", state.home_ad_center == null ? null : ad(r, state.home_ad_center),
                "ad_mix", Json.list(state.home_ad_mix, row -> Json.list(row, b -> ad(r, b))),
                "ad_pop", pop(r, user));
    }

    /** A nearby shop as EMallIndexEntity.CityGoodsOrShopBean reads it. */
    static Object localShop(Request r, State.Shop s) {
        return Json.obj("id", s.id, "name", s.name, "logo", r.img(s.logo), "visit", String.valueOf(s.visit),
                "on_sell", String.valueOf(r.state().goodsOfShop(s.id).size()), "a_distance", s.distance);
    }

    /** An ad as EMallIndexEntity.AdBean reads it. */
    static Object ad(Request r, State.Banner b) {
        return Json.obj("img", r.img(b.img), "bgcolor", b.bgcolor,
                "target", Json.obj("flag", b.flag, "val", b.val, "title", b.title));
    }

    /** The first pop-up ad that the signed-in user has not closed (MainApi.closePop); none for a guest. */
    private static Object pop(Request r, State.User user) {
        if (user == null) return null;
        for (State.Pop p : r.state().home_pops) {
            if (!user.closed_pops.contains(p.id)) {
                return Json.obj("id", p.id, "title", p.title, "is_close", p.is_close, "pop_num", 1,
                        "content", Json.obj("img", r.img(p.img), "target", Json.obj("flag", p.flag, "val", p.val, "title", p.title)));
            }
        }
        return null;
    }

    private static List<Object> stairGoods(Request r, State.Stair stair) {
        List<Object> out = new ArrayList<>();
        for (int id : stair.goods) {
            State.Goods g = r.state().goods(id);
            if (g == null || !r.state().buyable(g)) continue;
            out.add(Json.obj("goods_id", String.valueOf(g.goods_id), "goods_name", g.name,
                    "goods_short_name", g.short_name, "goods_img", r.img(g.img),
                    "dgoods_price", g.price, "dmarket_price", g.market_price,
                    "end_str", "到手价", "end_price", g.price, "coupon_money", 0, "spe_tag", "",
                    "jifen_use", 0, "jifen_use_yuan", "0", "sell_count", String.valueOf(g.sell_count)));
        }
        return out;
    }

    /** ApiModel.getEMallCommGoodsList (home and cart tabs): recommended goods by page. */
    static Object recommend(Request r) {
        List<State.Goods> list = new ArrayList<>();
        for (State.Goods g : r.state().goods) {
            if (g.recommend && r.state().buyable(g)) list.add(g);
        }
        return Json.page(list, r.page(), PER_PAGE, g -> commGoods(r, g));
    }

    /** Goods on sale of shop_id (0: every shop) and cat_id (0 or -1: every category). */
    private static List<State.Goods> shopGoods(Request r, int shopId, int catId) {
        List<State.Goods> list = new ArrayList<>();
        for (State.Goods g : r.state().goods) {
            if (r.state().buyable(g) && (shopId <= 0 || g.shop_id == shopId) && (catId <= 0 || g.cat_id == catId)) {
                list.add(g);
            }
        }
        return list;
    }

    /** ApiModel.getEMallShopCats: the categories that have goods in shop_id, as EMallShopCatsEntity's list. */
    static Object shopCats(Request r) {
        List<State.Goods> goods = shopGoods(r, r.num("shop_id", 0), 0);
        List<Object> out = new ArrayList<>();
        for (State.Category c : r.state().categories) {
            for (State.Goods g : goods) {
                if (g.cat_id == c.cat_id) {
                    out.add(Json.obj("cat_id", c.cat_id, "cat_name", c.cat_name));
                    break;
                }
            }
        }
        return out;
    }

    /** ApiModel.getShopCatsGoods: EMallShopCatsGoodsEntity, one page of a category's goods. */
    static Object catGoods(Request r) {
        List<State.Goods> goods = shopGoods(r, r.num("shop_id", 0), r.num("cat_id", 0));
        Map<String, Object> page = Json.page(goods, r.page(), PER_PAGE, g -> commGoods(r, g));
        page.put("placeholder", r.state().home.placeholder);
        return page;
    }

    /**
     * ApiModel.getEMallCartIndex (cart tab): EMallCartIndexEntity. The user's cart lines grouped by
     * shop; lines whose goods are off sale or out of stock go to disabled_list.
     */
    static Object cart(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        Map<Integer, List<Object>> byShop = new LinkedHashMap<>();
        List<Object> disabled = new ArrayList<>();
        int count = 0;
        for (State.CartItem c : state.cartOf(u.uid)) {
            State.Goods g = state.goods(c.goods_id);
            if (g == null) continue;
            State.Sku sku = state.sku(g, c.sku_id);
            Object line = Json.obj("rec_id", c.rec_id,
                    "goods_id", String.valueOf(g.goods_id),
                    "sku_id", c.sku_id,
                    "goods_name", g.name,
                    "goods_img", r.img(g.img),
                    "spe_str", sku == null ? "" : sku.spe_str,
                    "goods_price", sku == null ? g.price : sku.price,
                    "goods_number", c.number,
                    "store_count", sku == null ? g.stock : sku.stock);
            if (state.buyable(g)) {
                byShop.computeIfAbsent(g.shop_id, k -> new ArrayList<>()).add(line);
                count += c.number;
            } else {
                disabled.add(line);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, List<Object>> e : byShop.entrySet()) {
            State.Shop shop = state.shop(e.getKey());
            list.add(Json.obj("shop", Json.obj("shopid", e.getKey(), "shopname", shop == null ? "" : shop.name),
                    "goods", e.getValue()));
        }
        return Json.obj("shopid", 0, "cartcount", String.valueOf(count), "list", list, "disabled_list", disabled);
    }
}
