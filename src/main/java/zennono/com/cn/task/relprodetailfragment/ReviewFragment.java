/*
 * Review page: the same form and submission as the handling page, but it lists check records
 * through a different adapter, shows the form only in state 3, and sends type 2.
 */
package zennono.com.cn.task.relprodetailfragment;

import android.view.View;

import zennono.com.cn.task.adapter.HandleAndCheckAdapter2;
import zennono.com.cn.task.bean.RelProListBean;

/**
 * 问题复查（第4页）：与处置页相同，列出以前的复查记录，状态3时可提交复查
 */
public class ReviewFragment extends DisposeFragment {

    @Override
    void initView(RelProListBean.IssueListBean ilb) {
        if (ilb.getCheckList() != null) {
            lv.setAdapter(new HandleAndCheckAdapter2(ilb.getCheckList(), getActivity()));
        }
        ll_edit.setVisibility(ilb.getState() == 3 && relProDetailActivity.isEdit ? View.VISIBLE : View.GONE);
    }

    @Override
    String handleType() {
        return "2";
    }
}
