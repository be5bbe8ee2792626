/*
 * Deserializes a JSON string into ErrorResponseBean with a new Gson per call; empty input yields
 * null.
 */
package app.faceid.net;

import com.google.gson.Gson;
import com.norranex.miterex.factory.bean.ErrorResponseBean;

public final class ErrorResponseParser implements ResponseParser {
    @Override
    public Object parse(String resp) {
        Gson _json = new Gson();
        return (ErrorResponseBean) _json.fromJson(resp, new ErrorResponseTypeToken(this).getType());
    }
}
