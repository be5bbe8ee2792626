/*
 * Keeps one lazily created shared instance and a static stack of activities; each push creates the
 * stack on first use, appends the activity and logs its class name.
 */
package app.activity;

import android.app.Activity;
import android.util.Log;

import java.util.Stack;

public class ActivityManager2 {
    public static ActivityManager2 instance;
    /**
     * Static, so it is shared by all callers, and it stays null until the first push.
     */
    public static Stack<Activity> activities;

    //单例模式中获取唯一的实例
    public static synchronized ActivityManager2 getInstance(){
        if(instance == null){
            instance = new ActivityManager2();
        }
        return instance;
    }

    //添加Activity到容器中
    public synchronized void pushActivity(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        activities.add(activity);
        Log.i("TAG", "ActivityManager添加了：" + activity.getClass().getName());
    }
}
