package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;
import static stubserver.StubServer.*;

/** The stand-in server's routes: one line per plain endpoint, small handlers for what computes. */
class Routes {
    private Routes() {
    }

    static void add(StubServer s) {
        auth(s);
        files(s);
        app(s);
        customers(s);
        plans(s);
        patrols(s);
        work(s);
    }

    // ---------------------------------------------------------------- combinators

    /** Narrows by (parameter, field) pairs. */
    static Sel eqs(Sel sel, String... pf) {
        for (int i = 0; i < pf.length; i += 2) sel.eq(pf[i], pf[i + 1]);
        return sel;
    }

    /** The rows as a bare array. */
    static Handler list(String t, String... pf) {
        return r -> eqs(r.sel(t), pf).list();
    }

    /** The rows as NormalResult Data. */
    static Handler nlist(String t, String... pf) {
        return r -> normal(eqs(r.sel(t), pf).list());
    }

    /** The first row. */
    static Handler one(String t, String... pf) {
        return r -> eqs(r.sel(t), pf).one();
    }

    /** Saves the posted object (merge by id, or new id) and answers the given value. */
    static Handler save(String t, String id, Object answer) {
        return r -> {
            r.s.save(t, id, r.obj());
            return answer;
        };
    }

    /** Saves every object of the posted array. */
    static Handler saveAll(String t, String id, Object answer) {
        return r -> {
            r.list().forEach(e -> r.s.save(t, id, e.getAsJsonObject()));
            return answer;
        };
    }

    /** Copies parameters into the row picked by one parameter: set(t, "idParam", "IdField", answer, "param", "Field", ...). */
    static Handler set(String t, String param, String field, Object answer, String... pf) {
        return r -> {
            JsonObject o = r.s.get(t, field, r.p(param));
            for (int i = 0; i < pf.length; i += 2) o.addProperty(pf[i + 1], r.p(pf[i]));
            return answer;
        };
    }

    /** Deletes the rows whose field equals the parameter. */
    static Handler del(String t, String param, String field, Object answer) {
        return r -> {
            r.s.table(t).removeIf(o -> same(o.get(field), r.p(param)));
            return answer;
        };
    }

    /** Customers I work on (not those in the public pool). */
    static Sel mine(Req r) {
        return r.sel("customers").where(c -> serves(r, c) && !(c.has("IsSeaCustomer") && c.get("IsSeaCustomer").getAsBoolean()));
    }

    static Sel intents(Req r, String kw) {
        return mine(r).where(c -> num(c.get("IntentCustomerId")) > 0).kw(kw, "CustomerName", "CustomerNo", "MobileTelephone", "DecorationFullAddress", "Estate");
    }

    static Sel drafts(Req r, String kw) {
        return mine(r).is("IntentCustomerState", -1).kw(kw, "CustomerName", "MobileTelephone", "DecorationFullAddress", "Estate");
    }

    /** Users grouped by the first letter of their pinyin: [{keyName: letter, listName: [users]}]. */
    static JsonArray pinyin(List<JsonObject> users, String keyName, String listName) {
        java.util.TreeMap<String, JsonArray> g = new java.util.TreeMap<>();
        for (JsonObject u : users) g.computeIfAbsent(str(u.get("PY")), k -> new JsonArray()).add(u);
        JsonArray a = new JsonArray();
        g.forEach((k, v) -> a.add(obj(keyName, k, listName, v)));
        return a;
    }

    // ---------------------------------------------------------------- login, user, session, config

    static JsonObject login(Req r, JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        r.s.sessions.put(token, u);
        r.x.getResponseHeaders().add("Set-Cookie", "TokenId=" + token + "; Path=/");
        JsonObject d = pick(u, "OrgCode", "OrgName", "UserCode", "UserId", "UserName", "IsSysUser");
        d.addProperty("TokenId", token);
        return d;
    }

    static JsonObject org(Req r) {
        return r.s.get("orgs", "OrgCode", str(r.user.get("OrgCode")));
    }

    static List<String> perms(Req r) {
        List<String> l = new ArrayList<>();
        r.user.getAsJsonArray("Permissions").forEach(e -> l.add(e.getAsString()));
        return l;
    }

    static void auth(StubServer s) {
        s.route("/AuthenticationService/JSON/Login", r -> {
            String org = r.p("orgCode", ""), pwd = r.p("pwd");
            if (!org.isEmpty() && s.find("orgs", "OrgCode", org) == null) throw new Fail(500, obj("Message", "组织编码不存在"));
            JsonObject u = r.sel("users").eq("orgCode", "OrgCode").is("UserCode", r.p("userCode")).rows.stream().findFirst().orElse(null);
            if (u == null || pwd == null || !pwd.equals(str(u.get("Password")))) throw new Fail(500, obj("Message", "用户名或密码错误"));
            return obj("d", login(r, u));
        });
        s.route("api/User/GetUnionOrganization", r -> normal(r.sel("orgs").where(o -> r.sel("users")
                .is("UserCode", str(r.user.get("UserCode"))).is("OrgCode", str(o.get("OrgCode"))).rows.size() > 0).list()));
        s.route("api/User/UnionLogin", r -> {
            List<JsonObject> l = r.sel("users").is("UserCode", str(r.user.get("UserCode"))).is("OrgCode", r.p("orgCode")).rows;
            if (l.isEmpty()) return status(-1, "您在该组织没有账号");
            s.sessions.remove(r.token);
            JsonObject d = s.get("orgs", "OrgCode", r.p("orgCode")).deepCopy();
            login(r, l.get(0)).entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
            return normal(d);
        });
        s.route("/Api/User/ChangePassword", r -> {
            if (!r.p("oldPwd", "").equals(str(r.user.get("Password")))) return obj("Error", "原密码错误");
            r.user.addProperty("Password", r.p("newPwd"));
            return obj("Success", true, "Error", "");
        });
        s.route("/api/User/GetCurrUser", r -> {
            JsonObject u = r.user.deepCopy();
            u.remove("Password");
            u.remove("Permissions");
            return normal(u);
        });
        s.route("/Api/MaterialApply/GetUserPermissions", r -> perms(r));
        s.route("/Api/User/PermissionValidate", r -> perms(r).contains(r.p("permissionCode")));
        s.route("/Api/User/UserLog", r -> s.save("userLogs", "UserLogId", obj("UserId", r.me(), "Equipment", r.p("equipment"), "Module", r.p("module"))) != null);
        s.route("/api/v2/User/GetConfigValue", r -> normal(r.sel("configs").eq("configCode", "ConfigCode").rows.stream()
                .anyMatch(o -> o.get("Value").getAsBoolean())));
        s.route("/api/MaterialApply/GetMaterialApplyConfig", r -> normal(r.sel("configs").is("ConfigCode", "MaterialApplyConfig").rows.stream()
                .anyMatch(o -> o.get("Value").getAsBoolean())));
        s.route("/api/AppLogo/GetAppLogoUrl", r -> str(s.get("orgs", "OrgCode", r.p("orgCode", str(r.user.get("OrgCode")))).get("LogoUrl")));
        s.route("/api/ConstructionRecord/GetOrgShortName", r -> str(org(r).get("ShortName")));
        s.route("/api/appremind/BindDevice", r -> {
            s.table("devices").removeIf(o -> same(o.get("ChannelId"), r.p("channelid")));
            s.table("devices").add(obj("UserId", r.n("userId"), "ChannelId", r.p("channelid"), "DeviceType", r.n("devicetype")));
            return "ok";
        });
        s.route("/api/appremind/UnBindDevice", r -> {
            s.table("devices").removeIf(o -> same(o.get("UserId"), r.p("userId")) && same(o.get("ChannelId"), r.p("channelid")));
            s.sessions.remove(r.token);
            return status(0, "");
        });
        // the update description of the update host: every column of the newest version row as a tag
        s.route("/AppUpdateFile/", r -> {
            if (!r.tail.equalsIgnoreCase("New_Version.xml")) return file(r, "AppUpdateFile/" + r.tail);
            JsonObject v = r.sel("appVersions").desc("VersionCode").one();
            StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<Data>");
            v.entrySet().forEach(e -> b.append('<').append(e.getKey()).append('>').append(str(e.getValue()))
                    .append("</").append(e.getKey()).append('>'));
            return new Raw(b.append("</Data>").toString().getBytes(UTF_8), "text/xml; charset=utf-8");
        });
    }

    // ---------------------------------------------------------------- files and attachment groups

    static Raw file(Req r, String path) {
        byte[] b = r.s.files.get(path);
        if (b == null) throw new Fail(404, "文件不存在");
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        return new Raw(b, ext.equals("png") ? "image/png" : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : "application/octet-stream");
    }

    /** Stores an attachment group {FileRefererId, Files} from a FileAttachmentViewDto; returns its id ("" without files). */
    static String attach(StubServer s, JsonElement dto) {
        if (dto == null || !dto.isJsonObject() || !dto.getAsJsonObject().has("Files")) return "";
        String id = UUID.randomUUID().toString();
        JsonArray files = new JsonArray();
        for (JsonElement f : dto.getAsJsonObject().getAsJsonArray("Files")) {
            JsonObject c = f.getAsJsonObject().deepCopy();
            c.addProperty("FileAttachmentId", s.nextId("fileIds", "Id"));
            s.table("fileIds").add(obj("Id", c.get("FileAttachmentId")));
            files.add(c);
        }
        s.table("attachments").add(obj("FileRefererId", id, "Files", files));
        return id;
    }

    static void files(StubServer s) {
        s.route("/StorageService/FileUpload/", r -> {
            int i = r.tail.lastIndexOf('/');
            String folder = i < 0 ? r.tail : r.tail.substring(0, i), ext = i < 0 || i == r.tail.length() - 1 ? "jpg" : r.tail.substring(i + 1);
            String path = folder + "/" + UUID.randomUUID().toString().replace("-", "") + "." + ext;
            s.files.put(path, r.body);
            return path;
        });
        s.route("/StorageService/GetFile/", r -> file(r, r.tail));
        s.route("/StorageService/GetThumbnailImage/", r -> file(r, r.tail));
        s.route("/Api/FileAttachment/GetAttachments", r -> result(r.sel("attachments").eq("refId", "FileRefererId").one()));
    }

    // ---------------------------------------------------------------- main screen jobs

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** The attendance point nearest to the posted position, with its Distance. */
    static JsonObject nearest(Req r) {
        JsonObject best = null;
        for (JsonObject p : r.s.table("attendancePoints")) {
            JsonObject c = p.deepCopy();
            c.addProperty("Distance", metres(r.n("Latitude"), r.n("Longitude"), num(p.get("Latitude")), num(p.get("Longitude"))));
            if (best == null || num(c.get("Distance")) < num(best.get("Distance"))) best = c;
        }
        if (best == null) throw new Fail(404, "没有考勤点");
        return best;
    }

    /** A reminder for one user; RemindParam is JSON text that carries its RemindId. */
    static void remind(Req r, Object receiver, String cls, String content, JsonObject param) {
        long id = r.s.nextId("messages", "MsgId");
        param.addProperty("RemindId", id);
        r.s.table("messages").add(obj("MsgId", id, "RemindId", id, "ReceiverUserId", receiver, "Content", content, "DoDate", now(),
                "SendDate", now(), "RemindClass", cls, "RemindParam", param.toString(), "OrgCode", r.user.get("OrgCode"), "IsRead", false));
    }

    static boolean completed(StubServer s, JsonObject m) {
        JsonObject p = com.google.gson.JsonParser.parseString(str(m.get("RemindParam"))).getAsJsonObject();
        switch (str(m.get("RemindClass"))) {
            case "DistributeRemind":
                return s.table("dispatchTasks").stream().anyMatch(t -> same(t.get("IntentCustomerId"), str(p.get("IntentCustomerId")))
                        && same(t.get("WorkflowFormId"), str(p.get("InstanceId"))) && num(t.get("UserId")) > 0);
            case "InspectionRectificationRemind":
                return num(s.get("rectifications", "RectificationId", str(p.get("RectificationId"))).get("Status")) >= 1;
            case "InspectionRectificationAudit":
                return num(s.get("rectifications", "RectificationId", str(p.get("RectificationId"))).get("Status")) == 2;
            default:
                return m.has("IsCompleted") && m.get("IsCompleted").getAsBoolean();
        }
    }

    /** Whether I may work on this customer: a system user, its salesman, or one of the people distributed to it. */
    static boolean serves(Req r, JsonObject c) {
        if (r.user.get("IsSysUser").getAsBoolean() || same(c.get("SalesmanId"), r.me())) return true;
        if (c.has("Distributes")) for (JsonElement d : c.getAsJsonArray("Distributes")) if (same(d.getAsJsonObject().get("UserId"), r.me())) return true;
        return false;
    }

