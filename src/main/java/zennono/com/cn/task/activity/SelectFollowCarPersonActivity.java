/*
 * Fetches the search-type-10 entries from the server into a list and returns the one the user taps
 * to the calling screen. onCreate binds the ac_street layout, sets the title and calls
 * getSearchList, which posts the token, search type 10 and an empty keyword to GetSearchResult. A
 * non-empty reply becomes the adapter. Tapping a row returns its name and id with result code 2
 * and closes the screen.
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

public class SelectFollowCarPersonActivity extends BaseActivity {

    @BindView(R.id.lv_result)
    ListView lv_result;
    SearchResultTypeAdapter resultTypeAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_street);
        // This must follow setContentView so the views exist; tvTitle is null until this binds it.
        ButterKnife.bind(this);
        tvTitle.setText("选择跟车人员");
        getSearchList();

    }

    public void getSearchList() {
        showLoading();
        List<Param> params = new ArrayList<Param>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("searchType", "10"));
        // The keyword is always empty, so the request is made once and is not narrowed by any
        // input.
        params.add(new Param("keyword", ""));
        OkHttpManager.getInstance().post(params, HttpUrls.GetSearchResult, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                LogUtils.d("result = " + jsonObject);
                final SearchTypeResultBean strb = jsonObject.toJavaObject(SearchTypeResultBean.class);
                // A null bean, or a null or empty list, skips the rest, so the list stays blank
                // and taps do nothing.
                if (strb != null && strb.getSearchList() != null && strb.getSearchList().size() > 0) {
                    resultTypeAdapter = new SearchResultTypeAdapter(getApplicationContext(), strb.getSearchList());
                    // View updates go through runOnUiThread so they run on the main thread
                    // whichever thread calls back.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            lv_result.setAdapter(resultTypeAdapter);
                            lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent();
                                    // The listener reads the same final strb the adapter was built
                                    // from, so row indices match the items shown.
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
                // A failure only hides the loading indicator and shows nothing.
                closeLoading();

            }
        });
    }
}
