package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import standin.server.StandInServer.Refusal;

/** The server stand-in's circle feed: pages, details, comments, likes. */
public class CircleRoutes {

    public static void register(StandInServer server) {
        server.routes.put("circle/list", request -> page(server, request.user(), request.getInt("page"),
                request.getInt("pageSize"), request.getInt("sortOrder"), null));
        server.routes.put("circle/detail", request -> item(server, circle(server, request.getLong("circleId")), request.user()));
        server.routes.put("circle/comments", request -> {
            request.user();
            String circleId = request.get("circleId");
            int pageSize = request.getInt("pageSize");
            int skip = (request.getInt("page") - 1) * pageSize;
            JsonArray page = new JsonArray();
            for (JsonObject comment : published(server, circleId)) {
                if (skip-- <= 0 && page.size() < pageSize) {
                    JsonObject vo = new JsonObject();
                    vo.add("userVo", server.findUser(comment.get("userId").getAsLong()));
                    vo.add("content", comment.get("content"));
                    vo.addProperty("createTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(comment.get("createTime").getAsLong())));
                    page.add(vo);
                }
            }
            return page;
        });
        server.routes.put("circle/like", request -> {
            JsonElement userId = request.user().get("userId");
            JsonObject circle = circle(server, request.getLong("circleId"));
            JsonArray likedBy = circle.getAsJsonArray("likedBy");
            boolean like = request.getInt("action") == 1;
            if (like != likedBy.contains(userId)) {
                if (like) {
                    likedBy.add(userId);
                } else {
                    likedBy.remove(userId);
                }
                circle.addProperty("likes", circle.get("likes").getAsLong() + (like ? 1 : -1));
            }
            return null;
        });
        server.routes.put("circle/comment", request -> {
            JsonObject comment = new JsonObject();
            comment.addProperty("id", server.nextId("nextCommentId"));
            comment.addProperty("circleId", circle(server, request.getLong("circleId")).get("id").getAsLong());
            comment.add("userId", request.user().get("userId"));
            comment.addProperty("content", request.get("content"));
            comment.addProperty("createTime", System.currentTimeMillis());
            comment.addProperty("published", false);
            server.list("comments").add(comment);
            return null;
        });
    }

    /**
     * A page of the feed, or of one author's circles, as this user sees it: newest first (sort 1),
     * most liked first (2) or as stored.
     */
    public static JsonArray page(StandInServer server, JsonObject user, int page, int pageSize, int sortOrder, String authorId) {
        List<JsonObject> circles = new ArrayList<>();
        for (JsonElement circle : server.list("circles")) {
            if (authorId == null || circle.getAsJsonObject().get("userId").getAsString().equals(authorId)) {
                circles.add(circle.getAsJsonObject());
            }
        }
        if (sortOrder == 1) {
            circles.sort(Comparator.comparingLong((JsonObject c) -> c.get("createTime").getAsLong()).reversed());
        } else if (sortOrder == 2) {
            circles.sort(Comparator.comparingLong((JsonObject c) -> c.get("likes").getAsLong()).reversed());
        }
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * pageSize; i < circles.size() && items.size() < pageSize; i++) {
            items.add(item(server, circles.get(i), user));
        }
        return items;
    }

    public static JsonObject circle(StandInServer server, long circleId) throws Refusal {
        JsonObject circle = StandInServer.find(server.list("circles"), "id", String.valueOf(circleId));
        if (circle == null) {
            throw new Refusal(1, "动态不存在");
        }
        return circle;
    }

    /** The comments of a circle that passed review, oldest first. */
    public static List<JsonObject> published(StandInServer server, String circleId) {
        List<JsonObject> comments = new ArrayList<>();
        for (JsonElement element : server.list("comments")) {
            JsonObject comment = element.getAsJsonObject();
            if (comment.get("circleId").getAsString().equals(circleId) && comment.get("published").getAsBoolean()) {
                comments.add(comment);
            }
        }
        comments.sort(Comparator.comparingLong(c -> c.get("createTime").getAsLong()));
        return comments;
    }

    /** A circle as the app sees it: author, counts, whether this user liked it, pictures. */
    public static JsonObject item(StandInServer server, JsonObject circle, JsonObject user) {
        JsonObject vo = new JsonObject();
        for (String field : new String[]{"id", "content", "likes", "timeStr", "createTime"}) {
            vo.add(field, circle.get(field));
        }
        vo.addProperty("comments", published(server, circle.get("id").getAsString()).size());
        vo.addProperty("hasLaud", circle.getAsJsonArray("likedBy").contains(user.get("userId")));
        JsonArray resources = new JsonArray();
        for (JsonElement image : circle.getAsJsonArray("images")) {
            JsonObject resource = new JsonObject();
            resource.add("url", image);
            resources.add(resource);
        }
        JsonObject item = new JsonObject();
        item.add("userVo", server.findUser(circle.get("userId").getAsLong()));
        item.add("circleVo", vo);
        item.add("circleResourceVos", resources);
        return item;
    }
}
