package app.faceid.net;

import com.norranex.miterex.factory.bean.RecordResultBean;
import com.norranex.miterex.factory.bean.RestResultBean;

/**
 * Subclass exists only to fix the nested generic argument; parameter is ignored.
 */
public class RecordResultTypeToken extends e.j.b.d0.a_2<RestResultBean<RecordResultBean>> {
    public RecordResultTypeToken(RecordResultParser parser) {}
}
