package standin.server;

import com.google.gson.JsonObject;

/** The server stand-in's own circles of a user, account cancellation and feedback. */
public class MineRoutes {

    public static void register(StandInServer server) {
        server.routes.put("circle/mine", request -> CircleRoutes.page(server, request.user(), request.getInt("page"),
                request.getInt("pageSize"), 0, request.get("userId")));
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
