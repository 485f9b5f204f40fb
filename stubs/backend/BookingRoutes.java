// Backend stand-in: sports, centres, slots by date, booking, my bookings, booking detail, cancel, feedback, no-show appeal, buddies, guests and age.
package backend;

import backend.BackendServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Centres are the Store's places (centre id = place index + 1); every centre offers every sport; a facility-sport id (fs_id)
 * is centreId * 100 + sportId. Slots run hourly from 06:00 to 21:00 for today and the next two days, four players each.
 */
public final class BookingRoutes {
    static final String[] SPORTS = {"Badminton", "Swimming", "Football", "Tennis", "Table tennis"};
    static final int FREE_TRIALS = 2;
    static final int CAPACITY = 4;
    static final int FIRST_HOUR = 6;
    static final int LAST_HOUR = 21;
    static final int DAYS = 3;
    private static final String[] REASONS = {"I was unwell", "The centre was closed when I arrived", "I could not reach on time", "Other"};
    private static final int MIN_NOTE = 10;
    private static final String[] TAGS = {"Coach", "Court quality", "Cleanliness", "Staff", "Timing"};
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("EEE d MMM", Locale.ENGLISH);
    private static final DateTimeFormatter SLOT_DATE = DateTimeFormatter.BASIC_ISO_DATE;

    /** One booking of a slot; players holds the user ids (the owner first). */
    public static final class Booking {
        public final int id;
        public final String ref;
        public final int ownerId;
        public final List<Integer> players = new ArrayList<>();
        public final int centreId;
        public final int sportId;
        public final LocalDate date;
        public final int hour;
        public final boolean trial;
        public boolean cancelled;
        public boolean checkedIn;
        public int rating;
        public String note;
        public List<Integer> tags = new ArrayList<>();
        public Integer appealReason;
        public String appealText;

        Booking(int id, int ownerId, int centreId, int sportId, LocalDate date, int hour, boolean trial) {
            this.id = id;
            this.ref = "BK" + (100000 + id);
            this.ownerId = ownerId;
            this.centreId = centreId;
            this.sportId = sportId;
            this.date = date;
            this.hour = hour;
            this.trial = trial;
        }

        LocalDateTime start() {
            return date.atTime(hour, 0);
        }

        boolean upcoming() {
            return !cancelled && start().isAfter(now());
        }

        boolean ended() {
            return !cancelled && !start().plusHours(1).isAfter(now());
        }

        boolean noShow() {
            return ended() && !checkedIn;
        }
    }

    /** The bookings of one server run. */
    public static final class State {
        public final List<Booking> bookings = new ArrayList<>();
        /** The book requests received, refused ones included. */
        public int bookRequests;
        /** The buddies each user added (user id to buddy user ids). */
        public final Map<Integer, Set<Integer>> buddies = new java.util.HashMap<>();
        int nextId = 1;

        /** A booking made outside the app (e.g. one already played), for the start and the tests. */
        public Booking add(Store.User owner, int centreId, int sportId, LocalDate date, int hour) {
            Booking b = new Booking(nextId++, owner.id, centreId, sportId, date, hour, false);
            b.players.add(owner.id);
            bookings.add(b);
            return b;
        }
    }

    private static final Map<Store, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private BookingRoutes() {
    }

    /** The booking state of a server's store (for the start and the tests). */
    public static State state(Store store) {
        return STATES.computeIfAbsent(store, k -> new State());
    }

    static void register(BackendServer s) {
        s.route("GET", "v1/facility_sport/sport-select", BookingRoutes::sports);
        s.route("GET", "api/v1/facility_sport/sportSelect.json", BookingRoutes::sports);
        s.route("POST", "v2/booking/getAvailableCentresForBooking", BookingRoutes::centres);
        s.route("GET", "v1/facility_sport/preferred-centers", BookingRoutes::preferredCentres);
        s.route("GET", "api/v1/getPreferredCenters.json", BookingRoutes::preferredCentres);
        s.route("POST", "v1/booking/slots", BookingRoutes::slots);
        s.route("POST", "v1/booking/status", BookingRoutes::status);
        s.route("POST", "v1/booking/book", BookingRoutes::book);
        s.route("POST", "v1/facility_sport/sport/{id}", BookingRoutes::sportDetail);
        s.route("POST", "v1/facility_sport/facility/{id}", BookingRoutes::facilityDetail);
        s.route("POST", "api/v1/facility_sport/facilityDetails.json", BookingRoutes::facilityDetail);
        s.route("POST", "v1/booking/userBookings", BookingRoutes::userBookings);
        s.route("GET", "v2/booking/booking_details/{id}", BookingRoutes::detail);
        s.route("POST", "v1/booking/cancel", BookingRoutes::cancel);
        s.route("GET", "v2/booking/getFeedbackOptions", BookingRoutes::feedbackOptions);
        s.route("POST", "v2/booking/saveBookingFeedbackV2", BookingRoutes::saveFeedback);
        s.route("POST", "v1/booking/noShow/appeal", BookingRoutes::appeal);
        s.route("POST", "v1/booking/buddies", BookingRoutes::buddies);
        s.route("POST", "v1/booking/buddies/add", BookingRoutes::addBuddy);
        s.route("POST", "v1/user/guest/bring", BookingRoutes::bringGuest);
        s.route("POST", "v1/user/age/update", BookingRoutes::ageUpdate);
    }

    static LocalDateTime now() {
        return LocalDateTime.now(ZoneId.systemDefault());
    }

    // ---- data helpers ----

    static String sportName(int sportId) {
        return sportId >= 1 && sportId <= SPORTS.length ? SPORTS[sportId - 1] : null;
    }

    static Store.Place centre(Call c, int centreId) {
        return centreId >= 1 && centreId <= c.store.places.size() ? c.store.places.get(centreId - 1) : null;
    }

    static String centreName(Store.Place p) {
        return p.name + " Sports Centre";
    }

    private static int intParam(Call c, String name, int fallback) {
        String v = c.param(name);
        return v == null ? fallback : AccountRoutes.parseIntOr(v.replace(".0", ""), fallback);
    }

    private static boolean flag(Call c, String name) {
        String v = c.param(name);
        return v != null && (v.equals("1") || v.equalsIgnoreCase("true"));
    }

