/*
 * Shows the user's own leave requests in a pull-to-load recycler view and links to creating a
 * request and viewing one. onCreate binds the views, sets up the create button and the list
 * listeners, and then fetches page "0". Pull-to-refresh and load-more do not fetch anything; they
 * only end their indicators after one second. getHolidayList posts the token and page and appends
 * the items of a successful reply to mDatalist. It then reports the new total to the list on the
 * UI thread. Item clicks read from that same mDatalist.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.HolidayLeaveBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.view.WrapContentLinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.jimi_wu.ptlrecyclerview.HeaderAndFooter.OnItemClickListener;
import com.jimi_wu.ptlrecyclerview.HeaderAndFooter.OnItemLongClickListener;
import com.jimi_wu.ptlrecyclerview.PullToLoad.OnLoadListener;
import com.jimi_wu.ptlrecyclerview.PullToLoad.PullToLoadRecyclerView;
import com.jimi_wu.ptlrecyclerview.PullToRefresh.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假首页  我的请假
 */

public class MyHolidayListActivity extends BaseActivity {


  @BindView(R.id.rv_garcleanlist)
  PullToLoadRecyclerView rv_garcleanlist;
  @BindView(R.id.bt_create)
  Button bt_create;
  /**
   * Created in onCreate on the main thread, so the runnables posted to it run on the UI thread.
   */
  private Handler handler;
  /**
   * Holds every item received so far; getHolidayList only appends to it, so repeated calls add to
   * what is already there.
   */
  private List<HolidayLeaveBean.ListBean> mDatalist;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_myleaveindex);
    // Must come after setContentView, because binding looks up ids among the views that call
    // created.
    ButterKnife.bind(this);
    handler = new Handler();

    mDatalist = new ArrayList<>();

    bt_create.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(MyHolidayListActivity.this, LeaveCreateActivity.class);
        startActivity(intent);
      }
    });


    // Vertical and not reversed.
    rv_garcleanlist.setLayoutManager(new WrapContentLinearLayoutManager(this, OrientationHelper.VERTICAL, false));
    rv_garcleanlist.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onStartRefreshing() {
        // Refresh does not reload the data. After 1000 ms it stops the spinner and clears the
        // no-more flag so loading can start again.
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            rv_garcleanlist.completeRefresh();
            rv_garcleanlist.setNoMore(false);
          }
        }, 1000);//停止刷新

      }
    });

    rv_garcleanlist.setOnLoadListener(new OnLoadListener() {
      @Override
      public void onStartLoading(final int count) {
        // After 1000 ms this marks the list finished once more than three items are held, and
        // otherwise just ends the loading indicator; no further page is requested here.
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            if (mDatalist.size() > 3) {
              rv_garcleanlist.setNoMore(true);
            } else {
              rv_garcleanlist.completeLoad(0);
            }
          }
        }, 1000);

      }
    });


    rv_garcleanlist.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void OnItemClick(int position) {

        Intent intent = new Intent(MyHolidayListActivity.this, LeaveDetailActivity.class);
        // The id is turned into text by concatenation, for example 42 becomes "42", and is sent
        // under the key "trashTaskId".
        intent.putExtra("trashTaskId", "" + mDatalist.get(position).getId());
        startActivity(intent);
      }
    });

    rv_garcleanlist.setOnItemLongClickListener(new OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(int position) {
        // Returning true consumes the long press, so nothing else handles it.
        return true;
      }
    });

    // The first and only request made here asks for page "0".
    getHolidayList("0");


  }

  @OnClick(R.id.iv_back)
  public void back() {
    onBackPressed();
  }


  //获取请假列表
  protected void getHolidayList( String page) {
    List<Param> params = new ArrayList<>();
    // The token comes from the LocalUser singleton, and the page is sent exactly as the caller
    // passed it.
    params.add(new Param("token", LocalUser.getInstance().getToken()));
    params.add(new Param("page", page));
    OkHttpManager.getInstance().post(params, HttpUrls.GetHolidayList, new OkHttpManager.HttpCallBack() {
      @Override
      public void onResponse(JSONObject jsonObject) {
        // A reply that fails the JSON check, has no "status" key or has a status other than 1 is
        // dropped silently, and completeLoad is not called for it.
        if (JsonUtil.isGoodJson(jsonObject.toString())) {
          Log.e("LYZ", "" + jsonObject.toJSONString());
          if (jsonObject.containsKey("status")) {
            if (jsonObject.getIntValue("status") == 1) {
              HolidayLeaveBean holidayLeaveBean = jsonObject.toJavaObject(HolidayLeaveBean.class);
              // The list is changed here, outside the runOnUiThread block, and its size is read
              // later inside that block.
              mDatalist.addAll(holidayLeaveBean.getList());
              Log.e("LYZ", "datelisr" + mDatalist.size() + "");
              runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  // completeLoad receives the total held, not the size of this page; for example,
                  // 10 existing items plus 5 new ones gives 15.
                  rv_garcleanlist.completeLoad(mDatalist.size());
                }
              });
            }
          }
        }
      }

      // Failures show a message and end the loading state, leaving the list as it was.
      @Override
      public void onFailure(final String errorMsg) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            Toast.makeText(MyHolidayListActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            rv_garcleanlist.completeLoad(mDatalist.size());
          }
        });
      }
    });
  }

}
