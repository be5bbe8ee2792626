/*
 * Captures RestResultBean<IdCardInfoBean> so Gson keeps the generic argument at runtime; the
 * parser argument is ignored.
 */
package app.faceid.net;

import com.google.gson.reflect.TypeToken;
import com.norranex.miterex.factory.bean.IdCardInfoBean;
import com.norranex.miterex.factory.bean.RestResultBean;

public class IdCardInfoTypeToken extends TypeToken<RestResultBean<IdCardInfoBean>> {
    public IdCardInfoTypeToken(IdCardInfoParser parser) {}
}
