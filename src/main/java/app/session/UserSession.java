/*
 * A static, process-wide holder for the signed-in user and token, backed by PrefsManager's
 * preference store. The getters load from preferences when the value in memory is missing, and the
 * setters write through, so later reads see the new values without reloading. idCardInfo,
 * bioVerifyInfo, timestamp and telephone are plain static fields that are not saved here.
 */
package app.session;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.norranex.miterex.factory.bean.BioVerifyInfo;
import com.norranex.miterex.factory.bean.IdCardInfoBean;
import com.norranex.miterex.factory.bean.User;

import prefs.PreferenceStore;
import prefs.PrefsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 用来维护用户的基本信息的类
 */

public class UserSession {
    /**
     * Empty means not loaded yet. getUserToken then falls back to the saved value.
     */
    public static String userToken = "";
    public static User currentUser;
    public static IdCardInfoBean idCardInfo;
    public static BioVerifyInfo bioVerifyInfo;
    public static long timestamp;
    public static String telephone;

    /**
     * With no saved JSON, userJson is "" and currentUser stays null. Each later call reads
     * preferences again until a user is set.
     */
    public static User getCurrentUser() {
        // currentUser为null的话，从保存的json串中恢复用户信息
        if (currentUser == null) {
            PrefsManager prefsManager = PrefsManager.getInstance();
            User user = null;
            String userJson = prefsManager.preferenceStore.getString("user", "");
            if (!TextUtils.isEmpty(userJson)) {
                user = new Gson().fromJson(userJson, User.class);
            }
            currentUser = user;
        }
        return currentUser;
    }

    public static String getUserToken() {
        // Both null and empty trigger a reload. If the saved value is also empty, every call reads
        // preferences again.
        if (TextUtils.isEmpty(userToken)) {
            userToken = PrefsManager.getInstance().preferenceStore.getString("user_token", "");
        }
        return userToken;
    }

    public static void clearUserToken() {
        // Setting the field to null makes the next getUserToken call read the preference store
        // again.
        userToken = null;
        PreferenceStore store = PrefsManager.getInstance().preferenceStore;
        store.prefs.edit().remove("default_user_token").apply();
    }

    /**
     * A non-null user is saved as JSON under "user". Null removes every saved key starting with
     * "default_user", which includes the saved "user" and "user_token".
     */
    public static void setCurrentUser(User user) {
        currentUser = user;
        if (user == null) {
            // 清除所有以 "default_user" 开头的保存项
            PreferenceStore store = PrefsManager.getInstance().preferenceStore;
            SharedPreferences.Editor editor = store.prefs.edit();
            Map<String, ?> all = store.prefs.getAll();
            // Matching keys are gathered first and removed afterwards. apply writes the removals
            // asynchronously.
            Map<String, Object> userEntries = new HashMap<>();
            for (String key : all.keySet()) {
                if (key != null && key.startsWith("default_user")) {
                    userEntries.put(key, all.get(key));
                }
            }
            for (String key : userEntries.keySet()) {
                editor.remove(key);
            }
            editor.apply();
        } else {
            PrefsManager prefsManager = PrefsManager.getInstance();
            String userJson = new Gson().toJson(user);
            // Only the user object is saved. The token is saved separately by setUserToken.
            prefsManager.preferenceStore.putString("user", userJson);
        }
    }

    public static void setUserToken(String userToken) {
        UserSession.userToken = userToken;
        // The token is kept in memory and saved to preferences, so later getUserToken calls return
        // it without a reload.
        PrefsManager.getInstance().preferenceStore.putString("user_token", userToken);
    }
}
