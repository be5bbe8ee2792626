/*
 * Shows verification records in a RecyclerView, followed by one footer row that reports paging
 * state. getItemCount adds one position after the records, getItemViewType marks that last
 * position as the footer, and onBindViewHolder fills either a record row or the footer. The public
 * records list and footerState are read on every bind; callers assign records directly, while
 * setFooterState stores the new state and rebinds. When the RecyclerView uses a grid, the footer
 * spans the whole row.
 */
package com.norranex.miterex.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norranex.miterex.R;
import com.norranex.miterex.activity.AuthRecordDetailActivity;
import com.norranex.miterex.factory.bean.RecordListItemBean;

import app.faceid.net.CommonUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VerifyRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to load portraits with Glide and to start the detail screen when a row is tapped.
     */
    public Context context;

    /**
     * A null or empty list yields zero rows, not even the footer; assigning this field does not
     * refresh the list by itself, so a notify call such as setFooterState must follow.
     */
    public List<RecordListItemBean> records;

    public VerifyRecordAdapter(Context context){
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets a span lookup; without it the footer would take a single
        // column beside the last records.
        if(layoutManager instanceof GridLayoutManager){
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, the footer returns 3 and takes a full line, while
                    // each record returns 1 and three records share a line.
                    return getItemViewType(position) == AUTH_RECORD_LIST_FOOTER ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 表示什么都不显示
     */
    public static final int AUTH_RECORD_LIST_FOOTER_NO = 2;
    /**
     * 表示正在加载
     */
    public static final int AUTH_RECORD_LIST_FOOTER_LOADING = 1;
    /**
     * 表示加载到底底了
     */
    public static final int AUTH_RECORD_LIST_FOOTER_END = 3;

    /**
     * 上拉加载更多状态
     */
    public int footerState = AUTH_RECORD_LIST_FOOTER_NO;

    public void setFooterState(int state){
        // Every row is rebound so the footer switch reads the new value; a value other than the
        // three FOOTER_ state constants matches no case and leaves the footer views as they were.
        footerState = state;
        notifyDataSetChanged();
    }

    /**
     * View types, kept apart from the footer states above even though both sets use the number 2;
     * getItemViewType returns these and onCreateViewHolder checks them.
     */
    private static final int AUTH_RECORD_LIST_ITEM = 1;
    private static final int AUTH_RECORD_LIST_FOOTER = 2;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if(viewHolder == null || position < 0){
            return;
        }

        if(viewHolder instanceof RecordViewHolder){
            RecordViewHolder recordViewHolder = (RecordViewHolder)viewHolder;


            // 显示或者隐藏日期标题栏
            boolean show_date_title;
            // A record shows the date header when it is the first row or when its day differs from
            // the previous record's, so records sorted by date get one header per day.
            if(position == 0){
                // 第一个总是要显示的...
                show_date_title = true;
            }
            else{
                String previous_record_date = records.get(position - 1).getRecordDate();
                String current_record_date = records.get(position).getRecordDate();
                // A null date on either side, or a date that fails to parse, makes the header
                // show, since no same-day match can be proven.
                if(previous_record_date != null && current_record_date != null){
                    Date previousDateTime = CommonUtils.parseDateWithFormat(previous_record_date, "yyyy-MM-dd");
                    Date currentDateTime = CommonUtils.parseDateWithFormat(current_record_date, "yyyy-MM-dd");
                    if(previousDateTime != null && currentDateTime != null){
                        Calendar previousCal = Calendar.getInstance();
                        previousCal.setTime(previousDateTime);

                        Calendar currentCal = Calendar.getInstance();
                        currentCal.setTime(currentDateTime);

                        // Era, year and day of year together identify a calendar day: two records
                        // with the same day of year in different years differ in YEAR and still
                        // get separate headers.
                        if(previousCal.get(Calendar.ERA) == currentCal.get(Calendar.ERA) &&
                                previousCal.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR) &&
                                previousCal.get(Calendar.DAY_OF_YEAR) == currentCal.get(Calendar.DAY_OF_YEAR)){
                            // 两个日期都一致，说明是同一天
                            show_date_title = false;
                        }
                        else{
                            show_date_title = true;
                        }
                    }
                    else{
                        show_date_title = true;
                    }
                }
                else{
                    show_date_title = true;
                }
            }
            if(!show_date_title){
                recordViewHolder.mAuthRecordDateTv.setVisibility(View.GONE);
            }
            else{
                // 显示日期布局
                Date recordDate = CommonUtils.parseDateWithFormat(records.get(position).getRecordDate(), "yyyy-MM-dd");
                // The pattern puts literal 年, 月 and 日 markers after the year, two-digit month and
                // two-digit day of the current record's reparsed date.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE);
                recordViewHolder.mAuthRecordDateTv.setText(sdf.format(recordDate));
                recordViewHolder.mAuthRecordDateTv.setVisibility(View.VISIBLE);
            }


            // Prefers getPortrait_sl and falls back to getPortrait when it is null or empty, as
            // TextUtils.isEmpty treats both alike.
            String portrait_url = records.get(position).getVerifyData().getPortrait_sl();
            if(TextUtils.isEmpty(portrait_url)){
                portrait_url = records.get(position).getVerifyData().getPortrait();
            }

            // 显示比对图像...
            Glide.with(context).load(portrait_url).into(recordViewHolder.mAuthRecordIdCardPic);
            recordViewHolder.mAuthRecordPartiesName.setText(records.get(position).getResultData().getName());
            recordViewHolder.mAuthRecordPartiesCardNumber.setText(records.get(position).getLitigantIDCard());
            // The score drives both the number shown and the level text below, so the two always
            // agree.
            BigDecimal probability = records.get(position).getScore();
            recordViewHolder.mAuthRecordPartiesProbability.setText(probability.toString());
            // Gender icon by exact match on the sex string: 男 picks the man icon, 女 the lady icon,
            // and anything else, null included, sets the white color resource instead.
            if("男".equals(records.get(position).getResultData().getSex())){
                recordViewHolder.mAuthRecordPartiesGender.setImageResource(R.mipmap.man);
            }
            else if("女".equals(records.get(position).getResultData().getSex())){
                recordViewHolder.mAuthRecordPartiesGender.setImageResource(R.mipmap.lady);
            }
            else{
                recordViewHolder.mAuthRecordPartiesGender.setImageResource(R.color.white);
            }
            // Only verify state 1 counts as passed; every other value shows the failed text and
            // background.
            if(records.get(position).getVerifyState() == 1){
                recordViewHolder.mAuthRecordPartiesResult.setText("通过");
                recordViewHolder.mAuthRecordPartiesResult.setBackgroundResource(R.drawable.record_list_item_state_pass_bg);
            }
            else{
                recordViewHolder.mAuthRecordPartiesResult.setText("未通过");
                recordViewHolder.mAuthRecordPartiesResult.setBackgroundResource(R.drawable.record_list_item_state_failed_bg);
            }

            String desc;
            // Levels use floatValue with mixed bounds: 95 gives 相似度极高, 85.5 gives 相似度很高, exactly
            // 80 is not above 80 so it falls to the >= 70 branch and gives 相似度高, and 69.9 gives
            // 相似度低.
            if(probability.floatValue() > 90){
                desc = "相似度极高";
            }
            else if(probability.floatValue() > 80){
                desc = "相似度很高";
            }
            else if(probability.floatValue() >= 70){
                desc = "相似度高";
            }
            else{
                desc = "相似度低";
            }
            recordViewHolder.mAuthRecordPartiesProbabilityLevel.setText(desc);
            // The listener is replaced on every bind, so a recycled view opens the record at the
            // position it was last bound to, looked up from records at tap time.
            recordViewHolder.mAuthRecordItemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(context, AuthRecordDetailActivity.class);
                    it.putExtra("record_data", records.get(position));
                    context.startActivity(it);
                }
            });
        }
        else if(viewHolder instanceof FooterViewHolder){
            FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
            // The footer shows either the progress bar with its loading text or the end layout; in
            // the NO state the progress views are INVISIBLE rather than GONE, so the footer keeps
            // their height.
            switch (footerState){
                case AUTH_RECORD_LIST_FOOTER_NO:
                    // 两个均隐藏
                    footerViewHolder.progressBar.setVisibility(View.INVISIBLE);
                    footerViewHolder.loadingText.setVisibility(View.INVISIBLE);
                    footerViewHolder.endLayout.setVisibility(View.GONE);
                    break;
                case AUTH_RECORD_LIST_FOOTER_LOADING:
                    // 两个均显示
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.loadingText.setVisibility(View.VISIBLE);
                    footerViewHolder.endLayout.setVisibility(View.GONE);
                    break;
                case AUTH_RECORD_LIST_FOOTER_END:
                    // 列表显示已经到底，不能再继续上拉加载..
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.loadingText.setVisibility(View.GONE);
                    footerViewHolder.endLayout.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        // Records plus one footer position: 5 records give 6 items, with the footer at position 5.
        if(records == null || records.size() == 0){
            return 0;
        }

        return records.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == AUTH_RECORD_LIST_ITEM){
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.auth_record_item_view, parent, false);
            return new RecordViewHolder(rootView);
        }
        else if(viewType == AUTH_RECORD_LIST_FOOTER){
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_refresh_footer, parent, false);
            return new FooterViewHolder(rootView);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 records getItemCount is 6, so position 5 returns the footer type and positions 0
        // to 4 return the item type.
        if(position + 1 == getItemCount()){
            // 是最后一个item，设置为footerView
            return AUTH_RECORD_LIST_FOOTER;
        }

        return AUTH_RECORD_LIST_ITEM;
    }

    /**
     * Its annotated view fields are filled by ButterKnife.bind in the constructor, which looks up
     * each id in itemView.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.auth_record_date_tv)
        public TextView mAuthRecordDateTv;
        @BindView(R.id.auth_record_id_card_pic)
        public ImageView mAuthRecordIdCardPic;
        @BindView(R.id.auth_record_parties_name)
        public TextView mAuthRecordPartiesName;
        @BindView(R.id.auth_record_parties_gender)
        public ImageView mAuthRecordPartiesGender;
        @BindView(R.id.auth_record_parties_result)
        public TextView mAuthRecordPartiesResult;
        @BindView(R.id.auth_record_parties_card_number)
        public TextView mAuthRecordPartiesCardNumber;
        @BindView(R.id.auth_record_parties_probability)
        public TextView mAuthRecordPartiesProbability;
        @BindView(R.id.auth_record_parties_probability_level)
        public TextView mAuthRecordPartiesProbabilityLevel;
        @BindView(R.id.auth_record_item_container)
        public LinearLayout mAuthRecordItemContainer;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder{
        public ProgressBar progressBar;
        public TextView loadingText;
        public LinearLayout endLayout;
        /**
         * The footer finds its three views with findViewById instead of ButterKnife, so a field
         * stays null if the footer layout lacks that id.
         */
        public FooterViewHolder(@NonNull View v) {
            super(v);
            progressBar = v.findViewById(R.id.pb_loading);
            loadingText = v.findViewById(R.id.tv_loading);
            endLayout = v.findViewById(R.id.ll_end);
        }
    }
}
