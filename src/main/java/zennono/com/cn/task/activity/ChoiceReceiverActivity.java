/*
 * Lets the user pick message receivers from an organization tree that is loaded one level at a
 * time from the server. postAllpeople posts a group id, stores the returned groups and staff in
 * the local table news, appends the new rows to mDatas and sends a message to handler, which
 * rebuilds the tree adapter on the UI thread. Tree clicks load a group's children, and check
 * changes collect the selected row ids and names. selcetBack maps those ids to server ids and
 * finishes with result 202. mDatas is the lock shared by the network callback, the handler and
 * onDestroy.
 */
package zennono.com.cn.task.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.bean.Contants;
import zennono.com.cn.task.tree.MyNodeBean;
import zennono.com.cn.task.tree.MyTreeListViewAdapter;
import zennono.com.cn.task.tree.Node;
import zennono.com.cn.task.tree.TreeListViewAdapter;
import zennono.com.cn.task.utils.DatabaseHelper;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.HttpUtils;
import zennono.com.cn.task.utils.PreUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ChoiceReceiverActivity extends BaseActivity {

    TextView tv_allpeople;
    ListView lv_choice;
    MyTreeListViewAdapter adapter;
    Handler handler;
    TextView tv_release;
    private List<MyNodeBean> mDatas;
    /**
     * Local row ids (column id of news) of the checked nodes, not server ids; selcetBack converts
     * them.
     */
    ArrayList<Integer> ids;
    SQLiteDatabase writableDatabase;
    String sql = "select * from news";
    /**
     * Display names of the checked nodes, rebuilt on each check change and returned as ReName.
     */
    StringBuffer sb;
    int groupId;
    String sReceiver;
    //选择模式标志
    private int choose_type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_receiver);
        mDatas = new ArrayList<>();
        ids = new ArrayList<>();
        BaseInfoBean bif = (BaseInfoBean) PreUtils.getObject(getApplicationContext(), "BaseInfoBean");
        // 0 lets several nodes be checked before confirming; 1 returns as soon as any check
        // changes.
        choose_type=getIntent().getIntExtra("choose_type", 0);
        if (bif == null) {
            // Leaves the activity without views, handler or database; onDestroy's null check
            // covers this path.
            return;
        }
        groupId = bif.getGroupId();
        //初始化控件
        initView();
        //请求组织架构数据
        postAllpeople(HttpUrls.Contacts, "" + groupId, 0);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // arg1 1 is the only message postAllpeople sends, after mDatas has grown.
                if (msg.arg1 == 1) {
                    try {
                        synchronized (mDatas) {
                            // A new adapter is built over the whole of mDatas each time, so newly
                            // loaded children appear in place under their pId.
                            adapter = new MyTreeListViewAdapter<MyNodeBean>(lv_choice, ChoiceReceiverActivity.this, mDatas, 0, false);
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    adapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
                        @Override
                        public void onClick(Node node, int position) {
                            int id = node.getId();
                            // A node's id is the local row id, so the row yields the server resId
                            // and whether it is a group.
                            Cursor cursor = writableDatabase.rawQuery("select resId,name,isGroup from news where id =" + id, null);
                            int resId = -1;
                            String name = "";
                            String isGroup = "";
                            if (cursor.moveToNext()) {
                                resId = cursor.getInt(cursor.getColumnIndex("resId"));
                                name = cursor.getString(cursor.getColumnIndex("name"));
                                isGroup = cursor.getString(cursor.getColumnIndex("isGroup"));
                            }
                            cursor.close();
                            // Rows that are not found or incomplete are ignored.
                            if (resId != -1 && !name.equals("") && !isGroup.equals("")) {
                                if (isGroup.equals("1")) {
                                    boolean expand = node.isExpand();
                                    // An expanded group is fetched again and marked collapsed.
                                    if (expand == true) {
                                        postAllpeople(HttpUrls.Contacts, "" + resId, id);
                                        node.setExpand(!expand);
                                    } else {
                                        // A group whose members are not loaded yet fetches them.
                                        if (node.isLeaf()) {
                                            postAllpeople(HttpUrls.Contacts, "" + resId, id);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onCheckChange(Node node, int position, List<Node> checkedNodes) {
                            if (choose_type == 0) {
                                // The list is rebuilt from checkedNodes each time, so unchecked
                                // nodes drop out; checking A and B gives the names "A、B、".
                                ids.clear();
                                sb = new StringBuffer();
                                for (Node n : checkedNodes) {
                                    if (n.isChecked()) {
                                        ids.add(n.getId());
                                        sb.append(n.getName() + "、");
                                    }
                                }
                            } else if (choose_type == 1) {
                                ids.clear();
                                sb = new StringBuffer();
                                for (Node n : checkedNodes) {
                                    if (n.isChecked()) {
                                        ids.add(n.getId());
                                        // Names are joined with no separator here.
                                        sb.append(n.getName());
                                    }
                                }
                                // Finishes right after the change when at least one node is
                                // checked; with none, selcetBack only shows a toast.
                                selcetBack();
                            }
                        }
                    });
                    lv_choice.setAdapter(adapter);
                }
            }
        };
        tv_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selcetBack();
            }
        });
    }

    private void initView() {
        tv_allpeople = (TextView) findViewById(R.id.tv_allpeople);
        tv_release = (TextView) findViewById(R.id.tv_release);
        lv_choice = (ListView) findViewById(R.id.lv_choice);
        // Opens news.db at version 1; the same connection is used by every query in the activity
        // until onDestroy closes it.
        DatabaseHelper dbHelper = new DatabaseHelper(ChoiceReceiverActivity.this, "news.db", null, 1);
        writableDatabase = dbHelper.getWritableDatabase();
    }

    /**
     * 选择联系人界面返回按钮
     *
     * @param view
     */
    @Override
    public void back(View view) {
        finish();
    }

    /**
     * 选择全部人员并返回
     *
     * @param view
     */
    public void allPeople(View view) {
        Intent it = new Intent();
        it.putExtra("allPeople", "all");
        // Result code 201 tells the caller that everyone was chosen, with no id lists.
        setResult(201, it);
        finish();
    }

    /**
     * Posts groupId as a form field and handles the reply on OkHttp's background thread; pId is
     * the local row id of the parent node, stored on every row this reply creates.
     */
    public void postAllpeople(String url, String groupId, final int pId) {
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder().add("groupId", groupId).build();
        Request request = new Request.Builder().url(url).post(body).build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                Contants contants = HttpUtils.parseJsonStr2Object(string, Contants.class);
                //成功
                if (contants.getStatus() == 1) {
                    synchronized (mDatas) {
                        // onDestroy closes the database while holding the same lock, so a reply
                        // arriving after that stops here instead of writing.
                        if (!writableDatabase.isOpen()) {
                            return;
                        }
                        // The rows already mirrored in mDatas fill cursor positions 0 to index-1;
                        // e.g. with 5 nodes loaded and 3 new rows inserted, positions 5, 6 and 7
                        // are read below.
                        int index = mDatas.size();
                        List<Contants.GroupListEntity> groupList = contants.getGroupList();
                        List<Contants.StaffListEntity> staffList = contants.getStaffList();
                        if (groupList != null) {
                            for (int i = 0; i < groupList.size(); i++) {
                                Contants.GroupListEntity group = groupList.get(i);
                                int groupId = group.getGroupId();
                                String groupName = group.getGroupName();
                                // Groups are matched by server id and isGroup 1, so a group
                                // returned twice is renamed if needed rather than inserted again.
                                Cursor cursor = writableDatabase.rawQuery("select name from news where resId =" + groupId + " and isGroup = 1", null);
                                if (cursor.moveToNext()) {
                                    String name = cursor.getString(cursor.getColumnIndex("name"));
                                    if (!name.equals(groupName)) {
                                        ContentValues values = new ContentValues();
                                        values.put("name", groupName);
                                        writableDatabase.update("news", values, "resId = " + groupId + " and isGroup = 1", null);
                                    }
                                } else {
                                    writableDatabase.execSQL("insert into news (resId,pId,name,isGroup) values(?,?,?,?)", new Object[]{groupId, pId, groupName, "1"});
                                }
                                cursor.close();
                            }
                        }

                        if (staffList != null) {
                            for (int i = 0; i < staffList.size(); i++) {
                                Contants.StaffListEntity staff = staffList.get(i);
                                int staffId = staff.getStaffId();
                                String staffName = staff.getStaffName();
                                // Staff rows use isGroup 2, so a staff member and a group with the
                                // same server id stay apart.
                                Cursor cursor = writableDatabase.rawQuery("select name from news where resId =" + staffId + " and isGroup = 2", null);
                                if (cursor.moveToNext()) {
                                    String name = cursor.getString(cursor.getColumnIndex("name"));
                                    if (!name.equals(staffName)) {
                                        ContentValues values = new ContentValues();
                                        values.put("name", staffName);
                                        writableDatabase.update("news", values, "resId = " + staffId + " and isGroup = 2", null);
                                    }
                                } else {
                                    writableDatabase.execSQL("insert into news (resId,pId,name,isGroup) values (?,?,?,?)", new Object[]{staffId, pId, staffName, "2"});
                                }
                                cursor.close();
                            }
                        }
                        Cursor cursor = writableDatabase.rawQuery(sql, null);
                        // Reads the rows from position `index` on, the ones not yet in mDatas.
                        while (cursor.moveToPosition(index++)) {
                            MyNodeBean nodeBean = new MyNodeBean();
                            int id = cursor.getInt(cursor.getColumnIndex("id"));
                            cursor.getInt(cursor.getColumnIndex("resId"));
                            int p = cursor.getInt(cursor.getColumnIndex("pId"));
                            String name = cursor.getString(cursor.getColumnIndex("name"));
                            nodeBean.setId(id);
                            nodeBean.setpId(p);
                            nodeBean.setName(name);
                            mDatas.add(nodeBean);
                        }
                        cursor.close();
                        Message msg = new Message();
                        msg.arg1 = 1;
                        // Sent under the lock once mDatas holds the new rows, so the handler's
                        // synchronized rebuild sees a complete list.
                        handler.sendMessage(msg);
                    }
                }
            }
        });
    }

    /**
     * With nothing checked it only shows a toast asking the user to choose receivers and stays
     * open.
     */
    public void selcetBack() {
        ArrayList<Integer> receiveId = new ArrayList<Integer>();
        ArrayList<Integer> receiveGroupId = new ArrayList<Integer>();
        if (ids.size() == 0) {
            Toast.makeText(ChoiceReceiverActivity.this, "请选择接收人员", Toast.LENGTH_SHORT).show();
        } else {
            Intent it = new Intent();
            for (Integer in : ids) {
                // Splits the chosen rows by isGroup: "1" goes to receiveGroupId, any other value
                // to receiveId, both as server ids.
                Cursor cursor = writableDatabase.rawQuery("select resId,name,isGroup from news where id =" + in, null);
                if (cursor.moveToNext()) {
                    int resId = cursor.getInt(cursor.getColumnIndex("resId"));
                    if (cursor.getString(cursor.getColumnIndex("isGroup")).equals("1")) {
                        receiveGroupId.add(resId);
                    } else {
                        receiveId.add(resId);
                    }
                }
                cursor.close();
            }
            it.putExtra("ReName", sb.toString());
            it.putIntegerArrayListExtra("receiveId", receiveId);
            it.putIntegerArrayListExtra("receiveGroupId", receiveGroupId);
            // Result code 202 carries the names and the two id lists.
            setResult(202, it);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (writableDatabase != null) {
            synchronized (mDatas) {
                // Empties the table so the next opening of this screen starts from the top level
                // again.
                writableDatabase.execSQL("delete from news where id>=0");
                writableDatabase.close();
            }
        }
    }
}
