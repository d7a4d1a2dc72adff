package standin.server;

import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

/** The server stand-in's chat messages and reports, and the IM service's push. */
public class ChatRoutes {

    public static void register(StandInServer server) {
        server.routes.put("chat/send", request -> {
            JsonObject message = new JsonObject();
            message.add("fromUserId", request.user().get("userId"));
            message.addProperty("toUserId", request.getLong("userId"));
            message.addProperty("messageType", request.getInt("messageType"));
            message.addProperty("content", request.get("content"));
            message.addProperty("createTime", System.currentTimeMillis());
            server.list("messages").add(message);
            return message;
        });
        server.routes.put("user/report", request -> {
            JsonObject report = new JsonObject();
            report.add("fromUserId", request.user().get("userId"));
            report.addProperty("toUserId", request.getLong("toUserId"));
            report.addProperty("reportType", request.getInt("reportType"));
            report.addProperty("reportContent", request.get("reportContent"));
            server.list("reports").add(report);
            return null;
        });
    }

    /** Pushes a text from this user to the app through the IM service. */
    public static void push(StandInServer server, long fromUserId, String text) {
        TIMManager.getInstance().receive(new TIMMessage(server.findUser(fromUserId).get("imId").getAsString(), text));
    }
}
