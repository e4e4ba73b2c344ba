// Stand-in of the app's backend server: one request, with its path variables, query, JSON body and caller.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class Req {
    public final String method;
    public final String path;
    public final Map<String, String> vars;
    public final Map<String, String> query;
    public final JsonElement body;
    public final Map<String, byte[]> files;
    /** The logged-in user's record, or null. */
    public final JsonObject user;
    public final String token;

    Req(String method, String path, Map<String, String> vars, Map<String, String> query, JsonElement body,
        Map<String, byte[]> files, JsonObject user, String token) {
        this.method = method;
        this.path = path;
        this.vars = vars;
        this.query = query;
        this.body = body;
        this.files = files;
        this.user = user;
        this.token = token;
    }

    /** A path variable. */
    public String var(String name) {
        return vars.get(name);
    }

    /** A parameter from the JSON body, the form or the query string, as a string (null when absent). */
    public String param(String name) {
        if (body != null && body.isJsonObject()) {
            JsonElement e = body.getAsJsonObject().get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
        }
        return query.get(name);
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int intParam(String name, int def) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public JsonObject json() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** The caller; answers 401 when the request carries no valid session. */
    public JsonObject me() {
        if (user == null) {
            throw new ApiError(401, "登录已过期，请重新登录");
        }
        return user;
    }

    public String myId() {
        return me().get("id").getAsString();
    }
}
