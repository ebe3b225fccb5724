// Stand-in for the app's backend: the rentcar/* acts that lease, ymzc and ymzw share. The user's
// bank cards that rent is paid from (rentcar/index/bank, with the bank's SMS code) and the user's
// real-name record (ID card photos read by rentcar/index/discern, act auth of rentcar/index/my,
// then the face check of comm.FaceRecActivity, acts faceAuth and spAuth). The OCR stand-ins: an
// ID card photo carries its printed text as lines of name=value in its JPEG comment; a bank card
// photo carries its printed number (16 to 19 digits, spaces allowed) as text.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer.ApiError;
import backend.BackendServer.Reply;

final class RentcarApi {

    private static final Pattern CARD_NUMBER = Pattern.compile("(?<!\\d)\\d(?: ?\\d){15,18}(?! ?\\d)");
    private static final Pattern DATE = Pattern.compile("\\d{4}\\.?\\d{2}\\.?\\d{2}");
    private static final String[] ID_FIELDS = {"name", "gender", "nationality", "birthday", "addr", "id", "valid_date", "qzjg"};

    private RentcarApi() {
    }

    static void register(BackendServer server) {
        server.route("rentcar/index/bank", "list", RentcarApi::cardList);
        server.route("rentcar/index/bank", "new_list", RentcarApi::cardPage);
        server.route("rentcar/index/bank", "sendsms", RentcarApi::sendBankSms);
        server.route("rentcar/index/bank", "add", RentcarApi::addCard);
        server.route("rentcar/index/bank", "bdocr", RentcarApi::readCardPhoto);
        for (String act : new String[]{"editDefult", "delCard"}) {
            server.route("rentcar/index/bank", act, RentcarApi::editCard);
        }
        server.route("rentcar/index/discern", RentcarApi::readIdCard);
        server.route("rentcar/index/my", "auth", RentcarApi::submitIdCard);
        server.route("rentcar/index/my", "faceAuth", RentcarApi::facePhoto);
        server.route("rentcar/index/my", "spAuth", RentcarApi::faceVideo);
    }

    private static void require(boolean ok, String msg) throws ApiError {
        if (!ok) throw new ApiError(BackendServer.FAILED, msg);
    }

    // ---------------------------------------------------------------- the real-name record

    /** The user's record, null when there is none. */
    static State.RealName record(State state, int uid) {
        for (State.RealName a : state.real_names) {
            if (a.uid == uid) return a;
        }
        return null;
    }

    /** The user's record once the face check passed (the user is real-named), else null. */
    static State.RealName realNamed(State state, int uid) {
        State.RealName a = record(state, uid);
        return a != null && a.name != null && a.face_passed ? a : null;
    }

    /** The mobile the rentals use: the record's, else the account's. */
    static String mobile(State state, State.User u) {
        State.RealName a = record(state, u.uid);
        return a != null && a.mobile != null ? a.mobile : u.mobile;
    }

    /** The user's record, made (with the user's mobile) when there is none. */
    static State.RealName recordOf(State state, State.User u) {
        State.RealName a = record(state, u.uid);
        if (a == null) {
            a = new State.RealName();
            a.uid = u.uid;
            a.mobile = u.mobile;
            state.real_names.add(a);
        }
        return a;
    }

