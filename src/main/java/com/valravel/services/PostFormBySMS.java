/*
 * Offers to submit a vessel visa or report application by text message when there is no network
 * connection. postForm stores the caller's activity, form map, declaration code, change reason and
 * in-port/out-port flag in fields, then shows a confirm dialog whose positive button opens an
 * operator-selection window. That window's buttons call itemOnClick, which reads those fields, so
 * postForm must run first. itemOnClick turns the form into JSON, packs it with two stored
 * user-info values, and sends it as one SMS. It then saves the form locally, opens the result
 * screen and closes the editing activity.
 */
package com.valravel.services;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.SmsManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.valravel.R;
import com.valravel.activity.VisaTsDuanxinActivity;
import com.valravel.adapter.SelectOperatorWindow;
import com.valravel.business.ChangeVisaApply;
import com.valravel.business.InPortVisaApply;
import com.valravel.utils.ConvertToJson;
import com.valravel.utils.MyDBHelper;
import com.valravel.utils.SharedPreferencesCache;

import drarenor.security.accesscontrol.SMSPackage;

import java.text.ParseException;
import java.util.Map;

import org.json.JSONException;

/**
 * 短信提交数据
 * 
 */
public class PostFormBySMS {
	/**
	 * These fields are set together by postForm and read later by itemOnClick, gettype and
	 * getCache.
	 */
	private boolean isInport;
	private Map mbean;
	private Activity mActivity;
	private SharedPreferences sp;
	private SelectOperatorWindow popwindow;
	private Context mContext;
	/**
	 * Change reason: null selects a new application and non-null a change application, both for
	 * saving and for the result text.
	 */
	private String mbgyy;
	private String sbmm;
	/**
	 * 确认 提交
	 */
	private View.OnClickListener itemOnClick = new View.OnClickListener() {

		// Runs for any operator button; the window is dismissed first so it closes even when
		// sending is refused or conversion throws.
		public void onClick(View v) {
			popwindow.dismiss();
			SmsManager smsManager = SmsManager.getDefault();
			ConvertToJson ctj = new ConvertToJson();
			try {
				String str = ctj.convert(mbean, isInport, sbmm); // bean转成json格式
				// The userInfo values under FLDM and DLMM are packed with the JSON, with an empty
				// string used where either is absent.
				SMSPackage smsp = new SMSPackage();
				String mesg = smsp.packageDatagram(
						sp.getString("FLDM", ""),
						sp.getString("DLMM", ""), str);
				// A packed message of 139 characters is sent, while one of 140 or more is refused
				// with a toast; after a refusal nothing is saved and the editing activity stays
				// open.
				if (mesg.length() >= 140) {
					Toast.makeText(
							mActivity,
							"由于短信申报内容超长，无法进行短信申报，请选择网络申报。",
							Toast.LENGTH_LONG).show();
				} else {
					String type = "";
					// The three recognised buttons send the same message to the same number and
					// differ only in the label logged below; an id matching no case sends nothing,
					// but the steps below still run.
					switch (v.getId()) {
					case R.id.btn_cmcc:
						smsManager.sendTextMessage("1069000000000000", null,
								mesg, null, null);
						type = "移动";
						break;
					case R.id.btn_cnunicom:
						smsManager.sendTextMessage("1069000000000000", null,
								mesg, null, null);
						type = "联通";
						break;
					case R.id.btn_cntelecom:
						smsManager.sendTextMessage("1069000000000000", null,
								mesg, null, null);
						type = "电信";
						break;
					}
					System.out.println("选择运营商平台:" + type);

					// New applications are saved with InPortVisaApply and change applications with
					// ChangeVisaApply, for both in-port and out-port, using the database
					// MyDBHelper opens for this activity.
					if (mbgyy == null) {
						InPortVisaApply ic = new InPortVisaApply();
						ic.saveApplayForm(mbean, new MyDBHelper(mActivity)
								.getMDb());
					} else {
						ChangeVisaApply cva = new ChangeVisaApply();
						cva.saveApplayForm(mbean, new MyDBHelper(mActivity)
								.getMDb());
					}
					Intent intent = new Intent(mActivity,
							VisaTsDuanxinActivity.class);
					// Title and content come from four cases, in-port or out-port crossed with new
					// or change, and gettype inserts the report-or-visa word into each.
					if (isInport) { // 进港
						if (mbgyy == null) {
							intent.putExtra("TITLE", "船舶进港" + gettype()
									+ "申请已发送！");
							intent.putExtra(
									"CONTENT",
									"您的船舶进港"
											+ gettype()
											+ "申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
						} else {
							intent.putExtra("TITLE", "船舶进港" + gettype()
									+ "变更申请已发送！");
							intent.putExtra(
									"CONTENT",
									"您的船舶进港"
											+ gettype()
											+ "变更申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
						}
					} else { // 出港
						if (mbgyy == null) {
							intent.putExtra("TITLE", "船舶出港" + gettype()
									+ "申请已发送！");
							intent.putExtra(
									"CONTENT",
									"您的船舶出港"
											+ gettype()
											+ "申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
						} else {
							intent.putExtra("TITLE", "船舶出港" + gettype()
									+ "变更申请已发送！");
							intent.putExtra(
									"CONTENT",
									"您的船舶出港"
											+ gettype()
											+ "变更申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
						}
					}
					// Finishing the editing activity after starting the result screen leaves the
					// result screen on top.
					mActivity.startActivity(intent);
					mActivity.finish();
				}
			} catch (JSONException e) {
				// A conversion failure is only printed, so no message is sent and the user stays
				// on the editing screen.
				e.printStackTrace();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * 询问是否以短信提交数据
	 * 
	 * @param actitity
	 *            编辑界面
	 * @param bean
	 *            提交要上传服务器的数据
	 * @param sbmm
	 *            业务申报码
	 * @param mbgyy
	 *            变更原因，为 null 时为非变更申请
	 * @param isInport
	 *            进港/出港 标识
	 */
	public void postForm(Activity actitity, Map bean, String sbmm,
			String mbgyy, boolean isInport) {
		// The fields must be set before the dialog shows, because the listener reads them only
		// when an operator is picked.
		this.mActivity = actitity;
		this.mbean = bean;
		this.sbmm = sbmm;
		this.mbgyy = mbgyy;
		this.isInport = isInport;
		// Opens the userInfo preferences that itemOnClick later reads for the packed message.
		sp = actitity.getSharedPreferences("userInfo",
				Context.MODE_PRIVATE);
		new AlertDialog.Builder(mActivity)
				.setTitle("提示")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage("当前无网络连接，是否发送短信提交数据？")
				.setPositiveButton("确定",
						new android.content.DialogInterface.OnClickListener() {

							// A new operator window is made for each confirmation and shown at the
							// bottom centre over the view that currently has focus.
							public void onClick(DialogInterface dialog,
									int which) {
								// 选择提交运营商
								popwindow = new SelectOperatorWindow(mActivity,
										itemOnClick);
								// 显示窗口
								popwindow.showAtLocation(mActivity
										.getCurrentFocus(), Gravity.BOTTOM
										| Gravity.CENTER_HORIZONTAL, 0, 0); // 设置布局位置
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();// 显示此对话框
	}

	/**
	 * 报告或签证
	 * 
	 * @return
	 */
	private String gettype() {
		// Returns the report word when the cached HHCBZDM value is exactly "1", and the visa word
		// for any other value, including when it is absent.
		return "1".equals(getCache("HHCBZDM", "")) ? "报告" : "签证";
	}

	/**
	 * @param cachename
	 *            cahe key
	 * @param defaultvalue
	 *            default value
	 * @return cahce value
	 */
	private String getCache(String cachename, String defaultvalue) {
		// Reads through SharedPreferencesCache with mActivity, so it relies on postForm having set
		// the activity.
		return SharedPreferencesCache.cacheGetUserInfo(cachename, defaultvalue,
				mActivity);
	}

}
