/* Part of the backend replacement (stand-in for the app's unserved HTTP backend): api.md N (orders, bank cards, payment) and the wallet's ID-card upload (api.md D). Billing is not served: every order stays unpaid. */
package com.garlanix.tg.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PayRoutes {
    private PayRoutes() {
    }

    static void register(Router r) {
        r.on("GET", "/payment/get-adList-by-App", q -> J.map("adList", new ArrayList<>()));
        r.on("GET", "/payment/index", q -> {
            Map<String, Object> o = order(q, q.param("orderNo"));
            List<Object> channels = new ArrayList<>(List.of(J.map("bankAccountList", new ArrayList<>(), "channelId", 1, "logo", "", "title", "微信支付", "type", 1, "buzzCode", "wx"),
                    J.map("bankAccountList", new ArrayList<>(), "channelId", 2, "logo", "", "title", "支付宝支付", "type", 2, "buzzCode", "ali"),
                    J.map("bankAccountList", new ArrayList<>(), "channelId", 4, "logo", "", "title", "农行掌银支付", "type", 7, "buzzCode", "abc"),
                    J.map("bankAccountList", payCards(q), "channelId", 3, "logo", "", "title", "银行卡支付", "type", 3, "buzzCode", "bank")));
            return J.map("channelList", channels, "leftSeconds", Math.max(0, (J.lng(o.get("expireDate")) - J.now()) / 1000), "orderAmount", J.dbl(o.get("amount")),
                    "orderExpireDate", J.lng(o.get("expireDate")), "orderNo", o.get("orderNo"), "payType", q.paramLong("payType", 1), "totalDeductionAmount", 0.0,
                    "deductionDetail", new ArrayList<>(), "showContentFlag", "0", "showPriceFLag", "0", "balanceDeductionConfigTitle", "",
                    "balanceDeductionConfigTotalBalance", "0", "balanceDeductionConfigContent", "", "balanceDeductionConfigShowPriceFLag", "0", "showBalanceDeductionFrameFlag", "0");
        });
        r.on("POST", "/payment/order-pay", q -> {
            Map<String, Object> o = order(q, q.param("orderId"));
            Map<String, Object> p = q.store.insert("payOrders", J.map("orderNo", o.get("orderNo"), "channelId", q.param("channelId"), "payType", q.paramLong("payType", 1), "payStatus", 0));
            String no = J.str(p.get("id"));
            // wxAppEnt has the field names of a WeChat Pay app request, but appid, partnerid and
            // sign are fixed strings and prepayid is the local pay order id rather than one issued
            // by WeChat's unified order, so the WeChat SDK cannot start a real payment from it;
            // aliPayApp is only an out_trade_no pair, without the app_id, biz_content and sign
            // that an Alipay app order string carries.
            return J.map("payOrderId", no, "orderNo", o.get("orderNo"), "channel", "unserved", "aliPayApp", J.same(q.param("channelId"), 2) ? "out_trade_no=" + no : null,
                    "wxAppEnt", J.same(q.param("channelId"), 1) ? J.map("appid", "wx-unserved", "partnerid", "unserved", "prepayid", no, "noncestr", no, "timestamp", J.str(J.now() / 1000), "sign", "unserved") : null,
                    "abcpay", J.same(q.param("channelId"), 4) ? J.map("token", "abc-" + no) : null);
        });
        r.on("POST", "/school/school-order/pay", q -> {
            Map<String, Object> o = order(q, q.param("orderId"));
            Map<String, Object> card = q.store.byId("bankCards", q.param("userPayBankId"));
            if (card == null || !J.same(card.get("userId"), q.session().userId) || !J.truthy(card.get("bound"))) throw new ApiError(500, "银行卡不存在");
            Map<String, Object> p = q.store.insert("payOrders", J.map("orderNo", o.get("orderNo"), "channelId", q.param("channelId"), "payType", 3, "payStatus", 0,
                    "bankCardId", q.param("userPayBankId")));
            String code = q.store.issueSmsCode(J.str(card.get("accountPhone")));
            System.out.println("[stub-server] SMS code for " + card.get("accountPhone") + " is " + code);
            return J.map("channel", null, "jpfastpay", null, "payOrderId", J.lng(p.get("id")));
        });
        r.on("GET", "/payment/pay-order/{payOrderId}", q -> {
            Map<String, Object> p = q.store.byId("payOrders", q.param("payOrderId"));
            if (p == null) throw new ApiError(500, "支付单不存在");
            Map<String, Object> o = order(q, p.get("orderNo"));
            return J.map("amount", J.str(o.get("amount")), "appActionHomeUrl", "", "appActionOrderUrl", "", "orderNo", o.get("orderNo"), "payStatus", -2,
                    "payType", J.lng(p.get("payType")), "payTypeStr", "未支付", "deductionStatus", 0);
        });
        r.on("POST", "/common/joinpay/verify-sms-code", q -> {
            Map<String, Object> p = q.store.byId("payOrders", q.param("payOrderId"));
            if (p == null) throw new ApiError(500, "支付单不存在");
            Map<String, Object> card = q.store.byId("bankCards", p.get("bankCardId"));
            if (card == null || !J.same(q.param("code"), q.store.smsCodes.get(J.str(card.get("accountPhone"))))) throw new ApiError(500, "验证码错误");
            throw new ApiError(500, "支付未完成：支付通道暂未开通");
        });
        r.on("POST", "/id-card-Identify/upload", q -> {
            byte[] img = q.files.get("idcardFile");
            if (img == null || img.length == 0) throw new ApiError(500, "请上传身份证照片");
            String side = q.param("idCardSide", "");
            String key = "idcard/" + q.session().userId + "-" + q.store.nextId() + ".jpg";
            q.store.files.put(key, img);
            // no OCR is served: the front side reads back the name and number the user's record holds
            Map<String, Object> u = q.user();
            boolean front = !"back".equalsIgnoreCase(side);
            return J.map("idcardImgUrl", q.baseUrl + "/files/" + key, "imageStatus", "normal", "riskType", "normal", "logId", q.store.nextId(),
                    "name", front ? u.get("name") : null, "idcardNumber", front ? J.str(u.get("idCardNo"), "") : null, "idcardNumberType", front ? 1 : null);
        });
        r.on("GET", "/pay-user-bank/bank-list", q -> q.store.setting("banks", new ArrayList<>()));
        r.on("GET", "/pay-user-bank/list", q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : q.store.table("bankCards"))
                if (J.same(c.get("userId"), q.session().userId) && J.truthy(c.get("bound")))
                    out.add(J.map("id", J.lng(c.get("id")), "bankName", c.get("bankName"), "bankCode", c.get("bankCode"), "bankLogo", "", "bankBackground", "",
                            "bankType", J.lng(c.get("bankType")), "accountNoLast", c.get("accountNoLast"), "singleQuota", 50000.0, "dailyQuota", 200000.0));
            return J.pager(out, q.param("page"), q.param("pageSize"));
        });
        r.on("POST", "/pay-user-bank/save-send-sms", q -> {
            String no = q.param("accountNo", "").replace(" ", ""), phone = q.param("accountPhone", "");
            if (!no.matches("\\d{12,19}")) throw new ApiError(500, "银行卡号不正确");
            if (!phone.matches("1\\d{10}")) throw new ApiError(500, "请输入正确的预留手机号");
            if (q.param("accountName", "").trim().isEmpty()) throw new ApiError(500, "请输入持卡人姓名");
            Map<String, Object> bank = J.first(J.maps(q.store.setting("banks", new ArrayList<>())), b -> J.same(b.get("id"), q.param("bankId")));
            if (bank == null) throw new ApiError(500, "请选择银行");
            String code = q.store.issueSmsCode(phone);
            System.out.println("[stub-server] SMS code for " + phone + " is " + code);
            Map<String, Object> card = q.store.insert("bankCards", J.map("userId", q.session().userId, "bankId", bank.get("id"), "bankName", bank.get("name"),
                    "bankCode", bank.get("code"), "bankType", q.paramLong("bankType", 1), "accountNoLast", no.substring(no.length() - 4), "accountName", q.param("accountName"),
                    "accountPhone", phone, "idNo", q.param("idNo", ""), "idType", q.paramLong("idType", 1), "bound", false));
            return J.map("id", J.lng(card.get("id")), "accountName", card.get("accountName"), "accountNo", no, "accountPhone", phone, "bankCode", bank.get("code"),
                    "bankId", J.lng(bank.get("id")), "bankName", bank.get("name"), "bankType", card.get("bankType"), "dateCreated", J.now(), "lastUpdated", J.now(),
                    "idNo", card.get("idNo"), "idType", card.get("idType"), "status", 0, "userId", q.session().userId, "userPhone", q.user().get("phone"));
        });
        r.on("POST", "/pay-user-bank/bind", q -> {
            Map<String, Object> card = q.store.byId("bankCards", q.param("id"));
            if (card == null || !J.same(card.get("userId"), q.session().userId)) throw new ApiError(500, "银行卡不存在");
            if (!J.same(q.param("code"), q.store.smsCodes.get(J.str(card.get("accountPhone"))))) throw new ApiError(500, "验证码错误");
            card.put("bound", true);
            return null;
        });
    }

    /** The user's bound cards as BankAccountModel, for the bank card channel. */
    private static List<Object> payCards(Req q) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : q.store.table("bankCards"))
            if (J.same(c.get("userId"), q.session().userId) && J.truthy(c.get("bound"))) {
                String phone = J.str(c.get("accountPhone"), "");
                out.add(J.map("id", J.lng(c.get("id")), "accountNoLast", c.get("accountNoLast"), "accountPhoneLast", phone.length() > 4 ? phone.substring(phone.length() - 4) : phone,
                        "bankLogo", "", "bankName", c.get("bankName"), "bankType", J.lng(c.get("bankType")), "dailyQuota", 200000.0, "singleQuota", 50000.0,
                        "overDailyQuota", 0, "overSingleQuota", 0));
            }
        return out;
    }

    private static Map<String, Object> order(Req q, Object orderNo) {
        Map<String, Object> o = J.first(q.store.table("orders"), x -> J.same(x.get("orderNo"), orderNo) || J.same(x.get("id"), orderNo));
        if (o == null) throw new ApiError(500, "订单不存在");
        return o;
    }
}
