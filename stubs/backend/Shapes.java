// Stands in for the app's server (which can't be had here): the shapes its answers take, one per
// bean class, each field taken from the stored record or worked out from the store.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A shape lists the bean's fields as "field" (same name in the record) or "field=source". A source
 * is a record field, "@comp.f" (the record's company), "@user.f" (its writer), "@target.f" (the
 * user it was sent to), "@ucomp.f" (the writer's company), "#text" (a fixed value) or "$name" (a
 * value worked out from the store for the signed-in user; see computed()).
 */
final class Shapes {

    static final Map<String, String[]> SHAPES = new HashMap<>();

    private static void shape(String name, String... fields) {
        SHAPES.put(name, fields);
    }

    static {
        shape("Company", "compId", "name", "logoUrl", "type", "statusStr", "lawPerson",
            "kaitingCount=$count.announcements", "shixinCount=$count.debtors:dataType=shixin",
            "checkCount=$count.spotChecks", "demandCount=$count.supplyDemand", "zhuanliCount=$count.patents",
            "domainCount=$count.domains", "contactCount=$contacts", "shangbiaoCount=$count.trademarks",
            "detailCount=$hasIntro", "panjueCount=$count.judgements", "qyzzCount=$count.qualifications",
            "dcdyCount=$count.mortgages", "productCount=$count.products", "changeCount=$count.changeLogs",
            "cwxyCount=$count.taxCredit", "jyycCount=$count.abnormal", "zzqCount=$count.copyrights",
            "isClaim=$claimed", "investCount=$count.investments", "favorCount=$favorCount",
            "shareholderCount=$count.shareholders", "cwsjCount=$count.reports", "newsCount=$count.news",
            "gqczCount=$count.pledges", "isFavor=$favor", "commentCount=$count.comments",
            "chufaCount=$count.penalties", "viewCount", "regTime", "isMonitored=$monitored", "updateTime",
            "tel", "email", "website", "address", "reportStr", "zczbStr");
        shape("BusinessInfo", "address", "busProject", "compId", "djjg", "gmIndustryCode", "hymlCodeName",
            "industryCode", "lawPerson", "name", "regTime", "registerNo", "scope", "statusStr", "type",
            "yyqxBegin", "yyqxEnd", "zczbStr", "changeLogList=$list.changeLogs",
            "managerList=$list.managers/Manager", "shareholderList=$list.shareholders/ShareHolder");
        shape("Manager", "id=gg_id", "name=gg_name", "jobTitle=gg_zhiwu");
        shape("ShareHolder", "id=gd_id", "name=gd_name", "type=gd_leixing", "percent=chuzibili",
            "money=renjiaojine", "investTime=renjiaotime", "realType=chuzhifangshi", "realMoney=shijiaojine",
            "realTime=shijiaotime", "renjiaoType=chuzhifangshi", "renjiaoMoney=renjiaojine",
            "renjiaoTime=renjiaotime");
        shape("SearchResult", "compName=name", "lawPerson", "regCapital=zczbStr", "regTime", "address",
            "compId", "compStatus=statusStr", "isClaim=$claimed", "gs_id=compId",
            "xinsanbanCount=$listed.新三板", "shangshiCount=$listed.上市", "isMonitored=$monitored", "logoUrl",
            "distance=$distance", "isFavor=$favor", "gzgroup_id=$group");
        shape("TopCompanyInfo", "address", "compId", "compName=name", "compStatus=statusStr",
            "isClaim=$claimed", "lawPerson", "logoUrl", "regCapital=zczbStr", "regTime",
            "shangshiCount=$listed.上市", "xinsanbanCount=$listed.新三板", "visitcount=viewCount");
        shape("FeelInterestInfo", "id=compId", "type", "lowPerson=lawPerson", "zczb=zczbStr", "statusStr",
            "name", "logoUrl", "zhuceriqi=regTime", "isXinsanban=$listedFlag.新三板", "isShangshi=$listedFlag.上市",
            "jingyingchangsuo=address", "isGuanzhu=$favorFlag", "isClaim=$claimed", "isJiankong=$monitored",
            "kaiyeriqi=regTime");
        shape("IncreaseCompanyInfo", "distance=$distance", "gs_id=compId", "gs_name=name",
            "zhuceziben=zczbStr", "leixing=type", "jingyingzhe=lawPerson", "zhucedizhi=address",
            "isMonitored=$monitored", "gzgroup_id=$group", "zhuceriqi=regTime", "dengjizhuangtai=statusStr",
            "logoUrl", "shangshiCount=$listed.上市", "xinsanbanCount=$listed.新三板", "isFavor=$favor",
            "isClaim=$claimed");
        shape("RelationInfo", "type1=#0", "type2=#0", "isCompany=#0", "compName=name", "compId", "lawPerson",
            "address", "compStatus=statusStr", "jingyingfanwei=scope", "regTime", "logoUrl",
            "xinsanbanCount=$listed.新三板", "shangshiCount=$listed.上市", "isClaim=$claimed", "tel",
            "regCapital=zczbStr");
        shape("ListedCompanyInfo", "zil_id", "id=@comp.compId", "uptime", "gupiao_daima", "zczb=@comp.zczbStr",
            "gupiao_leixing", "lowPerson=@comp.lawPerson", "name=@comp.name", "gupiao_name",
            "statusStr=@comp.statusStr", "type=@comp.type", "logoUrl=@comp.logoUrl");
        shape("MonitorCompanyInfo", "createtime", "gs_id", "isClaim=$claimed", "gs_name=@comp.name",
            "logoUrl=@comp.logoUrl", "gs_status=@comp.statusStr");
        shape("AttentionListInfo", "jingyingzhe=@comp.lawPerson", "bq_chenglishijian=@comp.regTime", "gs_id",
            "status=@comp.statusStr", "isClaim=$claimed", "logo=@comp.logoUrl", "wdgz_id",
            "bq_zhuceziben=@comp.zczbStr", "gs_name=@comp.name");
        shape("AttentionMyListInfo", "date=createtime", "orgStatus=@ucomp.statusStr", "userId=@user.userId",
            "userName=@user.nickname", "orgName=@ucomp.name", "id=wdgz_id", "avatar=@user.avatar");
        shape("NoteInfo", "gs_id", "createtime", "updatetime", "ubq_id", "content", "gs_name=@comp.name");
        shape("BroadcastInfo", "title", "xtxx_id", "createtime", "message", "isRead=$read");
        shape("ShimingComment", "wddp_id=id", "gs_id", "gs_name=@comp.name", "send_data=content",
            "send_time=date", "review_status=point", "viewCount=@comp.viewCount", "logoUrl=@comp.logoUrl");
        shape("MineCommentInfo", "date", "avatar=@user.avatar", "checks", "realname=@user.name",
            "nickname=@user.nickname", "content", "uid=@user.userId", "id", "read_status",
            "orgName=@comp.name", "orgStatus=@comp.statusStr", "telephone=@user.telephone",
            "isRenLing=$claimedFlag", "logoUrl=@comp.logoUrl", "review_status=point");
        shape("CommentToMineInfo", "id", "orgName=@ucomp.name", "avatar=@user.avatar",
            "orgStatus=@ucomp.statusStr", "isRenLing=$writerHasCompany", "content", "date", "checks",
            "nickname=@user.nickname", "telephone=@user.telephone", "realname=@user.name", "uid=@user.userId",
            "read_status");
        shape("AnswerCommentInfo", "replyId=id", "date", "content", "sendUserId=@user.userId",
            "sendUserName=@user.nickname", "targetUserId", "targetUserName=@target.nickname", "checks",
            "read_status");
        shape("LeaveMessageInfo", "sendDate", "taregtAvatar=@target.avatar", "nickname=@user.nickname",
            "targetUserId", "userId", "returnContent", "taregtNickname=@target.nickname", "returnDate",
            "sendContent", "checks", "messageId", "avatar=@user.avatar", "read_status_user",
            "read_status_touser");
        shape("RechargeCostInfo", "cz_id", "money", "type", "createtime", "number");
        shape("MyClaimInfo", "yingyezhizhao", "createtime", "gs_id", "gs_name=@comp.name", "wdrl_id", "uid",
            "status");
        shape("MineBindCompanyInfo", "date=updateTime", "photoUrl=@comp.logoUrl", "gs_id", "name=@comp.name",
            "refuseMessage", "id", "status");
        shape("ApplyBindMineInfo", "id", "realName=@user.name", "phone=@user.telephone", "email=@user.email",
            "name=@comp.name", "fileUrl", "status", "memberId=id", "photoUrl=@user.avatar", "updateTime");
        shape("CompanyContact", "name=@user.nickname", "qq=$public.qq", "realName=@user.name",
            "id=@user.userId", "email=$public.email", "phone=$public.tel", "memberId=id");
        shape("CompanyChufa", "id", "fileNo", "type", "authority");
        shape("CompanyDcdy", "id", "no", "date", "authority");
        shape("CompanyGqcz", "id", "no", "person", "CardNum=number");
        shape("CompanyReport", "id", "year");
        shape("CompanyCopyright", "zzq_id", "name", "gs_id", "type", "dengjihao", "dengjiriqi", "faburiqi");
        shape("CompanyTrademark", "sb_id", "sb_zhucehao", "sb_name", "sb_status", "shangbiaoleixing",
            "sb_shenqingshijian", "zhucedizhi", "shiyongshangpin", "xiangsiqun", "yuanzhuceren", "daili", "gs_id",
            "sb_pic");
        shape("CompanySearchError", "gs_id=companyId", "compName=@comp.name", "createtime=inDate",
            "rm_jiguan=outAuthority", "rm_time=outDate", "rm_yuanyin=outReason", "gs_status=@comp.statusStr",
            "yc_id=id", "yc_jiguan=inAuthority", "yc_time=inDate", "yc_yuanyin=inReason");
        shape("WenShuInfo", "key=pjs_id", "type", "wenshuhao=wenshubianhao", "wenshuming", "content=html",
            "city", "guanzhucishu");
        shape("CompanyGongxu", "qygx_id=id", "neirong=detail", "compId=gs_id", "xiangmumingcheng=name",
            "xiangmuleixing=sortName1", "type=$gongxuType", "title=name", "id", "content=detail");
        shape("SupplyPersonInfo", "head=avatar", "name", "nickname", "gs_name=@ucomp.name", "zhiwu",
            "zhucedizhi=@ucomp.address", "tel=$public.tel", "email=$public.email", "qq=$public.qq",
            "tel_gongbu", "email_gongbu", "qq_gongbu");
        shape("FriendInfo", "tel=telephone", "uid=userId", "head=avatar", "sex=$sex", "nicheng=nickname",
            "realname=name");
        shape("SupplyCompanyInfo", "gs_id=compId", "gs_name=name");
        shape("CompanyZhiZiInfo", "zzzs_id", "zhengshuleixing", "zhizaoshang", "gs_id", "shenqingren",
            "shengchanshang", "chanpinmingcheng", "biaozhun", "guige", "zhengshuname", "fazhengtime",
            "jiezhitime", "zhengshustatus", "zhengshubianhao", "beizhu", "IsShow=#0");
        shape("TradeMarkInfo", "sb_id", "sb_name", "sb_zhucehao", "sb_pic=$inline", "sb_leibie", "sb_status",
            "sb_shenqingshijian", "shangbiaoleixing", "yinwenming", "xiangsiqun", "shiyongshangpin", "daili",
            "yuanzhuceren", "zhucedizhi", "gs_id", "gs_name=@comp.name");
        shape("MineCompanyInfo", "email", "jycs=address", "name", "post", "address", "shangshi=$label.types",
            "logo=logoUrl", "scale=$label.scales", "phone=tel", "shangshiVal", "scaleVal", "productLabel",
            "detail=jianJie", "industry=hymlCodeName", "id=compId", "industries=$list.companyIndustries",
            "products=$list.productTags", "products2=$list.products/MyProduct",
            "qualifications=$list.qualificationImages");
        shape("MyProduct", "cp_id=id", "name", "jianjie");
    }

