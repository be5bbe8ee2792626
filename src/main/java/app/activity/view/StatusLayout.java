/*
 * RelativeLayout that, once its XML children are inflated, resets its status code to 0 and, if no
 * status view is set yet, inflates one and inserts it as the first child, filling the whole
 * layout. The inflater comes from the constructor and is cleared, along with the retry listener,
 * when the view detaches.
 */
package app.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norranex.miterex.R;

//根据不同的状态展示不同的View
public class StatusLayout extends RelativeLayout {

    /**
     * Static, so every instance passes this same params object to addView for its status view.
     */
    public static final RelativeLayout.LayoutParams fullParams = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    public OnClickListener retryListener;

    public int status;// 状态码

    //子视图：
    public View statusView;
    public LayoutInflater inflater;


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        View[] views = new View[]{null, null, null, null};

        try {
            for (int i = 0, len = views.length; i < len; i++) {
                View v = views[i];
                if (v != null) {
                    removeView(v);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (retryListener != null) {
            retryListener = null;
        }
        inflater = null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.status = 0;
        // The status view is inflated only when none is set; index 0 puts it first among the children.
        if(statusView==null) {
            // Inflated with a null root, so the layout's own root params are not applied;
            // fullParams supplies match-parent sizing instead.
            statusView = inflater.inflate(R.layout.status_view, null);
            addView(statusView, 0, fullParams);
        }
        View content = null;

        // When the status view was just added at index 0, child 0 is that status view, not the
        // content that came from XML.
        int childCount = getChildCount();
        if (childCount > 0) {
            content = getChildAt(0);
            content.getId();
        }
    }

    /* 获取当前状态码 */
    public int getViewStatus() {
        return status;
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        this.retryListener = listener;
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
    }
}
