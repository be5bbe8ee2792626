package app.faceid.net;

import com.norranex.miterex.factory.bean.ImageBean;
import com.norranex.miterex.factory.bean.RestResultBean;

/**
 * Subclass exists only to fix the nested generic argument; parameter is ignored.
 */
public class ImageTypeToken extends e.j.b.d0.a_2<RestResultBean<ImageBean>> {
    public ImageTypeToken(ImageParser parser) {}
}
