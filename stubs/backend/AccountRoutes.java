// Backend stand-in: launch and account endpoints (config, PHP config, OTP login / sign-up, profile, logout, user info, push token, support).
package backend;

import backend.BackendServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AccountRoutes {
    private static final Pattern PHONE = Pattern.compile("\\d{10}");
    private static final Pattern UPLOAD_NAME = Pattern.compile("name=\"display_picture\"; filename=\"([^\"]+)\"");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final int RESEND_SECONDS = 30;
    private static final int FREE_TRIALS = 2;
    /** The newest app version; a request naming an older app_version is told that an update is available. */
    static final String LATEST_APP_VERSION = "4.2.5";

    private AccountRoutes() {
    }

    static void register(BackendServer s) {
        s.route("GET", "v1/app/getConfig", AccountRoutes::config);
        s.route("GET", "api/v1/home/getConfig.json", AccountRoutes::phpConfig);
        s.route("GET", "v1/user/getUserProfile", AccountRoutes::userProfile);
        s.route("GET", "v1/user/profile", AccountRoutes::profilePage);
        s.route("POST", "v1/user/logout", AccountRoutes::logout);
        s.route("POST", "v1/user/generateOTP", AccountRoutes::generateOtp);
        s.route("POST", "v1/user/verifyOTP", AccountRoutes::verifyOtp);
        s.route("POST", "v1/user/createUser", AccountRoutes::createUser);
        s.route("POST", "v1/user/updateUserInfo", AccountRoutes::updateUserInfo);
        s.route("POST", "v1/user/uploadProfilePicture", AccountRoutes::uploadPicture);
        s.route("POST", "v1/user/removeProfilePicture", AccountRoutes::removePicture);
        s.route("POST", "v1/user/uploadPushInfo", AccountRoutes::uploadPushInfo);
        s.route("POST", "v1/user/publishSupportEmail", AccountRoutes::publishSupportEmail);
    }

    static JsonObject userJson(Store.User u) {
        JsonObject o = new JsonObject();
        String name = u.name == null ? "" : u.name.trim();
        int space = name.indexOf(' ');
        o.addProperty("user_id", u.id);
        o.addProperty("name", name);
        o.addProperty("first_name", space < 0 ? name : name.substring(0, space));
        o.addProperty("last_name", space < 0 ? "" : name.substring(space + 1).trim());
        o.addProperty("profile_picture_hash", u.pictureUrl);
        o.addProperty("does_profile_pic_exist", !u.pictureUrl.isEmpty());
        o.addProperty("phone", u.phone);
        o.addProperty("email", u.email == null ? "" : u.email);
        o.addProperty("gender", u.gender);
        o.addProperty("bio", "");
        if (u.dobSeconds != 0) {
            JsonObject b = new JsonObject();
            b.addProperty("seconds", u.dobSeconds);
            o.add("birthday", b);
        }
        o.addProperty("max_sports_active_booking_limit", 3);
        o.addProperty("plan_city_id", u.place == null ? 0 : u.place.cityId);
        return o;
    }

    private static JsonObject alert(String title, String message, String button) {
        JsonObject a = new JsonObject();
        a.add("title", Json.text(title));
        a.add("message", Json.text(message));
        a.add("positive_action", Json.button(button, null));
        return a;
    }

    private static JsonElement config(Call c) {
        Store.User u = c.user();
        JsonObject conf = new JsonObject();
        conf.addProperty("skip_enabled", true);
        conf.addProperty("terms_url", c.baseUrl() + "terms");
        conf.addProperty("privacy_url", c.baseUrl() + "privacy");
        conf.addProperty("location_threshold_km", 5);
        String version = c.param("app_version");
        boolean outdated = version != null && compareVersions(version.replace("v", ""), LATEST_APP_VERSION) < 0;
        conf.addProperty("update_available", outdated);
        conf.addProperty("in_app_review", u != null);
        JsonObject consoles = new JsonObject();
        consoles.addProperty("firebase_analytics_enabled", true);
        consoles.addProperty("clevertap_analytics_enabled", true);
        consoles.addProperty("facebook_analytics_enabled", true);
        conf.add("enabled_consoles", consoles);
        conf.addProperty("payment_provider", 31);
        conf.addProperty("location_provider", 8);
        conf.addProperty("location_api_key", "");
        if (u != null && u.place != null) conf.addProperty("city_id", String.valueOf(u.place.cityId));
        JsonObject o = Json.success(null);
        o.add("config", conf);
        JsonArray facts = new JsonArray();
        facts.add("Warm up for ten minutes before you play.");
        facts.add("Drink water before, during and after a game.");
        if (u != null) facts.add("You have taken " + u.trialsTaken + " of " + FREE_TRIALS + " free trials.");
        o.add("facts", facts);
        o.addProperty("inactivity_time", 10000);
        o.add("inactivity_popup", alert("Still there?", "Log in to book sessions near you.", "Continue"));
        o.add("backpress_popup", alert("Skip login?", "You can log in later from your profile.", "Skip"));
        if (outdated) {
            o.addProperty("alert_type", 1);
            o.add("alert", alert("Update available", "Version " + LATEST_APP_VERSION + " is out.", "Update"));
        }
        return o;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntOr(x[i], 0) : 0, q = i < y.length ? parseIntOr(y[i], 0) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static int parseIntOr(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static JsonElement phpConfig(Call c) {
        Store.User u = c.user();
        JsonObject o = new JsonObject();
        o.addProperty("should_call_php_for_sport_selection", false);
        o.addProperty("should_call_php_for_center_details", false);
        o.addProperty("should_call_php_for_preferred_center", false);
        int taken = u == null ? 0 : u.trialsTaken;
        o.addProperty("is_trial_active", taken < FREE_TRIALS);
        o.addProperty("total_trial_taken", taken);
        JsonObject perSport = new JsonObject();
        if (u != null) u.sportTrials.forEach(perSport::addProperty);
        o.add("sport_trial_count", perSport);
        return o;
    }

    private static JsonElement userProfile(Call c) {
        Store.User u = c.user();
        if (u == null) return Json.failure("User not found", 404);
        JsonObject o = Json.success(null);
        o.add("user", userJson(u));
        return o;
    }

    private static JsonObject profileItem(String title, String icon, JsonObject action) {
        JsonObject i = new JsonObject();
        i.add("title", Json.text(title));
        i.add("icon", Json.icon(icon));
        i.add("click_action", action);
        return i;
    }

    private static JsonElement profilePage(Call c) {
        Store.User u = c.requireUser();
        JsonObject header = new JsonObject();
        header.add("title", Json.text(u.name));
        header.add("subtitle1", Json.text(u.email == null ? "" : u.email));
        header.add("subtitle2", Json.text("+91 " + u.phone));
        if (!u.pictureUrl.isEmpty()) header.add("profile_image", Json.image(u.pictureUrl));
        long unread = c.store.notificationsOf(u).stream().filter(n -> !n.read).count();
        JsonObject o = new JsonObject();
        o.add("header_data", header);
        o.add("items", Json.array(
                profileItem("Edit profile", "270e", Json.deeplink("sportsapp://edit_profile")),
                profileItem("My bookings", "25a6", Json.deeplink("sportsapp://my_bookings")),
                profileItem("My memberships", "2726", Json.deeplink("sportsapp://my_membership")),
                profileItem("Purchase history", "20b9", Json.deeplink("sportsapp://purchase_history?source=profile")),
                profileItem(unread > 0 ? "Notifications (" + unread + ")" : "Notifications", "2709",
                        Json.deeplink("sportsapp://notifications")),
                profileItem("Help & support", "003f", Json.deeplink("sportsapp://garrania_support")),
                profileItem("Settings", "2699", Json.action("open_settings", null))));
        o.add("bottom_sections", Json.array(profileItem("Log out", "21e5", Json.action("logout", null))));
        return o;
    }

    private static JsonElement logout(Call c) {
        String token = c.param("access_token");
        Integer id = token == null ? null : c.store.tokens.remove(token);
        if (id == null) return Json.success("No active session");
        String fcm = c.param("fcm_token");
        if (fcm != null && fcm.equals(c.store.pushTokens.get(id))) c.store.pushTokens.remove(id);
        return Json.success("Logged out");
    }

    private static String phoneOf(Call c) {
        String phone = c.param("phone");
        phone = phone == null ? "" : phone.replaceAll("[\\s-]", "");
        if (phone.startsWith("+91")) phone = phone.substring(3);
        return phone;
    }

    private static JsonElement generateOtp(Call c) {
        String phone = phoneOf(c);
        if (!PHONE.matcher(phone).matches()) return Json.failure("Please enter a valid 10 digit phone number", 400);
        c.store.newOtp(phone);
        JsonObject o = Json.success("OTP sent to +91 " + phone);
        o.addProperty("resend_seconds", RESEND_SECONDS);
        return o;
    }

    private static JsonElement verifyOtp(Call c) {
        String phone = phoneOf(c);
        String otp = c.param("otp");
        String expected = c.store.otps.get(phone);
        if (expected == null) return Json.failure("Please request an OTP for this number first", 400);
        if (!expected.equals(otp)) return Json.failure("The OTP you entered is incorrect", 401);
        c.store.otps.remove(phone);
        Store.User u = c.store.userByPhone(phone);
        JsonObject o = Json.success(u == null ? "Verified, please complete sign-up" : "Logged in");
        JsonObject token = new JsonObject();
        if (u == null) {
            String hash = c.store.newSecret();
            c.store.loginHashes.put(phone, hash);
            token.addProperty("login_hash", hash);
            o.addProperty("user_exists", false);
        } else {
            String access = c.store.newSecret();
            c.store.tokens.put(access, u.id);
            token.addProperty("token", access);
            o.addProperty("user_exists", true);
            o.add("user", userJson(u));
        }
        o.add("token", token);
        return o;
    }

    private static JsonObject signUpFailure(String message, String hash) {
        JsonObject o = Json.failure(message, 400);
        o.addProperty("user_exists", false);
        JsonObject token = new JsonObject();
        token.addProperty("login_hash", hash);
        o.add("token", token);
        return o;
    }

    private static JsonElement createUser(Call c) {
        String phone = phoneOf(c);
        String hash = c.param("token");
        if (hash == null || !hash.equals(c.store.loginHashes.get(phone))) {
            return Json.failure("Your session has expired, please verify your phone number again", 401);
        }
        String name = c.param("name") == null ? "" : c.param("name").trim();
        String email = c.param("email") == null ? "" : c.param("email").trim();
        String age = c.param("age") == null ? "" : c.param("age").trim();
        if (name.isEmpty()) return Json.failure("Please enter your name", 400);
        if (!email.isEmpty() && !EMAIL.matcher(email).matches()) return Json.failure("Please enter a valid email", 400);
        int years = parseIntOr(age, -1);
        if (!age.isEmpty() && (years < 1 || years > 120)) return Json.failure("Please enter a valid age", 400);
        if (!email.isEmpty() && c.store.userByEmail(email) != null) {
            return signUpFailure("This email is already linked to another account", hash);
        }
        c.store.loginHashes.remove(phone);
        Store.User u = c.store.createUser(phone);
        u.name = name;
        u.email = email;
        u.age = age;
        String access = c.store.newSecret();
        c.store.tokens.put(access, u.id);
        JsonObject o = Json.success("Welcome, " + name);
        o.addProperty("user_exists", true);
        o.add("user", userJson(u));
        JsonObject token = new JsonObject();
        token.addProperty("token", access);
        o.add("token", token);
        o.add("action_list", Json.array(Json.action("create_user_success", null)));
        return o;
    }

    private static JsonObject editAnswer(Store.User u, String message) {
        JsonObject o = Json.success(message);
        o.addProperty("display_picture", u.pictureUrl);
        o.addProperty("default_image", "");
        return o;
    }

    private static JsonElement updateUserInfo(Call c) {
        Store.User u = c.requireUser();
        String email = c.param("email");
        if (email != null && !email.trim().isEmpty()) {
            email = email.trim();
            if (!EMAIL.matcher(email).matches()) return Json.failure("Please enter a valid email", 400);
            Store.User other = c.store.userByEmail(email);
            if (other != null && other != u) return Json.failure("This email is already linked to another account", 400);
            u.email = email;
        }
        String gender = c.param("gender");
        if (gender != null) u.gender = parseIntOr(gender, u.gender);
        String dob = c.param("date_of_birth");
        if (dob != null) {
            long seconds;
            try {
                seconds = Long.parseLong(dob.trim());
            } catch (NumberFormatException e) {
                return Json.failure("Please pick a valid date of birth", 400);
            }
            if (seconds > Instant.now().getEpochSecond()) return Json.failure("Date of birth can't be in the future", 400);
            u.dobSeconds = seconds;
        }
        return editAnswer(u, "Profile updated");
    }

    private static JsonElement uploadPicture(Call c) {
        Store.User u = c.requireUser();
        Matcher m = UPLOAD_NAME.matcher(c.rawBody);
        if (!m.find()) return Json.failure("No picture was sent", 400);
        u.pictureUrl = c.baseUrl() + "media/profile/" + u.id + "/" + m.group(1);
        // the part's bytes run from its blank line to the next boundary; kept to be served at the picture's URL
        String bytes = new String(c.rawBytes, StandardCharsets.ISO_8859_1);
        int start = bytes.indexOf("\r\n\r\n", bytes.indexOf(m.group())) + 4;
        c.store.files.put("/media/profile/" + u.id + "/" + m.group(1), Arrays.copyOfRange(c.rawBytes, start, bytes.indexOf("\r\n--", start)));
        return editAnswer(u, "Profile picture updated");
    }

    private static JsonElement removePicture(Call c) {
        Store.User u = c.requireUser();
        if (u.pictureUrl.isEmpty()) return Json.failure("There is no profile picture to remove", 400);
        u.pictureUrl = "";
        return editAnswer(u, "Profile picture removed");
    }

    private static JsonElement uploadPushInfo(Call c) {
        String token = c.param("fcm_token");
        Store.User u = c.user();
        JsonObject inner = new JsonObject();
        if (token == null || token.isBlank() || u == null) {
            inner.addProperty("status", "failed");
        } else {
            c.store.pushTokens.put(u.id, token);
            inner.addProperty("status", "success");
        }
        JsonObject o = new JsonObject();
        o.add("status", inner);
        return o;
    }

    private static JsonElement publishSupportEmail(Call c) {
        String message = c.param("message") == null ? "" : c.param("message").trim();
        String email = c.param("email") == null ? "" : c.param("email").trim();
        Store.User u = c.user();
        boolean ok = !message.isEmpty() && (EMAIL.matcher(email).matches() || u != null);
        if (ok) c.store.supportMessages.add(new Store.SupportMessage(u == null ? 0 : u.id, message, email, c.param("booking_id")));
        String type = ok ? "publish_support_email_success" : "publish_support_email_failure";
        JsonObject alert = ok
                ? alert("Message sent", "Ticket #" + c.store.supportMessages.size() + ": we will reply to "
                        + (email.isEmpty() ? "you" : email) + " soon.", "OK")
                : alert("Couldn't send", message.isEmpty() ? "Please write a message." : "Please give a valid email.", "OK");
        // the sent ticket's OK closes the support page (the app finishes it on the button's click_action)
        if (ok) alert.add("positive_action", Json.button("OK", Json.action("dismiss_page", null)));
        if (!ok) c.status(400);
        JsonObject o = new JsonObject();
        o.addProperty("status", ok ? "success" : "failed");
        o.add("action_list", Json.array(Json.action(type, Json.action("custom_alert", alert))));
        return o;
    }
}
