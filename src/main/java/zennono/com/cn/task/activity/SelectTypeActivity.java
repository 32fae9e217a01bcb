/*
 * Offers four choices, and each one opens CreateEventActivity with a "type" extra from "1" to "4".
 * A back control finishes the screen. The choice handlers call startActivity without finish, so
 * this screen stays on the back stack and the user returns to it from the event screen.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;

public class SelectTypeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_select_type);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.fl_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.ll_zdbz)
    public void zdbz() {
        // The four handlers differ only in this "type" string, so CreateEventActivity has to tell
        // the choices apart by reading that extra.
        Intent intent = new Intent(this, CreateEventActivity.class);
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    @OnClick(R.id.ll_qy_zdsg)
    public void qyzdsg() {
        Intent intent = new Intent(this, CreateEventActivity.class);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    @OnClick(R.id.ll_tq_bkkl)
    public void tqBkkl() {
        Intent intent = new Intent(this, CreateEventActivity.class);
        intent.putExtra("type", "3");
        startActivity(intent);
    }

    @OnClick(R.id.ll_qt_tfsj)
    public void qtTfsj() {
        Intent intent = new Intent(this, CreateEventActivity.class);
        intent.putExtra("type", "4");
        startActivity(intent);
    }
}
