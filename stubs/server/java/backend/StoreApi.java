// Stand-in for the app's backend: the physical store (the user's current shop). Its home with
// the shop, its modules and its menu of goods by category (wechat/shopc/indexnew), a goods' specs
// (mall/shopc/goodsdetail, act get_specs) and the user's cart in the store (mall/shopc/gwc, acts
// add and list). The store sells the shop's goods on sale; a goods' specs are its skus (their
// spe_str "name:value,name:value" gives the attributes), or one standard spec when it has none.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class StoreApi {

    /** The code the app reads as "no such store" (NoneShopException). */
    static final int NO_SHOP = 10;

    private StoreApi() {
    }

    static void register(BackendServer server) {
        server.route("wechat/shopc/indexnew", StoreApi::index);
        server.route("mall/shopc/goodsdetail", "get_specs", StoreApi::specs);
        server.route("mall/shopc/gwc", "add", StoreApi::addToCart);
        server.route("mall/shopc/gwc", "list", StoreApi::cart);
    }

    /** One spec of a goods: its id (gspe_id), the attribute value ids it is made of, price and stock. */
    static final class Spec {
        final int id;
        final Set<Integer> vals = new HashSet<>();
        final String text;
        final double price;
        final int stock;

        Spec(int id, String text, double price, int stock) {
            this.id = id;
            this.text = text;
            this.price = price;
            this.stock = stock;
        }
    }

    /** The attributes of a goods, name to its values (value id to label), in the order the skus give them. */
    static Map<String, Map<Integer, String>> attrs(State.Goods g) {
        Map<String, Map<Integer, String>> attrs = new LinkedHashMap<>();
        if (g.skus.isEmpty()) {
            attrs.computeIfAbsent("规格", k -> new LinkedHashMap<>()).put(g.goods_id * 100 + 50, "标准");
            return attrs;
        }
        int next = g.goods_id * 100 + 50;
        for (State.Sku sku : g.skus) {
            for (String pair : sku.spe_str.split(",")) {
                String[] nv = pair.split(":", 2);
                Map<Integer, String> vals = attrs.computeIfAbsent(nv[0], k -> new LinkedHashMap<>());
                if (!vals.containsValue(nv[1])) {
                    vals.put(next++, nv[1]);
                }
            }
        }
        return attrs;
    }

    static List<Spec> specs(State.Goods g) {
        List<Spec> specs = new ArrayList<>();
        Map<String, Map<Integer, String>> attrs = attrs(g);
        if (g.skus.isEmpty()) {
            Spec spec = new Spec(g.goods_id * 100, "标准", g.price, g.stock);
            spec.vals.addAll(attrs.get("规格").keySet());
            specs.add(spec);
            return specs;
        }
        for (int i = 0; i < g.skus.size(); i++) {
            State.Sku sku = g.skus.get(i);
            Spec spec = new Spec(g.goods_id * 100 + i + 1, sku.spe_str, sku.price, sku.stock);
            for (String pair : sku.spe_str.split(",")) {
                String[] nv = pair.split(":", 2);
                attrs.get(nv[0]).forEach((id, val) -> {
                    if (val.equals(nv[1])) spec.vals.add(id);
                });
            }
            specs.add(spec);
        }
        return specs;
    }

    /** The goods on sale of shop_id whose spec is gspeId, or null. */
    static State.Goods goodsOfSpec(State state, int shopId, int gspeId) {
        for (State.Goods g : state.goodsOfShop(shopId)) {
            if (spec(g, gspeId) != null) return g;
        }
        return null;
    }

    static Spec spec(State.Goods g, int gspeId) {
        return specs(g).stream().filter(s -> s.id == gspeId).findFirst().orElse(null);
    }

    static State.Shop shop(Request r) throws BackendServer.ApiError {
        State.Shop shop = r.state().shop(r.num("shop_id", 0));
        if (shop == null) {
            throw new BackendServer.ApiError(NO_SHOP, "您还没有门店，请扫描门店二维码进店");
        }
        return shop;
    }

    /** StorePresenter (getShopHomeIndex, agreeOrder): IndexNewEntity, the store's home. */
    static Object index(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.Shop shop = shop(r);
        List<State.Goods> goods = state.goodsOfShop(shop.id);
        List<Object> cats = new ArrayList<>();
        for (State.Category c : state.categories) {
            List<Object> list = new ArrayList<>();
            for (State.Goods g : goods) {
                if (g.cat_id != c.cat_id) continue;
                Spec first = specs(g).stream().filter(s -> s.stock > 0).findFirst().orElse(specs(g).get(0));
                list.add(Json.obj("gspe_id", first.id, "goods_name", g.name, "goods_img", r.img(g.img),
                        "img", r.img(g.img), "dgoods_price", Json.price(first.price),
                        "dmarket_price", Json.price(g.market_price), "dgoods_score", 0, "visit_count", g.sell_count));
            }
            if (!list.isEmpty()) {
                cats.add(Json.obj("cat_id", c.cat_id, "cat_name", c.cat_name, "son_ids", "", "goods_list", list));
            }
        }
        boolean recommends = goods.stream().anyMatch(g -> g.recommend);
        return Json.obj(
                "shop_info", Json.obj("id", shop.id, "shopid", shop.id, "eid", shop.eid, "name", shop.name,
                        "logo", r.img(shop.logo), "thumb", r.img(shop.thumb), "address", shop.address,
                        "region", shop.address, "remark", shop.remark, "tel", shop.tel, "times", shop.times,
                        "coordinate", shop.coordinate),
                "module_list", Json.list(shop.modules, m -> Json.obj("mid", m.mid, "flag", m.flag,
                        "name", m.name, "icon", r.img(m.icon))),
                "recommend_havegoods", recommends ? 1 : 0,
                "recommend_adimg", recommends ? r.img(shop.thumb) : "",
                "cat_list", cats,
                "is_show_xy", 0,
                "is_phone", 1,
                "bxk_auth", 1,
                "rescue_auth", 1);
    }

    /**
     * ApiModel.getProductAttr (act get_specs): ProductAttrEntity. The spec spec_id, or, when attr
     * names a value id of every attribute ("11,23"), the spec of the goods made of those values.
     */
    static Object specs(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.Shop shop = shop(r);
        State.Goods g = goodsOfSpec(state, shop.id, r.num("spec_id", 0));
        if (g == null) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "商品已下架");
        }
        Spec spec = spec(g, r.num("spec_id", 0));
        if (!r.str("attr").isEmpty()) {
            Set<Integer> chosen = Arrays.stream(r.str("attr").split(",")).map(Integer::valueOf).collect(Collectors.toSet());
            spec = specs(g).stream().filter(s -> s.vals.equals(chosen)).findFirst().orElse(null);
            if (spec == null) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "该规格不存在");
            }
        }
        Set<Integer> selected = spec.vals;
        List<Spec> specs = specs(g);
        List<Object> attrs = new ArrayList<>();
        attrs(g).forEach((name, vals) -> {
            List<Object> list = new ArrayList<>();
            vals.forEach((id, val) -> list.add(Json.obj("id", id, "val", val, "selected", selected.contains(id) ? 1 : 0,
                    "store_count", specs.stream().filter(s -> s.vals.contains(id)).mapToInt(s -> s.stock).sum())));
            attrs.add(Json.obj("name", name, "vals", list));
        });
        return Json.obj("num", 1, "gspe_id", spec.id, "spe_attr", attrs,
                "goods", Json.obj("goods_id", g.goods_id, "goods_name", g.name, "goods_price", Json.price(spec.price),
                        "store_count", spec.stock, "goods_img_url", List.of(r.img(g.img))));
    }

    /** ApiModel.addToCart (act add): num of goods_id in spec spec_id join the user's cart in the store. */
    static Object addToCart(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User user = r.user();
        State.Shop shop = shop(r);
        int gspeId = r.num("spec_id", 0);
        State.Goods g = goodsOfSpec(state, shop.id, gspeId);
        if (g == null || g.goods_id != r.num("goods_id", 0)) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "商品已下架");
        }
        int num = r.num("num", 0);
        if (num < 1) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "请选择购买数量");
        }
        State.StoreCartItem line = state.store_carts.stream()
                .filter(c -> c.uid == user.uid && c.shop_id == shop.id && c.gspe_id == gspeId).findFirst().orElse(null);
        if ((line == null ? 0 : line.num) + num > spec(g, gspeId).stock) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "库存不足");
        }
        if (line == null) {
            line = new State.StoreCartItem();
            line.id = state.store_carts.stream().mapToInt(c -> c.id).max().orElse(0) + 1;
            line.uid = user.uid;
            line.shop_id = shop.id;
            line.goods_id = g.goods_id;
            line.gspe_id = gspeId;
            state.store_carts.add(line);
        }
        line.num += num;
        return new BackendServer.Reply("加入购物车成功", null);
    }

    /** ApiModel.getShoppingCar (act list): ShoppingCarEntity, the user's cart lines in the store. */
    static Object cart(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User user = r.user();
        State.Shop shop = shop(r);
        List<Object> goods = new ArrayList<>();
        int count = 0;
        for (State.StoreCartItem c : state.store_carts) {
            if (c.uid != user.uid || c.shop_id != shop.id) continue;
            State.Goods g = state.goods(c.goods_id);
            Spec spec = spec(g, c.gspe_id);
            count += c.num;
            goods.add(Json.obj("goods_id", g.goods_id, "gspe_id", c.gspe_id, "goods_name", g.name, "goods_img", r.img(g.img),
                    "goods_number", c.num, "goods_price", spec.price, "market_price", Json.price(g.market_price),
                    "goods_color", spec.text, "goods_model", "", "goods_unit", "件", "is_code", 0, "score", 0,
                    "status", state.buyable(g) ? 1 : 0));
        }
        List<Object> list = new ArrayList<>();
        if (!goods.isEmpty()) {
            list.add(Json.obj("managerflag", 0, "maxcoupon", "0",
                    "shop", Json.obj("iscoupon", 0, "shopid", shop.id, "shopname", shop.name), "goods", goods));
        }
        return Json.obj("cartcount", count, "shopid", shop.id, "list", list);
    }
}
