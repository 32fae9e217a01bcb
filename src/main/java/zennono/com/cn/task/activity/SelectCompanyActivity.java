/*
 * Fetches the search-type-7 entries from the server into a list and returns the one the user taps
 * to the calling screen. onCreate binds the views, sets the title and calls getSearchList, which
 * posts the user's token, search type 7 and an empty keyword to GetSearchResult. A non-empty reply
 * becomes the ListView's adapter. A tap returns that row's name and id with result code 2, then
 * closes the screen.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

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

public class SelectCompanyActivity extends BaseActivity {

    @BindView(R.id.lv_result)
    ListView lv_result;
    SearchResultTypeAdapter resultTypeAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_street);
        // This must come after setContentView, because the bound views are looked up in that
        // layout; lv_result and tvTitle are null before it.
        ButterKnife.bind(this);
        tvTitle.setText("请选择所属公司");
        getSearchList();

    }

    public void getSearchList() {
        showLoading();
        List<Param> params = new ArrayList<Param>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("searchType", "7"));
        params.add(new Param("keyword", ""));
        OkHttpManager.getInstance().post(params, HttpUrls.GetSearchResult, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                LogUtils.d("result = " + jsonObject);
                final SearchTypeResultBean strb = jsonObject.toJavaObject(SearchTypeResultBean.class);
                // A null bean, or a null or empty list, skips the rest and leaves the list blank
                // with no click handler.
                if (strb != null && strb.getSearchList() != null && strb.getSearchList().size() > 0) {
                    resultTypeAdapter = new SearchResultTypeAdapter(getApplicationContext(), strb.getSearchList());
                    // The views are touched inside runOnUiThread, so this works whichever thread
                    // delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            lv_result.setAdapter(resultTypeAdapter);
                            lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent();
                                    // position indexes the same list the adapter was built from,
                                    // so tapping row 0 returns the first entry's name and id.
                                    intent.putExtra("name", strb.getSearchList().get(position).getItemName());
                                    intent.putExtra("id", strb.getSearchList().get(position).getItemId());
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
                // A failure only hides the loading indicator, and the list stays empty.
                closeLoading();

            }
        });
    }
}
