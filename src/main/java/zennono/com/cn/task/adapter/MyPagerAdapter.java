/*
 * Supplies a ViewPager with fragments and tab titles from two lists matched by position, so entry
 * i of the fragment list pairs with entry i of the title list.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，标题给 TabLayout
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private List<Fragment> fragmentList;
    /**
     * Must hold at least as many titles as there are fragments, because getCount reads only
     * fragmentList.
     */
    private List<String> titleList;

    public MyPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        mContext = context;
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
