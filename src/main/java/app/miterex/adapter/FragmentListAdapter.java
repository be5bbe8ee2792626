/*
 * Pager adapter over a fixed list of BaseFragment pages. The list size is the page count, each
 * position returns that fragment, and the fragment's tag field becomes its page title.
 */
package app.miterex.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import fragment.BaseFragment;

import java.util.List;

/**
 * 多个fragment切换的适配器
 */
public class FragmentListAdapter extends FragmentPagerAdapter {
    public List<BaseFragment> fragments;


    /**
     * The raw List is stored, not copied, so later changes to the caller's list show through.
     * getPageTitle reads the tag field, so every element must be a BaseFragment.
     */
    public FragmentListAdapter(FragmentManager fm, List fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).tag;
    }
}
