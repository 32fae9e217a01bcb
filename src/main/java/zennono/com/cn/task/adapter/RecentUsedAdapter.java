/*
 * Generic grid adapter that counts, inflates and recycles cells from one layout and leaves filling
 * each cell to a subclass's bindView. Its holder looks up child views by id on first use and
 * caches them, so later binds skip findViewById.
 */
package zennono.com.cn.task.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * 首页、工作页图标宫格的通用适配器：子类在 bindView 里填一项
 */
public abstract class RecentUsedAdapter<T> extends BaseAdapter {
    private List<T> mData;
    /**
     * Layout resource inflated for every cell; all cells share it.
     */
    private int mLayoutRes;

    public RecentUsedAdapter(List<T> mData, int mLayoutRes) {
        this.mData = mData;
        this.mLayoutRes = mLayoutRes;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(mLayoutRes, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Called for fresh and recycled cells alike, so bindView must set every field it uses or
        // the old values stay.
        bindView(holder, getItem(position));
        return convertView;
    }

    public abstract void bindView(ViewHolder holder, T obj);

    public static class ViewHolder {
        /**
         * Keyed by view id. A lookup that finds nothing stores null, so that id is searched again
         * on the next call.
         */
        private SparseArray<View> mViews = new SparseArray<>();
        private View mItem;

        ViewHolder(View item) {
            mItem = item;
        }

        private <V extends View> V getView(int id) {
            View v = mViews.get(id);
            if (v == null) {
                v = mItem.findViewById(id);
                mViews.put(id, v);
            }
            return (V) v;
        }

        /**
         * Throws ClassCastException if the id names a view that isn't a TextView; setImageResource
         * does the same for ImageView.
         */
        public void setText(int id, CharSequence text) {
            TextView tv = getView(id);
            tv.setText(text);
        }

        public void setImageResource(int id, int resId) {
            ImageView iv = getView(id);
            iv.setImageResource(resId);
        }
    }
}
