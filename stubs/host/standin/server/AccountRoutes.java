package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.server.StandInServer.Refusal;

/** The server stand-in's sign-in, orders, phone change and photos. */
public class AccountRoutes {

    public static void register(StandInServer server) {
        server.routes.put("user/regMsg", request -> {
            String phone = request.get("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new Refusal(1, "手机号格式不正确");
            }
            return signIn(server, "phone", phone);
        });
        server.routes.put("user/regQQ", request -> signIn(server, "qqDuid", request.get("qqDuid")));
        server.routes.put("user/regWechat", request -> signIn(server, "wechatCode", request.get("code")));
        server.routes.put("order/list", request -> {
            JsonElement userId = request.user().get("userId");
            JsonArray orders = new JsonArray();
            for (JsonElement order : server.list("orders")) {
                if (order.getAsJsonObject().get("userId").equals(userId)) {
                    orders.add(order);
                }
            }
            return orders;
        });
        server.routes.put("user/updatePhone", request -> {
            JsonObject user = request.user();
            String phone = request.get("phone");
            JsonElement code = server.state.getAsJsonObject("smsCodes").get(phone);
            if (code == null || !code.getAsString().equals(request.get("code"))) {
                throw new Refusal(1, "验证码错误");
            }
            user.addProperty("phone", phone);
            return null;
        });
        server.routes.put("photo/add", request -> {
            JsonObject user = server.findUser(request.getLong("userId"));
            if (user == null) {
                throw new Refusal(1, "用户不存在");
            }
            user.getAsJsonArray("photoList").add(request.get("path"));
            return null;
        });
    }

    /** Finds the user of this account, or makes a new one, and answers a login response. */
    public static JsonObject signIn(StandInServer server, String field, String account) {
        JsonObject user = StandInServer.find(server.list("users"), field, account);
        if (user == null) {
            long userId = server.nextId("nextUserId");
            user = new JsonObject();
            user.addProperty("userId", userId);
            user.addProperty("imId", "im" + userId);
            user.addProperty("nick", "用户" + userId);
            user.addProperty(field, account);
            user.add("photoList", new JsonArray());
            user.add("hobbyList", new JsonArray());
            user.add("labelList", new JsonArray());
            server.list("users").add(user);
        }
        JsonObject switchVo = new JsonObject();
        switchVo.addProperty("hasMallEntrance", user.has("hasMallEntrance") && user.get("hasMallEntrance").getAsBoolean());
        JsonObject login = new JsonObject();
        login.addProperty("token", server.newToken(user));
        login.add("userVo", user);
        login.add("switchVo", switchVo);
        login.add("configVo", server.state.get("configVo"));
        login.add("articleVo", server.state.get("articleVo"));
        return login;
    }
}
