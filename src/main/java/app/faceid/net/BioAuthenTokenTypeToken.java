/*
 * Captures BioAuthenTokenBean as a Gson target type; the parser argument is ignored.
 */
package app.faceid.net;

import com.google.gson.reflect.TypeToken;
import com.norranex.miterex.factory.bean.BioAuthenTokenBean;

public class BioAuthenTokenTypeToken extends TypeToken<BioAuthenTokenBean> {
    public BioAuthenTokenTypeToken(BioAuthenTokenParser parser) {}
}
