package app.face.net;

import android.app.Activity;

import com.blankj.utilcode.util.Utils;
import com.norranex.miterex.AuthApplication;
import com.norranex.miterex.activity.LoginActivity;
import com.norranex.miterex.factory.bean.ErrorResponseBean;

import app.session.UserSession;
import app.face.FaceAuthManager.CapturedCallback;
import app.faceid.net.ErrorResponseParser;

import e.a.b.r;
import e.j.b.w;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络通信错误处理器
 */
public class NetErrorHandler implements e.a.b.n.a_2 {
    public final ApiClient.ResponseCallback callback;

    public NetErrorHandler(ApiClient apiClient,final ApiClient.ResponseCallback callback){
        this.callback=callback;

    }

    @Override
    public void a(r error) {
        if (callback==null){
            return;
        }

        String message="";

        int code=2;
        String state="";
        if (error instanceof e.a.b.j){ //网络不可用
            ((CapturedCallback)callback).authCallback.onError(code,state,"当前网络不稳定,请检查网络设置");
            return;
        }
        if(error != null && error.b != null) {
            e.a.b.i networkResponse = error.b;
            code = networkResponse.a;
            String dataString;
            try {
                dataString = new String(error.b.b, "UTF-8");
                ErrorResponseParser parser = new ErrorResponseParser();
                ErrorResponseBean errorBean = (ErrorResponseBean) parser.parse(dataString);
                if (errorBean!=null){
                    message = errorBean.getMessage();//错误信息
                    state = errorBean.getState();//错误状态码
                }else {
                    JSONObject dataJson = new JSONObject(dataString);
                    message = dataJson.getString("globalErrors");//错误信息
                }
            } catch (JSONException e) {
                message="数据错误";
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                message="数据错误";
                e.printStackTrace();
            } catch (w e3) {
                message="数据错误";
                e3.printStackTrace();
            }

            if (code > 0) {
                switch (code) {
                    case 401:
                        if (Utils.getApp() instanceof AuthApplication){
                            AuthApplication app=(AuthApplication)Utils.getApp();
                            Activity activity = app.currentActivity;
                            if (activity!=null && !(activity instanceof LoginActivity)){
                                UserSession.clearUserToken();
                                UserSession.setCurrentUser(null);
                                e.c.a.a.d_2.b("登录过期，请重新登录！");
                                LoginActivity.startLoginActivity(app);
                            }
                        }
                        break;
                    default:
                        ((CapturedCallback)callback).authCallback.onError(code,state,message);
                }
            } else {
                //状态码无效时使用默认错误码
                ((CapturedCallback)callback).authCallback.onError(2,state,message);
            }
        } else {
            ((CapturedCallback)callback).authCallback.onError(code,state,"网络错误");
        }

    }
}
