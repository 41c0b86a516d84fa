/*
 * Shows the child organisations of an organisation code as a grid and lets the user drill down one
 * level per tap. Children come from the local JC_HSJG table through getNames. When a tapped entry
 * has no local children, getnextdata asks the server for them. getdataHandler then either stores
 * and shows them through refreshdata or, when the server has none, returns the tapped entry to the
 * caller with result code 4. The refresh icon runs getdataRun for the code in OrgCode, which item
 * taps overwrite, so it re-fetches the level last tapped; listXJHSJG is shared by the grid
 * adapter, the tap listener and the handler.
 */
package com.valravel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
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
import com.valravel.adapter.ListHSJGAdapter;
import com.valravel.dao.dml.JC_HSJG_DML;
import com.valravel.model.JC_HSJG;
import com.valravel.model.ResultList2Base;
import com.valravel.services.DBHelperService;
import com.valravel.services.mclient.ServicesClient;
import com.valravel.utils.GsonRequestUtils;
import com.valravel.utils.MyDBHelper;
import com.valravel.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SelectJGFenzhi2 extends Activity implements View.OnClickListener {

	private TextView selectBack;

	private ImageView img_refresh;

	private ArrayList<JC_HSJG> listXJHSJG;
	private String orgcode;

	private GridView fenzhiGridView2;
	private TextView preText, fenzhiText2;
	private ListHSJGAdapter allAdapter;
	/**
	 * Code of the level being shown or last tapped; both background runnables and the handler read
	 * it, so it must be set before a thread is started.
	 */
	private String OrgCode;
	private String orgname;
	/**
	 * Static, so all instances share the last lx extra received; it is passed back unchanged with
	 * a leaf selection.
	 */
	private static String flag;

	private DBHelperService ds;

	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hsjg_select_fenzhi2);

		// 接收机构代码
		orgcode = this.getIntent().getStringExtra("orgcode");
		flag = getIntent().getStringExtra("lx");
		OrgCode = orgcode;
		ds = new DBHelperService(this);

		// With no orgcode extra the grid starts empty and the local table is not queried.
		if (orgcode == null) {
			listXJHSJG = new ArrayList<JC_HSJG>();
		} else {
			listXJHSJG = getNames(orgcode);
		}
		initUI();

	}

	/**
	 * 根据传过来的OrgCode获取其下级机构列表
	 */
	private ArrayList<JC_HSJG> getNames(String orgcode) {

		MyDBHelper myDbHelper = new MyDBHelper(this);

		// 查直属海事局
		ArrayList<JC_HSJG> names = new ArrayList<JC_HSJG>();
		JC_HSJG hsjg;
		// Rows whose parent code SJHSJGDM equals orgcode, sorted by their own code HSJGDM, become
		// grid entries holding only the short name and the code.
		Cursor cursor = myDbHelper.queryRecordByCondtion("JC_HSJG", " WHERE SJHSJGDM=" + sqlLiteral(orgcode) + " ORDER BY HSJGDM");
		for (int i = 0; i < cursor.getCount(); i++) {

			cursor.moveToPosition(i);
			hsjg = new JC_HSJG();
			hsjg.setZWJC(cursor.getString(cursor.getColumnIndex("ZWJC")));
			hsjg.setHSJGDM(cursor.getString(cursor.getColumnIndex("HSJGDM")));

			names.add(hsjg);

		}
		//在列表下面加常州
		if( "060800".equals(orgcode))
		{
			// For this parent code an extra entry carrying the parent's own code is appended after
			// the database rows; the second code below is handled the same way.
			JC_HSJG _hsjg = new JC_HSJG();
			_hsjg.setZWJC("常州海事局");
			_hsjg.setHSJGDM("060800");
			names.add(_hsjg);
		}

		//在列表下面加三亚
		if( "110300".equals(orgcode))
		{
			JC_HSJG _hsjg = new JC_HSJG();
			_hsjg.setZWJC("三亚海事局");
			_hsjg.setHSJGDM("110300");
			names.add(_hsjg);
		}

		cursor.close();
		myDbHelper.close();

		return names;

	}

	private void initUI() {

		img_refresh = (ImageView) findViewById(R.id.img_refresh);
		img_refresh.setOnClickListener(this);
		selectBack = (TextView) findViewById(R.id.back_select_hsjg3);
		selectBack.setOnClickListener(this);

		preText = (TextView) findViewById(R.id.textv_pre_selection2);
		fenzhiText2 = (TextView) findViewById(R.id.textv_fenzhi2);
		fenzhiGridView2 = (GridView) findViewById(R.id.fenzhi_hsjgfenzhi_gridview3);

		preText.setText(this.getIntent().getStringExtra("preName"));
		fenzhiText2.setText(getIntent().getStringExtra("preJGName"));

		allAdapter = new ListHSJGAdapter(this, listXJHSJG);
		fenzhiGridView2.setAdapter(allAdapter);

		fenzhiGridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {

				MyDBHelper myDbHelper = new MyDBHelper(SelectJGFenzhi2.this);

				// 获取点击需要传递的内容
				orgname = listXJHSJG.get(position).getZWJC();
				OrgCode = listXJHSJG.get(position).getHSJGDM();

				// Only the child count of the tapped code matters here: zero sends the question to
				// the server, otherwise the local children replace the grid contents.
				Cursor cursor = myDbHelper.queryRecordByCondtion("JC_HSJG", " WHERE SJHSJGDM=" + sqlLiteral(OrgCode) + " ORDER BY HSJGDM");
				int count = cursor.getCount();
				cursor.close();
				myDbHelper.close();
				if (count == 0) {
					// 在本地没有数据则去服务器请求
					if (progressDialog == null) {
						progressDialog = new ProgressDialog(SelectJGFenzhi2.this);
					}
					progressDialog.setTitle("提示");
					progressDialog.setMessage("加载数据中，请稍等...");
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.show();

					new Thread(getnextdata).start();

				} else {

					// 如果有获取内容则刷新界面
					listXJHSJG.clear();
					listXJHSJG.addAll(getNames(OrgCode));

					allAdapter.notifyDataSetChanged();

				}

			}
		});

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.img_refresh:
			/**
			 * 同步机构数据
			 */
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(SelectJGFenzhi2.this);
			}
			progressDialog.setTitle("提示");
			progressDialog.setMessage("正在刷新数据，请稍等...");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();

			getAllDatas();

			break;

		case R.id.back_select_hsjg3:

			finish();

			break;

		}

	}

	/**
	 * 当前根机构的子级列表数据获取
	 */
	private void getAllDatas() {

		new Thread(getdataRun).start();

	}

	// 当前根机构的子级列表数据获取
	Runnable getdataRun = new Runnable() {
		// Both runnables send the same DS045 request with OrgCode as SJJGDM and differ only in
		// msg.what: 0 for refresh, 1 for a drill-down tap. OrgCode is read when run executes, not
		// when the thread is created.
		public void run() {
			Message msg = new Message();
			ServicesClient service = new ServicesClient();
			String BC = "DS045";
			String result = service.getData(BC, "{\"SJJGDM\":\"" + OrgCode + "\"}");
			Log.i("海事机构下载result", result);
			msg.obj = result;
			msg.what = 0;// 刷新列表数据
			getdataHandler.sendMessage(msg);

		}
	};

	// 当前根机构的下级子集数据
	Runnable getnextdata = new Runnable() {
		public void run() {
			Message msg = new Message();
			ServicesClient service = new ServicesClient();
			String BC = "DS045";
			String result = service.getData(BC, "{\"SJJGDM\":\"" + OrgCode + "\"}");
			Log.i("海事机构下载result", result);
			msg.obj = result;
			msg.what = 1;// 下级子集数据
			getdataHandler.sendMessage(msg);
		}
	};

	/**
	 * Built on the main thread with the no-argument constructor, so handleMessage runs there and
	 * may touch views and listXJHSJG.
	 */
	private Handler getdataHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 0:// 请求列表
			{
				if (progressDialog != null) {
					progressDialog.dismiss();
				}

				String result = String.valueOf(msg.obj);

				if (!StringUtils.isEmpty(result)) {
					try {
						ResultList2Base base = ResultList2Base.parse(result);
						base.getInfo();

						if (base.Success()) {
							// 数据更新完成进行数据刷新

							refreshdata(OrgCode, base);
						} else if ("未查找到相关数据".equals(base.getInfo())) {

							// When the server reports no data for the refreshed code, its local
							// children are deleted and the grid is emptied.
							String wheresql = "SJHSJGDM = " + sqlLiteral(OrgCode);
							ds.deleteRecord("JC_HSJG", wheresql);

							listXJHSJG.clear();
							allAdapter.notifyDataSetChanged();

						}
					} catch (IOException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
				break;

			case 1: {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				String result2 = String.valueOf(msg.obj);
				try {
					if (!StringUtils.isEmpty(result2)) {
						ResultList2Base base = ResultList2Base.parse(result2);
						base.getInfo();
						if (base.Success()) {
							// 数据更新之后进行界面刷新
							refreshdata(OrgCode, base);

						} else if ("未查找到相关数据".equals(base.getInfo())) {
							// No children locally or on the server means the tapped entry is a
							// leaf, so its name and code go back to the caller with result code 4
							// together with lx.
							Intent intent = new Intent();
							intent.putExtra("jigouName", orgname);
							intent.putExtra("jigouDM", OrgCode);
							intent.putExtra("lx", flag);
							setResult(4, intent);
							finish();
						} else {
							// Any other failure keeps the screen open and shows the server's info
							// text.
							Toast.makeText(SelectJGFenzhi2.this, base.getInfo(), Toast.LENGTH_LONG).show();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(SelectJGFenzhi2.this, "加载数据失败", Toast.LENGTH_LONG).show();
				}

				break;
			}

			}
		}

	};

	// 当获取最新数据之后 进行刷新
	private void refreshdata(String orgcode, ResultList2Base base) {
		// The server rows are re-serialised with Gson so that JC_HSJG.parse can build typed beans
		// from them.
		String json = GsonRequestUtils.gson.toJson(base.getRow());
		try {
			List<JC_HSJG> list = JC_HSJG.parse(json);
			// Deleting each returned code first avoids a second copy of an entry already stored
			// under any parent; deleting by parent then removes children the server no longer
			// lists, before the fresh list is inserted.
			for (JC_HSJG bean : list) {
				String wheresql = "HSJGDM=" + sqlLiteral(bean.getHSJGDM());
				ds.deleteRecord("JC_HSJG", wheresql);
			}
			String wheresql = "SJHSJGDM = " + sqlLiteral(orgcode);
			ds.deleteRecord("JC_HSJG", wheresql);
			JC_HSJG_DML orginsert = new JC_HSJG_DML();
			orginsert.saveData(list, ds.helper.getWritableDatabase());

			listXJHSJG.clear();
			// getNames returns a new list object, so a new adapter is built and set; the previous
			// adapter still points at the cleared list.
			listXJHSJG = getNames(orgcode);

			allAdapter = new ListHSJGAdapter(this, listXJHSJG);
			fenzhiGridView2.setAdapter(allAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Quotes a value for SQL with DatabaseUtils.sqlEscapeString, which wraps it in single quotes
	 * and doubles inner ones: O'x becomes 'O''x'. A null value is first turned into the text null,
	 * giving 'null'.
	 */
	private static String sqlLiteral(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

}
