/*
 * Shows the cancellation form for one locally stored vessel visa application and submits it online
 * or by SMS. onCreate copies the original application key and the chosen reason from the launching
 * Intent into static fields and loads the original record from the local database to fill the
 * labels. On submit, getBean builds a one-row cancellation record. It goes either to
 * RepealVisaSqdService on a worker thread, whose JSON reply comes back through updateBarHandler,
 * or through an SMS datagram when no network is available. In both paths the record is written to
 * the local XK_QZCX table only once submission has gone through.
 */
package com.valravel.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valravel.R;
import com.valravel.adapter.SelectOperatorWindow;
import com.valravel.adapter.SysApplication;
import com.valravel.app.BaseActivity;
import com.valravel.dao.dml.XK_QZCX_DML;
import com.valravel.model.XK_QZCX;
import com.valravel.model.XK_QZSQ;
import com.valravel.services.RepealVisaSqdService;
import com.valravel.utils.ConvertToJson;
import com.valravel.utils.MyDBHelper;
import com.valravel.utils.VisaTools;

import drarenor.security.accesscontrol.SMSPackage;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class VisaChangeSqActivity extends BaseActivity {

	private SharedPreferences sp;
	private ProgressDialog progressDialog;
	/**
	 * Static, so the values read in onCreate are shared by every instance of this activity and
	 * stay after it finishes until the next onCreate overwrites them.
	 */
	private static String sqdzj;// 用于存放签证申请的申请单主键
	/**
	 * Null when the Intent carries no "gqyy" extra; initpage then keeps the reason row hidden.
	 */
	private static String yy;// 保存签证变更类型页面选择的变更原因
	/**
	 * Copied into YYDM by getBean, so it is null in the submitted record when no "yydm" extra was
	 * passed.
	 */
	private static String cxyydm;// 保存签证变更类型页面选择的变更原因代码
	private LinearLayout layou_bnt_back, layout_bnt_commint, layou_db;
	private TextView txvt_visa_lx, txvt_org, txvt_time, txvt_yy;
	private EditText edtx_sbmm_cx;
	private String sbmm;
	private VisaTools vt;
	private SelectOperatorWindow popwindow;
	private XK_QZSQ xk_qzsq;
	/**
	 * Built on the UI thread just before the worker starts. After a successful reply, its
	 * "XK_QZCX" list is what gets saved locally.
	 */
	private Map cxBean;// 网络提交的撤销申请数据
	private ImageButton ibnt_change_yy;
	private static final int REQUESTCODE = 1;
	private TextView tip_report_type;
	private TextView tip_change_apply;
	private TextView tip_change_reason;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.visa_change_sq);
		tip_report_type = (TextView) findViewById(R.id.tip_report_type);
		tip_report_type.setText(gettype() + "类型");
		tip_change_apply = (TextView) findViewById(R.id.tip_change_apply);
		tip_change_reason = (TextView) findViewById(R.id.tip_change_reason);
		tip_change_apply.setText(gettypechange() + "申请");
		tip_change_reason.setText(gettypechange() + "原因");
		SysApplication.getInstance().addActivity(this);
		vt = new VisaTools(VisaChangeSqActivity.this);
		sp = getSharedPreferences("userInfo", MODE_PRIVATE);
		sqdzj = this.getIntent().getStringExtra("SQDZJ");
		yy = this.getIntent().getStringExtra("gqyy");
		cxyydm = this.getIntent().getStringExtra("yydm");// 变更原因代码
		// Must run before initpage, which reads QZLX, SLJGMC and SQSJ from this object.
		xk_qzsq = getQZSQ(sqdzj);
		initpage();
	}

	private void initpage() {
		txvt_visa_lx = (TextView) findViewById(R.id.tevt_visa_change_lx);
		txvt_org = (TextView) findViewById(R.id.tevt_visa_change__org);
		txvt_time = (TextView) findViewById(R.id.tevt_visa_change_time);
		txvt_yy = (TextView) findViewById(R.id.tevt_visa_change_yy);
		edtx_sbmm_cx = (EditText) findViewById(R.id.edtx_sbmm_cx);
		ibnt_change_yy = (ImageButton) findViewById(R.id.ibtn_visa_change_yy);
		layout_bnt_commint = (LinearLayout) findViewById(R.id.visa_change_commint);
		layou_bnt_back = (LinearLayout) findViewById(R.id.visa_change_sq_back);
		layou_db = (LinearLayout) findViewById(R.id.layout_visa_change_db);

		// Only QZLX 1 (outbound) and 0 (inbound) set a label; any other value leaves the layout's
		// default text.
		if (xk_qzsq.getQZLX() == 1) {
			txvt_visa_lx.setText("出港" + gettype());
		} else if (xk_qzsq.getQZLX() == 0) {
			txvt_visa_lx.setText("进港" + gettype());
		}
		txvt_org.setText(xk_qzsq.getSLJGMC());
		if (xk_qzsq.getSQSJ() != null) {
			// Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.f...", so the first 16 characters keep
			// the date and the time down to minutes.
			txvt_time.setText(xk_qzsq.getSQSJ().toString().substring(0, 16));
		}
		if (yy != null) {// 根据yy是否为空判断从哪个页面跳转过来
			txvt_yy.setText(yy);
			layou_db.setVisibility(View.VISIBLE);
		}
		layou_bnt_back.setOnClickListener(onclick);
		layout_bnt_commint.setOnClickListener(onclick);
		ibnt_change_yy.setOnClickListener(onclick);
	}

	View.OnClickListener onclick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.visa_change_sq_back:
				VisaChangeSqActivity.this.finish();
				break;
			// Passes the original application's type, key and handling authority to the reason
			// picker, then finishes, so this form is left off the back stack.
			case R.id.ibtn_visa_change_yy:
				Intent in = new Intent(VisaChangeSqActivity.this,
						SelectVisaChangeYYActivity.class);
				String qzlx = String.valueOf(xk_qzsq.getQZLX());
				Log.i("QZLX------", "QZLX-------------------------------------->>>"
						+ qzlx);
				in.putExtra("qzlx", qzlx);
				in.putExtra("sqdzj", xk_qzsq.getSQDZJ());
				in.putExtra("sljgmc", xk_qzsq.getSLJGMC());// 受理机构名称
				in.putExtra("sljgdm", xk_qzsq.getSLJGDM());// 受理机构代码
				startActivity(in);
				VisaChangeSqActivity.this.finish();
				break;
			case R.id.visa_change_commint:
				if ("".equals(edtx_sbmm_cx.getText().toString().trim())) {
					Toast.makeText(VisaChangeSqActivity.this, "申报密码不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				sbmm = edtx_sbmm_cx.getText().toString().trim();
				// Only a lower bound is checked. Any password of six or more characters reaches
				// the service.
				if (sbmm.length() < 6) {
					Toast.makeText(VisaChangeSqActivity.this, "申报密码为6位，不能少于6位",Toast.LENGTH_LONG).show();
					return;
				}
				if (vt.isNetworkAvailable()) {
					progressDialog = new ProgressDialog(VisaChangeSqActivity.this);
					progressDialog.setTitle("提示");
					progressDialog.setMessage("正在提交数据，请稍等...");
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.show();
					// Built before the thread starts so that the handler later saves exactly the
					// record that was sent.
					cxBean = getBean();
					new Thread(new Runnable() {
						public void run() {
							Message msg = new Message();
							try {
								String result = null;
								// The boolean flag is true for inbound (0) and false for outbound
								// (1). For any other QZLX no call is made, result stays null, and
								// the handler fails to parse the string "null" and shows the retry
								// toast.
								if (xk_qzsq.getQZLX() == 1) {
									result = new RepealVisaSqdService().visa(
											cxBean, false, sbmm);
								} else if (xk_qzsq.getQZLX() == 0) {
									result = new RepealVisaSqdService().visa(
											cxBean, true, sbmm);
								}
								msg.obj = result;
								updateBarHandler.sendMessage(msg);
							} catch (Exception e) {
								e.printStackTrace();
								// The empty message has a null obj, which the handler also turns
								// into "null", so a thrown exception ends in the same retry toast.
								updateBarHandler.sendEmptyMessage(0);
							}
						}
					}).start();
				} else {
					postFormBySMS();
				}
				break;
			}

		}
	};

	Handler updateBarHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String info;
			// String.valueOf turns a null obj into "null", which JSONObject rejects, sending every
			// failed or empty call to the JSONException branch.
			String result = String.valueOf(msg.obj);
			try {
				JSONObject js = new JSONObject(result);
				int result2 = js.getInt("result");// 返回处理结果（1表示成功）
				info = js.getString("info");// 返回处理提示信息
				Log.i("签证撤销", "签证撤销>>>>>>>>>>> " + js.toString());
				if (result2 == 1) {
					progressDialog.dismiss();
					JSONObject js2 = js.getJSONObject("datas");// 返回结果数据对象
					JSONObject js3 = js2.getJSONObject("table");// 返回结果数据主表对象
					JSONObject row = js3.getJSONObject("row");
					String sqdbh = row.getString("SQDBH");// 签证撤销申请单编号
					String sljg = row.getString("SLJG");// 审批机构
					String lxdh;
					// LXDH is optional in the reply and is sent on as an empty string when absent.
					// The other row fields are required, and a missing one throws into the catch.
					if (row.has("LXDH")) {
						lxdh = row.getString("LXDH");
					} else {
						lxdh = "";
					}
					String zt = row.getString("ZT");// 申报状态代码
					XK_QZCX_DML dml = new XK_QZCX_DML();
					MyDBHelper dbHelper = new MyDBHelper(VisaChangeSqActivity.this);
					// The local copy is written only after the server reports success, so a
					// rejected cancellation leaves no XK_QZCX row.
					dml.saveData((List) cxBean.get("XK_QZCX"), dbHelper.getMDb());
					dbHelper.close();
					Intent intent = new Intent(VisaChangeSqActivity.this,
							VisaTsSucceedActivity.class);
					intent.putExtra("SQDBH", sqdbh);
					intent.putExtra("SLJG", sljg);
					intent.putExtra("LXDH", lxdh);
					intent.putExtra("ZT", zt);
					intent.putExtra("INFO", info);
					startActivity(intent);
					VisaChangeSqActivity.this.finish();

				} else {
					// Unlike success, this branch does not finish, so returning from the failure
					// screen brings the user back to the filled form.
					progressDialog.dismiss();
					String title;
					// Here any QZLX other than 0 is labelled outbound.
					if (xk_qzsq.getQZLX() == 0) {
						title = "船舶进港" + gettype() + "撤销申请提交失败";
					} else {
						title = "船舶出港" + gettype() + "撤销申请提交失败";
					}
					Intent intent = new Intent(VisaChangeSqActivity.this,
							VisaTsFailActivity.class);
					intent.putExtra("INFO", info);
					intent.putExtra("TITLE", title);
					startActivity(intent);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				progressDialog.dismiss();
				Toast.makeText(VisaChangeSqActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Returns a map whose "XK_QZCX" key holds a single-element list. Each call makes a new random
	 * key, so the SMS path and the network path never share a record key.
	 */
	public Map getBean() {
		Map map = new HashMap();
		XK_QZCX qzcx = new XK_QZCX();
		List<XK_QZCX> cxsqdlist = new ArrayList<XK_QZCX>();
		String new_sqdzj = UUID.randomUUID().toString();// 自动生成撤销申请单主键
		qzcx.setSQDZJ(new_sqdzj);
		// Links the cancellation to the application being cancelled through the key received in
		// the Intent.
		qzcx.setYSQDZJ(sqdzj);// 保存原申请单主键
		qzcx.setSQDBH("SQD99989787896787");// 拼凑申请单编号字符串
		qzcx.setCBSBH(sp.getString("CBSBH", ""));// 船舶识别号
		// SQSJ and SPSJ come from two separate clock reads, so they can differ by a millisecond.
		qzcx.setSQSJ(new Timestamp(System.currentTimeMillis()));
		qzcx.setSPSJ(new Timestamp(System.currentTimeMillis()));
		qzcx.setYYDM(cxyydm);// 变更大原因代码
		qzcx.setZTDM("01");
		cxsqdlist.add(qzcx);
		map.put("XK_QZCX", cxsqdlist);
		return map;
	}

	/**
	 * With a null key, or no matching row, the returned object carries only defaults, plus the key
	 * in the matching-key case.
	 */
	public XK_QZSQ getQZSQ(String sqdzj) {// 输入申请单主键
		XK_QZSQ sqd = new XK_QZSQ();
		if (sqdzj != null) {
			MyDBHelper myDbHelper = new MyDBHelper(this);
			sqd.setSQDZJ(sqdzj);
			Cursor cursor = myDbHelper.queryRecordByCondtion("XK_QZSQ",
					" WHERE SQDZJ=" + DatabaseUtils.sqlEscapeString(sqdzj));
			if (cursor.getCount() > 0) {
				// Only the first matching row is read.
				cursor.moveToFirst();
				sqd.setQZLX(cursor.getInt(cursor.getColumnIndex("QZLX")));
				sqd.setSLJGDM(cursor.getString(cursor.getColumnIndex("SLJGDM")));
				sqd.setSLJGMC(cursor.getString(cursor.getColumnIndex("SLJGMC")));
				// Timestamp.valueOf needs the "yyyy-[m]m-[d]d hh:mm:ss[.f...]" form and throws
				// IllegalArgumentException on any other stored text.
				sqd.setSQSJ(Timestamp.valueOf(cursor.getString(cursor
						.getColumnIndex("SQSJ"))));
				sqd.setGKBH(cursor.getString(cursor.getColumnIndex("GKBH")));
				sqd.setTKBWDM(cursor.getString(cursor.getColumnIndex("TKBWDM")));
				sqd.setCBSBH(cursor.getString(cursor.getColumnIndex("CBSBH")));
				sqd.setSQDZJ(cursor.getString(cursor.getColumnIndex("SQDZJ")));
				sqd.setHCS(cursor.getDouble(cursor.getColumnIndex("HCS")));
				sqd.setQCS(cursor.getDouble(cursor.getColumnIndex("QCS")));
				// The status is always set to "01" here rather than read from the row.
				sqd.setZTDM("01");
			}
			cursor.close();
			myDbHelper.close();
		}
		return sqd;
	}

	public void postFormBySMS() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setMessage("当前网络故障，是否发送短信提交数据？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The operator popup's buttons are handled by itemOnClick, which performs the
				// actual send.
				popwindow = new SelectOperatorWindow(VisaChangeSqActivity.this,itemOnClick);// 显示窗口
				popwindow.showAtLocation(VisaChangeSqActivity.this.getCurrentFocus(),Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
		});
		// Cancelling only closes the dialog. Nothing is sent or saved, and the form stays as it
		// was.
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				return;
			}
		});
		builder.show();
	}

	private View.OnClickListener itemOnClick = new View.OnClickListener() {// 为弹出窗口实现监听类
		public void onClick(View v) {
			// sbmm already holds the validated password, since this listener is only reachable
			// from the submit branch after both checks.
			popwindow.dismiss();
			SmsManager smsManager = SmsManager.getDefault();
			ConvertToJson ctj = new ConvertToJson();
			try {
				try {
					String datagram;
					Map bean = getBean();
					// Unlike the network path, any QZLX other than 0 is encoded as outbound here.
					if (xk_qzsq.getQZLX()==0) {
						datagram = ctj.convert(bean, true, sbmm);
					} else {
						datagram = ctj.convert(bean, false, sbmm);
					}
					SMSPackage sMSPackage = new SMSPackage();
					// The datagram is wrapped together with the FLDM and DLMM values stored in
					// "userInfo". Either value defaults to an empty string if missing.
					String mesg = sMSPackage.packageDatagram(
							sp.getString("FLDM", ""), sp.getString("DLMM", ""),
							datagram);
					// A packaged message longer than 140 characters is refused with a toast.
					// Nothing is sent or saved, and the user can retry online.
					if (mesg.length() > 140) {
						Toast.makeText(
								VisaChangeSqActivity.this,
								"由于短信申报内容超长，无法进行短信申报，请选择网络申报。",
								Toast.LENGTH_LONG).show();

					} else {
						// Each of the three operator buttons sends the same message to the same
						// number. Any other id sends nothing but still falls through to the save
						// and the confirmation screen.
						switch (v.getId()) {
						case R.id.btn_cmcc:
							// The sent and delivery intents are null, so the app gets no report of
							// the outcome, and the record is saved right after this call.
							smsManager.sendTextMessage("1065000000000000", null,
									mesg, null, null);
							break;
						case R.id.btn_cnunicom:
							smsManager.sendTextMessage("1065000000000000", null,
									mesg, null, null);
							break;
						case R.id.btn_cntelecom:
							smsManager.sendTextMessage("1065000000000000", null,
									mesg, null, null);
							break;
						default:
							break;
						}
						XK_QZCX_DML dml = new XK_QZCX_DML();
						MyDBHelper dbHelper = new MyDBHelper(VisaChangeSqActivity.this);
						dml.saveData((List) bean.get("XK_QZCX"), dbHelper.getMDb());
						dbHelper.close();
						Intent intent = new Intent(VisaChangeSqActivity.this,VisaTsDuanxinActivity.class);
						// The screen title and text follow QZLX: 0 gives inbound, 1 gives
						// outbound, and any other value gives the generic electronic wording.
						if (xk_qzsq.getQZLX() == 0) {
							String title = "船舶进港" + gettype() + "撤销申请已发送！";
							String content = "您的船舶进港" + gettype() + "撤销申请已通过短信方式提交，处理结果将通过短信方式反馈给您！";
							intent.putExtra("TITLE", title);
							intent.putExtra("CONTENT", content);
						} else if (xk_qzsq.getQZLX() == 1) {
							String title = "船舶出港" + gettype() + "撤销申请已发送！";
							String content = "您的船舶出港" + gettype()
									+ "撤销申请已通过短信方式提交，处理结果将通过短信方式反馈给您！";
							intent.putExtra("TITLE", title);
							intent.putExtra("CONTENT", content);
						} else {
							String title = "船舶电子" + gettype() + "撤销申请已发送！";
							String content = "您的船舶电子" + gettype()
									+ "撤销申请已通过短信方式提交，处理结果将通过短信方式反馈给您！";
							intent.putExtra("TITLE", title);
							intent.putExtra("CONTENT", content);
						}
						startActivity(intent);
						VisaChangeSqActivity.this.finish();

					}
				} catch (JSONException e) {
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	};
}
