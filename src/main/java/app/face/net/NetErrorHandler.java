/*
 * Turns Volley request failures into error calls on a CapturedCallback, working out a numeric
 * code, a server state and a message from the failure. A 401 is handled apart from the rest: it
 * clears the stored session and opens the login screen instead of notifying the callback.
 */
package app.face.net;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.norranex.miterex.AuthApplication;
import com.norranex.miterex.activity.LoginActivity;
import com.norranex.miterex.factory.bean.ErrorResponseBean;

import app.session.UserSession;
import app.face.FaceAuthManager.CapturedCallback;
import app.faceid.net.ErrorResponseParser;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络通信错误处理器
 */
public class NetErrorHandler implements Response.ErrorListener {
    /**
     * When set, this must be a CapturedCallback, because each report casts it; a null callback
     * silences all reports.
     */
    public final ApiClient.ResponseCallback callback;

    public NetErrorHandler(ApiClient apiClient,final ApiClient.ResponseCallback callback){
        this.callback=callback;

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (callback==null){
            return;
        }

        String message="";

        // Code 2 is the default for failures with no connection or no response.
        int code=2;
        String state="";
        // A missing connection is reported at once with an empty state, without looking at any
        // response.
        if (error instanceof NoConnectionError){ //网络不可用
            ((CapturedCallback)callback).authCallback.onError(code,state,"当前网络不稳定,请检查网络设置");
            return;
        }
        if(error != null && error.networkResponse != null) {
            NetworkResponse networkResponse = error.networkResponse;
            code = networkResponse.statusCode;
            String dataString;
            try {
                dataString = new String(error.networkResponse.data, "UTF-8");
                ErrorResponseParser parser = new ErrorResponseParser();
                // A parsed ErrorResponseBean supplies both message and state. When the parser
                // returns null, the body is read as plain JSON and only its globalErrors string is
                // used, so state stays empty.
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
            } catch (JsonParseException e) {
                message="数据错误";
                e.printStackTrace();
            }

            // Any positive status other than 401 is passed on with the parsed state and message; a
            // status of zero or below is replaced by code 2.
            if (code > 0) {
                switch (code) {
                    case 401:
                        if (Utils.getApp() instanceof AuthApplication){
                            AuthApplication app=(AuthApplication)Utils.getApp();
                            Activity activity = app.currentActivity;
                            // The session is cleared and login is opened only when a current
                            // activity exists and it is not already the login screen. In every 401
                            // case the callback receives nothing.
                            if (activity!=null && !(activity instanceof LoginActivity)){
                                UserSession.clearUserToken();
                                UserSession.setCurrentUser(null);
                                ToastUtils.showLong("登录过期，请重新登录！");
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
