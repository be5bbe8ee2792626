/*
 * Sends the app's network requests: JSON bodies go through a Volley queue, with response and error
 * adapters bound to the caller's ResponseCallback, and image uploads go through UploadTask, which
 * writes a multipart POST by hand with HttpURLConnection on a background thread. The singleton
 * holds the shared base URL and queue. The queue must be assigned before any post call, because
 * postJson adds to it directly. Upload results come back on the main thread: a 200 goes to
 * onSuccess, a 401 is left to a sticky Challenge event, and any other outcome goes to the error
 * callback of a CapturedCallback.
 */
package app.face.net;

import android.os.AsyncTask;
import android.text.TextUtils;

import app.session.UserSession;
import app.face.FaceAuthManager.CapturedCallback;
import model.Challenge;
import app.faceid.net.CommonUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

    /**
     * Declared volatile so that double-checked locking never shows another thread a partly
     * constructed instance.
     */
    public static volatile ApiClient instance;

    /**
     * Read from a system property when it is set, with a built-in fallback; upload URLs are formed
     * by appending a path to it.
     */
    public String baseUrl = System.getProperty("miterex.baseUrl", "http://203.0.113.10:8001/App");

    public RequestQueue queue;

    /**
     * The unsynchronized check skips the lock once the instance exists; the second check inside
     * the lock stops two threads that both saw null from each creating one.
     */
    public static ApiClient getInstance(){
        if (instance==null){
            synchronized (ApiClient.class) {
                if(instance==null)
                    instance=new ApiClient();
            }
        }
        return instance;
    }

    public final <T> void postJson(String url, JSONObject jsonObject, ResponseCallback callback){
        //请求方式 1 为 POST
        AuthJsonRequest jsonRequest=new AuthJsonRequest(Request.Method.POST, url, jsonObject, new JsonResponseAdapter(this, callback), new NetErrorHandler(this, callback));
        // Storing the request on the callback gives the caller a handle to the queued request.
        callback.request = jsonRequest;
        queue.add(jsonRequest);
    }


    /**
     * Converts the string map to a JSONObject through CommonUtils.toJsonValue and posts it as
     * JSON; if conversion throws, the trace is printed and null is passed on in place of the
     * object.
     */
    public final <T> void postForm(String url, Map<String,String> params, ResponseCallback callback){
        JSONObject jsonObject=null;
        try {
            jsonObject=(JSONObject)CommonUtils.toJsonValue(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postJson(url,jsonObject,callback);
    }

    /**
     * Pairs alternating arguments into key/value entries and drops pairs whose value is null or
     * empty; a null or odd-length argument list gives an empty map. Example: ("name","a","id","")
     * gives {name=a}, and ("k","v","k","w") gives {k=w} because the later put replaces the earlier
     * one.
     */
    public final Map<String,String> toParams(String ... args){
        Map<String,String> params=new HashMap<>();
        if (args!=null&&(args.length%2==0)){
            for (int i=0;i<args.length/2;i++){
                if (!TextUtils.isEmpty(args[i*2+1])){
                    params.put(args[i*2],args[i*2+1]);
                }
            }
        }
        return params;
    }

    public abstract static class ResponseCallback {
        /**
         * postJson fills this in; upload tasks leave it null.
         */
        public Request request = null;
        public abstract void onSuccess(String data);
    }

    public class UploadResponse {
        public int statusCode;
        public String body;
    }

    public class UploadTask extends AsyncTask<Map<String, byte[]>,Integer,UploadResponse> {

        public ResponseCallback callback;

        @Override
        public UploadResponse doInBackground(Map<String, byte[]>... maps) {
            // Only the first map passed to execute is used. A null map is allowed and yields a
            // body holding only the closing marker.
            Map<String, byte[]> textMap = maps[0];
            String fullUrl = baseUrl +"/File/Upload";

            HttpURLConnection con = null;
            OutputStream out = null;
            UploadResponse result = null;

            try {

                URL url = new URL(fullUrl);
                con = (HttpURLConnection) url.openConnection();

                /**设置关键值*/
                con.setConnectTimeout(15 * 1000);//连接超时时间
                con.setReadTimeout(30 * 1000); // 读取超时时间
                con.setDoOutput(true); // 是否输入参数
                con.setDoInput(true);
                con.setUseCaches(false);  // 是否开启缓存

                // The upload carries the session's bearer token; a rejected token comes back as
                // 401 and is handled below.
                con.setRequestProperty("Authorization","Bearer " + UserSession.getUserToken());

                con.setRequestMethod("POST"); // 提交模式
                con.setRequestProperty("Connection", "Keep-Alive"); // 数据的连接
                con.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 6.1; zh-CN; rv:1.9.2.6)");

                // This string goes into the Content-Type header and is written before each part.
                String BOUNDARY="-----------------12345654321-----------";

                con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
                con.setRequestProperty("Charset", "UTF-8"); //设置编码
                out = new DataOutputStream(con.getOutputStream());

                byte[] end_data = ("\r\n-------------------12345654321" +
                        "-------------\r\n").getBytes();
                if (textMap!=null) { //表单添加图片
                    Set<Map.Entry<String, byte[]>> entries = textMap.entrySet();
                    // Entries with null bytes are skipped. Every other entry becomes one part
                    // whose name and filename are both the key, declared as image/png.
                    for (Map.Entry<String, byte[]> entry : entries) {
                        String key=entry.getKey();
                        byte[] value= entry.getValue();
                        if(value==null) {
                            continue;
                        }
                        StringBuffer strBuf = new StringBuffer();
                        strBuf.append("\r\n").append("--").append(BOUNDARY).
                                append("\r\n");
                        strBuf.append("Content-Disposition: form-data; name=\"" + key
                                + "\"; filename=\"" + key + "\"\r\n");
                        strBuf.append("Content-Type:image/png" + "\r\n\r\n");
                        out.write(strBuf.toString().getBytes("UTF-8"));
                        out.write(value);
                    }
                }
                // Written once after all parts, even when the map is null or empty.
                out.write(end_data);
                out.flush();
                out.close();

                // 读取返回数据
                int statusCode = con.getResponseCode();
                StringBuffer strBuf=null;
                BufferedReader reader=null;
                if (statusCode == 200) {
                    strBuf = new StringBuffer();
                     reader = new BufferedReader(new InputStreamReader(
                            con.getInputStream(), "UTF-8"));
                    String tempLine = null;
                    while ((tempLine = reader.readLine()) != null) {
                        strBuf.append(tempLine).append("\n");
                    }
                }else{
                    // The Challenge is posted sticky so that subscribers which register later
                    // still receive the re-login prompt; the error body is still read afterwards.
                    if(statusCode == 401){
                        //需要重新登录验证
                        Challenge challenge = new Challenge("请重新登录",statusCode);
                        EventBus.getDefault().postSticky(challenge);
                    }
                    strBuf = new StringBuffer();
                    reader = new BufferedReader(new InputStreamReader(
                            con.getErrorStream(), "UTF-8"));
                    String tempLine = null;
                    while ((tempLine = reader.readLine()) != null) {
                        strBuf.append(tempLine).append("\n");
                    }
                }
                String responseBody = strBuf.toString();
                reader.close();
                result=new UploadResponse();
                result.statusCode=statusCode;
                result.body=responseBody;
            } catch (Exception e) {
                System.out.println("发送POST请求出错。" + e);
                e.printStackTrace();
            }finally {
                // The connection is disconnected on both the success and the failure path.
                if (con != null) {
                    con.disconnect();
                }
            }

            return result;
        }

        @Override
        public void onPostExecute(UploadResponse uploadResponse) {
            super.onPostExecute(uploadResponse);
            // A null result is reported as code 1000 with a generic network-error text; when no
            // callback is set, nothing is reported.
            if (callback!=null&&uploadResponse!=null ){

                switch (uploadResponse.statusCode){
                    case 200:
                        callback.onSuccess(uploadResponse.body);
                        break;
                    // Nothing is reported here, because the 401 was already announced through the
                    // sticky Challenge event.
                    case 401:
                        break;
                    // For these statuses the callback must be a CapturedCallback, since it is cast
                    // to reach authCallback; the raw status is passed with an empty state.
                    default:
                        ((CapturedCallback) callback).authCallback.onError(uploadResponse.statusCode,
                                "","网络异常");
                }
            }else if (callback!=null){
                ((CapturedCallback) callback).authCallback.onError(1000,
                        "","网络异常");
            }
        }

        public UploadTask(ResponseCallback callback){

            this.callback = callback;
        }
    }


}
