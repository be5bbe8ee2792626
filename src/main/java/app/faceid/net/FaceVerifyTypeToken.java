/*
 * Captures RestResultBean<FaceVerifyBean> so Gson keeps the generic argument at runtime; the
 * parser argument is ignored.
 */
package app.faceid.net;

import com.google.gson.reflect.TypeToken;
import com.norranex.miterex.factory.bean.FaceVerifyBean;
import com.norranex.miterex.factory.bean.RestResultBean;

public class FaceVerifyTypeToken extends TypeToken<RestResultBean<FaceVerifyBean>> {
    public FaceVerifyTypeToken(FaceVerifyParser parser) {}
}
