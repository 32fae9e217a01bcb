/*
 * Fetches the list from GetOilCardByKeyword and returns the entry the user taps to the calling
 * screen. onCreate binds the ac_street layout and calls getSearchList, which posts the token and
 * an empty keyword. The parsed SearchOilCardResultBean is kept in the strb field. A non-empty
 * getOilCardList feeds a SearchOilTypeAdapter, and a tap returns the entry's name and id with
 * result code 2 and closes the screen.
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
import zennono.com.cn.task.adapter.SearchOilTypeAdapter;
import zennono.com.cn.task.bean.SearchOilCardResultBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectOilCardActivity extends BaseActivity {

    @BindView(R.id.lv_result)
    ListView lv_result;
    SearchOilTypeAdapter resultTypeAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Holds the last parsed reply. The row click listener reads it at tap time, so it must still
     * hold the list the adapter shows.
     */
    private SearchOilCardResultBean strb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_street);
        ButterKnife.bind(this);
        tvTitle.setText("请选择油卡");
        getSearchList();
    }

    public void getSearchList() {
        showLoading();
        List<Param> params = new ArrayList<Param>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        // Unlike the search-type screens, no searchType is sent; the endpoint alone selects the
        // data.
        params.add(new Param("keyword", ""));
        OkHttpManager.getInstance().post(params, HttpUrls.GetOilCardByKeyword, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                LogUtils.d("resultOil == " + jsonObject);
                 strb = jsonObject.toJavaObject(SearchOilCardResultBean.class);
                // A null bean, or a null or empty card list, leaves the list blank with no click
                // handler.
                if (strb != null && strb.getOilCardList() != null && strb.getOilCardList().size() > 0) {
                    resultTypeAdapter = new SearchOilTypeAdapter(getApplicationContext(), strb.getOilCardList());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            lv_result.setAdapter(resultTypeAdapter);
                            lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent();
                                    // position indexes getOilCardList of the current strb, so row
                                    // 0 returns the first entry's name and id.
                                    intent.putExtra("name", strb.getOilCardList().get(position).getOilCardName());
                                    intent.putExtra("id", strb.getOilCardList().get(position).getOilCardId());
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
                // A failure only hides the loading indicator.
                closeLoading();

            }
        });
    }
}