    private static double km(Store.Place a, Store.Place b) {
        double dLat = Math.toRadians(b.lat - a.lat), dLon = Math.toRadians(b.lon - a.lon);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** Centre ids nearest first to the user's place (all centres when the user has none). */
    private static List<Integer> centresNear(Call c, Store.User u) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 1; i <= c.store.places.size(); i++) ids.add(i);
        if (u != null && u.place != null) {
            Store.Place from = u.place;
            ids.sort((x, y) -> Double.compare(km(from, centre(c, x)), km(from, centre(c, y))));
        }
        return ids;
    }

    static boolean trialAvailable(Store.User u, int sportId) {
        return u == null || (u.trialsTaken < FREE_TRIALS && !u.sportTrials.containsKey(String.valueOf(sportId)));
    }

    private static int bookedPlayers(State st, int centreId, int sportId, LocalDate date, int hour) {
        int n = 0;
        for (Booking b : st.bookings) {
            if (!b.cancelled && b.centreId == centreId && b.sportId == sportId && b.date.equals(date) && b.hour == hour) n += b.players.size();
        }
        return n;
    }

    private static Booking activeOn(State st, Store.User u, int sportId, LocalDate date) {
        if (u == null) return null;
        for (Booking b : st.bookings) {
            if (!b.cancelled && b.sportId == sportId && b.date.equals(date) && b.players.contains(u.id)) return b;
        }
        return null;
    }

    private static Booking find(Call c, String idOrRef) {
        if (idOrRef == null) return null;
        for (Booking b : state(c.store).bookings) {
            if (b.ref.equals(idOrRef) || String.valueOf(b.id).equals(idOrRef)) return b;
        }
        return null;
    }

    private static Booking requireBooking(Call c, Store.User u, String idOrRef) {
        Booking b = find(c, idOrRef);
        if (b == null || !b.players.contains(u.id) && b.ownerId != u.id) throw new BackendServer.HttpError(404, "Booking not found");
        return b;
    }

    /** The user's upcoming booking at fsId that booking_ref names (bring_guest): the players picked join it. */
    private static Booking joining(Call c, Store.User u, int fsId) {
        Booking b = find(c, c.param("booking_ref"));
        return b != null && u != null && b.players.contains(u.id) && b.upcoming() && b.centreId * 100 + b.sportId == fsId ? b : null;
    }

    private static List<Integer> newPlayers(JsonArray users, Booking b) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement id : users) if (!b.players.contains(id.getAsInt())) ids.add(id.getAsInt());
        return ids;
    }

    private static String dayLabel(LocalDate d) {
        LocalDate today = now().toLocalDate();
        if (d.equals(today)) return "Today";
        if (d.equals(today.plusDays(1))) return "Tomorrow";
        return d.format(DAY);
    }

    private static String when(Booking b) {
        return dayLabel(b.date) + ", " + String.format("%02d:00", b.hour);
    }

    private static String status(Booking b) {
        if (b.cancelled) return "Cancelled";
        if (b.upcoming()) return b.trial ? "Free trial confirmed" : "Confirmed";
        if (!b.ended()) return "In progress";
        if (b.noShow()) return b.appealReason != null ? "Missed: appeal under review" : "Missed (no-show)";
        return "Completed";
    }

    private static String userName(Call c, int userId) {
        Store.User p = c.store.users.get(userId);
        String member = p == null ? AcademyRoutes.memberName(c.store, userId) : null;
        if (member != null) return member;
        return p == null || p.name == null || p.name.isBlank() ? "Player " + userId : p.name;
    }

    // ---- JSON helpers ----

    private static JsonObject headerData(String title, String subtitle) {
        JsonObject h = new JsonObject();
        h.add("title", Json.text(title));
        if (subtitle != null) h.add("subtitle", Json.text(subtitle));
        // The full-screen booking header shows the tag (BookingHeaderData "tag"), not the subtitle.
        if (subtitle != null) h.add("tag", tag(subtitle));
        return h;
    }

    private static JsonObject tag(String title) {
        JsonObject t = new JsonObject();
        t.add("title", Json.text(title));
        return t;
    }

    /** The sheet-mode header of the booking pages (custom_header: a DefaultJsonGenericDataImpl holding BookingHeaderData). */
    private static JsonObject customHeader(JsonObject header) {
        JsonObject h = new JsonObject();
        h.addProperty("type", "custom_header_type_1");
        h.add("custom_header_type_1", header);
        return h;
    }

    private static JsonObject footer(JsonObject... buttons) {
        JsonObject items = Json.buttons(buttons);
        items.addProperty("orientation", "horizontal");
        JsonObject data = new JsonObject();
        data.add("button_data", items);
        return HomeRoutes.snippet("footer", "footer_snippet_type_2", data);
    }

    private static JsonObject button(String id, String text, JsonObject clickAction) {
        JsonObject b = Json.button(text, clickAction);
        b.addProperty("id", id);
        b.addProperty("type", "solid");
        return b;
    }

    private static JsonObject apiCall(String url, JsonObject body) {
        JsonObject d = new JsonObject();
        d.addProperty("url", url);
        d.addProperty("body", body.toString());
        return Json.action("api_call_multi_action", d);
    }

    private static JsonObject alert(String title, String message, JsonObject positiveAction) {
        JsonObject a = new JsonObject();
        a.add("title", Json.text(title));
        a.add("message", Json.text(message));
        a.add("positive_action", Json.button("OK", positiveAction));
        return a;
    }

    /** A multi-action answer (APICallMultiActionResponse): status "success" runs action_list, else failure_action_list. */
    private static JsonObject multiSuccess(String message, JsonObject... actions) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("message", message);
        o.add("action_list", Json.array(actions));
        return o;
    }

    private static JsonObject multiFailure(String title, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "failed");
        o.addProperty("message", message);
        o.add("failure_action_list", Json.array(Json.action("custom_alert", alert(title, message, null))));
        return o;
    }

    private static String trialLink(boolean trial, String pageType) {
        return trial ? "sportsapp://trial?page_type=" + pageType + "&" : "sportsapp://" + pageType + "?";
    }

    private static JsonArray bookingUsers(Call c, Store.User u) {
        JsonArray ids = new JsonArray();
        Set<Integer> seen = new LinkedHashSet<>();
        JsonElement users = c.body.get("booking_users");
        // A free trial is for the players the app sends (the holder only when she is one of them); a booking always has its booker.
        if (u != null && !(flag(c, "is_trial") && users != null && users.isJsonArray() && users.getAsJsonArray().size() > 0)) seen.add(u.id);
        if (users != null && users.isJsonArray()) {
            for (JsonElement e : users.getAsJsonArray()) {
                JsonElement id = e.isJsonObject() ? e.getAsJsonObject().get("user_id") : e;
                if (id != null && !id.isJsonNull()) {
                    int uid = AccountRoutes.parseIntOr(id.getAsString().replace(".0", ""), -1);
                    if (c.store.users.containsKey(uid) || u != null && AcademyRoutes.isMember(c, u, uid)) seen.add(uid);
                }
            }
        }
        for (Integer id : seen) ids.add(id);
        return ids;
    }

    /** Whether the signed-in holder plays in what the request books: only then is a free trial hers. */
    private static boolean holderPlays(Call c, Store.User u) {
        return u != null && bookingUsers(c, u).contains(new com.google.gson.JsonPrimitive(u.id));
    }

    // ---- J5: sport, centre, slot, booking ----

    private static JsonElement sports(Call c) {
        Store.User u = c.user();
        boolean trial = flag(c, "is_trial");
        JsonArray results = new JsonArray();
        for (int i = 1; i <= SPORTS.length; i++) {
            String sub = trial ? (trialAvailable(u, i) ? "Free trial available" : "Free trial used") : c.store.places.size() + " centres";
            results.add(HomeRoutes.card("sport_" + i, SPORTS[i - 1], sub, Json.deeplink(trialLink(trial, "centers") + "sport_id=" + i)));
        }
        JsonObject o = new JsonObject();
        o.add("header", headerData(trial ? "Book a free trial" : "Pick a sport",
                u != null && u.place != null ? u.place.name + ", " + u.place.city : null));
        if (!trial) o.add("custom_header", customHeader(o.getAsJsonObject("header")));
        o.add("results", results);
        o.addProperty("has_more", false);
        return o;
    }

    private static JsonElement centres(Call c) {
        Store.User u = c.user();
        boolean trial = flag(c, "is_trial");
        int sportId = intParam(c, "sport_id", 1);
        String sport = sportName(sportId);
        if (sport == null) throw new BackendServer.HttpError(404, "No such sport");
        JsonArray results = new JsonArray();
        if (trial && holderPlays(c, u) && !trialAvailable(u, sportId)) {
            results.add(HomeRoutes.card("trial_used", "You have used your free trial for " + sport,
                    "Buy a membership to keep playing", Json.deeplink("sportsapp://buy_membership")));
        } else {
            for (int id : centresNear(c, u)) {
                Store.Place p = centre(c, id);
                String sub = p.city + (u != null && u.place != null ? String.format(Locale.ENGLISH, " · %.1f km", km(u.place, p)) : "");
                JsonObject open = Json.deeplink(trialLink(trial, "slots") + "fs_id=" + (id * 100 + sportId) + "&sport_id=" + sportId);
                if (c.body.has("booking_users")) open.getAsJsonObject("deeplink").addProperty("postback_params", "{\"booking_users\":" + c.body.get("booking_users") + "}");
                results.add(HomeRoutes.card("centre_" + id, centreName(p), sub, open));
            }
        }
        JsonObject o = new JsonObject();
        o.add("header", headerData(sport + ": pick a centre", trial ? "Free trial" : "Book a slot"));
        if (!trial) o.add("custom_header", customHeader(o.getAsJsonObject("header")));
        o.add("results", results);
        o.addProperty("has_more", false);
        return o;
    }

    private static JsonElement preferredCentres(Call c) {
        Store.User u = c.user();
        int sportId = intParam(c, "sport_id", 0);
        JsonArray results = new JsonArray();
        for (int id : centresNear(c, u)) {
            Store.Place p = centre(c, id);
            JsonObject choice = new JsonObject();
            choice.addProperty("preferred_center_id", id);
            if (sportId > 0) choice.addProperty("preferred_sport_id", sportId);
            choice.add("title", Json.text(centreName(p)));
            choice.add("subtitle", Json.text(p.city));
            // What a plan sheet's preferred-centre section shows for this choice.
            JsonObject shown = new JsonObject();
            shown.add("title", Json.text(centreName(p)));
            shown.add("subtitle", Json.text(p.city));
            choice.add("snippet_data", shown);
            JsonObject callback = new JsonObject();
            callback.addProperty("page_type", "preferred_centers");
            callback.add("click_action", Json.action("select_preferred_center", choice));
            JsonObject confirm = alert("Preferred centre", "Make " + centreName(p) + " your preferred centre?",
                    Json.action("perform_callback_click_action", callback));
            JsonObject card = new JsonObject();
            card.addProperty("id", "centre_" + id);
            card.add("title", Json.text(centreName(p)));
            card.add("subtitle", Json.text(p.city));
            card.add("click_action", Json.action("custom_alert", confirm));
            results.add(HomeRoutes.snippet("centre_" + id, "v2_image_text_snippet_type_31", card));
        }
        JsonObject o = new JsonObject();
        o.add("header", headerData("Choose your preferred centre", null));
        o.add("custom_header", customHeader(o.getAsJsonObject("header")));
        o.add("results", results);
        o.addProperty("has_more", false);
        return o;
    }

    private static JsonObject slotsHeader(String title, String subtitle) {
        JsonObject h = new JsonObject();
        h.add("title", Json.text(title));
        if (subtitle != null) h.add("subtitle", Json.text(subtitle));
        return h;
    }

    private static JsonElement slots(Call c) {
        Store.User u = c.user();
        State st = state(c.store);
        int fsId = intParam(c, "fs_id", 0);
        int centreId = fsId / 100, sportId = fsId % 100;
        Store.Place p = centre(c, centreId);
        String sport = sportName(sportId);
        if (p == null || sport == null) throw new BackendServer.HttpError(404, "No such centre or sport");
        boolean trial = flag(c, "is_trial");
        JsonArray users = bookingUsers(c, u);
        Booking joining = joining(c, u, fsId);
        int joiners = joining == null ? users.size() : newPlayers(users, joining).size();
        LocalDateTime now = now();
        JsonArray tabs = new JsonArray();
        // The app drops as many tabs from the front as are disabled: only the leading days without a free slot are.
        boolean leading = true;
        for (int d = 0; d < DAYS; d++) {
            LocalDate date = now.toLocalDate().plusDays(d);
            JsonArray sections = new JsonArray();
            int open = 0;
            String[][] parts = {{"Morning", "6", "12"}, {"Afternoon", "12", "17"}, {"Evening", "17", String.valueOf(LAST_HOUR + 1)}};
            for (String[] part : parts) {
                JsonArray slots = new JsonArray();
                for (int h = Integer.parseInt(part[1]); h < Integer.parseInt(part[2]); h++) {
                    int left = CAPACITY - bookedPlayers(st, centreId, sportId, date, h);
                    boolean disabled = (joining != null && !(date.equals(joining.date) && h == joining.hour))
                            || !date.atTime(h, 0).isAfter(now) || joiners < 1 || left < joiners;
                    String slotId = fsId + "-" + date.format(SLOT_DATE) + "-" + h;
                    String time = String.format("%02d:00", h);
                    JsonObject slot = new JsonObject();
                    slot.add("title", Json.text(time));
                    slot.add("subtitle", Json.text(left <= 0 ? "Full" : left + " left"));
                    slot.addProperty("slot_id", slotId);
                    slot.addProperty("is_disabled", disabled);
                    if (!disabled) {
                        open++;
                        JsonObject body = new JsonObject();
                        body.addProperty("fs_id", fsId);
                        body.addProperty("slot_id", slotId);
                        body.addProperty("is_trial", trial);
                        body.add("booking_users", users);
                        if (joining != null) body.addProperty("booking_ref", joining.ref);
                        JsonObject change = new JsonObject();
                        change.addProperty("identifier", "book");
                        change.add("button", button("book", "Book " + time + ", " + dayLabel(date), apiCall("v1/booking/book", body)));
                        slot.add("click_action", Json.action("change_bottom_button", change));
                    }
                    slots.add(slot);
                }
                JsonObject section = new JsonObject();
                section.add("section_header", slotsHeader(part[0], null));
                section.add("slots", slots);
                sections.add(section);
            }
            JsonObject tab = new JsonObject();
            tab.add("title", Json.text(dayLabel(date)));
            tab.add("subtitle", Json.text(date.format(DAY)));
            tab.add("sections", sections);
            leading &= open == 0;
            tab.addProperty("is_disabled", leading);
            tabs.add(tab);
        }
        JsonObject header = new JsonObject();
        header.add("title", Json.text(sport + " at " + centreName(p)));
        header.add("subtitle", Json.text(trial ? "Free trial" : p.city));
        header.add("tag", tag(trial ? "Free trial" : p.city));
        JsonObject headerConfig = new JsonObject();
        headerConfig.add("selected_title_color", Json.color("red", "500"));
        headerConfig.add("selected_subtitle_color", Json.color("red", "400"));
        headerConfig.add("unselected_title_color", Json.color("grey", "900"));
        headerConfig.add("unselected_subtitle_color", Json.color("grey", "500"));
        JsonObject itemConfig = new JsonObject();
        itemConfig.add("selected_item_color", Json.color("red", "500"));
        itemConfig.add("unselected_item_color", Json.color("grey", "300"));
        JsonObject config = new JsonObject();
        config.add("header_config", headerConfig);
        config.add("item_config", itemConfig);
        JsonObject select = button("book", "Select a slot", null);
        select.addProperty("is_action_disabled", 1);
        JsonObject o = new JsonObject();
        o.add("header", header);
        if (!trial) o.add("custom_header", customHeader(header));
        o.add("selection_title", Json.text("Pick a time"));
        o.add("config", config);
        o.add("items", tabs);
        o.add("footer", footer(select));
        return o;
    }

    private static JsonElement status(Call c) {
        Store.User u = c.user();
        State st = state(c.store);
        int sportId = intParam(c, "fs_id", 0) % 100;
        Booking joining = joining(c, u, intParam(c, "fs_id", 0));
        // The app reads these by the position of the day's tab (SlotFragment), after dropping the leading tabs the slots
        // answer disables: past today's last slot its first tab is tomorrow's, which the first key then speaks of.
        LocalDate first = now().toLocalDate();
        if (!first.atTime(LAST_HOUR, 0).isAfter(now())) first = first.plusDays(1);
        String[] keys = {"is_already_booked_today", "is_already_booked_tomorrow", "is_already_booked_day_after_tomorrow"};
        JsonObject o = new JsonObject();
        boolean any = false;
        for (int d = 0; d < DAYS; d++) {
            boolean booked = joining == null && activeOn(st, u, sportId, first.plusDays(d)) != null;
            any |= booked;
            o.addProperty(keys[d], booked);
        }
        o.add("action_list", any ? Json.array(Json.toast("You already have a " + sportName(sportId) + " booking on this day")) : new JsonArray());
        return o;
    }

    private static JsonElement book(Call c) {
        Store.User u = c.requireUser();
        State st = state(c.store);
        st.bookRequests++;
        String slotId = c.param("slot_id");
        String[] parts = slotId == null ? new String[0] : slotId.split("-");
        if (parts.length != 3) return multiFailure("Could not book", "Please pick a slot.");
        int fsId = AccountRoutes.parseIntOr(parts[0], 0), centreId = fsId / 100, sportId = fsId % 100;
        int hour = AccountRoutes.parseIntOr(parts[2], -1);
        LocalDate date;
        try {
            date = LocalDate.parse(parts[1], SLOT_DATE);
        } catch (RuntimeException e) {
            return multiFailure("Could not book", "Please pick a slot.");
        }
        Store.Place p = centre(c, centreId);
        String sport = sportName(sportId);
        LocalDate today = now().toLocalDate();
        if (p == null || sport == null || hour < FIRST_HOUR || hour > LAST_HOUR || date.isBefore(today) || !date.isBefore(today.plusDays(DAYS))) {
            return multiFailure("Could not book", "This slot does not exist.");
        }
        if (!date.atTime(hour, 0).isAfter(now())) return multiFailure("Slot closed", "This slot has already started. Please pick a later one.");
        Booking joining = joining(c, u, fsId);
        if (joining != null) {
            List<Integer> added = newPlayers(bookingUsers(c, u), joining);
            if (!joining.date.equals(date) || joining.hour != hour) return multiFailure("Could not add players", "Please pick the slot of your booking.");
            if (added.isEmpty()) return multiFailure("Nobody to add", "Everyone you picked already plays in this booking.");
            if (CAPACITY - bookedPlayers(st, centreId, sportId, date, hour) < added.size()) {
                return multiFailure("Slot full", "Not enough places are left in this slot for " + added.size() + " more players.");
            }
            joining.players.addAll(added);
            String link = "sportsapp://booking_details/" + joining.ref;
            return multiSuccess("Players added", Json.action("booking_dismiss", Json.action("custom_alert", alert("Players added",
                    added.size() + " player" + (added.size() > 1 ? "s" : "") + " added to your " + sport + " booking, " + when(joining) + ".", Json.deeplink(link)))));
        }
        if (activeOn(st, u, sportId, date) != null) {
            String day = dayLabel(date);
            return multiFailure("Already booked", "You already have a " + sport + " booking " + (day.contains(" ") ? "on " + day : day.toLowerCase(Locale.ENGLISH)) + ".");
        }
        JsonArray users = bookingUsers(c, u);
        if (CAPACITY - bookedPlayers(st, centreId, sportId, date, hour) < users.size()) {
            return multiFailure("Slot full", "Not enough places are left in this slot for " + users.size() + " players.");
        }
        boolean trial = flag(c, "is_trial");
        if (trial && holderPlays(c, u) && !trialAvailable(u, sportId)) {
            return multiFailure("No free trial left", "You have used your free trial for " + sport + ". Buy a membership to keep playing.");
        }
        Booking b = new Booking(st.nextId++, u.id, centreId, sportId, date, hour, trial);
        for (JsonElement id : users) b.players.add(id.getAsInt());
        st.bookings.add(b);
        if (trial && b.players.contains(u.id)) {
            u.trialsTaken++;
            u.sportTrials.merge(String.valueOf(sportId), 1, Integer::sum);
        }
        String link = "sportsapp://booking_details/" + b.ref;
        c.store.notify(u, "Booking confirmed", sport + " at " + centreName(p) + ", " + when(b), link);
        JsonObject dismiss = Json.action("booking_dismiss", Json.action("custom_alert",
                alert("Booking confirmed", sport + " at " + centreName(p) + ", " + when(b) + ". Booking id " + b.ref + ".", Json.deeplink(link))));
        return multiSuccess("Booking confirmed", dismiss);
    }

    // ---- J7: sport and facility pages ----

    private static JsonObject page(String title, JsonArray results, JsonObject footer) {
        JsonObject header = new JsonObject();
        header.add("title", Json.text(title));
        JsonObject o = new JsonObject();
        o.add("page_header", header);
        o.add("results", results);
        if (footer != null) o.add("footer", footer);
        o.addProperty("has_more", false);
        return o;
    }

    private static JsonElement sportDetail(Call c) {
        Store.User u = c.user();
        int sportId = AccountRoutes.parseIntOr(c.param("id"), 0);
        String sport = sportName(sportId);
        if (sport == null) throw new BackendServer.HttpError(404, "No such sport");
        JsonArray results = new JsonArray();
        results.add(HomeRoutes.header("about", sport, "Hourly sessions from 06:00 to 22:00, up to " + CAPACITY + " players"));
        for (int id : centresNear(c, u)) {
            Store.Place p = centre(c, id);
            results.add(HomeRoutes.card("centre_" + id, centreName(p), p.city, Json.deeplink("sportsapp://facility/" + id)));
        }
        JsonObject book = button("book", "Book " + sport, Json.deeplink("sportsapp://centers?sport_id=" + sportId));
        return page(sport, results, footer(book));
    }

    private static JsonElement facilityDetail(Call c) {
        Store.User u = c.user();
        int centreId = AccountRoutes.parseIntOr(c.param("id"), 0);
        Store.Place p = centre(c, centreId);
        if (p == null) throw new BackendServer.HttpError(404, "No such centre");
        JsonArray results = new JsonArray();
        results.add(HomeRoutes.header("about", centreName(p), p.name + ", " + p.city));
        for (int i = 1; i <= SPORTS.length; i++) {
            results.add(HomeRoutes.card("sport_" + i, SPORTS[i - 1], "Book a slot",
                    Json.deeplink("sportsapp://slots?fs_id=" + (centreId * 100 + i) + "&sport_id=" + i)));
        }
        JsonObject footer = u != null && u.trialsTaken < FREE_TRIALS
                ? footer(button("trial", "Book a free trial", Json.deeplink("sportsapp://trial?page_type=sports"))) : null;
        return page(centreName(p), results, footer);
    }

    // ---- J8: my bookings ----

    private static JsonObject bookingCard(Call c, Booking b) {
        Store.Place p = centre(c, b.centreId);
        return HomeRoutes.card("booking_" + b.ref, sportName(b.sportId) + " · " + centreName(p), when(b) + " · " + status(b),
                Json.deeplink("sportsapp://booking_details/" + b.ref));
    }

    private static JsonObject list(List<Booking> bookings, Call c, int from, int to) {
        JsonArray results = new JsonArray();
        for (int i = from; i < to; i++) results.add(bookingCard(c, bookings.get(i)));
        JsonObject o = new JsonObject();
        o.add("results", results);
        return o;
    }

    private static JsonElement userBookings(Call c) {
        Store.User u = c.requireUser();
        int count = Math.max(1, intParam(c, "count", 10));
        int offset = 0;
        String postback = c.param("postback_params");
        if (postback != null && postback.trim().startsWith("{")) {
            JsonElement off = JsonParser.parseString(postback).getAsJsonObject().get("offset");
            if (off != null) offset = off.getAsInt();
        }
        List<Booking> upcoming = new ArrayList<>(), past = new ArrayList<>();
        for (Booking b : state(c.store).bookings) {
            if (!b.players.contains(u.id) && b.ownerId != u.id) continue;
            (b.upcoming() ? upcoming : past).add(b);
        }
        upcoming.sort((a, b) -> a.start().compareTo(b.start()));
        past.sort((a, b) -> b.start().compareTo(a.start()));
        int to = Math.min(past.size(), offset + count);
        boolean more = to < past.size();
        JsonObject o = new JsonObject();
        o.add("header", headerData("My bookings", null));
        JsonObject filter = new JsonObject();
        filter.addProperty("id", "past");
        filter.addProperty("has_more", more);
        o.add("filters", Json.array(filter));
        if (c.param("filter_id") == null) {
            JsonObject up = list(upcoming, c, 0, upcoming.size());
            if (upcoming.isEmpty()) {
                up.getAsJsonArray("results").add(HomeRoutes.card("book", "No upcoming bookings", "Pick a sport and book a slot",
                        Json.deeplink("sportsapp://sports_select")));
            }
            o.add("upcoming_bookings", up);
        }
        o.add("past_bookings", list(past, c, Math.min(offset, past.size()), to));
        JsonObject next = new JsonObject();
        next.addProperty("offset", to);
        o.addProperty("postback_params", next.toString());
        o.addProperty("has_more", more);
        return o;
    }

    // ---- J9: booking detail, cancel, no-show appeal ----

    private static JsonObject buddy(Call c, int userId, boolean owner, boolean selected) {
        JsonObject d = new JsonObject();
        d.addProperty("id", String.valueOf(userId));
        d.add("title", Json.text(userName(c, userId)));
        d.add("subtitle", Json.text(owner ? "Booked by" : "Player"));
        d.addProperty("is_selectable", true);
        d.addProperty("is_selected", selected);
        d.addProperty("booking_owner", owner);
        d.addProperty("postback_params", String.valueOf(userId));
        return d;
    }

    private static JsonElement detail(Call c) {
        Store.User u = c.requireUser();
        Booking b = requireBooking(c, u, c.param("id"));
        Store.Place p = centre(c, b.centreId);
        String sport = sportName(b.sportId);
        JsonObject header = new JsonObject();
        header.add("title", Json.text(sport + " booking"));
        JsonObject data = new JsonObject();
        data.add("sport_name", Json.text(sport));
        data.addProperty("booking_datetime", b.start().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        data.add("center_detail", Json.text(centreName(p) + ", " + p.city));
        data.add("booked_by", Json.text(userName(c, b.ownerId)));
        data.add("booking_id", Json.text(b.ref));
        data.addProperty("title", sport + " at " + centreName(p));
        data.addProperty("description", centreName(p) + ", " + p.name + ", " + p.city);
        data.addProperty("slot_duration", 3_600_000L);
        data.addProperty("is_upcoming", b.upcoming());
        JsonArray results = new JsonArray();
        results.add(HomeRoutes.header("status", status(b), when(b) + " · Booking id " + b.ref));
        results.add(HomeRoutes.card("centre", centreName(p), p.name + ", " + p.city, Json.deeplink("sportsapp://facility/" + b.centreId)));
        StringBuilder names = new StringBuilder();
        for (int id : b.players) names.append(names.length() == 0 ? "" : ", ").append(userName(c, id));
        results.add(HomeRoutes.card("players", b.players.size() + " player" + (b.players.size() > 1 ? "s" : ""), names.toString(), null));
        if (b.upcoming()) {
            JsonObject post = new JsonObject();
            post.addProperty("booking_ref", b.ref);
            JsonArray players = new JsonArray();
            for (int id : b.players) if (b.ownerId == u.id || id == u.id) players.add(buddy(c, id, id == b.ownerId, false));
            JsonObject sheet = new JsonObject();
            sheet.add("header", headerData("Who is not coming?", null));
            sheet.addProperty("post_body", post.toString());
            sheet.add("buddy_list", players);
            sheet.add("footer", footer(button("cancel", "Cancel booking", null)));
            results.add(HomeRoutes.card("cancel", "Cancel booking", "Free cancellation until the slot starts",
                    Json.action("open_cancelling_bottom_sheet", sheet)));
            JsonObject calendar = new JsonObject();
            calendar.add("title", Json.text("Add to your calendar"));
            calendar.add("subtitle", Json.text("With a reminder an hour before"));
            calendar.add("right_button", Json.button("Sync", Json.action("booking_sync_with_calendar", new JsonObject())));
            results.add(HomeRoutes.snippet("calendar", "garrania_image_text_snippet_type_19", calendar));
            if (b.ownerId == u.id && bookedPlayers(state(c.store), b.centreId, b.sportId, b.date, b.hour) < CAPACITY) {
                results.add(HomeRoutes.card("guest", "Bring a guest", "Add players to this slot", Json.deeplink("sportsapp://bring_guest?booking_ref=" + b.ref)));
            }
        } else if (b.noShow() && b.appealReason == null) {
            results.add(noShowAccordion(b));
        } else if (b.ended() && b.rating == 0 && !b.noShow()) {
            results.add(HomeRoutes.card("rate", "Rate your session", "Tell us how it went",
                    Json.deeplink("sportsapp://booking_feedback?booking_id=" + b.id + "&booking_ref_no=" + b.ref)));
        }
        JsonObject o = new JsonObject();
        o.add("header", header);
        o.add("booking_detail", data);
        o.add("results", results);
        return o;
    }

    private static JsonObject noShowAccordion(Booking b) {
        JsonArray reasons = new JsonArray();
        for (int i = 0; i < REASONS.length; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("id", String.valueOf(i + 1));
            r.add("title", Json.text(REASONS[i]));
            r.addProperty("is_selected", i == 0);
            if (i == REASONS.length - 1) {
                r.add("edit_text_data", Json.text("State your reason here"));
                // "Other" asks for a note of more than MIN_NOTE characters, the length appeal() checks.
                JsonObject rule = new JsonObject();
                rule.addProperty("length", MIN_NOTE);
                rule.addProperty("error_text", "Please describe the reason in a few words.");
                JsonObject field = new JsonObject();
                JsonObject hint = new JsonObject();
                hint.addProperty("placeholder", "State your reason here"); // the note's hint: NoShowBottomSheet reads text_field.placeholder.placeholder
                field.add("placeholder", hint);
                field.add("min_length", rule);
                JsonObject header = new JsonObject();
                header.add("title", Json.text("Tell us what happened"));
                JsonObject input = new JsonObject();
                input.add("header", header);
                input.add("bottom_button", button("appeal", "Submit appeal", null));
                input.add("text_field", field);
                r.add("click_action", Json.action("open_input_bottom_sheet", input));
            }
            reasons.add(r);
        }
        JsonObject body = new JsonObject();
        body.addProperty("booking_id", b.id);
        JsonObject picker = new JsonObject();
        picker.add("title", Json.text("Why did you miss this session?"));
        picker.add("items", reasons);
        picker.add("footer", footer(button("appeal", "Submit appeal", apiCall("v1/booking/noShow/appeal", body))));
        JsonObject sheet = new JsonObject();
        sheet.addProperty("type", "open_reason_picker_sheet");
        sheet.add("open_reason_picker_sheet", picker);
        JsonObject penalty = new JsonObject();
        penalty.add("title", Json.text("Missed session"));
        penalty.add("subtitle1", Json.text("Missed sessions count against your bookings. Appeal if you could not attend."));
        penalty.add("button", Json.button("Appeal", Json.action("open_sheet", sheet)));
        JsonObject accordion = new JsonObject();
        accordion.add("title", Json.text("No-show"));
        accordion.addProperty("expanded", 1);
        accordion.add("penalty_list", Json.array(HomeRoutes.snippet("penalty", "garrania_image_text_snippet_type_3", penalty)));
        return HomeRoutes.snippet("no_show", "garrania_accordion_snippet_type_1", accordion);
    }

    private static JsonElement cancel(Call c) {
        Store.User u = c.requireUser();
        Booking b = requireBooking(c, u, c.param("booking_ref"));
        if (!b.upcoming()) throw new BackendServer.HttpError(400, "Only upcoming bookings can be cancelled");
        List<Integer> leaving = new ArrayList<>();
        String ids = c.param("booking_ids");
        if (ids != null && !ids.isBlank()) {
            for (String s : ids.split(",")) leaving.add(AccountRoutes.parseIntOr(s, -1));
        } else {
            leaving.addAll(b.ownerId == u.id ? b.players : List.of(u.id));
        }
        for (int id : leaving) {
            if (id != u.id && b.ownerId != u.id) throw new BackendServer.HttpError(403, "Only the booking owner can cancel for other players");
        }
        String message;
        if (leaving.containsAll(b.players) || leaving.contains(b.ownerId)) {
            b.cancelled = true;
            if (b.trial && b.players.contains(b.ownerId)) {
                Store.User owner = c.store.users.get(b.ownerId);
                owner.trialsTaken = Math.max(0, owner.trialsTaken - 1);
                owner.sportTrials.computeIfPresent(String.valueOf(b.sportId), (k, v) -> v > 1 ? v - 1 : null);
            }
            message = "Your " + sportName(b.sportId) + " booking for " + when(b) + " is cancelled.";
        } else {
            b.players.removeAll(leaving);
            message = leaving.size() + " player" + (leaving.size() > 1 ? "s" : "") + " removed from the booking.";
        }
        JsonObject o = new JsonObject();
        o.add("cancel_data", Json.action("cancel_success", Json.action("custom_alert",
                alert("Booking cancelled", message, Json.deeplink("sportsapp://my_bookings")))));
        return o;
    }

    private static JsonElement appeal(Call c) {
        Store.User u = c.requireUser();
        Booking b = requireBooking(c, u, c.param("booking_id"));
        int reason = intParam(c, "reason_id", 0);
        String text = c.param("other_reason");
        if (!b.noShow()) return multiFailure("Nothing to appeal", "This booking is not marked as missed.");
        if (b.appealReason != null) return multiFailure("Already appealed", "Your appeal for this booking is under review.");
        if (reason < 1 || reason > REASONS.length) return multiFailure("Pick a reason", "Please pick a reason for missing the session.");
        if (reason == REASONS.length && (text == null || text.trim().length() <= MIN_NOTE)) {
            return multiFailure("Tell us more", "Please describe the reason in a few words.");
        }
        b.appealReason = reason;
        b.appealText = reason == REASONS.length ? text.trim() : REASONS[reason - 1];
        return multiSuccess("Appeal submitted", Json.action("bottom_sheet_dismiss", Json.action("custom_alert",
                alert("Appeal submitted", "We will review your appeal for " + when(b) + " and get back to you.",
                Json.deeplink("sportsapp://booking_details/" + b.ref)))), refreshPages("my_bookings"));
    }

    // ---- J10: feedback ----

    private static JsonElement feedbackOptions(Call c) {
        Store.User u = c.requireUser();
        Booking b = requireBooking(c, u, c.param("booking_id"));
        Store.Place p = centre(c, b.centreId);
        JsonArray config = new JsonArray();
        String[] titles = {"Terrible", "Bad", "Okay", "Good", "Great"};
        for (int r = 1; r <= 5; r++) {
            JsonArray tags = new JsonArray();
            for (int t = 0; t < TAGS.length; t++) {
                JsonObject tag = new JsonObject();
                tag.addProperty("id", String.valueOf(t + 1));
                tag.add("title", Json.text(TAGS[t]));
                tag.addProperty("is_selected", b.rating == r && b.tags.contains(t + 1));
                tags.add(tag);
            }
            JsonObject tagData = new JsonObject();
            tagData.add("title", Json.text(r >= 4 ? "What did you like?" : "What went wrong?"));
            tagData.add("tags", tags);
            JsonObject rc = new JsonObject();
            rc.add("title", Json.text(titles[r - 1]));
            rc.addProperty("value", r);
            rc.add("tag_data", tagData);
            config.add(rc);
        }
        JsonObject rating = new JsonObject();
        rating.addProperty("rating", b.rating);
        rating.add("rating_config", config);
        JsonObject input = new JsonObject();
        input.add("title", Json.text("Anything else?"));
        input.add("alert_text", Json.text("Please write at least 10 characters"));
        input.addProperty("placeholder_text", "Tell us about your session");
        if (b.note != null) input.addProperty("review_text", b.note);
        input.addProperty("max_length", 500);
        JsonObject body = new JsonObject();
        body.addProperty("booking_reference_number", b.ref);
        body.addProperty("booking_id", String.valueOf(b.id));
        JsonObject o = new JsonObject();
        JsonObject header = new JsonObject();
        header.add("title", Json.text("Rate your session"));
        o.add("header", header);
        JsonObject info = headerData(sportName(b.sportId) + " · " + centreName(p), when(b));
        info.remove("tag"); // this section header shows a tag under its subtitle: the date was shown twice
        o.add("booking_info", HomeRoutes.snippet("booking", "section_header_type_1", info));
        o.add("center_address", Json.text(p.name + ", " + p.city));
        o.add("input_field_data", input);
        o.add("rating_data", rating);
        o.add("footer", footer(button("submit", "Submit", apiCall("v2/booking/saveBookingFeedbackV2", body))));
        return o;
    }

    private static JsonElement saveFeedback(Call c) {
        Store.User u = c.requireUser();
        String id = c.param("booking_id");
        Booking b = requireBooking(c, u, id != null ? id : c.param("booking_reference_number"));
        int rating = intParam(c, "rating_id", 0);
        if (!b.ended()) return multiFailure("Not yet", "You can rate a session once it is over.");
        if (rating < 1 || rating > 5) return multiFailure("Pick a rating", "Please pick one to five stars.");
        b.rating = rating;
        String note = c.param("note");
        b.note = note == null ? "" : note.trim();
        b.tags = new ArrayList<>();
        JsonElement tags = c.body.get("category_options");
        if (tags != null && tags.isJsonArray()) for (JsonElement t : tags.getAsJsonArray()) b.tags.add(t.getAsInt());
        JsonObject thanks = Json.action("feedback_dismiss", Json.action("custom_alert",
                alert("Thank you", "Your feedback helps us improve " + centreName(centre(c, b.centreId)) + ".",
                Json.deeplink("sportsapp://my_bookings"))));
        return multiSuccess("Feedback saved", thanks, refreshPages("booking_details"));
    }

    /** refresh_pages: the app reloads the open page of this type (ActionHandler's RefreshPagesData). */
    private static JsonObject refreshPages(String type) {
        JsonObject page = new JsonObject();
        page.addProperty("type", type);
        return Json.action("refresh_pages", Json.array(page));
    }

    // ---- J11: buddies and guests ----

    private static List<Integer> coPlayers(Call c, Store.User u) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (Booking b : state(c.store).bookings) {
            if (b.players.contains(u.id)) ids.addAll(b.players);
        }
        ids.remove(u.id);
        return new ArrayList<>(ids);
    }

    private static JsonElement buddies(Call c) {
        Store.User u = c.requireUser();
        JsonArray list = new JsonArray();
        list.add(buddy(c, u.id, true, true));
        List<Integer> known = coPlayers(c, u);
        for (int id : known) list.add(buddy(c, id, false, false));
        // The buddies added are listed with the players: the app gives each of these a category of its own, but puts every
        // pro buddy in one (FooterButtonMapper), where ticking one unticks the others and one guest is added per pass.
        for (int id : state(c.store).buddies.getOrDefault(u.id, Set.of())) if (!known.contains(id)) list.add(buddy(c, id, false, false));
        JsonObject header = new JsonObject();
        header.add("title", Json.text("Your buddies"));
        header.add("right_button", Json.button("Add a buddy", null));
        JsonObject pro = new JsonObject();
        pro.add("header", header);
        JsonObject o = new JsonObject();
        o.add("header", headerData("Who's playing?", null));
        o.add("buddy_list", list);
        o.add("pro_buddy_details", pro);
        o.add("footer", footer(button("continue", "Continue", null)));
        return o;
    }

    /** A buddy entered on the add-a-buddy form: the user with that mobile number (made when new) is kept as the user's buddy. */
    private static JsonElement addBuddy(Call c) {
        Store.User u = c.requireUser();
        String name = c.param("name");
        String digits = String.valueOf(c.param("phone_number")).replaceAll("\\D", "");
        int age = intParam(c, "age", -1);
        if (name == null || name.isBlank() || digits.length() < 10 || age < 1 || age > 120) {
            throw new BackendServer.HttpError(400, "Enter the buddy's name, mobile number and age");
        }
        String mobile = digits.substring(digits.length() - 10);
        Store.User b = c.store.userByPhone(mobile);
        if (b == null) {
            b = c.store.createUser(mobile);
            b.name = name.trim();
            b.age = String.valueOf(age);
        }
        if (b.id != u.id) state(c.store).buddies.computeIfAbsent(u.id, k -> new LinkedHashSet<>()).add(b.id);
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        return o;
    }

    private static JsonElement bringGuest(Call c) {
        Store.User u = c.requireUser();
        // The booking that booking_ref names, else the user's next one.
        Booking next = find(c, c.param("booking_ref"));
        if (next != null && !(next.players.contains(u.id) && next.upcoming())) next = null;
        for (Booking b : state(c.store).bookings) {
            if (c.param("booking_ref") == null && b.players.contains(u.id) && b.upcoming() && (next == null || b.start().isBefore(next.start()))) next = b;
        }
        JsonArray results = new JsonArray();
        JsonObject footer = null;
        if (next == null) {
            results.add(HomeRoutes.card("none", "No upcoming booking", "Book a slot first, then bring a guest along",
                    Json.deeplink("sportsapp://sports_select")));
        } else {
            int left = CAPACITY - bookedPlayers(state(c.store), next.centreId, next.sportId, next.date, next.hour);
            results.add(bookingCard(c, next));
            results.add(HomeRoutes.card("places", left > 0 ? left + " place" + (left > 1 ? "s" : "") + " left in this slot" : "This slot is full",
                    "Guests play with you in the same slot", null));
            if (left > 0) {
                footer = footer(button("guest", "Choose players",
                        Json.deeplink("sportsapp://buddies?fs_id=" + (next.centreId * 100 + next.sportId) + "&booking_ref=" + next.ref)));
            }
        }
        JsonObject o = new JsonObject();
        o.add("header", headerData("Bring a guest", null));
        o.add("results", results);
        if (footer != null) o.add("footer", footer);
        return o;
    }

    // ---- J17: age ----

    private static JsonElement ageUpdate(Call c) {
        Store.User u = c.requireUser();
        int age = intParam(c, "age", -1);
        // A refused age fails the request: AgeBottomSheet's error handler gives the sheet back for another try.
        if (age < 1 || age > 120) throw new BackendServer.HttpError(400, "Please enter an age between 1 and 120");
        JsonObject o = new JsonObject();
        u.age = String.valueOf(age);
        // The sheet closes and goes on to the cart for the member with the age (AgeVM runs the follow-up nested in dismiss_page).
        o.add("action_list", Json.array(Json.action("dismiss_page", Json.action("proceed_to_cart", null))));
        return o;
    }
}
