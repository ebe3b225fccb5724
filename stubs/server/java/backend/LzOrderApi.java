// Stand-in for the app's backend: the e-mall's checkout and orders (lzMall).
package backend;

final class LzOrderApi {

    private LzOrderApi() {
    }

    static void register(BackendServer server) {
    }
}
