/*
 * Loads one list from the search endpoint, using search type "6" and an empty keyword, and hands
 * the tapped row's name and id back to the calling screen. onCreate binds the views and then calls
 * getSearchList. getSearchList posts the request and shows a loading indicator until either
 * callback runs. On a reply with rows it builds the adapter in the callback and passes the
 * ListView work to runOnUiThread. A tap sets result code 2 with "name" and "id" extras and closes
 * the screen.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.SearchResultTypeAdapter;
import zennono.com.cn.task.bean.SearchTypeResultBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectStreetActivity extends BaseActivity {

    @BindView(R.id.lv_result)
    ListView lv_result;

    SearchResultTypeAdapter resultTypeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_street);
        // Binding has to come before getSearchList, because the response callback writes to
        // lv_result.
        ButterKnife.bind(this);
        getSearchList();
    }

    /**
     * The token comes from LocalUser for each call. The keyword is always empty here, so the reply
     * is the full list for this search type.
     */
    public void getSearchList() {
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("searchType", "6"));
        params.add(new Param("keyword", ""));
        OkHttpManager.getInstance().post(params, HttpUrls.GetSearchResult, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The loading indicator is closed on the success path and on the failure path, so
                // it never stays up after a reply.
                closeLoading();
                LogUtils.d("result = " + jsonObject);
                final SearchTypeResultBean strb = jsonObject.toJavaObject(SearchTypeResultBean.class);
                // A null bean, a null list or an empty list leaves the ListView with no adapter
                // and no click listener, so the screen stays blank.
                if (strb != null && strb.getSearchList() != null && strb.getSearchList().size() > 0) {
                    resultTypeAdapter = new SearchResultTypeAdapter(getApplicationContext(), strb.getSearchList());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //设置适配器
                            lv_result.setAdapter(resultTypeAdapter);
                            // The listener reads from the same strb list that was given to the
                            // adapter, so a row's position selects the matching item for the
                            // extras.
                            lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent();
                                    intent.putExtra("name", strb.getSearchList().get(position).getItemName());
                                    intent.putExtra("id", strb.getSearchList().get(position).getItemId());
                                    // Result code 2 plus the "name" and "id" extras are what the
                                    // caller receives from this screen.
                                    setResult(2, intent);
                                    finish();
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
            }
        });
    }
}
