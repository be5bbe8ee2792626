package app.faceid.net;

import com.norranex.miterex.factory.bean.VerifyResultBean;

/**
 * Subclass exists only to fix the generic argument; constructor parameter is ignored.
 */
public class VerifyResultTypeToken extends e.j.b.d0.a_2<VerifyResultBean> {
    public VerifyResultTypeToken(VerifyResultParser parser) {}
}
