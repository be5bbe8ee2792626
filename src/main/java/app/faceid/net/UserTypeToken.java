/*
 * Captures RestResultBean<User> so Gson keeps the generic argument; the parser argument is
 * ignored.
 */
package app.faceid.net;

import com.google.gson.reflect.TypeToken;
import com.norranex.miterex.factory.bean.RestResultBean;
import com.norranex.miterex.factory.bean.User;

public class UserTypeToken extends TypeToken<RestResultBean<User>> {
    public UserTypeToken(UserParser parser) {}
}