    static void app(StubServer s) {
        // customer hub, QR scan
        s.route("/Api/WebIntentCustomer/GetIntentCustomerBasicInfo", r -> r.sel("customers").eq("intentCustomerId", "IntentCustomerId").one());
        s.route("/api/WebIntentCustomer/IsHasCustomerPermission", r -> normal(r.p("intentCustomerId") != null
                && r.sel("customers").eq("intentCustomerId", "IntentCustomerId").where(c -> serves(r, c)).rows.size() > 0));
        // messages and reminders: one answer serves MessageNewResult (type given, paged) and MessageResult (Data)
        s.route("/api/appremind/GetMessages", r -> r.sel("messages").is("ReceiverUserId", r.p("userId", "" + r.me()))
                .where(m -> r.p("type") == null || m.get("IsRead").getAsBoolean() == r.p("type").equals("1")).desc("SendDate").page("rows"));
        s.route("/api/appremind/ClearUnReadMessage", r -> {
            r.sel("messages").is("ReceiverUserId", r.p("userId", "" + r.me())).rows.forEach(m -> m.addProperty("IsRead", true));
            return "ok";
        });
        s.route("/api/AppRemind/MarkReadMessage", r -> {
            s.get("messages", "MsgId", r.p("msgId")).addProperty("IsRead", true);
            return true;
        });
        s.route("/api/AppRemind/IsCompleted", r -> obj("Status", "0", "Data",
                completed(s, s.get("messages", "RemindId", r.p("remindId"))) ? "True" : "False", "Msg", ""));
        // attendance
        s.route("/Api/SignClock/GetCloseAttendancePoint", Routes::nearest);
        s.route("/Api/SignClock/AddSignNew", r -> {
            String cat = r.p("Category");
            s.save("punches", "PunchId", obj("UserId", r.me(), "Category", cat, "Longitude", r.n("Longitude"), "Latitude", r.n("Latitude"),
                    "Position", r.p("Position"), "IsOut", r.p("IsOut"), "Remark", r.p("Remark"), "FileRefererId", attach(s, r.obj().get("FileAttachmentViewDto")),
                    "PointName", cat.equals("RegistOther") || s.table("attendancePoints").isEmpty() ? "" : str(nearest(r).get("Name"))));
            return "success";
        });
        s.route("/Api/SignClock/GetSignRecordByTotay", r -> {
            List<JsonObject> l = r.sel("punches").mine("UserId").where(p -> str(p.get("CreateDate")).startsWith(LocalDate.now().toString())).rows;
            l.sort(Comparator.comparing(p -> str(p.get("CreateDate"))));
            JsonObject rec = new JsonObject();
            for (JsonObject p : l) {
                String cat = str(p.get("Category")), k = cat.equals("RegistIn") ? "SignIn" : cat.equals("RegistOut") ? "SignOut" : null;
                if (k == null || k.equals("SignIn") && rec.has("IsSignIn")) continue;
                rec.addProperty("Is" + k, true);
                rec.addProperty(k + "Time", str(p.get("CreateDate")).substring(11, 19));
                rec.add(k + "Remark", p.get("Remark"));
                rec.add(k + "PointName", p.get("PointName"));
                rec.add(k + "FileRefererId", p.get("FileRefererId"));
                rec.add(k + "Position", p.get("Position"));
            }
            return rec;
        });
        s.route("/Api/SignClock/GetRegistOtherByDate", r -> arr(r.sel("punches").mine("UserId").is("Category", "RegistOther")
                .where(p -> str(p.get("CreateDate")).startsWith(r.p("date", ""))).rows.stream()
                .map(p -> pick(p, "Position", "CreateDate", "Remark", "FileRefererId")).toList()));
        // the boss dashboard page: the sites in construction (c=1) and the intention customers (s=1) of my organisation
        s.route("/msm/Reportsearch.html", r -> h5("总经理看板", mine(r).where(c -> "1".equals(r.p("c")) && num(c.get("IntentCustomerState")) == 2
                || "1".equals(r.p("s")) && num(c.get("IntentCustomerState")) == 1).rows, "CustomerName", "DecorationFullAddress"));
        // construction sites near me, nearest first
        s.route("api/WebIntentCustomer/GetConstructionList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : r.sel("customers").is("IntentCustomerState", 2).where(c -> num(c.get("Latitude")) != 0)
                    .kw("keyWords", "CustomerName", "CustomerNo", "DecorationFullAddress", "Estate").rows) {
                JsonObject d = c.deepCopy();
                d.addProperty("Distance", metres(r.n("lat"), r.n("lng"), num(c.get("Latitude")), num(c.get("Longitude"))));
                d.add("ProjectUserList", c.get("Distributes"));
                l.add(d);
            }
            l.sort(Comparator.comparingDouble(d -> num(d.get("Distance"))));
            return normal(arr(l));
        });
    }

    /** The users of my organisation, without passwords and permission lists. */
    static List<JsonObject> staff(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : r.sel("users").is("OrgCode", str(r.user.get("OrgCode"))).rows) {
            JsonObject c = u.deepCopy();
            c.remove("Password");
            c.remove("Permissions");
            l.add(c);
        }
        return l;
    }

    static JsonObject customer(Req r, String param) {
        return r.s.get("customers", param.toLowerCase().startsWith("draft") ? "DraftCustomerId" : "IntentCustomerId", r.p(param));
    }

    /** Puts the user on the customer in the post, replacing whoever held it. */
    static void assign(JsonObject c, JsonObject u, String postCode, String postName) {
        JsonArray d = new JsonArray();
        if (c.has("Distributes")) for (JsonElement e : c.getAsJsonArray("Distributes")) if (!same(e.getAsJsonObject().get("PostCode"), postCode)) d.add(e);
        d.add(obj("UserId", u.get("UserId"), "PostCode", postCode, "PostName", postName, "UserName", u.get("UserName"), "MobileTel", u.get("MobileTel")));
        c.add("Distributes", d);
    }

    static void customers(StubServer s) {
        s.route("/api/User/GetUsersByCustomerId", r -> normal(r.sel(staff(r)).where(u -> customer(r, "intentCustomerId").has("Distributes")
                && str(customer(r, "intentCustomerId").get("Distributes")).contains("\"UserId\":" + str(u.get("UserId")) + ",")).list()));
        // draft customers
        s.route("/Api/CustomerInfoInput/GetDraftCustomerRecord", r -> drafts(r, "keyWords").desc("CreateDate").page("pr"));
        s.route("/Api/CustomerInfoInput/GetDraftCustomrtById", one("customers", "id", "DraftCustomerId"));
        s.route("/Api/CustomerInfoInput/GetDraftCustomerAndFildPermissonById", one("customers", "id", "DraftCustomerId"));
        s.route("/Api/CustomerInfoInput/InsertInfoByPhone", r -> {
            JsonObject c = r.obj().deepCopy();
            c.remove("DraftCustomerId");
            c.addProperty("IntentCustomerId", 0);
            c.addProperty("IntentCustomerState", -1);
            if (num(c.get("SalesmanId")) == 0 && !(c.has("IsSeaCustomer") && c.get("IsSeaCustomer").getAsBoolean())) c.addProperty("SalesmanId", r.me());
            s.save("customers", "DraftCustomerId", c);
            return "S";
        });
        s.route("/Api/CustomerInfoInput/EditDraftCustomer", save("customers", "DraftCustomerId", "S"));
        s.route("/Api/CustomerInfoInput/ValidateCustomer", r -> {
            Sel others = r.sel("customers").where(c -> !same(c.get("DraftCustomerId"), r.p("draftCustomerId", "0")));
            List<JsonObject> phone = r.sel(others.rows).where(c -> r.p("mobile") != null && same(c.get("MobileTelephone"), r.p("mobile"))).rows;
            List<JsonObject> addr = r.sel(others.rows).where(c -> r.p("address") != null && same(c.get("DecorationAddress"), r.p("address"))).rows;
            return obj("IsPhoneNeedCheck", true, "IsAddressNeedCheck", true, "IsPhoneExist", !phone.isEmpty(), "IsAddressExist", !addr.isEmpty(),
                    "MobileRepeatInfo", phone.isEmpty() ? "" : "电话与客户" + str(phone.get(0).get("CustomerName")) + "重复",
                    "AddressRepeatInfo", addr.isEmpty() ? "" : "地址与客户" + str(addr.get(0).get("CustomerName")) + "重复");
        });
        s.route("/Api/CustomerInfoInput/ChangeDraftCustomerSalesman", r -> {
            JsonObject c = customer(r, "draftCustomerId");
            c.addProperty("SalesmanId", r.n("salesmanId"));
            c.add("Salesman", s.get("users", "UserId", r.p("salesmanId")).get("UserName"));
            return true;
        });
        s.route("/api/CustomerInfoInput/CustomerReportToFile", r -> {
            JsonObject c = customer(r, "draftCustomerId");
            c.addProperty("DraftCustomerStatus", (int) r.n("stauts"));
            c.addProperty("ReportReason", r.p("reason"));
            c.addProperty("ReportDate", r.p("dateTime"));
            return normal(new JsonObject());
        });
        s.route("/Api/CustomerInfoInput/GetCustomerDataDictionaries", list("dictionaries"));
        s.route("/api/CustomerInfoInput/GetDicByClassName", list("dictionaries", "className", "ClassName"));
        s.route("/api/CustomerInfoInput/GetCustomerSatusSettings", r -> normal(r.sel("dictionaries").is("ClassName", "客户状态").rows.stream().map(o -> str(o.get("Name"))).toList()));
        s.route("/api/CustomerInfoInput/GetRequiredCategoryViewDto", r -> normal(r.sel("validateRules").eq("categoryKey", "CategoryKey").rows.stream().findFirst().orElse(null)));
        s.route("api/CustomerInfoInput/GetExtFieldInfo", r -> { // {field: title}
            JsonObject m = new JsonObject();
            s.table("extFields").forEach(f -> m.add(str(f.get("Key")), f.get("Title")));
            return normal(m);
        });
        s.route("/Api/CustomerInfoInput/GetSalemans", r -> pinyin(staff(r).stream().peek(u -> u.add("salesManId", u.get("UserId"))).toList(), "PY", "Member"));
        s.route("/Api/Area/GetArea2", r -> normal(r.sel("areas").eq("parentName", "ParentName").eq("level", "Level").kw("keyWords", "Name").list()));
        s.route("/Api/Store/GetStoresByOrgCode", r -> obj("Data", r.sel("stores").is("ParentOrgCode", str(r.user.get("OrgCode"))).list()));
        s.route("/Api/Form/GetRoleNameByPostCode", one("roleResults", "postCode", "PostCode"));
        // intent customers and pickers
        s.route("/Api/WebIntentCustomer/QueryDraftCustomer", r -> drafts(r, "keyWords").desc("CreateDate").page("pr"));
        s.route("/Api/WebIntentCustomer/QueryIntentCustomer", r -> intents(r, "keyWords").eq("intentCustomerState", "IntentCustomerState").desc("CreateDate").page("pr"));
        s.route("/Api/WebIntentCustomer/QueryDraftOrIntentCustomer", r -> mine(r).kw("keyWords", "CustomerName", "CustomerNo", "MobileTelephone", "DecorationFullAddress").list());
        s.route("/Api/ChatLog/QueryDraftOrIntentCustomer", r -> mine(r).kw("keyWords", "CustomerName", "CustomerNo", "MobileTelephone", "DecorationFullAddress").list());
        s.route("Api/WebIntentCustomer/GetCustomerStateCount", r -> {
            int[] n = new int[5];
            mine(r).rows.forEach(c -> { int st = (int) num(c.get("IntentCustomerState")); if (st >= -1 && st <= 3) n[st + 1]++; });
            return normal(obj("DraftCustomerCount", n[0], "IntentCustomerCount", n[1], "DesignCustomerCount", n[2], "ConstructionCustomerCount", n[3], "FinishCustomerCount", n[4]));
        });
        s.route("/Api/ChatLog/GetWebCustomerList", r -> intents(r, "info").desc("CreateDate").page("pr"));
        s.route("/Api/ChatLog/GetWebCustomerListByState", r -> mine(r).eq("state", "IntentCustomerState").desc("CreateDate").page("pr")); // state -1: the drafts
        for (String c : new String[]{"MaterialApply", "BudChg", "Budget", "Camera"})
            s.route("/api/" + c + "/GetIntentCustomerList", r -> intents(r, "keyWords").desc("CreateDate").page("pr"));
        // the other customer lists of res/xml/main.xml, read as ResponseResult<PageResult<Customer>>
        for (String c : new String[]{"AcceptRecord", "CheckBill", "ConstructRecord", "ConstructionPlan", "DesignPicture", "Inspection"})
            s.route("/api/" + c + "/GetIntentCustomerList", r -> intents(r, "keyWords").desc("CreateDate").page("rpr"));
        for (String c : new String[]{"WorkersApply", "WorkersDistribute"})
            s.route("/Api/" + c + "/GetCustomers", r -> r.sel(intents(r, "keyWords").is("IntentCustomerState", 2).rows.stream().map(k -> typeCounts(r, k)).toList()).page("dpr"));
        s.route("/Api/WorkReport/GetIntentCustomerList", r -> intents(r, "SearchInfo").page("pr"));
        s.route("/api/WorkReport/GetDraftCustomerList", r -> drafts(r, "SearchInfo").page("pr"));
        s.route("/Api/WebIntentCustomer/GetDraftBasicInfo", r -> customer(r, "draftCustomerId"));
        s.route("/Api/ChatLog/GetIntentCustomer", r -> customer(r, r.n("intentCustomerId") > 0 ? "intentCustomerId" : "draftCustomerId"));
        s.route("/Api/ConstructionRecord/GetIntentCustomer", r -> customer(r, "intentCustomerId"));
        s.route("/api/WebIntentCustomer/EditGpsInfo", r -> {
            JsonObject c = s.get("customers", "IntentCustomerId", r.p("IntentCustomerId"));
            for (String k : new String[]{"Longitude", "Latitude", "Position"}) c.add(k, r.obj().get(k));
            return normal(null);
        });
        s.route("/api/WebIntentCustomer/GetCustomerEstateAndAddress", r -> normal(pick(customer(r, "intentCustomerId"), "Estate", "DecorationAddress")));
        s.route("/api/WebIntentCustomer/GetCustomerPhoneOutput", r -> {
            JsonObject c = s.get("customers", "IntentCustomerId", r.p("customerId"));
            if (!serves(r, c)) return status(-1, "没有查看电话的权限");
            return normal(obj("CustomerId", c.get("IntentCustomerId"), "CustomerCode", c.get("CustomerNo"), "CustomerName", c.get("CustomerName"),
                    "MobileTelephone", c.get("MobileTelephone"), "Telephone", c.get("Telephone"), "OtherTelephone", c.get("OtherTelephone")));
        });
        s.route("/Api/WebIntentCustomer/GetPermission", r -> pick(r.user, "PaymentPermission", "ReceiptPermission", "ContractPermission", "MaterialPermission"));
        s.route("/Api/WebIntentCustomer/GetIntentCustomerPaymentBillInfo", list("paymentBills", "intentCustomerId", "IntentCustomerId"));
        s.route("/Api/WebIntentCustomer/GetIntentCustomerReceiptBill", r -> normal(obj("receiptBill", eqs(r.sel("receiptBills"), "intentCustomerId", "IntentCustomerId").list(),
                "receiptDetail", eqs(r.sel("receiptDetails"), "intentCustomerId", "IntentCustomerId").list())));
        s.route("/Api/WebIntentCustomer/GetIntentCustomerConstructionInfo", one("constructionInfos", "intentCustomerId", "IntentCustomerId"));
        s.route("/Api/WebIntentCustomer/GetIntentCustomerMaterialInfo", one("materialInfos", "intentCustomerId", "IntentCustomerId"));
        s.route("/api/WebIntentCustomer/GetIntentCustomerDesignContract", r -> normal(one("designContracts", "intentCustomerId", "IntentCustomerId").handle(r)));
        s.route("/api/WebIntentCustomer/GetIntentCustomerMaterialContract", r -> normal(one("materialContracts", "intentCustomerId", "IntentCustomerId").handle(r)));
        s.route("/Api/WebIntentCustomer/GetIntentCustomerWorkFlowForm", list("workflowForms", "intentCustomerId", "IntentCustomerId", "workflowId", "WorkflowId"));
        s.route("/Api/WebIntentCustomer/GetTurnPost", list("workflowPosts"));
        s.route("/Api/WebIntentCustomer/GetUsersByPostId", r -> r.sel(staff(r)).is("PostCode", str(s.get("workflowPosts", "WorkflowPostId", r.p("postId")).get("PostCode"))).list());
        s.route("/Api/WebIntentCustomer/SubmitTurnPost", r -> {
            JsonObject post = s.get("workflowPosts", "WorkflowPostId", r.p("postId"));
            assign(customer(r, "intentCustomerId"), s.get("users", "UserId", r.p("userId")), str(post.get("PostCode")), str(post.get("PostName")));
            return s.save("turnPosts", "TurnPostId", GSON.toJsonTree(r.q).getAsJsonObject()) != null;
        });
        s.route("/Api/WebIntentCustomer/SubmitEntrust", r -> {
            assign(customer(r, "intentCustomerId"), s.get("users", "UserId", r.p("userId")), "Entrust", "委托");
            return s.save("entrusts", "EntrustId", r.obj()) != null;
        });
        s.route("/Api/Form/GetUserByRoleId", r -> r.sel(staff(r)).eq("roleId", "RoleId").list());
        s.route("/Api/Form/GetMarketingManagers", r -> r.sel(staff(r)).where(u -> s.get("roleResults", "PostCode", "MarketingManager").get("roleData")
                .toString().contains("\"RoleId\":" + str(u.get("RoleId")) + ",")).list());
        s.route("/Api/Form/GetMarketingManagePostName", r -> str(s.get("workflowPosts", "PostCode", "MarketingManager").get("PostName")));
        s.route("/Api/Form/ToIntentCustomer", r -> {
            JsonObject c = customer(r, "draftCustomerId");
            if (num(c.get("IntentCustomerId")) > 0) return obj("Error", "该客户已转为意向客户");
            long id = s.nextId("customers", "IntentCustomerId");
            c.addProperty("IntentCustomerId", id);
            c.addProperty("IntentCustomerState", 0);
            c.addProperty("CustomerNo", String.format("KH%d/%03d", LocalDate.now().getYear(), id));
            if (r.n("userId") > 0) c.add("CustomerManagerId", GSON.toJsonTree(r.n("userId")));
            return obj("Success", true, "Error", "");
        });
        s.route("/api/Form/UpLoadDraftCustomerPhoto", set("customers", "draftCustomerid", "DraftCustomerId", true, "path", "PhotoUrl"));
        s.route("/api/Form/UpLoadIntentCustomerPhoto", set("customers", "intentCustomerid", "IntentCustomerId", true, "path", "PhotoUrl"));
        s.route("api/FormDesign/GetFormDesignPicNew", list("designPictures", "intentCustomerId", "IntentCustomerId"));
        // public pool
        s.route("/api/SeaCustomer/GetSeaCustomerClass", nlist("seaClasses"));
        s.route("/api/SeaCustomer/GetSeaCustomers", r -> r.sel("customers").is("IsSeaCustomer", true).eq("seaClassId", "SeaClassId")
                .kw("keyword", "CustomerName", "MobileTelephone", "DecorationFullAddress").page("sea"));
        s.route("/api/SeaCustomer/GetSeaCustomer", r -> toSalesman(r, r.me(), "领取成功"));
        s.route("/api/SeaCustomer/DistributeSeaCustomer", r -> toSalesman(r, (int) r.n("salesManId"), "分配成功"));
        s.route("/api/SeaCustomer/BackSea", r -> {
            JsonObject c = customer(r, "draftCustomerId");
            c.addProperty("IsSeaCustomer", true);
            c.addProperty("SeaClassId", r.n("seaClassId"));
            c.addProperty("LastSeaBackDate", now());
            c.remove("SalesmanId");
            c.remove("Salesman");
            return status(0, "退回公海成功");
        });
        // internal evaluation
        s.route("/Api/Evaludate/QueryIntentCustomers", r -> intents(r, "keyWords").where(c -> r.p("isHistory", "0").matches("1|true")
                == r.sel("evaluations").is("IntentCustomerId", str(c.get("IntentCustomerId"))).rows.size() > 0).page("pr"));
        s.route("/Api/Evaludate/IsInsideEvaluted", r -> r.sel("evaluations").eq("customerId", "IntentCustomerId").rows.size() > 0);
        // one master per evaluating post; under it every person distributed to the customer, with the post's items unscored
        s.route("/Api/Evaludate/GetEvaluteMappingData", r -> arr(r.sel("evalTemplates").rows.stream().map(t -> {
            JsonObject c = customer(r, "customerId"), m = pick(t, "EvalutePostId", "EvalutePostName");
            JsonArray people = new JsonArray();
            for (JsonElement e : c.has("Distributes") ? c.getAsJsonArray("Distributes") : new JsonArray()) {
                JsonObject d = e.getAsJsonObject(), p = obj("BeEvalutePostName", d.get("PostName"), "UserId", d.get("UserId"), "UserName", d.get("UserName"));
                JsonArray items = new JsonArray();
                t.getAsJsonArray("Items").forEach(i -> items.add(obj("BeEvalutePostName", d.get("PostName"), "BeEvaluteUserId", d.get("UserId"),
                        "BeEvaluteUserName", d.get("UserName"), "ItemName", i, "Score", 0)));
                p.add("Data", items);
                people.add(p);
            }
            m.add("IntentCustomerId", c.get("IntentCustomerId"));
            m.add("Data", people);
            return m;
        }).toList()));
        s.route("/Api/Evaludate/GetEvaluteInsideMasters", list("evaluations", "customerId", "IntentCustomerId"));
        s.route("/Api/Evaludate/SaveInsideEvalute", r -> {
            for (JsonElement e : r.list()) {
                JsonObject m = e.getAsJsonObject();
                s.table("evaluations").removeIf(o -> same(o.get("IntentCustomerId"), str(m.get("IntentCustomerId"))) && same(o.get("EvalutePostId"), str(m.get("EvalutePostId"))));
                java.util.LinkedHashMap<String, JsonObject> people = new java.util.LinkedHashMap<>(); // the scored items again per person, as read back
                for (JsonElement i : m.has("EvaluteInsideDetailList") ? m.getAsJsonArray("EvaluteInsideDetailList") : new JsonArray())
                    people.computeIfAbsent(str(i.getAsJsonObject().get("BeEvaluteUserId")), k -> obj("BeEvalutePostName", i.getAsJsonObject().get("BeEvalutePostName"),
                            "UserId", i.getAsJsonObject().get("BeEvaluteUserId"), "UserName", i.getAsJsonObject().get("BeEvaluteUserName"), "Data", new JsonArray()))
                            .getAsJsonArray("Data").add(i);
                m.add("Data", arr(new ArrayList<>(people.values())));
                s.table("evaluations").add(m);
            }
            return obj("Success", true);
        });
        s.route("/Api/ChatLog/GetUsersByKeyWords", r -> r.sel(staff(r)).kw("keyWords", "UserName", "PinYin", "UserCode").desc("PY").list());
        // follow-up chat logs
        s.route("/Api/ChatLog/GetWebCustomerChatLogList", r -> r.sel("chatLogs").where(l -> r.n("IntentCustomerId") > 0
                ? same(l.get("IntentCustomerId"), r.p("IntentCustomerId")) : same(l.get("DraftCustomerId"), r.p("DraftCustomerId")))
                .where(l -> r.n("LogClass") == 0 || same(l.get("LogClass"), r.p("LogClass"))).where(l -> r.p("isShowSysLog", "true").equals("true") || !"系统".equals(str(l.get("LogType"))))
                .desc("CreateDate").page("pr"));
        s.route("/Api/ChatLog/SaveWebChatLog", r -> {
            JsonObject l = r.obj().deepCopy();
            l.remove("ContentId");
            l.addProperty("CreateUserName", str(r.user.get("UserName")));
            l.addProperty("CreateDate", now());
            l.addProperty("FileRefererId", attach(s, l.get("File")));
            JsonObject group = s.find("attachments", "FileRefererId", str(l.get("FileRefererId")));
            l.add("Files", group == null ? new JsonArray() : group.get("Files"));
            l.add("CustomerChatLogReplyList", new JsonArray());
            if (!r.p("RemindRoleIds", "").isBlank()) {
                l.addProperty("InfoTime", now());
                l.addProperty("SuccessInfo", "已发送");
            }
            l = s.save("chatLogs", "ContentId", l);
            boolean intent = num(l.get("IntentCustomerId")) > 0;
            for (String id : r.p("RemindRoleIds", "").split(","))
                if (!id.isBlank()) remind(r, Long.parseLong(id.trim()), intent ? "IntentCustomerChatLogRemind" : "DraftCustomerChatLogRemind",
                        r.user.get("UserName").getAsString() + "提醒您查看跟进记录：" + r.p("Content", ""),
                        obj("IntentCustomerId", l.get("IntentCustomerId"), "DraftCustomerId", l.get("DraftCustomerId")));
            return "保存成功";
        });
        s.route("/Api/ChatLog/SaveWebChatLogReply", r -> {
            JsonObject l = s.get("chatLogs", "ContentId", r.p("ContentId")), rep = r.obj().deepCopy();
            if (!l.has("CustomerChatLogReplyList")) l.add("CustomerChatLogReplyList", new JsonArray());
            rep.addProperty("ReplyId", s.nextId("chatReplies", "ReplyId"));
            s.table("chatReplies").add(obj("ReplyId", rep.get("ReplyId")));
            rep.addProperty("CreateUserName", str(r.user.get("UserName")));
            rep.addProperty("CreateDate", now());
            l.getAsJsonArray("CustomerChatLogReplyList").add(rep);
            return "保存成功";
        });
        s.route("/Api/ChatLog/GetUserPinyinGroup", r -> pinyin(staff(r), "Key", "UserList"));
        s.route("/api/SupplyChatLog/GetSupplyChatLogs", r -> normal(r.sel("supplyChatLogs").eq("businessId", "BusinessId").eq("businessType", "BusinessType").desc("CreateDate").list()));
        s.route("/api/SupplyChatLog/SaveSupplyChatLog", r -> {
            s.save("supplyChatLogs", "ChatLogId", obj("Content", r.p("Content"), "BusinessId", r.p("BusinessId"), "BusinessType", r.p("BusinessType"),
                    "FileRefererId", attach(s, r.obj().get("Attachment")), "CreateUserId", r.me(), "CreateUserName", r.user.get("UserName"), "Replys", new JsonArray()));
            return normal(null);
        });
        s.route("/api/SupplyChatLog/SaveSupplyChatLogReply", r -> {
            JsonObject l = s.get("supplyChatLogs", "ChatLogId", r.p("ChatLogId"));
            if (!l.has("Replys")) l.add("Replys", new JsonArray());
            l.getAsJsonArray("Replys").add(obj("ChatLogIdReplyId", l.getAsJsonArray("Replys").size() + 1, "ChatLogId", l.get("ChatLogId"), "Content", r.p("Content"),
                    "FileRefererId", attach(s, r.obj().get("Attachment")), "CreateDate", now(), "CreateUserId", r.me(), "CreateUserName", r.user.get("UserName")));
            return normal(null);
        });
    }

    /** Hands the posted sea customers to a salesman; fails when one is no longer in the pool. */
    static JsonObject toSalesman(Req r, int userId, String ok) {
        for (JsonElement id : r.list()) if (!r.s.get("customers", "DraftCustomerId", str(id)).get("IsSeaCustomer").getAsBoolean()) return status(-1, "客户已不在公海中");
        for (JsonElement id : r.list()) {
            JsonObject c = r.s.get("customers", "DraftCustomerId", str(id));
            c.addProperty("IsSeaCustomer", false);
            c.addProperty("SalesmanId", userId);
            c.add("Salesman", r.s.get("users", "UserId", userId).get("UserName"));
            c.addProperty("SeaGetCount", num(c.get("SeaGetCount")) + 1);
            c.addProperty("LastSeaGetDate", now());
        }
        return status(0, ok);
    }

    // ---------------------------------------------------------------- construction plan: counting days

    static LocalDate day(String text) {
        return LocalDate.parse(text.substring(0, 10));
    }

    /** A day counts unless the customer's plan skips holidays and the day is in the holidays table. */
    static boolean counts(Req r, String customerId, LocalDate d) {
        JsonObject plan = r.s.find("plans", "IntentCustomerId", customerId);
        return plan == null || !plan.has("IsSkipHoliday") || !plan.get("IsSkipHoliday").getAsBoolean() || r.s.find("holidays", "Date", d.toString()) == null;
    }

    /** Counting days in (from, to]. */
    static int between(Req r, String c, LocalDate from, LocalDate to) {
        int n = 0;
        for (LocalDate d = from.plusDays(1); !d.isAfter(to); d = d.plusDays(1)) if (counts(r, c, d)) n++;
        return n;
    }

    /** The day n counting days after from (from itself when n is 0). */
    static LocalDate advance(Req r, String c, LocalDate from, int n) {
        LocalDate d = from;
        while (n > 0) {
            d = d.plusDays(1);
            if (counts(r, c, d)) n--;
        }
        return d;
    }

    static String date(LocalDate d) {
        return d + "T00:00:00+08:00";
    }

    /** The plan item with this id, among the items of every stored plan. */
    static JsonObject detail(Req r, String id) {
        for (JsonObject p : r.s.table("plans"))
            for (JsonElement d : p.getAsJsonArray("FormConstructionPlanList"))
                if (same(d.getAsJsonObject().get("ConstructionPlanId"), id)) return d.getAsJsonObject();
        throw new Fail(404, "施工计划不存在");
    }

    /** Marks pictures uploaded: a posted [{PicId,Picture}] or the query's PicId and Picture; PicId 0 adds the picture. */
    static Handler uploaded(String t) {
        return r -> {
            JsonArray l = r.list();
            if (l.size() == 0) l.add(obj("PicId", r.p("PicId"), "Picture", r.p("Picture")));
            for (JsonElement e : l) {
                JsonObject p = num(e.getAsJsonObject().get("PicId")) > 0 ? r.s.get(t, "PicId", str(e.getAsJsonObject().get("PicId"))) : r.s.save(t, "PicId", new JsonObject());
                p.add("Picture", e.getAsJsonObject().get("Picture"));
                p.addProperty("IsUpload", true);
            }
            return "ok";
        };
    }

    /** Submits the plan's draft or progress: state 00 or 33 becomes 11. */
    static String state(Req r, String field) {
        JsonObject p = r.s.get("plans", "ConstructionId", r.p("constructionId"));
        if (!List.of("00", "33").contains(p.has(field) ? str(p.get(field)) : "00")) throw new Fail(500, "计划已提交，不能重复提交");
        p.addProperty(field, "11");
        return "提交成功";
    }

    static Handler pictures(String t, String param, String field, boolean up) {
        return r -> r.sel(t).eq(param, field).eq("pictureType", "PictureType").is("IsUpload", up).page("pr");
    }

    static void plans(StubServer s) {
        s.route("/Api/ConstructionPlan/GetPlanTemplateList", list("planTemplates"));
        s.route("/Api/ConstructionPlan/ImportFormConstructionPlan", r -> {
            JsonObject t = s.get("planTemplates", "ConstructionTemplateId", r.p("constructionTemplateId")), c = customer(r, "intentCustomerId");
            String cid = r.p("intentCustomerId");
            LocalDate start = day(r.p("contractPlanStartDate")), min = null, max = null;
            JsonArray l = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("Details")) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                LocalDate b = advance(r, cid, start, (int) num(d.get("RelativelySkewValue"))), f = advance(r, cid, b, Math.max((int) num(d.get("Period")) - 1, 0));
                d.addProperty("PlanStartDate", date(b));
                d.addProperty("PlanFinishDate", date(f));
                d.add("IntentCustomerId", c.get("IntentCustomerId"));
                d.addProperty("ConstructionPlanId", s.nextId("planIds", "Id"));
                s.table("planIds").add(obj("Id", d.get("ConstructionPlanId")));
                min = min == null || b.isBefore(min) ? b : min;
                max = max == null || f.isAfter(max) ? f : max;
                l.add(d);
            }
            JsonObject p = obj("ConstructionTemplateId", t.get("ConstructionTemplateId"), "ConstructionName", t.get("TemplateName"), "IntentCustomerId", c.get("IntentCustomerId"),
                    "CustomerName", c.get("CustomerName"), "CustomerNo", c.get("CustomerNo"), "FormConstructionPlanList", l, "State", "00");
            if (min != null) {
                p.addProperty("PlanStartDate", date(min));
                p.addProperty("PlanFinishDate", date(max));
                p.addProperty("Period", between(r, cid, min.minusDays(1), max));
            }
            return p;
        });
        s.route("/Api/ConstructionPlan/GetFormConstructionPlanTemplate", r -> {
            JsonObject p = s.find("plans", "IntentCustomerId", r.p("intentCustomerId"));
            p = p == null ? obj("IntentCustomerId", r.n("intentCustomerId"), "State", "00", "FormConstructionPlanList", List.of()) : p.deepCopy();
            p.addProperty("IsCanOperate", perms(r).contains("WeiXinApp_InsPlanManage") && List.of("00", "33").contains(str(p.get("State"))));
            return p;
        });
        s.route("/api/ConstructionPlan/SaveFormConstructionPlanTemplate", r -> {
            JsonObject p = s.save("plans", "ConstructionId", r.obj());
            if (!p.has("FormConstructionPlanList")) p.add("FormConstructionPlanList", new JsonArray());
            for (JsonElement e : p.getAsJsonArray("FormConstructionPlanList")) {
                JsonObject d = e.getAsJsonObject();
                d.add("ConstructionId", p.get("ConstructionId"));
                if (num(d.get("ConstructionPlanId")) <= 0) {
                    d.addProperty("ConstructionPlanId", s.nextId("planIds", "Id"));
                    s.table("planIds").add(obj("Id", d.get("ConstructionPlanId")));
                }
            }
            return "保存成功";
        });
        // plan states: 00 draft, 11 submitted, 33 returned; the draft's in State, the progress's in ExecuteState
        s.route("/Api/ConstructionPlan/SubmitFormConstructionPlan", r -> state(r, "State"));
        s.route("/Api/ConstructionPlan/SubmitConstructionPlan", r -> state(r, "ExecuteState"));
        s.route("/Api/ConstructionPlan/CalculatePeriod", r -> normal(obj("m_Item1", date(day(r.p("planFinishDate"))),
                "m_Item2", between(r, r.p("customerId"), day(r.p("planStartDate")).minusDays(1), day(r.p("planFinishDate"))))));
        s.route("/api/ConstructionPlan/CalculateFinishEditDate", r -> normal(date(advance(r, r.p("customerId"), day(r.p("date")), (int) r.n("extensionDays")))));
        s.route("/api/ConstructionPlan/CalculateExtensionDay", r -> {
            LocalDate from = day(r.p("date")), to = r.p("planFinishEditDate") == null ? from : day(r.p("planFinishEditDate"));
            while (to.isAfter(from) && !counts(r, r.p("customerId"), to)) to = to.plusDays(1);
            return normal(obj("m_Item1", date(to), "m_Item2", to.isAfter(from) ? between(r, r.p("customerId"), from, to) : 0));
        });
        s.route("api/ConstructionPlan/GetPlanExecuteOpration", r -> {
            boolean can = perms(r).contains("WeiXinApp_InsPlanExecute");
            if (r.p("constructionPlanId") != null) can &= num(detail(r, r.p("constructionPlanId")).get("CompleteState")) != 88;
            JsonObject p = s.find("plans", "IntentCustomerId", r.p("intentCustomerId"));
            return obj("IsCanOperate", can, "State", p == null ? "" : p.has("ExecuteState") ? str(p.get("ExecuteState")) : "00", "Reasons", can ? List.of() : List.of("没有执行权限或已完成"),
                    "IsUseWF", false, "FlowDefines_2", List.of());
        });
        s.route("/Api/ConstructionPlan/GetConstructionPlanList", r -> {
            JsonObject p = s.find("plans", "IntentCustomerId", r.p("intentCustomerId"));
            List<JsonObject> l = new ArrayList<>();
            if (p != null) p.getAsJsonArray("FormConstructionPlanList").forEach(e -> l.add(e.getAsJsonObject()));
            JsonObject page = (JsonObject) r.sel(l).page("pr");
            if (p != null) for (String k : new String[]{"IsSkipHoliday", "Holiday"}) if (p.has(k)) page.add(k, p.get(k));
            return page;
        });
        s.route("/Api/ConstructionPlan/GetConstructionPlan", r -> {
            JsonObject d = detail(r, r.p("constructionPlanId")).deepCopy();
            d.add("FormConstructionPlanPicList", r.sel("planPictures").eq("constructionPlanId", "ConstructionPlanId").is("IsUpload", true).list());
            for (int t = 0; t < 2; t++) d.addProperty(t == 0 ? "WorkerStartPicCount" : "WorkerCompletePicCount",
                    r.sel("workerUploadPics").eq("constructionPlanId", "DetailId").is("PicType", t).rows.size());
            return d;
        });
        s.route("/Api/ConstructionPlan/StartPlan", r -> {
            JsonObject d = detail(r, r.p("ConstructionPlanId"));
            d.addProperty("StartState", 1);
            d.add("RealStartDate", r.obj().get("RealStartDate"));
            return "ok";
        });
        s.route("/Api/ConstructionPlan/CompletePlan", r -> {
            JsonObject d = detail(r, r.p("ConstructionPlanId"));
            d.addProperty("StartState", 1);
            d.addProperty("CompleteState", 88);
            for (String k : new String[]{"RealEndDate", "RealStartDate", "Remark"}) d.add(k, r.obj().get(k));
            isoDate(isoDate(d, "RealEndDate"), "RealStartDate");
            return "ok";
        });
        s.route("/Api/ConstructionPlan/GetExtensionReason", r -> r.sel("dictionaries").is("ClassName", "延期原因").rows.stream().map(o -> str(o.get("Name"))).toList());
        s.route("/Api/ConstructionPlan/SavePlanExtension", r -> {
            JsonObject e = s.save("planExtensions", "ExtensionFormId", r.obj()), d = detail(r, str(e.get("ConstructionPlanId")));
            if (num(e.get("ExtensionDate")) == 0) e.addProperty("ExtensionDate", between(r, str(d.get("IntentCustomerId")),
                    day(str(d.has("PlanFinishEditDate") ? d.get("PlanFinishEditDate") : d.get("PlanFinishDate"))), day(str(e.get("PlanFinishEditDate")))));
            if (!d.has("FormConstructionPlanExtensionList")) d.add("FormConstructionPlanExtensionList", new JsonArray());
            d.getAsJsonArray("FormConstructionPlanExtensionList").add(e);
            d.add("PlanFinishEditDate", e.get("PlanFinishEditDate"));
            d.addProperty("ExtensionDate", num(d.get("ExtensionDate")) + num(e.get("ExtensionDate")));
            if (e.has("FormConstructionPlanExtensionPicList"))
                e.getAsJsonArray("FormConstructionPlanExtensionPicList").forEach(x -> s.save("extensionPictures", "PicId", x.getAsJsonObject()));
            return "保存成功";
        });
        s.route("/Api/ConstructionPlan/SavePlanPicList", saveAll("planPictures", "PicId", "ok"));
        // pictureType 0 start, 1 finish, -1 both, 2 the extensions' pictures
        for (boolean up : new boolean[]{true, false})
            s.route("/Api/ConstructionPlan/GetPlanPicListBy" + (up ? "Uploaded" : "UnUploaded"), r -> (r.n("pictureType") == 2 ? r.sel("extensionPictures")
                    : r.sel("planPictures").where(p -> r.n("pictureType") < 0 || same(p.get("PictureType"), r.p("pictureType"))))
                    .eq("constructionPlanId", "ConstructionPlanId").is("IsUpload", up).page("pr"));
        s.route("/Api/ConstructionPlan/SubmitUploadedPic", uploaded("planPictures"));
        s.route("/Api/ConstructionPlan/SubmitUploadedExtensionPic", uploaded("extensionPictures"));
        s.route("/api/ConstructionPlan/GetWorkerUploadPicList", r -> normal(r.sel("workerUploadPics").eq("planId", "DetailId").eq("type", "PicType").list()));
    }

    // ---------------------------------------------------------------- patrols, acceptance, daily inspection, rectification

    /** 501 when a required question has no picture. */
    static void required(JsonObject record) {
        if (!record.has("QuesNaireList")) return;
        for (JsonElement n : record.getAsJsonArray("QuesNaireList"))
            if (n.getAsJsonObject().has("QuestionList"))
                for (JsonElement q : n.getAsJsonObject().getAsJsonArray("QuestionList")) {
                    JsonObject o = q.getAsJsonObject();
                    if (o.has("IsRequire") && o.get("IsRequire").getAsBoolean() && (!o.has("QuestionPicList") || o.getAsJsonArray("QuestionPicList").size() == 0))
                        throw new Fail(501, "必填项“" + str(o.get("QuesName")) + "”没有上传图片");
                }
    }

    /** A customer's saved acceptances of one type, newest first. */
    static List<JsonObject> accepts(Req r, String type) {
        List<JsonObject> l = r.sel("acceptRecords").eq("intentCustomerId", "IntentCustomerId").is("QuesNaireTypeId", type).rows;
        l.sort(Comparator.comparingDouble((JsonObject o) -> num(o.get("RecordMainId"))).reversed());
        return l;
    }

    /** The questions of a saved questionnaire record, all its questionnaires together. */
    static List<JsonObject> questions(JsonObject record) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement n : record.has("QuesNaireList") ? record.getAsJsonArray("QuesNaireList") : new JsonArray())
            if (n.getAsJsonObject().has("QuestionList")) n.getAsJsonObject().getAsJsonArray("QuestionList").forEach(q -> l.add(q.getAsJsonObject()));
        return l;
    }

    /** Appends an operation record to a rectification's LogDROList_2. */
    static void log(Req r, JsonObject o, String type) {
        if (!o.has("LogDROList_2")) o.add("LogDROList_2", new JsonArray());
        o.getAsJsonArray("LogDROList_2").add(obj("LogType", type, "CreateUserName", r.user.get("UserName"), "CreateDate", now()));
    }

    static Handler rectify(int status, String who, String... kv) {
        return r -> {
            JsonObject o = r.s.get("rectifications", "RectificationId", r.p("RectificationId"));
            o.addProperty("Status", status);
            o.addProperty(who + "Content", r.p("Content"));
            o.addProperty(who + "Date", now());
            o.add(who + "UserName", r.user.get("UserName"));
            o.addProperty(who + "FileRefererId", attach(r.s, r.obj().get("FileAttachmentViewDto")));
            for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], r.p(kv[i + 1]));
            JsonArray pics = new JsonArray();
            JsonElement dto = r.obj().get("FileAttachmentViewDto");
            if (dto != null && dto.isJsonObject() && dto.getAsJsonObject().has("Files"))
                dto.getAsJsonObject().getAsJsonArray("Files").forEach(f -> pics.add(obj("Picture", f.getAsJsonObject().get("Path"))));
            o.add(who + "Files", pics);
            log(r, o, status == 1 ? "反馈" : status == 2 ? "审核通过" : "驳回");
            if (status == 1) remind(r, o.get("CreateUserId"), "InspectionRectificationAudit", "整改已反馈，请审核：" + str(o.get("FailedContent")),
                    obj("IntentCustomerId", o.get("IntentCustomerId"), "RectificationId", o.get("RectificationId")));
            return normal(new JsonObject());
        };
    }

    /** A daily inspection as read: its rows as details, the count of unqualified rows and of pictures. */
    static JsonObject inspection(Object row) {
        JsonObject o = ((JsonObject) row).deepCopy();
        o.add("details", o.has("DailyInspectionDetailList") ? o.get("DailyInspectionDetailList") : new JsonArray());
        o.addProperty("Total", o.getAsJsonArray("details").size());
        o.addProperty("PicCount", (o.has("PicList") ? o.getAsJsonArray("PicList").size() : 0) + (o.has("FileAttachmentList") ? o.getAsJsonArray("FileAttachmentList").size() : 0));
        return o;
    }

    static void patrols(StubServer s) {
        s.route("/Api/ConstructionRecord/GetConstructionType", r -> arr(r.sel("patrolTypes").rows.stream().map(t -> {
            JsonObject c = t.deepCopy();
            c.addProperty("RecordCount", "日常巡检".equals(str(t.get("TypeName"))) ? r.sel("inspections").eq("intentCustomerId", "IntentCustomerId").rows.size()
                    : r.sel("recordMains").eq("intentCustomerId", "IntentCustomerId").is("Type", str(t.get("TypeName"))).rows.size());
            return c;
        }).toList()));
        s.route("/Api/ConstructionRecord/GetConstructionList", r -> arr(eqs(r.sel("recordMains"), "intentCustomerId", "IntentCustomerId", "type", "Type").desc("CreateDate").rows.stream().map(m -> {
            JsonObject c = m.deepCopy(); // answers counted: options picked, qualified or not
            int[] n = new int[2];
            for (JsonElement q : c.has("QuesNaireList") ? c.getAsJsonArray("QuesNaireList") : new JsonArray())
                for (JsonElement o : q.getAsJsonObject().has("QuestionList") ? q.getAsJsonObject().getAsJsonArray("QuestionList") : new JsonArray())
                    for (JsonElement p : o.getAsJsonObject().has("QuesOptionsList") ? o.getAsJsonObject().getAsJsonArray("QuesOptionsList") : new JsonArray())
                        if (p.getAsJsonObject().has("IsCheck") && p.getAsJsonObject().get("IsCheck").getAsBoolean()) n[p.getAsJsonObject().has("IsQualified") && p.getAsJsonObject().get("IsQualified").getAsBoolean() ? 0 : 1]++;
            c.addProperty("QualifiedTrueCount", n[0]);
            c.addProperty("QualifiedFalseCount", n[1]);
            return c;
        }).toList()));
        s.route("/Api/ConstructionRecord/GetConstructionRecordMain", one("recordMains", "recordMainId", "RecordMainId"));
        s.route("/Api/ConstructionRecord/GetQuesNaireList", list("questionnaires", "type", "QuesNaireType"));
        s.route("/api/ConstructionRecord/GetQuesNaire", r -> normal(one("questionnaires", "quesID", "QuesNaireId").handle(r)));
        s.route("/Api/ConstructionRecord/SaveConstructionRecordMain", r -> {
            required(r.obj());
            JsonObject m = s.save("recordMains", "RecordMainId", r.obj());
            m.add("CreateUser", r.user.get("UserName"));
            return str(m.get("RecordMainId"));
        });
        s.route("/Api/ConstructionRecord/SaveConstructionRecordPicure", uploaded("recordPictures"));
        s.route("/Api/Insepction/GetInsepctionPicListByUnUpload", pictures("recordPictures", "recordMainId", "RecordMainId", false));
        s.route("/Api/Insepction/GetInsepctionPicListByUploaded", pictures("recordPictures", "recordMainId", "RecordMainId", true));
        s.route("Api/ConstructionRecord/GetConstructionRecordPicList", list("recordPictures", "recordMainId", "RecordMainId"));
        s.route("/api/ConstructionRecord/GetUnQualifiedData", r -> {
            JsonObject m = s.get("recordMains", "RecordMainId", r.p("recordMainId")), c = s.find("customers", "IntentCustomerId", str(m.get("IntentCustomerId")));
            JsonArray l = new JsonArray();
            for (JsonElement n : m.has("QuesNaireList") ? m.getAsJsonArray("QuesNaireList") : new JsonArray())
                for (JsonElement q : n.getAsJsonObject().has("QuestionList") ? n.getAsJsonObject().getAsJsonArray("QuestionList") : new JsonArray())
                    for (JsonElement o : q.getAsJsonObject().has("QuesOptionsList") ? q.getAsJsonObject().getAsJsonArray("QuesOptionsList") : new JsonArray()) {
                        JsonObject opt = o.getAsJsonObject(), qq = q.getAsJsonObject();
                        if (opt.has("IsCheck") && opt.get("IsCheck").getAsBoolean() && opt.has("IsQualified") && !opt.get("IsQualified").getAsBoolean())
                            l.add(obj("WorkerPrincipalId", c == null ? 0 : c.get("WorkerPrincipalId"), "WorkerPrincipal", c == null ? "" : c.get("WorkerPrincipal"),
                                    "RecordMainId", m.get("RecordMainId"), "RecordMainName", m.get("RecordMainName"), "QuesNaireName", n.getAsJsonObject().get("QuesNaireName"),
                                    "QuesName", qq.get("QuesName"), "QuesID", qq.get("QuesID"), "OptionsName", opt.get("OptionsName"), "QuesRemark", qq.get("QuesRemark"),
                                    "QuestionPicList", qq.has("QuestionPicList") ? qq.get("QuestionPicList") : new JsonArray(),
                                    "QuestionPicCount", qq.has("QuestionPicList") ? qq.getAsJsonArray("QuestionPicList").size() : 0));
                    }
            return normal(l);
        });
        s.route("/api/DailyInspection/SaveRectification", r -> {
            for (JsonElement e : r.list()) {
                JsonObject b = isoDate(e.getAsJsonObject().deepCopy(), "RequaireProcessDate"), c = s.find("customers", "IntentCustomerId", str(b.get("IntentCustomerId")));
                b.addProperty("Status", 0);
                b.addProperty("CreateUserId", r.me());
                b.add("CreateUserName", r.user.get("UserName"));
                b.add("HeaderName", s.get("users", "UserId", str(b.get("HeaderId"))).get("UserName"));
                if (c != null) for (String k : new String[]{"CustomerName", "CustomerNo", "DecorationFullAddress", "IntentCustomerState"}) b.add(k, c.get(k));
                for (String k : new String[]{"PicList_2", "FeedbackFiles", "AuditFiles"}) b.add(k, new JsonArray()); // picture lists start empty
                JsonObject o = s.save("rectifications", "RectificationId", b);
                log(r, o, "整改");
                remind(r, b.get("HeaderId"), "InspectionRectificationRemind", "请整改：" + str(b.get("FailedContent")),
                        obj("IntentCustomerId", b.get("IntentCustomerId"), "RectificationId", o.get("RectificationId")));
            }
            return true;
        });
        s.route("/Api/Acceptance/GetAcceptType", r -> arr(r.sel("acceptTypes").rows.stream().map(t -> {
            JsonObject c = t.deepCopy();
            List<JsonObject> l = accepts(r, str(t.get("QuesNaireTypeId")));
            c.addProperty("AcceptCount", l.size());
            c.addProperty("AcceptState", l.isEmpty() ? -2 : (int) num(l.get(0).get("State"))); // -2 never checked, else the last check: 1 passed, 0 failed
            if (!l.isEmpty()) c.add("NextAcceptDate", l.get(0).get("NextAcceptDate"));
            c.addProperty("IsCustomerConfirm", l.stream().anyMatch(a -> a.has("IsCustomerConfirm") && a.get("IsCustomerConfirm").getAsBoolean()));
            return c;
        }).toList()));
        s.route("/Api/Acceptance/GetAcceptRecordMain", r -> {
            List<JsonObject> l = accepts(r, r.p("quesNaireTypeId"));
            if (!l.isEmpty()) return l.get(0);
            JsonObject t = s.get("acceptTemplates", "QuesNaireTypeId", r.p("quesNaireTypeId")).deepCopy();
            t.addProperty("IntentCustomerId", r.n("intentCustomerId"));
            return t;
        });
        s.route("/Api/Acceptance/SaveAcceptRecord", r -> {
            required(r.obj());
            JsonObject in = r.obj().deepCopy();
            in.remove("RecordMainId");
            in.add("QuesNaireTypeId", s.get("acceptTypes", "TypeName", str(in.get("Type"))).get("QuesNaireTypeId")); // the body names its type only
            in.add("CreateUserName", r.user.get("UserName"));
            if (str(in.get("NextAcceptDate")) != null) in.addProperty("NextAcceptDate", str(in.get("NextAcceptDate")).substring(0, 10) + "T00:00:00+08:00");
            return s.save("acceptRecords", "RecordMainId", in).get("RecordMainId");
        });
        s.route("/Api/Acceptance/GetAcceptRecordList", r -> { // one row per question of the last check, with its answer in every check, newest first
            List<JsonObject> l = accepts(r, r.p("quesNaireTypeId"));
            JsonArray rows = new JsonArray();
            for (JsonObject q : l.isEmpty() ? List.<JsonObject>of() : questions(l.get(0))) {
                JsonArray answers = new JsonArray();
                for (JsonObject a : l)
                    for (JsonObject o : questions(a))
                        if (same(o.get("QuesID"), str(q.get("QuesID")))) {
                            JsonArray picked = new JsonArray(), pics = new JsonArray();
                            for (JsonElement p : o.has("QuesOptionsList") ? o.getAsJsonArray("QuesOptionsList") : new JsonArray())
                                if (p.getAsJsonObject().has("IsCheck") && p.getAsJsonObject().get("IsCheck").getAsBoolean()) picked.add(p);
                            for (JsonElement p : o.has("QuestionPicList") ? o.getAsJsonArray("QuestionPicList") : new JsonArray()) pics.add(obj("Picture", p.getAsJsonObject().get("Picture")));
                            boolean ok = picked.size() > 0 && picked.get(0).getAsJsonObject().has("IsQualified") && picked.get(0).getAsJsonObject().get("IsQualified").getAsBoolean();
                            answers.add(obj("CreateDate", a.get("CreateDate"), "CreateUserName", a.get("CreateUserName"), "IsComplete", ok, "QuesRemark", o.get("QuesRemark"),
                                    "NoQualifiedItems", o.get("NoQualifiedItems"), "QuesOptionsList", picked, "QuestionPicList", pics));
                        }
                rows.add(obj("QuesTempID", q.get("QuesID"), "QuesName", q.get("QuesName"), "IsComplete", answers.get(0).getAsJsonObject().get("IsComplete"),
                        "QuesExplain", q.get("QuesExplain"), "FileRefererId", q.get("FileRefererId"), "IsExistSendCustomer", l.get(0).has("IsExistSendCustomer"),
                        "EnableSendToCustomer", s.get("acceptTypes", "QuesNaireTypeId", r.p("quesNaireTypeId")).get("EnableSendToCustomer"), "QuestionList_2", answers));
            }
            return rows;
        });
        s.route("/api/Acceptance/SetCustomerConfirm", r -> { // the customer is asked to confirm the last check
            accepts(r, r.p("quesNaireTypeId")).stream().findFirst().ifPresent(a -> a.addProperty("IsExistSendCustomer", true));
            return normal(new JsonObject());
        });
        s.route("/api/DailyInspection/GetUserPostByIntentCustomerId", r -> result(customer(r, "intentCustomerId").get("Distributes")));
        s.route("/Api/DailyInspection/GetDailyInspectionType", r -> r.sel("dictionaries").is("ClassName", "巡检类型").list());
        s.route("/Api/DailyInspection/GetDailyInspectionContent", r -> r.sel("dictionaries").is("ClassName", "巡检内容").list());
        s.route("/Api/DailyInspection/GetInspectionsByIntentId", r -> arr(eqs(r.sel("inspections"), "intentId", "IntentCustomerId").desc("InspectionDate").rows.stream().map(Routes::inspection).toList()));
        s.route("/Api/DailyInspection/GetInspectionDetailById", r -> inspection(one("inspections", "insId", "Id").handle(r)));
        s.route("/Api/DailyInspection/SaveDailyInspection", r -> {
            JsonObject in = r.obj();
            if (in.has("FileAttachmentList"))
                for (JsonElement f : in.getAsJsonArray("FileAttachmentList"))
                    if (str(f.getAsJsonObject().get("Path")) == null || str(f.getAsJsonObject().get("Path")).isEmpty()) throw new Fail(501, "图片没有上传");
            JsonObject o = s.save("inspections", "Id", in);
            o.addProperty("InspectionUserId", r.me());
            o.add("InspectionUser", r.user.get("UserName"));
            o.addProperty("InspectionDate", str(o.get("InspectionDate")).replace(' ', 'T') + "+08:00");
            JsonArray pics = new JsonArray();
            for (JsonElement d : o.has("DailyInspectionDetailList") ? o.getAsJsonArray("DailyInspectionDetailList") : new JsonArray())
                if (isoDate(d.getAsJsonObject(), "RequaireProcessDate").has("DailyInspectionPicList")) pics.addAll(d.getAsJsonObject().getAsJsonArray("DailyInspectionPicList"));
            o.add("PicList", pics);
            return o.get("Id");
        });
        s.route("api/DailyInspection/SaveDailyInspectionPicList", r -> {
            for (JsonElement e : r.list()) {
                JsonObject p = s.save("inspectionPictures", "PicId", e.getAsJsonObject()), i = s.find("inspections", "Id", str(p.get("MasterId")));
                if (i == null) continue;
                if (!i.has("PicList")) i.add("PicList", new JsonArray());
                i.getAsJsonArray("PicList").add(p);
            }
            return true;
        });
        s.route("api/DailyInspection/addDailyInspectionPictures/", r -> {
            JsonObject i = s.get("inspections", "Id", r.tail);
            if (!i.has("FileAttachmentList")) i.add("FileAttachmentList", new JsonArray());
            i.getAsJsonArray("FileAttachmentList").addAll(r.list());
            return true;
        });
        s.route("/api/DailyInspection/QuaryWaitRectificationsPaging", r -> r.sel("rectifications").mine("HeaderId")
                .where(o -> r.p("status", "1").equals("1") == (num(o.get("Status")) == 0)).kw("keyWord", "CustomerName", "FailedContent").desc("CreateDate").page("rows"));
        s.route("/api/DailyInspection/QuaryWaitAuditsPaging", r -> r.sel("rectifications").mine("CreateUserId")
                .is("Status", r.p("status", "1").equals("1") ? 1 : 2).kw("keyWord", "CustomerName", "FailedContent").desc("CreateDate").page("rows"));
        s.route("/api/DailyInspection/GetRectificationById", one("rectifications", "rectificationId", "RectificationId"));
        s.route("/api/DailyInspection/Feedback", rectify(1, "Feedback"));
        s.route("/api/DailyInspection/Audit", rectify(2, "Audit", "AuditOpinion", "Content"));
        s.route("/api/DailyInspection/Reject", rectify(0, "Audit", "AuditOpinion", "Content"));
        // penalties
        s.route("/api/ConstructionRecord/GetPenaltyClass", list("penaltyClasses"));
        s.route("/api/WorkFlow/GetWorkFlowDefinitionByTypeCode", nlist("workflows", "typeCode", "TypeCode"));
        s.route("/Api/ConstructionRecord/AddPenalty", r -> {
            JsonObject in = r.obj().deepCopy();
            in.remove("PenaltyBillId");
            in.addProperty("FromUserId", r.me());
            in.add("FromUserName", r.user.get("UserName"));
            in.add("CreateUserName", r.user.get("UserName"));
            in.addProperty("workflowDefineId", r.n("workflowDefineId"));
            in.addProperty("Status", 0);
            if (in.has("IntentCustomerID")) in.add("IntentCustomerId", in.remove("IntentCustomerID"));
            if (in.has("FileAttachmentList")) in.add("PictureList", in.get("FileAttachmentList"));
            JsonObject sup = num(in.get("SupplyId")) > 0 ? s.find("supplies", "SupplyId", str(in.get("SupplyId"))) : null;
            if (sup != null) in.add("SupplyName", sup.get("SupplyName"));
            JsonObject b = s.save("penalties", "PenaltyBillId", in);
            b.addProperty("BillNo", "FK" + str(b.get("PenaltyBillId")));
            if (num(b.get("TagetUserId")) > 0) remind(r, b.get("TagetUserId"), "PenaltyBillRemind", "您收到一张罚款单：" + str(b.get("Reason")),
                    obj("IntentCustomerId", b.get("IntentCustomerId"), "PenaltyBillId", b.get("PenaltyBillId")));
            return normal(new JsonObject());
        });
        s.route("/Api/ConstructionRecord/GetPenaltyBillList", list("penalties", "intentCustomerId", "IntentCustomerId"));
        // info is my login name on the first load (no filter), else search text; Tag 0 = I fined, 1 = I was fined
        s.route("/Api/ConstructionRecord/GetMyPenaltyBills", r -> r.sel(r.sel("penalties").where(b -> same(b.get("FromUserId"), r.me()) || same(b.get("TagetUserId"), r.me()))
                .where(b -> same(r.user.get("UserCode"), r.p("info")) || r.sel(List.of(b)).kw("info", "CustomerName", "Reason", "TagetUserName", "FromUserName").rows.size() > 0)
                .rows.stream().map(b -> { JsonObject c = b.deepCopy(); c.addProperty("Tag", same(b.get("FromUserId"), r.me()) ? 0 : 1); return c; }).toList())
                .desc("CreateDate").page("pr"));
        s.route("/api/ConstructionRecord/GetCurrentUserPenaltyBills", r -> r.sel("penalties").mine("FromUserId").kw("info", "CustomerName", "Reason", "TagetUserName").desc("CreateDate").page("pr"));
        s.route("/api/ConstructionRecord/GetCurrentUserBePenaltyBills", r -> r.sel("penalties").mine("TagetUserId").kw("info", "CustomerName", "Reason", "FromUserName").desc("CreateDate").page("pr"));
        s.route("/Api/ConstructionRecord/GetBillById", one("penalties", "billId", "PenaltyBillId"));
        s.route("/Api/ConstructionRecord/GetUsers", r -> r.sel(staff(r)).kw("info", "UserName", "UserCode", "PinYin").page("pr"));
        s.route("/api/ConstructionRecord/QuerySupplies", r -> r.sel("supplies").kw("keyword", "SupplyName", "SupplyCode").page("rows"));
        // construction diary
        s.route("/api/ConstructRecord/GetConstructRecordList", r -> r.sel("constructLogs").eq("intentCustomerId", "IntentCustomerId")
                .where(l -> r.n("createUserId") == 0 || same(l.get("RecordUserId"), r.p("createUserId")))
                .eq("workPost", "RecordWorkPost").kw("keyWords", "CustomerName", "CustomerNo", "Discript")
                .where(l -> r.p("startDate", "").isEmpty() || str(l.get("RecordDate")).compareTo(r.p("startDate")) >= 0)
                .where(l -> r.p("endDate", "").isEmpty() || str(l.get("RecordDate")).substring(0, 10).compareTo(r.p("endDate")) <= 0).desc("RecordDate").page("rows"));
        s.route("/Api/ConstructRecord/GetCustomerConstruct", r -> {
            JsonObject c = customer(r, "intentCustomerId");
            return normal(obj("Construct", c.get("ConstructionInfo"), "WorkPosts", List.of(str(r.user.get("PostName")))));
        });
        s.route("/api/ConstructRecord/GetConstructDiscript", r -> r.sel("dictionaries").is("ClassName", "施工描述").rows.stream().map(o -> str(o.get("Name"))).toList());
        s.route("/api/ConstructRecord/GetStopReason", r -> r.sel("dictionaries").is("ClassName", "停工原因").rows.stream().map(o -> str(o.get("Name"))).toList());
        s.route("/api/ConstructRecord/SaveConstruct", r -> {
            JsonObject l = s.save("constructLogs", "Id", r.obj()), c = s.find("customers", "IntentCustomerId", str(l.get("IntentCustomerId")));
            if (!l.has("RecordUserId")) l.addProperty("RecordUserId", r.me());
            if (!l.has("RecordName")) l.add("RecordName", r.user.get("UserName"));
            if (l.has("FileAttachmentList")) { // the uploaded photos join the log's pictures
                JsonArray p = l.has("PicList") ? l.getAsJsonArray("PicList") : new JsonArray();
                p.addAll(l.remove("FileAttachmentList").getAsJsonArray());
                l.add("PicList", p);
            }
            if (c != null) for (String k : new String[]{"CustomerName", "CustomerNo", "DecorationFullAddress"}) l.add(k, c.get(k));
            return normal(true);
        });
        s.route("/api/ConstructRecord/DeleteConstructRecord/", del("constructLogs", "id", "Id", true));
        // the diary's people picker reads posts and users as {Id, Name}
        s.route("/api/ConstructRecord/GetWorkPostName", r -> normal(arr(r.sel("workPosts").rows.stream().map(o -> obj("Id", o.get("PostId"), "Name", o.get("PostName"))).toList())));
        s.route("/api/ConstructRecord/GetUsers", r -> r.sel(r.sel(staff(r)).where(u -> r.n("postId") == 0 || same(u.get("PostId"), r.p("postId"))).kw("keyWords", "UserName", "PinYin")
                .rows.stream().map(u -> obj("Id", u.get("UserId"), "Name", u.get("UserName"))).toList()).page("rows"));
    }

    // ---------------------------------------------------------------- materials, budget, workers, reports, cameras, complaints

    static JsonArray details(Req r, String master) {
        return r.sel("checkBillDetails").is("BillMasterID", master).list();
    }

    /** A customer's budget categories; each material's PhoneNum is what the customer's apply bills ask for it so far. */
    static List<JsonObject> cats(Req r, String table) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : r.sel(table).eq("customerId", "IntentCustomerId").rows) {
            JsonObject k = c.deepCopy();
            for (JsonElement m : k.getAsJsonArray("MaterialData")) {
                double n = 0;
                for (JsonObject b : r.sel("applyBills").is("IntentCustomerId", str(c.get("IntentCustomerId"))).rows)
                    for (JsonElement d : b.getAsJsonArray("MaterielApplyBillDetailList"))
                        if (same(d.getAsJsonObject().get("MaterialId"), str(m.getAsJsonObject().get("MaterialId")))
                                && same(d.getAsJsonObject().get("BudgetListId"), str(m.getAsJsonObject().get("BudgetListId")))) n += num(d.getAsJsonObject().get("ApplyQuantity"));
                m.getAsJsonObject().addProperty("PhoneNum", n);
            }
            l.add(k);
        }
        return l;
    }

    /** The apply-bill lines of one material of a customer. */
    static List<JsonObject> lines(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : r.sel("applyBills").eq("customerId", "IntentCustomerId").rows)
            for (JsonElement e : b.has("MaterielApplyBillDetailList") ? b.getAsJsonArray("MaterielApplyBillDetailList") : new JsonArray()) {
                JsonObject d = e.getAsJsonObject();
                if (same(d.get("MaterialId"), r.p("materialId")) && (r.p("budgetListId", "").isEmpty() || same(d.get("BudgetListId"), r.p("budgetListId"))))
                    l.add(obj("ApplyQuantity", d.get("ApplyQuantity"), "ActualQuantity", d.get("ActualQuantity"), "SaleNum", d.get("BillNum"),
                            "CreateDate", b.get("CreateDate"), "Remark", d.get("Remark")));
            }
        return l;
    }

    /** A date the client wrote in any of its forms (2024-03-15, 2024-03-15 09:00:00, Gson's default "Mar 15, 2024, 9:00:00 AM"), in the server's form. */
    static JsonObject isoDate(JsonObject o, String k) {
        String v = o.has(k) ? str(o.get(k)) : null;
        try {
            if (v != null && v.matches("\\d{4}-\\d\\d-\\d\\d( \\d\\d:\\d\\d:\\d\\d)?")) o.addProperty(k, (v + " 00:00:00").substring(0, 19).replace(' ', 'T') + "+08:00");
            else if (v != null && !v.isEmpty() && !v.contains("T"))
                o.addProperty(k, java.time.LocalDateTime.ofInstant(java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.DEFAULT,
                        java.text.DateFormat.DEFAULT, java.util.Locale.US).parse(str(o.get(k))).toInstant(), java.time.ZoneId.systemDefault()).format(DATE));
        } catch (java.text.ParseException e) {
            throw new Fail(500, "日期格式错误：" + str(o.get(k)));
        }
        return o;
    }

    /** A worker type of a customer with its apply (Status 1 once applied, its dates and work days) and distributed count. */
    static JsonObject workerType(Req r, JsonObject t) {
        JsonObject c = t.deepCopy();
        List<JsonObject> l = r.sel("distributions").is("IntentCustomerId", str(t.get("IntentCustomerId"))).is("WorkerType", str(t.get("WorkerType"))).rows;
        List<JsonObject> a = r.sel("workerApplies").is("IntentCustomerId", str(t.get("IntentCustomerId"))).is("WorkerType", str(t.get("WorkerType"))).rows;
        c.addProperty("IsApplyed", a.size() > 0);
        c.addProperty("Status", a.isEmpty() ? 0 : 1);
        if (!a.isEmpty()) {
            c.add("ApplyCreateDate", a.get(0).get("CreateDate"));
            c.addProperty("NeedDate", str(a.get(0).get("NeedDate")).substring(0, 10) + "T00:00:00+08:00");
            c.add("WorkDay", a.get(0).get("WorkDay"));
        }
        c.addProperty("DistibutedWorkerCount", l.size());
        return c;
    }

    /** A customer with how many of its work types have workers distributed / are applied for. */
    static JsonObject typeCounts(Req r, JsonObject k) {
        JsonObject c = k.deepCopy();
        String id = str(k.get("IntentCustomerId"));
        c.addProperty("DistributedWorkerTypeCount", r.sel("distributions").is("IntentCustomerId", id).rows.stream().map(d -> str(d.get("WorkerType"))).distinct().count());
        c.addProperty("ApplyWorkerTypeCount", r.sel("workerApplies").is("IntentCustomerId", id).rows.size());
        return c;
    }

    static void work(StubServer s) {
        s.route("/api/MaterialApply/GetMasterBudgetGroupByMaterialClass", r -> arr(cats(r, "materialCategories")));
        s.route("/api/MaterialApply/GetSubBudgetGroupByMaterialClass", r -> arr(cats(r, "subMaterialCategories")));
        s.route("/Api/MaterialApply/GetMasterBudgetGroupByArea", r -> {
            java.util.LinkedHashMap<String, JsonArray> g = new java.util.LinkedHashMap<>();
            for (JsonObject c : cats(r, "materialCategories"))
                for (JsonElement m : c.getAsJsonArray("MaterialData")) g.computeIfAbsent(String.valueOf(str(m.getAsJsonObject().get("Area"))), k -> new JsonArray()).add(m);
            JsonArray a = new JsonArray();
            g.forEach((k, v) -> a.add(obj("MaterialClassID", a.size() + 1, "MaterialClassName", k, "Area", k, "MaterialData", v)));
            return a;
        });
        s.route("/Api/MaterialApply/GetSpecialMaterialAndMaterialClass", r -> arr(cats(r, "specialCategories")));
        s.route("/Api/MaterialApply/GetSpecialMaterialClass", r -> arr(r.sel("specialCategories").rows.stream().map(c -> pick(c, "MaterialClassID", "MaterialClassName", "Area")).toList()));
        s.route("/Api/MaterialApply/GetSpecialMaterialByClassId", list("specialMaterials", "materialClassId", "MaterialClassID"));
        s.route("/Api/MaterialApply/QuerypecialMaterial", r -> r.sel("specialMaterials").kw("value", "MaterialName", "MaterialCode", "Spec").list());
        s.route("/Api/MaterialApply/SaveMaterialApplyEntity", r -> {
            JsonObject in = r.obj().deepCopy(), c = customer(r, "intentCustomerId");
            if (num(in.get("__State")) != 16) {
                in.remove("ApplyBillId");
                in.add("IntentCustomerId", c.get("IntentCustomerId"));
                for (String k : new String[]{"CustomerNo", "CustomerName"}) in.add(k, c.get(k));
                in.add("CustomerAddress", c.get("DecorationFullAddress"));
                in.addProperty("ApplyUserId", r.me());
                in.add("ApplyUserName", r.user.get("UserName"));
                in.add("CreateUserName", r.user.get("UserName"));
                in.addProperty("Status", 0);
            }
            in.remove("__State");
            JsonArray ls = new JsonArray(); // lines marked deleted (__State 8) go; new lines get an id
            long next = 0;
            for (JsonObject o : s.table("applyBills"))
                for (JsonElement d : o.getAsJsonArray("MaterielApplyBillDetailList")) next = Math.max(next, (long) num(d.getAsJsonObject().get("ApplyDetailId")));
            for (JsonElement e : in.has("MaterielApplyBillDetailList") ? in.getAsJsonArray("MaterielApplyBillDetailList") : new JsonArray())
                if (num(e.getAsJsonObject().get("__State")) != 8) {
                    if (num(e.getAsJsonObject().get("ApplyDetailId")) <= 0) e.getAsJsonObject().addProperty("ApplyDetailId", ++next);
                    ls.add(e);
                }
            in.add("MaterielApplyBillDetailList", ls);
            JsonObject b = s.save("applyBills", "ApplyBillId", in);
            if (!b.has("BillNo")) b.addProperty("BillNo", "SQ" + str(b.get("ApplyBillId")));
            for (String id : r.p("RemindUserIds", "").split(","))
                if (!id.isBlank()) remind(r, Long.parseLong(id.trim()), "MaterialApplyDetail", str(r.user.get("UserName")) + "提交了材料申请单" + str(b.get("BillNo")),
                        obj("IntentCustomerId", b.get("IntentCustomerId"), "InstanceId", b.get("ApplyBillId")));
            return "ok";
        });
        s.route("/Api/MaterialApply/GetDefaultRemindUsers", r -> {
            List<JsonObject> l = r.sel("applyBills").eq("intentCustomerId", "IntentCustomerId").desc("ApplyBillId").rows;
            return l.isEmpty() ? obj("RemindUserIds", "", "RemindUserNames", "") : pick(l.get(0), "RemindUserIds", "RemindUserNames");
        });
        s.route("/Api/MaterialApply/SubMaterialApplyBill", r -> {
            JsonObject b = s.get("applyBills", "ApplyBillId", r.p("applyBillId"));
            b.addProperty("Status", 1);
            b.addProperty("IsReject", false);
            b.addProperty("SubmitUserId", r.me());
            b.add("SubmitUserName", r.user.get("UserName"));
            b.addProperty("SubmitDate", now());
            return "提交成功";
        });
        s.route("/Api/MaterialApply/RejectMaterielApplyBill", r -> {
            JsonObject b = s.get("applyBills", "ApplyBillId", r.p("applyBillId"));
            b.addProperty("Status", 0);
            b.addProperty("IsReject", true);
            b.addProperty("RejectReason", r.p("rejectReason"));
            b.addProperty("RejectDate", now());
            b.add("RejectUserName", r.user.get("UserName"));
            return "驳回成功";
        });
        s.route("/api/MaterialApply/GetMaterialApplyBills", r -> normal(r.sel("applyBills").eq("intentCustomerId", "IntentCustomerId").desc("ApplyBillId").list()));
        s.route("/api/MaterialApply/GetMaterialApplyBillDetailsById", r -> normal(s.get("applyBills", "ApplyBillId", r.p("applyBillId")).get("MaterielApplyBillDetailList")));
        s.route("/api/MaterialApply/GetMaterialApplyBillByID", nlist("applyBills", "applyBillId", "ApplyBillId"));
        s.route("/api/MaterialApply/DeleteMaterialApply", del("applyBills", "applyBillId", "ApplyBillId", normal(null)));
        s.route("/Api/MaterialApply/GetMaterialRecord", r -> arr(lines(r)));
        s.route("/Api/MaterialApply/GetMMBillAndApplys", r -> normal(obj("ApplyBills", arr(lines(r)),
                "MmBills", r.sel("mmBills").eq("customerId", "IntentCustomerId").eq("materialId", "MaterialId").list())));
        // delivery check
        s.route("/api/CheckBill/QueryCheckBillMaster", r -> r.sel(r.sel("checkBills").eq("intentCustomerId", "IntentCustomerId").kw("billNo", "BillNo")
                .kw("supplyName", "SupplyName").kw("brandCategory", "BrandCategory").where(m -> r.p("materialName", "").isEmpty()
                        || details(r, str(m.get("BillMasterID"))).toString().contains(r.p("materialName"))).rows.stream().map(m -> {
                    JsonObject c = m.deepCopy();
                    int[] n = new int[3]; // WorkCheckedStatus 0 unconfirmed, 1 partly, 2 all
                    details(r, str(m.get("BillMasterID"))).forEach(d -> n[Math.min((int) num(d.getAsJsonObject().get("WorkCheckedStatus")), 2)]++);
                    c.addProperty("UnFirmNum", n[0]);
                    c.addProperty("ConfirmNum", n[2]);
                    c.addProperty("PartialNum", n[1]);
                    c.addProperty("WorkerCheckedStatus", n[0] + n[1] == 0 ? 2 : n[1] + n[2] > 0 ? 1 : 0);
                    c.addProperty("BillPicCount", r.sel("billFiles").is("BillMasterId", str(m.get("BillMasterID"))).rows.size());
                    return c;
                }).toList()).page("bill"));
        s.route("/Api/CheckBill/GetBillDetailByMasterId", r -> details(r, r.p("masterId")));
        s.route("/Api/CheckBill/SetWorkStatus", r -> {
            JsonObject d = s.get("checkBillDetails", "BillDetailId", r.p("billDetailId"));
            d.addProperty("WorkCheckedStatus", r.n("status"));
            d.addProperty("WorkCheckedRemark", r.p("remark"));
            d.addProperty("WorkerCheckedNum", num(d.get("WorkerCheckedNum")) + r.n("checkNum")); // checkNum is what arrived now
            d.addProperty("WorkerCheckedDate", now());
            return details(r, str(d.get("BillMasterID")));
        });
        s.route("/api/CheckBill/BatchSetWorkStatus", r -> {
            String master = null;
            for (JsonElement id : r.list()) {
                JsonObject d = s.get("checkBillDetails", "BillDetailId", str(id));
                d.addProperty("WorkCheckedStatus", 2);
                d.add("WorkerCheckedNum", d.get("SaleNum"));
                d.addProperty("WorkerCheckedDate", now());
                master = str(d.get("BillMasterID"));
            }
            return master == null ? new JsonArray() : details(r, master);
        });
        s.route("/Api/CheckBill/ConfirmReset", r -> { // the line's reset button sends its own id
            JsonObject d = s.get("checkBillDetails", "BillDetailId", r.p("billDetailId"));
            d.addProperty("WorkCheckedStatus", 0);
            d.addProperty("WorkerCheckedNum", 0);
            d.remove("WorkCheckedRemark");
            d.remove("WorkerCheckedDate");
            return normal(details(r, str(d.get("BillMasterID"))));
        });
        s.route("/Api/CheckBill/GetPicturesByMasterId", r -> {
            Sel all = r.sel("checkBillPictures").eq("masterId", "orderMasterId");
            return obj("LocalCount", r.sel(all.rows).is("status", 0).rows.size(), "ServerCount", r.sel(all.rows).is("status", 1).rows.size(),
                    "Records", all.eq("status", "status").list());
        });
        s.route("/Api/CheckBill/SaveCheckBillPichtrue", r -> {
            for (JsonElement e : r.list()) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                if (num(p.get("__State")) == 8) {
                    s.table("checkBillPictures").removeIf(o -> same(o.get("Id"), str(p.get("Id"))));
                    continue;
                }
                if (p.has("url")) p.add("Url", p.remove("url"));
                if (p.has("Status")) p.add("status", p.remove("Status"));
                JsonObject d = s.find("checkBillDetails", "BillDetailId", str(p.get("BillDetailId")));
                if (d != null) p.add("orderMasterId", d.get("BillMasterID"));
                JsonObject o = s.save("checkBillPictures", "Id", p);
                o.add("id", o.get("Id")); // the key of BasePicture's id, by which the app tells listed pictures apart
            }
            return "ok";
        });
        s.route("/Api/CheckBill/GetBillFiles", list("billFiles", "billMasterId", "BillMasterId"));
        s.route("/Api/CheckBill/NotifyDeliver", set("checkBills", "BillMasterId", "BillMasterID", "ok", "DeliverDate", "NotifyDeliverDate", "Remark", "NotifyDeliverRemark"));
        // budget
        s.route("/api/Budget/GetCustomerBudget", r -> {
            JsonObject b = r.sel("budgets").eq("intentCustomerId", "IntentCustomerId").one().deepCopy();
            double sum = 0;
            for (JsonElement d : b.getAsJsonArray("BudgetData"))
                for (JsonElement m : d.getAsJsonObject().getAsJsonArray("MasterList")) sum += num(m.getAsJsonObject().get("YSCompreMoney"));
            b.addProperty("BudgetAmount", sum);
            return b;
        });
        s.route("/Api/Budget/GetBudgetChangeRecordByCustomrtId", r -> {
            JsonArray l = r.sel("budgetChanges").eq("intentCustomerId", "IntentCustomerId").list();
            double n = 0, o = 0;
            for (JsonElement c : l)
                for (JsonElement d : c.getAsJsonObject().getAsJsonArray("Details")) {
                    n += num(d.getAsJsonObject().get("NewAmount"));
                    o += num(d.getAsJsonObject().get("OriginalAmount"));
                }
            return obj("ToalNewAmout", n, "TotalOriginalAmout", o, "Data", l);
        });
        s.route("/api/BudChg/GetBudChgs", nlist("budChgs", "intentCustomerId", "IntentCustomerId"));
        s.route("/api/BudChg/GetBudChgDetails", nlist("budChgDetails", "budChgId", "BudChgId"));
        // workers and dispatch
        s.route("/api/WorkersApply/GetCustomerAppWorkerTypes", r -> normal(arr(r.sel("workerTypes").eq("intentCustomerId", "IntentCustomerId").rows.stream().map(t -> workerType(r, t)).toList())));
        s.route("/api/WorkersApply/GetWorkerApply", r -> {
            List<JsonObject> a = eqs(r.sel("workerApplies"), "intentCustomerId", "IntentCustomerId", "workerType", "WorkerType").rows;
            JsonObject d = a.isEmpty() ? null : a.get(0).deepCopy();
            if (d != null) {
                d.addProperty("CreateDate", str(d.get("CreateDate")).substring(0, 19).replace('T', ' '));
                d.add("Workers", eqs(r.sel("distributions"), "intentCustomerId", "IntentCustomerId", "workerType", "WorkerType").list());
            }
            return obj("Status", "0", "Data", d, "Msg", "");
        });
        s.route("/Api/WorkersApply/SaveApply", r -> {
            JsonObject c = s.get("customers", "IntentCustomerId", r.p("IntentCustomerId")), a = r.obj().deepCopy();
            a.add("CustomerNo", c.get("CustomerNo"));
            a.add("CustomerName", c.get("CustomerName"));
            a.add("CreateUserName", r.user.get("UserName"));
            s.table("workerApplies").removeIf(o -> same(o.get("IntentCustomerId"), r.p("IntentCustomerId")) && same(o.get("WorkerType"), r.p("WorkerType")));
            s.save("workerApplies", "ApplyId", a);
            return "申请成功";
        });
        s.route("/api/WorkersApply/CancleWorkerApply", r -> {
            s.table("workerApplies").removeIf(o -> same(o.get("IntentCustomerId"), r.p("intentCustomerId")) && same(o.get("WorkerType"), r.p("workerType")));
            return true;
        });
        s.route("/api/WorkersApply/GetDistributeWorkers", r -> {
            java.util.LinkedHashMap<String, JsonArray> g = new java.util.LinkedHashMap<>();
            r.sel("distributions").eq("intentCustomerId", "IntentCustomerId").rows.forEach(d -> g.computeIfAbsent(str(d.get("WorkerType")), k -> new JsonArray()).add(d));
            JsonArray a = new JsonArray();
            g.forEach((k, v) -> a.add(obj("WorkerType", k, "Workers", v)));
            return normal(a);
        });
        s.route("/api/WorkersDistribute/GetCustomerDistributesInfos", r -> normal(obj("WorkerTypes",
                arr(r.sel("workerTypes").eq("intentCustomerId", "IntentCustomerId").rows.stream().map(t -> workerType(r, t)).toList()), "IntentCustomerId", r.n("intentCustomerId"))));
        s.route("/api/WorkersDistribute/GetWorkers", r -> r.sel(r.sel("workers").eq("workerType", "WorkerType").kw("keyWords", "WorkerName", "TelPhone").rows.stream().map(w -> {
            JsonObject c = w.deepCopy();
            c.addProperty("InProjectCount", r.sel("distributions").is("WorkerId", str(w.get("WorkerId"))).rows.size());
            return c;
        }).toList()).page("dpr"));
        s.route("/api/WorkersDistribute/SaveDistribute", r -> {
            JsonArray ws = r.obj().has("Workers") ? r.obj().getAsJsonArray("Workers") : r.list();
            for (JsonElement e : ws) {
                JsonObject w = s.get("workers", "WorkerId", str(e.isJsonObject() ? e.getAsJsonObject().get("WorkerId") : e)).deepCopy();
                w.addProperty("IntentCustomerId", r.n("IntentCustomerId"));
                w.addProperty("WorkerType", r.p("WorkerType", str(w.get("WorkerType"))));
                w.addProperty("PlanId", r.n("PlanId"));
                w.addProperty("WorkerTelphone", str(w.get("TelPhone")));
                s.table("distributions").add(w);
            }
            return status(0, "派工成功");
        });
        s.route("/api/WorkersDistribute/GetCustomerWorkerTypeDistributeDetails", r -> {
            JsonObject c = customer(r, "intentCustomerId"), d = pick(c, "IntentCustomerId", "CustomerNo", "CustomerName", "IntentCustomerState", "Area", "DecorationFullAddress");
            List<JsonObject> a = eqs(r.sel("workerApplies"), "intentCustomerId", "IntentCustomerId", "workerType", "WorkerType").rows;
            d.addProperty("WorkerType", r.p("workerType"));
            d.addProperty("IsApply", !a.isEmpty());
            if (!a.isEmpty()) d.add("ApplyInfo", obj("ApplyDate", a.get(0).get("CreateDate"), "ApplyUser", a.get(0).get("CreateUserName"),
                    "WorkDay", str(a.get(0).get("WorkDay")), "Remark", a.get(0).get("Remark")));
            d.add("DistributeInfos", eqs(r.sel("distributions"), "intentCustomerId", "IntentCustomerId", "workerType", "WorkerType", "planId", "PlanId").list());
            return result(d);
        });
        s.route("/api/WorkerPayrollApply/GetWorkerType", r -> normal(r.sel("dictionaries").is("ClassName", "工种").rows.stream().map(o -> str(o.get("Name"))).toList()));
        s.route("/api/WorkFlowPost/GetPosts", nlist("workflowPosts"));
        s.route("/Api/WorkOrder/QueryMyUndoTask", r -> r.sel("dispatchTasks").mine("DispatcherId").where(t -> num(t.get("UserId")) == 0)
                .kw("keyWord", "CustomerName", "CustomerNo", "DecorationFullAddress").page("bare"));
        s.route("/Api/WorkOrder/QueryMyFinishTask", r -> r.sel("dispatchTasks").mine("DispatcherId").where(t -> num(t.get("UserId")) > 0)
                .kw("value", "CustomerName", "CustomerNo", "DecorationFullAddress").page("disp"));
        s.route("/Api/WorkOrder/GetWorkFlowUserList", r -> pinyin(r.sel(staff(r)).kw("username", "UserName", "PinYin").rows.stream().map(u -> {
            JsonObject c = u.deepCopy();
            c.addProperty("InProject", r.sel("dispatchTasks").is("UserId", str(u.get("UserId"))).rows.size());
            return c;
        }).toList(), "Key", "UserList"));
        s.route("/Api/WorkOrder/SaveDisForm", r -> {
            JsonObject u = s.get("users", "UserId", r.p("UserId")), t = r.sel("dispatchTasks").eq("IntentCustomerId", "IntentCustomerId").eq("workflowFormId", "WorkflowFormId").one();
            if (r.sel("dispatchTasks").is("UserId", r.p("UserId")).rows.size() >= num(u.get("MaxProjectCount"))) throw new Fail(500, "超过最大项目数");
            t.add("UserId", u.get("UserId"));
            t.add("UserName", u.get("UserName"));
            t.addProperty("PostCode", r.p("PostCode"));
            t.addProperty("EditDate", now());
            remind(r, u.get("UserId"), "DistributeRemind", "您被派到" + str(t.get("CustomerName")) + "的工程",
                    obj("IntentCustomerId", t.get("IntentCustomerId"), "PostCode", r.p("PostCode"), "InstanceId", t.get("WorkflowFormId")));
            return 1;
        });
        // work reports
        s.route("/Api/WorkReport/GetWorkReportList", r -> r.sel("workReports").mine("UserId").where(w -> r.n("ReportClass") == 0 || same(w.get("ReportClass"), r.p("ReportClass")))
                .kw("SearchInfo", "SummaryContent", "PlanContent", "Customers").desc("ReportDate").page("pr"));
        s.route("/Api/WorkReport/GetWorkReportDetail", one("workReports", "ReportId", "Id"));
        s.route("/Api/WorkReport/SaveWorkReport", r -> {
            JsonObject w = isoDate(r.obj().deepCopy(), "ReportDate");
            w.addProperty("UserId", r.me());
            for (String k : new String[]{"UserName", "DeptName"}) w.add(k, r.user.get(k));
            w.addProperty("Status", 0);
            w = s.save("workReports", "Id", w);
            for (String id : r.p("RemindUserIds", "").split(","))
                if (!id.isBlank()) remind(r, Long.parseLong(id.trim()), "WorkReportRemind", str(r.user.get("UserName")) + "的工作日志", obj("InstanceId", w.get("Id")));
            return "OK!";
        });
        s.route("/api/WorkReport/UpdateWorkReport", r -> {
            JsonObject w = isoDate(r.obj().deepCopy(), "ReportDate");
            w.add("Id", w.remove("id"));
            s.save("workReports", "Id", w);
            return result("");
        });
        s.route("/Api/WorkReport/SubmitWorkReport/", r -> {
            s.get("workReports", "Id", r.tail).addProperty("Status", 1);
            return result("");
        });
        s.route("/Api/WorkReport/DeleteWorkReport/", r -> {
            s.table("workReports").removeIf(o -> same(o.get("Id"), r.tail));
            return result("");
        });
        // cameras, complaints
        s.route("/api/Camera/GetAccessToken", r -> str(s.get("configs", "ConfigCode", "CameraAccessToken").get("Value")));
        s.route("/api/Camera/GetDeviceList", list("cameras", "customId", "IntentCustomerId"));
        s.route("/Api/Complain/GetMyCustomerComPlains", r -> r.sel("complaints").mine("ResponsibleUserId").eq("status", "CustomerState")
                .kw("keyWords", "IntentCustomerAddress", "Problem", "CustomerName").desc("CreateTime").page("pr"));
        s.route("/Api/Complain/GetComplainDetailById", one("complaints", "complainId", "Id"));
        s.route("/Api/Complain/EditCustomerComplain", r -> {
            s.get("complaints", "Id", r.p("Id"));
            JsonObject c = s.save("complaints", "Id", r.obj());
            c.addProperty("DealPicturePaths", r.p("pics", ""));
            if (r.p("FinishTime") != null) c.addProperty("FinishTime", r.p("FinishTime").replace(' ', 'T').substring(0, 19) + "+08:00"); // stored as a date
            c.addProperty("CustomerState", 2); // handled: 待反馈 -> 已反馈
            return "保存成功";
        });
        // H5 pages for the WebView (TokenId cookie): the repairs I handle, one repair, one complaint
        s.route("/msm/repair_list.html", r -> h5("我的报修", r.sel("repairs").mine("HandleUserId").desc("CreateDate").rows, "CustomerName", "Problem", "StatusName"));
        s.route("/msm/repair_detail.html", r -> h5("报修信息", r.sel("repairs").eq("rid", "RepairId").rows, "CustomerName", "Problem", "StatusName"));
        s.route("/msm/complaint_detail.html", r -> h5("反馈信息", r.sel("complaints").eq("id", "Id").rows, "CustomerName", "ComplainType", "Problem", "DealSituation"));
        // a material's measurement of a customer (bid: its budget line), the customer a measurement is ordered for, my customers' pre-settlement
        s.route("/msm/3.7 Material_meatureinfo.html", r -> h5("测量信息", r.sel("measures").eq("customer", "IntentCustomerId").eq("bid", "BudgetListId").rows, "MaterialName", "Area", "MeasureResult", "MeasureUserName"));
        s.route("/msm/3.6 meature_add.html", r -> h5("测量下单", r.sel("customers").eq("customer", "IntentCustomerId").rows, "CustomerName", "DecorationFullAddress"));
        s.route("/msm/0.3 Customer.html", r -> h5("预结算查看", intents(r, "keyWords").rows, "CustomerNo", "CustomerName", "DecorationFullAddress"));
    }

    /** A plain HTML page listing the given fields of each row. */
    static Raw h5(String title, List<JsonObject> rows, String... keys) {
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><ul>");
        for (JsonObject o : rows) {
            b.append("<li>");
            for (String k : keys) b.append(o.has(k) ? str(o.get(k)) : "").append(' ');
            b.append("</li>");
        }
        return new Raw(b.append("</ul></body></html>").toString().getBytes(UTF_8), "text/html; charset=utf-8");
    }
}
