package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The server stand-in's own circles of a user, account cancellation and feedback. */
public class MineRoutes {

    public static void register(StandInServer server) {
        server.routes.put("circle/mine", request -> {
            JsonObject user = request.user();
            String userId = request.get("userId");
            int pageSize = request.getInt("pageSize");
            int skip = (request.getInt("page") - 1) * pageSize;
            JsonArray page = new JsonArray();
            for (JsonElement circle : server.list("circles")) {
                if (circle.getAsJsonObject().get("userId").getAsString().equals(userId) && skip-- <= 0 && page.size() < pageSize) {
                    page.add(CircleRoutes.item(server, circle.getAsJsonObject(), user));
                }
            }
            return page;
        });
        server.routes.put("user/cancel", request -> {
            server.list("users").remove(request.user());
            server.tokens.remove(request.token);
            return null;
        });
        server.routes.put("feedback/submit", request -> {
            JsonObject feedback = new JsonObject();
            feedback.add("userId", request.user().get("userId"));
            feedback.addProperty("content", request.get("content"));
            feedback.addProperty("contact", request.get("contact"));
            server.list("feedback").add(feedback);
            return null;
        });
    }
}
