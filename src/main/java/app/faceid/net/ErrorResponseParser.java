package app.faceid.net;

import com.norranex.miterex.factory.bean.ErrorResponseBean;

/**
 * Raw interface type, so callers must cast the result to ErrorResponseBean.
 */
public final class ErrorResponseParser implements ResponseParser {
    @Override
    public Object parse(String resp) {
        e.j.b.j _json = new e.j.b.j();
        return (ErrorResponseBean) _json.a(resp, new ErrorResponseTypeToken(this).b);
    }
}
