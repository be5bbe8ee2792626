/*
 * Screen listing verification records in three tabs: all, passed and not passed. Each tab is an
 * AuthRecordListFragment given a label, this activity as context, and a verifyState filter for the
 * last two tabs. A ViewPager holds the fragments and the sliding tab bar follows the pager. The
 * picture and ID-card buttons only show a toast.
 */
package com.norranex.miterex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.miterex.adapter.FragmentListAdapter;
import app.midara.BaseActivity;
import fragment.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.norranex.miterex.R;
import com.norranex.miterex.fragment.AuthRecordListFragment;
import com.norranex.miterex.view.PersonCompanySwitch;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AuthRecordListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    public Button mBtnBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.btn_right)
    public Button mBtnRight;
    @BindView(R.id.auth_record_list_tab)
    public SlidingTabLayout mAuthRecordListTab;
    @BindView(R.id.auth_record_list_vp)
    public ViewPager mAuthRecordListVp;
    @BindView(R.id.title_switch)
    public PersonCompanySwitch mTitleSwitch;

    /**
     * List order sets the tab and page order: all, passed, not passed.
     */
    public List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_record_list_page);
        ButterKnife.bind(this);

        // No verifyState is set for this tab, so it keeps the fragment's default.
        BaseFragment allFragment = new AuthRecordListFragment();
        allFragment.tag = "全部";
        allFragment.context = this;
        fragments.add(allFragment);
        AuthRecordListFragment passedFragment = new AuthRecordListFragment();
        passedFragment.tag = "通过";
        passedFragment.context = this;
        // Uses the same 1 and 0 codes that the detail screen maps to pass and fail.
        passedFragment.verifyState = 1;
        fragments.add(passedFragment);
        AuthRecordListFragment failedFragment = new AuthRecordListFragment();
        failedFragment.tag = "未通过";
        failedFragment.context = this;
        failedFragment.verifyState = 0;
        fragments.add(failedFragment);

        mTvTitle.setText("识别记录");
        mTvTitle.setVisibility(View.VISIBLE);
        mBtnRight.setText("搜索");
        // INVISIBLE keeps the button's space in the title bar while hiding it.
        mBtnRight.setVisibility(View.INVISIBLE);
        mTitleSwitch.setVisibility(View.INVISIBLE);


        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        mAuthRecordListVp.setAdapter(fragmentListAdapter);
        mAuthRecordListTab.setViewPager(mAuthRecordListVp);
        // Keeps one page on each side alive, so neighbouring tabs are not recreated when the user
        // swipes.
        mAuthRecordListVp.setOffscreenPageLimit(1);

    }

    @OnClick({R.id.btn_back, R.id.auth_record_list_pic, R.id.auth_record_list_idcard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // This case falls through, so both buttons show the same toast.
            case R.id.auth_record_list_idcard:
            case R.id.auth_record_list_pic:
                ToastUtils.showLong("暂时此功能未完成");
                break;
        }
    }
}
