package app.miterex.adapter;

import b.k.a.i;
import b.k.a.p;

import fragment.BaseFragment;

import java.util.List;

/**
 * 多个fragment切换的适配器
 */
public class FragmentListAdapter extends p {
    public List<BaseFragment> fragments;


    public FragmentListAdapter(i fm, List list) {
        super(fm);
        this.fragments = list;
    }

    @Override
    public int a() {
        // Count is the list size. The list given to the constructor must be non-null and hold
        // BaseFragment items.
        return fragments.size();
    }
}
