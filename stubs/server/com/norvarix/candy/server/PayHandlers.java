/*
 * Handlers of the backend replacement (CandyServer) for the order, payment and wallet paths (candy, VIP, dream coins; payments stay unpaid) that the app's jobs call.
 */
package com.norvarix.candy.server;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

final class PayHandlers {

    /** The coins a sender or a withdrawal lacks (PersonalFragment opens the purchase prompt on it). */
    static final int NOT_ENOUGH = 902871;

    private PayHandlers() {
    }

    static void register(CandyServer server) {
        Store store = server.store;
        // The products the client orders by id (the server prices them): VIP days (-1 = for life), dream coins, candy.
        String[][] products = {{"3", "vip", "7", "30"}, {"4", "vip", "30", "50"}, {"5", "vip", "180", "100"},
                {"6", "vip", "-1", "300"}};
        for (String[] p : products) {
            product(store, p[0], p[1], p[2], p[3]);
        }
        int[] packs = {4, 8, 20, 40, 100, 300};
        for (int i = 0; i < packs.length; i++) {
            product(store, String.valueOf(9 + i), "diamond", String.valueOf(packs[i]), String.valueOf(packs[i]));
            product(store, String.valueOf(15 + i), "candy", String.valueOf(packs[i]), String.valueOf(packs[i]));
        }
        for (String bank : new String[]{"中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "交通银行", "招商银行"}) {
            JsonObject row = new JsonObject();
            row.addProperty("bankName", bank);
            store.insert("banks", row);
        }
        JsonObject config = new JsonObject();
        config.addProperty("diamondWithdrawalPrice", 0.8);
        config.addProperty("diamondPrice", 1.0);
        config.addProperty("diamondApplePrice", 0.7);
        store.insert("diamondConfig", config);

        server.on("order-center/app/create/direct/order", call -> {
            JsonObject user = call.user();
            JsonObject product = store.byId("products", call.str("productId"));
            int amount = call.integer("productAmount", 1);
            if (product == null || amount < 1) {
                throw new CandyServer.ApiError(1, "商品不存在");
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", store.nextId("orders"));
            order.addProperty("orderId", Store.str(order, "id"));
            order.addProperty("customerId", Store.str(user, "id"));
            order.addProperty("productId", Store.str(product, "id"));
            order.addProperty("productAmount", amount);
            order.addProperty("totalAmount", amount * product.get("price").getAsDouble());
            order.addProperty("payStatus", 0);
            order.addProperty("createTime", now());
            store.insert("orders", order);
            JsonObject out = new JsonObject();
            out.addProperty("orderId", Store.str(order, "orderId"));
            return out;
        });
        server.on("payment-center/app/alipay/prepare", call -> {
            JsonObject order = unpaidOrder(call, "alipay");
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", Store.str(order, "orderId"));
            biz.addProperty("total_amount", Store.str(order, "totalAmount"));
            biz.addProperty("subject", "糖果日记-" + Store.str(order, "productId"));
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            JsonObject out = new JsonObject();
            out.addProperty("body", "app_id=candy&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8));
            return out;
        });
        server.on("payment-center/app/wx/pay/prepare", call -> {
            JsonObject order = unpaidOrder(call, "wxpay");
            JsonObject out = new JsonObject();
            out.addProperty("appid", "candy");
            out.addProperty("prepayid", "wx" + Store.str(order, "orderId") + "-" + Long.toHexString(System.nanoTime()));
            out.addProperty("package", "Sign=WXPay");
            out.addProperty("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
            out.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            return out;
        });
        server.on("product-center/app/diamond/config", call -> store.rows("diamondConfig").get(0));
        server.on("customer-center/app/customer/diamond", call -> {
            JsonObject user = call.user();
            String id = Store.str(user, "id");
            List<JsonObject> log = store.find("diamondLog", r -> id.equals(Store.str(r, "customerId")));
            java.util.Collections.reverse(log);
            JsonObject out = Store.page(log, call.integer("page", 1), call.integer("pageSize", 20));
            for (String key : new String[]{"userDiamond", "riseDiamondNum", "declineDiamondNum"}) {
                out.addProperty(key, String.valueOf(num(user, key)));
            }
            out.addProperty("consumeDiamondStatus", visibility(user, "consumeDiamondStatus"));
            out.addProperty("haveDiamondStatus", visibility(user, "haveDiamondStatus"));
            out.addProperty("authentication", Store.str(user, "identityStatus"));
            return out;
        });
        server.on("customer-center/app/update/diamond/access/status", call -> {
            JsonObject user = call.user();
            String type = call.str("type");
            String status = call.str("status");
            if (!("1".equals(type) || "2".equals(type)) || !("0".equals(status) || "1".equals(status))) {
                throw new CandyServer.ApiError(1, "参数错误");
            }
            user.addProperty("1".equals(type) ? "consumeDiamondStatus" : "haveDiamondStatus", status);
            return null;
        });
        server.on("customer-center/app/customer/give/diamond", call -> {
            JsonObject from = call.user();
            JsonObject to = store.user(call.str("customerId"));
            int n = call.integer("diamond", 0);
            if (to == null || to == from || n <= 0) {
                throw new CandyServer.ApiError(1, "赞助失败");
            }
            if (num(from, "userDiamond") < n) {
                throw new CandyServer.ApiError(NOT_ENOUGH, "梦想果不足");
            }
            change(store, from, -n, "赞助" + Store.str(to, "nickName"));
            change(store, to, n, "收到" + Store.str(from, "nickName") + "的赞助");
            from.addProperty("declineDiamondNum", num(from, "declineDiamondNum") + n);
            to.addProperty("riseDiamondNum", num(to, "riseDiamondNum") + n);
            JsonObject msg = new JsonObject();
            msg.addProperty("sendTargetId", Store.str(to, "id"));
            msg.addProperty("type", 1);
            msg.addProperty("content", Store.str(from, "nickName") + "赠送了您" + n + "个梦想果");
            msg.addProperty("customerId", Store.str(from, "id"));
            msg.addProperty("accessId", Store.str(to, "id"));
            store.insert("msg", msg);
            return null;
        });
        server.on("customer-center/app/add/diamond", call -> {
            JsonObject user = call.user();
            String id = Store.str(user, "id");
            // Only a paid dream-coin order not yet credited gives coins: the pack it bought, once.
            JsonObject order = store.first("orders", o -> id.equals(Store.str(o, "customerId"))
                    && o.get("payStatus").getAsInt() == 1 && !o.has("credited")
                    && "diamond".equals(Store.str(store.byId("products", Store.str(o, "productId")), "kind")));
            if (order == null) {
                throw new CandyServer.ApiError(1, "订单未支付");
            }
            JsonObject product = store.byId("products", Store.str(order, "productId"));
            order.addProperty("credited", true);
            change(store, user, num(product, "number") * order.get("productAmount").getAsInt(), "充值");
            return null;
        });
        server.on("customer-center/app/openid", call -> {
            JsonObject user = call.user();
            String code = call.str("code");
            if (code == null || code.isEmpty()) {
                throw new CandyServer.ApiError(1, "微信授权失败");
            }
            user.addProperty("openid", "wx-" + code);
            JsonObject out = new JsonObject();
            out.addProperty("openid", "wx-" + code);
            return out;
        });
        server.on("payment-center/app/apply/withdrawal", call -> {
            JsonObject user = call.user();
            int n = call.integer("diamondAmount", 0);
            String type = call.str("type");
            String account = "3".equals(type) ? call.str("aliAccount") : "2".equals(type) ? call.str("wxAccount")
                    : "5".equals(type) ? call.str("bankCardNo") : null;
            if (n < 100) {
                throw new CandyServer.ApiError(1, "100个梦想果起提");
            }
            if (num(user, "identityStatus") != 1) {
                throw new CandyServer.ApiError(1, "请先完成实名认证");
            }
            if (account == null || account.isEmpty() || !"2".equals(type) && call.str("customerName") == null) {
                throw new CandyServer.ApiError(1, "请填写收款账号");
            }
            if (num(user, "userDiamond") < n) {
                throw new CandyServer.ApiError(NOT_ENOUGH, "梦想果不足");
            }
            JsonObject row = call.body.deepCopy();
            row.addProperty("customerId", Store.str(user, "id"));
            row.addProperty("account", account);
            row.addProperty("money", n * store.rows("diamondConfig").get(0).get("diamondWithdrawalPrice").getAsDouble());
            row.addProperty("status", 0);
            row.addProperty("createTime", now());
            store.insert("withdrawals", row);
            change(store, user, -n, "提现");
            return null;
        });
        server.on("customer-center/app/get/bank/List", call -> {
            List<JsonObject> banks = store.rows("banks");
            return Store.page(banks, 1, banks.size());
        });
    }

    private static void product(Store store, String id, String kind, String number, String price) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("kind", kind);
        row.addProperty("number", Integer.parseInt(number));
        row.addProperty("price", Double.parseDouble(price));
        store.insert("products", row);
    }

    /** The caller's order of the request, still unpaid, now waiting on the given channel. */
    private static JsonObject unpaidOrder(CandyServer.Call call, String channel) {
        JsonObject user = call.user();
        JsonObject order = call.store.byId("orders", call.str("orderId"));
        if (order == null || !Store.str(user, "id").equals(Store.str(order, "customerId"))) {
            throw new CandyServer.ApiError(1, "订单不存在");
        }
        if (order.get("payStatus").getAsInt() != 0) {
            throw new CandyServer.ApiError(1, "订单已支付");
        }
        order.addProperty("payChannel", channel);
        return order;
    }

    /** Adds n (or takes -n) dream coins and writes the wallet's record. */
    private static void change(Store store, JsonObject user, int n, String source) {
        user.addProperty("userDiamond", num(user, "userDiamond") + n);
        JsonObject row = new JsonObject();
        row.addProperty("customerId", Store.str(user, "id"));
        row.addProperty("sourceName", source);
        row.addProperty("changeDiamond", (n > 0 ? "+" : "") + n);
        row.addProperty("createTime", now());
        store.insert("diamondLog", row);
    }

    private static int num(JsonObject row, String key) {
        String s = row == null ? null : Store.str(row, key);
        return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    private static String visibility(JsonObject user, String key) {
        String s = Store.str(user, key);
        return s == null ? "1" : s;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
