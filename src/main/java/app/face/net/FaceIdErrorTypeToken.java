/*
 * Captures FaceIDErrorResult as a Gson target type; the constructor ignores its VerifyTask
 * argument.
 */
package app.face.net;

import com.google.gson.reflect.TypeToken;
import com.norranex.miterex.factory.bean.FaceIDErrorResult;

public class FaceIdErrorTypeToken extends TypeToken<FaceIDErrorResult> {
    public FaceIdErrorTypeToken(PicVerifier.VerifyTask task) {}
}
