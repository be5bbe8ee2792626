// Stand-in for Gson under its short name: hands on to com.google.gson.Gson.
package e.j.b;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class j {
    private final Gson gson = new Gson();

    public String a(Object src) { return gson.toJson(src); }

    public <T> T a(String json, Type typeOfT) {
        try {
            return gson.fromJson(json, typeOfT);
        } catch (JsonParseException e) {
            throw new w(e);
        }
    }
}
