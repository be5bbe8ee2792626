/*
 * Shows a paged list of verification records from the server. Pulling to refresh reloads the first
 * page, and scrolling to the bottom requests the next one. onCreateView binds the views, installs
 * the adapter and both listeners, then loads page 0. loadRecords posts a request for the current
 * pageIndex, and recordCallback writes the returned page into the adapter. The listeners set
 * pageIndex before each load; the callback reads it to choose between replacing and appending, and
 * steps it back when a later page fails. total, taken from each successful response, decides when
 * loadMore stops asking for more.
 */
package com.norranex.miterex.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norranex.miterex.R;
import com.norranex.miterex.adapter.VerifyRecordAdapter;
import com.norranex.miterex.factory.bean.RecordListItemBean;
import com.norranex.miterex.factory.bean.RecordPageBean;
import com.norranex.miterex.factory.bean.RecordRequestInfo;

import app.miterex.adapter.scroll.LoadMoreScrollListener;
import app.face.AuthCallback;
import app.face.FaceAuthManager;
import app.face.net.ApiClient;
import app.faceid.net.RecordPageParser;
import fragment.BaseFragment;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthRecordListFragment extends BaseFragment {
    @BindView(R.id.auth_record_list_rv)
    public RecyclerView mAuthRecordListRv;
    @BindView(R.id.auth_record_count)
    public TextView mAuthRecordCount;
    @BindView(R.id.auth_record_swipe_refresh_layout)
    public SwipeRefreshLayout mAuthRecordSwipeRefreshLayout;
    @BindView(R.id.auth_record_data_empty_tv)
    public TextView mAuthRecordDataEmptyTv;
    public VerifyRecordAdapter adapter;

    /**
     * -1 sends no filter; only values of 0 or more are put into the request.
     */
    public int verifyState = -1;//验证状态
    public long total = 0;//记录总数量
    /**
     * Zero-based page number; 0 makes a successful response replace the list instead of appending
     * to it.
     */
    public int pageIndex = 0;

    /**
     * Builds the request from a fixed start time, the current pageIndex and a page size of 10,
     * then converts it through Gson into the JSONObject that postJson takes.
     */
    public final void loadRecords(){
        RecordRequestInfo info = new RecordRequestInfo();
        info.setStartTime("1999-1-1");
        info.setPageIndex(pageIndex);
        info.setPageSize(10L);
        if (verifyState>=0) info.setVerifyState(verifyState);
        FaceAuthManager manager = FaceAuthManager.getInstance();
        // The handler pairs recordCallback with a RecordPageParser, so the response reaches
        // onSuccess or onError of that single callback.
        ApiClient.ResponseCallback handler = manager.wrapCallback(recordCallback, new RecordPageParser());
        String json = new Gson().toJson(info);
        try {
            JSONObject params = new JSONObject(json);
            ApiClient apiClient = manager.client;
            apiClient.postJson(apiClient.baseUrl + "/Verify/GetRecord", params, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The spinner is turned on and the empty text hidden while the request is pending; both
        // callback branches turn the spinner off again.
        mAuthRecordSwipeRefreshLayout.setRefreshing(true);
        mAuthRecordDataEmptyTv.setVisibility(View.INVISIBLE);
    }


    /**
     * Kept as one shared instance because onDestroy passes this same object to cancel.
     */
    public AuthCallback<RecordPageBean<RecordListItemBean>> recordCallback = new AuthCallback<RecordPageBean<RecordListItemBean>>() {
        @Override
        public void onSuccess(RecordPageBean<RecordListItemBean> result) {
            // The NO footer state is set first. It is changed to END, the same state loadMore sets when
            // nothing remains, once page 0 shows everything.
            adapter.setFooterState(VerifyRecordAdapter.AUTH_RECORD_LIST_FOOTER_NO);
            Log.d("AuthRecordListFragment","response = "+result.getTotal());
            total = result.getTotal();
            mAuthRecordSwipeRefreshLayout.setRefreshing(false);
            // Example with total 25: page 0 replaces the list with 10 items, and the footer stays
            // NO because 25 is not below 10; pages 1 and 2 then append 10 and 5.
            if (pageIndex ==0){
                adapter.records = result.getData();//首页
                adapter.notifyDataSetChanged();
                // With fewer than 10 records, e.g. total 7, page 0 holds them all.
                if (total<10L) {
                    adapter.setFooterState(VerifyRecordAdapter.AUTH_RECORD_LIST_FOOTER_END);
                }
                mAuthRecordCount.setText(String.format("共 %s 条",total));
            }
            else {
                // Appends to the list that an earlier page-0 response put into the adapter.
                adapter.records.addAll(result.getData());
                adapter.notifyDataSetChanged();
            }

            // Checked on every page, so a zero total from any response shows the empty text.
            if (result.getTotal()==0){
                mAuthRecordDataEmptyTv.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onError(int responseCode, String subCode, String message) {
            Log.d("AuthRecordListFragment", "responseCode" + responseCode);
            adapter.setFooterState(VerifyRecordAdapter.AUTH_RECORD_LIST_FOOTER_NO);
            // A failed first page stops the spinner and shows the empty text. A failed later page
            // keeps the current list, stops the spinner, steps back to the page before it so the
            // next load asks for it again, and shows a toast.
            if (pageIndex == 0) {
                mAuthRecordSwipeRefreshLayout.setRefreshing(false);
                mAuthRecordDataEmptyTv.setVisibility(View.VISIBLE);
            } else {
                mAuthRecordSwipeRefreshLayout.setRefreshing(false);
                pageIndex -= 1;
                Toast.makeText(context, "加载更多失败", Toast.LENGTH_SHORT).show();
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters of the root come from the layout alone.
        View rootView = inflater.inflate(R.layout.record_list_view, null);
        ButterKnife.bind(this, rootView);
        mAuthRecordSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.red_922B21));
        adapter = new VerifyRecordAdapter(context);
        mAuthRecordListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAuthRecordListRv.setAdapter(adapter);

        mAuthRecordSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes onSuccess replace the list instead of appending.
                pageIndex = 0;
                loadRecords();
            }
        });

        mAuthRecordListRv.addOnScrollListener(new LoadMoreScrollListener(){
            @Override
            protected void loadMore() {
                // No request is made once the adapter holds every record (its count adds the footer row).
                if (adapter.getItemCount()>total) {
                    adapter.setFooterState(VerifyRecordAdapter.AUTH_RECORD_LIST_FOOTER_END);
                    Log.d("AuthRecordListFragment","滑动到底部,没有更多加载");
                    return;
                }
                // With total 25, after page 0 the adapter counts 11 (10 records plus the footer),
                // which is not above 25, so page 1 is requested. After page 2 the count is 26, so
                // the next call stops.
                pageIndex +=1;
                loadRecords();
            }
        });
        // First load of page 0 once the adapter and listeners are in place.
        loadRecords();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels with the same callback instance that every request registered.
        FaceAuthManager.getInstance().cancel(recordCallback);
    }
}
