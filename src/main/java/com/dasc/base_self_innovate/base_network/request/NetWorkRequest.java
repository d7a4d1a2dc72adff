/*
 * Every request takes one route: the endpoint helpers pack their arguments into form fields
 * through post, or build a body themselves, and all of them end in send. send joins the path to
 * baseUrl, adds the token header, fires onBegin at once on the caller's thread and queues the call
 * on the shared client. The address is read from the system property on each call, so changing the
 * property affects later requests.
 */
package com.dasc.base_self_innovate.base_network.request;

import android.net.Uri;

import com.common.core.util.AppConfigManager;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The app's requests to its server: each is a POST (a form, or for an upload the file's bytes) to
 * a path under the base address, sent with the signed-in token; the answer reaches the callback
 * on the main thread.
 */
public class NetWorkRequest {

    /**
     * One client serves every request here, so OkHttp pools connections and threads across calls;
     * Net builds a separate client of its own.
     */
    public static final OkHttpClient client = new OkHttpClient();

    /**
     * The server's base address, from the one setting: the system property mitao.server, else
     * port 8080 of this machine.
     */
    public static String baseUrl() {
        String url = System.getProperty("mitao.server", "http://127.0.0.1:8080/");
        return url.endsWith("/") ? url : url + "/";
    }

    /** Sends the request; params are name and value in turn, and a null value is left out. */
    public static void post(String path, NetWorkCallBack callBack, Object... params) {
        FormBody.Builder form = new FormBody.Builder();
        // Walks the varargs two at a time, so params must have an even length or params[i + 1]
        // overruns the array, and each name must be a String for the cast. Example: ("phone",
        // "123", "uuid", null) yields the single field phone=123.
        for (int i = 0; i < params.length; i += 2) {
            if (params[i + 1] != null) {
                // String.valueOf writes numbers as decimal text, so a long userId of 42 is sent as
                // "42".
                form.add((String) params[i], String.valueOf(params[i + 1]));
            }
        }
        send(path, form.build(), callBack);
    }

    public static void send(String path, RequestBody body, NetWorkCallBack callBack) {
        Request request = new Request.Builder()
                .url(baseUrl() + path)
                .header("token", AppConfigManager.getToken())
                .post(body)
                .build();
        // onBegin runs synchronously, before the call is queued, while onEnd arrives later on the
        // main thread through NetWorkCallBack.
        callBack.callBack.onBegin();
        // enqueue returns at once; OkHttp then calls onFailure or onResponse on one of its own
        // threads.
        client.newCall(request).enqueue(callBack);
    }

    public static void userRegMsg(String phone, String uuid, int loginLanguage, NetWorkCallBack callBack) {
        post("user/regMsg", callBack, "phone", phone, "uuid", uuid, "language", loginLanguage);
    }

    public static void userRegQQ(String qqDuid, int type, NetWorkCallBack callBack) {
        post("user/regQQ", callBack, "qqDuid", qqDuid, "type", type);
    }

    public static void userRegWechat(String code, int loginLanguage, NetWorkCallBack callBack) {
        post("user/regWechat", callBack, "code", code, "language", loginLanguage);
    }

    public static void getOrderList(NetWorkCallBack callBack) {
        // With no params the form is empty, but the POST still carries the token header.
        post("order/list", callBack);
    }

    public static void updatePhone(String phone, String code, NetWorkCallBack callBack) {
        post("user/updatePhone", callBack, "phone", phone, "code", code);
    }

    public static void AddPhoto(Long userId, String path, NetWorkCallBack callBack) {
        post("photo/add", callBack, "userId", userId, "path", path);
    }

    public static void sendMessage(long sessionId, long userId, int messageType, String content, NetWorkCallBack callBack) {
        // Every argument here is a primitive or a String, so only a null content is left out of
        // the form.
        post("chat/send", callBack, "sessionId", sessionId, "userId", userId, "messageType", messageType, "content", content);
    }

    public static void report(long toUserId, int reportType, String reportContent, NetWorkCallBack callBack) {
        post("user/report", callBack, "toUserId", toUserId, "reportType", reportType, "reportContent", reportContent);
    }

    public static void getTopicList(NetWorkCallBack callBack) {
        post("topic/list", callBack);
    }

    public static void releaseTopic(long userId, String content, NetWorkCallBack callBack) {
        post("topic/release", callBack, "userId", userId, "content", content);
    }

    public static void chatInvite(long fromUserId, long toUserId, NetWorkCallBack callBack) {
        post("chat/invite", callBack, "fromUserId", fromUserId, "toUserId", toUserId);
    }

    public static void getBanners(int type, NetWorkCallBack callBack) {
        post("mall/banners", callBack, "type", type);
    }

    public static void getCircleList(int page, int pageSize, int type, int sortOrder, NetWorkCallBack callBack) {
        post("circle/list", callBack, "page", page, "pageSize", pageSize, "type", type, "sortOrder", sortOrder);
    }

    public static void getCircleDetail(long circleId, NetWorkCallBack callBack) {
        post("circle/detail", callBack, "circleId", circleId);
    }

    public static void getComments(int page, int pageSize, long circleId, NetWorkCallBack callBack) {
        post("circle/comments", callBack, "page", page, "pageSize", pageSize, "circleId", circleId);
    }

    public static void sendComment(long circleId, int type, long toUserId, long commentId, String content, NetWorkCallBack callBack) {
        post("circle/comment", callBack, "circleId", circleId, "type", type, "toUserId", toUserId, "commentId", commentId, "content", content);
    }

    public static void like(long circleId, int action, int type, NetWorkCallBack callBack) {
        post("circle/like", callBack, "circleId", circleId, "action", action, "type", type);
    }

    public static void getMyCircleList(int page, int pageSize, long userId, NetWorkCallBack callBack) {
        post("circle/mine", callBack, "page", page, "pageSize", pageSize, "userId", userId);
    }

    public static void cancelAccount(NetWorkCallBack callBack) {
        post("user/cancel", callBack);
    }

    public static void submitFeedback(String content, String contact, NetWorkCallBack callBack) {
        post("feedback/submit", callBack, "content", content, "contact", contact);
    }

    /** The file's bytes are the body; its name and type go in the address. */
    public static void upload(RequestBody file, String name, int type, NetWorkCallBack callBack) {
        // Uri.encode escapes the name so that characters such as & or spaces can't split the query
        // string; type is an int and goes in as digits.
        send("file/upload?type=" + type + "&name=" + Uri.encode(name), file, callBack);
    }

    public static void submitProfile(Map<String, String> fields, NetWorkCallBack callBack) {
        FormBody.Builder form = new FormBody.Builder();
        // Unlike post, each entry is added as given, and the map's iteration order sets the order
        // of the fields.
        for (Map.Entry<String, String> field : fields.entrySet()) {
            form.add(field.getKey(), field.getValue());
        }
        send("user/profile", form.build(), callBack);
    }

    public static void getVideoList(int pageSize, int page, NetWorkCallBack callBack) {
        // Here pageSize is given before page, the reverse of getCircleList and getComments; only
        // the field names reach the server.
        post("video/list", callBack, "pageSize", pageSize, "page", page);
    }
}
