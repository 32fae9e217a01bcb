/*
 * Shows a server-fetched list of choices and returns the tapped one to the caller. The int extra
 * "type" picks the source: 24 requests trash types with the user's token, and 25 requests driving
 * routes for the stored company and the "trashId" extra. Both loaders empty and refill the shared
 * searchResults list with name/id pairs, then set a new adapter on the UI thread. A tap sets
 * result code 2 with "name" and "id" extras and finishes, so the caller must have started this
 * screen for a result.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.SearchResultAdapter;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.bean.RefuseGroupBean;
import zennono.com.cn.task.bean.RefuseTypeBean;
import zennono.com.cn.task.bean.SearchResultBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.PreUtils;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class GarbageTypeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_result)
    ListView lv_result;


    /**
     * Shared by both loaders and the item click listener; row i of the ListView is entry i here,
     * which is why the click handler can index it directly.
     */
    List<SearchResultBean> searchResults = new ArrayList<>();
    private RefuseTypeBean refuseTypeBean;
    private int type;
    /**
     * Stays empty unless type is 25 and the extra is not "0"; getRefuseGroup sends it only when it
     * is non-empty.
     */
    private String trashId = "";
    /**
     * Left as "" when no BaseInfoBean is stored, and then sent that way to the route request.
     */
    private String companyId = "";
    private String refusetrashId = "";
    private String id = "";

    @OnClick(R.id.fl_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_garbage_type);
        ButterKnife.bind(this);

        // Must run before the loaders start, because getRefuseGroup reads the companyId field
        // rather than taking it as an argument.
        BaseInfoBean infoBean = (BaseInfoBean) PreUtils.getObject(getApplicationContext(), "BaseInfoBean");
        if (infoBean != null) {
            companyId = String.valueOf(infoBean.getCompanyId());
        }


        // A missing extra gives -1, and any value other than 24 or 25 leaves both the title and
        // the list empty.
        type = getIntent().getIntExtra("type", -1);
        if (type == 24) {
            tv_title.setText("选择垃圾类型");
            getRefuseType();
        } else if (type == 25) {
            tv_title.setText("请选择行车路线");
            // A trashId of "0" means no route request, so the list stays empty; a missing extra
            // passes null on, and that null is then treated as empty when building parameters.
            if (!TextUtils.equals("0", getIntent().getStringExtra("trashId"))) {
                trashId = getIntent().getStringExtra("trashId");
                getRefuseGroup(trashId);
            }
        }


        // The position i indexes searchResults, and the id sent back is the String form built by
        // the loaders, not a number.
        lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(GarbageTypeActivity.this, GarbageCleanOutdoorActivity.class);
                intent.putExtra("name", searchResults.get(i).getName());
                intent.putExtra("id", searchResults.get(i).getId());
                setResult(2, intent);
                finish();
            }
        });
    }

    /**
     * Posts only the token, turns good JSON into a RefuseTypeBean, and maps each trash entry's
     * name and id into searchResults.
     */
    protected void getRefuseType() {
        List<Param> params = new ArrayList<Param>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));

        OkHttpManager.getInstance().post(params, HttpUrls.GetRefuseType, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                if (JsonUtil.isGoodJson(result.toString())) {
                    refuseTypeBean = result.toJavaObject(RefuseTypeBean.class);
                    if (refuseTypeBean == null) {
                        return;
                    }

                    // Cleared before refilling so a second response replaces the rows instead of
                    // appending duplicates.
                    searchResults.clear();
                    for (RefuseTypeBean.TrashListBean trashListBean : refuseTypeBean.getTrashList()) {
                        SearchResultBean searchResultBean = new SearchResultBean();
                        searchResultBean.setName(trashListBean.getTrashName());
                        // Appending "" turns the id into a String, so trash ids and route ids
                        // share one SearchResultBean shape.
                        searchResultBean.setId(trashListBean.getTrashId() + "");
                        searchResults.add(searchResultBean);
                    }

                    // The adapter is built and set inside runOnUiThread so the ListView is touched
                    // only on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            lv_result.setAdapter(new SearchResultAdapter(GarbageTypeActivity.this, searchResults));
                        }
                    });
                }
            }

            // A failed request leaves the current list and title as they are.
            @Override
            public void onFailure(String string) {

            }
        });
    }


    /**
     * Posts companyId and, when set, the trashId field, then maps each route's name and id into
     * searchResults the same way getRefuseType does.
     */
    protected void getRefuseGroup(final String id) {
        List<Param> params = new ArrayList<Param>();
        params.add(new Param("companyId", companyId));
        if (!TextUtils.isEmpty(trashId)) {
            params.add(new Param("trashId", trashId));
        }

        OkHttpManager.getInstance().post(params, HttpUrls.GetRefuseGroup, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                if (JsonUtil.isGoodJson(result.toString())) {
                    RefuseGroupBean refuseGroupBean = result.toJavaObject(RefuseGroupBean.class);
                    LogUtils.e("refuseGroupBean == " + refuseGroupBean);
                    if (refuseGroupBean == null) {
                        return;
                    }

                    // Same clear-then-fill order as the trash-type loader, so only routes remain
                    // in the shared list.
                    searchResults.clear();
                    for (RefuseGroupBean.RouteListBean trashListBean : refuseGroupBean.getRouteList()) {
                        SearchResultBean searchResultBean = new SearchResultBean();
                        searchResultBean.setName(trashListBean.getRouteName());
                        searchResultBean.setId(trashListBean.getRouteId() + "");
                        searchResults.add(searchResultBean);
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            lv_result.setAdapter(new SearchResultAdapter(GarbageTypeActivity.this, searchResults));
                        }
                    });
                }
            }

            @Override
            public void onFailure(String string) {

            }
        });
    }
}
