// Stand-in for the app's backend: the main module's e-mall paths beside MallApi. The home pop-up
// ad's close report, search (hot words, results, the hot list), nearby city goods and shops, an
// e-mall shop's page and the changes to the cart.
package backend;

final class MainApi {

    private MainApi() {
    }

    static void register(BackendServer server) {
        server.route("emall/index/closepop", MainApi::closePop);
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
}
