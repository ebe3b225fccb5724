// Stand-in for the app's backend: app-wide answers the main screen asks for at start
// (MainPresenter.checkVersion): the latest version and the service phone.
package backend;

final class AppApi {

    private AppApi() {
    }

    static void register(BackendServer server) {
        server.route("index/indexc/getlastversion", AppApi::lastVersion);
        server.route("guide/index/kefutel", AppApi::serviceTel);
    }

    /**
     * CheckVersionEntity. The app prompts when version is above its own (1.0); isforce 1 makes
     * the prompt undismissable. Tests change both with BackendServer.setLatestVersion.
     */
    static Object lastVersion(Request r) {
        State.App app = r.state().app;
        return Json.obj("version", app.version,
                "url", r.baseUrl() + "download/emall-" + app.version + ".apk",
                "remark", app.remark,
                "isforce", app.isforce);
    }

    /** AppCommonDataEntity. */
    static Object serviceTel(Request r) {
        return Json.obj("kefu_tel", r.state().app.kefu_tel);
    }
}
