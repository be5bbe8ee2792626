/*
 * Captures ErrorResponseBean as a Gson target type; the parser argument is ignored.
 */
package app.faceid.net;

import com.google.gson.reflect.TypeToken;
import com.norranex.miterex.factory.bean.ErrorResponseBean;

public class ErrorResponseTypeToken extends TypeToken<ErrorResponseBean> {
    public ErrorResponseTypeToken(ErrorResponseParser parser) {}
}
