// Backend stand-in: the server's per-run state (users, OTPs, sessions, notifications, support messages, push tokens; one returning account).
package backend;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** In-memory state of one server run; the server serializes access to it. */
public final class Store {

    public static final class User {
        public final int id;
        public final String phone;
        public String name;
        public String email;
        public String age;
        public int gender;
        public long dobSeconds;
        public String pictureUrl = "";
        public int trialsTaken;
        public final Map<String, Integer> sportTrials = new LinkedHashMap<>();
        public Place place;

        User(int id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    public static final class Notification {
        public final int id;
        public final String title;
        public final String message;
        public final String deeplink;
        public final long createdAt;
        public boolean read;

        Notification(int id, String title, String message, String deeplink, long createdAt) {
            this.id = id;
            this.title = title;
            this.message = message;
            this.deeplink = deeplink;
            this.createdAt = createdAt;
        }
    }

    public static final class SupportMessage {
        public final int userId;
        public final String message;
        public final String email;
        public final String bookingId;

        SupportMessage(int userId, String message, String email, String bookingId) {
            this.userId = userId;
            this.message = message;
            this.email = email;
            this.bookingId = bookingId;
        }
    }

    public static final class Place {
        public final String id;
        public final String name;
        public final String city;
        public final int cityId;
        public final double lat;
        public final double lon;

        Place(String id, String name, String city, int cityId, double lat, double lon) {
            this.id = id;
            this.name = name;
            this.city = city;
            this.cityId = cityId;
            this.lat = lat;
            this.lon = lon;
        }
    }

    /** The phone of the returning account that every store holds (no age on record, one played and one missed booking). */
    public static final String RETURNING_PHONE = "9988776655";

    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1001;
    private int nextNotificationId = 1;

    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** path → bytes of a file the app uploaded (a profile picture), served at that path */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, Integer> usersByPhone = new LinkedHashMap<>();
    /** phone → pending OTP */
    public final Map<String, String> otps = new LinkedHashMap<>();
    /** phone → sign-up hash issued after a verified OTP for an unknown phone */
    public final Map<String, String> loginHashes = new LinkedHashMap<>();
    /** access token → user id */
    public final Map<String, Integer> tokens = new LinkedHashMap<>();
    /** user id → FCM token last uploaded */
    public final Map<Integer, String> pushTokens = new LinkedHashMap<>();
    public final Map<Integer, List<Notification>> notifications = new LinkedHashMap<>();
    public final List<SupportMessage> supportMessages = new ArrayList<>();
    /** push delivery tracks as "track_id:action:displayed" */
    public final List<String> pushTracks = new ArrayList<>();
    public final List<Place> places = new ArrayList<>();

    Store() {
        places.add(new Place("pl_1", "Koramangala", "Bengaluru", 4, 12.9352, 77.6245));
        places.add(new Place("pl_2", "Indiranagar", "Bengaluru", 4, 12.9784, 77.6408));
        places.add(new Place("pl_3", "HSR Layout", "Bengaluru", 4, 12.9116, 77.6389));
        places.add(new Place("pl_4", "Andheri West", "Mumbai", 3, 19.1364, 72.8296));
        places.add(new Place("pl_5", "Bandra West", "Mumbai", 3, 19.0596, 72.8295));
        places.add(new Place("pl_6", "Connaught Place", "New Delhi", 1, 28.6315, 77.2167));
        places.add(new Place("pl_7", "Hauz Khas", "New Delhi", 1, 28.5494, 77.2001));
        places.add(new Place("pl_8", "Cyber City", "Gurugram", 1, 28.4951, 77.0894));
        places.add(new Place("pl_9", "Banjara Hills", "Hyderabad", 6, 17.4156, 78.4347));
        places.add(new Place("pl_10", "Koregaon Park", "Pune", 5, 18.5362, 73.8940));
        // A returning account from before sign-up asked for an age: log in with its phone; one session played, one missed.
        User back = createUser(RETURNING_PHONE);
        back.name = "Meera Iyer";
        back.email = "meera@example.com";
        back.place = places.get(0);
        LocalDate today = BookingRoutes.now().toLocalDate();
        BookingRoutes.state(this).add(back, 1, 1, today.minusDays(2), 9).checkedIn = true;
        BookingRoutes.state(this).add(back, 2, 4, today.minusDays(1), 18);
    }

    String newOtp(String phone) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(phone, otp);
        return otp;
    }

    String newSecret() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public User createUser(String phone) {
        User u = new User(nextUserId++, phone);
        users.put(u.id, u);
        usersByPhone.put(phone, u.id);
        notify(u, "Welcome aboard", "Your account is ready. Book your first session.", "sportsapp://home");
        return u;
    }

    User userByPhone(String phone) {
        Integer id = usersByPhone.get(phone);
        return id == null ? null : users.get(id);
    }

    User userByEmail(String email) {
        for (User u : users.values()) {
            if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        }
        return null;
    }

    /** Adds a notification to the user's inbox (newest first in listings). */
    public Notification notify(User user, String title, String message, String deeplink) {
        Notification n = new Notification(nextNotificationId++, title, message, deeplink, Instant.now().getEpochSecond());
        notifications.computeIfAbsent(user.id, k -> new ArrayList<>()).add(n);
        return n;
    }

    public List<Notification> notificationsOf(User user) {
        return notifications.computeIfAbsent(user.id, k -> new ArrayList<>());
    }
}
