/*
 * Shows picked image files as a grid of thumbnails built in code, with no layout file. Each cell
 * is an ImageView that fills its column's width and is 80dp tall. Glide loads the file at that
 * position's path into it.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * 已选图片的缩略图网格。与调用者共用 paths 列表，添加后 notifyDataSetChanged 即可刷新
 */
public class ImgAdapter extends BaseAdapter {
    ArrayList<String> paths;
    Context context;

    public ImgAdapter(ArrayList<String> paths, Context context) {
        this.paths = paths;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return paths == null ? 0 : paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This adapter only ever returns ImageViews, so a recycled convertView can be cast
        // directly.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // Converts 80dp to pixels: a density of 2.0 gives 160px.
            int size = (int) (80 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Loading into a reused view replaces the Glide request made for its previous position.
        Glide.with(context).load(new File(paths.get(position))).into(imageView);
        return imageView;
    }
}
