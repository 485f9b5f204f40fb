// Backend stand-in: the home feed (v2/home) and its aerobar, server-driven snippets computed from the user's state.
package backend;

import backend.BackendServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(BackendServer s) {
        s.route("GET", "v2/home", HomeRoutes::home);
        s.route("GET", "v1/home/getAerobar", HomeRoutes::aerobar);
        s.route("GET", "v1/product/featured/list", HomeRoutes::featuredPlans);
    }

    /** A section_header_type_3 snippet (title, subtitle). */
    static JsonObject header(String id, String title, String subtitle) {
        JsonObject data = new JsonObject();
        data.add("title", Json.text(title));
        if (subtitle != null) data.add("subtitle", Json.text(subtitle));
        return snippet(id, "section_header_type_3", data);
    }

    /** A garrania_text_snippet_type_6 snippet (title, subtitle1, click_action). */
    static JsonObject card(String id, String title, String subtitle, JsonObject clickAction) {
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.add("title", Json.text(title));
        data.add("subtitle1", Json.text(subtitle));
        if (clickAction != null) data.add("click_action", clickAction);
        return snippet(id, "garrania_text_snippet_type_6", data);
    }

    static JsonObject snippet(String id, String type, JsonObject data) {
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        JsonObject layout = new JsonObject();
        layout.addProperty("snippet_type", type);
        layout.addProperty("layout_type", "grid");
        layout.addProperty("section_count", 1);
        s.add("layout_config", layout);
        s.add("data", data);
        return s;
    }

    private static JsonElement home(Call c) {
        Store.User u = c.user();
        JsonArray results = new JsonArray();
        String where = u != null && u.place != null ? u.place.name + ", " + u.place.city : null;
        results.add(header("greeting", u == null ? "Welcome" : "Hi " + firstName(u), where == null ? "Pick a location to see centres near you" : where));
        if (u == null) {
            results.add(card("login", "Log in to book", "Your bookings, memberships and trials in one place",
                    Json.deeplink("sportsapp://login")));
        } else {
            int left = Math.max(0, 2 - u.trialsTaken);
            results.add(card("trials", left > 0 ? left + " free trial" + (left > 1 ? "s" : "") + " left" : "Free trials used",
                    left > 0 ? "Pick a sport and book a trial session" : "Buy a membership to keep playing",
                    Json.deeplink(left > 0 ? "sportsapp://trial?page_type=sports" : "sportsapp://buy_membership")));
            results.add(card("memberships", "My memberships", "Plans, renewals and refunds", Json.deeplink("sportsapp://my_membership")));
            long unread = c.store.notificationsOf(u).stream().filter(n -> !n.read).count();
            if (unread > 0) {
                results.add(card("notifications", unread + " unread notification" + (unread > 1 ? "s" : ""), "Tap to read them",
                        Json.deeplink("sportsapp://notifications")));
            }
        }
        if (where == null) {
            results.add(card("location", "Set your location", "We'll show centres near you", Json.deeplink("sportsapp://change_location")));
        }
        String referral = c.param("referral_invite");
        if (referral != null && !referral.isBlank()) {
            results.add(card("referral", "Invite code " + referral.trim() + " applied", "Your friend's reward unlocks on your first purchase", null));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total_results", String.valueOf(results.size()));
        o.add("results", results);
        if (u != null) o.add("footer", MembershipRoutes.productPicker());
        o.addProperty("has_more", false);
        o.addProperty("unread_notification_count", u == null ? 0 : (int) c.store.notificationsOf(u).stream().filter(n -> !n.read).count());
        o.addProperty("page_type", "sports");
        return o;
    }

    /** The aerobar: one dismissable bar per pending thing of the user (unread notifications, trials left). */
    private static JsonElement aerobar(Call c) {
        Store.User u = c.user();
        JsonArray bars = new JsonArray();
        if (u != null) {
            long unread = c.store.notificationsOf(u).stream().filter(n -> !n.read).count();
            if (unread > 0) bars.add(bar("notifications", unread + " unread notification" + (unread > 1 ? "s" : ""), "Read", "sportsapp://notifications"));
            int left = Math.max(0, 2 - u.trialsTaken);
            if (left > 0) bars.add(bar("trials", left + " free trial" + (left > 1 ? "s" : "") + " left", "Book", "sportsapp://trial?page_type=sports"));
        }
        JsonObject o = new JsonObject();
        o.add("data", bars);
        return o;
    }

    /** The select_plans sheet: one card per membership plan, its price and a link to buying it. */
    private static JsonElement featuredPlans(Call c) {
        JsonArray items = new JsonArray();
        for (MembershipRoutes.Plan p : MembershipRoutes.PLANS) {
            items.add(card("plan_" + p.id, p.label, MembershipRoutes.rupees(p.price) + " per member",
                    Json.deeplink("sportsapp://buy_for_me?product_id=" + p.id)));
        }
        JsonObject header = new JsonObject();
        header.add("title", Json.text("Select your plan"));
        JsonObject o = new JsonObject();
        o.add("header", header);
        o.add("items", items);
        return o;
    }

    private static JsonObject bar(String id, String title, String button, String deeplink) {
        JsonObject b = new JsonObject();
        b.addProperty("zalvorix_id", id);
        b.addProperty("type", "dismissable_non_persistant");
        b.add("title", Json.text(title));
        b.add("right_button", Json.button(button, Json.deeplink(deeplink)));
        b.add("click_action", Json.deeplink(deeplink));
        return b;
    }

    private static String firstName(Store.User u) {
        String n = u.name == null ? "" : u.name.trim();
        int sp = n.indexOf(' ');
        return sp < 0 ? n : n.substring(0, sp);
    }
}
