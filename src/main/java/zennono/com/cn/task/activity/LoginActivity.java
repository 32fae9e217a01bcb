/*
 * Signs a user in with two requests in a row. First the account alone is posted to a lookup
 * endpoint, which answers with the server address for that account. Then the account and password
 * are posted to that address's login path. If the answer carries a token other than "disable", the
 * token, account, address, login record and permission list are saved, and the main screen
 * replaces this one. The submit button's enabled flag guards the whole chain: postLogin clears it,
 * and onLoginFinished sets it again on every failure and on the second answer.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.ApiUrlBean;
import zennono.com.cn.task.bean.BaseResponse;
import zennono.com.cn.task.bean.LoginBean;
import zennono.com.cn.task.common.APIConstants;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.PreUtils;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.iv_phonedel)
    ImageView iv_phonedel;
    @BindView(R.id.iv_passdel)
    ImageView iv_passdel;
    @BindView(R.id.bt_submit)
    Button bt_submit;
    @BindView(R.id.iv_passshow)
    ImageView iv_passshow;

    /**
     * Starts false, and each tap on the eye icon applies the state it holds before flipping it. So
     * the first tap applies the masked transformation and the hidden-password icon, and the second
     * tap shows plain text.
     */
    Boolean passshow = false;
    private String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Prefills the account that doLogin saved on the last successful login, so a returning
        // user only has to type the password.
        et_phone.setText(LocalUser.getInstance().getAccount());
        token = LocalUser.getInstance().getToken();

        // This watcher is registered after the prefill, so the prefilled account does not pass
        // through it; only later edits show or hide the clear icon.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_phone.getText().toString().isEmpty()) iv_phonedel.setVisibility(View.GONE);
                else iv_phonedel.setVisibility(View.VISIBLE);

            }
        });
        et_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon and the reveal icon follow one rule: both are visible only while
                // the password field is non-empty.
                if (et_pass.getText().toString().isEmpty()) {
                    iv_passdel.setVisibility(View.GONE);
                    iv_passshow.setVisibility(View.GONE);
                } else {
                    iv_passdel.setVisibility(View.VISIBLE);
                    iv_passshow.setVisibility(View.VISIBLE);
                }
            }
        });

        iv_passshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passshow) {
                    // HideReturnsTransformationMethod only replaces line breaks, so the password
                    // characters become readable.
                    et_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_passshow.setImageResource(R.mipmap.icon_showpass);
                } else {
                    et_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_passshow.setImageResource(R.mipmap.icon_hidepass);
                }
                passshow = !passshow;
                et_pass.postInvalidate();
                //切换后将EditText光标置于末尾
                et_pass.setSelection(et_pass.getText().toString().length());
            }
        });
        iv_phonedel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text also fires the watcher above, and that watcher hides the same
                // icon.
                et_phone.setText("");
                iv_phonedel.setVisibility(View.GONE);
            }
        });
        iv_passdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_pass.setText("");
                iv_passdel.setVisibility(View.GONE);
                iv_passshow.setVisibility(View.GONE);
            }
        });
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed before the emptiness check and before sending.
                // Whitespace-only input therefore does nothing, and " 123 " is sent as "123".
                if (!et_phone.getText().toString().trim().isEmpty() && !et_pass.getText().toString().trim().isEmpty()) {
                    postLogin(et_phone.getText().toString().trim(), et_pass.getText().toString().trim());
                }

            }
        });

    }

    /**
     * Step one posts only the account. The password waits in the callback's closure until doLogin
     * receives it.
     */
    private void postLogin(final String account, final String password) {
        showLoading();
        //同一时间内禁止重复提交
        synchronized (bt_submit) {
            // A disabled button means a request chain is already running, so a second tap returns
            // here without posting again. Only onLoginFinished turns the button back on.
            if (!bt_submit.isEnabled()) {
                return;
            }
            bt_submit.setEnabled(false);
        }
        List<Param> params = new ArrayList<>();
        params.add(new Param("account", account));
        OkHttpManager.getInstance().post(params, APIConstants.GetApiUrls, new OkHttpManager.HttpCallBack() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                // The button and loader are reset here only when the address lookup fails;
                // otherwise doLogin resets them once its own request answers.

                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    // The bean's data field carries the base server address that is passed on to
                    // doLogin.
                    ApiUrlBean apiUrlBean = jsonObject.toJavaObject(ApiUrlBean.class);
                    //没有在服务器表中找到该账号对应的地址，应该是账号输入错误
                    if (apiUrlBean.getCode() != BaseResponse.CODE_SUCCESS) {
                        onLoginFinished();
                        showToast(LoginActivity.this, "登录失败，请确认账号是否输入错误");
                        return;
                    }
                    LogUtils.i("url ? ==" + apiUrlBean.getData());
                    doLogin(apiUrlBean.getData(), account, password);
                } else {
                    onLoginFinished();
                    showToast(LoginActivity.this, "系统错误，请联系系统管理员");
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                // A network failure on the lookup re-enables submit, so the user can simply tap
                // again.
                Toast.makeText(LoginActivity.this, "网络异常，请重新登录", Toast.LENGTH_SHORT).show();
                onLoginFinished();
            }
        });
    }

    /**
     * Step two appends the login path to the looked-up address: a base address B is posted to as B
     * + "/appapi/App/Login".
     */
    protected void doLogin(final String url, final String account, String password) {
        List<Param> params = new ArrayList<>();
        params.add(new Param("account", account));
        params.add(new Param("password", password));
        OkHttpManager.getInstance().post(params, url + "/appapi/App/Login", new OkHttpManager.HttpCallBack() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                // The reset runs first, so every answer re-enables the button and hides the
                // loader, including the wrong-password and malformed cases that stop early.
                onLoginFinished();
                closeLoading();

                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    LoginBean loginBean = jsonObject.toJavaObject(LoginBean.class);
                    // 日志中不输出token
                    JSONObject logged = (JSONObject) jsonObject.clone();
                    logged.remove("token");
                    LogUtils.i("登录信息： loginBean == " + logged.toString());
                    // A response without a "token" key falls through: there is no toast and no
                    // navigation, and the button is already enabled again.
                    if (jsonObject.containsKey("token")) {
                        if (jsonObject .getString("token").equals("disable")){
                            //如果账号密码错误，返回的token值为 disable
                            Toast.makeText(LoginActivity.this, "账号密码错误", Toast.LENGTH_SHORT).show();
                            return;
                        }else {
                            //存储账号、地址、有效token
                            LocalUser.getInstance().setToken(jsonObject .getString("token"));
                            LocalUser.getInstance().setAccount(account);
                            // Records the looked-up address in APIConstants; the bean's apiUrl is
                            // then read back from there.
                            APIConstants.setErpUrl(url);
                            //bean里存一份地址
                            loginBean.setApiUrl(APIConstants.getErpUrl());
                            //存储登录信息
                            PreUtils.saveObject(getApplicationContext(), "LoginBean", loginBean);
                            // Overwrites the token saved just above with the bean's token field;
                            // both values come from the same response.
                            LocalUser.getInstance().setToken(loginBean.getToken());

                            //存储用户登录权限数组
                            List<String> levelList = loginBean.getLevelList();
                            // Copying into a HashSet drops duplicate permission entries and their
                            // order, so [a, b, a] is stored as {a, b}.
                            Set<String> areas = new HashSet<>(levelList);
                            PreUtils.saveCollection (areas, getApplicationContext(), "listArea");
                            LogUtils.i("权限数组： listArea == " + areas);
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            // Finishing this screen means pressing back on the main screen does
                            // not land on the login form again.
                            finish();
                        }

                    }

                } else {
                    showToast(LoginActivity.this, "服务器返回数据格式不正确");
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                Toast.makeText(LoginActivity.this, "网络异常，请重新登录", Toast.LENGTH_SHORT).show();
                onLoginFinished();
            }
        });
    }

    /**
     * Shared reset for every end of the request chain. It re-enables submit, which the guard in
     * postLogin checks, and hides the loader.
     */
    private void onLoginFinished() {
        bt_submit.setEnabled(true);
        closeLoading();
    }
}
