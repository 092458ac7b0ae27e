// Stands in for the app's server (which can't be had here): what signed-in users write and read
// back: follows and groups, monitors, notes, comments and replies, messages, broadcasts, claims
// and memberships, supply and demand, orders and charges, feedback.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Registers request handlers under path keys in the Routes api map; each reads its parameters from
 * a Backend.Ctx, finds the signed-in user through c.me() and reads or changes records in Store
 * collections such as attention, monitors, notes, comments, messages, claims, members,
 * supplyDemand, orders and charges. Failures are thrown as Backend.ApiError with a numeric code
 * and a message. New records take their ids from Store.nextId over the collection's id field.
 * Orders and charges are only recorded, with a charge JSON built here; an order is marked paid
 * only when its price is zero or the balance pays it.
 */
final class Activity {

    private final Routes r;
    private final Store s;

    Activity(Routes routes) {
        this.r = routes;
        this.s = routes.store();
    }

    void register() {
        Map<String, Routes.Handler> api = r.api;

        // Follows (attention) and their groups.
        api.put("attention/attention", this::follow);
        api.put("attention/moveGroup", c -> {
            JsonObject a = c.p("wdgz_id") != null ? mine(c, "attention", "wdgz_id", c.p("wdgz_id"))
                : mine(c, "attention", "gs_id", c.need("gs_id"));
            a.addProperty("gzgroup_id", group(c, c.need("gzgroup_id")).get("gzgroup_id").getAsInt());
            return new JsonObject();
        });
        api.put("attention/listPage", r.list("attention", "AttentionListInfo", "@mine", "gzgroup_id", "-wdgz_id"));
        api.put("attention/mePage", c -> {
            JsonObject company = s.companyOfUser(c.me());
            List<JsonObject> found = r.select(c, s.coll("attention"), "-wdgz_id");
            found.removeIf(a -> company == null || !Store.str(a, "gs_id").equals(Store.str(company, "compId")));
            return r.page(c, found, "AttentionMyListInfo");
        });
        api.put("attention/myGroups", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : groups(c)) {
                JsonObject copy = g.deepCopy();
                copy.addProperty("uid", Routes.number(c.myId(), 0));
                copy.addProperty("gz_num", r.select(c, s.coll("attention"), "@mine",
                    "gzgroup_id==" + Store.str(g, "gzgroup_id")).size());
                out.add(copy);
            }
            return out;
        });
        api.put("attention/addGroup", c -> {
            String name = c.any("groupName", "groupname", "name");
            if (name == null) {
                throw new Backend.ApiError(103, "请输入分组名称");
            }
            for (JsonObject g : groups(c)) {
                if (Store.str(g, "groupname").equals(name)) {
                    throw new Backend.ApiError(103, "分组名称已存在");
                }
            }
            List<JsonObject> groups = s.coll("groups");
            int id = Math.max(100, Store.nextId(groups, "gzgroup_id"));
            groups.add(Routes.map("gzgroup_id", id, "groupname", name, "_uid", c.myId(), "default_gro", 0,
                "level", 1, "status", "1", "createtime", Store.now(), "updatetime", Store.now()));
            return Routes.map("gzgroup_id", id);
        });
        api.put("attention/updateGroup", c -> {
            JsonObject g = ownGroup(c);
            g.addProperty("groupname", c.any("groupName", "groupname", "name"));
            g.addProperty("updatetime", Store.now());
            return new JsonObject();
        });
        api.put("attention/removeGroup", c -> {
            JsonObject g = ownGroup(c);
            s.coll("groups").remove(g);
            for (JsonObject a : r.select(c, s.coll("attention"), "@mine", "gzgroup_id==" + Store.str(g, "gzgroup_id"))) {
                a.addProperty("gzgroup_id", 0);
            }
            return new JsonObject();
        });

        // Monitors.
        api.put("monitor/add", c -> addMonitor(c, c.need("compId")));
        api.put("monitor/remove", c -> {
            String compId = c.need("compId");
            String me = c.myId();
            s.coll("monitors").removeIf(m -> Store.str(m, "_uid").equals(me) && Store.str(m, "gs_id").equals(compId));
            return new JsonObject();
        });
        // A row's last_type is the type of its company's newest change, as monitor/companyData lists them.
        api.put("monitor/companys", c -> {
            JsonObject page = r.page(c, r.select(c, s.coll("monitors"), "@mine", "-id"), "MonitorCompanyInfo");
            for (JsonElement row : page.getAsJsonArray("list")) {
                JsonObject company = s.company(Store.str(row.getAsJsonObject(), "gs_id"));
                List<JsonObject> changes = changes(c, Collections.singletonList(company));
                if (!changes.isEmpty()) {
                    row.getAsJsonObject().add("last_type", changes.get(0).get("type"));
                }
            }
            return page;
        });
        api.put("monitor/companyData", this::monitorEvents);

        // Notes (bianqian).
        api.put("bianqian/add", c -> {
            JsonObject company = company(c, c.need("compId"));
            List<JsonObject> notes = s.coll("notes");
            int id = Store.nextId(notes, "ubq_id");
            notes.add(Routes.map("ubq_id", id, "gs_id", company.get("compId"), "content", c.need("content"),
                "_uid", c.myId(), "createtime", Store.now(), "updatetime", Store.now()));
            return Routes.map("id", id);
        });
        api.put("bianqian/page", r.page("notes", "NoteInfo", "@mine", "compId:gs_id", "keyword~content|@comp.name", "-ubq_id"));
        api.put("bianqian/update", c -> {
            JsonObject note = mine(c, "notes", "ubq_id", c.need("bqId"));
            note.addProperty("content", c.need("content"));
            note.addProperty("updatetime", Store.now());
            return new JsonObject();
        });
        api.put("bianqian/remove", c -> {
            s.coll("notes").remove(mine(c, "notes", "ubq_id", c.need("bqId")));
            return new JsonObject();
        });

        // Broadcasts (system messages), read and hidden per user.
        api.put("broadcast/q/page", c -> {
            String me = c.myId();
            List<JsonObject> found = r.select(c, s.coll("broadcasts"), "-createtime");
            found.removeIf(x -> me != null && listed(x, "_hiddenFor", me));
            return r.page(c, found, "BroadcastInfo");
        });
        api.put("broadcast/signRead", c -> mark(c, "_readBy"));
        api.put("broadcast/deleteBroadcast", c -> mark(c, "_hiddenFor"));

        // Comments on companies and replies to them.
        api.put("comment/comment", c -> {
            JsonObject company = company(c, c.need("compId"));
            String content = c.need("content");
            List<JsonObject> comments = s.coll("comments");
            int id = Store.nextId(comments, "id");
            comments.add(Routes.map("id", id, "gs_id", company.get("compId"), "_uid", c.myId(), "content", content,
                "point", c.p("point", "1"), "date", Store.now(), "checks", "0", "read_status", "0",
                "review_status", "1"));
            return Routes.map("id", String.valueOf(id));
        });
        api.put("comment/all", r.page("comments", "ShimingComment", "keyword~@comp.name|content", "point!0", "-id"));
        api.put("comment/companyPage", r.page("comments", "MineCommentInfo", "compId:gs_id", "point!0", "-id"));
        api.put("comment/commentPage", c -> r.page(c, r.select(c, s.coll("comments"), "@mine", "-id"),
            "MineCommentInfo"));
        api.put("comment/commentMePage", c -> {
            JsonObject company = s.companyOfUser(c.me());
            List<JsonObject> found = r.select(c, s.coll("comments"), "-id");
            found.removeIf(x -> company == null || !Store.str(x, "gs_id").equals(Store.str(company, "compId")));
            return r.page(c, found, "CommentToMineInfo");
        });
        api.put("comment/companyCounts", c -> {
            List<JsonObject> found = r.select(c, s.coll("comments"), "compId:gs_id");
            JsonObject out = Routes.map("total", found.size());
            for (String p : new String[] {"1", "2", "3"}) {
                out.addProperty("p" + p, found.stream().filter(x -> Store.str(x, "point").equals(p)).count());
            }
            return out;
        });
        api.put("comment/commentReplyPage", r.page("replies", "AnswerCommentInfo", "dpId", "+id"));
        api.put("comment/reply", this::reply);
        api.put("comment/signRead", c -> {
            c.me();
            r.find("comments", "id", c.need("dpId")).addProperty("read_status", "1");
            return new JsonObject();
        });
        api.put("comment/reSignRead", c -> {
            c.me();
            r.find("replies", "id", c.need("reId")).addProperty("read_status", "1");
            return new JsonObject();
        });

        // Messages between users.
        api.put("message/leave", c -> {
            JsonObject me = c.me();
            JsonObject target = s.user(c.need("targetUserId"));
            if (target == null) {
                throw new Backend.ApiError(104, "用户不存在");
            }
            List<JsonObject> messages = s.coll("messages");
            int id = Store.nextId(messages, "messageId");
            messages.add(Routes.map("messageId", String.valueOf(id), "userId", me.get("userId"),
                "targetUserId", target.get("userId"), "sendContent", c.need("content"), "sendDate", Store.now(),
                "checks", "0", "read_status_user", 1, "read_status_touser", 0));
            return Routes.map("messageId", String.valueOf(id));
        });
        api.put("message/page", c -> {
            String me = Store.str(c.me(), "userId");
            String type = c.p("type", "1");
            List<JsonObject> found = r.select(c, s.coll("messages"), "-messageId");
            found.removeIf(m -> {
                boolean sent = Store.str(m, "userId").equals(me);
                boolean received = Store.str(m, "targetUserId").equals(me);
                return type.equals("0") ? !sent : type.equals("1") ? !received : !(sent || received);
            });
            return r.page(c, found, "LeaveMessageInfo");
        });
        api.put("message/reply", c -> {
            JsonObject m = r.find("messages", "messageId", c.need("messageId"));
            if (!Store.str(m, "targetUserId").equals(Store.str(c.me(), "userId"))) {
                throw new Backend.ApiError(108, "只能回复发给您的留言");
            }
            m.addProperty("returnContent", c.need("content"));
            m.addProperty("returnDate", Store.now());
            m.addProperty("read_status_user", 0);
            m.addProperty("read_status_touser", 1);
            return new JsonObject();
        });
        api.put("message/signRead", c -> {
            String me = Store.str(c.me(), "userId");
            JsonObject m = r.find("messages", "messageId", c.need("messageId"));
            if (Store.str(m, "targetUserId").equals(me)) {
                m.addProperty("read_status_touser", 1);
            }
            if (Store.str(m, "userId").equals(me)) {
                m.addProperty("read_status_user", 1);
            }
            return new JsonObject();
        });
        api.put("common/messageCount", this::unread);

        // Feedback and corrections.
        api.put("common/feedback", c -> keep(c, "feedback", "content", "email", "image", "url"));
        api.put("common/jiucuo", c -> {
            company(c, c.need("companyId"));
            return keep(c, "jiucuo", "companyId", "type", "content", "tel", "image");
        });

        // Claims of companies and memberships in them.
        api.put("company/addViewCount", c -> {
            JsonObject company = company(c, c.need("compId"));
            company.addProperty("viewCount", Routes.number(Store.str(company, "viewCount"), 0) + 1);
            return Routes.map("viewCount", company.get("viewCount"));
        });
        api.put("company/claim", this::claim);
        api.put("company/wdRenLing", r.page("claims", "MyClaimInfo", "@mine", "-wdrl_id"));
        api.put("company/release", c -> {
            String me = Store.str(c.me(), "userId");
            JsonObject claim = null;
            for (JsonObject x : s.coll("claims")) {
                if (Store.str(x, "uid").equals(me) && Store.str(x, "status").equals("1")) {
                    claim = x;
                }
            }
            if (claim == null) {
                throw new Backend.ApiError(1000, "您还没有认领企业");
            }
            claim.addProperty("status", -2);
            return new JsonObject();
        });
        api.put("company/applyMember", this::applyMember);
        api.put("company/memberOpt", this::memberOpt);
        api.put("company/memberUnbind", c -> {
            JsonObject member = null;
            for (JsonObject m : r.select(c, s.coll("members"), "@mine", "compId:gs_id")) {
                if (Store.str(m, "status").equals("1") || Store.str(m, "status").equals("0")) {
                    member = m;
                }
            }
            if (member == null) {
                throw new Backend.ApiError(104, "您没有绑定该企业");
            }
            member.addProperty("status", "-2");
            member.addProperty("updateTime", Store.now());
            return new JsonObject();
        });
        api.put("user/q/myCompany", r.page("members", "MineBindCompanyInfo", "@mine", "-id"));
        api.put("user/q/myCompanyMembers", c -> {
            String owned = s.ownedCompanyId(c.me());
            List<JsonObject> found = r.select(c, s.coll("members"), "-id");
            // a request the owner deleted (-3) is gone from the owner's list
            found.removeIf(m -> owned == null || !Store.str(m, "gs_id").equals(owned)
                || Store.str(m, "status").equals("-3"));
            return r.page(c, found, "ApplyBindMineInfo");
        });

        // Supply and demand.
        api.put("supply-demand/comps", c -> new Shapes(c).applyAll("SupplyCompanyInfo", myCompanies(c)));
        api.put("supply-demand/add", this::publish);
        api.put("supply-demand/view", c -> {
            JsonObject sd = r.find("supplyDemand", "id", c.need("sdId"));
            sd.addProperty("viewCount", String.valueOf(Routes.number(Store.str(sd, "viewCount"), 0) + 1));
            return Routes.map("viewCount", sd.get("viewCount"));
        });

        // Orders (xf) and charges (cz): both start unpaid; billing stands in elsewhere.
        api.put("xf/readyPay", this::order);
        // Without a status the list is the unpaid orders (the unpaid tab sends none).
        api.put("xf/q/page", c -> r.page(c, r.select(c, s.coll("orders"), "@mine", "status==" + c.p("status", "0"),
            "-xf_id"), null));
        api.put("xf/cancel", c -> {
            JsonObject order = mine(c, "orders", "xf_id", c.need("xiaofeiId"));
            if (Store.str(order, "status").equals("1")) {
                throw new Backend.ApiError(108, "已支付的订单不能取消");
            }
            s.coll("orders").remove(order);
            return new JsonObject();
        });
        api.put("cz/readyPay", c -> {
            c.me();
            // The app sends the amount in fen.
            double money = Double.parseDouble(c.need("money").replaceAll("[^0-9.]", "0")) / 100;
            if (money <= 0) {
                throw new Backend.ApiError(103, "请输入充值金额");
            }
            List<JsonObject> charges = s.coll("charges");
            int id = Store.nextId(charges, "cz_id");
            String number = "CZ" + stamp() + id;
            String type = c.p("type", "alipay");
            charges.add(Routes.map("cz_id", String.valueOf(id), "_uid", c.myId(), "money", money, "type", channel(type),
                "createtime", Store.now(), "number", number, "status", "0"));
            return Routes.map("chargeJson", charge(number, money, type, "账户充值"), "cz_id", String.valueOf(id),
                "number", number, "status", "0");
        });
        api.put("cz/q/page", c -> r.page(c, r.select(c, s.coll("charges"), "@mine", "-cz_id"),
            "RechargeCostInfo"));
    }

    private JsonObject company(Backend.Ctx c, String id) {
        JsonObject company = s.company(id);
        if (company == null) {
            throw new Backend.ApiError(104, "企业不存在");
        }
        return company;
    }

    /** The signed-in user's record of this collection with this id; an error otherwise. */
    private JsonObject mine(Backend.Ctx c, String coll, String field, String id) {
        String me = Store.str(c.me(), "userId");
        for (JsonObject x : s.coll(coll)) {
            if (Store.str(x, field).equals(id) && me.equals(Store.str(x, x.has("_uid") ? "_uid" : "uid"))) {
                return x;
            }
        }
        throw new Backend.ApiError(104, "记录不存在");
    }

    // ---- follows ----

    /** The default groups (the same for everyone) and the signed-in user's own. */
    private List<JsonObject> groups(Backend.Ctx c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.dicts.getAsJsonArray("defaultGroups")) {
            out.add(e.getAsJsonObject());
        }
        out.addAll(r.select(c, s.coll("groups"), "@mine"));
        return out;
    }

    private JsonObject group(Backend.Ctx c, String id) {
        for (JsonObject g : groups(c)) {
            if (Store.str(g, "gzgroup_id").equals(id)) {
                return g;
            }
        }
        throw new Backend.ApiError(104, "分组不存在");
    }

    private JsonObject ownGroup(Backend.Ctx c) {
        JsonObject g = group(c, c.need("gzgroup_id"));
        if (!g.has("_uid")) {
            throw new Backend.ApiError(108, "默认分组不能修改");
        }
        return g;
    }

    /** flag "true" follows the company (into gzgroup_id, default 0); "false" stops following it. */
    private JsonElement follow(Backend.Ctx c) {
        JsonObject me = c.me();
        JsonObject company = company(c, c.any("gs_id", "compId"));
        Shapes shapes = new Shapes(c);
        JsonObject existing = shapes.attention(me, company);
        if ("false".equals(c.p("flag"))) {
            if (existing == null) {
                return Routes.map("wdgz_id", "0");
            }
            s.coll("attention").remove(existing);
            return Routes.map("wdgz_id", Store.str(existing, "wdgz_id"));
        }
        int group = group(c, c.p("gzgroup_id", "0")).get("gzgroup_id").getAsInt();
        if (existing != null) {
            existing.addProperty("gzgroup_id", group);
            return Routes.map("wdgz_id", Store.str(existing, "wdgz_id"));
        }
        List<JsonObject> all = s.coll("attention");
        int id = Store.nextId(all, "wdgz_id");
        all.add(Routes.map("wdgz_id", id, "_uid", me.get("userId"), "gs_id", company.get("compId"),
            "gzgroup_id", group, "createtime", Store.now()));
        return Routes.map("wdgz_id", String.valueOf(id));
    }

    // ---- monitors ----

    /** Adds a monitor; users who are not VIP may keep only config.monitorLimit of them (100032). */
    JsonObject addMonitor(Backend.Ctx c, String compId) {
        JsonObject me = c.me();
        JsonObject company = company(c, compId);
        if (new Shapes(c).monitor(me, company) != null) {
            return new JsonObject();
        }
        int limit = s.configInt("monitorLimit", 3);
        if (!Store.isVip(me) && r.select(c, s.coll("monitors"), "@mine").size() >= limit) {
            throw new Backend.ApiError(100032, "非VIP用户最多可监控" + limit + "家企业，开通VIP可监控更多");
        }
        List<JsonObject> monitors = s.coll("monitors");
        int id = Store.nextId(monitors, "id");
        monitors.add(Routes.map("id", id, "_uid", me.get("userId"), "gs_id", company.get("compId"),
            "createtime", Store.now()));
        return Routes.map("id", id);
    }

    /** What changed at the monitored companies (or at the one asked for), newest first. */
    private JsonElement monitorEvents(Backend.Ctx c) {
        List<JsonObject> companies = new ArrayList<>();
        String only = c.any("compId", "gs_id");
        for (JsonObject m : r.select(c, s.coll("monitors"), "@mine")) {
            if (only == null || Store.str(m, "gs_id").equals(only)) {
                companies.add(s.company(Store.str(m, "gs_id")));
            }
        }
        return r.page(c, changes(c, companies), null);
    }

    /** The changes at these companies, newest first, each with its content as the JSON text the detail reads. */
    private List<JsonObject> changes(Backend.Ctx c, List<JsonObject> companies) {
        String[][] sources = {
            {"changeLogs", "工商变更", "changeItem", "changeAfter", "changeTime", "changeBefore"},
            {"abnormal", "经营异常", "inAuthority", "inReason", "inDate", ""},
            {"penalties", "行政处罚", "fileNo", "content", "issueDate", ""},
            {"announcements", "开庭公告", "title", "fayuanname", "courttime", ""},
            {"debtors:dataType=shixin", "失信被执行", "anhao", "zhixingfayuan", "lianshijian", ""},
        };
        Shapes shapes = new Shapes(c);
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject company : companies) {
            for (String[] src : sources) {
                for (JsonObject x : shapes.linked(src[0], company)) {
                    events.add(Routes.map("gs_id", company.get("compId"), "type", src[1], "title", Store.str(x, src[2]),
                        "content", Routes.map("bg_time", Store.str(x, src[4]), "bg_title", Store.str(x, src[2]),
                        "bg_before", Store.str(x, src[5]), "bg_after", Store.str(x, src[3])).toString(), "createtime", Store.str(x, src[4]), "status", "0"));
                }
            }
        }
        events.sort(Comparator.comparing((JsonObject x) -> Store.str(x, "createtime")).reversed());
        return events;
    }

    // ---- broadcasts, replies, unread counts ----

    private static boolean listed(JsonObject record, String list, String userId) {
        if (!record.has(list)) {
            return false;
        }
        for (JsonElement e : record.getAsJsonArray(list)) {
            if (e.getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private JsonElement mark(Backend.Ctx c, String list) {
        String me = Store.str(c.me(), "userId");
        JsonObject b = r.find("broadcasts", "xtxx_id", c.need("id"));
        if (!listed(b, list, me)) {
            if (!b.has(list)) {
                b.add(list, new JsonArray());
            }
            b.getAsJsonArray(list).add(new JsonPrimitive(me));
        }
        return new JsonObject();
    }

    /** A reply to comment dpId, addressed to that comment's writer or to the reply reId's. */
    private JsonElement reply(Backend.Ctx c) {
        JsonObject me = c.me();
        JsonObject comment = r.find("comments", "id", c.need("dpId"));
        JsonObject to = c.p("reId") != null ? r.find("replies", "id", c.p("reId")) : comment;
        List<JsonObject> replies = s.coll("replies");
        int id = Store.nextId(replies, "id");
        replies.add(Routes.map("id", id, "dpId", comment.get("id"), "_uid", me.get("userId"),
            "targetUserId", Routes.number(Store.str(to, "_uid"), 0), "content", c.need("content"),
            "date", Store.now(), "checks", "0", "read_status", "0"));
        return Routes.map("id", String.valueOf(id));
    }

    private JsonElement unread(Backend.Ctx c) {
        String me = Store.str(c.me(), "userId");
        JsonObject company = s.companyOfUser(c.me());
        String compId = company == null ? "-" : Store.str(company, "compId");
        int comments = 0;
        for (JsonObject x : s.coll("comments")) {
            if (Store.str(x, "gs_id").equals(compId) && Store.str(x, "read_status").equals("0")) {
                comments++;
            }
        }
        int messages = 0;
        int answered = 0;
        for (JsonObject m : s.coll("messages")) {
            if (Store.str(m, "targetUserId").equals(me) && Store.str(m, "read_status_touser").equals("0")) {
                messages++;
            }
            if (Store.str(m, "userId").equals(me) && !Store.str(m, "returnContent").isEmpty()
                && Store.str(m, "read_status_user").equals("0")) {
                answered++;
            }
        }
        int broadcasts = 0;
        for (JsonObject x : s.coll("broadcasts")) {
            if (!listed(x, "_readBy", me) && !listed(x, "_hiddenFor", me)) {
                broadcasts++;
            }
        }
        int replies = 0;
        for (JsonObject x : s.coll("replies")) {
            if (Store.str(x, "targetUserId").equals(me) && Store.str(x, "read_status").equals("0")) {
                replies++;
            }
        }
        return Routes.map("dpCount", comments, "lyCount", messages, "gbCount", broadcasts, "lyhfCount", answered,
            "rdpCount", replies);
    }

    /** Keeps the named request fields as a new record of the collection, with who sent it. */
    private JsonElement keep(Backend.Ctx c, String coll, String... fields) {
        List<JsonObject> records = s.coll(coll);
        int id = Store.nextId(records, "id");
        JsonObject record = Routes.map("id", id, "_uid", c.myId(), "createtime", Store.now());
        Routes.copy(c, record, fields);
        if (Store.str(record, "content").isEmpty()) {
            throw new Backend.ApiError(103, "请输入内容");
        }
        records.add(record);
        return Routes.map("id", String.valueOf(id));
    }

    // ---- claims and memberships ----

    private JsonElement claim(Backend.Ctx c) {
        JsonObject me = c.me();
        JsonObject company = company(c, c.need("compId"));
        String compId = Store.str(company, "compId");
        for (JsonObject x : s.coll("claims")) {
            if (Store.str(x, "gs_id").equals(compId) && Store.str(x, "status").equals("1")) {
                throw new Backend.ApiError(108, "该企业已被认领");
            }
            if (Store.str(x, "gs_id").equals(compId) && Store.str(x, "status").equals("0")
                && Store.str(x, "uid").equals(Store.str(me, "userId"))) {
                throw new Backend.ApiError(108, "您已提交认领申请，请等待审核");
            }
        }
        List<JsonObject> claims = s.coll("claims");
        int id = Store.nextId(claims, "wdrl_id");
        claims.add(Routes.map("wdrl_id", id, "uid", me.get("userId"), "gs_id", company.get("compId"),
            "yingyezhizhao", c.p("fileUrl", ""), "_offPhone", c.p("offPhone"), "createtime", Store.now(), "status", 0));
        return Routes.map("wdrl_id", String.valueOf(id));
    }

    private JsonElement applyMember(Backend.Ctx c) {
        JsonObject me = c.me();
        JsonObject company = company(c, c.need("compId"));
        if (new Shapes(c).claimedId(company) == null) {
            throw new Backend.ApiError(108, "该企业尚未被认领，暂不能申请绑定");
        }
        for (JsonObject m : r.select(c, s.coll("members"), "@mine")) {
            String status = Store.str(m, "status");
            if (Store.str(m, "gs_id").equals(Store.str(company, "compId")) && (status.equals("0") || status.equals("1"))) {
                throw new Backend.ApiError(108, status.equals("1") ? "您已绑定该企业" : "您已提交申请，请等待审核");
            }
        }
        List<JsonObject> members = s.coll("members");
        int id = Store.nextId(members, "id");
        members.add(Routes.map("id", id, "_uid", me.get("userId"), "gs_id", company.get("compId"),
            "fileUrl", c.p("fileUrl", ""), "status", "0", "refuseMessage", "", "updateTime", Store.now()));
        return Routes.map("id", String.valueOf(id));
    }

    /**
     * The owner of the member's company agrees (action 1), refuses (2) or removes the member (3);
     * the member may cancel their own request or binding (any action).
     */
    private JsonElement memberOpt(Backend.Ctx c) {
        String me = Store.str(c.me(), "userId");
        JsonObject member = r.find("members", "id", c.need("memberId"));
        String action = c.p("action", "");
        String status;
        if (Store.str(member, "gs_id").equals(s.ownedCompanyId(c.me()))) {
            status = action.equals("1") ? "1" : action.equals("2") ? "-1" : action.equals("3") ? "-3" : null;
            if (status == null) {
                throw new Backend.ApiError(103, "未知操作");
            }
            if (status.equals("-1")) {
                member.addProperty("refuseMessage", c.p("refuseMessage", c.p("message", c.p("content", ""))));
            }
        } else if (Store.str(member, "_uid").equals(me)) {
            status = "-2";
        } else {
            throw new Backend.ApiError(108, "无权操作");
        }
        member.addProperty("status", status);
        member.addProperty("updateTime", Store.now());
        return new JsonObject();
    }

    /** The companies the signed-in user has claimed or is a bound member of. */
    private List<JsonObject> myCompanies(Backend.Ctx c) {
        String me = Store.str(c.me(), "userId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : s.coll("claims")) {
            if (Store.str(x, "uid").equals(me) && Store.str(x, "status").equals("1")) {
                out.add(s.company(Store.str(x, "gs_id")));
            }
        }
        for (JsonObject m : s.coll("members")) {
            JsonObject company = s.company(Store.str(m, "gs_id"));
            if (Store.str(m, "_uid").equals(me) && Store.str(m, "status").equals("1") && !out.contains(company)) {
                out.add(company);
            }
        }
        return out;
    }

    // ---- supply and demand ----

    private JsonElement publish(Backend.Ctx c) {
        JsonObject me = c.me();
        List<JsonObject> mine = myCompanies(c);
        JsonObject company = c.p("compId") != null ? s.company(c.p("compId")) : mine.isEmpty() ? null : mine.get(0);
        if (company == null || !mine.contains(company)) {
            throw new Backend.ApiError(108, "请选择您绑定的企业");
        }
        String type = c.p("type", "SUPPLY");
        if (!type.equals("SUPPLY") && !type.equals("DEMAND")) {
            throw new Backend.ApiError(103, "类型错误");
        }
        List<JsonObject> all = s.coll("supplyDemand");
        int id = Store.nextId(all, "id");
        JsonObject sd = Routes.map("id", id, "uid", me.get("userId"), "gs_id", company.get("compId"),
            "gs_name", company.get("name"), "type", type, "name", c.need("name"), "detail", c.p("detail", ""),
            "price", c.p("price", ""), "unit", c.p("unit", ""), "num", c.p("num", ""), "tel", me.get("telephone"),
            "realname", Store.str(me, "name").isEmpty() ? me.get("nickname") : me.get("name"),
            "createDate", Store.now(), "likeCount", "0", "viewCount", "0");
        for (int i = 1; i <= 3; i++) {
            String sort = c.p("sort" + i);
            if (sort != null) {
                JsonObject[] found = classify(sort);
                sd.addProperty("sort" + i, sort);
                sd.addProperty("sortName" + i, found[1] == null ? "" : Store.str(found[1], "name"));
                sd.addProperty("pro" + i, found[0] == null ? "" : Store.str(found[0], "id"));
                sd.addProperty("proName" + i, found[0] == null ? "" : Store.str(found[0], "name"));
            }
            Routes.copy(c, sd, "imageUrl" + i);
        }
        List<String> areaNames = new ArrayList<>();
        String areas = c.p("areas", "");
        for (String area : areas.split(",")) {
            // The area picker sends 全国 as area id 1, which the areas dictionary doesn't list.
            if (area.trim().equals("1")) {
                areaNames.add("全国");
            }
            for (JsonElement e : s.dicts.getAsJsonArray("supplyAreas")) {
                if (Store.str(e.getAsJsonObject(), "area_id").equals(area.trim())) {
                    areaNames.add(Store.str(e.getAsJsonObject(), "area_name"));
                }
            }
        }
        sd.addProperty("area", Routes.number(areas.split(",")[0], 0));
        sd.addProperty("areaString", String.join(",", areaNames));
        all.add(sd);
        return Routes.map("id", String.valueOf(id));
    }

    /** The top-level class and the entry with this id in the supply classification tree. */
    private JsonObject[] classify(String id) {
        for (JsonElement top : s.dicts.getAsJsonArray("supplySorts")) {
            JsonObject found = findIn(top.getAsJsonObject(), id);
            if (found != null) {
                return new JsonObject[] {top.getAsJsonObject(), found};
            }
        }
        return new JsonObject[2];
    }

    private static JsonObject findIn(JsonObject node, String id) {
        if (Store.str(node, "id").equals(id)) {
            return node;
        }
        if (node.has("children")) {
            for (JsonElement child : node.getAsJsonArray("children")) {
                JsonObject found = findIn(child.getAsJsonObject(), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- orders and charges ----

    /**
     * An order, as its callers send it: type "free" is the free report, done at once;
     * a payment channel ("wx", "alipay", "ye") with a company is the priced report that the order
     * confirmation sells; without a company it is a VIP plan, the one whose price "money" names (an
     * order naming none is refused). Priced orders start unpaid (status "0"), but for type "ye",
     * which the balance pays at once, or refuses when it holds too little. An unpaid order of the
     * same product is paid again rather than made twice.
     */
    private JsonElement order(Backend.Ctx c) {
        JsonObject me = c.me();
        String type = c.p("type", "free");
        JsonObject company = s.company(c.p("compId"));
        double money = 0;
        String product = "企业信用报告(免费版)";
        if (!type.equals("free") && company != null) {
            for (JsonElement e : s.dicts.getAsJsonArray("reportTemplates")) {
                if (e.getAsJsonObject().get("money").getAsDouble() > 0) {
                    money = e.getAsJsonObject().get("money").getAsDouble();
                    product = Store.str(e.getAsJsonObject(), "shop_name");
                }
            }
        } else if (!type.equals("free")) {
            for (JsonElement plan : s.config.getAsJsonArray("vipPrices")) {
                if (plan.getAsInt() == Routes.number(c.p("money"), -1)) {
                    money = plan.getAsDouble();
                }
            }
            if (money == 0) {
                throw new Backend.ApiError(103, "请选择会员套餐");
            }
            product = "VIP会员";
        }
        List<JsonObject> orders = s.coll("orders");
        JsonObject order = null;
        for (JsonObject o : orders) {
            if (Store.str(o, "_uid").equals(Store.str(me, "userId")) && Store.str(o, "status").equals("0")
                && Store.str(o, "product_name").equals(product) && o.get("money").getAsDouble() == money
                && Store.str(o, "gs_id").equals(company == null ? "0" : Store.str(company, "compId"))) {
                order = o;
            }
        }
        int id = order == null ? Store.nextId(orders, "xf_id") : order.get("xf_id").getAsInt();
        String number = order == null ? "XF" + stamp() + id : Store.str(order, "number");
        String status = money == 0 ? "1" : "0";
        if (type.equals("ye") && money > 0) {
            // Paid from the balance: only what the balance holds, which only a paid charge fills.
            double balance = me.get("money").getAsDouble();
            if (balance < money) {
                throw new Backend.ApiError(108, "余额不足，请充值");
            }
            me.addProperty("money", balance - money);
            status = "1";
            if (company == null) {
                me.addProperty("_vip", true);
            }
        }
        orders.remove(order);
        orders.add(Routes.map("xf_id", id, "_uid", me.get("userId"), "gs_id", company == null ? 0 : company.get("compId"),
            "money", money, "number", number, "product_name", product, "status", status, "type", channel(type),
            "xiaofeishixiang", company == null ? product : product + " - " + Store.str(company, "name"),
            "re_status", status, "email", c.p("email", Store.str(me, "email")), "p_type", type,
            "pdf_url", status.equals("1") ? Store.BASE + "files/report-" + id + ".pdf" : "", "createtime", Store.now()));
        return Routes.map("chargeJson", charge(number, money, type, product), "xf_id", String.valueOf(id),
            "number", number, "status", status);
    }

    /** How a payment channel reads in the records the app lists (its adapters look for 微信 and 支付宝). */
    private static String channel(String type) {
        switch (type) {
            case "wx":
                return "微信支付";
            case "alipay":
                return "支付宝支付";
            case "ye":
                return "余额支付";
            default:
                return "免费";
        }
    }

    /** The unpaid charge the billing stand-in is handed, as JSON text. */
    private static String charge(String number, double money, String channel, String subject) {
        JsonObject charge = Routes.map("id", "ch_" + number, "object", "charge", "order_no", number,
            "amount", Math.round(money * 100), "channel", channel, "currency", "cny", "subject", subject,
            "paid", false, "livemode", false);
        return charge.toString();
    }

    private static String stamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }
}
