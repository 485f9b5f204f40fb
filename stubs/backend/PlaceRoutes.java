// Backend stand-in: location details and suggestions (v1 and partner paths) from the server's built-in list of places.
package backend;

import backend.BackendServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class PlaceRoutes {
    private static final int MAX_SUGGESTIONS = 5;
    /** A position farther than this from every known place has no details. */
    private static final double SERVED_RADIUS_KM = 50;

    private PlaceRoutes() {
    }

    static void register(BackendServer s) {
        s.route("GET", "v1/location/get_details", PlaceRoutes::details);
        s.route("GET", "v2/sportsapp/location/get_details", PlaceRoutes::details);
        s.route("GET", "v1/location/get_suggestions", PlaceRoutes::suggestions);
        s.route("GET", "v2/sportsapp/location/get_suggestions", PlaceRoutes::suggestions);
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Double number(Call c, String... names) {
        for (String n : names) {
            String v = c.param(n);
            if (v != null && !v.isBlank()) {
                try {
                    return Double.parseDouble(v.trim());
                } catch (NumberFormatException ignored) {
                    return null;
                }
            }
        }
        return null;
    }

    static JsonObject placeJson(Store.Place p) {
        JsonObject o = new JsonObject();
        o.addProperty("entity_id", Integer.parseInt(p.id.substring(3)));
        o.addProperty("entity_name", p.name);
        o.addProperty("entity_type", "subzone");
        o.addProperty("city_id", p.cityId);
        o.addProperty("entity_latitude", p.lat);
        o.addProperty("entity_longitude", p.lon);
        JsonObject place = new JsonObject();
        place.addProperty("place_id", p.id);
        place.addProperty("place_type", "subzone");
        place.addProperty("place_name", p.name);
        o.add("place", place);
        o.addProperty("place_id", p.id);
        o.addProperty("display_title", p.name);
        o.addProperty("display_subtitle", p.city);
        return o;
    }

    private static JsonElement details(Call c) {
        Store.Place found = null;
        String placeId = c.param("place_id");
        if (placeId != null) {
            for (Store.Place p : c.store.places) if (p.id.equals(placeId)) found = p;
        }
        Double lat = number(c, "lat"), lon = number(c, "long", "lon");
        if (found == null && lat != null && lon != null) {
            found = c.store.places.stream()
                    .min(Comparator.comparingDouble(p -> distanceKm(lat, lon, p.lat, p.lon))).orElse(null);
            if (found != null && distanceKm(lat, lon, found.lat, found.lon) > SERVED_RADIUS_KM) found = null;
        }
        if (found == null) return Json.failure("We don't serve this location yet", 404);
        Store.User u = c.user();
        if (u != null) u.place = found;
        JsonObject o = Json.success(null);
        o.add("location", placeJson(found));
        return o;
    }

    private static JsonElement suggestions(Call c) {
        String q = c.param("text");
        if (q == null) q = c.param("q");
        String query = q == null ? "" : q.trim().toLowerCase(Locale.ROOT);
        Double lat = number(c, "lat"), lon = number(c, "lon", "long");
        List<Store.Place> matches = new ArrayList<>();
        for (Store.Place p : c.store.places) {
            if (!query.isEmpty() && (p.name.toLowerCase(Locale.ROOT).contains(query) || p.city.toLowerCase(Locale.ROOT).contains(query))) {
                matches.add(p);
            }
        }
        if (lat != null && lon != null) matches.sort(Comparator.comparingDouble(p -> distanceKm(lat, lon, p.lat, p.lon)));
        JsonArray list = new JsonArray();
        matches.stream().limit(MAX_SUGGESTIONS).forEach(p -> list.add(placeJson(p)));
        JsonObject o = Json.success(matches.isEmpty() ? "No places match \"" + query + "\"" : null);
        o.add("location_suggestions", list);
        return o;
    }
}
