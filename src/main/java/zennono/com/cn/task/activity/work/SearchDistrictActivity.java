/*
 * Lets the user search items of a type given by the launching Intent and returns the chosen item
 * to the caller. onCreate reads the "type" and "name" extras and shows the name as the title. For
 * type 25 it searches with the input's current text at once. After that, every text change and
 * every tap on the search bar calls getSeachByType, which posts token, type and keyword to the
 * search endpoint. The latestSearchRequest counter tags each request so that only the newest
 * response replaces the list. Tapping a result returns code 2 with "name" and "id" extras, then
 * finishes.
 */
package zennono.com.cn.task.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.adapter.SearchResultTypeAdapter;
import zennono.com.cn.task.bean.SearchResultBean;
import zennono.com.cn.task.bean.SearchTypeResultBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchDistrictActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.lv_result)
    ListView lv_result;
    /**
     * Search type from the "type" extra, -1 when the extra is absent; it is sent as "searchType"
     * on each request.
     */
    private int type;
    private String name = "";
    private SearchResultTypeAdapter resultTypeAdapter;
    /**
     * Cleared and refilled on each well-formed response, while the list view is bound to the
     * response's own search list.
     */
    private List<SearchResultBean> searchResults;
    /**
     * Raised by each getSeachByType call; a response is applied only if its captured id still
     * equals this. Example: typing "a" then "b" sends request 1 for "a" and request 2 for "ab". If
     * request 1 answers last, 1 != 2, so its results are ignored.
     */
    private int latestSearchRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_search_inspect);
        ButterKnife.bind(this);
        searchResults = new ArrayList<>();
        type = getIntent().getIntExtra("type", -1);
        name = getIntent().getStringExtra("name");
        tv_title.setText(name);
        // Only type 25 shows results before the user types.
        if (type == 25) {
            getSeachByType(type, et_input.getText().toString());
        }
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change sends its own request. Only the response to the most recent
                // request updates the list.
                getSeachByType(type, et_input.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.fl_back, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.ll_search:
                // A manual search resends the current text and also raises the counter, so any
                // still-pending response is ignored.
                getSeachByType(type, et_input.getText().toString());
                break;
        }
    }

    public void getSeachByType(int type, String key) {
        // Each callback path calls closeLoading, so the indicator clears on both success and
        // failure.
        showLoading();
        // Pre-increment makes the first id 1, and the final local lets the callbacks compare it
        // later.
        final int requestId = ++latestSearchRequest;
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("searchType", String.valueOf(type)));
        params.add(new Param("keyword", key));
        OkHttpManager.getInstance().post(params, HttpUrls.GetSearchResult, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                LogUtils.d("result = " + jsonObject);
                // A response that fails this check leaves the list unchanged apart from closing
                // the loading indicator.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    SearchTypeResultBean strb = jsonObject.toJavaObject(SearchTypeResultBean.class);
                    // This runs before the staleness check, so every well-formed response, even a
                    // stale one, rewrites searchResults.
                    searchResults.clear();
                    if (strb != null && strb.getSearchList() != null && strb.getSearchList().size() > 0) {
                        for (SearchTypeResultBean.SearchListBean searchList : strb.getSearchList()) {
                            SearchResultBean searchListBean = new SearchResultBean();
                            searchListBean.setId(searchList.getItemId() + "");
                            searchListBean.setName(searchList.getItemName());
                            searchResults.add(searchListBean);
                        }
                    }
                    // runOnUiThread runs the block directly when already on the UI thread and
                    // posts it otherwise, so the ListView is touched only on that thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null search list keeps the previous results on screen, while an
                            // empty list installs an empty adapter and clears them.
                            if (requestId == latestSearchRequest && strb != null && strb.getSearchList() != null) {
                                resultTypeAdapter = new SearchResultTypeAdapter(
                                        getApplicationContext(), strb.getSearchList());
                                lv_result.setAdapter(resultTypeAdapter);
                                // The listener captures this response's strb, so the clicked
                                // position indexes the same list the adapter displays.
                                lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int positon, long l) {
                                        Intent intent = new Intent();
                                        intent.putExtra("name", strb.getSearchList().get(positon).getItemName());
                                        intent.putExtra("id", strb.getSearchList().get(positon).getItemId());
                                        // Result code 2 with the item's name and id is what the
                                        // caller receives from onActivityResult.
                                        setResult(2, intent);
                                        finish();
                                    }
                                });
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // On failure only the indicator is closed; the shown list and the counter stay as
                // they were.
                closeLoading();
            }
        });
    }

    /**
     * Sends the same request as getSeachByType but keeps no request id, so whichever response
     * arrives last replaces the list.
     */
    public void getSeachStreet(int type, String key) {
        showLoading();
        List<Param>GSRparams = new ArrayList<>();
        GSRparams.add(new Param("token", LocalUser.getInstance().getToken()));
        GSRparams.add(new Param("searchType", String.valueOf(type)));
        GSRparams.add(new Param("keyword", key));
        OkHttpManager.getInstance().post(GSRparams, HttpUrls.GetSearchResult, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                LogUtils.i("result = " + jsonObject);
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    searchResults.clear();
                    SearchTypeResultBean strb = jsonObject.toJavaObject(SearchTypeResultBean.class);
                    if (strb != null && strb.getSearchList() != null && strb.getSearchList().size() > 0) {
                        for (SearchTypeResultBean.SearchListBean searchList : strb.getSearchList()) {
                            SearchResultBean searchListBean = new SearchResultBean();
                            searchListBean.setId(searchList.getItemId() + "");
                            searchListBean.setName(searchList.getItemName());
                            searchResults.add(searchListBean);
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Without the counter check, any non-null response list replaces the
                            // adapter, whatever order the responses arrive in.
                            if (strb != null && strb.getSearchList() != null) {
                                resultTypeAdapter = new SearchResultTypeAdapter(
                                        getApplicationContext(), strb.getSearchList());
                                lv_result.setAdapter(resultTypeAdapter);
                                lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int positon, long l) {
                                        Intent intent = new Intent();
                                        intent.putExtra("name", strb.getSearchList().get(positon).getItemName());
                                        intent.putExtra("id", strb.getSearchList().get(positon).getItemId());
                                        setResult(2, intent);
                                        finish();
                                    }
                                });
                            }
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
