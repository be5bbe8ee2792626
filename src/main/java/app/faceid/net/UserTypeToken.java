package app.faceid.net;

import com.norranex.miterex.factory.bean.RestResultBean;
import com.norranex.miterex.factory.bean.User;

/**
 * Subclass exists only to fix the nested generic argument; parameter is ignored.
 */
public class UserTypeToken extends e.j.b.d0.a_2<RestResultBean<User>> {
    public UserTypeToken(UserParser parser) {}
}
