// Stand-in for the file picker (com.vincent.filepicker), which no package registry serves: only
// what the app calls. Lists the device's image files (MediaStore, newest first) in a grid; a tap
// picks or unpicks one (at most the extra MaxSelectNum, 9 when absent; with 1 a tap replaces the
// pick); 完成 returns the picked ones as ImageFiles under the extra ResultPickImage.
package com.vincent.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.util.ArrayList;

public class ImagePickActivity extends Activity {
    private final ArrayList<String> paths = new ArrayList<>();
    private final ArrayList<String> picked = new ArrayList<>();
    private int maxNumber;
    private TextView title;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxNumber = getIntent().getIntExtra("MaxSelectNum", 9);
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }

        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(this);
        title.setPadding(padding, padding, padding, padding);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView done = new TextView(this);
        done.setText("完成");
        done.setPadding(padding, padding, padding, padding);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ImageFile> files = new ArrayList<>();
                for (String path : picked) {
                    files.add(new ImageFile(path));
                }
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", files));
                finish();
            }
        });
        bar.addView(done);
        root.addView(bar);

        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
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
                ImageView image = convertView == null ? new ImageView(ImagePickActivity.this) : (ImageView) convertView;
                image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // A picked image is framed in green.
                boolean isPicked = picked.contains(paths.get(position));
                image.setBackgroundColor(isPicked ? Color.GREEN : Color.TRANSPARENT);
                int frame = isPicked ? size / 16 : 0;
                image.setPadding(frame, frame, frame, frame);
                Glide.with(ImagePickActivity.this).load(new File(paths.get(position))).into(image);
                return image;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = paths.get(position);
                if (picked.contains(path)) {
                    picked.remove(path);
                } else if (maxNumber == 1) {
                    picked.clear();
                    picked.add(path);
                } else if (picked.size() < maxNumber) {
                    picked.add(path);
                } else {
                    Toast.makeText(ImagePickActivity.this, "最多选择" + maxNumber + "张图片", Toast.LENGTH_SHORT).show();
                }
                showPicked();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showPicked();
    }

    private void showPicked() {
        title.setText(paths.isEmpty() ? "没有图片" : "选择图片 " + picked.size() + "/" + maxNumber);
        adapter.notifyDataSetChanged();
    }
}
