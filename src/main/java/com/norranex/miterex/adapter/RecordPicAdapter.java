/*
 * Shows a list of image paths in a RecyclerView, one ImageView per item, loading each path with
 * Glide. PicHolder binds its view through ButterKnife, which finds
 * RecordPicAdapter$PicHolder_ViewBinding by the holder's binary class name.
 */
package com.norranex.miterex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norranex.miterex.R;

import com.bumptech.glide.Glide;

import java.util.List;

//detail里面的图片的adaptor
public class RecordPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<String> imagePaths;// 图片路径
    public Context context;

    public RecordPicAdapter(List<String> imagePaths, Context context) {
        this.imagePaths = imagePaths;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, so the adapter can be built before any paths are known.
        return imagePaths == null ? 0 : imagePaths.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the item's root are not
        // applied against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.auth_record_detail_pic_item_view, null);
        return new PicHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PicHolder picHolder = (PicHolder) holder;

        String imagePath = imagePaths.get(position);
        // The default picture is set first, so a reused holder shows it instead of a previous
        // row's image until Glide finishes loading.
        picHolder.mAuthRecordPicItemIv.setImageResource(R.mipmap.person_id_photo_cons);
        Glide.with(context).load(imagePath).into(picHolder.mAuthRecordPicItemIv);
    }

    public class PicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.auth_record_pic_item_iv)
        public ImageView mAuthRecordPicItemIv;

        public PicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
