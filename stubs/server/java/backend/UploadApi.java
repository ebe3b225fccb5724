// Stand-in for the app's backend: uploads. Files come as a multipart part (index/upload/uploadimg)
// or as comma-joined base64 texts (index/upload/uploadPictureBase64s); each is kept in memory under
// a new id and served back at uploads/<id>.<ext>, the url the answers give.
package backend;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class UploadApi {

    /** One uploaded file. */
    static final class Stored {
        final String ext;
        final byte[] bytes;

        Stored(String ext, byte[] bytes) {
            this.ext = ext;
            this.bytes = bytes;
        }
    }

    private UploadApi() {
    }

    static void register(BackendServer server) {
        server.route("index/upload/uploadimg", UploadApi::uploadFile);
        server.route("index/upload/uploadPictureBase64s", UploadApi::uploadBase64);
    }

    /** UploadEntity: the url of the one file part. */
    static Object uploadFile(Request r) throws BackendServer.ApiError {
        if (r.files().isEmpty()) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "请选择文件");
        }
        Request.Upload file = r.files().values().iterator().next();
        String name = file.filename == null ? "" : file.filename;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "jpg";
        return Json.obj("url", url(r, store(r.state(), ext, file.bytes)));
    }

    /** UploadImgEntity: id and url of each base64 file of "images", in order; ext defaults to jpg. */
    static Object uploadBase64(Request r) throws BackendServer.ApiError {
        String ext = r.str("ext").isEmpty() ? "jpg" : r.str("ext");
        List<Object> out = new ArrayList<>();
        for (String text : r.str("images").split(",")) {
            if (text.isEmpty()) continue;
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(text);
            } catch (IllegalArgumentException e) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "文件格式错误");
            }
            String id = store(r.state(), ext, bytes);
            out.add(Json.obj("id", id, "url", url(r, id)));
        }
        if (out.isEmpty()) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "请选择文件");
        }
        return out;
    }

    private static String store(State state, String ext, byte[] bytes) {
        String id = String.valueOf(state.uploads.size() + 1);
        state.uploads.put(id, new Stored(ext, bytes));
        return id;
    }

    static String url(Request r, String id) {
        return r.baseUrl() + "uploads/" + id + "." + r.state().uploads.get(id).ext;
    }
}
