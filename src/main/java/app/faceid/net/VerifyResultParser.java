/*
 * Deserializes a JSON string into VerifyResultBean with a new Gson per call; empty input yields
 * null.
 */
package app.faceid.net;

import com.google.gson.Gson;
import com.norranex.miterex.factory.bean.VerifyResultBean;

public final class VerifyResultParser implements ResponseParser {
    @Override
    public Object parse(String resp) {
        Gson _json = new Gson();
        return (VerifyResultBean) _json.fromJson(resp, new VerifyResultTypeToken(this).getType());
    }
}
