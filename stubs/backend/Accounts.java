// Stands in for the app's server (which can't be had here): sign-in, sign-up, codes, the user's
// profile and the company the user has claimed.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * Sessions: user/login (and the QQ/WeChat sign-ins, their bind paths and user/register) answer
 * with a JSESSIONID cookie; later requests carry it, or send it as the web shell's token. Codes:
 * web/sendMsgCode keeps a new code for the phone (read back through Backend.lastCode, as a user
 * reads an SMS) and the phone in the session, for register and resetPassword, which do not send it.
 */
final class Accounts {

    private final Routes r;
    private final Store s;
    private final Backend b;

    Accounts(Routes routes) {
        this.r = routes;
        this.s = routes.store();
        this.b = routes.backend();
    }

    void register() {
        Map<String, Routes.Handler> api = r.api;
        api.put("user/login", this::login);
        api.put("user/loginByQQ", c -> {
            String openid = c.need("openid");
            JsonObject user = Store.find(s.users, "_qqOpenId", openid);
            if (user == null) {
                b.sessionOf(c).pendingQqOpenId = openid;
                throw new Backend.ApiError(100018, "该QQ尚未绑定手机号，请先绑定手机号");
            }
            return signIn(c, user);
        });
        api.put("user/loginByWX", c -> {
            String openid = c.need("wxCode");
            JsonObject user = Store.find(s.users, "_wxOpenId", openid);
            if (user == null) {
                b.sessionOf(c).pendingWxOpenId = openid;
                throw new Backend.ApiError(100018, "该微信尚未绑定手机号，请先绑定手机号");
            }
            return signIn(c, user);
        });
        api.put("user/bindQQOpenId", c -> {
            String phone = c.need("telephone");
            checkCode(phone, c.p("code"));
            JsonObject user = userForPhone(phone);
            user.addProperty("_qqOpenId", c.p("openid", b.sessionOf(c).pendingQqOpenId));
            signIn(c, user);
            return Routes.map("userId", user.get("userId"));
        });
        api.put("user/bindWXOpenId", c -> {
            String phone = c.need("telephone");
            checkCode(phone, c.p("code"));
            JsonObject user = userForPhone(phone);
            String pending = b.sessionOf(c).pendingWxOpenId;
            if (pending != null) {
                user.addProperty("_wxOpenId", pending);
            }
            signIn(c, user);
            return Routes.map("userId", user.get("userId"));
        });
        api.put("user/logout", c -> {
            if (c.session != null) {
                c.session.userId = null;
            }
            return new JsonObject();
        });
        api.put("web/sendMsgCode", this::sendCode);
        api.put("web/sendEmailCode", c -> {
            String email = c.need("email");
            b.codes.put(email, b.newCode());
            return Routes.map("email", email);
        });
        api.put("user/register", c -> {
            String phone = pendingPhone(c);
            String password = password(c, "password");
            if (s.userByPhone(phone) != null) {
                throw new Backend.ApiError(106, "该手机号已注册");
            }
            checkCode(phone, c.p("code"));
            JsonObject user = userForPhone(phone);
            user.addProperty("_password", password);
            return signIn(c, user);
        });
        api.put("user/resetPassword", c -> {
            String phone = pendingPhone(c);
            String password = password(c, "password");
            JsonObject user = s.userByPhone(phone);
            if (user == null) {
                throw new Backend.ApiError(107, "该手机号未注册");
            }
            checkCode(phone, c.p("code"));
            user.addProperty("_password", password);
            return user;
        });
        api.put("user/updatePassword", c -> {
            JsonObject me = c.me();
            String old = c.any("oldPassword", "oldPwd");
            if (old != null && !old.equals(Store.str(me, "_password"))) {
                throw new Backend.ApiError(102, "原密码错误");
            }
            if (old == null) {
                checkCode(Store.str(me, "telephone"), c.p("code"));
            }
            me.addProperty("_password", password(c, c.p("newPassword") != null ? "newPassword" : "password"));
            return new JsonObject();
        });
        api.put("user/updateTelephone", c -> {
            JsonObject me = c.me();
            String phone = c.any("telephone", "mobile");
            if (phone == null) {
                throw new Backend.ApiError(103, "请输入手机号");
            }
            JsonObject other = s.userByPhone(phone);
            if (other != null && other != me) {
                throw new Backend.ApiError(106, "该手机号已注册");
            }
            checkCode(phone, c.p("code"));
            me.addProperty("telephone", phone);
            return new JsonObject();
        });

        // The profile.
        api.put("user/getUserInfo", Backend.Ctx::me);
        api.put("user/accountInfo", c -> Routes.map("balance", c.me().get("money")));
        api.put("user/baseData", r.dict("baseData"));
        api.put("user/companyBaseData", r.dict("companyBaseData"));
        api.put("user/updateNickname", set("nickname=nickname"));
        api.put("user/updateRealname", set("name=name"));
        api.put("user/updateZhiwu", set("zhiwu=zhiwu"));
        api.put("user/updateAvatar", c -> {
            c.me().addProperty("avatar", image(c, "avatar", "url", "logo", "head"));
            return new JsonObject();
        });
        api.put("user/updateGender", c -> {
            c.me().addProperty("gender", Routes.number(c.need("gender"), 0));
            return new JsonObject();
        });
        api.put("user/updateQQ", c -> {
            set("qq=qq").handle(c);
            return open(c, "qq_gongbu");
        });
        api.put("user/bindEmail", c -> {
            set("email=email").handle(c);
            return open(c, "email_gongbu");
        });
        api.put("user/updateTelPublic", c -> open(c, "tel_gongbu"));
        api.put("user/updateIndustry", c -> {
            JsonObject me = c.me();
            String value = c.need("industry");
            JsonObject entry = entry(s.dicts.getAsJsonObject("baseData").getAsJsonArray("INDUSTRY"), value);
            me.addProperty("industryCode", entry == null ? value : Store.str(entry, "val"));
            me.addProperty("industry", entry == null ? value : Store.str(entry, "label"));
            return new JsonObject();
        });
        api.put("user/updateJobLabels", c -> {
            JsonObject me = c.me();
            JsonArray labels = new JsonArray();
            for (String id : c.need("labelIds").split(",")) {
                JsonObject entry = entry(s.dicts.getAsJsonObject("baseData").getAsJsonArray("JOB_TITLE"), id.trim());
                if (entry != null) {
                    labels.add(Routes.map("pl_id", Store.str(entry, "val"), "name", Store.str(entry, "label")));
                }
            }
            me.add("profLabels", labels);
            return new JsonObject();
        });
        String[] edu = {"schoolName", "profession", "edu", "level", "startDate", "endDate", "detail"};
        String[] work = {"companyName", "industry", "department", "position", "startDate", "endDate", "job"};
        api.put("user/addEduItem", c -> addItem(c, "eduExps", "edu_id", edu));
        api.put("user/updateEduItem", c -> updateItem(c, "eduExps", "edu_id", edu));
        api.put("user/removeEduItem", c -> removeItem(c, "eduExps", "edu_id"));
        api.put("user/addWorkItem", c -> addItem(c, "workExps", "work_id", work));
        api.put("user/updateWorkItem", c -> updateItem(c, "workExps", "work_id", work));
        api.put("user/removeWorkItem", c -> removeItem(c, "workExps", "work_id"));

        // Other users, as contacts.
        api.put("user/q/userInfo", c -> {
            JsonArray out = new JsonArray();
            Shapes shapes = new Shapes(c);
            for (String tel : c.p("userTels", "").replaceAll("[\\[\\]\\s]", "").split(",")) {
                JsonObject user = s.userByPhone(tel);
                if (user != null) {
                    out.add(shapes.apply("FriendInfo", user));
                }
            }
            return out;
        });
        api.put("company/companyUserInfo", c -> {
            JsonObject user = s.user(c.need("userId"));
            if (user == null) {
                throw new Backend.ApiError(104, "用户不存在");
            }
            JsonObject person = new Shapes(c).apply("SupplyPersonInfo", user).getAsJsonObject();
            // The card shows the company the user published for, when the request names it.
            JsonObject company = s.company(c.p("compId"));
            if (company != null) {
                person.add("gs_name", company.get("name"));
                person.add("zhucedizhi", company.get("address"));
            }
            return person;
        });
        api.put("company/telUserInfo", c -> {
            JsonObject user = s.userByPhone(c.need("telephone"));
            if (user == null) {
                throw new Backend.ApiError(104, "用户不存在");
            }
            return new Shapes(c).apply("SupplyPersonInfo", user);
        });

        // The company the signed-in user has claimed.
        api.put("user/myCompanyInfo", c -> new Shapes(c).apply("MineCompanyInfo", myCompany(c)));
        api.put("user/updateCompEmail", company("email=email"));
        api.put("user/updateCompTel", company("tel=tel"));
        api.put("user/updateCompDetail", company("jianJie=detail"));
        api.put("user/updateCompPost", company("post=post"));
        api.put("user/updateCompAddress", company("address=address"));
        api.put("user/updateCompLogo", c -> {
            myCompany(c).addProperty("logoUrl", image(c, "url", "logo"));
            return new JsonObject();
        });
        api.put("user/setShangShiAndScale", company("shangshiVal=status", "scaleVal=scale"));
        api.put("user/setIndustries", c -> tags(c, "companyIndustries", "industries", "hy_id", "hy_name"));
        api.put("user/setCompanyProduct", c -> tags(c, "productTags", "productLabels", "cpbq_id", "cp_name"));
        api.put("user/applyProductLabel", c -> {
            JsonObject company = myCompany(c);
            String label = c.need("Label");
            company.addProperty("productLabel", label);
            List<JsonObject> applied = s.coll("labelApplications");
            applied.add(Routes.map("id", Store.nextId(applied, "id"), "name", label, "status", "0",
                "gs_id", company.get("compId"), "_uid", c.myId(), "createtime", Store.now()));
            return new JsonObject();
        });
        api.put("user/addCompanyProduct", c -> {
            JsonObject company = myCompany(c);
            List<JsonObject> products = s.coll("products");
            JsonObject product = Routes.map("id", String.valueOf(Store.nextId(products, "id")), "name", c.need("title"),
                "jianjie", c.p("content", ""), "_gs_id", Store.str(company, "compId"));
            products.add(product);
            return Routes.map("id", product.get("id"));
        });
        api.put("user/removeCompanyProduct", c -> removeOwn(c, "products", "id"));
        api.put("user/addCompanyQualification", c -> {
            JsonObject company = myCompany(c);
            List<JsonObject> images = s.coll("qualificationImages");
            int id = Store.nextId(images, "id");
            images.add(Routes.map("id", id, "url", image(c, "url", "logo"), "_gs_id", Store.str(company, "compId")));
            return Routes.map("id", id);
        });
        api.put("user/removeCompanyQualification", c -> removeOwn(c, "qualificationImages", "id"));

        api.put("web/uploadFile", this::upload);
    }

