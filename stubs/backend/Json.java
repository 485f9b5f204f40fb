// Backend stand-in: builders for the JSON shapes the app's models read (status, text, image, action, button).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Json {
    private Json() {
    }

    static JsonObject status(String status, int code, String message) {
        JsonObject s = new JsonObject();
        s.addProperty("status", status);
        s.addProperty("status_code", code);
        s.addProperty("message", message);
        return s;
    }

    /** A response body whose ResponseModel status is "success". */
    static JsonObject success(String message) {
        JsonObject o = new JsonObject();
        o.add("status", status("success", 200, message));
        return o;
    }

    /** A response body whose ResponseModel status is "failed", with its error block. */
    static JsonObject failure(String message, int code) {
        JsonObject o = new JsonObject();
        o.add("status", status("failed", code, message));
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", code);
        error.addProperty("message", message);
        o.add("error", error);
        return o;
    }

    static JsonObject text(String text) {
        JsonObject t = new JsonObject();
        t.addProperty("text", text);
        return t;
    }

    static JsonObject image(String url) {
        JsonObject i = new JsonObject();
        i.addProperty("url", url);
        return i;
    }

    /** A colour of the app's palette: its type (grey, red, ...) and tint (100-900). */
    static JsonObject color(String type, String tint) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("tint", tint);
        return o;
    }

    /** An icon by its hex code point; the app's icon font (res/font/wasabicons.ttf, a copy of DejaVu Sans) draws the symbols used here. */
    static JsonObject icon(String code) {
        JsonObject i = new JsonObject();
        i.addProperty("code", code);
        return i;
    }

    /** An action whose payload sits under the key named by its type: {"type":t, t:{...}}. */
    static JsonObject action(String type, JsonElement data) {
        JsonObject a = new JsonObject();
        a.addProperty("type", type);
        if (data != null) a.add(type, data);
        return a;
    }

    /** A show_toast action with [text]. */
    static JsonObject toast(String text) {
        JsonObject t = new JsonObject();
        t.addProperty("text", text);
        return action("show_toast", t);
    }

    static JsonObject deeplink(String url) {
        JsonObject d = new JsonObject();
        d.addProperty("url", url);
        return action("deeplink", d);
    }

    static JsonObject button(String text, JsonObject clickAction) {
        JsonObject b = new JsonObject();
        b.addProperty("text", text);
        b.addProperty("type", "text");
        if (clickAction != null) b.add("click_action", clickAction);
        return b;
    }

    /** Buttons as the app reads a list of them (a footer's button_data, an empty view's bottom_button): {"items": [...]}. */
    static JsonObject buttons(JsonObject... buttons) {
        JsonObject o = new JsonObject();
        o.add("items", array(buttons));
        return o;
    }

    static JsonArray array(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }
}
