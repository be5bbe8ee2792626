package app.faceid.net;

import com.norranex.miterex.factory.bean.IdCardInfoBean;
import com.norranex.miterex.factory.bean.RestResultBean;

/**
 * Subclass exists only to fix the nested generic argument; parameter is ignored.
 */
public class IdCardInfoTypeToken extends e.j.b.d0.a_2<RestResultBean<IdCardInfoBean>> {
    public IdCardInfoTypeToken(IdCardInfoParser parser) {}
}
