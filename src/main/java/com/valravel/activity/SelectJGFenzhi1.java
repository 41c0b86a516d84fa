/*
 * Shows the children of the organization passed as "orgcode", under the parent name "preJGName",
 * and walks the user one level deeper. Tapping a child first counts its own children in the local
 * table; if there are some, SelectJGFenzhi2 opens, otherwise the server is asked through DS045. A
 * successful answer opens SelectJGFenzhi2, while the answer "未查找到相关数据" makes that child the final
 * pick, returned with result code 4. Two runnables share one handler: what 0 is a refresh of the
 * current level, and what 1 is the lookup for a tapped child. Any data returned by the next level
 * is passed back with code 4.
 */
package com.valravel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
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

/**
 * 选择机构
 */

public class SelectJGFenzhi1 extends Activity implements View.OnClickListener {
	private TextView preText, selectBack;
	private ImageView img_refresh;
	private ListHSJGAdapter allAdapter;
	private DBHelperService ds;
	/**
	 * orgcode is the parent of the listed rows; preName is the header text passed down; preJGName
	 * holds the name of the last tapped child.
	 */
	private String preName, preJGName, orgcode, flag;
	private ArrayList<JC_HSJG> listXJJG;
	private GridView fenzhiGridView;
	private ProgressDialog progressDialog;
	/**
	 * Code of the tapped child, read by getnextdata when its thread starts.
	 */
	private String OrgCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hsjg_select_fenzhi1);
		orgcode = getIntent().getStringExtra("orgcode");
		preName = getIntent().getStringExtra("preJGName");
		flag = getIntent().getStringExtra("lx");
		ds = new DBHelperService(this);
		// With no parent code, the screen starts empty and no query is run.
		if (orgcode == null) {
			listXJJG = new ArrayList<JC_HSJG>();
		} else {
			listXJJG = getNames(orgcode);
		}
		initUI();
	}

	// 转义单引号，防止拼接SQL时出错
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Same query as in SelectJG: the children of one parent, by HSJGDM ascending, with only the
	 * name and code filled.
	 */
	private ArrayList<JC_HSJG> getNames(String orgcode) {
		MyDBHelper myDbHelper = new MyDBHelper(this);
		ArrayList<JC_HSJG> names = new ArrayList<JC_HSJG>();
		Cursor cursor = myDbHelper.queryRecordByCondtion("JC_HSJG",
				" WHERE SJHSJGDM='" + escapeSql(orgcode) + "' ORDER BY HSJGDM");
		for (int i = 0; i < cursor.getCount(); i++) {
			// 将光标移动到指定位置
			cursor.moveToPosition(i);
			JC_HSJG hsjg = new JC_HSJG();
			hsjg.setZWJC(cursor.getString(cursor.getColumnIndex("ZWJC")));
			hsjg.setHSJGDM(cursor.getString(cursor.getColumnIndex("HSJGDM")));
			names.add(hsjg);
		}
		cursor.close();// 关闭游标
		myDbHelper.close();// 关闭连接数据库
		return names;

	}

	private void initUI() {
		img_refresh = (ImageView) findViewById(R.id.img_refresh);
		img_refresh.setOnClickListener(this);
		selectBack = (TextView) findViewById(R.id.back_select_hsjg2);
		selectBack.setOnClickListener(this);
		preText = (TextView) findViewById(R.id.textv_pre_selection);
		fenzhiGridView = (GridView) findViewById(R.id.fenzhi_hsjgfenzhi_gridview2);
		preText.setText(preName);
		allAdapter = new ListHSJGAdapter(SelectJGFenzhi1.this, listXJJG);
		fenzhiGridView.setAdapter(allAdapter);
		fenzhiGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position,
					long id) {
				// 在此判断有无下级机构
				// 先从本地取
				MyDBHelper myDbHelper = new MyDBHelper(SelectJGFenzhi1.this);
				// Only the row count is used, to decide whether this child has children stored
				// locally.
				Cursor cursor = myDbHelper.queryRecordByCondtion("JC_HSJG",
						" WHERE SJHSJGDM='" + escapeSql(listXJJG.get(position).getHSJGDM())
								+ "'");
				int cout = cursor.getCount();
				cursor.close();
				myDbHelper.close();
				// Zero local children is not final, since the table may be out of date, so the
				// server is asked before treating the child as a leaf.
				if (cout == 0) {
					// 为零
					OrgCode = listXJJG.get(position).getHSJGDM();
					preJGName = listXJJG.get(position).getZWJC();
					if (progressDialog == null) {
						progressDialog = new ProgressDialog(
								SelectJGFenzhi1.this);
					}
					progressDialog.setTitle("提示");
					progressDialog.setMessage("加载数据中，请稍等...");
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.show();
					getNextDatas();
				} else {
					Intent intent = new Intent(SelectJGFenzhi1.this,
							SelectJGFenzhi2.class);
					intent.putExtra("preName", preName);
					intent.putExtra("preJGName", listXJJG
							.get(position).getZWJC());
					intent.putExtra("orgcode", listXJJG.get(position)
							.getHSJGDM());
					intent.putExtra("lx", flag);
					// REQUESTCODE2 routes the next level's answer to onActivityResult.
					startActivityForResult(intent, REQUESTCODE2);
				}
			}
		});
	}

	private static final int REQUESTCODE2 = 3;

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any data coming back from a deeper level ends this screen too, so the choice reaches the
		// first caller in one pass.
		if (requestCode == REQUESTCODE2 && data != null) {
			setResult(4, data);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_refresh:
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(this);
			}
			progressDialog.setTitle("提示");
			progressDialog.setMessage("正在刷新数据，请稍等...");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			OrgCode = orgcode;
			getAllDatas();
			break;
		case R.id.back_select_hsjg2:
			finish();
			break;
		default:
			break;
		}
	}

	private void getAllDatas() {
		Thread t1 = new Thread(getdataRun);
		t1.start();
	}

	private void getNextDatas() {
		Thread t1 = new Thread(getnextdata);
		t1.start();
	}

	Runnable getdataRun = new Runnable() {
		@Override
		public void run() {
			Message msg = new Message();
			ServicesClient service = new ServicesClient();
			// 导入海事机构代码
			String BC = "DS045";
			// Asks for the children of the currently listed parent; what 0 sends the answer to the
			// refresh branch.
			String result = service.getData(BC, "{\"SJJGDM\":\"" + orgcode
					+ "\"}");
			Log.i("海事机构下载result", result);
			msg.obj = result;
			msg.what = 0;
			getdataHandler.sendMessage(msg);
		}
	};
	Runnable getnextdata = new Runnable() {
		@Override
		public void run() {
			Message msg = new Message();
			// 保存本次请求的机构代码和名称，供回调使用
			String code = OrgCode;
			msg.getData().putString("code", code);
			msg.getData().putString("name", preJGName);
			ServicesClient service = new ServicesClient();
			// 导入海事机构代码
			String BC = "DS045";
			// Asks whether the tapped child has children; what 1 sends the answer to the lookup
			// branch.
			String result = service.getData(BC, "{\"SJJGDM\":\"" + code
					+ "\"}");
			Log.i("海事机构下载result", result);
			msg.obj = result;
			msg.what = 1;
			getdataHandler.sendMessage(msg);
		}
	};
	/**
	 * Both branches first dismiss the shared dialog, whichever request finished.
	 */
	private Handler getdataHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (progressDialog != null)
				progressDialog.dismiss();
			switch (msg.what) {
			case 0:
				String result = String.valueOf(msg.obj);
				if (!StringUtils.isEmpty(result)) {
					try {
						ResultList2Base base = ResultList2Base.parse(result);
						base.getInfo();
						if (base.Success()) {
							// 直接使用Gson转成List集合
							String json = GsonRequestUtils.gson.toJson(base
									.getRow());
							List<JC_HSJG> list = JC_HSJG.parse(json);
							for (JC_HSJG bean : list) {
								// Each downloaded code is deleted by its own code first, so a row
								// stored earlier under another parent is not kept twice once the
								// new rows are inserted.
								String wheresql = "HSJGDM='"
										+ escapeSql(bean.getHSJGDM()) + "'";
								ds.deleteRecord("JC_HSJG", wheresql);
							}
							// Then every local child of this parent is removed, so children the
							// server dropped disappear before the insert.
							String wheresql = "SJHSJGDM = '" + escapeSql(orgcode) + "'";
							ds.deleteRecord("JC_HSJG", wheresql);
							JC_HSJG_DML orginsert = new JC_HSJG_DML();
							orginsert.saveData(list, ds.helper
									.getWritableDatabase());
							listXJJG.clear();
							listXJJG = getNames(orgcode);
							allAdapter = new ListHSJGAdapter(
									SelectJGFenzhi1.this, listXJJG);
							fenzhiGridView.setAdapter(allAdapter);
						} else {
							// Only this exact message means the parent has no children: the local
							// children are deleted and the grid is emptied, while other failures
							// leave the data as it was.
							if ("未查找到相关数据".equals(base.getInfo())) {
								// 说明无下级机构
								String wheresql = "SJHSJGDM = '" + escapeSql(orgcode) + "'";
								ds.deleteRecord("JC_HSJG", wheresql);
								listXJJG.clear();
								allAdapter.notifyDataSetChanged();
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 1:
				String result1 = String.valueOf(msg.obj);
				// The code and name come from the message bundle, so they belong to the child this
				// request was made for.
				String code1 = msg.getData().getString("code");
				String name1 = msg.getData().getString("name");
				if (!StringUtils.isEmpty(result1)) {
					try {
						ResultList2Base base = ResultList2Base.parse(result1);
						base.getInfo();
						if (base.Success()) {
							Intent intent = new Intent(SelectJGFenzhi1.this,
									SelectJGFenzhi2.class);
							intent.putExtra("preName", preName);
							intent.putExtra("preJGName", name1);
							intent.putExtra("orgcode", code1);
							intent.putExtra("lx", flag);
							startActivityForResult(intent, REQUESTCODE2);
						} else {
							// A child without children on the server becomes the chosen
							// organization and is returned directly with code 4.
							if ("未查找到相关数据".equals(base.getInfo())) {
								Intent intent = new Intent();
								intent.putExtra("jigouName", name1);
								intent.putExtra("jigouDM", code1);
								intent.putExtra("lx", flag);
								setResult(4, intent);
								finish();
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
						// Only unexpected exceptions show a toast; an unsuccessful answer with any
						// other message leaves the screen as it is.
						Toast.makeText(SelectJGFenzhi1.this, "加载数据失败", Toast.LENGTH_LONG).show();
					}
				}
				break;
			}
		};
	};

}
