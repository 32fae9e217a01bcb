/*
 * Lets the user pick one entry from a server-side list chosen by the integer "type" extra,
 * narrowed by the typed keyword, and hands the choice back to the caller with result code 2.
 * onCreate sets the header for the type and runs a first search. The text watcher and the search
 * button repeat that search. getSeachByType posts searchType and keyword and fills the list from
 * the reply, and the shared counter searchSeq lets only the newest reply reach the list. Picking
 * an entry returns its name and id, and for type 1 projectAddress first adds the project address
 * before the screen closes.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.SearchResultTypeAdapter;
import zennono.com.cn.task.bean.ProjectAddressBean;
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

/**
 * Result extras set on a pick are "name" (String) and "id" (int), plus "address" when type is 1
 * and the address lookup succeeds.
 */
public class SearchInspectActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.et_input)
    EditText et_input;

    @BindView(R.id.lv_result)
    ListView lv_result;

    @BindView(R.id.rl_fac_search)
    RelativeLayout rl_fac_search;

    @BindView(R.id.tv_type_name)
    TextView tv_type_name;
    @BindView(R.id.ll_search)
    LinearLayout ll_search ;


    /**
     * Left icon for the facility label, set only for facility types 11 and 13 to 16.
     */
    private Drawable drawableLeft;
    private SearchResultTypeAdapter resultTypeAdapter;
    /**
     * Each accepted reply refills this list with id/name pairs, but the adapter is built from the
     * reply's own search list rather than from this one.
     */
    private List<SearchResultBean> searchResults;
    /**
     * Search category taken from the launching intent, or -1 when the extra is absent. -1 matches
     * no case below, so no title is set and no first search runs until the user types or taps
     * search.
     */
    private int type;
    /**
     * Count of requests sent so far. The value from the latest call marks the only reply that may
     * update the list.
     */
    private int searchSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_search_inspect);
        ButterKnife.bind(this);


        searchResults = new ArrayList<>();

        type = getIntent().getIntExtra("type", -1);
        // Each listed type runs a first search with whatever text the field holds at creation, so
        // a list appears before any typing. Types without a case, such as 8 or 23 to 26, get
        // neither a title nor a first search.
        switch (type) {

            case 1:
                tv_title.setText("工程名称");
                getSeachByType(type, et_input.getText().toString());
                break;

            case 2:
                tv_title.setText("工程种类");
                getSeachByType(type, et_input.getText().toString());
                break;

            case 3:
                tv_title.setText("消纳卸点");
                getSeachByType(type, et_input.getText().toString());
                break;
            case 4:
                // Type 4 takes its header from the caller's "title" extra instead of a fixed
                // label.
                String title = getIntent().getStringExtra("title");
                tv_title.setText(title);
                getSeachByType(type, et_input.getText().toString());
                break;
            case 5:
                tv_title.setText("巡查类型");
                getSeachByType(type, et_input.getText().toString());
                break;
            case 6:
                tv_title.setText("巡查街道");
                getSeachByType(type, et_input.getText().toString());
                break;
            case 7:
                tv_title.setText("分公司");
                getSeachByType(type, et_input.getText().toString());
                break;
            case 9:
                tv_title.setText("加油司机");
                getSeachByType(type, et_input.getText().toString());
                break;
            case 10:
                tv_title.setText("跟车工");
                getSeachByType(type, et_input.getText().toString());
                break;
            case 11:
                // Facility types 11 and 13 to 16 show the facility bar and put a type-specific
                // icon left of its label, and they leave the title untouched.
                rl_fac_search.setVisibility(View.VISIBLE);
                tv_type_name.setText("小压站");
                drawableLeft = getResources().getDrawable(R.mipmap.fac_zero_icon);
                tv_type_name.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                getSeachByType(type, et_input.getText().toString());
                break;

            case 27:
                tv_title.setText("选择公厕");
                getSeachByType(type, et_input.getText().toString());
                break ;

            case 12:
                // Type 12 sets the facility label text but does not change the bar's visibility.
                tv_type_name.setText("公厕名称");
                tv_title.setText("公厕名称");
                getSeachByType(type, et_input.getText().toString());
                break;

            case 13:
                rl_fac_search.setVisibility(View.VISIBLE);
                tv_type_name.setText("粪便清运点");
                drawableLeft = getResources().getDrawable(R.mipmap.fac_two_icon);
                tv_type_name.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                getSeachByType(type, et_input.getText().toString());
                break;

            case 14:
                rl_fac_search.setVisibility(View.VISIBLE);
                tv_type_name.setText("道班房");
                drawableLeft = getResources().getDrawable(R.mipmap.fac_three_icon);
                tv_type_name.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                getSeachByType(type, et_input.getText().toString());
                break;

            case 15:
                rl_fac_search.setVisibility(View.VISIBLE);
                tv_type_name.setText("垃圾厢房");
                drawableLeft = getResources().getDrawable(R.mipmap.fac_four_icon);
                tv_type_name.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                getSeachByType(type, et_input.getText().toString());
                break;

            case 16:
                rl_fac_search.setVisibility(View.VISIBLE);
                tv_type_name.setText("全部设施");
                drawableLeft = getResources().getDrawable(R.mipmap.all_fac_icon);
                tv_type_name.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                getSeachByType(type, et_input.getText().toString());
                break;
            case 17:
                tv_title.setText("巡查公司");
                getSeachByType(type, et_input.getText().toString());
                break;

            case 18:
                tv_title.setText("油卡");
                getSeachByType(type, et_input.getText().toString());
                break;
            case 19:
                tv_title.setText("清运司机");
                getSeachByType(type, et_input.getText().toString());
                break;
            case 20:
                tv_title.setText("跟车工");
                getSeachByType(type, et_input.getText().toString());
                break;
            case 21:
                tv_title.setText("加班类型");
                getSeachByType(type, et_input.getText().toString());
                break;

            case 22:
                tv_title.setText("请假类型");
                getSeachByType(type, et_input.getText().toString());
                break;

        }

        // Each text change sends its own request. Only the response to the latest request replaces
        // the list, so fast typing ends on the latest keyword.
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads the field rather than s; both hold the new text at this point. Each
                // keystroke shows the loading indicator and sends its own request.
                getSeachByType(type, et_input.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Back closes without setting a result, and the search button re-sends the current keyword for
     * the current type.
     */
    @OnClick({R.id.ll_search, R.id.fl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.ll_search:
                getSeachByType(type, et_input.getText().toString());
                break;
        }


    }


    /**
     * Posts token, searchType and keyword to GetSearchResult. Each call takes a new sequence
     * number, and its reply replaces the list only if no later call was made in the meantime.
     */
    public void getSeachByType(final int type, String key) {

        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        // Example: typing "a" and then "ab" sends requests 1 and 2. If the reply for "a" arrives
        // last, its seq of 1 differs from searchSeq 2 and that reply is dropped, leaving the "ab"
        // results on screen.
        final int seq = ++searchSeq;
        params.add(new Param("searchType", String.valueOf(type)));
        params.add(new Param("keyword", key));


        OkHttpManager.getInstance().post(params, HttpUrls.GetSearchResult, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The loading indicator closes on every reply, stale ones included, because the
                // sequence check comes later on the UI thread.
                closeLoading();
                LogUtils.d("result = " + jsonObject);

                // Replies that JsonUtil.isGoodJson rejects leave the list as it was.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    final SearchTypeResultBean strb = jsonObject.toJavaObject(SearchTypeResultBean.class);

                    // This rebuild runs for every good reply, whether stale or not, because the
                    // sequence check has not happened yet.
                    searchResults.clear();
                    if (strb != null && strb.getSearchList() != null) {
                        if (strb.getSearchList().size() > 0) {
                            for (SearchTypeResultBean.SearchListBean searchList : strb.getSearchList()) {
                                SearchResultBean searchListBean = new SearchResultBean();
                                searchListBean.setId(searchList.getItemId() + "");
                                searchListBean.setName(searchList.getItemName());
                                searchResults.add(searchListBean);

                            }

                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reached on the UI thread, where newer calls have already raised
                            // searchSeq, so a reply that is no longer the latest stops here.
                            if (seq != searchSeq) {
                                return;
                            }
                            // A null search list keeps the previous adapter. An empty list
                            // installs an empty adapter and so clears the view.
                            if (strb != null && strb.getSearchList() != null) {
                                resultTypeAdapter = new SearchResultTypeAdapter(SearchInspectActivity.this.getApplicationContext(), strb.getSearchList());
                                lv_result.setAdapter(resultTypeAdapter);

                                // The listener captures this reply's strb, so a clicked position
                                // indexes the same list the adapter shows.
                                lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                        Intent intent = new Intent();

                                        intent.putExtra("name", strb.getSearchList().get(position).getItemName());
                                        intent.putExtra("id", strb.getSearchList().get(position).getItemId());

                                        // Result code 2 is the value SeeQualityInfoActivity checks
                                        // for. The result is set before any address lookup, so it
                                        // already holds name and id while that lookup runs.
                                        setResult(2, intent);


                                        // Type 1 keeps the screen open until the address arrives,
                                        // and every other type closes at once.
                                        if (type == 1) {
                                            int itemId = strb.getSearchList().get(position).getItemId();
                                            projectAddress(intent, itemId) ;
                                        } else {
                                            finish();
                                        }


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


    /**
     * 获取 项目地址
     * @param itemId
     */
    public void projectAddress(final Intent intent , int itemId) {


        // Posts token and the chosen item id to GetBuildingSiteAddress. The screen closes only
        // when the reply has status 1 and a non-null address. Any other reply, or a failure, just
        // hides the loading indicator and leaves the list open for another pick.
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("id", String.valueOf(itemId)));
        OkHttpManager.getInstance().post(params, HttpUrls.GetBuildingSiteAddress, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                LogUtils.i("result = " + jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                   ProjectAddressBean projectAddressBean = jsonObject.toJavaObject(ProjectAddressBean.class) ;
                    if (projectAddressBean.getStatus() == 1) {
                        if (projectAddressBean.getAddress() != null) {
                            // Adds the address to the same Intent object that was already passed
                            // to setResult, then finishes.
                            intent.putExtra("address" , projectAddressBean.getAddress()) ;
                            finish();
                        }
                    }

                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
            }
        });

    }


}
