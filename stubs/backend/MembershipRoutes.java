// Backend stand-in: membership endpoints (purchase page and plans, the home page's product picker, buying-for page, cart totals, purchases and their status, memberships with detail, cancellation and refund, purchase history, medical info and emergency contacts).
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.HttpError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class MembershipRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH);
    private static final int PAGE_SIZE = 10;
    /** How many status polls an unpaid purchase answers "pending" before it is reported as failed. */
    private static final int STATUS_POLLS = 3;

    /** A plan: its product id, label, length in months and price per member (rupees). */
    static final class Plan {
        final int id;
        final String label;
        final int months;
        final int price;

        Plan(int id, String label, int months, int price) {
            this.id = id;
            this.label = label;
            this.months = months;
            this.price = price;
        }
    }

    static final List<Plan> PLANS = List.of(
            new Plan(1, "1 month", 1, 2000),
            new Plan(3, "3 months", 3, 5400),
            new Plan(12, "12 months", 12, 19200));

    /** Coupon code → percent off the item total. */
    static final Map<String, Integer> COUPONS = Map.of("FIRST10", 10, "FIT20", 20);

    /** One member of a purchase: who, which plan, from when. */
    public static final class Line {
        public final String name;
        public final int memberUserId;
        public final Plan plan;
        public final LocalDate start;

        Line(String name, int memberUserId, Plan plan, LocalDate start) {
            this.name = name;
            this.memberUserId = memberUserId;
            this.plan = plan;
            this.start = start;
        }
    }

    public static final class Purchase {
        public final String id;
        public final int accountId;
        public final List<Line> lines;
        public final int subtotal;
        public final int discount;
        public final String promo;
        public final long createdAt;
        /** Set only by tests (the billing stand-in answers unpaid); the routes never set it. */
        public boolean paid;
        public boolean failed;
        boolean fulfilled;

        Purchase(String id, int accountId, Cart cart) {
            this.id = id;
            this.accountId = accountId;
            this.lines = cart.lines;
            this.subtotal = cart.subtotal;
            this.discount = cart.discount;
            this.promo = cart.promo;
            this.createdAt = Instant.now().getEpochSecond();
        }

        public int total() {
            return subtotal - discount;
        }
    }

    public static final class Membership {
        public final int id;
        public final int accountId;
        public final String memberName;
        public final Plan plan;
        public final LocalDate start;
        public final LocalDate end;
        public final int pricePaid;
        public boolean cancelled;
        public int refund;
        /** The reasons the cancellation request named (the ids of the pills the member picked). */
        public final List<String> reasons = new ArrayList<>();

        Membership(int id, int accountId, String memberName, Plan plan, LocalDate start, int pricePaid) {
            this.id = id;
            this.accountId = accountId;
            this.memberName = memberName;
            this.plan = plan;
            this.start = start;
            this.end = start.plusMonths(plan.months).minusDays(1);
            this.pricePaid = pricePaid;
        }

        public boolean active(LocalDate today) {
            return !cancelled && !today.isAfter(end);
        }
    }

    /** A member's safety info: consent answers by option id, the declaration, the emergency contact. */
    public static final class Medical {
        public final Map<String, String> consent = new LinkedHashMap<>();
        public boolean declared;
        public String contactName;
        public String contactPhone;
    }

    /** The membership part of one server run's state. */
    public static final class State {
        public final List<Purchase> purchases = new ArrayList<>();
        public final List<Membership> memberships = new ArrayList<>();
        public final Map<Integer, Medical> medical = new LinkedHashMap<>();
        /** account id → members added for others (name → their member id) */
        public final Map<Integer, Map<String, Integer>> family = new LinkedHashMap<>();
        /** purchase id → status polls left */
        final Map<String, Integer> pollsLeft = new LinkedHashMap<>();
        private int nextId = 1;

        int nextId() {
            return nextId++;
        }
    }

    private static final Map<Store, State> STATES = new WeakHashMap<>();

    /** The membership state kept beside a server's store. */
    public static synchronized State state(Store store) {
        return STATES.computeIfAbsent(store, s -> new State());
    }

    private MembershipRoutes() {
    }

    static void register(BackendServer s) {
        s.route("GET", "v1/product/getPurchasePageDetails", MembershipRoutes::purchasePage);
        s.route("GET", "v1/product/getBuyOrRenewDetails", MembershipRoutes::buyOrRenew);
        s.route("POST", "v1/product/calculateCart", MembershipRoutes::calculateCart);
        s.route("POST", "v1/purchase/makePurchase", MembershipRoutes::makePurchase);
        s.route("POST", "v1/purchase/status", MembershipRoutes::purchaseStatus);
        s.route("POST", "v1/purchase/history", MembershipRoutes::history);
        s.route("GET", "v1/user/getUserMemberships", MembershipRoutes::memberships);
        s.route("GET", "v1/product/getMembershipDetails", MembershipRoutes::membershipDetail);
        s.route("GET", "v1/product/membership/cancellation/details", MembershipRoutes::cancellationDetails);
        s.route("POST", "v1/product/membership/cancel", MembershipRoutes::cancel);
        s.route("GET", "v1/user/medical/{user_id}", MembershipRoutes::medical);
        s.route("POST", "v1/user/medical/save", MembershipRoutes::saveMedical);
        s.route("POST", "v1/user/medical/list", MembershipRoutes::medicalList);
    }

    static String rupees(int amount) {
        return String.format(Locale.ENGLISH, "₹%,d", amount);
    }

    static LocalDate today() {
        return LocalDate.now(ZoneOffset.UTC);
    }

    static Plan plan(int id) {
        for (Plan p : PLANS) if (p.id == id) return p;
        return null;
    }

    private static int intOf(JsonObject o, String key, int fallback) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return fallback;
        return AccountRoutes.parseIntOr(e.getAsString(), fallback);
    }

    private static String stringOf(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static JsonObject button(String text, String type, JsonObject clickAction) {
        JsonObject b = Json.button(text, clickAction);
        b.addProperty("type", type);
        return b;
    }

    /** A footer_snippet_type_2 snippet with the given buttons. */
    static JsonObject footer(JsonObject... buttons) {
        JsonObject data = new JsonObject();
        data.add("button_data", Json.buttons(buttons));
        return HomeRoutes.snippet("footer", "footer_snippet_type_2", data);
    }

    static JsonObject emptyView(String title, String subtitle, JsonObject button) {
        JsonObject data = new JsonObject();
        data.add("title", Json.text(title));
        data.add("subtitle1", Json.text(subtitle));
        // the app reads bottom_button as a list of buttons, as a footer's button_data
        if (button != null) data.add("bottom_button", Json.buttons(button));
        return HomeRoutes.snippet("empty_view", "empty_view_type_1", data);
    }

    static JsonObject headerData(String title) {
        JsonObject h = new JsonObject();
        h.add("title", Json.text(title));
        return h;
    }

    /** The home page's footer: "Explore plans" opens the product picker (open_plan_selection_bottom_sheet); a choice closes it and leads to memberships or kids' courses. */
    static JsonObject productPicker() {
        String[][] products = {
                {"membership", "Sports membership", "Play any sport at any of our centres", "sportsapp://buy_membership"},
                {"academy", "Kids academy", "Coached courses for children", "sportsapp://course_categories"}};
        JsonArray items = new JsonArray();
        for (String[] p : products) {
            JsonObject item = new JsonObject();
            item.addProperty("id", p[0]);
            item.add("title", Json.text(p[1]));
            item.add("subtitle", Json.text(p[2]));
            item.addProperty("is_selectable", true);
            item.add("click_action", Json.action("dismiss_page", Json.deeplink(p[3])));
            items.add(item);
        }
        JsonObject picker = new JsonObject();
        picker.add("header", headerData("What are you looking for?"));
        picker.addProperty("is_dismissable", true);
        picker.add("items", items);
        return footer(button("Explore plans", "solid", Json.action("open_plan_selection_bottom_sheet", picker)));
    }

    // ---- purchase page and buying-for page ----

    private static JsonElement purchasePage(Call c) {
        Store.User u = c.user();
        JsonArray results = new JsonArray();
        results.add(HomeRoutes.header("plans", "Memberships", "Play any sport at any of our centres"));
        for (Plan p : PLANS) {
            results.add(HomeRoutes.card("plan_" + p.id, p.label, rupees(p.price) + " per member",
                    Json.deeplink("sportsapp://buy_for_me?product_id=" + p.id)));
        }
        if (u != null) {
            long active = state(c.store).memberships.stream().filter(m -> m.accountId == u.id && m.active(today())).count();
            if (active > 0) {
                results.add(HomeRoutes.card("my_memberships", active + " active membership" + (active > 1 ? "s" : ""),
                        "See plans, renewals and refunds", Json.deeplink("sportsapp://my_membership")));
            }
        }
        JsonObject o = new JsonObject();
        o.add("results", results);
        o.add("footer", footer(
                button("Buy for others", "outline", Json.deeplink("sportsapp://buy_for_others")),
                button("Buy for me", "solid", Json.deeplink("sportsapp://buy_for_me"))));
        return o;
    }

    private static JsonObject productDetails(Plan p) {
        JsonObject d = new JsonObject();
        d.add("duration", Json.text(p.label));
        d.add("price", Json.text(rupees(p.price)));
        d.addProperty("product_id", String.valueOf(p.id));
        return d;
    }

    private static JsonObject userJson(int id, String name, String phone, String age, Plan p) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", id);
        if (name != null) o.addProperty("name", name);
        if (phone != null) o.addProperty("phone", phone);
        int years = AccountRoutes.parseIntOr(String.valueOf(age), 0);
        if (years > 0) {
            o.addProperty("age", years);
            o.addProperty("display_age", "${age} yrs");
        }
        o.addProperty("product_id", String.valueOf(p.id));
        o.add("product_details", productDetails(p));
        return o;
    }

    private static JsonObject buttonStates(String text, JsonObject action) {
        JsonObject states = new JsonObject();
        for (String s : new String[] {"disabled", "enabled", "completed", "edited"}) {
            JsonObject holder = new JsonObject();
            JsonObject b = button(text, "solid", s.equals("disabled") ? null : action);
            // a disabled button is grey, as the app's own disabled buttons (CancelBookingVM)
            if (s.equals("disabled")) b.add("bg_color", Json.color("grey", "500"));
            holder.add("button", b);
            states.add(s, holder);
        }
        return states;
    }

    /** The youngest age a member may be. */
    static final int MIN_AGE = 12;

    private static JsonObject stateItem(String key, Integer value, String title) {
        JsonObject o = new JsonObject();
        if (value != null) o.addProperty(key, value);
        o.add(value == null ? "title" : "error_title", Json.text(title));
        return o;
    }

    /** A form section of [type] (name, mobile), required; a mobile has 10 digits, as the safety form's. */
    private static JsonObject memberField(String type, String title) {
        JsonObject d = new JsonObject();
        d.add("title", Json.text(title));
        d.addProperty("optional", false);
        if ("mobile".equals(type)) d.add("states", field(type, title, null, "Enter a phone number", 10, "Enter a 10 digit number").get("states"));
        JsonObject section = new JsonObject();
        section.addProperty("type", type);
        section.add(type, d);
        return section;
    }

    /** A member form: name, mobile and age (required, at least MIN_AGE) and a Save that closes the form in every button state. */
    private static JsonObject memberForm(String title) {
        JsonObject states = new JsonObject();
        states.add("always", stateItem(null, null, "Age in years"));
        states.add("empty", stateItem(null, null, "Enter the age"));
        states.add("min_age", stateItem("age", MIN_AGE, "Members must be at least " + MIN_AGE + " years old"));
        JsonObject age = new JsonObject();
        age.add("title", Json.text("Age"));
        age.addProperty("optional", false);
        age.add("states", states);
        JsonObject section = new JsonObject();
        section.addProperty("type", "age");
        section.add("age", age);
        JsonObject save = new JsonObject();
        save.addProperty("type", "dismiss_page");
        JsonObject buttons = new JsonObject();
        for (String s : new String[] {"disabled", "enabled", "completed", "edited"}) {
            JsonObject holder = new JsonObject();
            holder.add("button", button("Save", "solid", save));
            buttons.add(s, holder);
        }
        JsonObject o = new JsonObject();
        o.add("title", Json.text(title));
        o.add("sections", Json.array(memberField("name", "Full name"), memberField("mobile", "Mobile number"), section));
        o.add("bottom_button_states", buttons);
        return o;
    }

    /** The open_age_bottom_sheet action: an age field and a Save that sends the age to v1/user/age/update. */
    private static JsonObject ageSheet(Store.User u) {
        JsonObject postback = new JsonObject();
        postback.addProperty("user_id", u.id);
        JsonObject save = new JsonObject();
        save.addProperty("postback_params", postback.toString());
        JsonObject field = new JsonObject();
        field.add("placeholder", Json.text("Age in years"));
        JsonObject sheet = new JsonObject();
        sheet.add("header", headerData("Your age"));
        sheet.add("title", Json.text("Memberships need the member's age"));
        sheet.add("age_field", field);
        sheet.add("footer", footer(button("Save age", "solid", Json.action("save_member_age", save))));
        return Json.action("open_age_bottom_sheet", sheet);
    }

    private static JsonElement buyOrRenew(Call c) {
        Store.User u = c.requireUser();
        Plan p = plan(AccountRoutes.parseIntOr(String.valueOf(c.param("product_id")), 1));
        if (p == null) p = PLANS.get(0);
        JsonObject startSection = new JsonObject();
        startSection.add("title", Json.text("Start date"));
        startSection.addProperty("optional", false);
        startSection.addProperty("duration_in_days", 14);
        // once a date is set the app shows the section's edit button, whose tap opens the date picker as the section's does
        startSection.add("edit_button", button("Change", "text", null));
        JsonObject section = new JsonObject();
        section.addProperty("type", "start_date");
        section.add("start_date", startSection);
        // The preferred centre (required): its placeholder (and Change) opens the centre page by link, whose choice fills the
        // section (the sheet's own picker is started for a result, and any result reloads the sheet without the choice).
        JsonObject placeholder = new JsonObject();
        placeholder.add("title", Json.text("Choose a centre"));
        placeholder.add("click_action", Json.deeplink("sportsapp://preferred_centers"));
        JsonObject centreSection = new JsonObject();
        centreSection.add("title", Json.text("Preferred centre"));
        centreSection.addProperty("optional", false);
        centreSection.add("placeholder_container", placeholder);
        centreSection.add("edit_button", button("Change", "text", null));
        JsonObject centre = new JsonObject();
        centre.addProperty("type", "preferred_center");
        centre.add("preferred_center", centreSection);
        JsonObject planInfo = new JsonObject();
        planInfo.add("title", Json.text(p.label + " · " + rupees(p.price)));
        planInfo.add("right_button", button("Change", "text", Json.deeplink("sportsapp://buy_membership")));
        planInfo.add("sections", Json.array(section, centre));
        JsonObject proceed = new JsonObject();
        proceed.addProperty("type", "proceed_to_cart");
        // The plan sheet's footer: Save on the buying-for-others page (hands the plan back to it); for me, the cart, or the age sheet first when no age is on record.
        boolean aged = AccountRoutes.parseIntOr(String.valueOf(u.age), 0) > 0;
        planInfo.add("bottom_button_states", "others".equals(c.param("type")) ? buttonStates("Save", Json.action("dismiss_page", null))
                : aged ? buttonStates("Proceed to cart", proceed) : buttonStates("Continue", ageSheet(u)));
        JsonObject userData = new JsonObject();
        userData.add("user", userJson(u.id, u.name, u.phone, u.age, p));
        userData.add("title", Json.text("Myself"));
        userData.add("header", headerData("Buying for myself"));
        userData.add("plan_edit_info", planInfo);
        userData.add("product_details", productDetails(p));
        JsonArray children = new JsonArray();
        Plan chosen = p;
        state(c.store).family.getOrDefault(u.id, Map.of())
                .forEach((name, id) -> children.add(userJson(id, name, null, null, chosen)));
        JsonObject childData = new JsonObject();
        childData.add("users", children);
        childData.add("title", Json.text("Family and friends"));
        userData.add("edit_info", memberForm("Add your details"));
        childData.add("edit_info", memberForm("Add a member"));
        // A member added here gets the plan sheet; its footer adds the member to the page (dismiss_page).
        JsonObject childPlan = planInfo.deepCopy();
        childPlan.add("bottom_button_states", buttonStates("Add member", Json.action("dismiss_page", new JsonObject())));
        childData.add("plan_edit_info", childPlan);
        JsonObject addMember = new JsonObject();
        addMember.add("title", Json.text("Add a member"));
        addMember.add("subtitle", Json.text("Buy for family and friends"));
        childData.add("default_section", addMember);
        JsonObject o = new JsonObject();
        o.add("title", Json.text("Who is this membership for?"));
        o.add("user_data", userData);
        o.add("child_users_data", childData);
        JsonObject states = buttonStates("Proceed to cart", proceed);
        // The label for two or more chosen members (BuyingForOthersViewModel fills the count in).
        states.getAsJsonObject("completed").addProperty("plural_text", "Proceed to cart with ${memberships_count} memberships");
        o.add("bottom_button_states", states);
        return o;
    }

    // ---- cart ----

    /** The members (the buyer alone when the request names none), plans and coupon of a cart request, with the totals computed from them. */
    static final class Cart {
        final List<Line> lines = new ArrayList<>();
        int subtotal;
        int discount;
        String promo = "";
        String promoMessage;
        JsonObject request;
    }

    /** The member's start date (epoch seconds or milliseconds in the request); today when absent or past. */
    static LocalDate startOf(JsonObject member) {
        String v = stringOf(member, "plan_start_date");
        if (v == null) v = stringOf(member, "product_start_date");
        long t;
        try {
            t = v == null ? 0 : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            t = 0;
        }
        if (t > 100_000_000_000L) t /= 1000;
        LocalDate d = Instant.ofEpochSecond(t).atZone(ZoneOffset.UTC).toLocalDate();
        return d.isBefore(today()) ? today() : d;
    }

    static Cart cartOf(Call c, Store.User u, JsonObject request) {
        State st = state(c.store);
        Cart cart = new Cart();
        cart.request = request;
        Plan fallback = plan(intOf(request, "product_id", 1));
        if (fallback == null) fallback = PLANS.get(0);
        List<JsonObject> members = new ArrayList<>();
        JsonElement parent = request.get("parent_user");
        if (parent != null && parent.isJsonObject()) members.add(parent.getAsJsonObject());
        JsonElement children = request.get("child_users");
        if (children != null && children.isJsonArray()) {
            for (JsonElement e : children.getAsJsonArray()) if (e.isJsonObject()) members.add(e.getAsJsonObject());
        }
        if (members.isEmpty()) {
            JsonObject self = new JsonObject();
            self.addProperty("user_id", u.id);
            members.add(self);
        }
        for (JsonObject m : members) {
            boolean self = m == parent || intOf(m, "user_id", 0) == u.id;
            String name = stringOf(m, "name");
            if (name == null || name.isBlank()) name = self ? u.name : null;
            if (name == null || name.isBlank()) throw new HttpError(400, "Every member needs a name");
            int memberId = self ? u.id : st.family.computeIfAbsent(u.id, k -> new LinkedHashMap<>())
                    .computeIfAbsent(name.trim(), k -> -st.nextId());
            Plan p = plan(intOf(m, "product_id", 0));
            cart.lines.add(new Line(name.trim(), memberId, p == null ? fallback : p, startOf(m)));
        }
        for (Line l : cart.lines) cart.subtotal += l.plan.price;
        applyPromo(cart, stringOf(request, "promo_code"));
        return cart;
    }

    /** The cart's coupon: its percent off the item total, or why it is not valid. */
    static void applyPromo(Cart cart, String promo) {
        if (promo != null && !promo.isBlank()) {
            Integer percent = COUPONS.get(promo.trim().toUpperCase(Locale.ENGLISH));
            if (percent == null) {
                cart.promoMessage = "Coupon " + promo.trim() + " is not valid";
            } else {
                cart.promo = promo.trim().toUpperCase(Locale.ENGLISH);
                cart.discount = cart.subtotal * percent / 100;
                cart.promoMessage = "Coupon " + cart.promo + " applied: " + percent + "% off";
            }
        }
    }

    /** The open_promo_tray action: a coupon field whose Apply sends the code back as the cart's promo_code and closes the tray. */
    private static JsonObject couponTray() {
        JsonObject field = new JsonObject();
        field.addProperty("id", "coupon");
        field.add("placeholder", Json.text("Coupon code"));
        field.addProperty("optional", false);
        JsonObject section = new JsonObject();
        section.addProperty("type", "text");
        section.add("text", field);
        JsonObject apply = new JsonObject();
        apply.addProperty("type", "apply_custom_promo_code");
        JsonObject tray = new JsonObject();
        tray.add("header", headerData("Apply coupon"));
        tray.add("sections", Json.array(section));
        tray.add("bottom_button_states", buttonStates("Apply", Json.action("dismiss_page", apply)));
        return Json.action("open_promo_tray", tray);
    }

    private static JsonObject billItem(String title, String value) {
        JsonObject b = new JsonObject();
        b.add("title", Json.text(title));
        b.add("subtitle", Json.text(value));
        return b;
    }

    private static JsonElement calculateCart(Call c) {
        return cartAnswer(cartOf(c, c.requireUser(), c.body));
    }

    /** The cart page: members, coupon, bill and the pay button. */
    static JsonObject cartAnswer(Cart cart) {
        int total = cart.subtotal - cart.discount;
        JsonArray memberItems = new JsonArray();
        JsonArray results = new JsonArray();
        results.add(HomeRoutes.header("cart", "Your cart", cart.lines.size() + " member" + (cart.lines.size() > 1 ? "s" : "")));
        for (Line l : cart.lines) {
            String sub = l.plan.label + " from " + DAY.format(l.start);
            JsonObject item = new JsonObject();
            item.add("title", Json.text(l.name));
            item.add("subtitle", Json.text(sub));
            item.add("right_title", Json.text(rupees(l.plan.price)));
            memberItems.add(item);
            results.add(HomeRoutes.card("member_" + l.memberUserId, l.name + " · " + rupees(l.plan.price), sub, null));
        }
        String couponTitle = cart.discount > 0 ? "Coupon " + cart.promo + " applied" : "Apply a coupon";
        JsonObject offer = new JsonObject();
        offer.add("title", Json.text(couponTitle));
        offer.add("subtitle", Json.text(cart.promoMessage != null ? cart.promoMessage : "Save on your membership"));
        offer.add("right_button", button(cart.discount > 0 ? "Change" : "Apply", "text", couponTray()));
        JsonObject offers = new JsonObject();
        offers.add("items", Json.array(offer));
        results.add(HomeRoutes.card("coupon", couponTitle, cart.promoMessage != null ? cart.promoMessage : "Tap to enter a code", couponTray()));
        JsonArray bill = new JsonArray();
        bill.add(billItem("Item total", rupees(cart.subtotal)));
        if (cart.discount > 0) bill.add(billItem("Coupon " + cart.promo, "-" + rupees(cart.discount)));
        bill.add(billItem("To pay", rupees(total)));
        results.add(HomeRoutes.card("bill", "To pay " + rupees(total),
                cart.discount > 0 ? "Item total " + rupees(cart.subtotal) + ", you save " + rupees(cart.discount) : "Item total " + rupees(cart.subtotal), null));
        JsonObject membershipData = new JsonObject();
        membershipData.add("items", memberItems);
        JsonObject billInfo = new JsonObject();
        billInfo.add("items", bill);
        billInfo.addProperty("total_cost", total);
        billInfo.addProperty("discount", cart.discount);
        JsonObject right = new JsonObject();
        right.add("title", Json.text(rupees(total)));
        right.add("subtitle", Json.text("TOTAL"));
        right.add("subtitle2", Json.text("Pay now"));
        right.addProperty("is_disabled", false);
        JsonObject cartButton = new JsonObject();
        cartButton.add("right_button", right);
        JsonObject paymentsData = new JsonObject();
        paymentsData.addProperty("cart", cart.request.toString());
        paymentsData.add("cart_button_data", cartButton);
        JsonObject postback = new JsonObject();
        postback.addProperty("promo_code", cart.promo);
        JsonObject page = new JsonObject();
        page.add("header_data", headerData("Cart"));
        page.add("membership_data", membershipData);
        page.add("offers_data", offers);
        page.add("bill_info", billInfo);
        page.addProperty("payment_provider", 8);
        page.add("payments_data", paymentsData);
        page.add("cart_button_data", cartButton);
        page.addProperty("postback_params", postback.toString());
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("message", cart.promoMessage);
        o.add("response", page);
        o.add("header", headerData("Cart"));
        o.add("results", results);
        o.add("footer", cartButton);
        return o;
    }

    // ---- purchases ----

    private static JsonElement makePurchase(Call c) {
        Store.User u = c.requireUser();
        JsonObject request = c.body;
        String cartJson = c.param("cart");
        if (cartJson != null && cartJson.trim().startsWith("{")) request = JsonParser.parseString(cartJson).getAsJsonObject();
        Cart cart = cartOf(c, u, request);
        State st = state(c.store);
        Purchase p = new Purchase("P" + st.nextId(), u.id, cart);
        st.purchases.add(p);
        JsonObject razorpay = new JsonObject();
        razorpay.addProperty("key_id", "rzp_stand_in");
        razorpay.addProperty("order_id", p.id);
        razorpay.addProperty("amount", p.total() * 100);
        razorpay.addProperty("currency", "INR");
        razorpay.addProperty("name", "Membership");
        razorpay.addProperty("description", cart.lines.size() + " member" + (cart.lines.size() > 1 ? "s" : ""));
        JsonObject prefill = new JsonObject();
        prefill.addProperty("contact", u.phone);
        if (u.email != null) prefill.addProperty("email", u.email);
        razorpay.add("prefill", prefill);
        JsonObject o = new JsonObject();
        o.addProperty("purchase_id", p.id);
        o.addProperty("payment_provider", 8);
        o.addProperty("razorpay_data", razorpay.toString());
        o.addProperty("message", "Order of " + rupees(p.total()) + " created");
        return o;
    }

    private static void fulfil(State st, Purchase p) {
        if (p.fulfilled) return;
        p.fulfilled = true;
        int share = p.lines.isEmpty() ? 0 : p.discount / p.lines.size();
        for (Line l : p.lines) {
            st.memberships.add(new Membership(st.nextId(), p.accountId, l.name, l.plan, l.start, l.plan.price - share));
        }
    }

    private static JsonElement purchaseStatus(Call c) {
        Store.User u = c.requireUser();
        State st = state(c.store);
        String id = c.param("purchase_id");
        Purchase p = st.purchases.stream().filter(x -> x.id.equals(id) && x.accountId == u.id).findFirst().orElse(null);
        if (p == null) throw new HttpError(404, "No such purchase");
        JsonObject postback = new JsonObject();
        postback.addProperty("purchase_id", p.id);
        JsonObject o = new JsonObject();
        o.addProperty("order_id", p.id);
        o.addProperty("postback_params", postback.toString());
        o.addProperty("poll_interval", 1);
        if (p.paid) {
            fulfil(st, p);
            o.addProperty("payment_status", 2);
            o.addProperty("message", "Payment of " + rupees(p.total()) + " received");
            o.addProperty("retry_count", 0);
            o.addProperty("deeplink", "sportsapp://my_membership");
            JsonObject page = new JsonObject();
            page.add("header", headerData("Payment successful"));
            // The confirmation page renders garrania_image_text_snippet_type_8: the payment on top, the members below.
            List<String> members = new ArrayList<>();
            for (Line l : p.lines) members.add(l.name + " · " + l.plan.label + " from " + DAY.format(l.start));
            JsonObject top = new JsonObject();
            top.add("title", Json.text("Paid " + rupees(p.total())));
            top.add("subtitle", Json.text("Order " + p.id));
            JsonObject bottom = new JsonObject();
            bottom.add("title", Json.text(String.join("\n", members)));
            bottom.add("subtitle", Json.text("See them in My memberships"));
            JsonObject confirmation = new JsonObject();
            confirmation.add("top_container", top);
            confirmation.add("bottom_container", bottom);
            page.add("results", Json.array(HomeRoutes.snippet("paid", "garrania_image_text_snippet_type_8", confirmation)));
            page.add("footer", footer(button("My memberships", "solid", Json.deeplink("sportsapp://my_membership"))));
            o.add("action_list", Json.array(Json.action("open_payment_completion_page", page)));
            return o;
        }
        int left = st.pollsLeft.merge(p.id, STATUS_POLLS, (old, init) -> old - 1);
        if (left > 0 && !p.failed) {
            o.addProperty("payment_status", 1);
            o.addProperty("message", "Waiting for the payment");
            o.addProperty("retry_count", left);
        } else {
            p.failed = true;
            o.addProperty("payment_status", 3);
            o.addProperty("message", "Payment not received");
            o.addProperty("retry_count", 0);
        }
        return o;
    }

    private static JsonElement history(Call c) {
        Store.User u = c.requireUser();
        List<Purchase> mine = new ArrayList<>();
        List<Purchase> all = state(c.store).purchases;
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).accountId == u.id) mine.add(all.get(i));
        int start = 0;
        String postback = c.param("postback_params");
        if (postback != null && postback.trim().startsWith("{")) {
            start = intOf(JsonParser.parseString(postback).getAsJsonObject(), "start", 0);
        }
        JsonArray results = new JsonArray();
        int end = Math.min(mine.size(), start + PAGE_SIZE);
        for (int i = start; i < end; i++) {
            Purchase p = mine.get(i);
            String state = p.paid ? "Paid" : p.failed ? "Payment failed" : "Payment pending";
            String when = DAY.format(Instant.ofEpochSecond(p.createdAt).atZone(ZoneOffset.UTC).toLocalDate());
            StringBuilder who = new StringBuilder();
            for (Line l : p.lines) who.append(who.length() == 0 ? "" : ", ").append(l.name).append(" (").append(l.plan.label).append(")");
            results.add(HomeRoutes.card("purchase_" + p.id, rupees(p.total()) + " · " + state, who + " · " + when,
                    p.paid ? Json.deeplink("sportsapp://my_membership") : null));
        }
        JsonObject next = new JsonObject();
        next.addProperty("start", end);
        JsonObject o = new JsonObject();
        o.add("header", headerData("Purchase history"));
        o.add("results", results);
        o.addProperty("has_more", end < mine.size());
        o.addProperty("postback_params", next.toString());
        if (mine.isEmpty()) {
            o.add("empty_view", emptyView("No purchases yet", "Your membership purchases show up here",
                    button("Buy membership", "solid", Json.deeplink("sportsapp://buy_membership"))));
        }
        return o;
    }

    // ---- memberships, detail, cancellation ----

    private static String statusOf(Membership m) {
        if (m.cancelled) return "Cancelled" + (m.refund > 0 ? ", " + rupees(m.refund) + " refunded" : "");
        if (today().isBefore(m.start)) return "Starts " + DAY.format(m.start);
        return m.active(today()) ? "Active till " + DAY.format(m.end) : "Expired on " + DAY.format(m.end);
    }

    private static JsonElement memberships(Call c) {
        Store.User u = c.requireUser();
        JsonArray results = new JsonArray();
        for (Membership m : state(c.store).memberships) {
            if (m.accountId != u.id) continue;
            results.add(HomeRoutes.card("membership_" + m.id, m.memberName + " · " + m.plan.label, statusOf(m),
                    Json.deeplink("sportsapp://membership_details?user_id=" + u.id + "&product_id=" + m.id)));
        }
        JsonObject o = new JsonObject();
        o.add("header", headerData("My memberships"));
        o.add("results", results);
        o.addProperty("has_more", false);
        o.add("footer", footer(button("Buy membership", "solid", Json.deeplink("sportsapp://buy_membership"))));
        if (results.size() == 0) {
            o.add("empty_view", emptyView("No memberships yet", "Buy one to book sessions at any centre",
                    button("Buy membership", "solid", Json.deeplink("sportsapp://buy_membership"))));
        }
        return o;
    }

    private static Membership membershipOf(Call c, Store.User u, String id) {
        int mid;
        try {
            mid = (int) Double.parseDouble(String.valueOf(id).trim());
        } catch (NumberFormatException e) {
            mid = -1;
        }
        for (Membership m : state(c.store).memberships) if (m.id == mid && m.accountId == u.id) return m;
        throw new HttpError(404, "No such membership");
    }

    /** What a cancellation today refunds: the price paid for the days not yet started. */
    static int refundOf(Membership m) {
        LocalDate from = today().isBefore(m.start) ? m.start : today().plusDays(1);
        if (from.isAfter(m.end)) return 0;
        long total = m.end.toEpochDay() - m.start.toEpochDay() + 1;
        long left = m.end.toEpochDay() - from.toEpochDay() + 1;
        return (int) (m.pricePaid * left / total);
    }

    private static JsonElement membershipDetail(Call c) {
        Store.User u = c.requireUser();
        Membership m = membershipOf(c, u, c.param("product_id"));
        JsonObject header = new JsonObject();
        header.add("title", Json.text(m.memberName));
        header.add("subtitle1", Json.text(m.plan.label));
        header.add("subtitle2", Json.text(statusOf(m)));
        header.add("page_title", Json.text("Membership"));
        JsonArray results = new JsonArray();
        results.add(HomeRoutes.card("validity", "Valid " + DAY.format(m.start) + " to " + DAY.format(m.end), statusOf(m), null));
        results.add(HomeRoutes.card("paid", "Paid " + rupees(m.pricePaid), m.plan.label + " plan", null));
        JsonObject o = new JsonObject();
        o.add("header", header);
        o.add("results", results);
        if (m.active(today())) {
            o.add("footer", footer(button("Cancel membership", "solid",
                    Json.deeplink("sportsapp://refund_membership?membership_id=" + m.id))));
        }
        return o;
    }

    private static JsonElement cancellationDetails(Call c) {
        Store.User u = c.requireUser();
        Membership m = membershipOf(c, u, c.param("membership_id"));
        if (!m.active(today())) throw new HttpError(400, "This membership can no longer be cancelled");
        JsonObject postback = new JsonObject();
        postback.addProperty("membership_id", String.valueOf(m.id));
        JsonObject radio = new JsonObject();
        radio.add("title", Json.text(m.memberName + " · " + m.plan.label));
        radio.add("subtitle", Json.text("Refund " + rupees(refundOf(m))));
        radio.addProperty("is_selected", true);
        radio.addProperty("postback_params", postback.toString());
        JsonObject api = new JsonObject();
        api.addProperty("url", "v1/product/membership/cancel");
        api.addProperty("request_type", "POST");
        JsonObject submit = Json.action("api_call_multi_action", api);
        JsonObject dismiss = Json.action("dismiss_page", new JsonObject());
        JsonObject confirm = new JsonObject();
        confirm.add("header", headerData("Confirm cancellation"));
        confirm.add("results", Json.array(HomeRoutes.snippet("membership_" + m.id, "radio_container_type_1", radio)));
        confirm.add("footer", footer(button("Keep it", "outline", dismiss), button("Cancel membership", "solid", submit)));
        JsonArray pills = new JsonArray();
        for (String[] r : CANCEL_REASONS) {
            JsonObject reason = new JsonObject();
            reason.addProperty("reason", r[0]);
            JsonObject pill = new JsonObject();
            pill.addProperty("id", r[0]);
            pill.add("title", Json.text(r[1]));
            pill.addProperty("is_selected", false);
            pill.addProperty("postback_params", reason.toString());
            pills.add(pill);
        }
        JsonObject reasons = new JsonObject();
        reasons.add("items", pills);
        JsonObject o = new JsonObject();
        o.add("header", headerData("Cancel membership"));
        o.add("results", Json.array(HomeRoutes.snippet("membership_" + m.id, "radio_container_type_1", radio),
                HomeRoutes.snippet("reasons_title", "section_header_type_1", headerData("Why are you cancelling?")),
                HomeRoutes.snippet("reasons", "garrania_pills_type_1", reasons)));
        o.add("footer", footer(button("Keep it", "outline", dismiss),
                button("Continue", "solid", Json.action("garrania_bottom_sheet_type_1", confirm))));
        return o;
    }

    private static JsonElement cancel(Call c) {
        Store.User u = c.requireUser();
        List<String> ids = new ArrayList<>();
        JsonElement info = c.body.get("memberships_info");
        if (info != null && info.isJsonArray()) {
            for (JsonElement e : info.getAsJsonArray()) {
                if (e.isJsonObject()) ids.add(stringOf(e.getAsJsonObject(), "membership_id"));
            }
        }
        if (ids.isEmpty() && c.param("membership_id") != null) ids.add(c.param("membership_id"));
        List<String> reasons = new ArrayList<>();
        JsonElement picked = c.body.get("cancel_reasons");
        if (picked != null && picked.isJsonArray()) {
            for (JsonElement e : picked.getAsJsonArray()) {
                if (e.isJsonObject() && stringOf(e.getAsJsonObject(), "reason") != null) reasons.add(stringOf(e.getAsJsonObject(), "reason"));
            }
        }
        int refund = 0;
        int count = 0;
        for (String id : ids) {
            Membership m = membershipOf(c, u, id);
            if (!m.active(today())) continue;
            m.refund = refundOf(m);
            m.cancelled = true;
            m.reasons.addAll(reasons);
            refund += m.refund;
            count++;
        }
        JsonObject o = new JsonObject();
        JsonObject toast = new JsonObject();
        if (count == 0) {
            toast.addProperty("text", "Nothing to cancel");
            o.addProperty("status", "failed");
            o.addProperty("message", "Nothing to cancel");
            o.add("failure_action_list", Json.array(Json.action("show_toast", toast)));
            return o;
        }
        c.store.notify(u, "Membership cancelled", rupees(refund) + " will be refunded to your account", "sportsapp://my_membership");
        toast.addProperty("text", "Cancelled. " + rupees(refund) + " will be refunded");
        o.addProperty("status", "success");
        o.addProperty("message", toast.get("text").getAsString());
        o.add("action_list", Json.array(Json.action("cancel_membership_event", new JsonObject()), Json.action("show_toast", toast)));
        return o;
    }

    private static final String[][] CANCEL_REASONS = {
            {"too_far", "Centre is too far"},
            {"too_costly", "Too expensive"},
            {"no_time", "No time to play"},
            {"moving", "Moving city"}};

    // ---- medical info and emergency contacts ----

    private static final String DECLARATION_ID = "fit_to_play";
    private static final String[][] CONSENT_OPTIONS = {
            {"heart", "Heart condition or chest pain"},
            {"asthma", "Asthma or breathing trouble"},
            {"injury", "Recent injury or surgery"},
            {"pregnancy", "Pregnancy"}};

    /** The signed-in user's id, or the id of a member they added; anyone else's is refused. */
    private static int memberIdOf(Call c, String id) {
        Store.User me = c.requireUser();
        int uid = AccountRoutes.parseIntOr(String.valueOf(id), me.id);
        if (uid == me.id || state(c.store).family.getOrDefault(me.id, Map.of()).containsValue(uid)) return uid;
        throw new HttpError(404, "No such member");
    }

    /** A safety page; a [gated] page's button stays disabled until the app finds its fields valid. */
    private static JsonObject page(String title, String type, JsonObject data, String button, boolean gated) {
        JsonObject pageData = new JsonObject();
        pageData.addProperty("type", type);
        pageData.add(type, data);
        JsonObject enabled = new JsonObject();
        enabled.add("button", button(button, "solid", null));
        JsonObject disabled = new JsonObject();
        JsonObject off = button(button, "solid", null);
        if (gated) off.addProperty("is_action_disabled", 1);
        disabled.add("button", off);
        JsonObject footer = new JsonObject();
        footer.addProperty("is_enabled", !gated);
        footer.add("enabled", enabled);
        footer.add("disabled", disabled);
        JsonObject p = new JsonObject();
        p.add("header", headerData(title));
        p.add("page_data", pageData);
        p.add("footer", footer);
        p.addProperty("can_navigate_back", true);
        return p;
    }

    /** A required input: its empty message, and the exact length when [length] > 0. */
    private static JsonObject field(String id, String placeholder, String value, String emptyError, int length, String lengthError) {
        JsonObject f = new JsonObject();
        f.addProperty("id", id);
        f.add("placeholder", Json.text(placeholder));
        if (value != null) f.addProperty("value", value);
        f.addProperty("optional", false);
        JsonObject states = new JsonObject();
        JsonObject empty = new JsonObject();
        empty.add("title", Json.text(emptyError));
        states.add("empty", empty);
        if (length > 0) {
            JsonObject chars = new JsonObject();
            chars.addProperty("length", length);
            chars.add("title", Json.text(lengthError));
            states.add("char_length", chars);
        }
        f.add("states", states);
        return f;
    }

    private static JsonElement medical(Call c) {
        int memberId = memberIdOf(c, c.param("user_id"));
        Medical med = state(c.store).medical.getOrDefault(memberId, new Medical());
        JsonArray options = new JsonArray();
        for (String[] opt : CONSENT_OPTIONS) {
            JsonObject o = new JsonObject();
            o.addProperty("id", opt[0]);
            o.add("title", Json.text(opt[1]));
            o.addProperty("is_selected", "1".equals(med.consent.get(opt[0])));
            options.add(o);
        }
        JsonObject consent = new JsonObject();
        consent.add("page_title", Json.text("Medical information"));
        consent.add("page_subtitle", Json.text("Tick anything that applies"));
        consent.add("medical_consent_options", options);
        consent.add("declaration_statement", Json.text("Our coaches see this only to keep you safe."));
        JsonObject declaration = new JsonObject();
        declaration.addProperty("id", DECLARATION_ID);
        declaration.add("page_title", Json.text("Declaration"));
        declaration.add("title", Json.text("I am fit to take part in sports and will tell the coach about any change."));
        JsonObject contact = new JsonObject();
        contact.add("page_title", Json.text("Emergency contact"));
        contact.add("name", field("name", "Contact name", med.contactName, "Enter the contact's name", 0, null));
        contact.add("mobile", field("phone", "Contact phone", med.contactPhone, "Enter a phone number", 10, "Enter a 10 digit number"));
        JsonObject contactPage = page("Safety info", "emergency_contact", contact, "Save", true);
        // Save also closes the safety pages and the list they were opened from (dismiss_safety_info_pages).
        contactPage.getAsJsonObject("footer").getAsJsonObject("enabled").getAsJsonObject("button")
                .add("click_action", Json.action("dismiss_safety_info_pages", null));
        JsonObject o = new JsonObject();
        o.add("safety_info_pages", Json.array(
                page("Safety info", "consent_form", consent, "Next", false),
                page("Safety info", "declaration", declaration, "I agree", false),
                contactPage));
        o.addProperty("page_index", med.declared ? 2 : 0);
        return o;
    }

    private static JsonObject result(boolean ok, String message, JsonArray actions) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok ? "success" : "failed");
        o.addProperty("message", message);
        if (actions != null) o.add(ok ? "action_list" : "failure_action_list", actions);
        return o;
    }

    private static JsonElement saveMedical(Call c) {
        int memberId = memberIdOf(c, c.param("user_id"));
        Medical med = state(c.store).medical.computeIfAbsent(memberId, k -> new Medical());
        JsonElement d = c.body.get("data");
        JsonObject data = d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
        if (data.has("name") || data.has("phone")) {
            String name = stringOf(data, "name");
            String phone = stringOf(data, "phone");
            phone = phone == null ? "" : phone.replaceAll("[\\s-]", "");
            if (name == null || name.isBlank()) return result(false, "Enter the contact's name", null);
            if (!phone.matches("\\d{10}")) return result(false, "Enter a 10 digit phone number", null);
            med.contactName = name.trim();
            med.contactPhone = phone;
            return result(true, "Safety info saved", Json.array(Json.action("safety_info_submitted", new JsonObject())));
        }
        if (data.has(DECLARATION_ID)) {
            med.declared = "1".equals(stringOf(data, DECLARATION_ID));
            return result(true, "Saved", null);
        }
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (e.getValue().isJsonPrimitive()) med.consent.put(e.getKey(), e.getValue().getAsString());
        }
        return result(true, "Saved", null);
    }

    private static JsonElement medicalList(Call c) {
        Store.User me = c.requireUser();
        State st = state(c.store);
        JsonArray users = new JsonArray();
        Map<String, Integer> people = new LinkedHashMap<>();
        people.put(me.name == null || me.name.isBlank() ? "Myself" : me.name, me.id);
        people.putAll(st.family.getOrDefault(me.id, Map.of()));
        people.forEach((name, id) -> {
            Medical med = st.medical.get(id);
            boolean filled = med != null && med.declared && med.contactPhone != null;
            JsonObject u = new JsonObject();
            u.addProperty("id", String.valueOf(id));
            u.add("title", Json.text(name));
            u.add("subtitle", Json.text(filled ? "Safety info added" : "Safety info missing"));
            u.addProperty("details_filled", filled);
            u.addProperty("is_selectable", false);
            u.add("click_action", Json.deeplink("sportsapp://update_safety_info/" + id + "?user_id=" + id));
            users.add(u);
        });
        JsonObject o = new JsonObject();
        o.add("header", headerData("Whose safety info?"));
        o.add("users_list", users);
        o.add("footer", footer(button("Done", "solid", Json.action("dismiss_page", new JsonObject()))));
        return o;
    }
}
