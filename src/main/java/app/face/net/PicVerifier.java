/*
 * Sends a face-verification request as a hand-built multipart POST on a background thread and
 * turns the outcome into a typed result or a readable failure message. In verify mode only a
 * signed business token is sent. Otherwise a photo file is decoded, rotated upright from its EXIF
 * angle, scaled and compressed, and uploaded with the name and ID number; a reference image is
 * added when the comparison type is "0". doInBackground folds the status and the parsed data or
 * error body into a RestResultBean, and onPostExecute routes it to onResult or onFailure.
 */
package app.face.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import app.faceid.net.CommonUtils;
import app.faceid.net.ResponseParser;

import com.norranex.miterex.factory.bean.FaceIDErrorResult;
import com.norranex.miterex.factory.bean.RestResultBean;
import com.norranex.miterex.factory.bean.VerifyPicInfo;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.UUID;

import org.json.JSONException;

/**
 * 照片验证或认证业务.
 * 实现了返回JSON数据解析，出错处理
 */
public class PicVerifier<T> {

    /**
     * onResult receives the converter's output for a 200. onFailure receives a translated message,
     * which is null or empty when no translation applies.
     */
    public interface VerifyCallback<T> {
         void onResult(T result);
        public void onFailure(String msg);
    }


    public class VerifyTask extends AsyncTask<VerifyPicInfo, Integer, RestResultBean>{

        /**
         * Must be set, because it parses the body of every 200 response into T.
         */
        public ResponseParser<T> converter;
        public VerifyCallback<T> callback;

        public VerifyTask(VerifyCallback<T> callback, ResponseParser<T> converter){
            this.converter=converter;
            this.callback=callback;
        }