    // ---- sign-in and codes ----

    private JsonElement login(Backend.Ctx c) {
        String phone = c.any("mobile", "telephone");
        String password = c.p("password");
        JsonObject user = s.userByPhone(phone);
        if (phone == null || password == null || user == null || !password.equals(Store.str(user, "_password"))) {
            throw new Backend.ApiError(102, "手机号或密码错误");
        }
        return signIn(c, user);
    }

    /** Opens a fresh session for the user (sent back as the JSESSIONID cookie). */
    JsonObject signIn(Backend.Ctx c, JsonObject user) {
        b.newSession(c).userId = Store.str(user, "userId");
        return user;
    }

    private JsonElement sendCode(Backend.Ctx c) {
        String phone = c.any("mobile", "telephone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Backend.ApiError(103, "请输入正确的手机号");
        }
        String purpose = c.p("url", "");
        if (purpose.contains("register") && s.userByPhone(phone) != null) {
            throw new Backend.ApiError(106, "该手机号已注册");
        }
        if (purpose.contains("resetPassword") && s.userByPhone(phone) == null) {
            throw new Backend.ApiError(107, "该手机号未注册");
        }
        String code = b.newCode();
        b.codes.put(phone, code);
        b.sessionOf(c).pendingPhone = phone;
        if (Backend.verbose) {
            System.out.println("SMS to " + phone + ": " + code);
        }
        return Routes.map("mobile", phone);
    }

