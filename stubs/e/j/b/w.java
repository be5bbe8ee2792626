// Stand-in for Gson's JsonParseException under its short name (what bad JSON throws).
package e.j.b;

public class w extends com.google.gson.JsonParseException {
    public w(Throwable cause) { super(cause); }
}