    /** The lines of name=value that the JPEG comment of upload imageId holds (what OCR reads from it). */
    static Map<String, String> photoText(Request r, String imageId) throws ApiError {
        UploadApi.Stored photo = r.state().uploads.get(imageId);
        require(photo != null, "请先上传图片");
        byte[] b = photo.bytes;
        Map<String, String> out = new LinkedHashMap<>();
        for (int i = 2; i + 4 < b.length && (b[i] & 0xff) == 0xff; ) {
            int marker = b[i + 1] & 0xff;
            int len = ((b[i + 2] & 0xff) << 8) | (b[i + 3] & 0xff);
            if (marker == 0xfe) {
                for (String line : new String(b, i + 4, Math.min(len - 2, b.length - i - 4), StandardCharsets.UTF_8).split("\n")) {
                    int eq = line.indexOf('=');
                    if (eq > 0) out.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
            if (marker == 0xda) break;
            i += 2 + len;
        }
        return out;
    }

    /** rentcar/index/discern: OcrFaceEntity, the ID card's side 1 (portrait) or 2 (emblem) read from image_id. */
    static Object readIdCard(Request r) throws ApiError {
        r.user();
        Map<String, String> t = photoText(r, r.str("image_id"));
        if (r.num("side", 1) == 1) {
            require(t.containsKey("name") && t.containsKey("id"), "未识别到身份证人像面，请重新上传");
        } else {
            require(t.containsKey("valid_date"), "未识别到身份证国徽面，请重新上传");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : ID_FIELDS) {
            out.put(k, t.getOrDefault(k, ""));
        }
        return out;
    }

    /**
     * act auth: AuthEntity. Keeps what was read from both ID card photos and the mobile the
     * rentals use (the record's when none is sent); the face check comes next.
     */
    static Object submitIdCard(Request r) throws ApiError {
        State state = r.state();
        State.User u = r.user();
        require(state.uploads.containsKey(r.str("front_img_id")), "请上传身份证正面");
        require(state.uploads.containsKey(r.str("back_img_id")), "请上传身份证反面");
        require(!r.str("name").isEmpty(), "姓名不能为空");
        String idCard = r.str("id_card").toUpperCase();
        require(idCard.matches("\\d{17}[\\dX]"), "身份证号码有误");
        require(DATE.matcher(r.str("start_date")).matches()
                && (DATE.matcher(r.str("end_date")).matches() || "长期".equals(r.str("end_date"))), "有效期限格式有误");
        String mobile = r.str("mobile");
        require(mobile.isEmpty() || mobile.matches("1\\d{10}"), "请输入正确的手机号");
        State.RealName a = recordOf(state, u);
        a.name = r.str("name");
        a.sex = r.str("sex");
        a.nation = r.str("nation");
        a.id_card = idCard;
        a.birthday = idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
        a.address = r.str("address");
        a.issuer = r.str("issuing_office");
        a.start_date = r.str("start_date");
        a.end_date = r.str("end_date");
        a.front_img = r.str("front_img_id");
        a.back_img = r.str("back_img_id");
        if (!mobile.isEmpty()) a.mobile = mobile;
        a.face_id = null;
        a.face_passed = false;
        return new Reply("提交成功", Json.obj("name", a.name, "sfzh", a.id_card));
    }

    /**
     * act faceAuth: FaceAuthEntity. The face photo (base64 JPEG) of the user whose ID card is kept;
     * the answer's id ties the video to it. The liveness vendor is not here: a JPEG passes.
     */
    static Object facePhoto(Request r) throws ApiError {
        State.RealName a = record(r.state(), r.user().uid);
        require(a != null && a.id_card != null, "请先上传身份证");
        byte[] photo;
        try {
            photo = java.util.Base64.getMimeDecoder().decode(r.str("image"));
        } catch (IllegalArgumentException e) {
            photo = new byte[0];
        }
        require(photo.length > 2 && (photo[0] & 0xff) == 0xff && (photo[1] & 0xff) == 0xd8, "未检测到人脸，请重试");
        a.face_id = "F" + a.uid + "-" + System.nanoTime();
        return Json.obj("id", a.face_id);
    }

    /** act spAuth: the liveness video of face check face_auth_id; the check passes and the user is real-named. */
    static Object faceVideo(Request r) throws ApiError {
        State.RealName a = record(r.state(), r.user().uid);
        require(a != null && a.face_id != null && a.face_id.equals(r.str("face_auth_id")), "人脸识别已失效，请重试");
        require(!r.str("video").isEmpty(), "视频上传失败，请重试");
        a.face_passed = true;
        return new Reply("认证成功", null);
    }

    // ---------------------------------------------------------------- bank cards

    /** The user's cards, the default first. */
    static List<State.BankCard> cards(State state, int uid) {
        List<State.BankCard> out = new ArrayList<>();
        for (State.BankCard c : state.bank_cards) {
            if (c.uid == uid) out.add(c.is_default == 1 ? 0 : out.size(), c);
        }
        return out;
    }

    static State.BankCard defaultCard(State state, int uid) {
        List<State.BankCard> mine = cards(state, uid);
        return mine.isEmpty() || mine.get(0).is_default != 1 ? null : mine.get(0);
    }

    static String bankImage(Request r, State.BankCard c) {
        return r.img("bank_" + Integer.toHexString(c.bank_name.hashCode()));
    }

    /** act list: YmzcBankListEntity, the user's cards, the default first. */
    static Object cardList(Request r) throws ApiError {
        return Json.list(cards(r.state(), r.user().uid), c -> Json.obj("bank_id", c.bank_id,
                "back_name", c.bank_name, "card_num", "**** " + c.card_no.substring(c.card_no.length() - 4),
                "all_card_num", c.card_no, "yltel", c.mobile, "is_default", c.is_default, "bankimage", bankImage(r, c)));
    }

    /** act new_list: LeaseMyBankListEntity, the same cards a page at a time. */
    static Object cardPage(Request r) throws ApiError {
        Map<String, Object> page = Json.page(cards(r.state(), r.user().uid), r.page(), 10, c -> Json.obj(
                "bank_id", c.bank_id, "back_name", c.bank_name, "all_card_num", c.card_no, "is_default", c.is_default,
                "bankimage", bankImage(r, c)));
        return Json.obj("bank_stat", 1, "banklist", page.get("data"));
    }

    static String cardNo(Request r) throws ApiError {
        String cardNo = r.str("card_no").replace(" ", "");
        require(cardNo.matches("\\d{16,19}"), "请输入正确的银行卡号");
        return cardNo;
    }

    /** act sendsms: YmzcBankCodeEntity. The bank texts a code to the card's mobile; sms_id ties the code to it. */
    static Object sendBankSms(Request r) throws ApiError {
        r.user();
        cardNo(r);
        String mobile = r.str("mobile");
        require(mobile.matches("1\\d{10}"), "请输入正确的手机号");
        State state = r.state();
        state.issueSmsCode(mobile);
        String smsId = "SMS" + (state.bankSms.size() + 1);
        state.bankSms.put(smsId, mobile);
        return new Reply("验证码已发送", Json.obj("sms_id", smsId));
    }

    /** Checks the bank's SMS code of the request (sms_id, code); a used code is gone. Gives the mobile it was sent to. */
    static String checkBankCode(Request r) throws ApiError {
        require(!r.str("code").isEmpty(), "请输入验证码");
        String mobile = r.state().bankSms.get(r.str("sms_id"));
        require(mobile != null && r.state().useSmsCode(mobile, r.str("code")), "验证码错误");
        return mobile;
    }

    /** act add: binds card_no of a real-named user with the code the bank sent to mobile; the first card is the default. */
    static Object addCard(Request r) throws ApiError {
        State state = r.state();
        State.User u = r.user();
        require(realNamed(state, u.uid) != null, "请先完成实名认证");
        String cardNo = cardNo(r);
        require(r.str("mobile").equals(state.bankSms.get(r.str("sms_id"))), "请先获取验证码");
        checkBankCode(r);
        List<State.BankCard> mine = cards(state, u.uid);
        for (State.BankCard c : mine) {
            require(!c.card_no.equals(cardNo), "该银行卡已添加");
        }
        State.BankCard c = new State.BankCard();
        for (State.BankCard x : state.bank_cards) c.bank_id = Math.max(c.bank_id, x.bank_id);
        c.bank_id++;
        c.uid = u.uid;
        c.card_no = cardNo;
        c.mobile = r.str("mobile");
        c.bank_name = "银联卡";
        state.bank_bins.forEach((prefix, bank) -> {
            if (cardNo.startsWith(prefix)) c.bank_name = bank;
        });
        c.is_default = mine.isEmpty() ? 1 : 0;
        state.bank_cards.add(c);
        return new Reply("添加成功", null);
    }

    /** act bdocr: YmzcOcrBankEntity, the number printed on the card photo image_id. */
    static Object readCardPhoto(Request r) throws ApiError {
        r.user();
        UploadApi.Stored file = r.state().uploads.get(r.str("image_id"));
        require(file != null, "请先上传银行卡照片");
        Matcher m = CARD_NUMBER.matcher(new String(file.bytes, StandardCharsets.ISO_8859_1));
        require(m.find(), "未识别到银行卡号，请手动输入");
        return Json.obj("bank_card_number", m.group().replace(" ", ""));
    }

    /** acts editDefult (card_id becomes the default) and delCard (removes it; the next becomes the default). */
    static Object editCard(Request r) throws ApiError {
        State state = r.state();
        List<State.BankCard> mine = cards(state, r.user().uid);
        State.BankCard card = null;
        for (State.BankCard c : mine) {
            if (c.bank_id == r.num("card_id", 0)) card = c;
        }
        require(card != null, "银行卡不存在");
        if ("delCard".equals(r.str("act"))) {
            state.bank_cards.remove(card);
            mine.remove(card);
            if (card.is_default == 1 && !mine.isEmpty()) mine.get(0).is_default = 1;
            return new Reply("删除成功", null);
        }
        for (State.BankCard c : mine) {
            c.is_default = c == card ? 1 : 0;
        }
        return new Reply("设置成功", null);
    }
}
