/*
 * Captures VerifyResultBean as a Gson target type; the parser argument is ignored.
 */
package app.faceid.net;

import com.google.gson.reflect.TypeToken;
import com.norranex.miterex.factory.bean.VerifyResultBean;

public class VerifyResultTypeToken extends TypeToken<VerifyResultBean> {
    public VerifyResultTypeToken(VerifyResultParser parser) {}
}
