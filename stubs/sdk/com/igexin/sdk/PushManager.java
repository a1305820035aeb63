/* Stand-in for the Getui push SDK (com.igexin.sdk), which is not served and whose push cloud is not
 * rebuilt: the client state (client id made at initialize, on/off, alias, tags, silent time) is
 * kept in memory; the registered intent service is handed the client id, on the main thread, and
 * no push ever arrives. Result codes follow the SDK's (setTag: 0 ok, 20001 too many, 20004 not
 * initialised, 20006 empty). */
package com.igexin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private String clientId;
    private boolean pushOn;
    private String alias;
    private final Set<String> tags = new HashSet<>();
    private int silentBegin, silentDuration;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            pushOn = true;
        }
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        String id = clientId;
        if (id != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    service.getDeclaredConstructor().newInstance().onReceiveClientId(context.getApplicationContext(), id);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    public synchronized String getClientid(Context context) {
        return clientId;
    }

    public synchronized void turnOnPush(Context context) {
        pushOn = clientId != null;
    }

    public synchronized void turnOffPush(Context context) {
        pushOn = false;
    }

    public synchronized boolean isPushTurnedOn(Context context) {
        return pushOn;
    }

    public synchronized boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return clientId != null && taskId != null && messageId != null;
    }

    public synchronized boolean bindAlias(Context context, String alias, String sn) {
        if (clientId == null || alias == null || alias.isEmpty()) {
            return false;
        }
        this.alias = alias;
        return true;
    }

    public synchronized boolean unBindAlias(Context context, String alias, boolean isSelf, String sn) {
        if (clientId == null || alias == null || !alias.equals(this.alias)) {
            return false;
        }
        this.alias = null;
        return true;
    }

    public synchronized boolean setSilentTime(Context context, int beginHour, int duration) {
        if (clientId == null || beginHour < 0 || beginHour > 23 || duration < 0 || duration > 23) {
            return false;
        }
        silentBegin = beginHour;
        silentDuration = duration;
        return true;
    }

    public synchronized int setTag(Context context, Tag[] tagArray, String sn) {
        if (clientId == null) {
            return 20004;
        }
        if (tagArray == null || tagArray.length == 0) {
            return 20006;
        }
        if (tagArray.length > 200) {
            return 20001;
        }
        tags.clear();
        for (Tag t : tagArray) {
            tags.add(t.getName());
        }
        return 0;
    }
}
