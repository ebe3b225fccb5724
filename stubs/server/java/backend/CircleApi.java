// Stand-in for the app's backend: the material circle tab. Handpicked posts with their
// affiliate or e-mall goods (guide/index/featuredgoods, guide/index/material) and the business academy
// (emall/indexa/business: index, articles of a type, an article, liking it).
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class CircleApi {

    static final int PER_PAGE = 10;
    /** Articles shown per type on the academy index. */
    static final int ARTICLES_PER_GROUP = 3;

    private CircleApi() {
    }

    static void register(BackendServer server) {
        server.route("guide/index/featuredgoods", CircleApi::featuredGoods);
        server.route("guide/index/material", CircleApi::goodsPosts);
        server.route("emall/indexa/business", CircleApi::business);
    }

    /** ApiModel.getHandpickGoods: DaoGouMaterialCircleHandpickGoodsEntity; tag_id 0 is every tag. */
    static Object featuredGoods(Request r) {
        return posts(r, m -> true);
    }

    /** ApiModel.getCircleGoods: the posts that come with a goods. */
    static Object goodsPosts(Request r) {
        return posts(r, m -> m.goods_id != null || m.emall_goods_id != null);
    }

    private static Object posts(Request r, Predicate<State.Material> keep) {
        State state = r.state();
        int tagId = r.num("tag_id", 0);
        List<State.Material> list = new ArrayList<>();
        for (State.Material m : state.materials) {
            if ((tagId <= 0 || m.tag_id == tagId) && keep.test(m)) list.add(m);
        }
        return Json.obj(
                "tags", Json.list(state.material_tags, t -> Json.obj("id", t.id, "title", t.title)),
                "list", Json.page(list, r.page(), PER_PAGE, m -> material(r, m)));
    }

    private static Object material(Request r, State.Material m) {
        List<String> images = new ArrayList<>();
        for (String img : m.images) {
            images.add(r.img(img));
        }
        State.AffiliateGoods g = m.goods_id == null ? null : GuideApi.goods(r.state(), m.goods_id);
        Object goods = g == null ? null : GuideApi.item(r, r.state().user(r.num("uid", 0)), g);
        if (m.emall_goods_id != null) {
            State.Goods e = r.state().goods(m.emall_goods_id);
            goods = Json.obj("goods_id", String.valueOf(e.goods_id), "goods_name", e.name, "goods_img", r.img(e.img),
                    "shop_name", r.state().shop(e.shop_id).name, "goods_price", Json.price(e.market_price),
                    "end_price", Json.price(e.price), "has_coupon", 0);
        }
        return Json.obj(
                "id", String.valueOf(m.id),
                "nickname", m.nickname,
                "avatar", r.img(m.avatar),
                "content", m.content,
                "content_pure", m.content,
                "create_time", m.create_time,
                "is_playbill", m.is_playbill,
                "image", images,
                "comment", Json.list(m.comments, c -> Json.obj("content", c)),
                "goods", goods);
    }

    /** Several ApiModel calls share this path and differ by act. */
    static Object business(Request r) throws BackendServer.ApiError {
        switch (r.str("act")) {
            case "index":
                return academyIndex(r);
            case "typeinfo":
                return typeArticles(r);
            case "content":
                return article(r);
            case "zan":
                return like(r);
            default:
                throw new BackendServer.ApiError(BackendServer.FAILED, "不支持的操作：" + r.str("act"));
        }
    }

    /** ApiModel.getMaterialCircleAcademy("index"): MaterialCircleAcademyIndexEntity. */
    private static Object academyIndex(Request r) {
        State.Academy academy = r.state().academy;
        List<Object> content = new ArrayList<>();
        for (State.ArticleType t : academy.types) {
            List<State.Article> articles = new ArrayList<>();
            for (State.Article a : academy.articles) {
                if (a.type_id == t.id && articles.size() < ARTICLES_PER_GROUP) articles.add(a);
            }
            if (!articles.isEmpty()) {
                content.add(Json.obj("title", t.name, "list", Json.list(articles, a -> articleItem(r, a))));
            }
        }
        return Json.obj(
                "lunbo", Json.list(academy.banners, b -> Json.obj("type", b.type, "btype", b.btype,
                        "bid", b.bid, "url", b.url, "thumb", r.img(b.thumb))),
                "type", Json.list(academy.types, t -> Json.obj("id", t.id, "name", t.name, "icon", r.img(t.icon))),
                "content", content);
    }

    private static Object articleItem(Request r, State.Article a) {
        return Json.obj("id", a.id, "type", a.type, "title", a.title, "thumb", r.img(a.thumb),
                "create_time", a.create_time);
    }

    /** ApiModel.getArticleTypeList("typeinfo"): BusinessArticleTypeListEntity, the articles of type_id. */
    private static Object typeArticles(Request r) {
        int typeId = r.num("type_id", 0);
        List<State.Article> list = new ArrayList<>();
        for (State.Article a : r.state().academy.articles) {
            if (a.type_id == typeId) list.add(a);
        }
        return Json.obj("list", Json.page(list, r.page(), PER_PAGE, a -> articleItem(r, a)));
    }

    private static State.Article find(Request r) throws BackendServer.ApiError {
        for (State.Article a : r.state().academy.articles) {
            if (a.id == r.num("id", 0)) return a;
        }
        throw new BackendServer.ApiError(BackendServer.FAILED, "文章不存在");
    }

    /** ApiModel.getArticleDetail("content"): BusinessTypeArticleDetailEntity. */
    private static Object article(Request r) throws BackendServer.ApiError {
        State.Article a = find(r);
        String content = a.content == null ? "" : a.content;
        return Json.obj("id", a.id, "type", a.type, "title", a.title, "thumb", r.img(a.thumb),
                "create_time", a.create_time, "content", content, "content_pure", content.replaceAll("<[^>]*>", ""),
                "video", a.video == null ? "" : r.baseUrl() + "video/" + a.video,
                "zan_num", a.zan.size(), "is_zan", a.zan.contains(r.num("uid", 0)) ? 1 : 0);
    }

    /** ApiModel.deleteById("zan"): the signed-in user finds the article useful, or no longer. */
    private static Object like(Request r) throws BackendServer.ApiError {
        State.Article a = find(r);
        Integer uid = r.user().uid;
        boolean liked = a.zan.remove(uid);
        if (!liked) a.zan.add(uid);
        return new BackendServer.Reply(liked ? "已取消" : "点赞成功", null);
    }
}
