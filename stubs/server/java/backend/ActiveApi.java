// Stand-in for the app's backend: a store's community posts (wechat/dcirclec). The posts of a
// shop by page, one post with its comments, likes that toggle, comments and their deletion by
// their author.
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class ActiveApi {

    static final int PER_PAGE = 10;

    private ActiveApi() {
    }

    static void register(BackendServer server) {
        server.route("wechat/dcirclec/index", ActiveApi::list);
        server.route("wechat/dcirclec/detail", ActiveApi::detail);
        server.route("wechat/dcirclec/dianzan", ActiveApi::like);
        server.route("wechat/dcirclec/comment", ActiveApi::comment);
        server.route("wechat/dcirclec/commentdel", ActiveApi::deleteComment);
    }

    /** shop_id, or the user's own store when the app names none. */
    private static State.Shop shop(Request r, State.User user) throws BackendServer.ApiError {
        State.Shop shop = r.state().shop(r.num("shop_id", 0));
        if (shop == null) shop = r.state().shop(user.shop_id);
        if (shop == null) throw new BackendServer.ApiError(StoreApi.NO_SHOP, "您还没有门店，请扫描门店二维码进店");
        return shop;
    }

    private static State.Active active(Request r, State.Shop shop) throws BackendServer.ApiError {
        int id = r.num("active_id", 0);
        for (State.Active a : r.state().actives) {
            if (a.id == id && a.shop_id == shop.id) return a;
        }
        throw new BackendServer.ApiError(BackendServer.FAILED, "动态不存在");
    }

    private static String name(Request r, int uid) {
        State.User u = r.state().user(uid);
        return u == null ? "" : u.username;
    }

    private static List<Object> likes(Request r, State.Active a) {
        return Json.list(a.likes, uid -> Json.obj("id", uid, "username", name(r, uid),
                "avatar", r.img(r.state().user(uid).avatar)));
    }

    private static List<Object> comments(Request r, State.Active a) {
        return Json.list(a.comments, c -> Json.obj("id", c.id, "username", name(r, c.uid), "content", c.content));
    }

    /** ApiModel.getActiveList: ActiveEntity, the shop's posts newest first. */
    static Object list(Request r) throws BackendServer.ApiError {
        State.User user = r.user();
        State.Shop shop = shop(r, user);
        List<State.Active> posts = new ArrayList<>();
        for (State.Active a : r.state().actives) {
            if (a.shop_id == shop.id) posts.add(a);
        }
        posts.sort((a, b) -> b.add_time.compareTo(a.add_time));
        return Json.page(posts, r.page(), PER_PAGE, a -> Json.obj("id", a.id, "dname", shop.name,
                "dlogo", r.img(shop.logo), "type", a.type, "title", a.title, "content", a.content,
                "add_time", a.add_time, "images", Json.list(a.images, img -> Json.obj("url", r.img(img))),
                "is_zhan", a.likes.contains(user.uid) ? 1 : 0, "zhan_list", likes(r, a),
                "comment_list", comments(r, a)));
    }

    /** ApiModel.getActiveInfo: ActiveInfoEntity; each look is a read. */
    static Object detail(Request r) throws BackendServer.ApiError {
        State.User user = r.user();
        State.Shop shop = shop(r, user);
        State.Active a = active(r, shop);
        a.read_num++;
        return Json.obj("zhan_count", a.likes.size(),
                "detail", Json.obj("did", shop.id, "dname", shop.name, "dlogo", r.img(shop.logo),
                        "add_time", a.add_time, "share_num", a.share_num, "read_num", a.read_num,
                        "is_zhan", a.likes.contains(user.uid) ? 1 : 0,
                        "images", Json.list(a.images, img -> Json.obj("url", r.img(img)))),
                "comment_list", Json.obj("data", Json.list(a.comments, c -> Json.obj("username", name(r, c.uid),
                        "add_time", c.add_time, "content", c.content,
                        "avatar", r.img(r.state().user(c.uid).avatar)))));
    }

    /** ApiModel.praise: ZanEntity; a like, or taking it back. */
    static Object like(Request r) throws BackendServer.ApiError {
        State.User user = r.user();
        State.Active a = active(r, shop(r, user));
        if (!a.likes.remove((Integer) user.uid)) {
            a.likes.add(user.uid);
        }
        return Json.obj("zhan_list", likes(r, a));
    }

    /** ApiModel.submitEvaluation: CommentEntity, the post's comments with the new one. */
    static Object comment(Request r) throws BackendServer.ApiError {
        State.User user = r.user();
        State.Active a = active(r, shop(r, user));
        if (r.str("content").isEmpty()) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "请输入评论内容");
        }
        State.ActiveComment c = new State.ActiveComment();
        c.id = r.state().actives.stream().flatMap(x -> x.comments.stream()).mapToInt(x -> x.id).max().orElse(0) + 1;
        c.uid = user.uid;
        c.content = r.str("content");
        c.add_time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        a.comments.add(c);
        return Json.obj("comment_list", comments(r, a));
    }

    /** ApiModel.getTaskDetail: deletes comment_id, which only its author may do. */
    static Object deleteComment(Request r) throws BackendServer.ApiError {
        State.User user = r.user();
        int id = r.num("comment_id", 0);
        for (State.Active a : r.state().actives) {
            for (State.ActiveComment c : a.comments) {
                if (c.id == id) {
                    if (c.uid != user.uid) {
                        throw new BackendServer.ApiError(BackendServer.FAILED, "只能删除自己的评论");
                    }
                    a.comments.remove(c);
                    return new BackendServer.Reply("删除成功", null);
                }
            }
        }
        throw new BackendServer.ApiError(BackendServer.FAILED, "评论不存在");
    }
}
