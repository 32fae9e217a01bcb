/*
 * Builds two icon grids, work and management, from the keys saved under "listArea", and opens the
 * screen matching each tapped tile. A tile appears only when its key is in that saved list, in the
 * order the keys appear there; with no saved list neither grid gets an adapter. Each tap moves the
 * tile's key to the front of a recent list held in objects and saves at most its first nine keys
 * under "rencentIdListRemove". The public toilet log tile first queries the server and opens the
 * log for the first result.
 */
package zennono.com.cn.task.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.FacilityManagerIndexActivity;
import zennono.com.cn.task.activity.HomeTitleActivity;
import zennono.com.cn.task.activity.MainActivity;
import zennono.com.cn.task.activity.QualityCheckCityIndexActivity;
import zennono.com.cn.task.activity.SeeQualityInfoActivity;
import zennono.com.cn.task.activity.work.DataAcquisitionActivity;
import zennono.com.cn.task.activity.work.PublicToiletInfoActivity;
import zennono.com.cn.task.activity.work.PublicToiletsLogActivity;
import zennono.com.cn.task.adapter.RecentUsedAdapter;
import zennono.com.cn.task.bean.SearchTypeResultBean;
import zennono.com.cn.task.bean.WorkManageIconBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.utils.ScrollGridNoLineView;
import zennono.com.cn.task.utils.T;
import zennono.com.cn.task.work.manage.attendance.AttendanceManagementActivity;
import zennono.com.cn.task.work.manage.people.PeopleManagerActivity;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WorkFragment extends Fragment{

    @BindView(R.id.gv_work)
    ScrollGridNoLineView gv_work;
    @BindView(R.id.gv_manager)
    ScrollGridNoLineView gv_manager;


    private BaseAdapter mAdapter = null;
    private BaseAdapter mAdapter_manager = null;
    /**
     * Shared by both build loops and both click handlers; each build step or tap overwrites it, so
     * it holds only the last bean touched.
     */
    private WorkManageIconBean workManageIconBean;
    /**
     * Keys of all shown tiles, work keys first and then management keys, reordered by taps so the
     * most recent comes first.
     */
    private ArrayList<String> objects;
    /**
     * Filled from the first search result just before the log screen is started.
     */
    private String name;
    private int tId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_work,container,false);
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 together with result code 2 switches MainActivity to fragment index
        // 1; any other result is ignored. The cast requires MainActivity to be the host.
        if(requestCode == 1 && resultCode == 2){
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.setFragment(1);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Saved keys that both grids are filtered by; null leaves both grids without adapters and
        // objects empty.
        ArrayList<String> list = PreUtils.loadArrayListByKey(getActivity(),"listArea");


        //工作
        ArrayList<WorkManageIconBean> workIconBeanArrayList = new ArrayList<>();
        // The three work arrays are parallel: index j gives one tile's label, icon and key, so
        // they must keep the same length and order.
        String[] workName = {"公厕信息","公厕日志","数据采集","质量巡查"};
        int[] workImgArray = {R.mipmap.work_toilet_message,R.mipmap.work_log,R.mipmap.work_caiji,R.mipmap.work_zhiliang};
        String[] tempWorkArray = {"toiletMessage","toiletRecord","toiletDataCollect","qualityPatrolRecord"};

        objects = new ArrayList<>();

        if (list != null) {
            ArrayList<String> objectsWork = new ArrayList<>();

            // The outer loop runs over the saved keys, so tile order follows the saved list; e.g.
            // saved ["qualityPatrolRecord","toiletMessage"] shows 质量巡查 before 公厕信息. A key repeated
            // in the saved list adds its tile twice.
            for (int i = 0; i < list.size() ; i++) {
                String strArea = list.get(i);
                for (int j = 0; j < tempWorkArray.length; j++) {
                    String strWork = tempWorkArray[j];
                    if (strArea.equals(strWork)) {
                        workManageIconBean = new WorkManageIconBean();
                        workManageIconBean.recentId = tempWorkArray[j];
                        workManageIconBean.picName = workImgArray[j];
                        workManageIconBean.lableName = workName[j];
                        objectsWork.add(tempWorkArray[j]);
                        workIconBeanArrayList.add(workManageIconBean);
                    }
                }
            }

            // objects starts with the keys of the shown work entries, and management keys are
            // appended later.
            objects.addAll(objectsWork);

            // Both grids use gridviewitem and bind each bean's icon and label.
            mAdapter = new RecentUsedAdapter<WorkManageIconBean>(workIconBeanArrayList, R.layout.gridviewitem) {
                @Override
                public void bindView(ViewHolder holder, WorkManageIconBean workManageIconBean) {
                    holder.setImageResource(R.id.img_icon, workManageIconBean.picName);
                    holder.setText(R.id.txt_icon, workManageIconBean.lableName);
                }
            };

            // The click listener reads the same list the adapter shows, so a grid position maps
            // straight to a bean.
            gv_work.setAdapter(mAdapter);

            gv_work.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override

                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    workManageIconBean = workIconBeanArrayList.get(position);
                    if (position < workIconBeanArrayList.size()) {
                        // RecentItem已经在最近使用列表里面了
                        if (objects.contains(workManageIconBean.recentId)) {
                            // remove(Object) drops the first equal key, so tapping a tile again
                            // moves its key to the front instead of adding it twice.
                            objects.remove(workManageIconBean.recentId);
                        }
                        // 把recentItem放到list的0位置
                        objects.add(0, workManageIconBean.recentId);
                        // 如果RecentList有多个项，多余的进行移除，只要在0到9内就好
                        if (objects.size() > 9) {
                            int i = objects.size() - 9;
                            // subList(9, size) is the tail past the first nine keys; e.g. with 11
                            // keys it holds indices 9 and 10, and removing those from a copy
                            // leaves the newest nine to save.
                            List<String> rencentList = objects.subList(9, objects.size());
                            Object objArray[] = objects.toArray();
                            // The removal runs on a copy, so the subList view over objects stays
                            // valid and objects itself keeps every key.
                            CopyOnWriteArrayList<Object> allRencentList = new CopyOnWriteArrayList<>(objArray);
                            // 移除得到最新的0到9
                            allRencentList.removeAll(rencentList);
                            Object objArray1[] = allRencentList.toArray();
                            // Converted back to String so that an ArrayList<String> is saved.
                            String[] stringArray = allRencentList.toArray(new String[objArray1.length]);
                            ArrayList<String> rencentCurrentIdList = new ArrayList<>(Arrays.asList(stringArray));
                            // 保存
                            PreUtils.saveArrayListByKey(rencentCurrentIdList, getActivity(), "rencentIdListRemove");

                        } else {
                            // Nine keys or fewer are saved as they are.
                            PreUtils.saveArrayListByKey(objects, getActivity(), "rencentIdListRemove");
                        }
                    }
                    // 跳转到不同的Activity
                    switch (workManageIconBean.recentId) {
                        case "toiletMessage": //公厕信息
                            startActivity(new Intent(getActivity(), PublicToiletInfoActivity.class));
                            break;
                        case "toiletRecord": //公厕日志
                            // This tile doesn't open a screen directly: it searches with type 27
                            // and an empty keyword and opens the first hit.
                            getSeachByType(27,"");
                            break;
                        case "toiletDataCollect"://数据采集
                            startActivity(new Intent(getActivity(), DataAcquisitionActivity.class));
                            break;
                        case "qualityPatrolRecord"://质量巡查
                            startActivity(new Intent(getActivity(), QualityCheckCityIndexActivity.class));
                            break;
                    }
                }
            });
        }


        //管理
        ArrayList<WorkManageIconBean> manageIconBeanArrayList = new ArrayList<>();
        // Parallel arrays like the work ones: index j gives a management tile's label, icon and
        // key.
        String[] manageName = {"待办任务","公厕管理","巡查情况","考勤管理","人员管理"};
        int[] manageImgArray = {R.mipmap.manager_daiban,R.mipmap.manager_toilet,R.mipmap.manager_xuncha,R.mipmap.manager_kaoqing,R.mipmap.manager_renyuan};
        String[] tempArray = {"dealwith","facilityManage","qualityPatrolCheck","signManage","peopleManage"};

        ArrayList<String> objectsManage = new ArrayList<>();

        if (list != null) {

            for (int i = 0; i < list.size() ; i++) {
                String strArea = list.get(i);
                for (int j = 0; j < tempArray.length; j++) {
                    String strManage = tempArray[j];
                    if (strArea.equals(strManage)) {
                        workManageIconBean = new WorkManageIconBean();
                        workManageIconBean.recentId = tempArray[j];
                        workManageIconBean.picName = manageImgArray[j];
                        workManageIconBean.lableName = manageName[j];
                        objectsManage.add(tempArray[j]);
                        manageIconBeanArrayList.add(workManageIconBean);
                    }
                }
            }
            // Management keys follow the work keys in objects.
            objects.addAll(objectsManage);

            mAdapter_manager = new RecentUsedAdapter<WorkManageIconBean>(manageIconBeanArrayList, R.layout.gridviewitem) {
                @Override
                public void bindView(ViewHolder holder, WorkManageIconBean workManageIconBean) {
                    holder.setImageResource(R.id.img_icon, workManageIconBean.picName);
                    holder.setText(R.id.txt_icon, workManageIconBean.lableName);
                }
            };

            gv_manager.setAdapter(mAdapter_manager);

            gv_manager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The same recent-list handling as the work grid; both grids share objects and
                    // the same saved key, so a tap in either grid reorders one list.
                    workManageIconBean = manageIconBeanArrayList.get(position);
                    if (position < manageIconBeanArrayList.size()) {
                        // RecentItem已经在最近使用列表里面了
                        if (objects.contains(workManageIconBean.recentId)) {
                            objects.remove(workManageIconBean.recentId);
                        }
                        // 把recentItem放到list的0位置
                        objects.add(0, workManageIconBean.recentId);
                        // 如果RecentList有多个项，多余的进行移除，只要在0到9内就好
                        if (objects.size() > 9) {
                            // As above, only the saved copy is cut to nine keys.
                            List<String> rencentList = objects.subList(9, objects.size());
                            Object objArray[] = objects.toArray();
                            CopyOnWriteArrayList<Object> allRencentList = new CopyOnWriteArrayList<>(objArray);
                            // 移除得到最新的0到9
                            allRencentList.removeAll(rencentList);
                            Object objArray1[] = allRencentList.toArray();
                            String[] stringArray = allRencentList.toArray(new String[objArray1.length]);
                            ArrayList<String> rencentCurrentIdList = new ArrayList<>(Arrays.asList(stringArray));
                            // 保存
                            PreUtils.saveArrayListByKey(rencentCurrentIdList, getActivity(), "rencentIdListRemove");

                        } else {
                            PreUtils.saveArrayListByKey(objects, getActivity(), "rencentIdListRemove");
                        }
                    }
                    // 跳转到不同的Activity
                    switch (workManageIconBean.recentId) {
                        case "dealwith"://待办
                            // HomeTitleActivity gets its title through the "title" extra.
                            Intent intent = new Intent(getActivity(),HomeTitleActivity.class);
                            intent.putExtra("title","待办");
                            startActivity(intent);

                            break;
                        case "facilityManage":
                            startActivity(new Intent(getActivity(), FacilityManagerIndexActivity.class));

                            break;
                        case "qualityPatrolCheck"://质量巡查
                            startActivity(new Intent(getActivity(), SeeQualityInfoActivity.class));
                            break;
                        case "signManage"://考勤
                            startActivity(new Intent(getActivity(), AttendanceManagementActivity.class));

                            break;

                        case "peopleManage"://人员管理
                            startActivity(new Intent(getActivity(), PeopleManagerActivity.class));

                            break;
                    }
                }
            });
        }
    }

    /**
     * Posts token, searchType and keyword to the search endpoint. On a hit it opens
     * PublicToiletsLogActivity with the first item's id as "facilityId" and its name as "name";
     * otherwise it shows a toast saying the account has no toilet log yet.
     */
    private void getSeachByType(int type,String key) {
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("searchType", String.valueOf(type)));
        params.add(new Param("keyword",key));
        OkHttpManager.getInstance().post(params, HttpUrls.GetSearchResult, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                LogUtils.d("result = " + jsonObject);
                // A fragment no longer attached can't open the log.
                if (getActivity() == null) {
                    return;
                }
                // jsonObject is turned back into text only for this check; JSON that fails it does
                // nothing.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    SearchTypeResultBean strb = jsonObject.toJavaObject(SearchTypeResultBean.class);
                    // A missing or empty result list gives a toast instead of opening the log
                    // screen without a facility.
                    if (strb != null && strb.getSearchList() != null && !strb.getSearchList().isEmpty()) {
                        // Only the first result is used; any further hits are ignored.
                        tId = strb.getSearchList().get(0).getItemId();
                        name = strb.getSearchList().get(0).getItemName();
                        Intent intent = new Intent(getActivity(), PublicToiletsLogActivity.class);
                        intent.putExtra("facilityId", tId);
                        intent.putExtra("name", name);
                        startActivity(intent);
                    } else {
                        T.show(getActivity(), "该账号暂时没有公厕日志信息", Toast.LENGTH_SHORT);
                    }

                }
            }

            @Override
            public void onFailure(final String errorMsg) {
                // Network failure is reported with a generic "网络异常" toast.
                T.show(getActivity(), "网络异常", Toast.LENGTH_SHORT);
            }
        });
    }

}
