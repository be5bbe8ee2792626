/*
 * Adapter for the face verification dialog list, where each row shows a title, a status text and a
 * status icon. The three icons are loaded once in the constructor and reused on every bind. Status
 * 2 gets the fail icon and a different text color, status 4 gets the wait icon, and any other
 * status gets the in-progress icon with an endless rotation.
 */
package app.miterex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norranex.miterex.R;
import com.norranex.miterex.factory.bean.FaceVerifyDialogBean;

public class FaceVerifyAdapter extends BaseRecyclerAdapter<FaceVerifyDialogBean, BaseViewHolder> {

    /**
     * Loaded once, so binding a row never reloads resources.
     */
    public Drawable failDrawable, waitDrawable, goingDrawable;

    public FaceVerifyAdapter(Context context) {
        super(R.layout.item_face_verify_dialog_view);
        // The context is set here because the drawables are loaded before any holder exists. The
        // base class later replaces it with the parent's context.
        this.context = context;

        failDrawable = this.context.getResources().getDrawable(R.drawable.face_verify_dialog_fail);
        waitDrawable = this.context.getResources().getDrawable(R.drawable.face_verify_dialog_wait);
        goingDrawable = this.context.getResources().getDrawable(R.drawable.face_verify_dialog_going);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        FaceVerifyDialogBean item = (position < 0 || position >= items.size()) ? null : items.get(position);
        String showName = item.getShowTitle();
        ((TextView) holder.getView(R.id.item_face_verify_show_name)).setText(showName);

        String showStatus = item.getShowStatusStr();
        ((TextView) holder.getView(R.id.item_face_verify_status_text)).setText(showStatus);
        ((TextView) holder.getView(R.id.item_face_verify_status_text)).setTextColor(context.getResources().getColor(R.color.color_007AFF));

        // holder.getView caches the lookup, so rebinding the same holder skips findViewById.
        ImageView item_face_verify_status_icon = holder.getView(R.id.item_face_verify_status_icon);
        // clearAnimation leaves getAnimation returning null. A recycled icon therefore never keeps
        // the spin from an earlier row, and the null check below always passes.
        item_face_verify_status_icon.clearAnimation();

        // Status 2 overrides the text color set just above, while status 4 and all other statuses
        // keep it.
        if (item.getStatus() == 2) {
            ((TextView) holder.getView(R.id.item_face_verify_status_text)).setTextColor(context.getResources().getColor(R.color.color_FF2D55));
            item_face_verify_status_icon.setImageDrawable(failDrawable);
        }
        else if (item.getStatus() == 4) {
            item_face_verify_status_icon.setImageDrawable(waitDrawable);
        } else {
            item_face_verify_status_icon.setImageDrawable(goingDrawable);
            //图像增加动画
            if (item_face_verify_status_icon.getAnimation() == null) {
                // The pivot sits at half of the icon's own width and height, so it turns about its
                // center, one full turn per 2000 ms.
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setDuration(2000);
                rotateAnimation.setRepeatCount(Animation.INFINITE);    //动画重复次数，设置无限循环
                rotateAnimation.setFillAfter(true); //这个是保持结束状态
                rotateAnimation.setStartOffset(10); //10毫秒后开始。
                item_face_verify_status_icon.setAnimation(rotateAnimation);
                item_face_verify_status_icon.startAnimation(rotateAnimation);
            }
        }
    }

}
