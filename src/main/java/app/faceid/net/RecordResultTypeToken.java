/*
 * Captures RestResultBean<RecordResultBean> so Gson keeps the generic argument at runtime; the
 * parser argument is ignored.
 */
package app.faceid.net;

import com.google.gson.reflect.TypeToken;
import com.norranex.miterex.factory.bean.RecordResultBean;
import com.norranex.miterex.factory.bean.RestResultBean;

public class RecordResultTypeToken extends TypeToken<RestResultBean<RecordResultBean>> {
    public RecordResultTypeToken(RecordResultParser parser) {}
}
