package app.faceid.net;

import com.norranex.miterex.factory.bean.ErrorResponseBean;

/**
 * Subclass exists only to fix the generic argument; constructor parameter is ignored.
 */
public class ErrorResponseTypeToken extends e.j.b.d0.a_2<ErrorResponseBean> {
    public ErrorResponseTypeToken(ErrorResponseParser parser) {}
}