        @Override
        public RestResultBean doInBackground(VerifyPicInfo... picInfos) {
            // textMap becomes plain form fields and fileMap becomes file parts; fileMap stays null
            // in verify mode, so no file parts are written.
            Map<String, String> textMap = new HashMap<>();
            Map<String, byte[]> fileMap = null;
            RestResultBean resultBean=new RestResultBean();
            // Every request carries the signature and its scheme, and the sign value is sent
            // exactly as the caller supplies it.
            textMap.put("sign_version", "hmac_sha1");
            textMap.put("sign", picInfos[0].getSign());

            // Verify mode sends only the business token alongside the signature and skips all
            // photo handling.
            if (picInfos[0].isVerify()){
                textMap.put("biz_token", picInfos[0].getToken());
            }else {
                Bitmap personBmp = BitmapFactory.decodeFile(picInfos[0].getPersonBitmapFile(), null);
                // A file that cannot be decoded ends the task early with state 90002, before any
                // request is made.
                if (personBmp == null) {
                    resultBean.setState(90002);
                    resultBean.setMessage("照片获取失败");
                    return resultBean;
                }
                //照片存在角度时进行旋转调整
                int personBmpDegree= CommonUtils.readExifRotation(picInfos[0].getPersonBitmapFile());
                Log.d("PicVerify","pic degree="+personBmpDegree);
                // Rotation runs only for a non-zero EXIF angle; a null result from rotateBitmap is
                // caught by the next check with the same 90002 state.
                if (personBmpDegree!=0) {
                    personBmp = CommonUtils.rotateBitmap(personBmpDegree, personBmp);
                }

                if (personBmp==null){
                        resultBean.setState(90002);
                        resultBean.setMessage("照片获取失败");
                    return resultBean;
                }

                //对照片进行缩放和压缩
                Bitmap bosp = CommonUtils.compressJpeg(CommonUtils.scaleBitmap(personBmp, 2000));
                byte[] pic = CommonUtils.toPngBytes(bosp);
                fileMap = new HashMap<>();

                //封装业务类型等信息
                textMap.put("liveness_type", "raw_image");
                textMap.put("idcard_name", picInfos[0].getName());
                textMap.put("idcard_number", picInfos[0].getNumber());

                fileMap.put("image", pic);

                // Type "0" is sent to the server as "1", together with a fresh random uuid and a
                // second image decoded from the Base64 profile picture; any other type is sent
                // unchanged.
                if ("0".equals(picInfos[0].getComparisonType())) {
                    textMap.put("comparison_type", "1");
                    UUID uuid = UUID.randomUUID();
                    textMap.put("uuid", uuid.toString());
                    //获取底片Base64
                    byte[] refImage = CommonUtils.decodeBase64(picInfos[0].getProfileBitmap());
                    fileMap.put("image_ref1", refImage);
                }else {
                    textMap.put("comparison_type", picInfos[0].getComparisonType());
                }
            }

            // Only field names are logged, not values such as the signature or ID number.
            Log.d("PicVerify","textMap :"+textMap.keySet().toString());

            NetworkClient.getInstance();
            // The target URL comes from the request info rather than a shared base URL, and no
            // Authorization header is set on this connection.
            String url = picInfos[0].getUrl();
            NetworkClient.NetworkResult networkResult = new NetworkClient.NetworkResult();

            HttpURLConnection con = null;
            try {
                con = (HttpURLConnection) new URL(url).openConnection();

                con.setConnectTimeout(15 * 1000);//连接超时时间
                con.setReadTimeout(30 * 1000); // 读取超时时间
                con.setDoOutput(true);
                con.setDoInput(true);
                con.setUseCaches(false);
                con.setRequestMethod("POST");
                con.setRequestProperty("Connection", "Keep-Alive");
                con.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 6.1; zh-CN; rv:1.9.2.6)");

                String BOUNDARY="-----------------12345654321-----------";

                con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
                con.setRequestProperty("Charset", "UTF-8");
                OutputStream out = new DataOutputStream(con.getOutputStream());

                //写入文本参数
                StringBuffer textBuf = new StringBuffer();
                // Text fields are written first, each as a part with only a name; null values are
                // skipped.
                for (Map.Entry<String, String> entry : textMap.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (value == null) {
                        continue;
                    }
                    textBuf.append("\r\n");
                    textBuf.append("--");
                    textBuf.append(BOUNDARY);
                    textBuf.append("\r\n");
                    textBuf.append("Content-Disposition: form-data; name=\"" + key + "\"\r\n\r\n");
                    textBuf.append(value);
                }
                out.write(textBuf.toString().getBytes("UTF-8"));

                //写入图片数据
                if (fileMap != null) {
                    // Each file part gets a blank filename and a generic multipart type; the map's
                    // iteration order decides the part order.
                    for (Map.Entry<String, byte[]> entry : fileMap.entrySet()) {
                        String key = entry.getKey();
                        byte[] value = entry.getValue();
                        if (value == null) {
                            continue;
                        }
                        StringBuffer strBuf = new StringBuffer();
                        strBuf.append("\r\n").append("--").append(BOUNDARY).append("\r\n");
                        strBuf.append("Content-Disposition: form-data; name=\"" + key
                                + "\"; filename=\" \"\r\n");
                        strBuf.append("Content-Type:multipart/form-data\r\n\r\n");
                        out.write(strBuf.toString().getBytes("UTF-8"));
                        out.write(value);
                    }
                }
                out.write("\r\n-------------------12345654321-------------\r\n".getBytes());
                out.flush();
                out.close();

                // 读取返回数据
                networkResult.code = con.getResponseCode();
                StringBuffer responseBuf = new StringBuffer();
                BufferedReader reader;
                if (networkResult.code == 200) {
                    reader = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
                } else {
                    reader = new BufferedReader(new InputStreamReader(con.getErrorStream(), "UTF-8"));
                }
                String tempLine;
                while ((tempLine = reader.readLine()) != null) {
                    responseBuf.append(tempLine).append("\n");
                }
                String responseBody = responseBuf.toString();
                reader.close();
                networkResult.body = responseBody;
            } catch (Exception e) {
                System.out.println("发送POST请求出错。" + e);
                e.printStackTrace();
            } finally {
                if (con != null) {
                    con.disconnect();
                }
            }

            Log.d("PicVerify","result:"+networkResult);
            // The HTTP status becomes the result state, so onPostExecute treats only exactly 200
            // as success.
            resultBean.setState(networkResult.code);
            try {
                if (networkResult.code==HttpURLConnection.HTTP_OK) {
                    resultBean.setData(converter.parse(networkResult.body));
                }else {
                    resultBean.setMessage(networkResult.body);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                    resultBean.setState(90001);
                    resultBean.setMessage("数据解析错误");
            }


            return resultBean;
        }

