// Stand-in for the two pages of the Taobao authorisation that TaoBaoWebActivity shows
// (CommUtil.authTaobao): Taobao's OAuth authorize page, where the user agrees, and the app's
// callback page it then leads to. A host entry pointing the pages' hosts at this server serves
// them here; like every path they answer {code, msg, data}.
package backend;

final class TaobaoApi {

    private TaobaoApi() {
    }

    static void register(BackendServer server) {
        server.route("authorize", TaobaoApi::authorize);
        server.route("tbcallback/index", TaobaoApi::callback);
    }

    /** The user agrees: a one-time code is issued for state, and data.redirect is the callback page with it. */
    static Object authorize(Request r) throws BackendServer.ApiError {
        if (!"code".equals(r.str("response_type")) || r.str("redirect_uri").isEmpty()) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "授权参数错误");
        }
        String code = "tb" + System.nanoTime();
        r.state().tbCodes.put(code, r.str("state"));
        return Json.obj("redirect", r.str("redirect_uri") + "?code=" + code + "&state=" + r.str("state"));
    }

    /** state is "1_" and the uid the code was issued for; that user is then authorised. */
    static Object callback(Request r) throws BackendServer.ApiError {
        String state = r.state().tbCodes.remove(r.str("code"));
        State.User user = state != null && state.equals(r.str("state")) && state.matches("1_\\d+")
                ? r.state().user(Integer.parseInt(state.substring(2))) : null;
        if (user == null) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "授权失败");
        }
        user.tb_auth = true;
        return new BackendServer.Reply("授权成功", Json.obj("uid", user.uid));
    }
}
