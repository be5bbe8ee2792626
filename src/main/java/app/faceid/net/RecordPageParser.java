package app.faceid.net;

import com.norranex.miterex.factory.bean.RestResultBean;

/**
 * Result is a RestResultBean wrapping a page of RecordListItemBean entries.
 */
public final class RecordPageParser implements ResponseParser {
    @Override
    public Object parse(String resp) {
        e.j.b.j _json = new e.j.b.j();
        return (RestResultBean) _json.a(resp, new RecordPageTypeToken(this).b);
    }
}
