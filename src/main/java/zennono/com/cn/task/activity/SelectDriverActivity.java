/*
 * Shows a searchable list of search-type-9 entries and returns the tapped one to the calling
 * screen. onCreate loads the full list once, then reloads on every edit of et_input by posting the
 * token, search type 9 and the typed text to GetSearchResult. searchSeq numbers the requests, so a
 * slow reply to an older keyword cannot replace the list built for a newer one. A tap returns the
 * row's name and id with result code 2 and closes the screen.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class SelectDriverActivity extends BaseActivity {

    @BindView(R.id.lv_result)
    ListView lv_result;
    SearchResultTypeAdapter resultTypeAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_input)
    EditText et_input;
    /**
     * Holds the number of the most recent request; every getSearchList call bumps it, and its
     * callback compares against it.
     */
    int searchSeq;

    @OnClick(R.id.et_input)
    public void onSearchInput(View v) {

    }

    @OnClick(R.id.iv_del)
    public void onDelClick(View v) {
        // Clearing the text fires onTextChanged, so this also sends a new request with an empty
        // keyword.
        et_input.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        tvTitle.setText("请选择驾驶人员");
        getSearchList();
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the text sends a new request. Only the response to the latest
                // request sets the adapter.
                getSearchList();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public void getSearchList() {
        showLoading();
        // Each call takes the next number. For example, typing "a" then "ab" sends requests 1 and
        // 2. If reply 1 arrives after reply 2, its seq 1 no longer equals searchSeq 2, so it is
        // dropped.
        final int seq = ++searchSeq;
        List<Param> params = new ArrayList<Param>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("searchType", "9"));
        // The keyword is the current input text. When it is empty, the server returns the whole list.
        params.add(new Param("keyword", et_input.getText().toString()));
        OkHttpManager.getInstance().post(params, HttpUrls.GetSearchResult, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // Every reply, stale or not, hides the loading indicator before the sequence
                // check, so it can disappear while a newer request is still running.
                closeLoading();
                if (seq != searchSeq) {
                    return;
                }
                LogUtils.d("result = " + jsonObject);
                final SearchTypeResultBean strb = jsonObject.toJavaObject(SearchTypeResultBean.class);
                // An empty or missing list leaves the previous results and click handler on
                // screen.
                if (strb != null && strb.getSearchList() != null && strb.getSearchList().size() > 0) {
                    resultTypeAdapter = new SearchResultTypeAdapter(getApplicationContext(), strb.getSearchList());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            lv_result.setAdapter(resultTypeAdapter);
                            lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent();
                                    // strb is the reply this adapter was built from, so position
                                    // maps onto the same list that is displayed.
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
            public void onFailure(final String errorMsg) {
                // Failures are not checked against searchSeq, so an error from an older request is
                // still shown as a toast.
                closeLoading();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SelectDriverActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
