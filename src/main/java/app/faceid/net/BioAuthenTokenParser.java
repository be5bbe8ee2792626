/*
 * Deserializes a JSON string into BioAuthenTokenBean with a new Gson per call; empty input yields
 * null.
 */
package app.faceid.net;

import com.google.gson.Gson;
import com.norranex.miterex.factory.bean.BioAuthenTokenBean;

public final class BioAuthenTokenParser implements ResponseParser {
    @Override
    public Object parse(String resp) {
        Gson _json = new Gson();
        return (BioAuthenTokenBean) _json.fromJson(resp, new BioAuthenTokenTypeToken(this).getType());
    }
}
