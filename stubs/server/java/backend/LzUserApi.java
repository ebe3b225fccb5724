// Stand-in for the app's backend: what the e-mall keeps for its user (lzMall). Mall points
// (User.score) and their log, the daily sign-in and tasks, nearby service sites, the wallet's
// withdrawals and the invites.
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LzUserApi {

    /** Points of the n-th day (from 1) of a run of daily sign-ins; the run starts over after 7. */
    private static final int[] SIGN_SCORES = {5, 5, 10, 10, 15, 15, 30};
    private static final String[] WEEK_DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private LzUserApi() {
    }

    static void register(BackendServer server) {
        server.route("emall/indexa/jifenlog", LzUserApi::pointsLog);
        server.route("emall/indexa/task", LzUserApi::tasks);
        server.route("emall/indexa/sign", LzUserApi::signIn);
        server.route("emall/indexa/completetask", LzUserApi::completeTask);
        server.route("emall/indexa/locationinfo", LzUserApi::nearSites);
        server.route("emall/index/walletcash", LzUserApi::wallet);
        server.route("emall/index/walletcash", "sxf", LzUserApi::withdrawRules);
        server.route("emall/index/walletcash", "cash", LzUserApi::withdraw);
        server.route("emall/index/walletcash", "account", LzUserApi::savePayee);
        server.route("emall/indexa/shareinfo", "info", LzUserApi::invites);
        server.route("emall/indexa/shareinfo", "share", LzUserApi::shareCard);
        server.route("emall/indexa/shareinfo", "band_code", LzUserApi::bindReferrer);
        server.route("emall/indexa/shareinfo", "dakuanlog", LzUserApi::payouts);
    }

    // ---------------------------------------------------------------- points

    /** Adds points to the user, with the line of the log that tells why. */
    static void addPoints(State state, State.User u, int jifen, String why) {
        u.score += jifen;
        State.MallPoints p = new State.MallPoints();
        p.uid = u.uid;
        p.jifen = jifen;
        p.change_desc = why;
        p.change_time = LzMallApi.now();
        state.lzmall_points.add(p);
    }

    /** ApiModel.getMyIntegral: MyIntegralEntity; type 1 every change, 2 those earned, 3 those used. */
    static Object pointsLog(Request r) throws BackendServer.ApiError {
        State.User u = r.user();
        int type = r.num("type", 1);
        List<State.MallPoints> list = new ArrayList<>();
        for (State.MallPoints p : r.state().lzmall_points) {
            if (p.uid == u.uid && (type == 1 || type == 2 && p.jifen > 0 || type == 3 && p.jifen < 0)) list.add(0, p);
        }
        return Json.obj("total_jifen", u.score, "jifen_list", Json.page(list, r.page(), 10, p -> Json.obj(
                "change_desc", p.change_desc, "change_time", p.change_time, "jifen", p.jifen)));
    }

    // ---------------------------------------------------------------- sign-in and tasks

    /** How often the user did task (0: the sign-in) today. */
    static int doneToday(State state, int uid, int taskId) {
        return done(state, uid, taskId, LocalDate.now());
    }

    private static int done(State state, int uid, int taskId, LocalDate day) {
        int n = 0;
        for (State.MallTaskDone d : state.lzmall_tasks_done) {
            if (d.uid == uid && d.task_id == taskId && d.day.equals(day.toString())) n++;
        }
        return n;
    }

    /** Days signed in a row before today. */
    private static int runBeforeToday(State state, int uid) {
        int run = 0;
        while (done(state, uid, 0, LocalDate.now().minusDays(run + 1)) > 0) run++;
        return run;
    }

    private static void record(State state, int uid, int taskId) {
        State.MallTaskDone d = new State.MallTaskDone();
        d.uid = uid;
        d.task_id = taskId;
        d.day = LzMallApi.today();
        state.lzmall_tasks_done.add(d);
    }

    /**
     * ApiModel.getEMallTask: EMallTaskEntity. The week of the current run of sign-ins (today's
     * day open to sign), the points, today's tasks and the goods bought with points.
     */
    static Object tasks(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        boolean signed = doneToday(state, u.uid, 0) > 0;
        int before = runBeforeToday(state, u.uid);
        LocalDate start = LocalDate.now().minusDays(before % 7);
        List<Object> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate day = start.plusDays(i);
            int cmp = day.compareTo(LocalDate.now());
            week.add(Json.obj("task_day", day.toString(), "week_day", WEEK_DAYS[day.getDayOfWeek().getValue() - 1],
                    "score", SIGN_SCORES[i], "is_sign", cmp < 0 || cmp == 0 && signed ? 1 : 0,
                    "need_sign", cmp == 0 && !signed ? 1 : cmp > 0 ? -1 : 0));
        }
        int todayPoints = 0;
        for (State.MallPoints p : state.lzmall_points) {
            if (p.uid == u.uid && p.jifen > 0 && p.change_time.startsWith(LzMallApi.today())) todayPoints += p.jifen;
        }
        List<Object> tasks = new ArrayList<>();
        int finished = 0;
        for (State.MallTask t : state.lzmall_tasks) {
            int yes = doneToday(state, u.uid, signTask(t) ? 0 : t.id);
            boolean over = yes >= t.total_num;
            if (over) finished++;
            tasks.add(Json.obj("task_id", t.id, "task_name", t.name, "remark", t.remark, "icon", r.img(t.icon),
                    "score", signTask(t) ? SIGN_SCORES[before % 7] : t.score, "goods_id", t.goods_id,
                    "total_num", t.total_num, "yes_num", yes, "stat", over ? 2 : 1,
                    "button_txt", over ? "已完成" : t.button_txt));
        }
        return Json.obj(
                "jifen", Json.obj("total_jifen", u.score, "today_jifen", todayPoints),
                "yqm", "EM" + u.uid,
                "share", Json.obj("title", "邀请你一起来领积分", "fm", r.img("share_card")),
                "sign", Json.obj("sign_num", before + (signed ? 1 : 0), "sign", week),
                "task", Json.obj("total_num", tasks.size(), "yes_num", finished, "task", tasks),
                "goods", Json.list(state.user_score_goods, sg -> {
                    State.Goods g = state.goods(sg.goods_id);
                    return Json.obj("goods_id", String.valueOf(g.goods_id), "goods_name", g.name,
                            "goods_img", r.img(g.img), "goods_price", sg.price, "market_price", g.price,
                            "jifen", sg.score);
                }));
    }

    /** The sign-in task: done by signing in, not on a goods page. */
    private static boolean signTask(State.MallTask t) {
        return t.goods_id == null && t.task_time == 0 && t.name.contains("签到");
    }

    /** ApiModel.getEMallShopStatus: today's sign-in, once a day, for the points of the run's day. */
    static Object signIn(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        if (doneToday(state, u.uid, 0) > 0) {
            throw LzMallApi.failed("今天已经签到过了");
        }
        int score = SIGN_SCORES[runBeforeToday(state, u.uid) % 7];
        record(state, u.uid, 0);
        addPoints(state, u, score, "每日签到");
        return new BackendServer.Reply("签到成功", Json.obj("score", score));
    }

    /** ApiModel.submitTask: a goods page's task done (browsed or shared), up to its times a day. */
    static Object completeTask(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        for (State.MallTask t : state.lzmall_tasks) {
            if (t.id != r.num("task_id", 0) || signTask(t)) continue;
            if (doneToday(state, u.uid, t.id) >= t.total_num) {
                throw LzMallApi.failed("今日任务已完成");
            }
            record(state, u.uid, t.id);
            addPoints(state, u, t.score, "完成任务：" + t.name);
            return new BackendServer.Reply("任务完成", null);
        }
        throw LzMallApi.failed("任务不存在");
    }

    // ---------------------------------------------------------------- service sites

    /**
     * ApiModel.getNearServiceSite: NearServiceSiteEntity, the sites within 50 km of lat,lng,
     * nearest first. A site is known by its shop's id, which its shop page opens.
     */
    static Object nearSites(Request r) {
        List<State.MallSite> near = new ArrayList<>();
        for (State.MallSite s : r.state().lzmall_sites) {
            if (LzOrderApi.metres(r, s) <= 50000) near.add(s);
        }
        near.sort(java.util.Comparator.comparingDouble(s -> LzOrderApi.metres(r, s)));
        return Json.list(near, s -> Json.obj("id", s.shop_id, "name", s.name, "tel", s.tel,
                "address", s.province + s.city + s.county + s.address, "logo", r.img("site_" + s.id),
                "coordinate", s.lng + "," + s.lat,
                "juli_str", String.format(java.util.Locale.US, "%.1fkm", LzOrderApi.metres(r, s) / 1000)));
    }

    // ---------------------------------------------------------------- wallet

    /** The fee of a withdrawal, as a share of the money; at most this many a day, from this much. */
    private static final double FEE_RATE = 0.006;
    private static final int WITHDRAWALS_A_DAY = 3;
    private static final double WITHDRAW_MIN = 1;

    private static State.MallPayee payee(State state, int uid) {
        for (State.MallPayee p : state.lzmall_payees) {
            if (p.uid == uid) return p;
        }
        return null;
    }

    private static int withdrawalsToday(State state, int uid) {
        int n = 0;
        for (State.MallPayout p : state.lzmall_payouts) {
            if (p.uid == uid && p.fee >= 0 && p.time.startsWith(LzMallApi.today()) && "佣金提现".equals(p.type_txt)) n++;
        }
        return n;
    }

    /** ApiModel.getEMallWithdrawal: EMallWithdrawalEntity, the balance and the payee account. */
    static Object wallet(Request r) throws BackendServer.ApiError {
        State.User u = r.user();
        State.MallPayee p = payee(r.state(), u.uid);
        return Json.obj("money", Double.parseDouble(u.commission_money), "cash_bank", p == null ? null
                : Json.obj("user_name", p.name, "card_num", p.account, "back_name", p.bank, "type", p.type));
    }

    /** ApiModel.getWithdrawSxf (act "sxf"): EMallWithdrawalSxfEntity, the fee and the limits. */
    static Object withdrawRules(Request r) throws BackendServer.ApiError {
        State.User u = r.user();
        return Json.obj("sxf", FEE_RATE, "transfer_min_money", WITHDRAW_MIN,
                "transfer_max_money", Double.parseDouble(u.commission_money),
                "remain_num", WITHDRAWALS_A_DAY - withdrawalsToday(r.state(), u.uid),
                "online_cash_enable", 0, "show_tips", 1, "txt", "",
                "tips", List.of("1.提现手续费为提现金额的" + FEE_RATE * 100 + "%；",
                        "2.每天最多提现" + WITHDRAWALS_A_DAY + "次，单次不低于" + Json.price(WITHDRAW_MIN) + "元；",
                        "3.提现将转入您设置的收款账户。"));
    }

    /** ApiModel.submitWithdraw act "cash": money out of the balance to the payee, less the fee. */
    static Object withdraw(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        double money;
        try {
            money = Double.parseDouble(r.str("money"));
        } catch (NumberFormatException e) {
            throw LzMallApi.failed("请输入提现金额");
        }
        double balance = Double.parseDouble(u.commission_money);
        if (payee(state, u.uid) == null) {
            throw LzMallApi.failed("请先设置收款账户");
        } else if (money < WITHDRAW_MIN) {
            throw LzMallApi.failed("提现金额不能低于" + Json.price(WITHDRAW_MIN) + "元");
        } else if (money > balance) {
            throw LzMallApi.failed("提现金额不能大于账户余额");
        } else if (withdrawalsToday(state, u.uid) >= WITHDRAWALS_A_DAY) {
            throw LzMallApi.failed("今日提现次数已用完");
        }
        u.commission_money = Json.price(balance - money);
        State.MallPayout p = new State.MallPayout();
        p.uid = u.uid;
        p.money = money;
        p.fee = Math.round(money * FEE_RATE * 100) / 100.0;
        p.time = LzMallApi.now();
        p.type_txt = "佣金提现";
        p.status_txt = "处理中";
        state.lzmall_payouts.add(p);
        return new BackendServer.Reply("提现成功", null);
    }

    /** ApiModel.submitWithdraw act "account": the payee's name, account and bank (type 0 a bank card). */
    static Object savePayee(Request r) throws BackendServer.ApiError {
        State.User u = r.user();
        int type = r.num("type", 0);
        if (r.str("name").isEmpty() || r.str("account").isEmpty() || type == 0 && r.str("bank").isEmpty()) {
            throw LzMallApi.failed("请填写完整的收款账户");
        }
        State.MallPayee p = payee(r.state(), u.uid);
        if (p == null) {
            p = new State.MallPayee();
            p.uid = u.uid;
            r.state().lzmall_payees.add(p);
        }
        p.name = r.str("name");
        p.account = r.str("account");
        p.bank = r.str("bank");
        p.type = type;
        return new BackendServer.Reply("设置成功", null);
    }

    // ---------------------------------------------------------------- invites

    /** What an invited friend's first order earns the inviter. */
    private static final double INVITE_REWARD = 20;

    private static Object shareOf(Request r) {
        return Json.obj("title", "邀请好友拿现金，好友下单你得" + Json.price(INVITE_REWARD) + "元", "fm", r.img("share_card"));
    }

    /** The inviter's reward row for the user, or null. */
    private static State.MallInvite invitedBy(State state, int uid) {
        for (State.MallInvite i : state.lzmall_invites) {
            if (i.friend_uid == uid) return i;
        }
        return null;
    }

    /**
     * ApiModel.getShareLog (act "info"): EMallShareLogEntity, the user's invites to finish (status
     * 1) or finished (2), the money they earn, the ranking of inviters and the referrer's code.
     */
    static Object invites(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        int wanted = r.num("status", 1) == 2 ? 1 : 0;
        List<State.MallInvite> mine = new ArrayList<>();
        double earned = 0;
        int waiting = 0;
        java.util.Map<Integer, double[]> ranking = new java.util.HashMap<>();
        for (State.MallInvite i : state.lzmall_invites) {
            if (i.status == 1) {
                double[] rank = ranking.computeIfAbsent(i.uid, k -> new double[2]);
                rank[0]++;
                rank[1] += i.money;
            }
            if (i.uid != u.uid) continue;
            if (i.status == 1) earned += i.money;
            else waiting++;
            if (i.status == wanted) mine.add(0, i);
        }
        List<Integer> inviters = new ArrayList<>(ranking.keySet());
        inviters.sort((a, b) -> Double.compare(ranking.get(b)[1], ranking.get(a)[1]));
        Map<String, Object> page = Json.page(mine, r.page(), 10, i -> Json.obj("username", i.username,
                "avatar", r.img(i.avatar), "status", i.status, "status_tip", i.status == 1 ? "已完成首单" : "待好友下单",
                "create_time", i.create_time, "score", i.score));
        return Json.obj("use_money", u.commission_money, "dai_money", Json.price(waiting * INVITE_REWARD),
                "total_money", earned, "tjm_code", GuideApi.referrerCode(u), "zhuanti", "ev",
                "share_info_money", Json.price(INVITE_REWARD),
                "share_rule_text", "每邀请一位好友完成首单，奖励" + Json.price(INVITE_REWARD) + "元",
                "share", shareOf(r), "zc_share", shareOf(r), "list", page,
                "emall_ur_list", Json.list(mine, i -> Json.obj("username", i.username, "avatar", r.img(i.avatar),
                        "create_time", i.create_time, "status", i.status,
                        "status_tip", i.status == 1 ? "已完成首单" : "待好友下单",
                        "total_money", i.status == 1 ? Json.price(i.money) : "",
                        "dai_money", i.status == 1 ? "" : Json.price(INVITE_REWARD))),
                "zict_data", Json.list(inviters, uid -> {
                    State.User inviter = state.user(uid);
                    return Json.obj("sort", inviters.indexOf(uid) + 1, "username", inviter == null ? "" : inviter.username,
                            "user_num", String.valueOf((int) ranking.get(uid)[0]),
                            "jiangli_money", Json.price(ranking.get(uid)[1]));
                }));
    }

    /** ApiModel.getEMallShareInfo (act "share"): EMallShareInfoEntity, the user's code and poster. */
    static Object shareCard(Request r) throws BackendServer.ApiError {
        State.User u = r.user();
        return Json.obj("code", GuideApi.code(u), "share", shareOf(r), "ewm", r.img("qrcode_" + GuideApi.code(u)));
    }

    /**
     * ApiModel.postBindCode (act "band_code"), for the e-mall's and the shopping guide's poster
     * pages: a referrer's code is checked (type "": code 602 asks to confirm, 601 refuses) and bound
     * (type "band") as the user's inviter (User.parent_uid), in place of an earlier one; the
     * inviter's reward row for the user moves with it.
     */
    static Object bindReferrer(Request r) throws BackendServer.ApiError {
        State state = r.state();
        State.User u = r.user();
        State.User referrer = GuideApi.userByCode(state, r.str("code"));
        if (referrer == null) {
            throw new BackendServer.ApiError(601, "推荐码无效");
        } else if (referrer == u) {
            throw new BackendServer.ApiError(601, "不能绑定自己的推荐码");
        } else if (u.parent_uid == referrer.uid) {
            throw new BackendServer.ApiError(601, "您已绑定该推荐人");
        } else if (!"band".equals(r.str("type"))) {
            throw new BackendServer.ApiError(602, u.parent_uid == 0 ? "确认绑定推荐人" + referrer.username + "？"
                    : "您已有推荐人" + u.promoter + "，确认改为" + referrer.username + "？");
        }
        state.lzmall_invites.remove(invitedBy(state, u.uid));
        State.MallInvite i = new State.MallInvite();
        i.uid = referrer.uid;
        i.friend_uid = u.uid;
        i.username = u.username;
        i.avatar = u.avatar;
        i.create_time = LzMallApi.now();
        state.lzmall_invites.add(i);
        u.parent_uid = referrer.uid;
        u.promoter = referrer.username;
        return new BackendServer.Reply("绑定成功", null);
    }

    /** ApiModel.getInviteRemit (act "dakuanlog"): EMallInviteRemitEntity, the user's payouts, newest first. */
    static Object payouts(Request r) throws BackendServer.ApiError {
        int uid = r.user().uid;
        List<State.MallPayout> list = new ArrayList<>();
        for (State.MallPayout p : r.state().lzmall_payouts) {
            if (p.uid == uid) list.add(0, p);
        }
        return Json.page(list, r.page(), 10, p -> Json.obj("money", Json.price(p.money), "dakuan_time", p.time,
                "status_txt", p.status_txt, "type_txt", p.type_txt));
    }
}
