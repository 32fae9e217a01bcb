/*
 * Pages a fixed list of prebuilt views in a ViewPager. Each page adds the view at its position to
 * the container, uses that view as the page key, and removes it again when the page is destroyed.
 */
package zennono.com.cn.task.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class HomeChartViewPagerAdapter extends PagerAdapter {
  private ArrayList<View> al_views;

  public HomeChartViewPagerAdapter(ArrayList<View> al_views) {
    this.al_views = al_views;
  }

  @Override
  public int getCount() {
    return al_views.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object o) {
    // instantiateItem returns the view itself as the key, so an identity check is enough to match
    // a page to its view.
    return view == o;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    container.addView(al_views.get(position));
    return al_views.get(position);
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView(al_views.get(position));
  }
}
