/*
 * Lets the user pick a JC_GK entry for the orgcode passed in the launching intent, then returns
 * its GKMC and GKBH to the caller as result code 4 with the extras "portnam" and "gkcode". Before
 * building the UI, onCreate reads two lists from local SQLite: the JC_GK rows whose HSJGDM equals
 * orgcode, and up to 20 XK_QZSQ history rows for the stored CBSBH. The grid shows the history list
 * first, and the two header tabs swap between the lists through setSelectOption. The refresh icon
 * runs a ServicesClient call on a worker thread. getPortHandler receives the reply on the main
 * thread, rewrites the JC_GK rows for orgcode in one transaction, reloads listGk and switches to
 * the full list.
 */
package com.valravel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valravel.R;
import com.valravel.adapter.GKSelectAdapter;
import com.valravel.adapter.HistoryGKAdapter;
import com.valravel.adapter.SysApplication;
import com.valravel.dao.dml.JC_GK_DML;
import com.valravel.model.JC_GK;
import com.valravel.model.ResultList2Base;
import com.valravel.model.XK_QZSQ;
import com.valravel.services.DBHelperService;
import com.valravel.services.mclient.ServicesClient;
import com.valravel.utils.GsonRequestUtils;
import com.valravel.utils.MyDBHelper;
import com.valravel.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PutinPortSelect extends Activity implements View.OnClickListener {
    private TextView lsSelectTv,allSelectTv,selectBack;
    private GridView lsGridView;
    private ArrayList<JC_GK> listGk;
    private ArrayList<XK_QZSQ> LsHSJGList;
    private ImageView img_refresh;
    private String orgcode; //从上一页面传来的orgcode
    private SharedPreferences sp;
    private DBHelperService ds;
    private SQLiteDatabase db;
    private ProgressDialog progressDialog;
    private GKSelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.putin_select_port);

        SysApplication.getInstance().addActivity(PutinPortSelect.this);
        orgcode = getIntent().getStringExtra("orgcode");
        sp = this.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        ds = new DBHelperService(this);
        Log.i("orgcode","orgcode----------->>>>>>>" + orgcode);
        // When the intent carries no "orgcode" extra, the full list starts empty and the JC_GK
        // query is not run.
        if (orgcode == null) {
            listGk = new ArrayList<JC_GK>();
        } else {
            listGk = getGkList(orgcode);
        }
        LsHSJGList = getLsNames(sp.getString("CBSBH", ""),orgcode);
        initUI();
    }

    // 转义SQL字符串中的单引号
    private static String escapeSql(String value) {
        // Doubling each quote keeps the value as one SQL literal, so ab'c becomes 'ab''c' in the
        // WHERE clause; null is returned as null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Reads the JC_GK rows for one HSJGDM, sorted by GKMC, and copies only GKMC and GKBH into new
     * objects. It closes the cursor and helper before returning, so the list holds no database
     * resources. onCreate calls it, and so does the refresh handler after it rewrites the table.
     */
    private ArrayList<JC_GK> getGkList(String orgcode){
        ArrayList<JC_GK> listgk = new ArrayList<JC_GK>();
        MyDBHelper myDbHelper = new MyDBHelper(this);          // 数据库操作类
        Cursor cursor = myDbHelper.queryRecordByCondtion("JC_GK", " WHERE HSJGDM='" + escapeSql(orgcode)+"' ORDER BY GKMC ASC");
        // Walks the cursor by index, so an empty result simply yields an empty list.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            JC_GK gk = new JC_GK();
            gk.setGKMC(cursor.getString(cursor.getColumnIndex("GKMC")));
            gk.setGKBH(cursor.getString(cursor.getColumnIndex("GKBH")));
            listgk.add(gk);
        }
        cursor.close();
        myDbHelper.close();
        return  listgk;
    }

    /**
     * 返回历史记录列表
     * @param cbsbh
     * @param orgcode
     */
    private ArrayList<XK_QZSQ> getLsNames(String cbsbh,String orgcode) {
        MyDBHelper myDbHelper = new MyDBHelper(this);          // 数据库操作类
        ArrayList<XK_QZSQ> names = new ArrayList<XK_QZSQ>();
        // GROUP BY(GKMC) keeps one row per GKMC, the rows are ordered by SQSJ ascending, and limit
        // 0,20 means offset 0 and at most 20 rows.
        Cursor cursor = myDbHelper
                .getCursor("SELECT * FROM XK_QZSQ WHERE SLJGDM='"+ escapeSql(orgcode) +"' AND " +
                        "CBSBH='"+ escapeSql(cbsbh) +"' GROUP BY(GKMC) ORDER BY SQSJ ASC limit 0,20");
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            XK_QZSQ hsjg = new XK_QZSQ();
            hsjg.setGKMC(cursor.getString(cursor.getColumnIndex("GKMC")));
            hsjg.setGKBH(cursor.getString(cursor.getColumnIndex("GKBH")));
            names.add(hsjg);
        }
        cursor.close();
        myDbHelper.close();
        return names;
    }

    /**
     * The history tab starts highlighted because the grid is first filled with LsHSJGList, so the
     * tab colours match the shown list.
     */
    private void initUI() {
        img_refresh = (ImageView) findViewById(R.id.img_refresh);
        img_refresh.setOnClickListener(this);
        lsSelectTv = (TextView) findViewById(R.id.textv_lsport);
        lsSelectTv.setOnClickListener(this);
        allSelectTv = (TextView) findViewById(R.id.textv_allport);
        allSelectTv.setOnClickListener(this);
        lsSelectTv.setBackgroundColor(this.getResources().getColor(R.color.selected_bg));
        lsSelectTv.setTextColor(this.getResources().getColor(R.color.white));
        selectBack =  (TextView)findViewById(R.id.back_select_port);
        selectBack.setOnClickListener(this);
        lsGridView = (GridView) findViewById(R.id.port_gridview);

        // This adapter and listener are attached only on the first fill; later tab switches
        // replace both in setSelectOption.
        if (lsGridView.getAdapter() == null) {
            lsGridView.setAdapter(new HistoryGKAdapter(PutinPortSelect.this,LsHSJGList));
            lsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View v,int position, long id) {
                    Intent intent = new Intent();
                    intent.putExtra("portnam",LsHSJGList.get(position).getGKMC());
                    intent.putExtra("gkcode", LsHSJGList.get(position).getGKBH());
                    // The caller reads the choice from result code 4 and the "portnam" and
                    // "gkcode" extras; finishing here delivers it.
                    setResult(4,intent);
                    PutinPortSelect.this.finish();
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_refresh:
                // The dialog is created once and reused for each refresh; getPortHandler dismisses
                // it when the reply arrives.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this);
                }
                progressDialog.setTitle("提示");
                progressDialog.setMessage("正在刷新数据，请稍等...");
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                // Returns at once; the network call runs on its own thread, so the UI thread is
                // not blocked.
                getAllPort();
                break;
            case R.id.back_select_port:
                finish();
                break;
            case R.id.textv_lsport:
                setSelectOption(0);
                break;
            case R.id.textv_allport:
                setSelectOption(1);
                break;
        }
    }


    /**
     * Runs off the main thread: it sends {"SLJGDM": orgcode} with code "DS005" to
     * ServicesClient.getData and posts the reply string to getPortHandler. If building the JSON
     * throws JSONException, nothing is posted.
     */
    Runnable getPortRun = new Runnable() {
        @Override
        public void run() {
            ServicesClient service = new ServicesClient();
            Message msg = new Message();
            String BC = "DS005";
            try {
                JSONObject json = new JSONObject();
                json.put("SLJGDM", orgcode);

                String result = service.getData(BC, json.toString());
                Log.i("港口数据result》》", result);
                msg.obj = result;
                // Posting to the handler moves the result back to the main thread, where the views
                // and the database update are handled.
                getPortHandler.sendMessage(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    private void getAllPort() {
        new Thread(getPortRun).start();
    }

    /**
     * Created as a field during construction on the main thread, so handleMessage runs there and
     * may touch views.
     */
    Handler getPortHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            String result = String.valueOf(msg.obj);
            // An empty reply only dismisses the dialog; local data and the grid stay as they were.
            if (!StringUtils.isEmpty(result)) {
                try {

                    ResultList2Base base = ResultList2Base.parse(result);
                    base.getInfo();
                    base.getResult();
                    if (base.Success()) {
                        // Re-serialising the rows with Gson and parsing them as a JSONArray lets
                        // each field be read with optString, which yields an empty string for a
                        // missing key.
                        String json = GsonRequestUtils.gson.toJson(base.getRow());
                        JSONArray rowArry = new JSONArray(json);
                        List<JC_GK> list = new ArrayList<JC_GK>();
                        db = ds.helper.getWritableDatabase();
                        db.beginTransaction();
                        // All deletes and inserts run inside one transaction. An exception before
                        // setTransactionSuccessful leaves the table unchanged once onRefreshFailed
                        // ends the transaction.
                        for (int i = 0; i < rowArry.length(); i++) {
                            JSONObject row = rowArry.getJSONObject(i);
                            JC_GK gk = new JC_GK();
                            String GKBH = row.optString("GKBH");
                            gk.setGKBH(row.optString("GKBH"));
                            gk.setGKMC(row.optString("GKMC"));
                            // Stamping each row with orgcode makes the reload query in getGkList
                            // find the rows that were just inserted.
                            gk.setHSJGDM(orgcode);
                            list.add(gk);

                            String wheresql = "GKBH='" + escapeSql(GKBH) + "'";
                            db.delete("JC_GK", wheresql, null);                    // 删除指定的GKBH的数据
                        }
                        String wheresql = "HSJGDM = '" + escapeSql(orgcode) + "'";         // 清除所有的网点数据
                        db.delete("JC_GK", wheresql, null);
                        JC_GK_DML gkinsert = new JC_GK_DML();                       // 采用批量插入数据
                        gkinsert.saveData(list, db);
                        db.setTransactionSuccessful();
                        db.endTransaction();
                        // 刷新网点数据重新加载列表的内容
                        listGk.clear();
                        // Reloading from the table rather than using list gives the GKMC ordering
                        // of getGkList.
                        listGk = getGkList(orgcode);

                        // Rebuilds the adapter so the grid shows the reassigned listGk.
                        setSelectOption(1);
                    } else if ("未查找到相关数据".equals(base.getInfo())) {               // 清空数据,刷新网点
                        String wheresql = "HSJGDM = '" + escapeSql(orgcode) + "'";
                        ds.deleteRecord("JC_GK", wheresql);                    // 清除所有的网点数据
                        listGk.clear();
                        setSelectOption(1);
                    }


                } catch (IOException e) {
                    e.printStackTrace();
                    onRefreshFailed();
                } catch (Exception e) {
                    e.printStackTrace();
                    onRefreshFailed();
                }
            }
        }
    };

    // 刷新失败时回滚未完成的数据库操作并提示用户
    private void onRefreshFailed() {
        // endTransaction is called only while a transaction is open. Because
        // setTransactionSuccessful was not reached, ending it rolls back the partial deletes and
        // inserts.
        if (db != null && db.isOpen() && db.inTransaction()) {
            db.endTransaction();
        }
        Toast.makeText(PutinPortSelect.this, "刷新数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * Index 0 shows the history list and index 1 the full list; any other value changes nothing.
     * Each call installs a fresh adapter and listener together, so the clicked position always
     * indexes the list the grid displays.
     */
    private void setSelectOption(int index) {
        switch (index) {
            case 0:
                lsSelectTv.setBackgroundResource(R.color.selected_bg);
                lsSelectTv.setTextColor(Color.WHITE);
                allSelectTv.setBackgroundColor(Color.WHITE);
                allSelectTv.setTextColor(Color.BLACK);
                lsGridView.setAdapter(new HistoryGKAdapter(PutinPortSelect.this,LsHSJGList));
                lsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View v,
                                            int position, long id) {
                        Intent intent = new Intent();
                        intent.putExtra("portnam",LsHSJGList.get(position).getGKMC());
                        intent.putExtra("gkcode", LsHSJGList.get(position).getGKBH());
                        setResult(4,intent);
                        PutinPortSelect.this.finish();
                    }
                });
                break;
            case 1:

                allSelectTv.setBackgroundResource(R.color.selected_bg);
                allSelectTv.setTextColor(Color.WHITE);
                lsSelectTv.setBackgroundColor(Color.WHITE);
                lsSelectTv.setTextColor(Color.BLACK);
                 // A new adapter is built over the current listGk because the refresh handler
                 // replaces that list object.
                 adapter = new GKSelectAdapter(PutinPortSelect.this, listGk);
                lsGridView.setAdapter(adapter);
                lsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
                        Intent intent = new Intent();
                        intent.putExtra("portnam", listGk.get(position).getGKMC());
                        intent.putExtra("gkcode", listGk.get(position).getGKBH());
                        setResult(4,intent);
                        PutinPortSelect.this.finish();
                    }
                });
                break;
        }
    }
}