    /** Accepts the last code sent to the phone, once. */
    private void checkCode(String phone, String code) {
        String sent = b.codes.get(phone);
        if (code == null || sent == null || !sent.equals(code)) {
            throw new Backend.ApiError(105, "验证码错误");
        }
        b.codes.remove(phone);
    }

    private String pendingPhone(Backend.Ctx c) {
        String phone = c.any("mobile", "telephone");
        if (phone == null && c.session != null) {
            phone = c.session.pendingPhone;
        }
        if (phone == null) {
            throw new Backend.ApiError(103, "请先获取验证码");
        }
        return phone;
    }

    private static String password(Backend.Ctx c, String field) {
        String password = c.p(field);
        if (password == null || password.length() < 6) {
            throw new Backend.ApiError(103, "密码至少6位");
        }
        return password;
    }

    /** The user with this phone; a new one when nobody has it yet. */
    private JsonObject userForPhone(String phone) {
        JsonObject user = s.userByPhone(phone);
        if (user != null) {
            return user;
        }
        user = Routes.map("userId", Math.max(1001, Store.nextId(s.users, "userId")), "telephone", phone,
            "nickname", "用户" + phone.substring(phone.length() - 4), "avatar", "", "email", "",
            "gender", 0, "industry", "", "industryCode", "", "money", 0, "qq", "", "email_gongbu", "0",
            "qq_gongbu", "0", "tel_gongbu", "0", "other_phone", "", "zhiwu", "", "eduExps", new JsonArray(),
            "workExps", new JsonArray(), "profLabels", new JsonArray());
        user.addProperty("_vip", false);
        s.users.add(user);
        return user;
    }

    // ---- the profile ----

    /** Sets user fields from request fields ("userField=requestField"). */
    private Routes.Handler set(String... pairs) {
        return c -> {
            JsonObject me = c.me();
            for (String pair : pairs) {
                String[] kv = pair.split("=");
                me.addProperty(kv[0], c.need(kv[1]));
            }
            return new JsonObject();
        };
    }

