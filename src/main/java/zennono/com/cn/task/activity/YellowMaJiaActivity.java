/*
 * Shows a list with two mutually exclusive sort panels, one by time and one by type, toggled from
 * header text views. Each panel's open state lives in a boolean flag. Opening one panel always
 * closes the other, and tapping a panel's empty backdrop closes it, with text colour and left and
 * right icons switched to match. The list is filled with eight empty strings, every row opens the
 * same detail screen, and the add button opens the question-entry screen.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.YellowMaJiaAdapter;

import java.util.ArrayList;

public class YellowMaJiaActivity extends BaseActivity {
	@BindView(R.id.rl_main)
	RelativeLayout rl_main;
	@BindView(R.id.rl_time_show)
	RelativeLayout rl_time_show;
	@BindView(R.id.ll_sort)
	LinearLayout ll_sort;
	@BindView(R.id.tv_time_sort)
	TextView tv_time_sort;
	@BindView(R.id.rl_type_show)
	RelativeLayout rl_type_show;
	@BindView(R.id.tv_type_sort)
	TextView tv_type_sort;
	@BindView(R.id.lv)
	ListView lv;

	@OnClick(R.id.iv_back)
	public void back() {
		onBackPressed();
	}

	
	@OnClick(R.id.tv_time_sort)
	public void timeSort() {
		// If the time panel is open, it closes with black text and unselected icons; otherwise it
		// opens with green517 text and selected icons. The flag is flipped only after the views
		// are updated.
		if(isShowTimeSort){
			rl_time_show.setVisibility(View.GONE);
			tv_time_sort.setTextColor(getResources().getColor(R.color.black));
			tv_time_sort.setCompoundDrawablesWithIntrinsicBounds(drawableLeftTimeNoSelect, null, drawableRightTimeNoSelect, null);
			tv_time_sort.setCompoundDrawablePadding(5);
		} else {
			rl_time_show.setVisibility(View.VISIBLE);
			tv_time_sort.setTextColor(getResources().getColor(R.color.green517));
			tv_time_sort.setCompoundDrawablesWithIntrinsicBounds(drawableLeftTimeSelect, null, drawableRightTimeSelect, null);
			tv_time_sort.setCompoundDrawablePadding(5);
		}
		isShowTimeSort = !isShowTimeSort;
		
		//展示时间排序的时候隐藏类型排序
		rl_type_show.setVisibility(View.GONE);
		tv_type_sort.setTextColor(getResources().getColor(R.color.black));
		// The type button reuses the time button's open and close arrows on its right; only its
		// left icon is specific to type.
		tv_type_sort.setCompoundDrawablesWithIntrinsicBounds(drawableLeftTypeNoSelect, null, drawableRightTimeNoSelect, null);
		tv_type_sort.setCompoundDrawablePadding(5);
		// Resetting the type flag keeps it in step with the hidden panel, so the next type tap
		// opens it instead of trying to close a panel that is already hidden.
		isShowTypeSort = false;
	}
	
	@OnClick(R.id.v_time_empty)
	public void dissmissTime() {
		rl_time_show.setVisibility(View.GONE);
		tv_time_sort.setTextColor(getResources().getColor(R.color.black));
		tv_time_sort.setCompoundDrawablesWithIntrinsicBounds(drawableLeftTimeNoSelect, null, drawableRightTimeNoSelect, null);
		tv_time_sort.setCompoundDrawablePadding(5);
		isShowTimeSort = false;
	}
	
	@OnClick(R.id.tv_type_sort)
	public void typeSort() {
		// Mirror of timeSort for the type panel, including the reset of the time panel below.
		if(isShowTypeSort){
			rl_type_show.setVisibility(View.GONE);
			tv_type_sort.setTextColor(getResources().getColor(R.color.black));
			tv_type_sort.setCompoundDrawablesWithIntrinsicBounds(drawableLeftTypeNoSelect, null, drawableRightTimeNoSelect, null);
			tv_type_sort.setCompoundDrawablePadding(5);
		} else {
			rl_type_show.setVisibility(View.VISIBLE);
			tv_type_sort.setTextColor(getResources().getColor(R.color.green517));
			tv_type_sort.setCompoundDrawablesWithIntrinsicBounds(drawableLeftTypeSelect, null, drawableRightTimeSelect, null);
			tv_type_sort.setCompoundDrawablePadding(5);
		}
		isShowTypeSort = !isShowTypeSort;
		
		//展示类型排序的时候隐藏时间排序
		rl_time_show.setVisibility(View.GONE);
		tv_time_sort.setTextColor(getResources().getColor(R.color.black));
		tv_time_sort.setCompoundDrawablesWithIntrinsicBounds(drawableLeftTimeNoSelect, null, drawableRightTimeNoSelect, null);
		tv_time_sort.setCompoundDrawablePadding(5);
		isShowTimeSort = false;
	}
	
	@OnClick(R.id.v_type_empty)
	public void dissmissType() {
		rl_type_show.setVisibility(View.GONE);
		tv_type_sort.setTextColor(getResources().getColor(R.color.black));
		tv_type_sort.setCompoundDrawablesWithIntrinsicBounds(drawableLeftTypeNoSelect, null, drawableRightTimeNoSelect, null);
		tv_type_sort.setCompoundDrawablePadding(5);
		isShowTypeSort = false;
	}
	
	@OnClick(R.id.iv_add)
	public void add() {
		// The intent is built with the application context but started from this activity, so the
		// new screen opens in this activity's task.
		Intent intent = new Intent(YellowMaJiaActivity.this.getApplicationContext(), AddYellowQuestionActivity.class);
		YellowMaJiaActivity.this.startActivity(intent);
	}
	
	/**
	 * True while the matching panel is visible; every handler that hides a panel also sets its
	 * flag to false.
	 */
	private boolean isShowTimeSort = false;
	private boolean isShowTypeSort = false;
	
	/**
	 * Icon pairs for the closed and open states, loaded once in onCreate, which finishes before
	 * any click can reach the handlers that use them.
	 */
	Drawable drawableLeftTimeSelect;
	Drawable drawableLeftTimeNoSelect;
	Drawable drawableRightTimeSelect;
	Drawable drawableRightTimeNoSelect;

	Drawable drawableLeftTypeSelect;
	Drawable drawableLeftTypeNoSelect;
	private ArrayList<String> al_test;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yellow_majia);
        ButterKnife.bind(this);
        drawableLeftTimeSelect = getResources().getDrawable(R.mipmap.time_sort_select);
        drawableLeftTimeNoSelect = getResources().getDrawable(R.mipmap.time_sort_no_select);
        drawableRightTimeSelect = getResources().getDrawable(R.mipmap.close_icon);
        drawableRightTimeNoSelect = getResources().getDrawable(R.mipmap.open_icon);
        
        drawableLeftTypeSelect = getResources().getDrawable(R.mipmap.type_sort_select);
        drawableLeftTypeNoSelect = getResources().getDrawable(R.mipmap.type_sort_no_select);
        // Eight entries give the adapter eight rows; each entry is an empty string.
        al_test = new ArrayList<>();
        al_test.add("");
        al_test.add("");
        al_test.add("");
        al_test.add("");
        al_test.add("");
        al_test.add("");
        al_test.add("");
        al_test.add("");
        lv.setAdapter(new YellowMaJiaAdapter(al_test, getApplicationContext()));
        
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(YellowMaJiaActivity.this.getApplicationContext(), YellowDetailActivity.class);
				YellowMaJiaActivity.this.startActivity(intent);
			}
        	
        });
    }
}
