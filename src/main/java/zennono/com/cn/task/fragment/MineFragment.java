/*
 * Builds the user's profile page. onCreateView inflates the layout and binds the annotated fields;
 * onActivityCreated then fills in the version, the stored BaseInfoBean details and the cache size,
 * starts an asynchronous request for three message counts, and attaches row click listeners.
 * onDestroyView unbinds, which nulls every bound field, so code running later, such as the HTTP
 * callback, must check for a null view before touching it. Clicking logout wipes the stored login
 * data and token, then replaces the host activity with the login screen.
 */
package zennono.com.cn.task.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.ChangePasswordActivity;
import zennono.com.cn.task.activity.HomeTitleActivity;
import zennono.com.cn.task.activity.LoginActivity;
import zennono.com.cn.task.activity.MainActivity;
import zennono.com.cn.task.activity.MyDispatchListActivity;
import zennono.com.cn.task.activity.MyHolidayActivity;
import zennono.com.cn.task.activity.SignRecordActivity;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.bean.HomeMessageBean;
import zennono.com.cn.task.bean.WorkManageIconBean;
import zennono.com.cn.task.utils.DataCleanManagerUtil;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.utils.UpdateUtils;
import zennono.com.cn.task.view.CircleImageView;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends Fragment {
    @BindView(R.id.cirIv_photo)
    CircleImageView cirIvPhoto;
    @BindView(R.id.tv_mineleave)
    TextView tv_mineleave;
    @BindView(R.id.tv_minesign)
    TextView tv_minesign;
    @BindView(R.id.tv_mineschedule)
    TextView tv_mineschedule;
    @BindView(R.id.tv_changepassword)
    TextView tv_changepassword;
    @BindView(R.id.ll_checkupdate)
    LinearLayout ll_checkupdate;
    @BindView(R.id.ll_clearcache)
    LinearLayout ll_clearcache;
    @BindView(R.id.tv_cachesize)
    TextView tv_cachesize;
    @BindView(R.id.tv_versioncode)
    TextView tv_versioncode;
    @BindView(R.id.tv_versionstatus)
    TextView tv_versionstatus;
    @BindView(R.id.tv_upcoming)
    TextView tv_upcoming;
    @BindView(R.id.tv_remind)
    TextView tv_remind;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_department)
    TextView tv_department;
    @BindView(R.id.tv_company)
    TextView tv_company;
    private WorkManageIconBean workManageIconBean;
    private String[] tempArray;
    Intent intent;
    /**
     * Holds the last parsed count response. It is written inside the HTTP callback, while the UI
     * update from it is posted with runOnUiThread.
     */
    public HomeMessageBean hmb;
    /**
     * Returned by ButterKnife.bind. It is non-null only between onCreateView and onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * upcoming, attention and remind all open HomeTitleActivity and differ only in the "title"
     * extra they pass.
     */
    @OnClick(R.id.ll_upcoming)
    public void upcoming() {
        intent = new Intent(getActivity(), HomeTitleActivity.class);
        intent.putExtra("title", "待办");
        startActivity(intent);
    }

    @OnClick(R.id.ll_attention)
    public void attention() {
        intent = new Intent(getActivity(), HomeTitleActivity.class);
        intent.putExtra("title", "报警");
        startActivity(intent);
    }

    @OnClick(R.id.ll_remind)
    public void remind() {
        intent = new Intent(getActivity(), HomeTitleActivity.class);
        intent.putExtra("title", "提醒");
        startActivity(intent);
    }

    @OnClick(R.id.ll_checkupdate)
    public void checkupdate() {
        UpdateUtils.checkWithPermissions(getActivity(), true, 2);
    }

    /**
     * Logout saves null under both stored objects, empties the two stored lists, blanks the token,
     * and only then starts LoginActivity and finishes the host. The next screen therefore never
     * sees the old session's data.
     */
    @OnClick(R.id.btn_quite_login)
    public void quite() {
        //清理数据
        PreUtils.saveObject(getActivity(), "LoginBean", null);
        PreUtils.saveObject(getActivity(), "BaseInfoBean", null);
        if (getActivity() != null) {
            // A key that was never saved comes back null, so an emptied list is written back only
            // when one existed.
            ArrayList<String> rencentIdListRemove = PreUtils.loadArrayListByKey(getActivity(), "rencentIdListRemove");
            if (rencentIdListRemove!=null) {
                rencentIdListRemove.clear();
                PreUtils.saveArrayListByKey(rencentIdListRemove, getActivity(), "rencentIdListRemove");
            }
            ArrayList<String> listArea = PreUtils.loadArrayListByKey(getActivity(), "listArea");
            if (listArea!=null) {
                listArea.clear();
                PreUtils.saveArrayListByKey(listArea, getActivity(), "listArea");
            }
        }
        // getMessageNumbers reads this token for its request, so after logout any request sends an
        // empty token.
        LocalUser.getInstance().setToken("");
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The null check plus the reset mean a repeated onDestroyView never reaches unbind a
        // second time, which would throw "Bindings already cleared."
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The version is set before the BaseInfoBean check, so it shows even when no user info is
        // stored.
        tv_versioncode.setText("v" + UpdateUtils.getVersionName(getActivity()));

        BaseInfoBean bif = (BaseInfoBean) PreUtils.getObject(getActivity(), "BaseInfoBean");

        // Without stored user info, this early return skips the profile text, cache size and
        // counts. It also skips every listener set below, so the leave, sign, schedule, password
        // and clear-cache rows do nothing in that state.
        if (bif == null) return;
        tv_name.setText(bif.getUserName());
        tv_department.setText(bif.getGroupName());
        tv_company.setText(bif.getCompanyName());

        // If the size lookup throws, the exception is only printed and the label keeps its layout
        // text.
        try {
            tv_cachesize.setText(DataCleanManagerUtil.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        MainActivity activity = (MainActivity) getActivity();
        // Returns at once; the counts arrive later through the callback.
        getMessageNumbers();
        // These four listeners are set directly rather than through the binding, so they are not
        // debounced and unbind does not remove them.
        tv_mineleave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyHolidayActivity.class);
                startActivity(intent);
            }
        });
        tv_minesign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SignRecordActivity.class);
                startActivity(intent);
            }
        });
        tv_mineschedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyDispatchListActivity.class);
                startActivity(intent);
            }
        });

        tv_changepassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
                startActivity(intent);
            }
        });

        // The size is read before clearing so the toast can report how much was removed. For
        // example, if the helper returns "0K" the toast says clearing finished, and any other
        // value is appended to the "cleared" message. After clearing, the size is read again and
        // shown.
        ll_clearcache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String cacheSize = DataCleanManagerUtil.getTotalCacheSize(getActivity());
                    if (cacheSize.equals("0K")) {
                        Toast.makeText(getActivity(), "缓存清理完成", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), "已清理" + cacheSize, Toast.LENGTH_LONG).show();
                    }
                    DataCleanManagerUtil.clearAllCache(getActivity());
                    tv_cachesize.setText(DataCleanManagerUtil.getTotalCacheSize(getActivity()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Posts the current token to GetTitleMessageNumbers and shows the backlog, remind and warn
     * counts from the first list entry of the reply. A failed request is only logged.
     */
    private void getMessageNumbers() {
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        OkHttpManager.getInstance().post(params, HttpUrls.GetTitleMessageNumbers, new OkHttpManager.HttpCallBack() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                LogUtils.d("result = " + jsonObject);
                // The reply is re-serialized and validated before toJavaObject maps it onto
                // HomeMessageBean.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    hmb = jsonObject.toJavaObject(HomeMessageBean.class);
                    if (hmb != null) {
                        if (hmb.getList() != null && hmb.getList().size() > 0) {
                            // Only the first entry is used; a null or empty list leaves the three
                            // labels unchanged.
                            final HomeMessageBean.ListBean lb = hmb.getList().get(0);
                            // getActivity() is null once the fragment has been detached, so a late
                            // reply is dropped here.
                            final FragmentActivity activity = getActivity();
                            if (activity == null) return;
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Unbind nulls all bound fields together, so one null check on
                                    // tv_upcoming is enough to detect that the view was destroyed
                                    // before this ran.
                                    if (tv_upcoming == null) return;
                                    // setText(int) would treat a bare int as a string resource id,
                                    // so each count goes through String.valueOf.
                                    tv_upcoming.setText(String.valueOf(lb.getBacklogCount()));
                                    tv_remind.setText(String.valueOf(lb.getRemindCount()));
                                    tv_attention.setText(String.valueOf(lb.getWarnCount()));
                                }
                            });
                        }
                    }
                }
            }

            // On failure the message is only logged, and the labels keep whatever they showed
            // before.
            @Override
            public void onFailure(String errorMsg) {
                LogUtils.d("msg = " + errorMsg);
            }
        });
    }
}
