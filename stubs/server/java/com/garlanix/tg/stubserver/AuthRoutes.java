/* Part of the backend replacement (stand-in for the app's unserved HTTP backend): api.md A (auth, session, profile) and B (trial account, teacher application). */
package com.garlanix.tg.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AuthRoutes {
    private AuthRoutes() {
    }

    static void register(Router r) {
        // ---- A: codes and logins ----
        // settings.captchaPhones: phones that must pass the slider captcha first (success with a null result opens the app's captcha page)
        r.open("GET", "/smsCodeJson/trySendCode", q -> J.list(q.store.setting("captchaPhones", new ArrayList<>())).contains(q.param("mobile")) ? null : sendCode(q));
        r.open("GET", "/smsCodeJson/sendCode/voice", AuthRoutes::sendCode);
        r.open("GET", "/smsCodeJson/sendCode/captcha", q -> {
            // Only the presence of ticket and randstr is checked here; no captcha service verifies
            // them, so any two non-empty values pass and a code is issued.
            if (J.str(q.param("ticket"), "").isEmpty() || J.str(q.param("randstr"), "").isEmpty()) throw new ApiError(500, "请先完成滑块验证");
            return sendCode(q);
        });
        r.open("POST", "/teacher/login/v2", q -> {
            String phone = q.param("mobile"), code = q.param("verifyCode");
            Map<String, Object> u = q.store.userByPhone(phone);
            boolean smsOk = code != null && code.equals(q.store.smsCodes.get(phone));
            boolean pwdOk = u != null && code != null && code.equals(J.str(u.get("password")));
            if (!smsOk && !pwdOk) throw new ApiError(500, u == null && !q.store.smsCodes.containsKey(phone) ? "请先获取验证码" : "验证码或密码错误");
            if (smsOk) q.store.smsCodes.remove(phone);
            return login(q, u != null ? u : newUser(q.store, phone));
        });
        r.open("GET", "/user/quick-login/device", q -> {
            String phone = oneTapPhone(q.param("code"));
            Map<String, Object> u = q.store.userByPhone(phone);
            return login(q, u != null ? u : newUser(q.store, phone));
        });
        r.open("GET", "/user/quick-login/wechat", q -> {
            String openid = openid(q.param("code"));
            Map<String, Object> u = J.first(q.store.table("users"), x -> openid.equals(x.get("openid")));
            if (u == null) throw new ApiError(400, "该微信尚未绑定手机号，请先绑定", J.map("platformUserId", openid));
            return login(q, u);
        });
        r.open("POST", "/user/quick-login/binding", q -> {
            String openid = q.param("platformUserId");
            if (openid == null || openid.isEmpty()) throw new ApiError(500, "微信授权信息缺失");
            String phone;
            if (q.param("tokenCode") != null) phone = oneTapPhone(q.param("tokenCode"));
            else {
                phone = q.param("phone");
                if (q.param("verifyCode") == null || !q.param("verifyCode").equals(q.store.smsCodes.get(phone))) throw new ApiError(500, "验证码错误");
                q.store.smsCodes.remove(phone);
            }
            Map<String, Object> u = q.store.userByPhone(phone);
            if (u == null) u = newUser(q.store, phone);
            String bound = J.str(u.get("openid"), "");
            if (bound.equals(openid)) return J.merge(login(q, u), J.map("bindingStatus", 2));
            if (!bound.isEmpty()) return J.merge(login(q, u), J.map("changeBindingStatus", 1, "bindingStatus", 1));
            q.store.table("pendingBindings").add(J.map("phone", phone, "platformUserId", openid));
            Map<String, Object> lr = loginResponse(q.store, u, null);
            lr.put("bindingStatus", 1);
            return lr;
        });
        r.open("POST", "/user/quick-login/binding-without-code", q -> {
            String phone = q.param("phone"), openid = q.param("platformUserId");
            Map<String, Object> p = J.first(q.store.table("pendingBindings"), x -> J.same(x.get("phone"), phone) && J.same(x.get("platformUserId"), openid));
            if (p == null) throw new ApiError(500, "请先验证手机号");
            q.store.table("pendingBindings").remove(p);
            Map<String, Object> u = q.store.userByPhone(phone);
            bindOpenid(q.store, u, openid);
            return J.merge(login(q, u), J.map("bindingStatus", 2));
        });
        r.open("POST", "/user/quick-login/change-binding", q -> {
            Map<String, Object> u = q.store.byId("users", q.param("userId"));
            if (u == null) throw new ApiError(500, "用户不存在");
            String openid = q.param("platformUserId");
            if (openid == null || openid.isEmpty()) throw new ApiError(500, "微信授权信息缺失");
            bindOpenid(q.store, u, openid);
            return J.merge(login(q, u), bindStatus(u));
        });
        r.on("POST", "/user/quick-login/wechat-binding", q -> {
            Map<String, Object> u = q.store.byId("users", q.param("userId", J.str(q.session().userId)));
            if (u == null) throw new ApiError(500, "用户不存在");
            String openid = openid(q.param("code"));
            Map<String, Object> other = J.first(q.store.table("users"), x -> openid.equals(x.get("openid")) && x != u);
            if (other != null) return J.map("userId", u.get("id"), "bindingStatus", 2, "platformUserId", openid,
                    "changeBindingStatus", 1, "changeBindingPhone", other.get("phone"), "bindingTypes", List.of("1"));
            bindOpenid(q.store, u, openid);
            return bindStatus(u);
        });
        r.on("GET", "/user/get-user-wechat-binding-status", q -> {
            Map<String, Object> u = q.store.byId("users", q.param("userId", J.str(q.session().userId)));
            return bindStatus(u != null ? u : q.user());
        });
        r.open("POST", "/teacher/refresh/token", q -> {
            String rt = q.param("refreshToken");
            Store.Session old = J.first(q.store.sessions.values(), s -> s.refreshToken.equals(rt));
            if (old == null) throw new ApiError(400, "登录已过期，请重新登录");
            q.store.sessions.remove(old.token);
            Store.Session s = q.store.newSession(old.userId);
            s.origUserId = old.origUserId;
            return loginResponse(q.store, q.store.byId("users", s.userId), s);
        });
        r.open("POST", "/user-renewal/validate", q -> {
            Store.Session s = q.store.sessions.get(q.param("token", q.token == null ? "" : q.token));
            if (s == null || !s.refreshToken.equals(q.param("refreshToken"))) throw new ApiError(400, "登录已过期，请重新登录");
            long renewAfter = J.lng(q.store.setting("renewAfterDays", 7)) * J.DAY;
            return String.valueOf(J.now() - s.created >= renewAfter);
        });
        r.on("POST", "/device/management/save", q -> {
            q.store.table("devices").removeIf(d -> J.same(d.get("userId"), q.session().userId));
            q.store.insert("devices", J.map("userId", q.session().userId, "sole", q.param("sole"), "time", J.now()));
            return null;
        });

        // ---- A: profile ----
        r.on("GET", "/teacher/getTeacherInfo", q -> loginResponse(q.store, q.user(), q.session()));
        r.on("GET", "/teacher/get/teacher/authentication/info", q -> {
            Map<String, Object> u = q.user();
            return J.map("authenticationFlag", J.lng(u.get("authenticationFlag")), "type", J.lng(u.get("type"), 1), "serviceType", 1);
        });
        r.on("GET", "/teacher/getTeacherIdCardNo", q -> {
            String id = J.str(q.user().get("idCardNo"), "");
            return J.map("idCardNoFlag", id.isEmpty() ? 0 : 1, "idCardNoMsg", id.isEmpty() ? "请完善身份证号，以便结算课时费" : "身份证号已完善");
        });
        r.on("PUT", "/teacher/modify/teacher/info", q -> {
            String id = q.param("idCardNo", "").trim();
            if (!id.matches("\\d{17}[\\dXx]")) throw new ApiError(500, "身份证号格式不正确");
            q.user().put("idCardNo", id.toUpperCase());
            return null;
        });
        r.on("POST", "/teacher/update", q -> {
            Map<String, Object> u = q.user();
            String name = q.param("name");
            if (name != null && name.trim().isEmpty()) throw new ApiError(500, "姓名不能为空");
            if (name != null) u.put("name", name.trim());
            if (q.param("type") != null) u.put("type", J.lng(q.param("type")));
            if (q.param("logoUrl") != null) u.put("imgUrl", q.param("logoUrl"));
            return null;
        });

        // ---- B: trial account and teacher application ----
        r.on("GET", "/wx/miniapp/experience/school/get", q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> s : q.store.table("schools"))
                if (J.truthy(s.get("experience"))) out.add(J.map("schoolId", s.get("id"), "schoolName", s.get("name")));
            return out;
        });
        r.on("POST", "/teacher/app/experience/login", q -> {
            Map<String, Object> school = q.store.byId("schools", q.param("schoolId"));
            if (school == null || !J.truthy(school.get("experience"))) throw new ApiError(500, "该学校暂未开放体验");
            Map<String, Object> t = J.first(q.store.table("teachers"), x -> J.same(x.get("schoolId"), school.get("id")) && J.truthy(x.get("experience")));
            if (t == null) throw new ApiError(500, "该学校暂无体验账号");
            Store.Session s = q.store.newSession(J.lng(t.get("userId")));
            s.origUserId = q.session().origUserId != null ? q.session().origUserId : q.session().userId;
            return loginResponse(q.store, q.store.byId("users", s.userId), s);
        });
        r.on("POST", "/teacher/app/experience/logout", q -> {
            if (q.session().origUserId == null) throw new ApiError(500, "当前不是体验账号");
            q.store.sessions.remove(q.session().token);
            return login(q, q.store.byId("users", q.session().origUserId));
        });
        r.on("GET", "/wx/miniapp/experience/has/login/info", q -> {
            List<Object> out = new ArrayList<>();
            Map<String, Object> u = q.session().origUserId == null ? null : q.store.byId("users", q.session().origUserId);
            if (u != null) out.add(J.map("userId", u.get("id"), "phone", u.get("phone"), "name", u.get("name")));
            return out;
        });
        r.open("GET", "/wx/miniapp/school/get", q -> schoolInfo(q.store, schoolByNumber(q.store, q.param("schoolNumber"))));
        r.open("GET", "/teacher/tg-school/school/children/getCategoryId", q -> {
            Map<String, Object> school = schoolByNumber(q.store, q.param("schoolNumber"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : q.store.table("grades"))
                if (J.same(g.get("schoolId"), school.get("id"))) out.add(J.map("id", g.get("id"), "name", g.get("name"), "classNameList", g.get("classNames")));
            return out;
        });
        r.on("POST", "/teacher/apply/create", q -> {
            Map<String, Object> school = schoolByNumber(q.store, q.param("schoolNumber"));
            String name = q.param("name", "").trim(), idCard = q.param("idCardNo", "").trim();
            if (name.isEmpty()) throw new ApiError(500, "请填写姓名");
            if (!idCard.matches("\\d{17}[\\dXx]")) throw new ApiError(500, "身份证号格式不正确");
            if (!q.store.teachersOf(q.session().userId).isEmpty()) throw new ApiError(500, "您已是老师，无需申请");
            Map<String, Object> u = q.user();
            u.put("name", name);
            u.put("idCardNo", idCard.toUpperCase());
            q.store.table("applications").removeIf(a -> J.same(a.get("userId"), u.get("id")));
            q.store.insert("applications", J.map("userId", u.get("id"), "schoolId", school.get("id"), "name", name,
                    "headTeacher", J.lng(q.param("headTeacher")), "gradeId", J.lngOrNull(q.param("gradeId")), "className", q.param("className"),
                    "status", 1, "created", J.now()));
            return J.map("schoolName", school.get("name"));
        });
        r.on("GET", "/teacher/apply/status/login/get", q -> loginResponse(q.store, q.user(), q.session()));
    }

    private static Object sendCode(Req q) {
        String phone = q.param("mobile", "");
        if (!phone.matches("1\\d{10}")) throw new ApiError(500, "请输入正确的手机号");
        String code = q.store.issueSmsCode(phone);
        // No SMS is sent here: the code goes only to the server's standard output, so whoever
        // tests the login reads it from the console.
        System.out.println("[stub-server] SMS code for " + phone + " is " + code);
        q.message = "验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(7); // LoginByPhoneActivity and BindPhoneAct toast it
        return J.map("mobile", phone, "sendFlag", true);
    }

    /** One-tap login stand-in token: "onetap:<phone>". */
    private static String oneTapPhone(String code) {
        if (code == null || !code.startsWith("onetap:") || !code.substring(7).matches("1\\d{10}")) throw new ApiError(500, "一键登录失败，请使用验证码登录");
        return code.substring(7);
    }

    /** WeChat OAuth code stand-in: "wxcode:<openid>". */
    private static String openid(String code) {
        if (code == null || !code.startsWith("wxcode:") || code.length() <= 7) throw new ApiError(500, "微信授权失败，请重试");
        return code.substring(7);
    }

    private static void bindOpenid(Store st, Map<String, Object> u, String openid) {
        for (Map<String, Object> x : st.table("users")) if (openid.equals(x.get("openid"))) x.put("openid", null);
        u.put("openid", openid);
    }

    static Map<String, Object> bindStatus(Map<String, Object> u) {
        String openid = J.str(u.get("openid"), "");
        return J.map("userId", u.get("id"), "bindingStatus", openid.isEmpty() ? 2 : 1, "platformUserId", openid.isEmpty() ? null : openid,
                "changeBindingStatus", 2, "changeBindingPhone", null, "bindingTypes", List.of("1"));
    }

    private static Map<String, Object> newUser(Store st, String phone) {
        return st.insert("users", J.map("name", "", "phone", phone, "gender", "0", "imgUrl", "", "newUser", true));
    }

    private static Map<String, Object> login(Req q, Map<String, Object> u) {
        Store.Session s = q.store.newSession(J.lng(u.get("id")));
        q.setCookie = "jtg_sso_user=" + s.token + "; Path=/"; // the SSO cookie web pages and getNativeToken look for
        return loginResponse(q.store, u, s);
    }

    static Map<String, Object> schoolByNumber(Store st, String number) {
        Map<String, Object> s = J.first(st.table("schools"), x -> J.same(x.get("number"), number));
        if (s == null) throw new ApiError(500, "学校编号不存在，请核对后重新输入");
        return s;
    }

    static Map<String, Object> schoolInfo(Store st, Map<String, Object> s) {
        return J.map("id", s.get("id"), "name", s.get("name"), "alias", s.get("name"), "number", J.str(s.get("number")), "address", J.str(s.get("address"), ""),
                "addressTitle", J.str(s.get("address"), ""), "lat", J.dbl(s.get("lat")), "lon", J.dbl(s.get("lon")), "logoUrl", J.str(s.get("logoUrl"), ""),
                "agentId", 1, "areaId", 0, "cityId", 0, "provinceId", 0, "attendanceSameTimeLimit", 0, "createdBy", 0, "updatedBy", 0,
                "createdTime", 0, "updatedTime", 0, "descriptionSource", "", "navigation", "", "showContent", "", "showFlag", 0, "status", 1,
                "studentNum", J.filter(st.table("students"), x -> J.same(x.get("schoolId"), s.get("id"))).size());
    }

    /** A pending application turns into a teacher row once settings.applyApproveAfterMs has passed (negative: never). */
    private static Map<String, Object> application(Store st, Object userId) {
        Map<String, Object> a = J.first(st.table("applications"), x -> J.same(x.get("userId"), userId));
        long after = J.lng(st.setting("applyApproveAfterMs", 10_000));
        if (a != null && J.lng(a.get("status")) == 1 && after >= 0 && J.now() - J.lng(a.get("created")) >= after) {
            a.put("status", 2);
            List<Object> head = new ArrayList<>();
            if (J.lng(a.get("headTeacher")) == 1 && a.get("gradeId") != null) head.add(J.map("gradeId", a.get("gradeId"), "className", a.get("className")));
            st.insert("teachers", J.map("userId", userId, "schoolId", a.get("schoolId"), "roleType", 1,
                    "headTeacherFlag", J.lng(a.get("headTeacher")), "headTeacherList", head));
        }
        return a;
    }

    static Map<String, Object> teacherBean(Store st, Map<String, Object> t) {
        Map<String, Object> u = st.byId("users", t.get("userId"));
        String schoolName = st.schoolName(t.get("schoolId"));
        List<Object> head = new ArrayList<>();
        for (Map<String, Object> h : J.maps(t.get("headTeacherList")))
            head.add(J.map("id", t.get("id"), "teacherId", t.get("id"), "schoolId", J.str(t.get("schoolId")), "schoolName", schoolName,
                    "grade", J.lng(h.get("gradeId")), "gradeName", st.gradeName(h.get("gradeId")), "className", h.get("className"),
                    "semesterCode", J.str(J.asMap(st.byId("schools", t.get("schoolId"))).get("semesterCode"), ""), "status", 1));
        return J.map("id", t.get("id"), "lastUpdated", 0, "status", 1, "merchantId", 1, "agentId", 1, "shopId", t.get("schoolId"),
                "userId", t.get("userId"), "name", u.get("name"), "shopName", schoolName, "phone", u.get("phone"),
                "professional", "", "education", "", "logoUrl", J.str(u.get("imgUrl"), ""), "idFacadeUrl", "", "idBackFacadeUrl", "",
                "remark", "", "profile", "", "serviceType", 1, "merchantName", schoolName, "schoolName", schoolName,
                "schoolId", J.str(t.get("schoolId")), "roleType", J.lng(t.get("roleType"), 1), "headTeacherFlag", J.lng(t.get("headTeacherFlag")),
                "gradeFlag", J.lng(t.get("gradeFlag")), "educationId", 0, "title", "", "graduateSchool", "",
                "photoModels", new ArrayList<>(), "photoList", new ArrayList<>(), "headTeacherList", head);
    }

    /** LoginResponse for a user; a null session gives one without a token. */
    static Map<String, Object> loginResponse(Store st, Map<String, Object> u, Store.Session s) {
        Map<String, Object> a = application(st, u.get("id"));
        List<Object> teachers = new ArrayList<>();
        for (Map<String, Object> t : st.teachersOf(J.lng(u.get("id")))) teachers.add(teacherBean(st, t));
        String openid = J.str(u.get("openid"), "");
        Map<String, Object> userInfo = J.map("id", J.str(u.get("id")), "userId", u.get("id"), "name", J.str(u.get("name"), ""), "phone", u.get("phone"),
                "img_url", J.str(u.get("imgUrl"), ""), "gender", J.str(u.get("gender"), "0"), "platformUserId", openid.isEmpty() ? null : openid,
                "bindingStatus", openid.isEmpty() ? 2 : 1, "changeBindingStatus", 2);
        boolean applying = a != null && J.lng(a.get("status")) == 1;
        return J.map("ssoName", "PROTOCOL-TOKEN", "ssoValue", s == null ? null : s.token, "refreshToken", s == null ? null : s.refreshToken,
                "platformUserId", openid.isEmpty() ? null : openid, "userInfo", userInfo, "isNew_reg_user", J.truthy(u.get("newUser")),
                "applySchoolName", a == null ? null : st.schoolName(a.get("schoolId")), "phone", u.get("phone"), "userId", u.get("id"),
                "bindingStatus", 2, "changeBindingStatus", 2, "applyStatus", applying ? 1 : 0, "teacherList", teachers);
    }
}
