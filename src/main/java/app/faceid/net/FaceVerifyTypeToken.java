package app.faceid.net;

import com.norranex.miterex.factory.bean.FaceVerifyBean;
import com.norranex.miterex.factory.bean.RestResultBean;

/**
 * Subclass exists only to fix the nested generic argument; parameter is ignored.
 */
public class FaceVerifyTypeToken extends e.j.b.d0.a_2<RestResultBean<FaceVerifyBean>> {
    public FaceVerifyTypeToken(FaceVerifyParser parser) {}
}
