/*
 * Shows a pick list whose contents, title and returned result depend on the integer "type" extra
 * sent by the caller. onCreate reads the token and saved company id, picks a loader for the type,
 * and wires the clear button, search button and text watcher. Each loader posts parameters through
 * OkHttpManager, maps the JSON reply into list rows, then sets an adapter on the UI thread. A row
 * click hands the chosen name and id back through setResult and finishes. The loaders share
 * searchResults, srta and searchSeq, so a later reply replaces whatever an earlier one showed.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.SearchResultAdapter;
import zennono.com.cn.task.adapter.SearchResultTypeAdapter;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.bean.CarInfoBean;
import zennono.com.cn.task.bean.DriverInfoBean;
import zennono.com.cn.task.bean.ProjectAddressBean;
import zennono.com.cn.task.bean.RefuseGroupBean;
import zennono.com.cn.task.bean.RefuseTypeBean;
import zennono.com.cn.task.bean.RiderInfoBean;
import zennono.com.cn.task.bean.SearchResultBean;
import zennono.com.cn.task.bean.SearchTypeResultBean;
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

/**
 * Single screen for choosing one item (project, car, route, driver, rider, patrol or facility
 * entry) and returning it to the calling activity.
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    @BindView(R.id.lv_result)
    ListView lv_result;
    @BindView(R.id.rl_fac_search)
    RelativeLayout rl_fac_search;
    @BindView(R.id.tv_type_name)
    TextView tv_type_name;

    /**
     * Backing rows for the plain SearchResultAdapter lists. Five loaders refill it: getRefuseType,
     * getCarInfo, getRefuseGroup, getDriverInfo and getRiderInfo. Click handlers read it by
     * position, so row i on screen must be element i here.
     */
    List<SearchResultBean> searchResults;
    /**
     * Read from the intent with -1 as the default; -1 matches no branch, so nothing loads until
     * the text watcher fires. It selects the title, the loader and the search-button action, and
     * is the result code for the plain-list click handlers.
     */
    int type;
    /**
     * Sent as the first parameter of every request except getRefuseGroup.
     */
    String token;
    /**
     * Only set for type 100, from the "typeId" extra with a default of 0, and reused on each
     * search-button press.
     */
    int typeId;
    /**
     * Adapter built by the latest non-empty reply to getPointPro or getSeachByType. It stays null
     * until such a reply arrives, which is why the search button checks it before clearing.
     */
    SearchResultTypeAdapter srta;
    /**
     * Icon drawn left of the facility label for types 11 to 16.
     */
    Drawable drawableLeft;
    /**
     * Replaced by the "trashId" extra for type 25 and passed to getRefuseGroup.
     */
    String trashId = "";
    /**
     * Filled from the saved BaseInfoBean when one exists, and otherwise left at its initial value;
     * only getRefuseGroup sends it.
     */
    String companyId = "";
    /**
     * Request counter for getSeachByType. Each call bumps it and remembers its own number, so only
     * the reply to the newest call is applied.
     */
    int searchSeq;

    /**
     * Top-bar back arrow behaves like the system back key, finishing without setting a result.
     */
    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Must exist before any loader runs, because their callbacks clear and refill it.
        searchResults = new ArrayList<>();
        token = LocalUser.getInstance().getToken();
        // Reads a previously stored object back from preferences; a null return leaves companyId
        // unchanged.
        BaseInfoBean bif = (BaseInfoBean) PreUtils.getObject(getApplicationContext(), "BaseInfoBean");

        if (bif != null){
            companyId = String.valueOf(bif.getCompanyId());
        }

        type = getIntent().getIntExtra("type", -1);
        // Types 5, 6 and 7 start with a click handler that does nothing. getSeachByType installs
        // the real one when a non-empty reply arrives.
        if (type == 5 || type == 6 || type == 7){
            lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                }
            });
        }else {
            // Default handler for the plain lists: returns row i of searchResults with the result
            // code equal to type. The intent names GarbageCleanOutdoorActivity but is only handed
            // back through setResult, never started. getCarInfo installs the same handler, while
            // getPointPro and getSeachByType replace it with their own.
            lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(SearchActivity.this,GarbageCleanOutdoorActivity.class);
                    intent.putExtra("name",searchResults.get(i).getName());
                    intent.putExtra("id",searchResults.get(i).getId());
                    setResult(type,intent);
                    finish();
                }
            });
        }


        // Type 24 hides the search bar and loads the garbage-type list once, without a keyword.
        if (type == 24) {
            ll_search.setVisibility(View.GONE);
            tv_title.setText("选择垃圾类型");
            getRefuseType();
        } else if(type == 4) {
            tv_title.setText("选择车牌号码");
            getCarInfo("");
            getSeachByType(type, et_input.getText().toString());
        } else if (type == 25){

            ll_search.setVisibility(View.GONE);
            tv_title.setText("请选择行车路线");
            trashId = getIntent().getStringExtra("trashId");
            getRefuseGroup(trashId);
        } else if (type == 87){

            tv_title.setText("请选择驾驶人员");
            getDriverInfo("");
        } else if (type == 88){

            tv_title.setText("请选择跟车人员");
            getRiderInfo("");
        } else if (type == 1){
            tv_title.setText("请选择工程名称");
            getSeachByType(type,et_input.getText().toString());
        }else if (type == 2){
            tv_title.setText("请选择工程种类");
            getSeachByType(type,et_input.getText().toString());
        }else if (type == 3){
            tv_title.setText("请选择消纳卸点");
            getSeachByType(type,et_input.getText().toString());
        } else if (type == 5) {
            tv_title.setText("巡查类型");
            getSeachByType(type, et_input.getText().toString());
        } else if(type == 6){
            tv_title.setText("巡查街道");
            getSeachByType(type, et_input.getText().toString());
        } else if(type == 7){
            tv_title.setText("巡查公司");
            getSeachByType(7, et_input.getText().toString());
        }else if(type == 17){
            tv_title.setText("巡查公司");
            getSeachByType(17, et_input.getText().toString());
        }else if(type == 4){
            tv_title.setText("巡查车辆");
            getSeachByType(type, et_input.getText().toString());
        }else if(type == 8){
            tv_title.setText("问题类型");
            getSeachByType(type, et_input.getText().toString());
        }else if(type == 100){
            tv_title.setText("问题点");
            typeId = getIntent().getIntExtra("typeId",0);
            getPointPro(typeId,et_input.getText().toString());
        }else if (type == 11){
            ///// 设施检查
            rl_fac_search.setVisibility(View.VISIBLE);
            tv_type_name.setText("小压站");
            drawableLeft = getResources().getDrawable(R.mipmap.fac_zero_icon);
            tv_type_name.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            getSeachByType(type, et_input.getText().toString());
        }else if (type == 12){
            rl_fac_search.setVisibility(View.VISIBLE);
            tv_type_name.setText("公厕");
            drawableLeft = getResources().getDrawable(R.mipmap.fac_one_icon);
            tv_type_name.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            getSeachByType(type, et_input.getText().toString());
        }else if (type == 13){
            rl_fac_search.setVisibility(View.VISIBLE);
            tv_type_name.setText("粪便清运点");
            drawableLeft = getResources().getDrawable(R.mipmap.fac_two_icon);
            tv_type_name.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            getSeachByType(type, et_input.getText().toString());
        }else if (type == 14){
            rl_fac_search.setVisibility(View.VISIBLE);
            tv_type_name.setText("道班房");
            drawableLeft = getResources().getDrawable(R.mipmap.fac_three_icon);
            tv_type_name.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            getSeachByType(type, et_input.getText().toString());
        }else if (type == 15){
            rl_fac_search.setVisibility(View.VISIBLE);
            tv_type_name.setText("垃圾厢房");
            drawableLeft = getResources().getDrawable(R.mipmap.fac_four_icon);
            tv_type_name.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            getSeachByType(type, et_input.getText().toString());
        }else if (type == 16){
            rl_fac_search.setVisibility(View.VISIBLE);
            tv_type_name.setText("全部设施");
            drawableLeft = getResources().getDrawable(R.mipmap.all_fac_icon);
            tv_type_name.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            getSeachByType(type, et_input.getText().toString());
        }



        // Emptying the field also fires onTextChanged, so the list reloads with an empty keyword.
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_input.setText("");
            }
        });


        // Only types 87, 88, 4, 5, 6, 7, 8 and 100 react to the button; for any other type it does
        // nothing, and only the text watcher reloads. For the adapter-based types, srta is cleared
        // first when it exists, before the new query is sent.
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 87) {
                    getDriverInfo(et_input.getText().toString());
                } else if (type == 88) {
                    getRiderInfo(et_input.getText().toString());
                } else if(type == 6) {
                    if (srta != null){
                        srta.clear();
                    }
                    getSeachByType(type, et_input.getText().toString());
                } else if(type == 5){
                    if (srta != null){
                        srta.clear();
                    }
                    getSeachByType(type, et_input.getText().toString());
                } else if(type == 7){
                    if (srta != null){
                        srta.clear();
                    }
                    getSeachByType(type, et_input.getText().toString());
                } else if(type == 4){
                    if (srta != null){
                        srta.clear();
                    }
                    getSeachByType(type, et_input.getText().toString());
                }else if(type == 8){
                    if (srta != null){
                        srta.clear();
                    }
                    getSeachByType(type, et_input.getText().toString());
                }else if(type == 100){
                    if (srta != null){
                        srta.clear();
                    }
                    getPointPro(typeId,et_input.getText().toString());
                }
            }
        });



        // Every text change calls getSeachByType with the current type and the whole text,
        // whichever type the screen was opened with. The searchSeq check keeps a slow reply to an
        // older keystroke from overwriting a newer one.
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getSeachByType(type,et_input.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     *  搜索问题点
     **/
    public void getPointPro(int type, String key) {
        // Problem-point search: the type argument is sent as "typeId" with the keyword. A
        // non-empty reply replaces srta and the click handler, which returns the item with result
        // code 2. The method closes the loading indicator but never opens it itself.
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", token));
        params.add(new Param("typeId",String.valueOf(type)));
        params.add(new Param("keyword", key));
        OkHttpManager.getInstance().post(params, HttpUrls.GetXunChaInfo, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                // Replies that fail the JSON check are ignored, and the current list stays on
                // screen.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    LogUtils.d("result = " + jsonObject);
                    final SearchTypeResultBean strb = jsonObject.toJavaObject(SearchTypeResultBean.class);
                    // An empty or missing search list leaves the previous adapter and handler in
                    // place rather than showing an empty list.
                    if (strb != null && strb.getSearchList() != null && strb.getSearchList().size() > 0) {
                        srta = new SearchResultTypeAdapter(getApplicationContext(), strb.getSearchList());
                        // The callback may not run on the main thread, so the adapter and listener
                        // are attached inside runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                lv_result.setAdapter(srta);
                                // The handler captures strb, so positions index that reply's list
                                // and not searchResults.
                                lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        Intent intent = new Intent();
                                        intent.putExtra("name",strb.getSearchList().get(i).getItemName());
                                        intent.putExtra("id",strb.getSearchList().get(i).getItemId());
                                        setResult(2,intent);
                                        finish();
                                    }
                                });
                            }
                        });

                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // On failure only the indicator is hidden; the list is left as it was.
                closeLoading();
            }
        });
    }



    /**
     * Generic search sent with "searchType" and "keyword". Only the reply to the newest call is
     * shown. Its click handler returns the item with result code 2, and for type 1 it first
     * fetches the project's address before finishing.
     */
    public void getSeachByType(final int type, String key) {
        // Paired with closeLoading in both callbacks, including the stale-reply path.
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", token));
        params.add(new Param("searchType", String.valueOf(type)));
        params.add(new Param("keyword", key));
        // Example: typing "a" then "ab" sends seq 1 and seq 2. If the reply for seq 1 arrives
        // last, searchSeq is 2, so that reply is dropped.
        final int seq = ++searchSeq;
        OkHttpManager.getInstance().post(params, HttpUrls.GetSearchResult, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The indicator is hidden before the staleness check, so even a dropped reply
                // closes it.
                closeLoading();
                if (seq != searchSeq) {
                    return;
                }
                LogUtils.d("result = " + jsonObject);
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    final SearchTypeResultBean strb = jsonObject.toJavaObject(SearchTypeResultBean.class);
                    if (strb != null && strb.getSearchList() != null && strb.getSearchList().size() > 0) {
                        srta = new SearchResultTypeAdapter(getApplicationContext(), strb.getSearchList());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                lv_result.setAdapter(srta);
                                lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        // Declared final because the nested type-1 callback adds
                                        // the address to this same intent.
                                        final Intent intent = new Intent();
                                        intent.putExtra("name",strb.getSearchList().get(i).getItemName());
                                        intent.putExtra("id",strb.getSearchList().get(i).getItemId());
                                        // The result is set before the optional address lookup, so
                                        // finishing from either branch returns at least the name
                                        // and id.
                                        setResult(2,intent);
                                        // For type 1 a second request posts the item id to the
                                        // same URL; the activity finishes on success and on
                                        // failure, so a failed lookup only drops the address.
                                        if (type == 1){
                                            int itemId = strb.getSearchList().get(i).getItemId();
                                            List<Param> params = new ArrayList<>();
                                            params.add(new Param("token", token));
                                            params.add(new Param("id",String.valueOf(itemId)));
                                            OkHttpManager.getInstance().post(params, HttpUrls.GetSearchResult, new OkHttpManager.HttpCallBack() {
                                                @Override
                                                public void onResponse(JSONObject spJsonObject) {
                                                    if (JsonUtil.isGoodJson(spJsonObject.toString())) {
                                                        final ProjectAddressBean projectAddressBean = spJsonObject.toJavaObject(ProjectAddressBean.class);
                                                        // The address is added only when the reply's status
                                                        // is 1 and the address is non-null.
                                                        if (projectAddressBean.getStatus() == 1 && projectAddressBean.getAddress() != null){
                                                            intent.putExtra("address", projectAddressBean.getAddress());
                                                        }
                                                    }
                                                    finish();
                                                }

                                                @Override
                                                public void onFailure(String errorMsg) {
                                                    finish();
                                                }
                                            });
                                        } else {
                                            finish();
                                        }
                                    }
                                });
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Failure only hides the indicator; searchSeq is untouched, so a later call still
                // proceeds normally.
                closeLoading();
            }
        });
    }

    /**
     * 获取垃圾类型
     */
    protected void getRefuseType() {
        // Loads every garbage type using only the token, then rebuilds searchResults from the
        // trash list.
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", token));
        OkHttpManager.getInstance().post(params, HttpUrls.GetRefuseType, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    RefuseTypeBean refuseTypeBean = jsonObject.toJavaObject(RefuseTypeBean.class);
                    if (refuseTypeBean != null){
                        // Clearing first makes a repeated call replace the rows rather than append
                        // to them.
                        searchResults.clear();
                        for (RefuseTypeBean.TrashListBean trashListBean : refuseTypeBean.getTrashList()){
                            SearchResultBean searchResultBean = new SearchResultBean();
                            searchResultBean.setName(trashListBean.getTrashName());
                            // Concatenating with an empty string turns the numeric id into the
                            // String id that SearchResultBean holds.
                            searchResultBean.setId(""+trashListBean.getTrashId());
                            searchResults.add(searchResultBean);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // No click handler is set here, so the one from onCreate returns
                                // the row with result code 24.
                                lv_result.setAdapter(new SearchResultAdapter(SearchActivity.this, searchResults));
                            }
                        });

                    }


                }

            }

            // Failures are ignored: no message is shown and the list stays as it was.
            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    /**
     * 获取车辆
     */
    protected void getCarInfo(String keyword) {
        // Loads cars matching keyword; each row's name is the plate number and its id is the car
        // id.
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", token));
        params.add(new Param("keyword", keyword));
        OkHttpManager.getInstance().post(params, HttpUrls.GetCarInfo, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    CarInfoBean carInfoBean = jsonObject.toJavaObject(CarInfoBean.class);
                    LogUtils.e("carInfoBean == " + carInfoBean);
                    if (carInfoBean != null){
                        searchResults.clear();
                        for (CarInfoBean.CarListBean carListBean : carInfoBean.getCarList()){
                            SearchResultBean searchResultBean = new SearchResultBean();
                            searchResultBean.setName(carListBean.getCarNumber());
                            searchResultBean.setId(""+carListBean.getCarId());
                            searchResults.add(searchResultBean);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                lv_result.setAdapter(new SearchResultAdapter(SearchActivity.this, searchResults));
                                // Reinstalled here because getSeachByType may have replaced the
                                // handler for type 4. It returns the car row with result code
                                // type.
                                lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        Intent intent = new Intent(SearchActivity.this,GarbageCleanOutdoorActivity.class);
                                        intent.putExtra("name",searchResults.get(i).getName());
                                        intent.putExtra("id",searchResults.get(i).getId());
                                        setResult(type,intent);
                                        finish();
                                    }
                                });
                            }
                        });
                    }
                }

            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    /**
     * 获取收运路线
     *
     * @param trashId   垃圾类型id
     */
    protected void getRefuseGroup(String trashId) {
        // Loads routes for the company and garbage type; unlike the other loaders, it sends no
        // token.
        List<Param> params = new ArrayList<>();
        params.add(new Param("companyId", companyId));
        params.add(new Param("trashId", trashId));
        OkHttpManager.getInstance().post(params, HttpUrls.GetRefuseGroup, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    RefuseGroupBean refuseGroupBean = jsonObject.toJavaObject(RefuseGroupBean.class);
                    LogUtils.e("refuseGroupBean == " + refuseGroupBean);
                    if (refuseGroupBean != null){
                        searchResults.clear();
                        for (RefuseGroupBean.RouteListBean routeListBean : refuseGroupBean.getRouteList()){
                            SearchResultBean searchResultBean = new SearchResultBean();
                            searchResultBean.setName(routeListBean.getRouteName());
                            searchResultBean.setId(""+routeListBean.getRouteId());
                            searchResults.add(searchResultBean);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                lv_result.setAdapter(new SearchResultAdapter(SearchActivity.this, searchResults));
                            }
                        });
                    }


                }

            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    /**
     * 获取驾驶人员
     * @param keyword   搜索关键字
     */
    protected void getDriverInfo(String keyword) {
        // Loads drivers matching keyword. searchResults is cleared before the list is checked, so
        // a reply without a driver list empties the backing rows, shows a toast and leaves the old
        // adapter set.
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", token));
        params.add(new Param("keyword", keyword));
        OkHttpManager.getInstance().post(params, HttpUrls.GetDriverInfo, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    DriverInfoBean driverInfoBean = jsonObject.toJavaObject(DriverInfoBean.class);
                    if (driverInfoBean != null){
                        searchResults.clear();
                        // Rows are built and the adapter set only when the driver list is present.
                        if(driverInfoBean.getDriverList()!=null){
                            for (DriverInfoBean.DriverListBean driverListBean : driverInfoBean.getDriverList()){
                                SearchResultBean searchResultBean = new SearchResultBean();
                                searchResultBean.setName(driverListBean.getDriverName());
                                searchResultBean.setId(""+driverListBean.getDriverId());
                                searchResults.add(searchResultBean);
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    lv_result.setAdapter(new SearchResultAdapter(SearchActivity.this, searchResults));
                                }
                            });
                        }else {
                            showToast(SearchActivity.this,"暂无驾驶人员数据");
                        }

                    }

                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    /**
     * 获取跟车人员
     */
    protected void getRiderInfo(String keyword) {
        // Loads riders matching keyword. Here searchResults is cleared only when the follow list
        // is present; otherwise the old rows stay and a toast is shown.
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", token));
        params.add(new Param("keyword", keyword));

        OkHttpManager.getInstance().post(params, HttpUrls.GetRiderInfo, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    RiderInfoBean riderInfoBean = jsonObject.toJavaObject(RiderInfoBean.class);
                    // Both the bean and its follow list must be non-null before the rows are
                    // rebuilt.
                    if (riderInfoBean != null && riderInfoBean.getFollowList() != null){
                        searchResults.clear();
                        for (RiderInfoBean.FollowListBean followListBean : riderInfoBean.getFollowList()){
                            SearchResultBean searchResultBean = new SearchResultBean();
                            searchResultBean.setName(followListBean.getFollowName());
                            searchResultBean.setId(""+followListBean.getFollowId());
                            searchResults.add(searchResultBean);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The adapter wraps the refilled shared list, and the onCreate
                                // handler returns the chosen row with result code 88.
                                lv_result.setAdapter(new SearchResultAdapter(SearchActivity.this, searchResults));
                            }
                        });
                    }else {
                        showToast(SearchActivity.this,"");
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

}
