// Stand-in for the app's backend: the shop module beside StoreApi. A store goods' page
// (mall/shopc/goodsdetail), the store cart's changes (mall/shopc/gwc, acts num and del), a store's
// categories and goods (mall/shopc/cat, mall/shopc/index acts all and recommend), and the shops:
// search of goods and shops (wechat/shopc/searchgoods, searchshop), a shop's home by its code
// (qrcodein), its profile (shopinfo) and the user's followed shops (shopsort). A goods is listed in
// its first spec that is in stock.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class ShopApi {

    /** Goods per page of a store's goods lists. */
    static final int PER_PAGE = 10;

    private ShopApi() {
    }

    static void register(BackendServer server) {
        server.route("mall/shopc/goodsdetail", ShopApi::detail);
        server.route("mall/shopc/gwc", "num", ShopApi::cartNumber);
        server.route("mall/shopc/gwc", "del", ShopApi::cartDelete);
        server.route("mall/shopc/cat", ShopApi::categories);
        server.route("mall/shopc/index", "all", r -> goods(r, false));
        server.route("mall/shopc/index", "recommend", r -> goods(r, true));
        server.route("wechat/shopc/searchgoods", ShopApi::searchGoods);
        server.route("wechat/shopc/searchshop", ShopApi::searchShops);
        server.route("wechat/shopc/qrcodein", ShopApi::shopHome);
        server.route("wechat/shopc/shopsort", ShopApi::followed);
        server.route("wechat/shopc/shopinfo", ShopApi::profile);
    }

    static StoreApi.Spec firstSpec(State.Goods g) {
        List<StoreApi.Spec> specs = StoreApi.specs(g);
        return specs.stream().filter(s -> s.stock > 0).findFirst().orElse(specs.get(0));
    }

    /** A goods of a list, as AllProductEntity, SearchProductEntity and the other lists read it. */
    static Map<String, Object> item(Request r, State.Goods g) {
        StoreApi.Spec spec = firstSpec(g);
        return Json.obj("gspe_id", spec.id, "did", g.shop_id, "goods_name", g.name, "goods_img", r.img(g.img),
                "dgoods_price", Json.price(spec.price), "dgoods_score", 0, "visit_count", g.sell_count);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * ApiModel.getProductInfo: ProductInfoEntity, a goods of the store in the spec spec_id (a goods
     * id, as the browsing history gives it, shows the goods in its first spec), or in the spec made
     * of the value ids attr names; the shop, the goods' pictures and the store's other recommended
     * goods with it. A signed-in user's visit joins their browsing history.
     */
    static Object detail(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.Shop shop = StoreApi.shop(r);
        int id = r.num("spec_id", 0);
        State.Goods g = state.goods(id);
        if (StoreApi.goodsOfSpec(state, shop.id, id) == null && g != null && g.shop_id == shop.id && state.buyable(g)) {
            r.form().put("spec_id", String.valueOf(firstSpec(g).id));
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) StoreApi.specs(r);
        @SuppressWarnings("unchecked")
        Map<String, Object> goods = (Map<String, Object>) data.get("goods");
        State.Goods shown = state.goods((Integer) goods.get("goods_id"));
        goods.put("market_price", Json.price(shown.market_price));
        goods.put("goods_unit", "件");
        List<Object> recommend = new ArrayList<>();
        for (State.Goods other : state.goodsOfShop(shop.id)) {
            if (other.recommend && other != shown) recommend.add(item(r, other));
        }
        data.put("content", Json.obj("desc", shown.name, "goods_img_urls", goods.get("goods_img_url")));
        data.putAll(Json.obj("shopid", shop.id, "name", shop.name, "logo", r.img(shop.logo), "tel", shop.tel,
                "storenum", state.goodsOfShop(shop.id).size(), "score", 0, "is_score", 0, "recommend", recommend));
        State.User user = state.user(r.num("uid", 0));
        if (user != null) {
            State.Track t = new State.Track();
            t.id = state.user_tracks.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            t.uid = user.uid;
            t.shop_id = shop.id;
            t.goods_id = shown.goods_id;
            t.time = now();
            state.user_tracks.add(t);
        }
        return data;
    }

    /** The categories that the store's goods on sale are in; they have no sub-categories. */
    private static List<Object> categoriesOf(Request r, State.Shop shop) {
        List<State.Goods> goods = r.state().goodsOfShop(shop.id);
        return r.state().categories.stream().filter(c -> goods.stream().anyMatch(g -> g.cat_id == c.cat_id))
                .map(c -> Json.obj("cat_id", c.cat_id, "cat_name", c.cat_name, "son_cat", new ArrayList<>()))
                .collect(Collectors.toList());
    }

    /** ApiModel.getClassify: ClassifyEntity, the store's categories. */
    static Object categories(Request r) throws BackendServer.ApiError {
        return categoriesOf(r, StoreApi.shop(r));
    }

    /**
     * ApiModel.getAllProduct (act all) and getRecommendProduct (act recommend): AllProductEntity, a
     * page of the store's goods on sale, those recommended only for recommend, whose name holds
     * keyword and that are in cat_id when these are given; with the store's categories.
     */
    static Object goods(Request r, boolean recommended) throws BackendServer.ApiError {
        State.Shop shop = StoreApi.shop(r);
        String keyword = r.str("keyword").toLowerCase();
        int catId = r.num("cat_id", 0);
        List<State.Goods> found = r.state().goodsOfShop(shop.id).stream()
                .filter(g -> (!recommended || g.recommend) && (catId <= 0 || g.cat_id == catId)
                        && g.name.toLowerCase().contains(keyword))
                .collect(Collectors.toList());
        return Json.obj("recommendcat", categoriesOf(r, shop), "list", Json.page(found, r.page(), PER_PAGE, g -> item(r, g)));
    }

    /** ApiModel.searchProduct: SearchProductEntity, the goods on sale whose name holds keyword, by shop. */
    static Object searchGoods(Request r) {
        State state = r.state();
        String keyword = r.str("keyword").toLowerCase();
        List<Object> shops = new ArrayList<>();
        for (State.Shop shop : state.shops) {
            List<Object> found = state.goodsOfShop(shop.id).stream().filter(g -> g.name.toLowerCase().contains(keyword))
                    .map(g -> item(r, g)).collect(Collectors.toList());
            if (!found.isEmpty()) {
                shops.add(Json.obj("did", shop.id, "dname", shop.name, "dlogo", r.img(shop.logo), "goods", found));
            }
        }
        return Json.page(shops, 1, Math.max(1, shops.size()), x -> x);
    }

    /** ApiModel.searchShop: SearchShopEntity, the shops whose name or address holds keyword, with some goods. */
    static Object searchShops(Request r) {
        State state = r.state();
        String keyword = r.str("keyword").toLowerCase();
        List<State.Shop> found = state.shops.stream()
                .filter(s -> s.name.toLowerCase().contains(keyword) || s.address.toLowerCase().contains(keyword))
                .collect(Collectors.toList());
        return Json.page(found, 1, Math.max(1, found.size()), shop -> Json.obj("id", shop.id, "name", shop.name,
                "remark", shop.remark, "logo", r.img(shop.logo), "goods_list", state.goodsOfShop(shop.id).stream()
                        .limit(3).map(g -> Json.obj("goods_img", r.img(g.img))).collect(Collectors.toList())));
    }

    /**
     * ApiModel.getShopInfo: ShopInfoEntity, a shop's home as its code opens it: the shop and its
     * goods on sale. A signed-in user follows the shop they enter.
     */
    static Object shopHome(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.Shop shop = StoreApi.shop(r);
        State.User user = state.user(r.num("uid", 0));
        if (user != null && state.shop_follows.stream().noneMatch(f -> f.uid == user.uid && f.shop_id == shop.id)) {
            State.ShopFollow follow = new State.ShopFollow();
            follow.id = state.shop_follows.stream().mapToInt(f -> f.id).max().orElse(0) + 1;
            follow.uid = user.uid;
            follow.shop_id = shop.id;
            state.shop_follows.add(follow);
        }
        return Json.obj("shop_info", Json.obj("name", shop.name, "logo", r.img(shop.logo)),
                "goods_list", state.goodsOfShop(shop.id).stream().map(g -> item(r, g)).collect(Collectors.toList()));
    }

    /**
     * ApiModel.getFocusShop: FocusShopEntity, the shops the user follows. The shop shop_id (the
     * app's current store, or the one the user pins) goes first and becomes the user's store; a shop
     * not followed yet is followed.
     */
    static Object followed(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User user = r.user();
        State.Shop pinned = state.shop(r.num("shop_id", 0));
        List<State.ShopFollow> mine = state.shop_follows.stream().filter(f -> f.uid == user.uid).collect(Collectors.toList());
        if (pinned != null) {
            State.ShopFollow follow = mine.stream().filter(f -> f.shop_id == pinned.id).findFirst().orElseGet(() -> {
                State.ShopFollow f = new State.ShopFollow();
                f.id = state.shop_follows.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
                f.uid = user.uid;
                f.shop_id = pinned.id;
                return f;
            });
            state.shop_follows.remove(follow);
            state.shop_follows.add(0, follow);
            user.shop_id = pinned.id;
        }
        return state.shop_follows.stream().filter(f -> f.uid == user.uid).map(f -> {
            State.Shop shop = state.shop(f.shop_id);
            List<State.Goods> goods = state.goodsOfShop(shop.id);
            return Json.obj("id", f.id, "did", shop.id, "dname", shop.name, "dlogo", r.img(shop.logo),
                    "goods_num", goods.size(), "show_status", 1, "sort", state.shop_follows.indexOf(f),
                    "goods_list", goods.stream().limit(4).map(g -> item(r, g)).collect(Collectors.toList()),
                    "module_list", Json.list(shop.modules, m -> Json.obj("mid", m.mid, "flag", m.flag,
                            "name", m.name, "icon", r.img(m.icon))));
        }).collect(Collectors.toList());
    }

    /** ApiModel.getShopMaterial: ShopMaterEntity, a shop's profile: contact, address, hours, photos. */
    static Object profile(Request r) throws BackendServer.ApiError {
        State.Shop shop = StoreApi.shop(r);
        return Json.obj("id", shop.id, "eid", shop.eid, "name", shop.name, "logo", r.img(shop.logo),
                "tel", shop.tel, "address", shop.address, "region", shop.address, "coordinate", shop.coordinate,
                "remark", shop.remark, "times", shop.times, "thumb", List.of(r.img(shop.thumb)), "status", 1);
    }

    /** The user's cart lines in the store of shop_id. */
    private static List<State.StoreCartItem> cartOf(Request r) throws BackendServer.ApiError {
        int uid = r.user().uid;
        int shopId = StoreApi.shop(r).id;
        return r.state().store_carts.stream().filter(c -> c.uid == uid && c.shop_id == shopId).collect(Collectors.toList());
    }

    /** The store cart (act num): the line of the spec spec_id holds num, up to the spec's stock. */
    static Object cartNumber(Request r) throws BackendServer.ApiError {
        State.StoreCartItem line = cartOf(r).stream().filter(c -> c.gspe_id == r.num("spec_id", 0)).findFirst()
                .orElseThrow(() -> new BackendServer.ApiError(BackendServer.FAILED, "购物车中没有该商品"));
        int num = r.num("num", 0);
        if (num < 1) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "商品数量不能少于1件");
        }
        if (num > StoreApi.spec(r.state().goods(line.goods_id), line.gspe_id).stock) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "库存不足");
        }
        line.num = num;
        return null;
    }

    /** The store cart (act del): the lines of the goods goods_id names (comma-joined) leave it. */
    static Object cartDelete(Request r) throws BackendServer.ApiError {
        Set<Integer> ids = ids(r.str("goods_id"));
        List<State.StoreCartItem> gone = cartOf(r).stream().filter(c -> ids.contains(c.goods_id)).collect(Collectors.toList());
        if (gone.isEmpty()) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "请选择要删除的商品");
        }
        r.state().store_carts.removeAll(gone);
        return new BackendServer.Reply("删除成功", null);
    }

    /** The numbers of a comma-joined list; what is no number is left out. */
    static Set<Integer> ids(String list) {
        return Arrays.stream(list.split(",")).map(String::trim).filter(s -> s.matches("\\d+"))
                .map(Integer::valueOf).collect(Collectors.toSet());
    }
}
