// Stands in for the app's server (which can't be had here): the paths the web shell (kaoshi)
// calls, answered in its Json shape {success, msg, obj}, and the app version file it checks.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

final class WebShell {

    private final Routes r;
    private final Store s;

    WebShell(Routes routes) {
        this.r = routes;
        this.s = routes.store();
    }

    static JsonObject json(boolean success, String msg, JsonElement obj) {
        JsonObject out = Routes.map("success", success, "msg", msg);
        if (obj != null) {
            out.add("obj", obj);
        }
        return out;
    }

    void register() {
        Map<String, Routes.Handler> shell = r.shell;
        shell.put("studyAction!getArticleInfo.action", c -> {
            JsonObject article = s.find("articles", "id", c.any("aId", "articleId"));
            if (article == null) {
                return json(false, "文章不存在", null);
            }
            return json(true, "", article);
        });
        shell.put("studyAction!getArticleList.action", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject article : s.coll("articles")) {
                out.add(Routes.map("id", article.get("id"), "kcid", article.get("kcid"), "title", article.get("title")));
            }
            return json(true, "", out);
        });
        shell.put("studyAction!addStudyTime.action", c -> {
            String me = Store.str(c.me(), "userId");
            String course = c.any("cId", "kcid", "kcId");
            if (course == null || course.equals("null")) {
                return json(false, "课程不存在", null);
            }
            List<JsonObject> times = s.coll("studyTimes");
            JsonObject time = null;
            for (JsonObject t : times) {
                if (Store.str(t, "_uid").equals(me) && Store.str(t, "kcid").equals(course)) {
                    time = t;
                }
            }
            if (time == null) {
                time = Routes.map("_uid", me, "kcid", course, "minutes", 0);
                times.add(time);
            }
            time.addProperty("minutes", time.get("minutes").getAsInt() + 1);
            return json(true, "", time);
        });
        shell.put("orderAction!xianxia.action", c -> {
            JsonObject enterprise = enterprise(c, c.any("compid", "cid"));
            String code = c.p("ma");
            if (enterprise == null) {
                return json(false, "请先选择企业", null);
            }
            if (code == null) {
                return json(false, "无法识别的二维码", null);
            }
            List<JsonObject> scans = s.coll("offlineOrders");
            if (s.find("offlineOrders", "ma", code) != null) {
                return json(false, "该二维码已使用", null);
            }
            JsonObject scan = Routes.map("id", Store.nextId(scans, "id"), "_uid", c.myId(), "compid", enterprise.get("id"),
                "ma", code, "createtime", Store.now());
            scans.add(scan);
            return json(true, "核销成功", scan);
        });
        shell.put("enterpriseAction!addEnterprise.action", c -> {
            if (!canAddEnterprise(c)) {
                return json(false, "您添加的企业已经达到上限，开通VIP可以添加更多企业", null);
            }
            String name = c.p("eName");
            String code = c.p("eCode");
            String person = c.p("userName");
            String card = c.p("userCode");
            if (name == null || code == null || person == null || card == null) {
                return json(false, "请填写完整的企业信息", null);
            }
            if (card.length() != 15 && card.length() != 18) {
                return json(false, "请输入正确的身份证号", null);
            }
            List<JsonObject> all = s.coll("enterprises");
            JsonObject e = Routes.map("id", String.valueOf(Store.nextId(all, "id")), "_uid", c.myId(), "eName", name, "eCode", code,
                "userName", person, "userCode", card, "state", "1", "createtime", Store.now());
            all.add(e);
            return json(true, "添加成功", e);
        });
        shell.put("enterpriseAction!getUserEnterpriseNum.action", c -> json(true, "",
            Routes.map("state", canAddEnterprise(c) ? "1" : "0", "num", enterprises(c).size())));
        shell.put("enterpriseAction!getEnterpriseList.action", c -> {
            JsonArray out = new JsonArray();
            enterprises(c).forEach(out::add);
            return json(true, "", out);
        });
        shell.put("jiankongAction!getJiankongState.action", c -> {
            JsonObject me = c.me();
            int limit = s.configInt("monitorLimit", 3);
            if (!Store.isVip(me) && r.select(c, s.coll("monitors"), "@mine").size() >= limit) {
                return json(false, "非VIP用户最多可监控" + limit + "家企业，开通VIP可监控更多", null);
            }
            return json(true, "", null);
        });
        shell.put("jiekouAction!addJiankong.action", c -> {
            String compId = c.any("cid", "compId");
            if (compId == null) {
                return json(false, "请选择企业", null);
            }
            new Activity(r).addMonitor(c, compId);
            return json(true, "添加监控成功", null);
        });
        shell.put("userInfoAction!getUserInfo.action", c -> {
            JsonObject me = c.me();
            return json(true, "", Routes.map("userId", me.get("userId"), "nickname", me.get("nickname"),
                "name", me.get("name"), "telephone", me.get("telephone"), "avatar", me.get("avatar"),
                "userCardId", Store.str(me, "_idCard")));
        });
        shell.put("userInfoAction!changeUserCardInfo.action", c -> {
            JsonObject me = c.me();
            String card = c.p("idCard");
            if (card == null || (card.length() != 15 && card.length() != 18)) {
                return json(false, "请输入正确的身份证号", null);
            }
            me.addProperty("_idCard", card);
            return json(true, "修改成功", null);
        });
        shell.put("uploadAction!uploadImg.action", c -> {
            c.me();
            if (c.uploads.isEmpty()) {
                return json(false, "没有上传文件", null);
            }
            Map.Entry<String, byte[]> file = c.uploads.entrySet().iterator().next();
            String stored = "upload-" + (c.backend.files.size() + 1) + ".jpg";
            c.backend.files.put(stored, file.getValue());
            JsonArray list = new JsonArray();
            list.add(Routes.map("filepath", c.base() + "files/" + stored, "filename", file.getKey()));
            return json(true, "上传成功", list);
        });
        shell.put("AppWxSignServlet", c -> {
            String id = c.p("orderId");
            JsonObject order = s.find("orders", "number", id);
            if (order == null) {
                order = s.find("orders", "xf_id", id);
            }
            if (order == null) {
                return json(false, "订单不存在", null);
            }
            if (Store.str(order, "status").equals("1")) {
                return json(false, "订单已支付", null);
            }
            // Stand-in values: nothing here is signed, and no payment can complete.
            String number = Store.str(order, "number");
            return json(true, "", Routes.map("partnerid", "stand-in", "prepayid", "prepay_" + number,
                "noncestr", Integer.toHexString(number.hashCode()), "timestamp", System.currentTimeMillis() / 1000,
                "sign", "unsigned"));
        });
    }

    private List<JsonObject> enterprises(Backend.Ctx c) {
        return r.select(c, s.coll("enterprises"), "@mine");
    }

    private JsonObject enterprise(Backend.Ctx c, String id) {
        for (JsonObject e : enterprises(c)) {
            if (Store.str(e, "id").equals(id)) {
                return e;
            }
        }
        return null;
    }

    /** Users who are not VIP may add config.enterpriseLimit enterprises. */
    private boolean canAddEnterprise(Backend.Ctx c) {
        return Store.isVip(c.me()) || enterprises(c).size() < s.configInt("enterpriseLimit", 1);
    }

    /** The XML that UpdateChecker reads: title, explain, version, url and min-version. */
    static Routes.Answer appVersion(Store s, String base) {
        JsonObject v = s.dicts.getAsJsonObject("appVersion");
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<app>\n"
            + "  <title>" + escape(Store.str(v, "title")) + "</title>\n"
            + "  <explain>" + escape(Store.str(v, "explain")) + "</explain>\n"
            + "  <version>" + escape(Store.str(v, "version")) + "</version>\n"
            + "  <url>" + escape(Store.str(v, "url").replace(Store.BASE, base)) + "</url>\n"
            + "  <min-version>" + escape(Store.str(v, "minVersion")) + "</min-version>\n"
            + "</app>\n";
        return new Routes.Answer(200, "text/xml;charset=utf-8", null, xml.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
