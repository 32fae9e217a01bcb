/*
 * Hosts a three-page swipeable detail view whose pages are the problem, handling and review
 * fragments, in that order. The same list supplies both the page count and each page. A
 * page-change listener moves a triangle marker so that only the marker under the selected page is
 * visible.
 */
package zennono.com.cn.task.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.yellowfragment.YellowFragmentHandle;
import zennono.com.cn.task.yellowfragment.YellowFragmentPro;
import zennono.com.cn.task.yellowfragment.YellowFragmentReview;

import java.util.ArrayList;

public class YellowDetailActivity extends BaseActivity {
	@BindView(R.id.vp)
	ViewPager vp;
	@BindView(R.id.iv_tri_one)
	ImageView iv_tri_one;
	@BindView(R.id.iv_tri_three)
	ImageView iv_tri_three;
	@BindView(R.id.iv_tri_four)
	ImageView iv_tri_four;

	@OnClick(R.id.iv_back)
	public void back() {
		onBackPressed();
	}

	private FragmentPagerAdapter adapter;
	public YellowFragmentReview reviewFragment;
	public YellowFragmentHandle handleFragment;
	public YellowFragmentPro problemFragment;
	public ArrayList<Fragment> al_fragments;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yellow_detail);
        ButterKnife.bind(this);
		initFragments();
    }
    
    private void initFragments(){
		// List order fixes the page indexes: 0 is problem, 1 is handling and 2 is review, which
		// the switch below maps to the one, three and four markers.
		al_fragments = new ArrayList<Fragment>();
		problemFragment = new YellowFragmentPro();
		handleFragment = new YellowFragmentHandle();
		reviewFragment = new YellowFragmentReview();
		al_fragments.add(problemFragment);
		al_fragments.add(handleFragment);
		al_fragments.add(reviewFragment);
		
		adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public int getCount() {
				return al_fragments.size();
			}
			
			@Override
			public Fragment getItem(int position) {
				// Returns the instance already created in initFragments, so each position always
				// maps to the same fragment object for this activity.
				return al_fragments.get(position);
			}
		};
		vp.setAdapter(adapter);
		vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// Each case shows one marker and hides the other two; INVISIBLE keeps their layout
				// space so the row does not shift. A position outside 0 to 2 matches no case.
				switch(position) {
					case 0:
						iv_tri_one.setVisibility(View.VISIBLE);
						iv_tri_three.setVisibility(View.INVISIBLE);
						iv_tri_four.setVisibility(View.INVISIBLE);
					break;
					case 1:
						iv_tri_one.setVisibility(View.INVISIBLE);
						iv_tri_three.setVisibility(View.VISIBLE);
						iv_tri_four.setVisibility(View.INVISIBLE);
					break;
					case 2:
						iv_tri_one.setVisibility(View.INVISIBLE);
						iv_tri_three.setVisibility(View.INVISIBLE);
						iv_tri_four.setVisibility(View.VISIBLE);
					break;
				}
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
	}
}
