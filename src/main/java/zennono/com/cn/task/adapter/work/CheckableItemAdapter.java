/*
 * Backs a list of toggle buttons with a list of Rate items, one per row, each holding an id, a
 * caption and a checked flag. Items are appended from inspection or checkable beans, and getView
 * binds each reused row's button to the item at its position. The button's tag carries that
 * position, so a user toggle writes back into the matching Rate and then notifies the optional
 * AllSelectOnclickListener. checkAllItems sets the flags in bulk, and getCheckedItems reads them
 * back.
 */
package zennono.com.cn.task.adapter.work;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.work.CheckableBean;
import zennono.com.cn.task.bean.work.InspectionBean;
import zennono.com.cn.task.bean.work.Rate;
import zennono.com.cn.task.listenclick.AllSelectOnclickListener;
import zennono.com.cn.task.view.ToggleButtonEx;

import java.util.ArrayList;
import java.util.List;

public class CheckableItemAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty and is only appended to; row order and the position-based ids follow this list.
     */
    private List<Rate> rateList = new ArrayList<>();
    /**
     * Null when built with the one-argument constructor; the toggle handler checks before calling
     * it.
     */
    private AllSelectOnclickListener allSelectListener;

    public CheckableItemAdapter(Context context) {
        this.context = context;
    }

    public CheckableItemAdapter(Context context, AllSelectOnclickListener allSelectListener) {
        this.context = context;
        this.allSelectListener = allSelectListener;
    }

    /**
     * Appends one Rate per bean, copying id and name into id and caption; a null or empty list
     * leaves the data untouched and skips the refresh, and duplicate ids are not filtered.
     */
    public void addInspectionItems(List<InspectionBean.DataBean> beans) {
        if (beans != null && !beans.isEmpty()) {
            for (InspectionBean.DataBean checkableBean : beans) {
                Rate rate = new Rate();
                rate.setId(checkableBean.getId());
                rate.setCaption(checkableBean.getName());
                rateList.add(rate);
            }
            notifyDataSetChanged();
        }
    }

    public void addCheckableItems(List<CheckableBean> beans) {
        if (beans != null && !beans.isEmpty()) {
            for (CheckableBean checkableBean : beans) {
                Rate rate = new Rate();
                rate.setId(checkableBean.getId());
                rate.setCaption(checkableBean.getName());
                rateList.add(rate);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it reach the adapter directly and
     * need notifyDataSetChanged to show on screen.
     */
    public List<Rate> getItems() {
        return this.rateList;
    }

    /**
     * Builds a new list on each call, keeping list order; it is empty when nothing is checked.
     */
    public List<Rate> getCheckedItems() {
        List<Rate> items = new ArrayList<>();
        for (Rate rate : rateList) {
            if (rate.isChecked())
                items.add(rate);
        }
        return items;
    }

    /**
     * Sets every flag and redraws, so each visible button picks up the new state when getView
     * rebinds it.
     */
    public void checkAllItems(boolean checked) {
        if (rateList != null && !rateList.isEmpty()) {
            for (Rate rate : rateList) {
                rate.setChecked(checked);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return rateList.size();
    }

    @Override
    public Object getItem(int position) {
        return rateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TagHolder tagHolder;
        // Only a freshly inflated view gets a listener; a reused view keeps the one it already
        // has, which is why the handler reads the position from the button's tag instead of
        // capturing it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getLayoutResId(), null);
            tagHolder = new TagHolder();
            convertView.setTag(tagHolder);
            tagHolder.toggleButtonEx = (ToggleButtonEx) convertView.findViewById(R.id.checkable_item);
            tagHolder.toggleButtonEx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // the button's tag holds the position of the item it currently shows
                    final Integer pos = (Integer) buttonView.getTag();
                    Rate rate = rateList.get(pos);
                    rate.setChecked(isChecked);
                    if (allSelectListener != null) {
                        // Runs after the flag is stored, so the listener sees the new state when
                        // it reads the items.
                        allSelectListener.allSelectOnclick(pos);
                    }
                }
            });
        } else {
            tagHolder = (TagHolder) convertView.getTag();
        }
        final Rate rate = rateList.get(position);
        tagHolder.toggleButtonEx.setText(rate.getCaption());
        // The tag must be updated before setChecked: if setChecked changes the button's state it
        // can run the handler, which reads the tag, so a stale tag would write this item's state
        // into the Rate of the row the view last showed. The listener may also be notified during
        // this binding.
        tagHolder.toggleButtonEx.setTag(position);
        tagHolder.toggleButtonEx.setChecked(rate.isChecked());
        tagHolder.position = position;
        return convertView;
    }

    /**
     * Subclasses can override this to use another layout; it must contain a ToggleButtonEx with id
     * checkable_item or getView fails when wiring the listener.
     */
    protected int getLayoutResId() {
        return R.layout.checkable_item;
    }

    static class TagHolder {
        ToggleButtonEx toggleButtonEx;
        int position;
    }
}
