package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import standin.server.StandInServer.Refusal;

/** The server stand-in's topics and online users, topic release, chat invites and mall banners. */
public class TopicRoutes {

    public static final int BATCH = 5;

    public static void register(StandInServer server) {
        // each session goes through the online list batch by batch, from its start
        Map<String, Integer> batches = new HashMap<>();
        server.routes.put("topic/list", request -> {
            request.user();
            JsonArray online = server.list("online");
            int batch = batches.merge(request.token, 1, Integer::sum) - 1;
            JsonArray topics = new JsonArray();
            for (int i = 0; i < BATCH; i++) {
                topics.add(online.get((batch * BATCH + i) % online.size()));
            }
            return topics;
        });
        server.routes.put("topic/release", request -> {
            JsonObject topic = new JsonObject();
            topic.add("userId", request.user().get("userId"));
            topic.addProperty("content", request.get("content"));
            server.list("topicReviews").add(topic);
            return null;
        });
        server.routes.put("chat/invite", request -> {
            request.user();
            JsonObject invited = server.findUser(request.getLong("toUserId"));
            if (invited == null) {
                throw new Refusal(1, "用户不存在");
            }
            JsonObject detail = new JsonObject();
            detail.add("userVo", invited);
            return detail;
        });
        server.routes.put("mall/banners", request -> {
            JsonObject user = request.user();
            if (!user.has("hasMallEntrance") || !user.get("hasMallEntrance").getAsBoolean()) {
                throw new Refusal(1, "商城未开放");
            }
            return server.list("banners");
        });
    }
}
