/* Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose calls are native and go to the IM cloud (Tencent's
 * server, not served). Friends and profiles come from the IM cloud's replacement inside the backend replacement
 * (GET /im-cloud/friends): its address is the setting "im_url" beside the app's "base_url" (SharedPreferences
 * "urls"), or "base_url" itself when unset. Requests run on a background thread and answer on the main thread;
 * with no IM user logged in (TIMManager) they fail with the SDK's "not logged in" error, as the real SDK does. */
package com.tencent.imsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.qcloud.uikit.TUIKit;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    private static final int ERR_REQUEST_FAILED = 6010;

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** Profiles of those of the users who are friends of the logged-in user. */
    public void getUsersProfile(List<String> users, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> cb) {
        fetchFriends(cb, friends -> {
            List<TIMUserProfile> out = new ArrayList<>();
            for (TIMFriend f : friends) if (users.contains(f.getIdentifier())) out.add(f.getTimUserProfile());
            return out;
        });
    }

    public void getFriendList(TIMValueCallBack<List<TIMFriend>> cb) {
        fetchFriends(cb, friends -> friends);
    }

    private static <T> void fetchFriends(TIMValueCallBack<T> cb, Function<List<TIMFriend>, T> answer) {
        Handler main = new Handler(Looper.getMainLooper());
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null) {
            main.post(() -> cb.onError(ERR_SDK_NOT_LOGGED_IN, "IM SDK not logged in"));
            return;
        }
        SharedPreferences urls = TUIKit.getAppContext().getSharedPreferences("urls", Context.MODE_PRIVATE);
        String base = urls.getString("im_url", urls.getString("base_url", "")).replaceAll("/+$", "");
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(base + "/im-cloud/friends?identifier=" + URLEncoder.encode(user, "UTF-8")).openConnection();
                JsonObject reply;
                try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                    reply = JsonParser.parseReader(in).getAsJsonObject();
                } finally {
                    c.disconnect();
                }
                if (reply.get("code").getAsInt() != 200) {
                    String message = reply.get("message").getAsString();
                    main.post(() -> cb.onError(ERR_REQUEST_FAILED, message));
                    return;
                }
                List<TIMFriend> friends = new ArrayList<>();
                for (JsonElement e : reply.getAsJsonArray("result")) {
                    JsonObject f = e.getAsJsonObject();
                    friends.add(new TIMFriend(new TIMUserProfile(f.get("identifier").getAsString(), f.get("nickName").getAsString(),
                            f.get("faceUrl").getAsString()), f.get("remark").getAsString()));
                }
                main.post(() -> cb.onSuccess(answer.apply(friends)));
            } catch (Exception e) {
                main.post(() -> cb.onError(ERR_REQUEST_FAILED, String.valueOf(e)));
            }
        }).start();
    }
}
