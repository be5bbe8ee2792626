/*
 * Captures RestResultBean<ImageBean> so Gson keeps the generic argument at runtime; the parser
 * argument is unused.
 */
package app.faceid.net;

import com.google.gson.reflect.TypeToken;
import com.norranex.miterex.factory.bean.ImageBean;
import com.norranex.miterex.factory.bean.RestResultBean;

public class ImageTypeToken extends TypeToken<RestResultBean<ImageBean>> {
    public ImageTypeToken(ImageParser parser) {}
}
