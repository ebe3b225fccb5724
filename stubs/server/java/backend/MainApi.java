// Stand-in for the app's backend: the main module's e-mall paths beside MallApi. The home pop-up
// ad's close report, search (hot words, results, the hot list), nearby city goods and shops, an
// e-mall shop's page and the changes to the cart.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class MainApi {

    /** Goods on the hot lists. */
    static final int HOT_GOODS = 5;
    /** Goods per page of a shop page's lists. */
    static final int SHOP_PER_PAGE = 6;

    private MainApi() {
    }

    static void register(BackendServer server) {
        server.route("emall/index/closepop", MainApi::closePop);
        server.route("emall/index/search", MainApi::search);
        server.route("emall/index/searchresult", MainApi::searchResult);
        server.route("emall/index/hotlist", MainApi::hotList);
        server.route("emall/index/localcity", MainApi::localCity);
        server.route("emall/index/shopinfo", MainApi::shopInfo);
        server.route("emall/cart/opt", MainApi::cartOpt);
    }

    /** ApiModel.getIdSubmit: the user closed (or opened) pop-up ad id; it is not shown to them again. */
    static Object closePop(Request r) throws BackendServer.ApiError {
        int id = r.num("id", 0);
        if (r.state().home_pops.stream().noneMatch(p -> p.id == id)) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "广告不存在");
        }
        State.User user = r.state().user(r.num("uid", 0));
        if (user != null && !user.closed_pops.contains(id)) {
            user.closed_pops.add(id);
        }
        return null;
    }

    /** The best sellers that can be bought, as EMallHotListEntity.HotgoodsBean reads them. */
    private static List<Object> hotGoods(Request r) {
        return r.state().goods.stream().filter(r.state()::buyable)
                .sorted(Comparator.comparingInt((State.Goods g) -> g.sell_count).reversed())
                .limit(HOT_GOODS)
                .map(g -> MallApi.commGoods(r, g))
                .collect(Collectors.toList());
    }

    /** ApiModel.getEMallSearch: EMallSearchEntity, the hot words and hot goods. */
    static Object search(Request r) {
        return Json.obj("hotword", Json.list(r.state().search_hotwords, w -> Json.obj("title", w)),
                "hotgoods", hotGoods(r));
    }

    /**
     * ApiModel.getEMallSearchResult: EMallSearchResultEntity. Goods whose name holds the keyword
     * (in shop_id when it is given), and a page of recommended goods.
     */
    static Object searchResult(Request r) throws BackendServer.ApiError {
        String keyword = r.str("keyword").toLowerCase();
        if (keyword.isEmpty()) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "请输入搜索内容");
        }
        int shopId = r.num("shop_id", 0);
        List<Object> found = new ArrayList<>();
        for (State.Goods g : r.state().goods) {
            if (r.state().buyable(g) && (shopId <= 0 || g.shop_id == shopId) && g.name.toLowerCase().contains(keyword)) {
                found.add(MallApi.commGoods(r, g));
            }
        }
        return Json.obj("goods_list", found, "recommend", MallApi.recommend(r));
    }

    /** ApiModel.getEMallHotList: EMallHotListEntity, the ads, hot goods and a page of recommended goods. */
    static Object hotList(Request r) {
        return Json.obj("ad_list", Json.list(r.state().hot_ads, img -> Json.obj("img", r.img(img))),
                "hotgoods", hotGoods(r),
                "recommend", MallApi.recommend(r));
    }

    /**
     * ApiModel.getNearCityShops: EMallNearCityShopEntity. The shops of the city the user is in
     * (type 2) or the goods on sale there (type 1), by page, with the home's first banner.
     */
    static Object localCity(Request r) throws BackendServer.ApiError {
        State state = r.state();
        List<State.Shop> shops = state.shops.stream().filter(s -> state.app.city.equals(s.city)).collect(Collectors.toList());
        Object page;
        if (r.num("type", 0) == 1) {
            List<State.Goods> goods = new ArrayList<>();
            for (State.Shop s : shops) {
                goods.addAll(state.goodsOfShop(s.id));
            }
            page = Json.page(goods, r.page(), MallApi.PER_PAGE, g -> Json.obj("goods_id", String.valueOf(g.goods_id),
                    "goods_name", g.name, "goods_img", r.img(g.img), "dgoods_price", Json.price(g.price),
                    "sell_count", String.valueOf(g.sell_count), "a_distance", state.shop(g.shop_id).distance));
        } else if (r.num("type", 0) == 2) {
            page = Json.page(shops, r.page(), MallApi.PER_PAGE, s -> MallApi.localShop(r, s));
        } else {
            throw new BackendServer.ApiError(BackendServer.FAILED, "参数错误");
        }
        List<Object> banner = new ArrayList<>();
        if (!state.home.banners.isEmpty()) {
            banner.add(Json.obj("img", r.img(state.home.banners.get(0).img)));
        }
        return Json.obj("location", state.app.city, "banner", banner, "list", page);
    }

    /**
     * An e-mall shop's page. With type (ApiModel.getShopGoods): EMallShopGoodsEntity, a page of the
     * shop's "recommend" or "new" goods; without (getEMallShopInfo): EMallShopInfoEntity, the shop
     * and the first page of both.
     */
    static Object shopInfo(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.Shop shop = state.shop(r.num("shop_id", 0));
        if (shop == null) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "店铺不存在");
        }
        String type = r.str("type");
        if (type.isEmpty()) {
            return Json.obj("department", Json.obj("name", shop.name, "logo", r.img(shop.logo),
                            "thumb", r.img(shop.thumb), "address", shop.address, "tel", shop.tel,
                            "remark", shop.remark, "coordinate", shop.coordinate),
                    "recommend", shopGoods(r, shop, "recommend", 1),
                    "new", shopGoods(r, shop, "new", 1));
        }
        if (!type.equals("recommend") && !type.equals("new")) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "参数错误");
        }
        return shopGoods(r, shop, type, r.page());
    }

    /** The shop's goods on sale: recommended ones, or every one newest first. */
    private static Object shopGoods(Request r, State.Shop shop, String type, int page) {
        List<State.Goods> goods = r.state().goodsOfShop(shop.id);
        if (type.equals("recommend")) {
            goods.removeIf(g -> !g.recommend);
        } else {
            goods.sort(Comparator.comparingInt((State.Goods g) -> g.goods_id).reversed());
        }
        return Json.page(goods, page, SHOP_PER_PAGE, g -> MallApi.commGoods(r, g));
    }

    /**
     * ApiModel.addSkuToCart, the signed-in user's cart lines. act "add" adds num (less when
     * negative) of sku_id (the cart's id, or the goods page's sku number) to its line, opening one for a goods not in the cart yet; "edit" sets
     * the line's quantity to num; "del" removes the lines of rec_ids; "clear" removes the lines
     * whose goods can no longer be bought.
     */
    static Object cartOpt(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User user = r.user();
        List<State.CartItem> lines = state.cartOf(user.uid);
        switch (r.str("act")) {
            case "add":
            case "edit": {
                String skuId = LzMallApi.cartSkuId(state, r.str("sku_id"));
                int num = r.num("num", 0);
                State.Goods goods = goodsOfSku(state, skuId);
                if (goods == null || !state.buyable(goods)) {
                    throw new BackendServer.ApiError(BackendServer.FAILED, "商品已失效");
                }
                State.CartItem line = lines.stream().filter(c -> c.sku_id.equals(skuId)).findFirst().orElse(null);
                int number = r.str("act").equals("edit") ? num : num + (line == null ? 0 : line.number);
                State.Sku sku = state.sku(goods, skuId);
                if (number < 1) {
                    throw new BackendServer.ApiError(BackendServer.FAILED, "数量不能少于1");
                }
                if (number > (sku == null ? goods.stock : sku.stock)) {
                    throw new BackendServer.ApiError(BackendServer.FAILED, "库存不足");
                }
                if (line == null) {
                    line = new State.CartItem();
                    line.rec_id = state.carts.stream().mapToInt(c -> c.rec_id).max().orElse(0) + 1;
                    line.uid = user.uid;
                    line.goods_id = goods.goods_id;
                    line.sku_id = skuId;
                    state.carts.add(line);
                }
                line.number = number;
                return Json.obj("rec_id", line.rec_id, "goods_number", line.number);
            }
            case "del": {
                List<String> ids = List.of(r.str("rec_ids").split(","));
                if (lines.stream().noneMatch(c -> ids.contains(String.valueOf(c.rec_id)))) {
                    throw new BackendServer.ApiError(BackendServer.FAILED, "请选择要删除的商品");
                }
                state.carts.removeIf(c -> c.uid == user.uid && ids.contains(String.valueOf(c.rec_id)));
                return null;
            }
            case "clear":
                state.carts.removeIf(c -> c.uid == user.uid
                        && (state.goods(c.goods_id) == null || !state.buyable(state.goods(c.goods_id))));
                return null;
            default:
                throw new BackendServer.ApiError(BackendServer.FAILED, "不支持的操作：" + r.str("act"));
        }
    }

    /** The goods a cart sku id names: one of its skus, or the goods itself when it has none. */
    static State.Goods goodsOfSku(State state, String skuId) {
        for (State.Goods g : state.goods) {
            if (state.sku(g, skuId) != null || (g.skus.isEmpty() && String.valueOf(g.goods_id).equals(skuId))) {
                return g;
            }
        }
        return null;
    }
}
