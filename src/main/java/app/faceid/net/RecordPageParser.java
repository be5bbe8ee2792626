/*
 * Deserializes a JSON string into a paged RestResultBean using RecordPageTypeToken and a fresh
 * Gson.
 */
package app.faceid.net;

import com.google.gson.Gson;
import com.norranex.miterex.factory.bean.RestResultBean;

public final class RecordPageParser implements ResponseParser {
    @Override
    public Object parse(String resp) {
        Gson _json = new Gson();
        return (RestResultBean) _json.fromJson(resp, new RecordPageTypeToken(this).getType());
    }
}
