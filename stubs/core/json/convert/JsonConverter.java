// Stand-in for an outside JSON converter (not served): hands on to Gson.
package core.json.convert;

import com.google.gson.Gson;

public class JsonConverter {
    private final Gson gson = new Gson();

    public String toJson(Object bean) {
        return gson.toJson(bean);
    }
}
