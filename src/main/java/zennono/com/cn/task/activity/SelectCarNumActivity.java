/*
 * Shows a list of car plate numbers, fetched once from the same search endpoint
 * SearchInspectActivity uses with searchType 4 and an empty keyword. The tapped row's name and id
 * go back to the caller as extras with result code 2, the same result form SearchInspectActivity
 * uses.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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

public class SelectCarNumActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.lv_result)
    ListView lv_result;

    /**
     * Built from the reply in the callback, then attached to the list on the UI thread.
     */
    SearchResultTypeAdapter resultTypeAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_street);
        ButterKnife.bind(this);


        tvTitle.setText("选择车牌号码");

        getSearchList();


    }

    public void getSearchList() {


        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        // There is no text field on this screen, so the keyword is always sent empty.
        params.add(new Param("searchType", "4"));
        params.add(new Param("keyword", ""));


        OkHttpManager.getInstance().post(params, HttpUrls.GetSearchResult, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                LogUtils.d("result = " + jsonObject);

                // The reply is converted without the JsonUtil check the other screens make. A null
                // or empty search list leaves the list blank and shows no message.
                final SearchTypeResultBean strb = jsonObject.toJavaObject(SearchTypeResultBean.class);
                if (strb != null && strb.getSearchList() != null) {
                    if (strb.getSearchList().size() > 0) {
                        resultTypeAdapter = new SearchResultTypeAdapter(getApplicationContext(), strb.getSearchList());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                lv_result.setAdapter(resultTypeAdapter);
                                // Positions index into the reply's list, the same one the adapter
                                // was built on.
                                lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                        Intent intent = new Intent();

                                        intent.putExtra("name", strb.getSearchList().get(position).getItemName());
                                        intent.putExtra("id", strb.getSearchList().get(position).getItemId());

                                        // Sets result code 2 with "name" and "id", matching the
                                        // SearchInspectActivity result, and finishing right away
                                        // hands them back.
                                        setResult(2, intent);
                                        finish();

                                    }
                                });
                            }
                        });

                    }
                }


            }

            @Override
            public void onFailure(final String errorMsg) {
                closeLoading();
                // Shows the error text as a toast on the UI thread. The screen stays open with an
                // empty list.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SelectCarNumActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }


}