    private final Backend.Ctx c;
    private final Store s;

    Shapes(Backend.Ctx c) {
        this.c = c;
        this.s = c.backend.store;
    }

    /** The record in the named shape; with no shape, the record as stored. */
    JsonElement apply(String shape, JsonObject record) {
        if (shape == null) {
            return record;
        }
        String[] fields = SHAPES.get(shape);
        if (fields == null) {
            throw new IllegalArgumentException("no shape " + shape);
        }
        JsonObject out = new JsonObject();
        for (String field : fields) {
            int eq = field.indexOf('=');
            String name = eq < 0 ? field : field.substring(0, eq);
            String source = eq < 0 ? field : field.substring(eq + 1);
            JsonElement value = value(source, record);
            if (value != null && !value.isJsonNull()) {
                out.add(name, value);
            }
        }
        return out;
    }

    JsonArray applyAll(String shape, List<JsonObject> records) {
        JsonArray out = new JsonArray();
        for (JsonObject record : records) {
            out.add(apply(shape, record));
        }
        return out;
    }

    /** One source's value for this record (see the class comment), or null. */
    JsonElement value(String source, JsonObject record) {
        if (source.startsWith("#")) {
            return new JsonPrimitive(source.substring(1));
        }
        if (source.startsWith("$")) {
            return computed(source.substring(1), record);
        }
        if (source.startsWith("@")) {
            int dot = source.indexOf('.');
            String link = source.substring(1, dot);
            JsonObject linked;
            switch (link) {
                case "comp":
                    linked = s.companyOf(record);
                    break;
                case "user":
                    linked = s.userOf(record);
                    break;
                case "target":
                    linked = s.user(Store.str(record, "targetUserId"));
                    break;
                case "ucomp":
                    linked = s.companyOfUser(s.userOf(record));
                    break;
                case "me":
                    linked = c.user();
                    break;
                default:
                    throw new IllegalArgumentException(source);
            }
            return linked == null ? null : linked.get(source.substring(dot + 1));
        }
        return record.get(source);
    }

