// Backend stand-in: the notifications inbox (paged list per user) and its read status.
package backend;

import backend.BackendServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class NotificationRoutes {
    private NotificationRoutes() {
    }

    static void register(BackendServer s) {
        s.route("GET", "v1/notification/getNotificationsForUser", NotificationRoutes::list);
        s.route("POST", "v1/notification/markNotificationReadStatus", NotificationRoutes::markRead);
        s.route("POST", "push_received.json", NotificationRoutes::pushReceived);
    }

    private static JsonObject itemJson(Store.User u, Store.Notification n) {
        JsonObject o = new JsonObject();
        o.addProperty("notification_id", String.valueOf(n.id));
        o.addProperty("is_read", n.read);
        o.addProperty("user_id", String.valueOf(u.id));
        o.addProperty("title", n.title);
        o.addProperty("text", n.message);
        o.addProperty("cta_text", "View");
        o.addProperty("url", n.deeplink);
        o.add("click_action", Json.deeplink(n.deeplink));
        JsonObject t = new JsonObject();
        t.addProperty("seconds", n.createdAt);
        o.add("created_at", t);
        o.add("last_updated", t);
        return o;
    }

    private static JsonObject page(Store.User u, List<Store.Notification> newestFirst, int start, int count) {
        JsonArray items = new JsonArray();
        int end = Math.min(newestFirst.size(), start + count);
        for (int i = Math.max(0, start); i < end; i++) items.add(itemJson(u, newestFirst.get(i)));
        JsonObject o = new JsonObject();
        o.add("sport_notification", items);
        o.addProperty("has_more", end < newestFirst.size());
        return o;
    }

    private static List<Store.Notification> newestFirst(Call c, Store.User u) {
        List<Store.Notification> all = new ArrayList<>(c.store.notificationsOf(u));
        Collections.reverse(all);
        return all;
    }

    private static JsonElement list(Call c) {
        Store.User u = c.requireUser();
        int start = AccountRoutes.parseIntOr(String.valueOf(c.param("start")), 0);
        int count = AccountRoutes.parseIntOr(String.valueOf(c.param("count")), 20);
        return page(u, newestFirst(c, u), start, count);
    }

    private static JsonElement markRead(Call c) {
        Store.User u = c.requireUser();
        boolean read = !"false".equals(c.param("is_read"));
        List<Store.Notification> all = c.store.notificationsOf(u);
        if ("true".equals(c.param("mark_all"))) {
            all.forEach(n -> n.read = read);
        } else {
            int id = AccountRoutes.parseIntOr(String.valueOf(c.param("notification_id")), -1);
            Store.Notification hit = all.stream().filter(n -> n.id == id).findFirst().orElse(null);
            if (hit == null) throw new BackendServer.HttpError(404, "No notification " + id);
            hit.read = read;
        }
        return page(u, newestFirst(c, u), 0, all.size());
    }

    /** Delivery tracking of a push: form fields track_id, action, notification_displayed. */
    private static JsonElement pushReceived(Call c) {
        String track = c.param("track_id");
        JsonObject inner = new JsonObject();
        if (track == null || track.isBlank()) {
            inner.addProperty("status", "failed");
        } else {
            c.store.pushTracks.add(track + ":" + c.param("action") + ":" + c.param("notification_displayed"));
            inner.addProperty("status", "success");
        }
        JsonObject o = new JsonObject();
        o.add("response", inner);
        return o;
    }
}
