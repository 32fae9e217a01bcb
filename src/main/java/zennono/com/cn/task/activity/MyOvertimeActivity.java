/*
 * Lists the user's overtime requests in two tabs: rl_one sends state 1 and rl_two sends state 2,
 * and flag records which tab is selected. Every load goes through GetIncreaseWorkList. It empties
 * the list, numbers the request with requestSeq, and posts the token, page "0", id "0", type and
 * state. A successful reply fills mDatalist and installs a new adapter only if no newer request
 * has started since. Loads start from onResume, from tab switches and from pull-to-refresh;
 * load-more only closes its indicator. Tapping an item opens OvertimeDetailActivity with that item
 * serialized.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.OvertimeListAdapter;
import zennono.com.cn.task.bean.GetIncreaseWorkBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的加班
 */

public class MyOvertimeActivity extends BaseActivity {
  @BindView(R.id.lv)
  ListView lv;
  @BindView(R.id.bt_create)
  Button bt_create;
  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.tv_sub_title)
  TextView tv_sub_title;
  @BindView(R.id.rl_one)
  RelativeLayout rl_one;
  @BindView(R.id.rl_two)
  RelativeLayout rl_two;
  @BindView(R.id.tv_one)
  TextView tv_one;
  @BindView(R.id.tv_two)
  TextView tv_two;
  @BindView(R.id.v_line_one)
  View v_one;
  @BindView(R.id.v_line_two)
  View v_two;
  private String typeJump;
  /**
   * True while the first tab is selected, which maps to state 1; false maps to state 2. change_one
   * and change_two keep it in step with how the tabs look.
   */
  private boolean flag = true;
  @BindView(R.id.srl)
  SmartRefreshLayout mRefreshLayout;
  /**
   * Shared by the adapters and the item click handler, and cleared at the start of every request.
   */
  private ArrayList<GetIncreaseWorkBean.ListBean> mDatalist;
  private Handler handler;

  /**
   * Created in onCreate before onResume makes the first request, so the clearing step in
   * GetIncreaseWorkList runs on every load. Each successful reply replaces this adapter.
   */
  private OvertimeListAdapter overtimeListAdapter;
  /** Number of the latest list request; replies to earlier ones are ignored. */
  private volatile int requestSeq;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_myholiday);
    ButterKnife.bind(this);
    tv_sub_title.setVisibility(View.GONE);

    typeJump = getIntent().getStringExtra("typeJump");

    tv_title.setText("我的加班");
    tv_one.setText("未完成");
    tv_two.setText("已完成");

    mDatalist = new ArrayList<>();
    handler = new Handler();
    // The refresh listener set further down replaces this one, so pull-to-refresh ends up
    // reloading the selected tab.
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        refreshlayout.finishRefresh();
      }
    });

    // Load-more only ends its indicator, because every request asks for page "0".
    mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
      @Override
      public void onLoadmore(RefreshLayout refreshlayout) {
        refreshlayout.finishLoadmore();
      }
    });


    bt_create.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(MyOvertimeActivity.this, OvertimeRequestActivity.class);
        startActivity(intent);
      }
    });

    // This first adapter gets the application context, while the adapters built from replies get
    // the activity.
    overtimeListAdapter = new OvertimeListAdapter(getApplicationContext(), mDatalist);

    lv.setAdapter(overtimeListAdapter);
    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(MyOvertimeActivity.this, OvertimeDetailActivity.class);
        // "mine" is set to 1 for the detail screen.
        intent.putExtra("mine", 1);
        Bundle bundle = new Bundle();
        // The cast requires ListBean to be Serializable; otherwise the click throws
        // ClassCastException.
        bundle.putSerializable("detail", (Serializable) mDatalist.get(position));
        intent.putExtras(bundle);
        startActivity(intent);

      }
    });

    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh reloads the selected tab: state 1 when flag is true, state 2 otherwise.
        if (flag) {
          GetIncreaseWorkList(1, 1);
        } else {
          GetIncreaseWorkList(1, 2);
        }

      }
    });

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Also runs right after onCreate, so this is the first load; it requests the lit tab's state.
    GetIncreaseWorkList(1, flag ? 1 : 2);
  }

  @OnClick(R.id.fl_back)
  public void back() {
    finish();
  }

  @OnClick(R.id.rl_one)
  public void change_one() {
    // Acts only when switching away from the second tab, so tapping the tab that is already
    // selected sends no request.
    if (!flag) {
      tv_one.setTextColor(getResources().getColor(R.color.green517));
      tv_two.setTextColor(getResources().getColor(R.color.black000));
      rl_one.setBackgroundColor(getResources().getColor(R.color.greenfe6));
      rl_two.setBackgroundColor(getResources().getColor(R.color.whitefff));
      v_one.setVisibility(View.VISIBLE);
      v_two.setVisibility(View.GONE);
      flag = true;
      // The type is always 1 from every call site in this class.
      GetIncreaseWorkList(1, 1);
    }

  }

  @OnClick(R.id.rl_two)
  public void change_two() {
    if (flag) {
      tv_one.setTextColor(getResources().getColor(R.color.black000));
      tv_two.setTextColor(getResources().getColor(R.color.green517));
      rl_two.setBackgroundColor(getResources().getColor(R.color.greenfe6));
      rl_one.setBackgroundColor(getResources().getColor(R.color.whitefff));
      v_one.setVisibility(View.GONE);
      v_two.setVisibility(View.VISIBLE);
      flag = false;
      GetIncreaseWorkList(1, 2);
    }
  }

  /**
   * typeOvertime is sent as "type" and state as "state"; the list is emptied before the request
   * goes out.
   */
  private void GetIncreaseWorkList(final int typeOvertime, int state) {
    if (null != overtimeListAdapter) {
      // The list is emptied before the reply arrives, so it stays empty while loading and after a
      // failure.
      mDatalist.clear();
      overtimeListAdapter.clear();
    }

    // For example, after a quick switch to tab two and back, requests 5 and 6 are in flight. If
    // reply 5 arrives last, it fails the check below because requestSeq is 6, so tab two's items
    // never show under tab one.
    final int seq = ++requestSeq;
    showLoading();
    List<Param> params = new ArrayList<>();
    params.add(new Param("token", LocalUser.getInstance().getToken()));
    params.add(new Param("page", "0"));
    params.add(new Param("id", "0"));
    params.add(new Param("type", typeOvertime + ""));
    params.add(new Param("state", state + ""));
    OkHttpManager.getInstance().post(params, HttpUrls.GetIncreaseWorkList, new OkHttpManager.HttpCallBack() {
      @Override
      public void onResponse(JSONObject jsonObject) {
        // The loading dialog and refresh indicator are closed for every reply, before the status
        // and sequence checks.
        closeLoading();
        mRefreshLayout.finishRefresh();
        if (JsonUtil.isGoodJson(jsonObject.toString())) {
          LogUtils.e("我的加班 GetIncreaseWorkList. json == " + jsonObject.toString());
          if (jsonObject.containsKey("status")) {
            if (jsonObject.getIntValue("status") == 1) {
              GetIncreaseWorkBean getIncreaseWorkBean = jsonObject.toJavaObject(GetIncreaseWorkBean.class);
              final List<GetIncreaseWorkBean.ListBean> list = getIncreaseWorkBean.getList();
              runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  // Drops a reply from a request that a newer one has replaced.
                  if (seq != requestSeq) {
                    return;
                  }
                  // An empty reply leaves mDatalist cleared, and the new adapter then shows
                  // nothing.
                  if (!list.isEmpty()) {
                    mDatalist.addAll(list);
                  }
                  // A new adapter is built over the same mDatalist each time.
                  overtimeListAdapter = new OvertimeListAdapter(MyOvertimeActivity.this, mDatalist);
                  lv.setAdapter(overtimeListAdapter);
                }
              });
            }
          }
        }
      }

      @Override
      public void onFailure(String errorMsg) {
        closeLoading();
        mRefreshLayout.finishRefresh();
        // Shows the fixed "网络异常" message instead of errorMsg, and the list stays cleared.
        showMessage("网络异常");
      }
    });
  }

}
