/*
 * Reuses ArchitectureAdapter for transport plans, passing 0 as its third argument. It hooks item
 * clicks on the given ListView to report the clicked plan under the tag "jihua".
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import zennono.com.cn.task.bean.MuckTransportBean;
import zennono.com.cn.task.listenclick.MuckOnclickListen;

import java.util.ArrayList;
import java.util.List;

/**
 * 运输计划列表，点一行回调 muckOnclick("jihua", 该行)
 */
public class TransportPlanAdapter extends ArchitectureAdapter {

    public TransportPlanAdapter(Context context, ListView listView, final MuckOnclickListen muckOnclickListen) {
        super(context, new ArrayList<MuckTransportBean.MuckArrayBean>(), 0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Reads common at click time, not at construction, so it sees the list set by
                // setAdapterData.
                muckOnclickListen.muckOnclick("jihua", common.get(position));
            }
        });
    }

    public void setAdapterData(List<MuckTransportBean.MuckArrayBean> list) {
        common = list;
        notifyDataSetChanged();
    }
}