    /** The text of a source, "" when it has none. */
    String text(String source, JsonObject record) {
        JsonElement e = value(source, record);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonPrimitive()) {
            JsonObject holder = new JsonObject();
            holder.add("v", e);
            return Store.str(holder, "v");
        }
        return e.toString();
    }

    private JsonElement computed(String name, JsonObject record) {
        JsonObject company = s.companyOf(record);
        JsonObject me = c.user();
        String arg = null;
        int dot = name.indexOf('.');
        if (dot >= 0) {
            arg = name.substring(dot + 1);
            name = name.substring(0, dot);
        }
        switch (name) {
            case "count":
                return new JsonPrimitive(linked(arg, company).size());
            case "list": {
                String shape = null;
                int slash = arg.indexOf('/');
                if (slash >= 0) {
                    shape = arg.substring(slash + 1);
                    arg = arg.substring(0, slash);
                }
                return applyAll(shape, linked(arg, company));
            }
            case "contacts":
                // Whoever claimed the company, and its bound members (as company/members lists).
                return new JsonPrimitive(contacts(company).size() + (claimedId(company) != null ? 1 : 0));
            case "hasIntro":
                return new JsonPrimitive(Store.str(company, "jianJie").isEmpty() ? 0 : 1);
            case "claimed":
                return new JsonPrimitive(s.company(claimedId(company)) != null ? 1 : 0);
            case "claimedFlag":
                return new JsonPrimitive(s.company(claimedId(company)) != null ? "1" : "0");
            case "writerHasCompany":
                return new JsonPrimitive(s.companyOfUser(s.userOf(record)) != null ? "1" : "0");
            case "favor":
                return new JsonPrimitive(attention(me, company) != null ? 1 : 0);
            case "favorFlag":
                return new JsonPrimitive(attention(me, company) != null ? "1" : "0");
            case "group": {
                JsonObject a = attention(me, company);
                return new JsonPrimitive(a == null ? 0 : a.get("gzgroup_id").getAsInt());
            }
            case "favorCount":
                return new JsonPrimitive(linked("attention", company).size());
            case "monitored":
                return new JsonPrimitive(monitor(me, company) != null ? "1" : "0");
            case "listed":
                return new JsonPrimitive(listings(company, arg));
            case "listedFlag":
                return new JsonPrimitive(listings(company, arg) > 0 ? "1" : "0");
            case "inline":
                // The picture itself, base64 in a data URI, where the bean decodes it in place.
                return new JsonPrimitive("data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(Routes.Files.PNG));
            case "distance":
                return new JsonPrimitive(distance(company));
            case "read":
                return new JsonPrimitive(readBy(record, me) ? 1 : 0);
            case "gongxuType":
                // Company screens number supply 0 and demand 1.
                return new JsonPrimitive(Store.str(record, "type").equals("SUPPLY") ? 0 : 1);
            case "sex": {
                String g = Store.str(record, "gender");
                return new JsonPrimitive(g.equals("1") ? "男" : g.equals("2") ? "女" : "");
            }
            case "public": {
                // A user's tel, email and qq show only where they chose to make them public.
                JsonObject user = record.has("userId") && record.has("telephone") ? record : s.userOf(record);
                String field = arg.equals("tel") ? "telephone" : arg;
                if (user == null || !Store.str(user, arg + "_gongbu").equals("1")) {
                    return new JsonPrimitive("");
                }
                return user.get(field);
            }
            case "label": {
                // The label of the company's chosen value in the companyBaseData dictionary.
                String val = Store.str(record, arg.equals("types") ? "shangshiVal" : "scaleVal");
                for (JsonElement e : s.dicts.getAsJsonObject("companyBaseData").getAsJsonArray(arg)) {
                    if (Store.str(e.getAsJsonObject(), "val").equals(val)) {
                        return e.getAsJsonObject().get("bq_name");
                    }
                }
                return new JsonPrimitive("");
            }
            default:
                throw new IllegalArgumentException("no computed value " + name);
        }
    }

    /** The records of a collection ("coll" or "coll:field=value") that belong to the company. */
    List<JsonObject> linked(String spec, JsonObject company) {
        String coll = spec;
        String field = null;
        String want = null;
        int colon = spec.indexOf(':');
        if (colon >= 0) {
            coll = spec.substring(0, colon);
            String[] kv = spec.substring(colon + 1).split("=", 2);
            field = kv[0];
            want = kv[1];
        }
        List<JsonObject> out = new java.util.ArrayList<>();
        if (company == null) {
            return out;
        }
        String id = Store.str(company, "compId");
        for (JsonObject record : s.coll(coll)) {
            JsonObject owner = s.companyOf(record);
            if (owner != null && Store.str(owner, "compId").equals(id)
                && (field == null || Store.str(record, field).equals(want))) {
                out.add(record);
            }
        }
        return out;
    }

    /** The company's approved claim's company id, or null. */
    String claimedId(JsonObject company) {
        for (JsonObject claim : s.coll("claims")) {
            if (Store.str(claim, "gs_id").equals(Store.str(company, "compId")) && Store.str(claim, "status").equals("1")) {
                return Store.str(company, "compId");
            }
        }
        return null;
    }

    /** The people a company lists as contacts: its bound members (status "1"). */
    List<JsonObject> contacts(JsonObject company) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject m : linked("members", company)) {
            if (Store.str(m, "status").equals("1")) {
                out.add(m);
            }
        }
        return out;
    }

    JsonObject attention(JsonObject me, JsonObject company) {
        if (me == null || company == null) {
            return null;
        }
        for (JsonObject a : linked("attention", company)) {
            if (Store.str(a, "_uid").equals(Store.str(me, "userId"))) {
                return a;
            }
        }
        return null;
    }

    JsonObject monitor(JsonObject me, JsonObject company) {
        if (me == null || company == null) {
            return null;
        }
        for (JsonObject m : linked("monitors", company)) {
            if (Store.str(m, "_uid").equals(Store.str(me, "userId"))) {
                return m;
            }
        }
        return null;
    }

    private int listings(JsonObject company, String board) {
        int n = 0;
        for (JsonObject l : linked("listings", company)) {
            if (Store.str(l, "gupiao_leixing").equals(board)) {
                n++;
            }
        }
        return n;
    }

    /** Kilometres from the request's x (longitude) and y (latitude) to the company; 0 without them. */
    private double distance(JsonObject company) {
        String x = c.p("x");
        String y = c.p("y");
        if (x == null || y == null || company == null || !company.has("x") || !company.has("y")) {
            return 0;
        }
        try {
            // the app sends its latitude as x and its longitude as y (a company keeps x lon, y lat)
            double lat1 = Math.toRadians(Double.parseDouble(x));
            double lon1 = Math.toRadians(Double.parseDouble(y));
            double lon2 = Math.toRadians(company.get("x").getAsDouble());
            double lat2 = Math.toRadians(company.get("y").getAsDouble());
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon2 - lon1) / 2), 2);
            return Math.round(2 * 6371 * Math.asin(Math.sqrt(h)) * 100) / 100.0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean readBy(JsonObject record, JsonObject me) {
        if (me == null || !record.has("_readBy")) {
            return false;
        }
        for (JsonElement e : record.getAsJsonArray("_readBy")) {
            if (e.getAsString().equals(Store.str(me, "userId"))) {
                return true;
            }
        }
        return false;
    }
}
