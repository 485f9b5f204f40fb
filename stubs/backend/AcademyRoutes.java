// Backend stand-in: academy endpoints (course tabs, course and level pages, purchase members with details, centres, slots, plans, the academy cart and order, trial members, family members added with OTP, assessments and their reports, referral page).
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.HttpError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Courses are fixed (sport, age range, levels); every centre (the Store's places, centre id = place index + 1) runs
 * every course in two weekly batches. A plan's product id is courseId * 100 + months. Family members belong to the
 * signed-in account; a member with a phone number other than the account's is saved only after that phone's OTP.
 */
public final class AcademyRoutes {
    static final class Course {
        final int id;
        final String name;
        final int minAge;
        final int maxAge;

        Course(int id, String name, int minAge, int maxAge) {
            this.id = id;
            this.name = name;
            this.minAge = minAge;
            this.maxAge = maxAge;
        }
    }

    static final List<Course> COURSES = List.of(
            new Course(1, "Swimming", 5, 14),
            new Course(2, "Football", 6, 15),
            new Course(3, "Badminton", 7, 16));
    static final String[] LEVELS = {"Beginner", "Intermediate", "Advanced"};
    /** Each level tab's type (TabEnum): the plan page marks the tabs of selected_tab_type selected. */
    static final String[] LEVEL_TABS = {"TAB_TYPE_LEVELS", "TAB_TYPE_KIDS_SPORTS_INTERMEDIATE", "TAB_TYPE_KIDS_SPORTS_ADVANCE"};
    static final String[] BATCHES = {"Mon, Wed, Fri · 7-8 AM", "Tue, Thu, Sat · 5-6 PM"};
    static final int[] MONTHS = {1, 3};
    static final int PRICE_PER_MONTH = 3000;
    private static final String VERIFY_API = "v1/user/academy/verify-member-otp";

    /** A family member of an account (the account holder is listed beside them, not stored here). */
    public static final class Member {
        public final int id;
        public String name;
        public int age;
        public String phone;

        public Member(int id, String name, int age, String phone) {
            this.id = id;
            this.name = name;
            this.age = age;
            this.phone = phone;
        }
    }

    /** The academy part of one server run's state. */
    public static final class State {
        /** account id → family members */
        public final Map<Integer, List<Member>> members = new LinkedHashMap<>();
        /** account id → members chosen for the cart, as the app's user objects */
        public final Map<Integer, JsonArray> cart = new LinkedHashMap<>();
        private int nextId = 5001;
    }

    private static final Map<Store, State> STATES = new WeakHashMap<>();

    public static synchronized State state(Store store) {
        return STATES.computeIfAbsent(store, s -> new State());
    }

    private AcademyRoutes() {
    }

    static void register(BackendServer s) {
        s.route("GET", "v1/facility_sport/academy/tabs", AcademyRoutes::tabs);
        s.route("GET", "v1/facility_sport/academy/courses/{course_id}", AcademyRoutes::course);
        s.route("GET", "v1/facility_sport/academy/course-category/{course_id}", AcademyRoutes::courseCategory);
        s.route("GET", "v1/user/academy/purchase-members", AcademyRoutes::purchaseMembers);
        s.route("POST", "v1/academy/purchase/recommended-plan", AcademyRoutes::memberDetail);
        s.route("POST", "v1/product/academy/recommended-course", AcademyRoutes::memberDetail);
        s.route("POST", "v1/booking/academy/product-centers", AcademyRoutes::centres);
        s.route("GET", "v1/product/academy/slots", AcademyRoutes::slots);
        s.route("POST", "v2/product/academy/preferredPlans", AcademyRoutes::plans);
        s.route("POST", "v1/academy/purchase/cart-members", AcademyRoutes::cartMembers);
        s.route("POST", "v1/product/academy/calculate-cart", AcademyRoutes::calculateCart);
        s.route("POST", "v1/purchase/academy/makePurchase", AcademyRoutes::makePurchase);
        s.route("POST", "v1/user/academy/trial/members", AcademyRoutes::trialMembers);
        s.route("GET", "v1/user/academy/edit-member-details/{user_id}", AcademyRoutes::editMemberPage);
        s.route("POST", "v1/user/academy/add-member", AcademyRoutes::addMember);
        s.route("POST", VERIFY_API, AcademyRoutes::verifyMemberOtp);
        s.route("GET", "v1/user/academy/assessments", AcademyRoutes::assessments);
        s.route("GET", "v1/user/academy/assessment/{id}", AcademyRoutes::assessmentReport);
        s.route("GET", "v1/user/referral", AcademyRoutes::referral);
    }

    // ---- helpers ----

    static Course course(int id) {
        for (Course c : COURSES) if (c.id == id) return c;
        return null;
    }

    /** The booking sport (BookingRoutes.SPORTS, 1-based) that the course teaches. */
    static int sportOf(Course k) {
        return java.util.Arrays.asList(BookingRoutes.SPORTS).indexOf(k.name) + 1;
    }

    /** The course that teaches the booking sport, else the course of the age. */
    static Course courseOf(int sportId, int age) {
        for (Course k : COURSES) if (k.name.equals(BookingRoutes.sportName(sportId))) return k;
        return courseFor(age);
    }

    /** The first course whose age range holds the age (the first course when none does). */
    static Course courseFor(int age) {
        for (Course c : COURSES) if (age >= c.minAge && age <= c.maxAge) return c;
        return COURSES.get(0);
    }

    static MembershipRoutes.Plan plan(int productId) {
        Course c = course(productId / 100);
        int months = productId % 100;
        if (c == null) return null;
        for (int m : MONTHS) {
            if (m == months) return new MembershipRoutes.Plan(productId, c.name + " · " + m + (m > 1 ? " months" : " month"), m, m * PRICE_PER_MONTH);
        }
        return null;
    }

    private static int intParam(Call c, String name, int fallback) {
        return AccountRoutes.parseIntOr(String.valueOf(c.param(name)), fallback);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static JsonObject button(String id, String text, JsonObject clickAction) {
        JsonObject b = Json.button(text, clickAction);
        b.addProperty("id", id);
        b.addProperty("type", "solid");
        return b;
    }

    private static JsonObject buttonStates(JsonObject button) {
        JsonObject states = new JsonObject();
        for (String s : new String[] {"disabled", "enabled", "completed", "edited"}) {
            JsonObject holder = new JsonObject();
            JsonObject b = button.deepCopy();
            // a disabled button has no action and is grey, as the app's own disabled buttons (CancelBookingVM)
            if (s.equals("disabled")) {
                b.remove("click_action");
                b.add("bg_color", Json.color("grey", "500"));
            }
            holder.add("button", b);
            states.add(s, holder);
        }
        return states;
    }

    private static JsonObject apiCall(String url, JsonObject body) {
        JsonObject d = new JsonObject();
        d.addProperty("url", url);
        d.addProperty("request_type", "POST");
        if (body != null) d.addProperty("body", body.toString());
        return Json.action("api_call_multi_action", d);
    }

    private static JsonObject dismissPage() {
        return Json.action("dismiss_page", new JsonObject());
    }

    private static JsonObject multiActionAnswer(String status, String message, JsonObject... actions) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("action_list", Json.array(actions));
        return o;
    }

    private static JsonObject tabJson(int id, String type, String title, boolean selected, JsonArray sections, JsonObject query) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("type", type);
        t.add("title", Json.text(title));
        t.addProperty("is_selected", selected);
        if (sections != null) t.add("sections", sections);
        t.addProperty("query_param", query == null ? "{}" : query.toString());
        return t;
    }

    private static JsonObject section(String title, JsonObject... items) {
        JsonObject s = new JsonObject();
        s.add("section_header", HomeRoutes.header("h_" + title, title, null));
        s.addProperty("number_of_rows_to_show", items.length);
        s.add("items", Json.array(items));
        return s;
    }

    /** The account holder and their family members, as the app's user objects. */
    private static List<JsonObject> people(Call c, Store.User u) {
        List<JsonObject> list = new ArrayList<>();
        list.add(userObject(u.id, u.name, AccountRoutes.parseIntOr(String.valueOf(u.age), 0), u.phone, true));
        for (Member m : state(c.store).members.getOrDefault(u.id, List.of())) {
            list.add(userObject(m.id, m.name, m.age, m.phone, false));
        }
        return list;
    }

    private static JsonObject userObject(int id, String name, int age, String phone, boolean parent) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", id);
        o.addProperty("name", name == null ? "" : name);
        if (age > 0) o.addProperty("age", age);
        if (phone != null) o.addProperty("phone", phone);
        o.addProperty("is_parent", parent);
        return o;
    }

    private static String describe(JsonObject user) {
        String name = str(user, "name");
        String age = str(user, "age");
        return (name == null || name.isBlank() ? "Member" : name) + (age == null ? "" : ", " + age + " yrs");
    }

    /** An update_academy_slot_purchase_details action for a course batch at a centre. */
    private static JsonObject slotAction(Call c, Course course, int centreId, int batch, int months) {
        Store.Place place = c.store.places.get(centreId - 1);
        int slotId = centreId * 10 + batch;
        JsonObject info = new JsonObject();
        info.addProperty("type", "text");
        JsonObject item = new JsonObject();
        item.add("text", Json.text(place.name + " · " + BATCHES[batch]));
        info.add("item", item);
        JsonObject d = new JsonObject();
        d.addProperty("academy_slot_id", slotId);
        d.addProperty("product_id", course.id * 100 + months);
        d.addProperty("product_category_id", course.id);
        d.add("slot_info", Json.array(info));
        d.add("snippet_data", centreSnippetData(place, centreId, BATCHES[batch], null));
        return Json.action("update_academy_slot_purchase_details", d);
    }

    private static JsonObject centreSnippetData(Store.Place place, int centreId, String subtitle, JsonObject clickAction) {
        JsonObject d = new JsonObject();
        d.addProperty("id", "centre_" + centreId);
        d.add("title", Json.text(place.name + " Academy"));
        d.add("subtitle", Json.text(place.city));
        if (subtitle != null) d.add("subtitle2", Json.text(subtitle));
        d.addProperty("is_selectable", true);
        if (clickAction != null) d.add("click_action", clickAction);
        return d;
    }

    /** Centres of the user's city first, then the rest, each as its 1-based centre id. */
    private static List<Integer> centreIds(Call c, Store.User u) {
        List<Integer> near = new ArrayList<>(), rest = new ArrayList<>();
        for (int i = 1; i <= c.store.places.size(); i++) {
            Store.Place p = c.store.places.get(i - 1);
            if (u != null && u.place != null && u.place.cityId == p.cityId) near.add(i);
            else rest.add(i);
        }
        near.addAll(rest);
        return near;
    }

    // ---- courses (J13) ----

    private static JsonElement tabs(Call c) {
        int selected = intParam(c, "course_id", 0);
        String given = c.param("course_id");
        if (given != null && !given.isBlank() && course(selected) == null) throw new HttpError(404, "No such course");
        JsonArray courseCards = new JsonArray();
        for (Course k : COURSES) {
            courseCards.add(HomeRoutes.card("course_" + k.id, k.name, "Ages " + k.minAge + "-" + k.maxAge + " · " + LEVELS.length + " levels",
                    Json.deeplink("sportsapp://course/" + k.id)));
        }
        JsonObject all = new JsonObject();
        all.add("section_header", HomeRoutes.header("courses", "Courses for kids", "Coached batches at every centre"));
        all.addProperty("number_of_rows_to_show", COURSES.size());
        all.add("items", courseCards);
        JsonArray tabs = new JsonArray();
        tabs.add(tabJson(0, "TAB_TYPE_SPORTS", "All courses", course(selected) == null, Json.array(all), null));
        for (Course k : COURSES) {
            JsonObject q = new JsonObject();
            q.addProperty("course_id", k.id);
            tabs.add(tabJson(k.id, "TAB_TYPE_KIDS_SPORTS_DETAIL", k.name, k.id == selected, null, q));
        }
        JsonObject o = new JsonObject();
        o.add("header", MembershipRoutes.headerData("Academy"));
        o.add("tabs", tabs);
        return o;
    }

    private static JsonObject courseFooter(Course k) {
        return MembershipRoutes.footer(
                button("trial", "Book a free trial", Json.deeplink("sportsapp://member_list?page_type=member_list&course_id=" + k.id)),
                button("buy", "Enrol", Json.deeplink("sportsapp://academy_purchase_members?course_id=" + k.id)));
    }

    private static JsonElement course(Call c) {
        Course k = course(intParam(c, "course_id", 0));
        JsonObject o = new JsonObject();
        if (k == null) {
            o.add("empty_view", MembershipRoutes.emptyView("Course not found", "Pick a course from the list", null));
            return o;
        }
        JsonArray results = new JsonArray();
        results.add(HomeRoutes.header("course", k.name, "For ages " + k.minAge + " to " + k.maxAge));
        for (int i = 0; i < LEVELS.length; i++) {
            results.add(HomeRoutes.card("level_" + i, LEVELS[i], (i + 1) * 12 + " coached sessions", Json.deeplink("sportsapp://course/" + k.id)));
        }
        for (int m : MONTHS) {
            MembershipRoutes.Plan p = plan(k.id * 100 + m);
            results.add(HomeRoutes.card("plan_" + p.id, p.label, MembershipRoutes.rupees(p.price), null));
        }
        o.add("results", results);
        o.add("footer", courseFooter(k));
        return o;
    }

    private static JsonElement courseCategory(Call c) {
        Course k = course(intParam(c, "course_id", 0));
        JsonObject o = new JsonObject();
        if (k == null) {
            o.add("empty_view", MembershipRoutes.emptyView("Course not found", "Pick a course from the list", null));
            return o;
        }
        JsonArray results = new JsonArray();
        results.add(HomeRoutes.header("about", k.name + " academy", "Ages " + k.minAge + "-" + k.maxAge + ", small batches with a coach"));
        JsonArray tabs = new JsonArray();
        for (int i = 0; i < LEVELS.length; i++) {
            List<JsonObject> cards = new ArrayList<>();
            for (int m : MONTHS) {
                MembershipRoutes.Plan p = plan(k.id * 100 + m);
                cards.add(HomeRoutes.card("plan_" + i + "_" + p.id, p.label, MembershipRoutes.rupees(p.price) + " · " + LEVELS[i],
                        Json.deeplink("sportsapp://academy_purchase_members?course_id=" + k.id + "&product_id=" + p.id)));
            }
            tabs.add(tabJson(k.id * 10 + i, LEVEL_TABS[i], LEVELS[i], i == 0,
                    Json.array(section(LEVELS[i] + " plans", cards.toArray(new JsonObject[0]))), null));
        }
        JsonArray carousel = new JsonArray();
        for (int id : centreIds(c, c.user())) {
            Store.Place p = c.store.places.get(id - 1);
            carousel.add(HomeRoutes.card("centre_" + id, p.name, p.city, null));
        }
        o.add("header", MembershipRoutes.headerData(k.name));
        o.add("results", results);
        o.add("tabs", tabs);
        o.add("footer", courseFooter(k));
        o.add("facility_carousel", carousel);
        o.addProperty("selected_tab_type", LEVEL_TABS[0]);
        return o;
    }

    // ---- purchase flow (J14) ----

    private static JsonObject addMemberRow() {
        JsonObject row = new JsonObject();
        row.addProperty("id", 0);
        row.addProperty("category", "add_member");
        row.add("title", Json.text("Add a member"));
        row.add("subtitle", Json.text("Name, age and phone"));
        row.add("click_action", Json.action("open_add_details_page", addMemberPage(null, null)));
        return row;
    }

    private static JsonElement purchaseMembers(Call c) {
        Store.User u = c.requireUser();
        String courseId = c.param("course_id");
        JsonArray users = new JsonArray();
        for (JsonObject p : people(c, u)) {
            Course k = course(AccountRoutes.parseIntOr(courseId, 0));
            if (k == null) k = courseFor(AccountRoutes.parseIntOr(str(p, "age"), 0));
            JsonObject card = new JsonObject();
            card.addProperty("user_id", p.get("user_id").getAsInt());
            card.add("title", Json.text(describe(p)));
            JsonObject sub = new JsonObject();
            sub.addProperty("type", "text");
            JsonObject item = new JsonObject();
            item.add("text", Json.text("Suggested: " + k.name));
            sub.add("item", item);
            card.add("subtitles", Json.array(sub));
            JsonObject open = new JsonObject();
            JsonObject userData = p.deepCopy();
            int product = intParam(c, "product_id", 0);
            userData.addProperty("product_id", plan(product) != null && product / 100 == k.id ? product : k.id * 100 + MONTHS[MONTHS.length - 1]);
            userData.addProperty("course_category_id", k.id);
            open.add("user_data", userData);
            card.add("bottom_button", Json.button("Choose course and batch", Json.action("open_academy_course_details", open)));
            card.add("user_object", userData);
            card.addProperty("is_selected", false);
            card.addProperty("is_selectable", true);
            users.add(card);
        }
        JsonObject o = new JsonObject();
        o.add("title", Json.text("Who is the course for?"));
        o.add("users_list", users);
        o.add("default_section", addMemberRow());
        o.add("bottom_button_states", buttonStates(button("proceed", "Proceed to cart", apiCall("v1/academy/purchase/cart-members", null))));
        return o;
    }

    /** The member sheet: personal info, centre and batch, start date, and the course recommended for the member's age. */
    private static JsonElement memberDetail(Call c) {
        JsonObject user = c.body;
        int age = AccountRoutes.parseIntOr(str(user, "age"), 0);
        Course k = course(AccountRoutes.parseIntOr(str(user, "course_category_id"), 0));
        if (k == null) k = courseFor(age);
        MembershipRoutes.Plan p = plan(AccountRoutes.parseIntOr(str(user, "product_id"), 0));
        if (p == null || p.id / 100 != k.id) p = plan(k.id * 100 + MONTHS[MONTHS.length - 1]);
        String slot = null;
        JsonObject slotSnippet = null;
        JsonElement slots = user.get("academy_slot_ids");
        if (slots != null && slots.isJsonArray() && slots.getAsJsonArray().size() > 0) {
            int slotId = slots.getAsJsonArray().get(0).getAsInt();
            int centre = slotId / 10, batch = slotId % 10;
            if (centre >= 1 && centre <= c.store.places.size() && batch < BATCHES.length) {
                slot = c.store.places.get(centre - 1).name + " · " + BATCHES[batch];
                slotSnippet = centreSnippetData(c.store.places.get(centre - 1), slotId, BATCHES[batch], null);
            }
        }
        JsonObject plan = new JsonObject();
        plan.add("header", sectionData("Recommended course", null));
        JsonObject snippet = new JsonObject();
        snippet.addProperty("id", "plan_" + p.id);
        snippet.add("title", Json.text(p.label));
        snippet.add("subtitle1", Json.text(LEVELS[0] + " level for ages " + k.minAge + "-" + k.maxAge));
        snippet.add("right_title", Json.text(MembershipRoutes.rupees(p.price)));
        plan.add("snippet", snippet);
        JsonArray items = new JsonArray();
        JsonObject personal = stepSection("personal_info", "Personal info", describe(user));
        Store.User account = c.user();
        int memberId = AccountRoutes.parseIntOr(str(user, "user_id"), 0);
        Member member = account == null ? null : account.id == memberId
                ? new Member(account.id, account.name, AccountRoutes.parseIntOr(String.valueOf(account.age), 0), account.phone)
                : memberOf(c, account, memberId);
        personal.getAsJsonObject("personal_info").getAsJsonObject("expanded_state").add("edit_info_data", addMemberPage(member, null, true));
        items.add(personal);
        JsonObject centre = stepSection("center_time", "Centre and batch", slot == null ? "Choose a centre and batch" : slot);
        if (slotSnippet != null) centre.getAsJsonObject("center_time").getAsJsonObject("closed_state").add("snippet", slotSnippet);
        // an open step is tapped through its placeholder container (SectionPlaceholderContainerView shows it when it has a title)
        centre.getAsJsonObject("center_time").getAsJsonObject("expanded_state").add("placeholder_container", sectionData("Choose a centre and batch", null));
        JsonObject start = stepSection("start_date", "Start date", "Pick the first class");
        JsonObject startState = start.getAsJsonObject("start_date").getAsJsonObject("expanded_state");
        startState.addProperty("product_start_date", System.currentTimeMillis());
        startState.addProperty("duration_in_days", 14);
        startState.add("placeholder_container", sectionData("Pick the first class", null));
        // the button under the picked date confirms it; none shows before a date is picked
        JsonObject confirm = buttonStates(button("confirm_date", "Confirm date", null));
        confirm.remove("disabled");
        startState.add("bottom_button_states", confirm);
        // the sheet opens the centre step once the start date is set: start_date comes first (APMemberDetailVM)
        items.add(start);
        items.add(centre);
        JsonObject config = new JsonObject();
        config.add("incomplete_icon", Json.icon("25cb"));
        config.add("complete_icon", Json.icon("2714"));
        JsonObject o = new JsonObject();
        o.add("header", MembershipRoutes.headerData(k.name + " for " + describe(user)));
        o.add("recommended_plan", plan);
        o.add("items", items);
        o.add("items_config", config);
        o.add("bottom_button_states", buttonStates(button("save", "Save details", Json.action("save_purchase_details", new JsonObject()))));
        return o;
    }

    private static JsonObject sectionData(String title, String subtitle) {
        JsonObject s = new JsonObject();
        s.add("title", Json.text(title));
        if (subtitle != null) s.add("subtitle", Json.text(subtitle));
        return s;
    }

    private static JsonObject stepSection(String type, String title, String subtitle) {
        JsonObject states = new JsonObject();
        states.add("closed_state", sectionData(title, subtitle));
        states.add("expanded_state", sectionData(title, null));
        JsonObject s = new JsonObject();
        s.addProperty("type", type);
        s.add(type, states);
        return s;
    }

    /** Centres with the two batches of the member's course; a tap puts that batch on the footer button. */
    private static JsonElement centres(Call c) {
        Store.User u = c.user();
        int age = AccountRoutes.parseIntOr(c.param("age"), 0);
        Course k = course(AccountRoutes.parseIntOr(c.param("course_category_id"), 0));
        if (k == null) k = courseFor(age);
        int product = AccountRoutes.parseIntOr(c.param("product_id"), 0);
        int months = plan(product) != null && product / 100 == k.id ? product % 100 : MONTHS[MONTHS.length - 1];
        JsonArray results = new JsonArray();
        results.add(HomeRoutes.header("centres", "Centres running " + k.name, "Pick a centre and a batch"));
        for (int id : centreIds(c, u)) {
            Store.Place place = c.store.places.get(id - 1);
            for (int b = 0; b < BATCHES.length; b++) {
                JsonObject change = new JsonObject();
                change.addProperty("identifier", "select");
                change.add("button", button("select", "Choose " + place.name + ", " + BATCHES[b], slotAction(c, k, id, b, months)));
                JsonObject data = centreSnippetData(place, id * 10 + b, BATCHES[b], Json.action("change_bottom_button", change));
                results.add(HomeRoutes.snippet("centre_" + id + "_" + b, "v2_image_text_snippet_type_31", data));
            }
        }
        JsonObject o = new JsonObject();
        o.add("results", results);
        o.add("footer", MembershipRoutes.footer(button("select", "Choose a batch", null)));
        return o;
    }

    private static JsonElement slots(Call c) {
        Store.User u = c.user();
        Course k = course(AccountRoutes.parseIntOr(c.param("course_category_id"), 0));
        if (k == null) k = courseFor(AccountRoutes.parseIntOr(c.param("age"), 0));
        JsonArray items = new JsonArray();
        for (int id : centreIds(c, u)) {
            Store.Place place = c.store.places.get(id - 1);
            JsonObject header = new JsonObject();
            header.add("title", Json.text(place.name + " Academy"));
            header.add("subtitle", Json.text(place.city));
            JsonArray slots = new JsonArray();
            for (int b = 0; b < BATCHES.length; b++) {
                JsonObject s = new JsonObject();
                s.add("title", Json.text(BATCHES[b]));
                s.addProperty("slot_id", id * 10 + b);
                s.addProperty("is_disabled", false);
                s.add("click_action", slotAction(c, k, id, b, MONTHS[MONTHS.length - 1]));
                slots.add(s);
            }
            JsonObject row = new JsonObject();
            row.add("section_header", header);
            row.add("slots", slots);
            JsonObject item = new JsonObject();
            item.addProperty("type", "slots");
            item.add("slots", row);
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.add("footer", MembershipRoutes.footer(button("select", "Choose a batch", null)));
        return o;
    }

    /** The plans of the member's course; choosing one refreshes the member sheet with it. */
    private static JsonElement plans(Call c) {
        int age = AccountRoutes.parseIntOr(c.param("age"), 0);
        Course k = course(AccountRoutes.parseIntOr(c.param("course_category_id"), 0));
        if (k == null) k = courseFor(age);
        JsonArray results = new JsonArray();
        results.add(HomeRoutes.header("plans", k.name + " plans", "For ages " + k.minAge + "-" + k.maxAge));
        for (int m : MONTHS) {
            MembershipRoutes.Plan p = plan(k.id * 100 + m);
            JsonObject userData = new JsonObject();
            userData.addProperty("user_id", intParam(c, "user_id", 0));
            userData.addProperty("product_id", p.id);
            userData.addProperty("course_category_id", k.id);
            JsonObject open = new JsonObject();
            open.add("user_data", userData);
            JsonObject data = new JsonObject();
            data.addProperty("id", "plan_" + p.id);
            data.add("title", Json.text(p.label));
            data.add("subtitle1", Json.text(MembershipRoutes.rupees(p.price)));
            data.addProperty("is_selectable", true);
            data.add("click_action", Json.action("open_academy_course_details", open));
            results.add(HomeRoutes.snippet("plan_" + p.id, "garrania_text_snippet_type_8", data));
        }
        JsonObject o = new JsonObject();
        o.add("header", MembershipRoutes.headerData("Choose a plan"));
        o.add("results", results);
        return o;
    }

    /** The footer of the member list: keeps the chosen members for the cart and opens the academy cart. */
    private static JsonElement cartMembers(Call c) {
        Store.User u = c.requireUser();
        JsonElement chosen = c.body.get("selected_users");
        if (chosen == null || !chosen.isJsonArray() || chosen.getAsJsonArray().size() == 0) {
            return multiActionAnswer("failed", "Choose at least one member");
        }
        state(c.store).cart.put(u.id, chosen.getAsJsonArray().deepCopy());
        return multiActionAnswer("success", null, Json.deeplink("sportsapp://cart?flow_type=academy"));
    }

    /** The centre and batch of the member's first academy slot id (centre id * 10 + batch), or null. */
    private static String batchOf(Call c, JsonObject member) {
        JsonElement slots = member.get("academy_slot_ids");
        if (slots == null || !slots.isJsonArray() || slots.getAsJsonArray().size() == 0) return null;
        int slotId = slots.getAsJsonArray().get(0).getAsInt(), centre = slotId / 10, batch = slotId % 10;
        return centre >= 1 && centre <= c.store.places.size() && batch < BATCHES.length ? c.store.places.get(centre - 1).name + " · " + BATCHES[batch] : null;
    }

    /** The chosen members as a cart of MembershipRoutes lines, priced by their academy plans, from each one's start date and in their batch. */
    private static MembershipRoutes.Cart cartOf(Call c, Store.User u) {
        MembershipRoutes.Cart cart = new MembershipRoutes.Cart();
        cart.request = c.body;
        for (JsonElement e : state(c.store).cart.getOrDefault(u.id, new JsonArray())) {
            if (!e.isJsonObject()) continue;
            JsonObject m = e.getAsJsonObject();
            int age = AccountRoutes.parseIntOr(str(m, "age"), 0);
            MembershipRoutes.Plan p = plan(AccountRoutes.parseIntOr(str(m, "product_id"), 0));
            if (p == null) p = plan(courseFor(age).id * 100 + MONTHS[MONTHS.length - 1]);
            String name = str(m, "name"), batch = batchOf(c, m);
            if (batch != null) p = new MembershipRoutes.Plan(p.id, p.label + " · " + batch, p.months, p.price);
            cart.lines.add(new MembershipRoutes.Line(name == null || name.isBlank() ? "Member" : name,
                    AccountRoutes.parseIntOr(str(m, "user_id"), 0), p, MembershipRoutes.startOf(m)));
            cart.subtotal += p.price;
        }
        MembershipRoutes.applyPromo(cart, str(c.body, "promo_code"));
        return cart;
    }

    /** The cart page (members, bill, pay button) as the membership cart answers it. */
    private static JsonElement calculateCart(Call c) {
        Store.User u = c.requireUser();
        MembershipRoutes.Cart cart = cartOf(c, u);
        if (cart.lines.isEmpty()) {
            JsonObject o = new JsonObject();
            o.addProperty("status", "failed");
            o.addProperty("message", "Choose a member to continue");
            o.add("empty_view", MembershipRoutes.emptyView("Your cart is empty", "Pick who the course is for", null));
            return o;
        }
        return MembershipRoutes.cartAnswer(cart);
    }

    /** An order for the academy cart, kept with the membership purchases so v1/purchase/status reports on it. */
    private static JsonElement makePurchase(Call c) {
        Store.User u = c.requireUser();
        MembershipRoutes.Cart cart = cartOf(c, u);
        if (cart.lines.isEmpty()) throw new HttpError(400, "Choose a member to continue");
        MembershipRoutes.State st = MembershipRoutes.state(c.store);
        MembershipRoutes.Purchase p = new MembershipRoutes.Purchase("A" + st.nextId(), u.id, cart);
        st.purchases.add(p);
        JsonObject razorpay = new JsonObject();
        razorpay.addProperty("key_id", "rzp_stand_in");
        razorpay.addProperty("order_id", p.id);
        razorpay.addProperty("amount", p.total() * 100);
        razorpay.addProperty("currency", "INR");
        razorpay.addProperty("name", "Academy");
        JsonObject o = new JsonObject();
        o.addProperty("purchase_id", p.id);
        o.addProperty("payment_provider", 8);
        o.addProperty("razorpay_data", razorpay.toString());
        o.addProperty("message", "Order of " + MembershipRoutes.rupees(p.total()) + " created");
        return o;
    }

    // ---- free trial (J15) ----

    private static JsonElement trialMembers(Call c) {
        Store.User u = c.requireUser();
        List<Integer> chosen = new ArrayList<>();
        JsonElement sel = c.body.get("previously_selected_user_ids");
        if (sel != null && sel.isJsonArray()) for (JsonElement e : sel.getAsJsonArray()) if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) chosen.add((int) e.getAsDouble());
        JsonArray members = new JsonArray();
        Course course = course(intParam(c, "course_id", 0));
        for (JsonObject p : people(c, u)) {
            int id = p.get("user_id").getAsInt();
            int age = AccountRoutes.parseIntOr(str(p, "age"), 0);
            Course k = course != null ? course : courseFor(age);
            boolean fits = age == 0 || (age >= k.minAge && age <= k.maxAge);
            JsonObject display = new JsonObject();
            display.add("name", Json.text(str(p, "name")));
            if (age > 0) display.add("age", Json.text(age + " yrs"));
            if (str(p, "phone") != null) display.add("phone", Json.text(str(p, "phone")));
            display.addProperty("is_selected", fits && chosen.contains(id));
            display.addProperty("is_selectable", fits);
            if (!fits) display.add("error_text", Json.text(course != null ? k.name + " is for ages " + k.minAge + "-" + k.maxAge : "No course for this age"));
            JsonObject m = new JsonObject();
            m.addProperty("user_id", id);
            m.add("display_member", display);
            m.add("member_object", p);
            members.add(m);
        }
        JsonObject membersData = new JsonObject();
        membersData.add("members", members);
        membersData.add("default_section", addMemberRow());
        JsonObject header = new JsonObject();
        header.add("title", Json.text("Free trial"));
        JsonObject o = new JsonObject();
        o.add("header", header);
        o.add("selection_title", Json.text("Who is the trial for?"));
        o.add("members_data", membersData);
        // the app shows the page_type in place and hands postback_params (with the chosen booking_users) to the centre page's request;
        // the course's sport goes with them, as the app sends no course to the centre page
        JsonObject postback = new JsonObject();
        postback.addProperty("is_trial", true);
        if (course != null) postback.addProperty("sport_id", sportOf(course));
        JsonObject next = Json.deeplink("sportsapp://trial?page_type=centers");
        next.getAsJsonObject("deeplink").addProperty("postback_params", postback.toString());
        JsonObject states = buttonStates(button("continue", "Continue", next));
        // The label for two or more chosen members (SelectMembersViewModel fills the count in).
        states.getAsJsonObject("completed").addProperty("plural_text", "Continue with ${members_count} members");
        o.add("bottom_button_states", states);
        return o;
    }

    // ---- family members with OTP (J16) ----

    private static JsonObject input(String type, String id, String title, String value, boolean optional) {
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.add("placeholder", Json.text(title));
        d.add("title", Json.text(title));
        if (value != null) d.addProperty("value", value);
        d.addProperty("optional", optional);
        JsonObject s = new JsonObject();
        s.addProperty("type", type);
        s.add(type, d);
        return s;
    }

    /** The add / edit member page; member null adds a new one. In the member sheet the saved form stays on screen. */
    private static JsonObject addMemberPage(Member member, Store.User account) {
        return addMemberPage(member, account, false);
    }

    private static JsonObject addMemberPage(Member member, Store.User account, boolean inSheet) {
        JsonObject edit = new JsonObject();
        edit.add("title", Json.text(member == null ? "Add a member" : "Edit " + member.name));
        edit.add("sections", Json.array(
                input("name", "name", "Full name", member == null ? null : member.name, false),
                input("age", "age", "Age", member == null || member.age == 0 ? null : String.valueOf(member.age), false),
                input("mobile", "mobile", "Mobile number (optional)", member == null ? null : member.phone, true)));
        edit.add("bottom_button_states", buttonStates(button("save", "Save member",
                apiCall("v1/user/academy/add-member" + (inSheet ? "?in_sheet=1" : ""), null))));
        JsonObject page = new JsonObject();
        page.add("edit_info", edit);
        if (member != null) page.add("user_data", userObject(member.id, member.name, member.age, member.phone, false));
        if (account != null) {
            JsonObject fixed = new JsonObject();
            fixed.addProperty("name", account.name);
            fixed.addProperty("phone", account.phone);
            page.add("non_editable_user_details", fixed);
        }
        return page;
    }

    private static Member memberOf(Call c, Store.User u, int id) {
        for (Member m : state(c.store).members.getOrDefault(u.id, List.of())) if (m.id == id) return m;
        return null;
    }

    static boolean isMember(Call c, Store.User u, int id) {
        return memberOf(c, u, id) != null;
    }

    /** The name of a family member of any account (null when no account has that member). */
    static String memberName(Store store, int id) {
        for (List<Member> family : state(store).members.values()) for (Member m : family) if (m.id == id) return m.name;
        return null;
    }

    /** The member's free trial (J15): the last trial booking they play in, null when none is booked. */
    private static BookingRoutes.Booking trialOf(Call c, int memberId) {
        BookingRoutes.Booking trial = null;
        for (BookingRoutes.Booking b : BookingRoutes.state(c.store).bookings) if (b.trial && !b.cancelled && b.players.contains(memberId)) trial = b;
        return trial;
    }

    private static JsonElement editMemberPage(Call c) {
        Store.User u = c.requireUser();
        int id = intParam(c, "user_id", 0);
        Member m = memberOf(c, u, id);
        if (m == null && id != u.id) throw new HttpError(404, "No such member");
        if (m == null) m = new Member(u.id, u.name, AccountRoutes.parseIntOr(String.valueOf(u.age), 0), u.phone);
        return addMemberPage(m, null);
    }

    /** Saves the member; a phone number other than the account's is confirmed by OTP first. */
    private static JsonElement addMember(Call c) {
        Store.User u = c.requireUser();
        String name = c.param("name");
        if (name == null || name.isBlank()) return refused("Enter the member's name");
        int age = AccountRoutes.parseIntOr(String.valueOf(c.param("age")), 0);
        if (age <= 0) return refused("Enter the member's age");
        if (intParam(c, "user_id", 0) != u.id && (age < 3 || age > 18)) return refused("Family members for academy courses are 3 to 18");
        String phone = c.param("phone");
        if (phone != null) phone = phone.replaceAll("[\\s-]", "");
        if (phone != null && !phone.isEmpty() && !phone.equals(u.phone)) {
            if (!phone.matches("\\d{10}")) return refused("Enter a valid 10 digit number");
            c.store.newOtp(phone);
            JsonObject postback = new JsonObject();
            postback.addProperty("name", name.trim());
            postback.addProperty("age", age);
            postback.addProperty("phone", phone);
            String id = c.param("user_id");
            if (id != null) postback.addProperty("user_id", id);
            if (c.param("in_sheet") != null) postback.addProperty("in_sheet", "1");
            JsonObject sheet = new JsonObject();
            sheet.add("title", Json.text("Verify +91 " + phone));
            sheet.add("info_text", Json.text("Enter the 6 digit code sent to this number"));
            sheet.addProperty("resend_seconds", 30);
            // off while the countdown runs, then a new OTP for the phone (generateOTP's answer restarts the countdown)
            JsonObject resend = new JsonObject();
            resend.addProperty("phone", phone);
            sheet.add("resend_button_states", buttonStates(button("resend", "Resend OTP", apiCall("v1/user/generateOTP", resend))));
            sheet.addProperty("postback_params", postback.toString());
            sheet.addProperty("verification_api", VERIFY_API);
            return multiActionAnswer("success", "OTP sent", Json.action("open_otp_bottom_sheet", sheet));
        }
        saveMember(c, u, intParam(c, "user_id", 0), name.trim(), age, phone == null || phone.isEmpty() ? null : phone);
        return multiActionAnswer("success", name.trim() + " saved", savedAction(c, name.trim()));
    }

    /** A refused save: the app shows its message through the failure actions. */
    private static JsonObject refused(String message) {
        JsonObject o = multiActionAnswer("failed", message);
        o.add("failure_action_list", Json.array(Json.toast(message)));
        return o;
    }

    /** The add-member page closes after the member lists (refresh_pages "member_list") reload; the form inside the member sheet only says so. */
    private static JsonObject savedAction(Call c, String name) {
        JsonObject memberList = new JsonObject();
        memberList.addProperty("type", "member_list");
        if (c.param("in_sheet") == null) return Json.action("dismiss_page", Json.action("refresh_pages", Json.array(memberList)));
        return Json.toast(name + " saved");
    }

    private static Member saveMember(Call c, Store.User u, int id, String name, int age, String phone) {
        if (id == u.id) {
            u.name = name;
            u.age = String.valueOf(age);
            return new Member(u.id, name, age, u.phone);
        }
        Member m = memberOf(c, u, id);
        if (m == null) {
            State st = state(c.store);
            m = new Member(st.nextId++, name, age, phone);
            st.members.computeIfAbsent(u.id, k -> new ArrayList<>()).add(m);
        } else {
            m.name = name;
            m.age = age;
            m.phone = phone;
        }
        return m;
    }

    private static JsonElement verifyMemberOtp(Call c) {
        Store.User u = c.requireUser();
        String phone = c.param("phone");
        String otp = c.param("otp");
        if (phone == null || otp == null || !otp.equals(c.store.otps.get(phone))) {
            return multiActionAnswer("failed", "Incorrect OTP, please try again");
        }
        c.store.otps.remove(phone);
        Member m = saveMember(c, u, intParam(c, "user_id", 0), c.param("name"), intParam(c, "age", 0), phone);
        return multiActionAnswer("success", m.name + " saved", savedAction(c, m.name));
    }

    // ---- assessments (J28) ----

    /** One assessment per family member whose free trial is booked: the sport of that trial. */
    private static JsonElement assessments(Call c) {
        Store.User u = c.requireUser();
        JsonArray results = new JsonArray();
        for (Member m : state(c.store).members.getOrDefault(u.id, List.of())) {
            BookingRoutes.Booking trial = trialOf(c, m.id);
            if (trial == null) continue;
            results.add(HomeRoutes.card("assessment_" + m.id, m.name + " · " + BookingRoutes.sportName(trial.sportId), "Trial assessment report",
                    Json.deeplink("sportsapp://assessment_report/" + m.id)));
        }
        JsonObject o = new JsonObject();
        JsonObject header = new JsonObject();
        header.add("title", Json.text("Assessments"));
        o.add("header", header);
        if (results.size() == 0) {
            results.add(MembershipRoutes.emptyView("No assessments yet", "Book a free trial to get one",
                    Json.button("Book a free trial", Json.deeplink("sportsapp://course_categories"))));
        }
        o.add("results", results);
        o.add("footer", MembershipRoutes.footer(button("done", "Done", dismissPage())));
        return o;
    }

    private static JsonElement assessmentReport(Call c) {
        Store.User u = c.requireUser();
        Member m = memberOf(c, u, intParam(c, "id", 0));
        if (m == null) throw new HttpError(404, "No such assessment");
        BookingRoutes.Booking trial = trialOf(c, m.id);
        if (trial == null) {
            JsonObject o = new JsonObject();
            o.add("items", Json.array(MembershipRoutes.emptyView("No assessment yet", m.name + "'s report follows the free trial", null)));
            return o;
        }
        Course k = courseOf(trial.sportId, m.age);
        int level = Math.min(LEVELS.length - 1, Math.max(0, (m.age - k.minAge) / 4));
        JsonObject header = new JsonObject();
        header.add("title", Json.text(m.name + "'s " + BookingRoutes.sportName(trial.sportId) + " assessment"));
        JsonArray items = new JsonArray();
        items.add(HomeRoutes.header("level", "Suggested level: " + LEVELS[level], "Based on age " + m.age + " and the trial session"));
        items.add(HomeRoutes.card("next", "Next step", "Enrol in the " + LEVELS[level] + " batch",
                Json.deeplink("sportsapp://course/" + k.id)));
        JsonObject o = new JsonObject();
        o.add("header", header);
        o.add("items", items);
        return o;
    }

    // ---- referral (J27) ----

    private static JsonElement referral(Call c) {
        Store.User u = c.requireUser();
        String code = "SPORT" + u.id;
        JsonObject copy = new JsonObject();
        copy.addProperty("text", code);
        JsonObject share = new JsonObject();
        share.addProperty("text", "Join me on the app with my code " + code + " and get your first week free.");
        JsonArray results = new JsonArray();
        results.add(HomeRoutes.header("referral", "Invite friends", "Both of you get a free week when they buy their first membership"));
        results.add(HomeRoutes.card("code", "Your code: " + code, "Tap to copy", Json.action("copy_to_clipboard", copy)));
        results.add(HomeRoutes.card("share", "Share your code", "Send it to friends", Json.action("share", share)));
        JsonObject o = new JsonObject();
        o.add("header", MembershipRoutes.headerData("Refer and earn"));
        o.add("results", results);
        return o;
    }
}
