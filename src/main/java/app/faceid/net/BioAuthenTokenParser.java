package app.faceid.net;

import com.norranex.miterex.factory.bean.BioAuthenTokenBean;

/**
 * Raw interface type, so callers must cast to BioAuthenTokenBean.
 */
public final class BioAuthenTokenParser implements ResponseParser {
    @Override
    public Object parse(String resp) {
        e.j.b.j _json = new e.j.b.j();
        return (BioAuthenTokenBean) _json.a(resp, new BioAuthenTokenTypeToken(this).b);
    }
}
