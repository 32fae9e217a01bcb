/*
 * Activity whose onCreate only sets the department-selection layout. It binds no views and loads
 * no data.
 */
package zennono.com.cn.task.work.manage.people;

import android.os.Bundle;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;

public class CarSelectDepartmentActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_select_department);

    }
}
