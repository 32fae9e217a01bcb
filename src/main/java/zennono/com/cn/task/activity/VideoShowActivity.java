/*
 * Lists camera video entries in a vertical RecyclerView. onCreate installs a LinearLayoutManager
 * and requests the camera list with fixed type and id arguments. A successful response is mapped
 * to VideoListBean and handed to a new VideoListNewAdapter on the UI thread.
 */
package zennono.com.cn.task.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.VideoListNewAdapter;
import zennono.com.cn.task.bean.VideoListBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class VideoShowActivity extends BaseActivity{
    @BindView(R.id.rv_video)
    RecyclerView rv_video;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoshow);
        ButterKnife.bind(this);
        rv_video.setLayoutManager(new LinearLayoutManager(this));
        // The type and id are hard-coded, so every launch requests the same list.
        getFacilityCameras("1", "250");
    }
    protected void getFacilityCameras(String type, String id) {
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("type", type));
        params.add(new Param("id", id));
        OkHttpManager.getInstance().post(params, HttpUrls.GetFacilityCameras, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The raw response is logged before it is validated.
                Log.e("LYZ", jsonObject.toJSONString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    // Only a good JSON body with status 1 is mapped. Anything else, and any
                    // failure below, leaves the list empty with no message and no loading
                    // indicator.
                    if (jsonObject.containsKey("status") && 1 == (jsonObject.getIntValue("status"))) {
                       final VideoListBean videoListBean=jsonObject.toJavaObject(VideoListBean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A new adapter is built for each response rather than updating an
                                // existing one.
                                rv_video.setAdapter(new VideoListNewAdapter(VideoShowActivity.this,videoListBean.getList()));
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
}
