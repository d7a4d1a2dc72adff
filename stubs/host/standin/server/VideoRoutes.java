package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** The server stand-in's videos, by page. */
public class VideoRoutes {

    public static void register(StandInServer server) {
        server.routes.put("video/list", request -> {
            request.user();
            JsonArray videos = server.list("videos");
            int pageSize = request.getInt("pageSize");
            JsonArray page = new JsonArray();
            for (int i = (request.getInt("page") - 1) * pageSize; i < videos.size() && page.size() < pageSize; i++) {
                JsonObject video = videos.get(i).getAsJsonObject();
                JsonObject videoVo = new JsonObject();
                videoVo.add("title", video.get("title"));
                videoVo.add("imageUrl", video.get("image"));
                videoVo.add("videoUrl", video.get("video"));
                JsonObject item = new JsonObject();
                item.add("videoVo", videoVo);
                item.add("userVo", server.findUser(video.get("userId").getAsLong()));
                page.add(item);
            }
            return page;
        });
    }
}
