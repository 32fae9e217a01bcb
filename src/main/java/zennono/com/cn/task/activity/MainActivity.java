/*
 * Hosts four tab fragments behind a dock of four buttons and starts background work once a stored
 * login token is present. onCreate checks the token first. It then requests the user's base info,
 * runs the update check with the storage permission request, builds the tab buttons and fragments,
 * and starts LocationService. To switch tabs, the current fragment is hidden and the chosen one is
 * shown, being added to the container the first time it is used. currentTabIndex is shared by
 * setFragment and onTabClicked and indexes fragments and mTabs in the same order.
 */
package zennono.com.cn.task.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.fragment.HomeFragment;
import zennono.com.cn.task.fragment.MineFragment;
import zennono.com.cn.task.fragment.SignFragment;
import zennono.com.cn.task.fragment.WorkFragment;
import zennono.com.cn.task.service.LocationService;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.utils.UpdateUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MainActivity extends BaseActivity {
    /**
     * Both request codes lead to the same update check; only REQUEST_EXTERNAL_STORAGE_WITH_TOAST
     * passes true to UpdateUtils.check.
     */
    public static final int REQUEST_EXTERNAL_STORAGE = 1;
    public static final int REQUEST_EXTERNAL_STORAGE_WITH_TOAST = 2;
    public HomeFragment homeFragment;
    public WorkFragment workFragment;
    public SignFragment signFragment;
    public MineFragment mineFragment;
    String registrationID;
    public Button[] mTabs;
    public String token = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private Fragment[] fragments;
    /**
     * The last tab index picked in onTabClicked, kept between taps.
     */
    private int index;
    /**
     * Starts at 0, which matches the home fragment that onCreate shows first.
     */
    private int currentTabIndex;

    /**
     * Switches to tab i (0 home, 1 work, 2 sign, 3 mine) with the same steps as onTabClicked, but
     * without the sign-tab reset. i must be 0 to 3 because it indexes both arrays, and passing the
     * current index skips the transaction but still applies the selection.
     */
    public void setFragment(int i) {
        if (currentTabIndex != i) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            // Sign and mine are added here the first time they are shown; home and work are added
            // in onCreate.
            if (!fragments[i].isAdded()) {
                trx.add(R.id.fragment_container, fragments[i]);
            }
            trx.show(fragments[i]).commit();
        }
        // The old tab is deselected before the new one is selected, so when i equals the current
        // index the tab still ends up selected.
        mTabs[currentTabIndex].setSelected(false);
        // 把当前tab设为选中状态
        mTabs[i].setSelected(true);

        currentTabIndex = i;
    }

    public Fragment getFragment(int index) {
        return fragments[index];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        registrationID = JPushInterface.getRegistrationID(this);
        token = LocalUser.getInstance().getToken();
        // A null or empty (logged out) token or the "disable" value goes back to login. The return skips all setup, so
        // the tab fields stay null.
        if (TextUtils.isEmpty(token) || "disable".equals(token)) {
            Toast.makeText(MainActivity.this, "账号密码失效,请重新登录!", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            finish();
            return;
        }

        // The answer arrives asynchronously and writes into homeFragment, which is created further
        // down in this method.
        getBaseInfo(token);
        // The permission outcome comes back through onRequestPermissionsResult under
        // REQUEST_EXTERNAL_STORAGE.
        UpdateUtils.checkWithPermissions(this, false, REQUEST_EXTERNAL_STORAGE);

        mTabs = new Button[4];
        mTabs[0] = (Button) findViewById(R.id.btn_dock_home);
        mTabs[1] = (Button) findViewById(R.id.btn_dock_work);
        mTabs[2] = (Button) findViewById(R.id.btn_dock_sign);
        mTabs[3] = (Button) findViewById(R.id.btn_dock_mine);
        // 把第一个tab设为选中状态
        mTabs[0].setSelected(true);
        // 初始化fragment
        homeFragment = new HomeFragment();
        workFragment = new WorkFragment();
        signFragment = new SignFragment();
        mineFragment = new MineFragment();

        // Only home and work are attached at start; work is hidden so that home is the visible
        // fragment, matching the selected mTabs[0].
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, homeFragment)
                .add(R.id.fragment_container, workFragment)
                .hide(workFragment)
                .show(homeFragment)
                .commit();

        // The order here must match the mTabs order and the indices chosen in onTabClicked.
        fragments = new Fragment[]{homeFragment, workFragment, signFragment, mineFragment};

        startLocationService();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
            case REQUEST_EXTERNAL_STORAGE_WITH_TOAST: {
                // An empty grantResults, as from a cancelled request, or a denial ends here
                // without any update check.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The check runs only when canRequestPackageInstalls returns true;
                    // onActivityResult handles the same codes and reruns the check on RESULT_OK.
                    if (UpdateUtils.canRequestPackageInstalls(this, requestCode)) {
                        UpdateUtils.check(this, requestCode == REQUEST_EXTERNAL_STORAGE_WITH_TOAST);
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, is ignored.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
            case REQUEST_EXTERNAL_STORAGE_WITH_TOAST: {
                UpdateUtils.check(this, requestCode == REQUEST_EXTERNAL_STORAGE_WITH_TOAST);
                break;
            }
        }
    }

    public interface OnAuthChangedListener {
        void onAuthChangedListener();
    }

    /**
     * start the Location Service
     */
    private void startLocationService() {

        final Intent intent = new Intent(this, LocationService.class);
        getApplicationContext().startService(intent);
    }

    /**
     * Posts the stored token for validation. A returned token of "disable" or an empty one opens
     * the login screen, while a missing key, any other value or a network failure leaves this
     * screen as it is. Unlike the check in onCreate, this path does not finish the activity.
     */
    private void postTokenLogin(String token) {
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", token));
        OkHttpManager.getInstance().post(params, HttpUrls.TokenUrl, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (jsonObject.containsKey("token")) {
                    if (jsonObject.getString("token").equals("disable") || TextUtils.isEmpty(jsonObject.getString("token"))) {
                        Toast.makeText(MainActivity.this, "账号密码失效,请重新登录!", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        return;
                    }
                }

            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }


    public void getBaseInfo(final String token) {
        RequestParams params = new RequestParams(HttpUrls.selfInfo);
        // A cache age of 0 means no cached answer is accepted for the user's info.
        params.setCacheMaxAge(0);
        params.addBodyParameter("token", token);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (JsonUtil.isGoodJson(result)) {
                        JSONObject json = JSONObject.parseObject(result);
                        // fastjson's getIntValue yields 0 when "status" is absent, which falls
                        // through to the failure toast.
                        int status = json.getIntValue("status");
                        if (status == 1) {
                            BaseInfoBean bib = json.toJavaObject(BaseInfoBean.class);
                            PreUtils.saveObject(getApplicationContext(), "BaseInfoBean", bib);
                            homeFragment.tv_info.setText(bib.getUserName() + "   " + bib.getGroupName());

                        } else if (status == 4096 || status == 4097) {
                            // Statuses 4096 and 4097 are treated as an expired login: the saved
                            // account travels as the "account" extra, and this screen is closed.
                            Toast.makeText(MainActivity.this, "账号密码可能失效,请重新登录!", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            intent.putExtra("account", LocalUser.getInstance().getAccount());
                            startActivity(intent);
                            finish();

                        } else {
                            Toast.makeText(MainActivity.this, "服务器响应失败!", Toast.LENGTH_SHORT).show();

                        }
                    }


                } catch (Exception e) {
                    // Any exception in parsing or in the text update is only printed, and the
                    // screen stays as it was.
                    e.printStackTrace();
                }

            }

            // Network errors, cancels and completion are ignored, so a failed info request shows
            // nothing to the user.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Maps the tapped dock button's id to a tab index; an unknown id leaves index at its previous
     * value.
     */
    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dock_home:
                index = 0;
                break;
            case R.id.btn_dock_work:
                index = 1;
                break;
            case R.id.btn_dock_sign:
                index = 2;
                break;
            case R.id.btn_dock_mine:
                index = 3;
                break;
        }
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        mTabs[currentTabIndex].setSelected(false);
        // 把当前tab设为选中状态
        mTabs[index].setSelected(true);
        currentTabIndex = index;
        // Every tap on the sign tab resets its mSign to false and its id to 0, even when sign was
        // already the current tab.
        if (index == 2) {
            SignFragment myFragment = (SignFragment) fragments[index];
            myFragment.mSign = false;
            myFragment.id = 0;
        }
    }
}
