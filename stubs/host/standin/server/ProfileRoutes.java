package standin.server;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.Map;

import standin.server.StandInServer.Refusal;

/** The server stand-in's uploads and profile changes. */
public class ProfileRoutes {

    /** The app's name of each profile field, and the stored user's. */
    public static final String[][] FIELDS = {{"userName", "nick"}, {"face", "face"}, {"sign", "sign"},
            {"birthTime", "birth"}, {"proCode", "proCode"}, {"cityCode", "cityCode"}};

    public static void register(StandInServer server) {
        server.routes.put("file/upload", request -> {
            request.user();
            String name = server.uploads.size() + "-" + request.get("name");
            server.uploads.put(name, request.body);
            return server.url() + "uploads/" + name;
        });
        server.routes.put("user/profile", request -> {
            request.user();
            JsonObject user = server.findUser(request.getLong("userId"));
            if (user == null) {
                throw new Refusal(1, "用户不存在");
            }
            for (String[] field : FIELDS) {
                if (request.form.containsKey(field[0])) {
                    user.addProperty(field[1], request.form.get(field[0]));
                }
            }
            setAge(user);
            JsonObject submitted = new JsonObject();
            for (Map.Entry<String, String> field : request.form.entrySet()) {
                submitted.addProperty(field.getKey(), field.getValue());
            }
            server.list("profileReviews").add(submitted);
            return null;
        });
    }

    /** Sets the user's age to the full years from their birth to today, when a birth is known. */
    public static void setAge(JsonObject user) {
        if (user.has("birth")) {
            LocalDate birth = Instant.ofEpochMilli(user.get("birth").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
            user.addProperty("age", Period.between(birth, LocalDate.now()).getYears());
        }
    }
}
