package app.faceid.net;

import com.norranex.miterex.factory.bean.BioAuthenTokenBean;

/**
 * Subclass exists only to fix the generic argument; constructor parameter is ignored.
 */
public class BioAuthenTokenTypeToken extends e.j.b.d0.a_2<BioAuthenTokenBean> {
    public BioAuthenTokenTypeToken(BioAuthenTokenParser parser) {}
}
