/*
 * Shows a list of public toilets filtered by a district and by a name chosen in picker screens,
 * and opens a toilet's detail screen when a row is tapped. Tapping the area row or the search row
 * records which filter is being chosen in status, then opens a picker for a result. When the
 * picker returns, onActivityResult stores the returned id in districtId or nameId, updates the
 * matching label and calls getToiletList. getToiletList posts every filter and fills the ListView
 * from the reply. The list is loaded only after a picker returns, and a filter chosen earlier
 * stays in effect when the other one changes.
 */
package zennono.com.cn.task.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.activity.SearchInspectActivity;
import zennono.com.cn.task.adapter.work.PublicToiletInfoAdapter;
import zennono.com.cn.task.bean.work.PublicToiletBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.T;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

//公厕信息页
public class PublicToiletInfoActivity extends BaseActivity {

    @BindView(R.id.lv_pbc_manegement)
    ListView lv_pbc_manegement;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_area)
    TextView tv_area;
    private PublicToiletInfoAdapter publicToiletAdapter;
    /**
     * Item clicks index into this list, so it must be replaced at the same time as the adapter's
     * data; otherwise a tapped position could point at a different toilet.
     */
    private List<PublicToiletBean.DataBean.ListBean> toiletList = new ArrayList<>();
    public int REQUESTCODE = 123;
    private String districtId = "", streetId = "", nameId = "";
    /**
     * Set just before a picker is launched so that onActivityResult knows which filter the
     * returned id belongs to; it stays -1 until a picker has been opened.
     */
    private int status = -1;  //1  代表搜索名称    0 代表搜索区域
    private int page = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_public_toilet_info);
        ButterKnife.bind(this);
        publicToiletAdapter = new PublicToiletInfoAdapter(this);

        // The position matches toiletList because that same list is handed to the adapter in
        // getToiletList.
        lv_pbc_manegement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), PublicToiletDetailActivity.class);
                intent.putExtra("id", toiletList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.fl_back, R.id.ll_fac_search, R.id.rl_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back: //返回
                onBackPressed();
                break;
            case R.id.ll_fac_search: //设备搜索
                // Setting status to 1 routes the picker's returned id into nameId rather than
                // districtId.
                status = 1;
                Intent intent = new Intent(getApplicationContext(), SearchInspectActivity.class);
                intent.putExtra("type", 12); //搜索类型(12为公厕名称)
                intent.putExtra("name", "公厕名称");  //公厕名称
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.rl_area:  //搜索区域
                // Setting status to 0 routes the returned id into districtId and the area label.
                status = 0;
                intent = new Intent(getApplicationContext(), SearchDistrictActivity.class);
                intent.putExtra("type", 25);
                intent.putExtra("name", "选择区域");
                startActivityForResult(intent, REQUESTCODE);
                break;
        }
    }


    //公厕所有列表
    public void getToiletList() {
        // Clearing happens before the request is sent, so the old rows disappear while the new
        // list loads.
        if (publicToiletAdapter != null) { //防止重复数据
            publicToiletAdapter.clear();
        }
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        // An empty string means the filter is not set; streetId is never assigned in this class,
        // so it is always sent empty.
        params.add(new Param("districtId", districtId));
        params.add(new Param("streetId", streetId));
        params.add(new Param("toiletCategory", ""));
        params.add(new Param("key", nameId));
        // Page 0 is always requested with a size of 500, so one request fetches the whole filtered
        // list at once.
        params.add(new Param("page", String.valueOf(0)));
        params.add(new Param("size", "500"));

        OkHttpManager.getInstance().
                post(params, HttpUrls.getToiletList, new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(JSONObject result) {
                        closeLoading();
                        LogUtils.i("result = " + result);
                        // Only malformed JSON shows a toast. A well-formed reply whose code is not
                        // 200, or whose list is empty, changes nothing, so the list stays cleared.
                        if (JsonUtil.isGoodJson(result.toString())) {
                            PublicToiletBean toiletBean = result.toJavaObject(PublicToiletBean.class);
                            if (toiletBean.getCode() == 200 && toiletBean != null) {
                                if (toiletBean.getData().getList() != null && toiletBean.getData().getList().size() > 0) {
                                    toiletList = toiletBean.getData().getList();
                                    publicToiletAdapter.setData(toiletList);
                                    // The adapter is attached again after each successful load
                                    // rather than once in onCreate.
                                    lv_pbc_manegement.setAdapter(publicToiletAdapter);
                                }
                            }

                        } else {
                            T.show(getApplicationContext(), "数据格式不正确", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        closeLoading();
                        LogUtils.d("msg = " + msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 from this request code is handled, so any other result leaves the
        // filters and the list as they were. For example, picking a district with id 5 sets
        // districtId to "5", keeps nameId and reloads the list.
        if (resultCode == 2 && requestCode == REQUESTCODE) { //公厕名称 、 区域
            String name = data.getStringExtra("name");
            switch (status) {
                case 0: //区域
                    // A missing "id" extra falls back to 0 and is sent as the string "0".
                    districtId = String.valueOf(data.getIntExtra("id", 0));
                    tv_area.setText(name);
                    break;
                case 1: //名称
                    nameId = String.valueOf(data.getIntExtra("id", 0));
                    tv_name.setText(name);
                    break;
            }
            // The page is reset before reloading, so the new filter starts from the first page.
            page = 0;
            getToiletList();
        }
    }

}
