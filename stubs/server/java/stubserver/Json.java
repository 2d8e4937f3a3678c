// JSON writing helpers of the server stand-in (the app's recharge backend and plan service; tests and the start only).
// Every scalar is written as a JSON string, as the app reads all fields with getString.
package stubserver;

import java.util.List;

public class Json {

    /** A JSON string literal. */
    public static String q(Object v) {
        String s = String.valueOf(v);
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c == '\n') b.append("\\n");
            else if (c == '\r') b.append("\\r");
            else if (c == '\t') b.append("\\t");
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    /** {"k1":"v1","k2":"v2",...}: values are quoted as strings, except those made by raw(). */
    public static String obj(Object... kv) {
        StringBuilder b = new StringBuilder("{");
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (i > 0) b.append(',');
            b.append(q(kv[i])).append(':').append(kv[i + 1] instanceof Raw ? ((Raw) kv[i + 1]).json : q(kv[i + 1]));
        }
        return b.append('}').toString();
    }

    /** [e1,e2,...] from JSON texts (objects or arrays). */
    public static String arr(List<String> items) { return "[" + String.join(",", items) + "]"; }

    /** Marks JSON text (an object or array) to be put into obj() unquoted. */
    public static Raw raw(String json) { return new Raw(json); }

    public static class Raw { final String json; Raw(String j) { json = j; } }

    /** The backend's usual wrapper: {"Status":"True|False","Message":msg,"Data":[items]}. */
    public static String smd(boolean ok, String message, List<String> items) {
        return obj("Status", ok ? "True" : "False", "Message", message, "Data", raw(arr(items)));
    }
}