        @Override
        public void onPostExecute(RestResultBean restResultBean) {
            super.onPostExecute(restResultBean);
            if (callback!=null){
                if (restResultBean.getState() == 200){
                    // The cast to T is unchecked; the data was produced by the converter for this
                    // same T.
                    callback.onResult((T)restResultBean.getData());
                }else {
                    String detailMsg=null;
                    int state=restResultBean.getState();
                    String message=restResultBean.getMessage();
                    // A 413 maps straight to an image-too-large message, without reading the body.
                    if (state==413){
                        detailMsg="图片超大";
                    }else{
                        Gson gson=new Gson();
                        FaceIDErrorResult resultObj=null;
                        try {
                            // The message is tried as a FaceIDErrorResult. Any parse failure,
                            // including a body that is not JSON, leaves resultObj null and
                            // detailMsg null.
                            resultObj = (FaceIDErrorResult) gson.fromJson(message,new FaceIdErrorTypeToken(this).getType());
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }catch (Exception e){
                            //结果不是标准的JSON
                        }
                        if (resultObj!=null&& !TextUtils.isEmpty(resultObj.getError())) {
                            String error = resultObj.getError();
                            // The error string is split on colons, and the first token chooses the
                            // message. Example: "BAD_ARGUMENTS:idcard_number" splits into
                            // "BAD_ARGUMENTS" and "idcard_number"; the second token contains
                            // "idcard", so the ID-number message is chosen.
                            StringTokenizer tokens = new StringTokenizer(error, ":");
                            String errorCode = tokens.nextToken();

                                switch (errorCode) {
                                    case "NO_FACE_FOUND"://"没有检测到人脸";
                                        detailMsg = "没有检测到人脸";
                                        break;
                                    case "LOW_QUALITY"://"图片质量太差";
                                        detailMsg = "图片质量太差";
                                        break;
                                    case "BAD_ARGUMENTS"://"某个参数解析出错";
                                        String brokenArg = tokens.nextToken(":");
                                        if (!TextUtils.isEmpty(brokenArg) && brokenArg.contains("idcard")) {
                                            detailMsg = "身份证号有误";
                                        } else {
                                            detailMsg = "某个参数解析出错";
                                        }
                                        break;
                                    case "IMAGE_ERROR_UNSUPPORTED_FORMAT"://"对应的图像无法解析";
                                        detailMsg = "对应的图像无法解析";
                                        break;
                                    // This code gives an empty message rather than null.
                                    case "INVALID_IMAGE_SIZE":
                                        detailMsg = "";
                                        break;
                                    case "MISSING_ARGUMENTS"://"缺少某个必选参数";
                                        detailMsg = "缺少某个必选参数";
                                        break;
                                    case "MULTIPLE_FACES"://"图片中的有多张人脸";
                                        detailMsg = "图片中的有多张人脸";
                                        break;
                                    case "AUTHENTICATION_ERROR"://"无效签名";
                                        detailMsg = "无效签名";
                                        break;
                                    case "AUTHORIZATION_ERROR"://"API的权限问题";
                                        detailMsg = "API的权限问题";
                                        break;
                                    case "CONCURRENCY_LIMIT_EXCEEDED"://"并发数超过限制";
                                        detailMsg = "并发数超过限制";
                                        break;
                                    case "API_NOT_FOUND"://"调用的API不存在";
                                        detailMsg = "调用的API不存在";
                                        break;
                                    case "INTERNAL_ERROR"://"服务器内部错误";
                                        detailMsg = "服务器内部错误";
                                        break;
                                    case "MEGLIVE_DATA_BIZ_TOKEN_NOT_MATCH":
                                        detailMsg = "token不一致";
                                        break;
                                    case "MEGLIVE_DATA_ERROR":
                                        detailMsg = "数据包解析失败";
                                        break;
                                    // Codes with no mapping leave detailMsg null.
                                    default:
                                        break;
                            }
                        }
                    }
                    // onFailure receives only detailMsg, never the raw message, for every non-200
                    // state, including 90001 and 90002.
                    this.callback.onFailure(detailMsg);
                }
            }
        }

        @Override
        public void onCancelled(RestResultBean restResultBean) {
            super.onCancelled(restResultBean);
        }



    }
}
