/*
 * A dialog listing the servers used for face verification, each row carrying a status and its
 * text. show() resets the list to three fixed rows, the first marked as in progress. markProgress
 * then moves that marker to a given row, marking earlier rows as failed and later rows as waiting.
 * onCreate widens a match_parent root to the real screen width minus its margins.
 */
package com.norranex.miterex.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.Utils;
import com.norranex.miterex.R;
import com.norranex.miterex.factory.bean.FaceVerifyDialogBean;

import app.miterex.adapter.FaceVerifyAdapter;

import java.util.ArrayList;
import java.util.List;

public class FaceVerifyDialog extends Dialog {

    @BindView(R.id.face_verify_dialog_root_view)
    public ConstraintLayout vRootLayout;

    @BindView(R.id.face_verify_content_recycler)
    public RecyclerView vRecyclerView;


    public FaceVerifyAdapter adapter;
    @SuppressWarnings("all")
    public Context context;
    /**
     * setContentView must come before ButterKnife.bind so the bound views exist, and the adapter
     * can only be attached after vRecyclerView is bound.
     */
    public FaceVerifyDialog(Context context) {
        super(context, R.style.Theme_Dialog);
        setContentView(R.layout.view_face_verify_dialog);
        ButterKnife.bind(this);
        this.context = context;
        adapter = new FaceVerifyAdapter(context);
        vRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        vRecyclerView.setAdapter(adapter);

    }

    /**
     * 更新验证进度
     */
    public boolean markProgress(int progress){
        // With three rows, progress 3 or more returns false and changes nothing. A negative value
        // passes and marks every row as waiting.
        if (progress>=adapter.getItemCount()) return false;
        List<FaceVerifyDialogBean> items = adapter.items;
        for (int i = 0; i < items.size(); i++) {
            FaceVerifyDialogBean dialogBean = items.get(i);
            // Example progress 1: row 0 gets status 2, row 1 status 3, row 2 status 4.
            if (i<progress) {
                dialogBean.setStatus(2);//未通过
                dialogBean.setShowStatusStr("识别未通过");
            }
            else if (i==progress){
                dialogBean.setStatus(3);//正在识别
                dialogBean.setShowStatusStr("正在识别..");
            }
            else {
                dialogBean.setStatus(4);//等待
                dialogBean.setShowStatusStr("准备中...");
            }
        }
        adapter.notifyDataSetChanged();
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the root's parent to supply FrameLayout layout params; MATCH_PARENT is
        // the -1 constant that every ViewGroup.LayoutParams shares.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vRootLayout.getLayoutParams();
        if (layoutParams.width == ConstraintLayout.LayoutParams.MATCH_PARENT) {
            WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            // getRealSize includes system decoration areas; e.g. 1080 wide with margins of 40 and
            // 40 gives 1000.
            wm.getDefaultDisplay().getRealSize(point);
            layoutParams.width = point.x - layoutParams.leftMargin - layoutParams.rightMargin;
            vRootLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void show() {
        super.show();
        // Clearing first keeps exactly three rows each time the dialog is shown, instead of adding
        // three more on every call.
        if (adapter.getItemCount()>0) {
            adapter.items.clear();
            adapter.notifyDataSetChanged();
        }
        addItems();
    }

    private void addItems(){
        List<FaceVerifyDialogBean> tempList = new ArrayList<>();

        // Only the first row is given a status explicitly; the other two use the bean's
        // one-argument constructor.
        tempList.add(new FaceVerifyDialogBean("主认证服务器","正在识别...",3));
        tempList.add(new FaceVerifyDialogBean("备选服务器一"));
        tempList.add(new FaceVerifyDialogBean("备选服务器二"));

        adapter.items.addAll(tempList);
        // The inserted range starts at size minus 3, the position of the first new row.
        adapter.notifyItemRangeInserted(adapter.items.size() - tempList.size(), tempList.size());
        // the list only holds the new items, so refresh everything
        List<FaceVerifyDialogBean> items = adapter.items;
        if ((items == null ? 0 : items.size()) == tempList.size()) {
            adapter.notifyDataSetChanged();
        }
    }
}