    /** The "open" field ("true"/"false") as the user's public flag, "1" or "0". */
    private static JsonElement open(Backend.Ctx c, String flag) {
        String open = c.p("open");
        if (open != null) {
            c.me().addProperty(flag, open.equals("true") || open.equals("1") ? "1" : "0");
        }
        return new JsonObject();
    }

    /** The dictionary entry whose val or label is this value. */
    private static JsonObject entry(JsonArray dict, String value) {
        for (JsonElement e : dict) {
            JsonObject entry = e.getAsJsonObject();
            if (Store.str(entry, "val").equals(value) || Store.str(entry, "label").equals(value)) {
                return entry;
            }
        }
        return null;
    }

    private JsonElement addItem(Backend.Ctx c, String list, String idField, String[] fields) {
        JsonArray items = c.me().getAsJsonArray(list);
        JsonObject item = new JsonObject();
        int max = 0;
        for (JsonElement e : items) {
            max = Math.max(max, e.getAsJsonObject().get(idField).getAsInt());
        }
        item.addProperty(idField, max + 1);
        Routes.copy(c, item, fields);
        items.add(item);
        return Routes.map("id", max + 1);
    }

    private JsonElement updateItem(Backend.Ctx c, String list, String idField, String[] fields) {
        Routes.copy(c, item(c, list, idField), fields);
        return new JsonObject();
    }

    private JsonElement removeItem(Backend.Ctx c, String list, String idField) {
        c.me().getAsJsonArray(list).remove(item(c, list, idField));
        return new JsonObject();
    }

    private static JsonObject item(Backend.Ctx c, String list, String idField) {
        String id = c.need("id");
        for (JsonElement e : c.me().getAsJsonArray(list)) {
            if (Store.str(e.getAsJsonObject(), idField).equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.ApiError(104, "记录不存在");
    }

    // ---- the user's company ----

    /** The company the signed-in user has claimed; error 1000 when there is none. */
    JsonObject myCompany(Backend.Ctx c) {
        JsonObject company = s.company(s.ownedCompanyId(c.me()));
        if (company == null) {
            throw new Backend.ApiError(1000, "您还没有认领企业");
        }
        return company;
    }

    private Routes.Handler company(String... pairs) {
        return c -> {
            JsonObject company = myCompany(c);
            for (String pair : pairs) {
                String[] kv = pair.split("=");
                company.addProperty(kv[0], c.need(kv[1]));
            }
            return new JsonObject();
        };
    }

    /** Replaces the company's tags with the dictionary entries whose ids "vals" lists. */
    private JsonElement tags(Backend.Ctx c, String coll, String dict, String idField, String nameField) {
        JsonObject company = myCompany(c);
        String compId = Store.str(company, "compId");
        List<JsonObject> tags = s.coll(coll);
        tags.removeIf(t -> Store.str(t, "_gs_id").equals(compId));
        for (String id : c.p("vals", "").split(",")) {
            for (JsonElement e : s.dicts.getAsJsonObject("companyBaseData").getAsJsonArray(dict)) {
                JsonObject entry = e.getAsJsonObject();
                if (Store.str(entry, idField).equals(id.trim())) {
                    tags.add(Routes.map("id", entry.get(idField), "name", entry.get(nameField), "_gs_id", compId));
                }
            }
        }
        return new JsonObject();
    }

    private JsonElement removeOwn(Backend.Ctx c, String coll, String idField) {
        String compId = Store.str(myCompany(c), "compId");
        String id = c.need("id");
        boolean removed = s.coll(coll).removeIf(x -> Store.str(x, idField).equals(id)
            && Store.str(s.companyOf(x), "compId").equals(compId));
        if (!removed) {
            throw new Backend.ApiError(104, "记录不存在");
        }
        return new JsonObject();
    }

    /** The image address the request names (an upload's url) under any of these fields. */
    private static String image(Backend.Ctx c, String... fields) {
        String url = c.any(fields);
        if (url == null) {
            throw new Backend.ApiError(103, "缺少参数 " + fields[0]);
        }
        return url;
    }

    /** Keeps an uploaded file and answers the address it is served at. */
    private JsonElement upload(Backend.Ctx c) {
        if (c.uploads.isEmpty()) {
            throw new Backend.ApiError(103, "没有上传文件");
        }
        Map.Entry<String, byte[]> file = c.uploads.entrySet().iterator().next();
        String name = file.getKey();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
        if (!ext.matches("\\.[a-z0-9]{1,5}")) {
            ext = ".jpg";
        }
        String stored = "upload-" + (b.files.size() + 1) + ext;
        b.files.put(stored, file.getValue());
        return Routes.map("url", c.base() + "files/" + stored);
    }
}
