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

    private MainApi() {
    }

    static void register(BackendServer server) {
        server.route("emall/index/closepop", MainApi::closePop);
        server.route("emall/index/search", MainApi::search);
        server.route("emall/index/searchresult", MainApi::searchResult);
        server.route("emall/index/hotlist", MainApi::hotList);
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
}
