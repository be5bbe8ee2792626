package app.face.net;

import com.norranex.miterex.factory.bean.FaceIDErrorResult;

/**
 * Subclass exists only to fix the generic argument; constructor parameter is ignored.
 */
public class FaceIdErrorTypeToken extends e.j.b.d0.a_2<FaceIDErrorResult> {
    public FaceIdErrorTypeToken(PicVerifier.VerifyTask task) {}
}
