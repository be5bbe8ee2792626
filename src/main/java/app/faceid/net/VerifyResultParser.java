package app.faceid.net;

import com.norranex.miterex.factory.bean.VerifyResultBean;

/**
 * Raw interface type, so callers must cast the result to VerifyResultBean.
 */
public final class VerifyResultParser implements ResponseParser {
    @Override
    public Object parse(String resp) {
        e.j.b.j _json = new e.j.b.j();
        return (VerifyResultBean) _json.a(resp, new VerifyResultTypeToken(this).b);
    }
}
