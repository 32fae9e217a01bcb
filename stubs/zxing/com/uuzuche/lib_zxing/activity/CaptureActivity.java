// Stand-in for zxing-library (com.uuzuche.lib_zxing), which no package registry serves and whose
// scanner is a camera device: only what the app calls. Instead of scanning, the code is typed in;
// 确定 returns it as a decoded result (an empty field as a failed decode), back returns nothing.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText("扫一扫(输入二维码内容)");
        root.addView(title);
        final EditText code = new EditText(this);
        root.addView(code);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = code.getText().toString();
                Bundle bundle = new Bundle();
                bundle.putInt(CodeUtils.RESULT_TYPE, text.isEmpty() ? CodeUtils.RESULT_FAILED : CodeUtils.RESULT_SUCCESS);
                bundle.putString(CodeUtils.RESULT_STRING, text);
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }
        });
        root.addView(ok);
        setContentView(root);
    }
}
