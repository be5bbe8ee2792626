package app.faceid.net;

import com.norranex.miterex.factory.bean.RestResultBean;

/**
 * Raw interface type, so callers must cast the result to RestResultBean.
 */
public final class UserParser implements ResponseParser {
    @Override
    public Object parse(String resp) {
        e.j.b.j _json = new e.j.b.j();
        return (RestResultBean) _json.a(resp, new UserTypeToken(this).b);
    }
}
