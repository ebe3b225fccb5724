// Stand-in for the app's backend: warranty cards (warranty/index/*). A card registers the codes of
// batteries sold together (one batch) with a shop and a purchase date; the model's rules give the
// months of replacement, free repair and warranty from that date. Cards list, cancel, show, and take
// one after-sales request while under warranty.
package backend;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class WarrApi {

    private static final String WARRANTY = "warranty/index/warranty";

    /** One row of the qrcode_list the app sends. */
    private static final class Selection {
        int id;
        int is_selected;
    }

    private WarrApi() {
    }

    static void register(BackendServer server) {
        server.route("warranty/index/index", WarrApi::cards);
        server.route(WARRANTY, "getdept", WarrApi::shop);
        server.route(WARRANTY, "getrule", WarrApi::codeRule);
        server.route(WARRANTY, "manager", WarrApi::register);
        server.route(WARRANTY, "info", WarrApi::info);
        server.route(WARRANTY, "save", WarrApi::applyService);
        // getWarrApplyService sends type "shouhou" and no act.
        server.route(WARRANTY, WarrApi::serviceInfo);
    }

    private static BackendServer.ApiError error(String msg) {
        return new BackendServer.ApiError(BackendServer.FAILED, msg);
    }

    private static State.WarrantyModel model(State state, int id) {
        return state.warranty_models.stream().filter(m -> m.id == id).findFirst().orElse(null);
    }

    private static State.WarrantyCode code(State state, int id) {
        return state.warranty_codes.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    /** The registered (not cancelled) card that holds the code, or null. */
    private static State.WarrantyCard holder(State state, int codeId) {
        return state.warranty_cards.stream().filter(c -> c.status == 1 && c.codes.contains(codeId)).findFirst().orElse(null);
    }

    /** The signed-in user's registered card named by "id". */
    private static State.WarrantyCard card(Request r) throws BackendServer.ApiError {
        int uid = r.user().uid;
        int id = r.num("id", 0);
        return r.state().warranty_cards.stream().filter(c -> c.id == id && c.uid == uid && c.status == 1)
                .findFirst().orElseThrow(() -> error("保修卡不存在"));
    }

    private static LocalDate bought(State.WarrantyCard card) {
        return card.buy_time == null || card.buy_time.isEmpty()
                ? LocalDate.now().minusDays(card.buy_days_ago) : LocalDate.parse(card.buy_time);
    }

    private static int[] rules(State.WarrantyModel m) {
        return new int[]{m.rule1, m.rule2, m.rule3};
    }

    /** The last day of the longest rule. */
    private static LocalDate warrantyEnd(State state, State.WarrantyCard card) {
        return bought(card).plusMonths(Arrays.stream(rules(model(state, card.model_id))).max().orElse(0));
    }

    /** Days of warranty left; negative once it has ended. */
    private static long daysLeft(State state, State.WarrantyCard card) {
        return ChronoUnit.DAYS.between(LocalDate.now(), warrantyEnd(state, card));
    }

    private static String status(long daysLeft) {
        return daysLeft >= 0 ? "保修中" : "已过保";
    }

    private static List<Object> qrcodes(State state, State.WarrantyCard card) {
        return Json.list(card.codes, id -> Json.obj("qrcode", code(state, id).qrcode));
    }

    /** ApiModel.getWarrCard: act "cancel" first withdraws card id; then the user's cards (WarrCardEntity). */
    static Object cards(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User user = r.user();
        if ("cancel".equals(r.str("act"))) {
            State.WarrantyCard card = card(r);
            if (card.apply_status == 1) {
                throw error("该保修卡已申请售后，不能取消");
            }
            card.status = 0;
        }
        List<State.WarrantyCard> list = new ArrayList<>();
        for (State.WarrantyCard c : state.warranty_cards) {
            if (c.uid == user.uid && c.status == 1) list.add(0, c);
        }
        return Json.page(list, r.page(), 10, c -> {
            long left = daysLeft(state, c);
            return Json.obj("id", c.id,
                    "type_name", model(state, c.model_id).type_name,
                    "status_txt", status(left),
                    "qrcode_count", String.valueOf(c.codes.size()),
                    "update_time", bought(c).toString(),
                    "baoxiuqi", "保修期至" + warrantyEnd(state, c),
                    "apply_status", c.apply_status,
                    "tip_txt", left >= 0 ? "剩余" + left + "天" : "已过保修期");
        });
    }

    /** ApiModel.getWarrShopMsg: the shop a card is registered with (ShopMsgEntity). */
    static Object shop(Request r) throws BackendServer.ApiError {
        r.user();
        State.Shop shop = r.state().shop(r.num("shop_id", 0));
        if (shop == null) {
            throw error("店铺不存在，请重新输入");
        }
        return Json.obj("id", shop.id, "name", shop.name);
    }

    /**
     * ApiModel.getWarrCodeRule: the model and rules of a code and the codes of its batch
     * (CodeRuleEntity); codes on another card are not enabled.
     */
    static Object codeRule(Request r) throws BackendServer.ApiError {
        r.user();
        State state = r.state();
        State.WarrantyCode code = state.warranty_codes.stream().filter(c -> c.qrcode.equals(r.str("qrcode")))
                .findFirst().orElseThrow(() -> error("保修码不存在，请核对后重新输入"));
        if (holder(state, code.id) != null) {
            throw error("该保修码已登记保修卡");
        }
        State.WarrantyModel m = model(state, code.model_id);
        List<Object> batch = new ArrayList<>();
        for (State.WarrantyCode c : state.warranty_codes) {
            if (c.batch == code.batch) {
                batch.add(Json.obj("id", c.id, "qrcode", c.qrcode, "is_enable", holder(state, c.id) == null ? 1 : 0,
                        "is_selected", 0));
            }
        }
        return Json.obj("type_name", m.type_name, "changereturnrule1", m.rule1, "changereturnrule2", m.rule2,
                "changereturnrule3", m.rule3, "qrcode_list", batch);
    }

    /** ApiModel.submitWarrCard: registers the selected codes of qrcode's batch as a new card. */
    static Object register(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User user = r.user();
        if (state.shop(r.num("shop_id", 0)) == null) {
            throw error("请填写店铺信息");
        }
        LocalDate buyTime;
        try {
            buyTime = LocalDate.parse(r.str("buy_time"));
        } catch (DateTimeParseException e) {
            throw error("请选择购买时间");
        }
        State.WarrantyCode scanned = state.warranty_codes.stream().filter(c -> c.qrcode.equals(r.str("qrcode")))
                .findFirst().orElseThrow(() -> error("请输入保修码"));
        List<Integer> codes = new ArrayList<>();
        Selection[] list;
        try {
            list = BackendServer.GSON.fromJson(r.str("qrcode_list"), Selection[].class);
        } catch (RuntimeException e) {
            list = null;
        }
        for (Selection item : list == null ? new Selection[0] : list) {
            if (item.is_selected != 1) continue;
            State.WarrantyCode c = code(state, item.id);
            if (c == null || c.batch != scanned.batch) {
                throw error("保修码不属于同一组");
            }
            if (holder(state, c.id) != null) {
                throw error("保修码" + c.qrcode + "已登记保修卡");
            }
            codes.add(c.id);
        }
        if (codes.isEmpty()) {
            throw error("请选择要登记的保修码");
        }
        State.WarrantyCard card = new State.WarrantyCard();
        card.id = state.warranty_cards.stream().mapToInt(c -> c.id).max().orElse(0) + 1;
        card.uid = user.uid;
        card.shop_id = r.num("shop_id", 0);
        card.model_id = scanned.model_id;
        card.buy_time = buyTime.toString();
        card.codes = codes;
        for (String id : r.str("images").split(",")) {
            if (!id.isEmpty()) card.images.add(id);
        }
        state.warranty_cards.add(card);
        return new BackendServer.Reply("登记成功", null);
    }

    /** ApiModel.getWarrCardInfo: one card, its rules with their end dates, and its shop's phone. */
    static Object info(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.WarrantyCard card = card(r);
        State.WarrantyModel m = model(state, card.model_id);
        int[] months = rules(m);
        String[] texts = new String[3];
        for (int i = 0; i < 3; i++) {
            LocalDate end = bought(card).plusMonths(months[i]);
            texts[i] = months[i] + "个月，" + (LocalDate.now().isAfter(end) ? "已于" + end + "到期" : "至" + end);
        }
        long left = daysLeft(state, card);
        return Json.obj("tel", state.shop(card.shop_id).tel,
                "status_txt", status(left),
                "apply_status", card.apply_status,
                "rule", Json.obj("rule1_text", texts[0], "rule2_text", texts[1], "rule3_text", texts[2],
                        "surplus_day", Math.max(0, left), "type_name", m.type_name),
                "qrcode_list", qrcodes(state, card));
    }

    /** ApiModel.getWarrApplyService (type "shouhou"): the card's shop to bring it to and its codes. */
    static Object serviceInfo(Request r) throws BackendServer.ApiError {
        if (!"shouhou".equals(r.str("type"))) {
            throw error("参数错误");
        }
        State state = r.state();
        State.WarrantyCard card = card(r);
        State.Shop shop = state.shop(card.shop_id);
        return Json.obj("department", Json.obj("dept_address", shop.address, "tel", shop.tel, "coordinate", shop.coordinate),
                "qrcode_list", qrcodes(state, card));
    }

    /** ApiModel.applyWarrService: one after-sales request per card, while under warranty. */
    static Object applyService(Request r) throws BackendServer.ApiError {
        State.WarrantyCard card = card(r);
        if (daysLeft(r.state(), card) < 0) {
            throw error("该保修卡已过保修期");
        }
        if (card.apply_status == 1) {
            throw error("已申请售后，请勿重复提交");
        }
        if (r.str("reason").isEmpty()) {
            throw error("请填写申请原因");
        }
        card.apply_status = 1;
        card.apply_reason = r.str("reason");
        return new BackendServer.Reply("申请成功", null);
    }
}
