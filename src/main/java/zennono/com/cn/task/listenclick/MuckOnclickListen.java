/*
 * Single-method callback that hands implementers an operation string and a
 * MuckTransportBean.MuckArrayBean entry.
 */
package zennono.com.cn.task.listenclick;

import zennono.com.cn.task.bean.MuckTransportBean;

public interface MuckOnclickListen {
    public void muckOnclick(String operate, MuckTransportBean.MuckArrayBean moveListBean);
}
