/*
 * Lets the signed-in user change their password. The submit listener checks the three text fields
 * in order: none empty, new equals repeat, and new differs from old. It shows a long toast for the
 * first rule that fails. Only when all pass does editPassword post the old and new values with the
 * LocalUser token, then map the returned status to a toast, finishing the screen on success.
 */
package zennono.com.cn.task.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ChangePasswordActivity extends BaseActivity {

    /**
     * Leaves through onBackPressed, the same path as the system back key.
     */
    @OnClick(2131231046)
    public void back() {
        onBackPressed();
    }

    @BindView(R.id.et_oldpass)
    EditText et_oldpass;
    @BindView(R.id.et_newpass)
    EditText et_newpass;
    @BindView(R.id.et_repeatpass)
    EditText et_repeatpass;
    @BindView(R.id.bt_submit)
    Button bt_submit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chanagepassword);
        ButterKnife.bind(this);

        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptiness is checked on the raw text, so a field holding only spaces counts as
                // filled. Example: old "a1", new "b2", repeat "b3" passes here and then fails the
                // next check with the mismatch toast.
                if (!et_newpass.getText().toString().isEmpty() && !et_oldpass.getText().toString().isEmpty() && !et_repeatpass.getText().toString().isEmpty()) {
                    if (et_newpass.getText().toString().equals(et_repeatpass.getText().toString())) {
                        // Identical old and new values are rejected locally, so no request is
                        // sent.
                        if(et_newpass.getText().toString().equals(et_oldpass.getText().toString())){
                            Toast.makeText(ChangePasswordActivity.this, "新密码不能和旧密码相同", Toast.LENGTH_LONG).show();
                        }else{
                            editPassword(et_oldpass.getText().toString(), et_newpass.getText().toString());
                        }
                    } else {
                        Toast.makeText(ChangePasswordActivity.this, "新密码两次输入不同", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ChangePasswordActivity.this, "密码不能为空", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    protected void editPassword(String oldpass, String newpass) {
        List<Param> params = new ArrayList<>();
        // The token here comes from the LocalUser singleton, not from the LoginBean in preferences
        // that AttendanceDetailsActivity reads.
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("oldCode", oldpass));
        params.add(new Param("newCode", newpass));

        OkHttpManager.getInstance().post(params, HttpUrls.EditPassword, new OkHttpManager.HttpCallBack() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    // A body without a status key produces no toast and the screen stays open.
                    if (jsonObject.containsKey("status")) {
                        // Status 1 means success and closes the screen, 2 means the old password
                        // was rejected, and any other value gets the generic failure toast.
                        if (jsonObject.getIntValue("status") == 1) {
                            Toast.makeText(ChangePasswordActivity.this, "密码修改成功", Toast.LENGTH_LONG).show();
                            finish();
                        } else if (jsonObject.getIntValue("status") == 2) {
                            Toast.makeText(ChangePasswordActivity.this, "原密码错误", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(ChangePasswordActivity.this, "密码修改失败", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A request failure shows the same generic failure text as an unknown status, and
                // the screen stays open for another try.
                Toast.makeText(ChangePasswordActivity.this, "密码修改失败", Toast.LENGTH_LONG).show();
            }
        });
    }

}
