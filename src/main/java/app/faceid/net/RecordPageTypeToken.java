/*
 * Captures the nested RestResultBean<RecordPageBean<RecordListItemBean>> type so Gson builds the
 * page items as RecordListItemBean; the parser argument is ignored.
 */
package app.faceid.net;

import com.google.gson.reflect.TypeToken;
import com.norranex.miterex.factory.bean.RecordListItemBean;
import com.norranex.miterex.factory.bean.RecordPageBean;
import com.norranex.miterex.factory.bean.RestResultBean;

public class RecordPageTypeToken extends TypeToken<RestResultBean<RecordPageBean<RecordListItemBean>>> {
    public RecordPageTypeToken(RecordPageParser parser) {}
}
