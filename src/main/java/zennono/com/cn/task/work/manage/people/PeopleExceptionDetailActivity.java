/*
 * Activity whose onCreate only sets the people exception detail layout. It binds no views and
 * reads no intent extras.
 */
package zennono.com.cn.task.work.manage.people;

import android.os.Bundle;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;

public class PeopleExceptionDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_exception_detail);

    }
}
