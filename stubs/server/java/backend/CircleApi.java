// Stand-in for the app's backend: the material circle tab. Handpicked posts with their
// affiliate goods (guide/index/featuredgoods) and the business academy (emall/indexa/business).
package backend;

import java.util.ArrayList;
import java.util.List;

final class CircleApi {

    static final int PER_PAGE = 10;
    /** Articles shown per type on the academy index. */
    static final int ARTICLES_PER_GROUP = 3;

    private CircleApi() {
    }

    static void register(BackendServer server) {
        server.route("guide/index/featuredgoods", CircleApi::featuredGoods);
        server.route("emall/indexa/business", CircleApi::business);
    }

    /** ApiModel.getHandpickGoods: DaoGouMaterialCircleHandpickGoodsEntity; tag_id 0 is every tag. */
    static Object featuredGoods(Request r) {
        State state = r.state();
        int tagId = r.num("tag_id", 0);
        List<State.Material> list = new ArrayList<>();
        for (State.Material m : state.materials) {
            if (tagId <= 0 || m.tag_id == tagId) list.add(m);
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
        State.AffiliateGoods g = m.goods;
        Object goods = g == null ? null : Json.obj(
                "platform", g.platform,
                "platform_img", r.img(g.platform_img),
                "goods_id", g.goods_id,
                "goods_name", g.goods_name,
                "goods_img", r.img(g.goods_img),
                "goods_price", g.goods_price,
                "end_price", g.end_price,
                "coupon_money", g.coupon_money,
                "has_coupon", g.coupon_money != null && Double.parseDouble(g.coupon_money) > 0 ? "1" : "0",
                "shop_name", g.shop_name,
                "sales_tip", g.sales_tip,
                "zhuan_info", Json.obj("show_type", 1, "show_txt", g.zhuan));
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
                content.add(Json.obj("title", t.name, "list", Json.list(articles, a -> Json.obj(
                        "id", a.id, "type", a.type, "title", a.title, "thumb", r.img(a.thumb),
                        "create_time", a.create_time))));
            }
        }
        return Json.obj(
                "lunbo", Json.list(academy.banners, b -> Json.obj("type", b.type, "btype", b.btype,
                        "bid", b.bid, "url", b.url, "thumb", r.img(b.thumb))),
                "type", Json.list(academy.types, t -> Json.obj("id", t.id, "name", t.name, "icon", r.img(t.icon))),
                "content", content);
    }
}
