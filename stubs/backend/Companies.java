// Stands in for the app's server (which can't be had here): the read paths over companies, their
// records and the search screens, plus the dictionaries those screens load.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

final class Companies {

    /** The filter that ties a company's records to the request's compId. */
    private static final String BY_COMP = "compId:@comp.compId";

    private final Routes r;
    private final Store s;

    Companies(Routes routes) {
        this.r = routes;
        this.s = routes.store();
    }

    void register() {
        Map<String, Routes.Handler> api = r.api;
        // One company and its registration details.
        api.put("company/info", c -> c.p("pageNumber") != null
            ? r.page(c, r.select(c, s.coll("news"), BY_COMP, "-createTime"), null)
            : new Shapes(c).apply("Company", company(c)));
        api.put("company/busInfo", c -> new Shapes(c).apply("BusinessInfo", company(c)));
        api.put("company/jianJie", c -> company(c).get("jianJie"));
        api.put("company/yyzz", c -> company(c).get("yyzz"));
        api.put("company/fzlc", this::history);
        api.put("company/members", this::contacts);
        api.put("company/yearReport", c -> {
            company(c);
            List<JsonObject> found = r.select(c, s.coll("reports"), BY_COMP, "year");
            if (found.isEmpty() || c.p("year") == null) {
                throw new Backend.ApiError(104, "该年度没有年报");
            }
            return found.get(0);
        });

        // A company's records, as bare lists.
        api.put("company/gudongList", r.list("shareholders", null, BY_COMP));
        api.put("company/gaoguanList", r.list("managers", null, BY_COMP));
        api.put("company/chouChaXinXi", r.list("spotChecks", null, BY_COMP));
        api.put("company/domainList", r.list("domains", null, BY_COMP));
        api.put("company/dongChanDiYa", r.list("mortgages", "CompanyDcdy", BY_COMP));
        api.put("company/guQuanChuZhi", r.list("pledges", "CompanyGqcz", BY_COMP));
        api.put("company/jingYingYiChang", r.list("abnormal", null, BY_COMP));
        api.put("company/productList", r.list("products", null, BY_COMP));
        api.put("company/reportYears", r.list("reports", "CompanyReport", BY_COMP, "-year"));
        api.put("company/shuiWuXinYong", r.list("taxCredit", null, BY_COMP));
        api.put("company/sxbzxr", r.list("debtors", null, BY_COMP, "dataType==shixin"));
        api.put("company/touZi", r.list("investments", null, BY_COMP));
        api.put("company/xingZhengChuFa", r.list("penalties", "CompanyChufa", BY_COMP));
        api.put("company/zhuZuoQuan", r.list("copyrights", "CompanyCopyright", BY_COMP, "type"));

        // A company's records, paged.
        api.put("company/gongxu", c -> {
            String type = c.p("type");
            String kind = "0".equals(type) ? "SUPPLY" : "1".equals(type) ? "DEMAND" : type;
            List<JsonObject> found = r.select(c, s.coll("supplyDemand"), BY_COMP, "-id");
            if (kind != null) {
                found.removeIf(x -> !Store.str(x, "type").equals(kind));
            }
            return r.page(c, found, "CompanyGongxu");
        });
        api.put("company/ktgg_page", r.page("announcements", null, BY_COMP, "-courttime"));
        api.put("company/shangbiao", r.page("trademarks", "CompanyTrademark", BY_COMP));
        api.put("company/zhuanli", r.page("patents", null, BY_COMP, "-shenqingtime"));
        api.put("company/zzrz_page", this::qualifications);

        // One record by its id.
        api.put("company/dongChanDiYaInfo", r.detail("mortgages", "dcdyId", "id", null));
        api.put("company/guQuanChuZhiInfo", r.detail("pledges", "gqczId", "id", null));
        api.put("company/jingYingYiChangInfo", r.detail("abnormal", "id", "id", null));
        api.put("company/kaiTingInfo", r.detail("announcements", "id", "ktgg_id", null));
        api.put("company/qianshuigonggaoInfo", r.detail("taxNotices", "id", "qsgg_id", null));
        api.put("company/shangbiaoDetail", r.detail("trademarks", "id", "sb_id", "TradeMarkInfo"));
        api.put("company/shangbiaoInfo", r.detail("trademarks", "id", "sb_id", "CompanyTrademark"));
        api.put("company/sxbzxrInfo", r.detail("debtors", "id", "sxbzxr_id", null));
        // The result list sends the whole entryId ("3@..."), the history only its part before '@'.
        api.put("search/queryBeizhixingren", c -> r.find("debtors", "sxbzxr_id", c.need("id").split("@")[0]));
        api.put("company/xingZhengChuFaInfo", r.detail("penalties", "cfId", "id", null));
        api.put("company/zhijianInfo", r.detail("qualityChecks", "id", "zj_id", null));
        api.put("company/zhuZuoQuanDetail", r.detail("copyrights", "id", "zzq_id", null));
        api.put("company/zhuanliInfo", r.detail("patents", "id", "zl_id", null));
        api.put("search/wenShuInfo", r.detail("judgements", "key", "pjs_id", "WenShuInfo"));

        // Company lists and searches.
        api.put("company/search", c -> searchCompanies(c, "SearchResult", true));
        api.put("company/nearCompanyList2", c -> searchCompanies(c, "SearchResult", false));
        api.put("company/search3", this::relations);
        api.put("company/like", c -> r.page(c, r.select(c, s.companies, "-viewCount"), "FeelInterestInfo"));
        api.put("company/newComps", c -> r.page(c, r.select(c, s.companies, "code:province|city", "-regTime"),
            "IncreaseCompanyInfo"));
        api.put("company/newCompAreas", this::provinceCities);
        api.put("company/topList", this::top);
        api.put("company/searchTops", this::top);
        api.put("company/shangshi", listed("上市"));
        api.put("company/xinsanban", listed("新三板"));
        api.put("company/hmd_page", r.page("blacklist", null, BY_COMP, "keyword~title|@comp.name", "key~title|@comp.name",
            "type", "-createtime"));
        api.put("company/sxTop", this::lostRanking);
        api.put("company/searchCount", c -> Routes.map("count", searchCount(c.user())));
        api.put("company/hangyanbiaoqian", r.dict("reportLabels"));
        api.put("company/hangyanbaogao", r.page("industryReports", null, "tagId:bgbq_id!0",
            "keyword~title|bq_name", "-fabushijian"));
        api.put("company/zzrzTypes", r.dict("zizhiTypes"));

        // Risk and record searches across all companies.
        api.put("search/searchShiXin", r.page("debtors", null, "dataType==shixin",
            "keyword~name|anhao|cardno|@comp.name"));
        api.put("search/beizhixingren", r.page("debtors", null, "dataType==zhixing",
            "keyword~pname|name|caseNo|@comp.name"));
        api.put("search/searchChouCha", r.page("spotChecks", null, "keyword~gs_name|cc_jiguan"));
        api.put("search/searchJingYingYiChang", r.page("abnormal", "CompanySearchError",
            "keyword~@comp.name|inReason", "-inDate"));
        api.put("search/searchKaiTing", this::hearings);
        api.put("search/searchPanJue", r.page("judgements", null, "keyword~wenshuming|wenshubianhao|@comp.name",
            "-time"));
        api.put("search/searchWenShu", r.list("judgements", "WenShuInfo",
            "keyword~wenshuming|wenshubianhao|@comp.name", "-time"));
        api.put("search/searchQianshui", r.page("taxNotices", null, "keyword~gs_name|resperson|taxtype",
            "-publishtime"));
        api.put("search/searchZhiJian", r.page("qualityChecks", null, "keyword~gs_name|cpmc|bcscqymc"));
        api.put("search/searchZhuanLi", r.page("patents", null, "keyword~famingname|zl_shenqinghao|gs_name",
            "type:zl_leixing", "startDate>=shenqingtime", "endDate<=shenqingtime", "-shenqingtime"));
        api.put("search/shangbiao", r.page("trademarks", "TradeMarkInfo", "keyword~sb_name|sb_zhucehao",
            "key~sb_name|sb_zhucehao"));
        api.put("search/zhuzuoquan", r.page("copyrights", null, "keyword~name|jiancheng|dengjihao|zhuquanren",
            "type"));
        api.put("search/lssws", r.page("lawFirms", null, "keyword~ls_name|fuzeren", "key~ls_name|fuzeren"));
        api.put("search/zhaobiao", r.page("bids", null, "keyword~title|gs_name|content", "year^fabushijian",
            "city:_city|city", "-fabushijian"));
        api.put("search/zhaobiao_years", c -> {
            TreeSet<String> years = new TreeSet<>(Comparator.reverseOrder());
            for (JsonObject bid : s.coll("bids")) {
                String date = Store.str(bid, "fabushijian");
                if (date.length() >= 4) {
                    years.add(date.substring(0, 4));
                }
            }
            return Routes.strings(new ArrayList<>(years));
        });
        api.put("search/hotword", r.list("hotWords", null, "type"));
        api.put("search/item", c -> Routes.map("location", s.dicts.get("locations"),
            "industry", s.dicts.get("industryTree")));
        api.put("search/more", r.dict("searchChoices"));

        // Dictionaries and figures for the home screens.
        api.put("banner", r.dict("banners"));
        api.put("common/hotCities", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement code : s.dicts.getAsJsonArray("hotCities")) {
                JsonObject place = place(code.getAsString());
                if (place != null) {
                    out.add(cityInfo(place));
                }
            }
            return out;
        });
        api.put("common/provinceData", c -> {
            // The provinces under their initial: the all-cities page opens a province from its cell.
            Map<String, JsonArray> initials = new TreeMap<>();
            for (JsonElement e : s.dicts.getAsJsonArray("locations")) {
                JsonObject province = e.getAsJsonObject();
                initials.computeIfAbsent(Store.str(province, "PinYin"), k -> new JsonArray()).add(cityInfo(province));
            }
            JsonArray out = new JsonArray();
            initials.forEach((initial, provinces) -> out.add(Routes.map("title", initial, "cities", provinces)));
            return out;
        });
        api.put("common/totals", c -> {
            String[][] figures = {
                {"新增企业", String.valueOf(s.companies.size())},
                {"新增判决书", String.valueOf(s.coll("judgements").size())},
                {"新增老赖黑名单", String.valueOf(r.select(c, s.coll("debtors"), "dataType==shixin").size())},
                {"新增经营异常", String.valueOf(s.coll("abnormal").size())},
                {"新增待开庭", String.valueOf(r.select(c, s.coll("announcements"), "status==1").size())},
            };
            JsonArray out = new JsonArray();
            for (int i = 0; i < figures.length; i++) {
                out.add(Routes.map("total_id", i + 1, "type", figures[i][0], "count", Integer.parseInt(figures[i][1]),
                    "val", Integer.parseInt(figures[i][1]), "status", "1", "createtime", Store.today()));
            }
            return out;
        });
        api.put("common/tempList", r.dict("reportTemplates"));
        api.put("common/jiucuoTypes", r.dict("jiucuoTypes"));
        api.put("supply-demand/city", r.dict("supplyAreas"));
        // "type" is the tab: SORT the service categories, PRO the product ones (each class's _type).
        api.put("supply-demand/sorts", c -> {
            List<JsonObject> sorts = new ArrayList<>();
            s.dicts.getAsJsonArray("supplySorts").forEach(e -> sorts.add(e.getAsJsonObject()));
            return new Shapes(c).applyAll(null, r.select(c, sorts, "type:_type"));
        });
        // "type" is a kind (SUPPLY, DEMAND) or a tab's order: NEW the latest first, HOT the most viewed first.
        api.put("supply-demand/search", c -> {
            String type = c.p("type", "");
            String order = type.equals("NEW") ? "-createDate" : type.equals("HOT") ? "-viewCount" : "-id";
            return r.page(c, r.select(c, s.coll("supplyDemand"), "keyword~name|detail|gs_name",
                order.equals("-id") ? "type" : "-id", "compId:gs_id", order), null);
        });
    }

    /** The company the request's compId names; an error when there is none. */
    JsonObject company(Backend.Ctx c) {
        JsonObject company = s.company(c.any("compId", "gs_id", "companyId"));
        if (company == null) {
            throw new Backend.ApiError(104, "企业不存在");
        }
        return company;
    }

    int searchCount(JsonObject user) {
        if (user == null) {
            return s.configInt("guestSearchCount", 3);
        }
        if (Store.isVip(user)) {
            return s.configInt("vipSearchCount", 9999);
        }
        return user.has("_searchCount") ? user.get("_searchCount").getAsInt() : s.configInt("userSearchCount", 20);
    }

    /**
     * Companies for the search screens: key (or keyword) is looked for where the search type
     * says (see matches), and the dictionary filters of search/more narrow the result.
     */
    private JsonElement searchCompanies(Backend.Ctx c, String shape, boolean byKey) {
        List<JsonObject> found = r.select(c, s.companies, "industry:industryCode|gmIndustryCode", "province", "city",
            "compTag:industryCode", "scale:scaleVal", "compType:shangshiVal");
        String key = c.any("key", "keyword");
        int type = Routes.number(c.p("type"), 0);
        if (byKey && key != null) {
            found.removeIf(company -> !matches(company, key.toLowerCase(), type));
        }
        found.removeIf(company -> !inRange(Store.str(company, "zczbStr"), c.p("ziben"))
            || !inRange(String.valueOf(age(Store.str(company, "regTime"))), c.p("regTime")));
        String order = c.p("orderBy", "");
        if (order.startsWith("CLSJ")) {
            found = r.select(c, found, (order.endsWith("DESC") ? "-" : "+") + "regTime");
        } else if (order.startsWith("ZCZB")) {
            found = r.select(c, found, (order.endsWith("DESC") ? "-" : "+") + "zczbStr");
        } else if (!byKey && c.p("x") != null && c.p("y") != null) {
            Shapes shapes = new Shapes(c);
            found.sort(Comparator.comparingDouble(x -> shapes.value("$distance", x).getAsDouble()));
        }
        JsonObject page = r.page(c, found, shape);
        if (byKey) {
            int[] pg = Routes.paging(c);
            for (JsonObject company : Routes.slice(found, pg[0], pg[1])) {
                company.addProperty("_searchHits", Routes.number(Store.str(company, "_searchHits"), 0) + 1);
            }
            for (JsonElement row : page.getAsJsonArray("list")) {
                String extra = extra(s.company(Store.str(row.getAsJsonObject(), "compId")), key, type);
                if (extra != null) {
                    row.getAsJsonObject().addProperty("extra", extra);
                }
            }
        }
        return page;
    }

    /** What a search found beside the name, which the result row shows under its type's label. */
    private String extra(JsonObject company, String key, int type) {
        String id = Store.str(company, "compId");
        List<String> found = new ArrayList<>();
        switch (type) {
            case 1:
            case 3:
                for (JsonObject record : s.coll(type == 1 ? "products" : "shareholders")) {
                    String name = Store.str(record, type == 1 ? "name" : "gd_name");
                    boolean mine = Store.str(s.companyOf(record), "compId").equals(id);
                    if (mine && (type == 3 || name.toLowerCase().contains(key.toLowerCase()))) {
                        found.add(name);
                    }
                }
                return String.join("、", found);
            case 2:
                return Store.str(company, "hymlCodeName");
            case 4:
                return Store.str(company, "address");
            case 18:
                return Store.str(company, "website");
            case 29:
                return Store.str(company, "tel");
            case 30:
                return Store.str(company, "scope");
            default:
                return null;
        }
    }

    /** Where each search type looks for the key (the hints on the search screen say the same). */
    private boolean matches(JsonObject company, String key, int type) {
        switch (type) {
            case 1:
                return has(company, "name", key) || any(company, "products", key, "name");
            case 2:
                return has(company, "hymlCodeName", key) || has(company, "scope", key);
            case 3:
                return has(company, "lawPerson", key) || any(company, "shareholders", key, "gd_name")
                    || any(company, "managers", key, "gg_name");
            case 4:
                return has(company, "address", key);
            case 9:
                return any(company, "patents", key, "famingname", "zl_shenqinghao");
            case 10:
                return has(company, "name", key) || any(company, "listings", key, "gupiao_daima", "gupiao_name");
            case 17:
                return any(company, "trademarks", key, "sb_name");
            case 18:
                return has(company, "website", key);
            case 29:
                return has(company, "address", key) || has(company, "tel", key);
            case 30:
                return has(company, "scope", key);
            case 0:
                return has(company, "name", key) || has(company, "lawPerson", key)
                    || any(company, "trademarks", key, "sb_name")
                    || any(company, "listings", key, "gupiao_daima", "gupiao_name");
            default:
                return has(company, "name", key);
        }
    }

    private static boolean has(JsonObject record, String field, String key) {
        return Store.str(record, field).toLowerCase().contains(key);
    }

    private boolean any(JsonObject company, String coll, String key, String... fields) {
        String id = Store.str(company, "compId");
        for (JsonObject record : s.coll(coll)) {
            if (Store.str(s.companyOf(record), "compId").equals(id)) {
                for (String field : fields) {
                    if (has(record, field, key)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Whether a number lies in a range written "a-b", "a-" or "-b"; no range lets all pass. */
    private static boolean inRange(String value, String range) {
        if (range == null || !range.contains("-")) {
            return true;
        }
        try {
            double v = Double.parseDouble(value);
            String[] ends = range.split("-", 2);
            return (ends[0].isEmpty() || v >= Double.parseDouble(ends[0]))
                && (ends[1].isEmpty() || v < Double.parseDouble(ends[1]));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Whole years since a "yyyy-MM-dd" date. */
    private static int age(String date) {
        if (date.length() < 4) {
            return 0;
        }
        return Calendar.getInstance().get(Calendar.YEAR) - Routes.number(date.substring(0, 4), 0);
    }

    /**
     * Companies and the people behind them whose names match the key: type 1 (or none) looks at
     * everyone, 2 at legal representatives, 3 at shareholders, 4 at managers. A person appears once
     * per company: the company's row with the person's name as its extra, the second target.
     */
    private JsonElement relations(Backend.Ctx c) {
        String key = c.p("key", "").toLowerCase();
        int type = Routes.number(c.p("type"), 1);
        Shapes shapes = new Shapes(c);
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject company : r.select(c, s.companies, "province", "city")) {
            if (type == 1 && has(company, "name", key)) {
                rows.add(shapes.apply("RelationInfo", company));
            }
            Set<String> people = new LinkedHashSet<>();
            if ((type == 1 || type == 2) && has(company, "lawPerson", key)) {
                people.add(Store.str(company, "lawPerson"));
            }
            for (JsonObject holder : shapes.linked("shareholders", company)) {
                if ((type == 1 || type == 3) && has(holder, "gd_name", key)
                    && Store.str(holder, "gd_leixing").equals("自然人股东")) {
                    people.add(Store.str(holder, "gd_name"));
                }
            }
            for (JsonObject manager : shapes.linked("managers", company)) {
                if ((type == 1 || type == 4) && has(manager, "gg_name", key)) {
                    people.add(Store.str(manager, "gg_name"));
                }
            }
            for (String person : people) {
                JsonObject row = shapes.apply("RelationInfo", company).getAsJsonObject();
                row.addProperty("extra", person);
                rows.add(row);
            }
        }
        int[] pg = Routes.paging(c);
        JsonObject page = Routes.pageOf(rows.size(), pg);
        JsonArray list = new JsonArray();
        for (JsonElement row : Routes.slice(rows, pg[0], pg[1])) {
            list.add(row);
        }
        page.add("list", list);
        return page;
    }

    /**
     * A ranking by its figure, which the rows carry as count: type 2 registered capital, 3
     * shareholders, 4 investments, 8 patents; searchTops (and any other type) the visit count.
     */
    private JsonElement top(Backend.Ctx c) {
        String type = c.path.endsWith("searchTops") ? "10" : c.p("type", "1");
        String figure = type.equals("2") ? "zczbStr" : type.equals("3") ? "$count.shareholders"
            : type.equals("4") ? "$count.investments" : type.equals("8") ? "$count.patents" : "viewCount";
        List<JsonObject> found = r.select(c, s.companies, "-" + figure);
        Shapes shapes = new Shapes(c);
        int[] pg = Routes.paging(c);
        JsonObject page = Routes.pageOf(found.size(), pg);
        JsonArray list = new JsonArray();
        for (JsonObject company : Routes.slice(found, pg[0], pg[1])) {
            JsonObject row = shapes.apply("TopCompanyInfo", company).getAsJsonObject();
            row.add("count", shapes.value(figure, company));
            list.add(row);
        }
        page.add("list", list);
        return page;
    }

    private Routes.Handler listed(String board) {
        return r.page("listings", "ListedCompanyInfo", "gupiao_leixing==" + board,
            "key~@comp.name|gupiao_daima|gupiao_name", "keyword~@comp.name|gupiao_daima|gupiao_name",
            "province:@comp.province", "city:@comp.city", "industry:@comp.industryCode", "-uptime");
    }

    /** Qualifications of a company, of one type (typeId) or several (typeIds, comma-separated). */
    private JsonElement qualifications(Backend.Ctx c) {
        List<JsonObject> found = r.select(c, s.coll("qualifications"), BY_COMP);
        String ids = c.any("typeIds", "typeId");
        if (ids != null && !ids.equals("0")) {
            List<String> names = new ArrayList<>();
            for (String id : ids.split(",")) {
                for (JsonElement t : s.dicts.getAsJsonArray("zizhiTypes")) {
                    if (Store.str(t.getAsJsonObject(), "id").equals(id.trim())) {
                        names.add(Store.str(t.getAsJsonObject(), "name"));
                    }
                }
            }
            found.removeIf(q -> !names.contains(Store.str(q, "zhengshuleixing")));
        }
        return r.page(c, found, "CompanyZhiZiInfo");
    }

    /** Court hearings matching the keyword, with how many are held (status 0) and pending (1). */
    private JsonElement hearings(Backend.Ctx c) {
        List<JsonObject> found = r.select(c, s.coll("announcements"), "keyword~title|gs_name|fayuanname",
            "-courttime");
        int held = 0;
        int pending = 0;
        for (JsonObject a : found) {
            if (Store.str(a, "status").equals("1")) {
                pending++;
            } else {
                held++;
            }
        }
        return Routes.map("page", r.page(c, found, null), "total0", held, "total1", pending);
    }

    /** The dishonest-debtor ranking of companies or of people, by how many entries each has. */
    private JsonElement lostRanking(Backend.Ctx c) {
        String kind = c.p("type", "").contains("个人") ? "个人" : "企业";
        Map<String, JsonObject> byName = new LinkedHashMap<>();
        for (JsonObject d : r.select(c, s.coll("debtors"), "dataType==shixin", "type==" + kind)) {
            String name = Store.str(d, "name");
            JsonObject row = byName.get(name);
            if (row == null) {
                row = Routes.map("name", name, "type", kind, "province", Store.str(d, "province"),
                    "cardno", Store.str(d, "cardno"), "status", Store.str(d, "status"), "data_count", 0);
                byName.put(name, row);
            }
            row.addProperty("data_count", row.get("data_count").getAsInt() + 1);
        }
        List<JsonObject> rows = new ArrayList<>(byName.values());
        rows.sort(Comparator.comparingInt((JsonObject x) -> x.get("data_count").getAsInt()).reversed());
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("top_id", i + 1);
        }
        return r.page(c, rows, null);
    }

    /** The people a company lists: whoever claimed it, then its bound members. */
    private JsonElement contacts(Backend.Ctx c) {
        JsonObject company = company(c);
        Shapes shapes = new Shapes(c);
        JsonArray out = new JsonArray();
        for (JsonObject claim : s.coll("claims")) {
            if (Store.str(claim, "gs_id").equals(Store.str(company, "compId")) && Store.str(claim, "status").equals("1")) {
                out.add(shapes.apply("CompanyContact", Routes.map("_uid", Store.str(claim, "uid"), "id", 0)));
            }
        }
        for (JsonObject member : shapes.contacts(company)) {
            out.add(shapes.apply("CompanyContact", member));
        }
        return out;
    }

    /**
     * The company's history: counts for the charts, and dated events grouped by year; an event's
     * type is the code the app opens its detail by (ZHUANLI, SHANGBIAO, ZHUZUOQUAN, ...).
     */
    private JsonElement history(Backend.Ctx c) {
        JsonObject company = company(c);
        Shapes shapes = new Shapes(c);
        String[][] charts = {
            {"知识产权", "专利:patents", "商标:trademarks", "著作权:copyrights"},
            {"经营风险", "经营异常:abnormal", "行政处罚:penalties", "失信:debtors:dataType=shixin"},
        };
        JsonArray chartList = new JsonArray();
        for (String[] chart : charts) {
            JsonArray data = new JsonArray();
            for (int i = 1; i < chart.length; i++) {
                String[] parts = chart[i].split(":", 2);
                data.add(Routes.map("name", parts[0], "count", shapes.linked(parts[1], company).size()));
            }
            chartList.add(Routes.map("title", chart[0], "data", data));
        }
        String[][] events = {
            {"changeLogs", "变更", "id", "changeItem", "changeAfter", "changeTime"},
            {"patents", "ZHUANLI", "zl_id", "famingname", "zl_leixing", "shenqingtime"},
            {"trademarks", "SHANGBIAO", "sb_id", "sb_name", "sb_status", "sb_shenqingshijian"},
            {"copyrights", "ZHUZUOQUAN", "zzq_id", "name", "type", "dengjiriqi"},
            {"qualifications", "ZIZHIRENZHENG", "zzzs_id", "zhengshuname", "zhengshuleixing", "fazhengtime"},
            {"judgements", "FALVSUSONG", "pjs_id", "wenshuming", "type", "time"},
            {"news", "新闻", "id", "newsTitle", "summary", "createTime"},
        };
        TreeMap<String, List<JsonObject>> byYear = new TreeMap<>(Comparator.reverseOrder());
        for (String[] e : events) {
            for (JsonObject record : shapes.linked(e[0], company)) {
                String date = Store.str(record, e[5]);
                if (date.length() < 4) {
                    continue;
                }
                byYear.computeIfAbsent(date.substring(0, 4), k -> new ArrayList<>()).add(Routes.map(
                    "type", e[1], "id", Routes.number(Store.str(record, e[2]), 0), "title", Store.str(record, e[3]),
                    "content", Store.str(record, e[4]), "date", date));
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> year : byYear.entrySet()) {
            year.getValue().sort(Comparator.comparing((JsonObject x) -> Store.str(x, "date")).reversed());
            JsonArray items = new JsonArray();
            year.getValue().forEach(items::add);
            list.add(Routes.map("year", year.getKey(), "list", items));
        }
        return Routes.map("chartList", chartList, "list", list);
    }

    /** A province (by its code or one of its cities' codes) with its cities, each with a count. */
    private JsonElement provinceCities(Backend.Ctx c) {
        String code = c.need("code");
        for (JsonElement e : s.dicts.getAsJsonArray("locations")) {
            JsonObject province = e.getAsJsonObject();
            boolean hit = Store.str(province, "code").equals(code);
            for (JsonElement city : province.getAsJsonArray("subList")) {
                hit |= Store.str(city.getAsJsonObject(), "code").equals(code);
            }
            if (hit) {
                return Routes.map("province", cityInfo(province), "cities", cities(province));
            }
        }
        throw new Backend.ApiError(104, "地区不存在");
    }

    /** The province or city with this code, from the locations dictionary. */
    private JsonObject place(String code) {
        for (JsonElement e : s.dicts.getAsJsonArray("locations")) {
            JsonObject province = e.getAsJsonObject();
            if (Store.str(province, "code").equals(code)) {
                return province;
            }
            for (JsonElement city : province.getAsJsonArray("subList")) {
                if (Store.str(city.getAsJsonObject(), "code").equals(code)) {
                    return city.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonArray cities(JsonObject province) {
        JsonArray out = new JsonArray();
        for (JsonElement city : province.getAsJsonArray("subList")) {
            out.add(cityInfo(city.getAsJsonObject()));
        }
        return out;
    }

    /** A CityInfo: the place's code and name, and how many companies are registered there. */
    private JsonObject cityInfo(JsonObject place) {
        String code = Store.str(place, "code");
        int count = 0;
        for (JsonObject company : s.companies) {
            if (Store.str(company, "province").equals(code) || Store.str(company, "city").equals(code)) {
                count++;
            }
        }
        return Routes.map("area_code", code, "area_name", Store.str(place, "text"), "count", count);
    }
}
