/*
 * A compound view that inflates its layout into itself and turns button clicks into calls on the
 * inherited callback. Only the two-argument constructor inflates and binds, so the others leave
 * mAuthIdCardIcon null.
 */
package com.norranex.miterex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norranex.miterex.R;

import dialog.CallbackLayout;

public class PictureContrastView extends CallbackLayout {
    public PictureContrastView(Context context) {
        super(context);
    }

    @BindView(R.id.auth_id_card_icon)
    public ImageView mAuthIdCardIcon;

    public PictureContrastView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.picture_contrast_view, this);
        ButterKnife.bind(this,view);
    }

    public PictureContrastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PictureContrastView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * auth_bio_btn calls onCancel and auth_take_photo_btn calls onConfirm; the retry button
     * matches neither branch, and a null callback makes either click do nothing.
     */
    @OnClick({R.id.bio_auth_pic_retry_btn, R.id.auth_bio_btn, R.id.auth_take_photo_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.auth_bio_btn) {//生物识别
            if (this.callback != null){
                this.callback.onCancel();
            }
        } else if (id == R.id.auth_take_photo_btn) {//人脸比对
            if (this.callback != null){
                this.callback.onConfirm();
            }
        }
    }
}
