/*
 * Shows the add-question layout and binds it with ButterKnife; the back icon calls onBackPressed.
 */
package zennono.com.cn.task.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;

/**
 * 黄马夹新增问题
 */
public class AddYellowQuestionActivity extends BaseActivity {
    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_yellow_question);
        ButterKnife.bind(this);
    }
}
