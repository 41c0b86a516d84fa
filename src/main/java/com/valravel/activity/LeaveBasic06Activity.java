/*
 * Drives a three-page ship departure application form. The form is either new or, when the
 * launching intent carries a change reason, a change to an earlier application loaded from the
 * local database. Page 0 holds the agencies, port, berth, time, drafts and voyage count; page 1
 * holds the car and cargo figures; page 2 shows a summary plus the declaration password and the
 * submit area. Values move between pages through static fields, which page swipes, tab buttons and
 * page selection snapshot from the views. Submit validates everything inside a touch listener and
 * builds a map of model lists. It then posts the map on a worker thread and gets the reply through
 * a Handler, or hands it to an SMS path when no network is available.
 */
package com.valravel.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.valravel.R;
import com.valravel.adapter.MyPageAdapter;
import com.valravel.adapter.SysApplication;
import com.valravel.adapter.TimeSelect;
import com.valravel.app.BaseActivity;
import com.valravel.business.ChangeVisaApply;
import com.valravel.business.InPortVisaApply;
import com.valravel.model.XK_QZBG;
import com.valravel.model.XK_QZBGHW;
import com.valravel.model.XK_QZSQ;
import com.valravel.model.XK_QZSQHW;
import com.valravel.services.ChangeVisaServices;
import com.valravel.services.PostFormBySMS;
import com.valravel.services.VisaServices;
import com.valravel.utils.ConvertToJson;
import com.valravel.utils.MyDBHelper;
import com.valravel.utils.StringUtils;

import drarenor.security.accesscontrol.SMSPackage;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives clicks from the tabs and picker rows, page changes from the pager, and checked changes
 * from the two voyage radio buttons; the image buttons and the submit area go through the imagesel
 * touch listener instead.
 */
public class LeaveBasic06Activity extends BaseActivity implements
		View.OnClickListener, ViewPager.OnPageChangeListener,
		CompoundButton.OnCheckedChangeListener {
	/**
	 * Declaration password, read and length-checked at submit time and then reused by the worker
	 * thread and the SMS path, so it must be set before either of them runs.
	 */
	private String sbmm;
	private RadioButton rbtn_no;
	private TextView tip_voyage_time;
	private TextView tip_change_reason;
	private LinearLayout llayout_mpc_voyage_time;
	private RadioButton rbtn_yes;
	private LinearLayout llayout_voyage_time;
	private LinearLayout layout_change;
	private TextView tevt_yy;
	private ImageButton select_yy;
	private Button btnsq;
	private Button btncar;
	private Button btnwc;
	private ViewPager vPager_News;
	private List<View> pageList;
	private ImageView imageDh;
	private ImageButton ibnorg;
	private ImageButton ibnport;
	private ImageButton ibndock;
	private ImageButton ibnnextorg;
	private ImageButton ibntime;
	private LinearLayout ibnreturn;
	private TextView textorg;
	private TextView textnextorg;
	private TextView txtport;
	private TextView txtdock;
	private TextView putintime;
	/**
	 * Outgoing payload built at submit; updateThread, updateBarHandler and postFormBySMS all read
	 * this field, so each of them sees the map from the latest submit.
	 */
	private Map map = null;
	private EditText editqcs;
	private EditText edithcs;
	private EditText editszc;
	private EditText editszh;
	private EditText editzzc;
	private EditText edt_voyage_time;
	private EditText editzzh;
	private TextView finishjg;
	private TextView finishnextjg;
	private TextView finishgk;
	private TextView finishbw;
	private TextView finishsj;
	private TextView finishqcs;
	private TextView finishhcs;
	private TextView finishszc;
	private TextView finishszh;
	private TextView finishzzc;
	private TextView finishzzh;
	private TextView finishchangeyy;
	private TextView txt_back;
	private LinearLayout commint;
	/**
	 * Every picker shares this one request code, so onActivityResult tells results apart by which
	 * extras came back, not by the code.
	 */
	private static final int REQUESTCODE = 1;
	private LinearLayout layout_btn_nextjg_select;
	private LinearLayout layout_btn_gk_out;
	private LinearLayout layout_btn_bw_out;
	private LinearLayout layout_btn_time_out;
	private LinearLayout layout_jg;
	private LinearLayout layout_yy;
	/**
	 * Accepting agency code; while it is null the port and berth pickers refuse to open, since
	 * both receive it as their orgcode filter.
	 */
	private static String orgcode;
	private static String nextorgcode;
	/**
	 * Form values are static, so they outlive this activity instance. The return button clears
	 * them, and so does a new form's onCreate.
	 */
	private static String gkcode;
	private static String bwcode;
	// 受理机构名称、下一受理机构名称
	private static String jgname, nextjgname;
	private static String portname;
	private static String dockname;
	// 预计时间
	private static String ydtime;
	private static String qcs;
	// 后吃水
	private static String hcs;

	// 申请单号
	private static String sqbh;
	// 原申请单主键
	private static String old_sqdzj;
	/**
	 * A non-null bgyy switches the whole activity to change mode: the agency row is locked, the
	 * change model lists go into the map and the change service is called.
	 */
	private static String bgyy, yydm;
	/**
	 * Read from the stored application and passed on only to the change-reason picker.
	 */
	private static String qzlx;
	private SharedPreferences sp;
	/**
	 * Fresh random key per submit, shared by the application row, the change row and both cargo
	 * rows so they link together.
	 */
	private String uuid;
	// 车辆、货物
	private static String szc;
	private static String zzc;
	private static String szh;
	private static String zzh;
	private EditText edtx_lf06_sbmm_out;
	private static String sljg;
	private static String lxdh;
	// 状态
	private static String zt;
	/**
	 * Flag of 1 or 0 written as SFDQQZ on submit; initvoyage, onCheckedChanged and the stored
	 * application each set it.
	 */
	private int ifvoyage;
	private ProgressDialog progressDialog;
	/**
	 * Voyage count text, taken from the count field when page 2 is selected or loaded from HCSL;
	 * submit parses it as an int.
	 */
	private String voyage_time;
	private TextView txt_mpc_voyage_in, txt_voyage_tip;

	/**
	 * Shared by the picker image buttons, the change-reason button and the submit area; it acts
	 * only on ACTION_DOWN and dispatches by view id.
	 */
	View.OnTouchListener imagesel = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			vPager_News.getFocusedChild();
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				switch (v.getId()) {
				// Both agency pickers open SelectJG; the lx extra comes back in the result and
				// tells onActivityResult which agency to fill.
				case R.id.ibnt_leave_jg:
					Intent sljgItent = new Intent(LeaveBasic06Activity.this,
							SelectJG.class);
					sljgItent.putExtra("lx", "shouli");
					startActivityForResult(sljgItent, REQUESTCODE);
					break;
				case R.id.ibnt_leave_next_jg:
					Intent nextsljgItent = new Intent(LeaveBasic06Activity.this,
							SelectJG.class);
					nextsljgItent.putExtra("lx", "next");
					startActivityForResult(nextsljgItent, REQUESTCODE);
					break;
				case R.id.ibnt_leave_gk:
					if (orgcode == null) {
						Toast.makeText(LeaveBasic06Activity.this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT)
								.show();
						break;
					} else {
						Intent intent2 = new Intent(LeaveBasic06Activity.this,
								PutinPortSelect.class);
						intent2.putExtra("orgcode", orgcode);
						startActivityForResult(intent2, REQUESTCODE);
					}
					break;
				case R.id.ibnt_leave_bw:
					if (orgcode == null) {
						Toast.makeText(LeaveBasic06Activity.this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT)
								.show();
						break;
					} else {
						Intent intent3 = new Intent(LeaveBasic06Activity.this,
								PutinDockSelect.class);
						intent3.putExtra("orgcode", orgcode);
						startActivityForResult(intent3, REQUESTCODE);
					}
					break;
				// The picker writes the chosen time straight into putintime; the static ydtime
				// only takes it when page 0 is left or page 2 is selected.
				case R.id.ibnt_leave_time:
					TimeSelect timesel = new TimeSelect(LeaveBasic06Activity.this,
							putintime);
					timesel.selectTime();
					break;
				// Passes the old key and type to the reason picker and finishes this activity, so
				// a chosen reason can only arrive through a new launch carrying the gqyy extra.
				case R.id.ibnt_leave_change_yy:
					Intent in = new Intent(LeaveBasic06Activity.this,
							SelectVisaChangeYYActivity.class);
					in.putExtra("sqdzj", old_sqdzj);
					in.putExtra("qzlx", qzlx);
					startActivity(in);
					LeaveBasic06Activity.this.finish();
					break;
				case R.id.leave_finish06_commint:
					// A touch listener still fires on a view that is not clickable, so this
					// explicit check is what blocks a second submit while commint is disabled
					// during an upload.
					if (!commint.isClickable())
						break;
					// A new-application model and a change model are filled side by side; only one
					// pair goes into the map at the end, chosen by bgyy.
					List<XK_QZSQ> sqdlist = new ArrayList<XK_QZSQ>();
					XK_QZSQ sqd = new XK_QZSQ();
					List<XK_QZBG> bgsqdlist = new ArrayList<XK_QZBG>();
					XK_QZBG bgsqd = new XK_QZBG();
					// The checks nest in the order agency, next agency, port, berth, time, drafts,
					// voyage count; the first missing value shows its toast and breaks out of the
					// switch, with the matching else branches at the bottom.
					if (jgname != null) {
						sqd.setSLJGDM(orgcode);
						sqd.setSLJGMC(jgname);
						if (nextjgname != null) {
							sqd.setXYSLJGDM(nextorgcode);
							sqd.setXYSLJGMC(nextjgname);
							bgsqd.setXYSLJGMC(nextjgname);
							bgsqd.setXYSLJGDM(nextorgcode);
							if (portname != null) {
								sqd.setGKBH(gkcode);
								sqd.setGKMC(portname);
								bgsqd.setGKBH(gkcode);
								bgsqd.setGKMC(portname);
								if (dockname != null) {
									sqd.setTKBW(dockname);
									sqd.setTKBWDM(bwcode);
									bgsqd.setTKBW(dockname);
									bgsqd.setTKBWDM(bwcode);
									SimpleDateFormat sdf2 = new SimpleDateFormat(
											"yyyy-MM-dd HH:mm:ss");
									if (putintime.getText() == null
											|| putintime.getText().equals("")) {
										Toast.makeText(LeaveBasic06Activity.this,
												"预抵时间不能为空", Toast.LENGTH_SHORT)
												.show();
										break;
									} else {
										StringBuffer time = new StringBuffer();
										time.append(finishsj.getText());
										// Appends a fixed seconds part so the summary time, which
										// must read like yyyy-MM-dd HH:mm, becomes a full
										// Timestamp literal; for example a time ending in 10:30
										// becomes one ending in 10:30:13.
										time.append(String.format(":%02d", 13));
										Timestamp date = java.sql.Timestamp
												.valueOf(time.toString());
										// The current time is cut to whole seconds through the
										// formatter before the comparison, so the check works to
										// the second.
										Timestamp date2 = java.sql.Timestamp
												.valueOf(sdf2.format(new Date()));
										// A departure time earlier than the current second stops
										// submission; otherwise the same string is stored as YJSJ,
										// while SQSJ and SPSJ both get the current time.
										if (date.before(date2)) {
											Toast.makeText(LeaveBasic06Activity.this,
													"预离时间不能小于当前时间",
													Toast.LENGTH_SHORT).show();
											break;
										} else {
											sqd.setYJSJ(java.sql.Timestamp
													.valueOf(time.toString()));
											sqd.setSQSJ(java.sql.Timestamp
													.valueOf(sdf2
															.format(new Date())));
											sqd.setSPSJ(java.sql.Timestamp
													.valueOf(sdf2
															.format(new Date())));
											bgsqd.setYJSJ(java.sql.Timestamp
													.valueOf(time.toString()));
											bgsqd.setSQSJ(java.sql.Timestamp
													.valueOf(sdf2
															.format(new Date())));
											bgsqd.setSPSJ(java.sql.Timestamp
													.valueOf(sdf2
															.format(new Date())));

											// qcs is the static snapshot taken from the draft
											// field on a page change, not the field itself, so it
											// holds the value from the last snapshot.
											if (qcs == null || qcs.equals("")) {
												Toast.makeText(
														LeaveBasic06Activity.this,
														"前吃水不能为空，请返回输入",
														Toast.LENGTH_SHORT).show();
												break;
											} else {
												// The accepted range is above 0 and at most 20: "0"
												// and "-1" are rejected, "20" passes and "20.01" is
												// rejected; hcs gets the same bounds below.
												if (Double.parseDouble(qcs) > 20.00
														|| Double.parseDouble(qcs) < 0
														|| Double.parseDouble(qcs) == 0) {
													Toast.makeText(
															LeaveBasic06Activity.this,
															"前吃水必须大于0且不能大于20",
															Toast.LENGTH_SHORT).show();
													break;
												} else {
													sqd.setQCS(Double
															.parseDouble(qcs));
													bgsqd.setQCS(Double
															.parseDouble(qcs));
													if (hcs == null
															|| hcs.equals("")) {
														Toast.makeText(
																LeaveBasic06Activity.this,
																"后吃水不能为空，请返回输入",
																Toast.LENGTH_SHORT)
																.show();
														break;
													} else {
														if (Double
																.parseDouble(hcs) > 20
																|| Double
																		.parseDouble(hcs) < 0
																|| Double
																		.parseDouble(hcs) == 0) {
															Toast.makeText(
																	LeaveBasic06Activity.this,
																	"后吃水必须大于0且不能大于20",
																	Toast.LENGTH_SHORT)
																	.show();
															break;
														}
													}
												}
												// Reached only after hcs has passed its checks,
												// because every failing branch above breaks out of
												// the switch.
												sqd.setHCS(Double.parseDouble(hcs));
												bgsqd.setHCS(Double
														.parseDouble(hcs));
												// With yes checked and a count present, the count
												// must be a nonzero integer. Otherwise a checked no
												// button fixes the count at 1, and anything else,
												// such as yes with an empty count, stops with a
												// toast.
												if (rbtn_yes.isChecked()
														&& !StringUtils
																.isEmpty(voyage_time)) {
													int voyagetime = Integer
															.parseInt(voyage_time);
													if (voyagetime == 0) {
														Toast.makeText(
																LeaveBasic06Activity.this,
																"航次数量不能为零",
																Toast.LENGTH_SHORT)
																.show();
														break;
													} else {
														sqd.setHCSL(voyagetime);
														sqd.setSFDQQZ(ifvoyage);
														bgsqd.setHCSL(voyagetime);
														bgsqd.setSFDQQZ(ifvoyage);
													}
												} else {
													if (rbtn_no.isChecked()) {
														int voyagetime = 1;
														sqd.setHCSL(voyagetime);
														sqd.setSFDQQZ(ifvoyage);
														bgsqd.setHCSL(voyagetime);
														bgsqd.setSFDQQZ(ifvoyage);
													} else {
														Toast.makeText(
																LeaveBasic06Activity.this,
																"航次数量不能为空，请返回输入",
																Toast.LENGTH_SHORT)
																.show();
														break;
													}
												}
											}
											// The trimmed password must be non-empty and at least
											// six characters; longer values pass, so "12345" is
											// rejected and "1234567" goes through.
											if (!""
													.equals(edtx_lf06_sbmm_out
															.getText().toString()
															.trim())) {
												sbmm = edtx_lf06_sbmm_out.getText()
														.toString().trim();
												if (sbmm.length() < 6) {
													Toast.makeText(
															LeaveBasic06Activity.this,
															"申报密码为6位，不能少于6位",
															Toast.LENGTH_LONG)
															.show();
													break;
												}
											} else {
												Toast.makeText(
														LeaveBasic06Activity.this,
														"申报密码不能为空",
														Toast.LENGTH_SHORT).show();
												break;
											}
											// Millisecond timestamp used only as the base of the
											// cargo row keys; appending 3 and then 4 as strings
											// gives two 18-character keys that differ only in the
											// last digit.
											String sqdzj = new SimpleDateFormat(
													"yyyyMMddHHmmssSSS")
													.format(new Date(System
															.currentTimeMillis()));
											uuid = UUID.randomUUID().toString();
											// SQDBH is left empty and the state code is "01" on
											// both rows; the handler reads an SQDBH from the
											// server reply instead.
											sqd.setSQDBH("");
											sqd.setCBSBH(sp.getString("CBSBH", ""));
											sqd.setQZLX(1);
											sqd.setSQDZJ(uuid);
											sqd.setZTDM("01");
											sqdlist.add(sqd);
											bgsqd.setSQDBH("");
											bgsqd.setCBSBH(sp.getString("CBSBH", ""));
											bgsqd.setSQDZJ(uuid);
											bgsqd.setZTDM("01");
											// Only the change row links back to the original
											// application key and carries the reason code from the
											// intent.
											bgsqd.setYSQDZJ(old_sqdzj);
											bgsqd.setYYDM(yydm);
											bgsqdlist.add(bgsqd);
											// Row 1 (XH 1, KHZLDM "2000") holds the car figures
											// and row 2 (XH 2, KHZLDM "2100") the cargo figures;
											// getQZSQdata reads them back by these same codes.
											List<XK_QZSQHW> sqhwList = new ArrayList<XK_QZSQHW>();
											XK_QZSQHW sqhw1 = new XK_QZSQHW();
											List<XK_QZBGHW> bgsqhwList = new ArrayList<XK_QZBGHW>();
											XK_QZBGHW bgsqhw1 = new XK_QZBGHW();
											XK_QZSQHW sqhw2 = new XK_QZSQHW();
											XK_QZBGHW bgsqhw2 = new XK_QZBGHW();
											// An empty field skips both the limit check and the
											// setter, so that figure stays unset on the row; a
											// value above 10000 stops submission.
											if (!""
													.equals(editszc.getText()
															.toString())) {
												szc = editszc.getText().toString();
												if (Double.parseDouble(szc) > 10000) {
													Toast.makeText(
															LeaveBasic06Activity.this,
															"实载车辆数不能大于10000",
															Toast.LENGTH_SHORT)
															.show();
													break;
												} else {
													szc = editszc.getText()
															.toString();
													sqhw1.setSZHL(Double
															.parseDouble(szc));
													bgsqhw1.setSZHL(Double
															.parseDouble(szc));
												}
											}
											if (!""
													.equals(editzzc.getText()
															.toString())) {
												zzc = editzzc.getText().toString();
												if (Double.parseDouble(zzc) > 10000) {
													Toast.makeText(
															LeaveBasic06Activity.this,
															"装载车不能大于10000",
															Toast.LENGTH_SHORT)
															.show();
													break;
												} else {
													zzc = editzzc.getText()
															.toString();
													sqhw1.setBGHL(Double
															.parseDouble(zzc));
													bgsqhw1.setBGHL(Double
															.parseDouble(zzc));
												}
											}
											// Compares the statics just refreshed from the fields,
											// and only when both are filled: szc 50 with zzc 60 is
											// rejected, while 60 with 60 passes.
											if (!""
													.equals(editszc.getText()
															.toString())
													&& !""
															.equals(editzzc
																	.getText()
																	.toString())) {
												if (Double.parseDouble(zzc) > Double
														.parseDouble(szc)) {
													Toast.makeText(
															LeaveBasic06Activity.this,
															"装载车不能大于实载车",
															Toast.LENGTH_SHORT)
															.show();
													break;
												}
											}
											if (!""
													.equals(editszh.getText()
															.toString())) {
												szh = editszh.getText().toString();
												if (Double.parseDouble(szh) > 10000) {
													Toast.makeText(
															LeaveBasic06Activity.this,
															"实载货不能大于10000",
															Toast.LENGTH_SHORT)
															.show();
													break;
												} else {
													szh = editszh.getText()
															.toString();
													sqhw2.setSZHL(Double
															.parseDouble(szh));
													bgsqhw2.setSZHL(Double
															.parseDouble(szh));
												}
											}
											if (!""
													.equals(editzzh.getText()
															.toString())) {
												zzh = editzzh.getText().toString();
												if (Double.parseDouble(zzh) > 10000) {
													Toast.makeText(
															LeaveBasic06Activity.this,
															"装载货不能大于10000",
															Toast.LENGTH_SHORT)
															.show();
													break;
												} else {
													zzh = editzzh.getText()
															.toString();
													sqhw2.setBGHL(Double
															.parseDouble(zzh));
													bgsqhw2.setBGHL(Double
															.parseDouble(zzh));
												}
											}
											if (!""
													.equals(editszh.getText()
															.toString())
													&& !""
															.equals(editzzh
																	.getText()
																	.toString())) {
												if (Double.parseDouble(zzh) > Double
														.parseDouble(szh)) {
													Toast.makeText(
															LeaveBasic06Activity.this,
															"装载货不能大于实载货",
															Toast.LENGTH_SHORT)
															.show();
													break;
												}
											}
											// Both cargo rows get SFWXP 0 and the same uuid as
											// their parent row.
											sqhw1.setSFWXP(0);
											sqhw1.setXH(1);
											sqhw1.setSQDZJ(uuid);
											sqhw1.setHWZJ(sqdzj + 3);
											// 客货种类代码
											sqhw1.setKHZLDM("2000");
											bgsqhw1.setSFWXP(0);
											bgsqhw1.setXH(1);
											bgsqhw1.setSQDZJ(uuid);
											bgsqhw1.setHWZJ(sqdzj + 3);
											bgsqhw1.setKHZLDM("2000");
											sqhw2.setSFWXP(0);
											sqhw2.setXH(2);
											sqhw2.setSQDZJ(uuid);
											sqhw2.setHWZJ(sqdzj + 4);
											// 客货种类代码
											sqhw2.setKHZLDM("2100");
											bgsqhw2.setSFWXP(0);
											bgsqhw2.setXH(2);
											bgsqhw2.setSQDZJ(uuid);
											bgsqhw2.setHWZJ(sqdzj + 4);
											// 客货种类代码
											bgsqhw2.setKHZLDM("2100");
											sqhwList.add(sqhw1);
											sqhwList.add(sqhw2);
											bgsqhwList.add(bgsqhw1);
											bgsqhwList.add(bgsqhw2);
											// The map gets exactly two entries: the XK_QZSQ pair
											// for a new form, or the XK_QZBG pair in change mode.
											map = new HashMap();
											if (bgyy == null) {
												map.put("XK_QZSQ", sqdlist);
												map.put("XK_QZSQHW", sqhwList);
											} else {
												map.put("XK_QZBG", bgsqdlist);
												map.put("XK_QZBGHW", bgsqhwList);
											}
											// With a network, the submit area is disabled and a
											// progress dialog that ignores outside touches is
											// shown before the worker starts; the handler
											// re-enables the area on failure. Without a network,
											// the map, password and reason go to PostFormBySMS.
											if (isNetworkConnected(LeaveBasic06Activity.this)) {
												commint.setClickable(false);
												progressDialog = new ProgressDialog(
														LeaveBasic06Activity.this);
												progressDialog.setTitle("表单提交中");
												progressDialog
														.setMessage("正在提交数据，请稍等...");
												progressDialog
														.setCanceledOnTouchOutside(false);
												progressDialog.show();
												new Thread(updateThread).start();
											} else {
												PostFormBySMS postForm = new PostFormBySMS();
												postForm.postForm(
														LeaveBasic06Activity.this,
														map, sbmm, bgyy,false);
											}
										}
									}
								} else {
									Toast.makeText(LeaveBasic06Activity.this,
											"泊位不能为空，请返回输入", Toast.LENGTH_SHORT)
											.show();
									break;
								}
							} else {
								Toast.makeText(LeaveBasic06Activity.this,
										"港口不能为空，请返回输入", Toast.LENGTH_SHORT).show();
								break;
							}
						} else {
							Toast.makeText(LeaveBasic06Activity.this,
									"下一海事机构不能为空，请返回输入", Toast.LENGTH_SHORT).show();
							break;
						}
					} else {
						Toast.makeText(LeaveBasic06Activity.this, "受理机构不能为空，请返回输入",
								Toast.LENGTH_SHORT).show();
						break;
					}
				}
			}
			// Returning false leaves the event unconsumed, so each view's normal touch and click
			// handling still runs.
			return false;
		}
	};

	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	// 提交线程
	Runnable updateThread = new Runnable() {
		// Runs on a worker thread so the service call stays off the UI thread. A reply string is
		// posted in msg.obj. Any exception posts an empty message instead; its null obj reaches
		// the handler as the text "null", fails JSON parsing there and ends in the retry toast.
		public void run() {
			Message msg = new Message();
			String result;
			try {
				if (bgyy == null) {
					VisaServices visa = new VisaServices();
					result = visa.visa(map, false,
							sbmm);
				} else {
					ChangeVisaServices changevisa = new ChangeVisaServices();
					result = changevisa
							.visa(map, false, sbmm);
				}
				msg.obj = result;
				updateBarHandler.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
				updateBarHandler.sendEmptyMessage(0);
			}
		}
	};
	/**
	 * 处理表单提交结果
	 */
	Handler updateBarHandler = new Handler() {
		// Created during construction on the UI thread, so messages are handled there and may
		// touch views. A reply needs an integer result and a string info; result 1 means success
		// with the row under datas.table.row, and any other value opens the failure screen.
		public void handleMessage(Message msg) {
			String result = String.valueOf(msg.obj);
			int i;
			String info;
			try {
				JSONObject js = new JSONObject(result);
				i = js.getInt("result");
				info = js.getString("info");
				if (i == 1) {
					// 隐藏ProgressDialog。
					progressDialog.dismiss();
					JSONObject row = js.getJSONObject("datas")
							.getJSONObject("table").getJSONObject("row");
					String sqdbh = row.getString("SQDBH");
					sljg = row.getString("SLJG");
					// LXDH is optional and becomes an empty string when absent; SQDBH, SLJG and ZT
					// are required, and a missing one drops into the catch.
					lxdh = row.has("LXDH") ? row.getString("LXDH") : "";
					zt = row.getString("ZT");

					Intent intent = new Intent(LeaveBasic06Activity.this,
							VisaTsSucceedActivity.class);
					intent.putExtra("SQDBH", sqdbh);
					intent.putExtra("SLJG", sljg);
					intent.putExtra("LXDH", lxdh);
					intent.putExtra("ZT", zt);
					intent.putExtra("INFO", info);

					// The submitted map is written to the local database only after the server
					// accepted it, using the saver that matches the map's keys.
					MyDBHelper mdb = new MyDBHelper(LeaveBasic06Activity.this);
					if (bgyy == null) {
						InPortVisaApply visaApply = new InPortVisaApply();
						visaApply
								.saveApplayForm(map, mdb.getWritableDatabase());
					} else {
						ChangeVisaApply change = new ChangeVisaApply();
						change.saveApplayForm(map, mdb.getWritableDatabase());
					} 
					mdb.close();
					startActivity(intent);
					LeaveBasic06Activity.this.finish();
				} else {
					// Failure keeps this activity open with the form intact and the submit area
					// clickable again, with the failure screen opened on top.
					progressDialog.dismiss();
					commint.setClickable(true);
					String title;
					if (bgyy == null) {
						title = "船舶出港" + gettype() + "申请提交失败";
					} else {
						title = "船舶出港" + gettype() + "变更申请提交失败";
					}
					Intent intent = new Intent(LeaveBasic06Activity.this,
							VisaTsFailActivity.class);
					intent.putExtra("TITLE", title);
					intent.putExtra("INFO", info);
					startActivity(intent);
				}

			} catch (Exception e) {
				e.printStackTrace();
				progressDialog.dismiss();
				commint.setClickable(true);
				Toast.makeText(LeaveBasic06Activity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leave_basic06);
		txt_back = (TextView) findViewById(R.id.txt_back);
		txt_back.setText("出港" + gettype());
		SysApplication.getInstance().addActivity(this);
		// The change reason, reason code, original key and agency name come from the launching
		// intent, so a non-null gqyy turns on change mode for every later step.
		bgyy = getIntent().getStringExtra("gqyy");
		yydm = getIntent().getStringExtra("yydm");
		old_sqdzj = getIntent().getStringExtra("sqdzj");
		jgname = getIntent().getStringExtra("sljgmc");
		sp = getSharedPreferences("userInfo", MODE_PRIVATE);
		// A new form starts without the values an earlier instance left in the statics.
		if (savedInstanceState == null)
			orgcode = nextorgcode = gkcode = bwcode = nextjgname = portname = dockname = ydtime = qcs = hcs = szc = szh = zzc = zzh = null;
		// 读取原申请单数据
		if (old_sqdzj != null) {
			// Runs after the reset and before the views are built, so the loaded values survive
			// and initContentView can copy them into the fields; a found row also replaces the
			// agency name from the intent.
			getQZSQdata(old_sqdzj);
		}
		// initView must run first, because it creates pageList, which initContentView fills.
		initView();
		initContentView();
	}

	/**
	 * 从本地数据库读取申请单数据
	 * 
	 * @param sqdzj 申请单主键
	 */
	private void getQZSQdata(final String sqdzj) {
		MyDBHelper myDbHelper = new MyDBHelper(this);
		// The key is quoted and escaped as an SQL string literal before being concatenated into
		// each WHERE clause.
		String sqdzjLiteral = DatabaseUtils.sqlEscapeString(sqdzj);
		Cursor cursor = myDbHelper.queryRecordByCondtion("XK_QZSQ",
				" WHERE SQDZJ=" + sqdzjLiteral);
		// Only the first matching row is used; with no row, every static stays as the reset left
		// it.
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			orgcode = cursor.getString(cursor.getColumnIndex("SLJGDM"));
			gkcode = cursor.getString(cursor.getColumnIndex("GKBH"));
			bwcode = cursor.getString(cursor.getColumnIndex("TKBWDM"));
			jgname = cursor.getString(cursor.getColumnIndex("SLJGMC"));
			portname = cursor.getString(cursor.getColumnIndex("GKMC"));
			dockname = cursor.getString(cursor.getColumnIndex("TKBW"));
			// Keeps the first 16 characters, date plus hours and minutes, which is the form the
			// submit path later extends with seconds; the stored text must be at least that long.
			ydtime = cursor.getString(cursor.getColumnIndex("YJSJ")).substring(
					0, 16);
			qcs = cursor.getString(cursor.getColumnIndex("QCS"));
			hcs = cursor.getString(cursor.getColumnIndex("HCS"));
			nextorgcode = cursor.getString(cursor.getColumnIndex("XYSLJGDM"));
			nextjgname = cursor.getString(cursor.getColumnIndex("XYSLJGMC"));
			qzlx = cursor.getString(cursor.getColumnIndex("QZLX"));
			voyage_time = cursor.getString(cursor.getColumnIndex("HCSL"));
			ifvoyage = cursor.getInt(cursor.getColumnIndex("SFDQQZ"));

		}
		cursor.close();

		// Car figures come from the row with KHZLDM '2000' and cargo figures from '2100', matching
		// the codes the submit path assigns.
		cursor = myDbHelper.queryRecordByCondtion("XK_QZSQHW", " WHERE SQDZJ="
				+ sqdzjLiteral + "  AND KHZLDM ='2000'");
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			szc = cursor.getString(cursor.getColumnIndex("SZHL"));
			zzc = cursor.getString(cursor.getColumnIndex("BGHL"));
		}
		cursor.close();
		cursor = myDbHelper.queryRecordByCondtion("XK_QZSQHW", " WHERE SQDZJ="
				+ sqdzjLiteral + "  AND KHZLDM ='2100'");
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			szh = cursor.getString(cursor.getColumnIndex("SZHL"));
			zzh = cursor.getString(cursor.getColumnIndex("BGHL"));
		}
		cursor.close();
		myDbHelper.close();
	}

	private void initView() {
		// Only the pager, the progress image and the three tabs live in the activity layout; the
		// form pages are inflated later in initContentView.
		vPager_News = (ViewPager) findViewById(R.id.vPager_News);
		imageDh = (ImageView) findViewById(R.id.imagego);
		btnsq = (Button) findViewById(R.id.leave_btn_sq);
		btncar = (Button) findViewById(R.id.leave_btn_car);
		btnwc = (Button) findViewById(R.id.leave_btn_wc);
		ibnreturn = (LinearLayout) findViewById(R.id.break_visamenu);
		ibnreturn.setOnClickListener(this);
		btnsq.setOnClickListener(this);
		btncar.setOnClickListener(this);
		btnwc.setOnClickListener(this);
		vPager_News.setOnPageChangeListener(this);
		pageList = new ArrayList<View>();

	}

	// 选择界面返回
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 4 with REQUESTCODE is handled; any other result, such as a cancelled
		// picker, leaves the form unchanged.
		if (resultCode == 4) {
			if (requestCode == REQUESTCODE) {
				// 返回界面接收
				if (data.getStringExtra("jigouName") != null) {
					if (data.getStringExtra("lx").equals("shouli")) {
						jgname = data.getStringExtra("jigouName");
						orgcode = data.getStringExtra("jigouDM");
						// A new accepting agency clears the port and berth names because both
						// pickers filter by orgcode; with the names null the submit checks force a
						// new choice, while gkcode and bwcode keep their old values until then.
						portname = null;
						dockname = null;
						txtport.setText(portname);
						txtdock.setText(dockname);
					} else if (data.getStringExtra("lx").equals("next")) {
						nextjgname = data.getStringExtra("jigouName");
						nextorgcode = data.getStringExtra("jigouDM");
						txtport.setText(portname);
						txtdock.setText(dockname);
					}

					// Refills the page 0 text views from the statics after the picker returns.
					textnextorg.setText(nextjgname);
					putintime.setText(ydtime);
					editqcs.setText(qcs);
					edithcs.setText(hcs);
					textorg.setText(jgname);
				}
				if (data.getStringExtra("portnam") != null) {
					portname = data.getStringExtra("portnam");
					gkcode = data.getStringExtra("gkcode");
					textorg.setText(jgname);
					textnextorg.setText(nextjgname);
					txtport.setText(portname);
					txtdock.setText(dockname);
					putintime.setText(ydtime);
					editqcs.setText(qcs);
					edithcs.setText(hcs);
				}
				if (data.getStringExtra("docknam") != null) {
					dockname = data.getStringExtra("docknam");
					bwcode = data.getStringExtra("bwcode");
					txtport.setText(portname);
					txtdock.setText(dockname);
					putintime.setText(ydtime);
					editqcs.setText(qcs);
					edithcs.setText(hcs);
				}
			}
		}
	}

	/**
	 * Binds the voyage controls on page 0 and the count row on the summary page. It sets their
	 * visibility and ifvoyage from the yes button's current state, then registers this activity as
	 * the checked-change listener for both buttons.
	 */
	public void initvoyage(View headPage, View threePage) {
		// 申请表
		llayout_voyage_time = (LinearLayout) headPage
				.findViewById(R.id.llayout_voyage_time);
		rbtn_yes = (RadioButton) headPage.findViewById(R.id.rbtn_yes);
		rbtn_no = (RadioButton) headPage.findViewById(R.id.rbtn_no);
		edt_voyage_time = (EditText) headPage
				.findViewById(R.id.edt_voyage_time);
		tip_voyage_time = (TextView) headPage
				.findViewById(R.id.tip_voyage_time);
		tip_voyage_time.setText(getvoyagetype2());
		// 出港航次
		txt_voyage_tip = (TextView) headPage.findViewById(R.id.txt_voyage_tip);
		txt_voyage_tip.setText("如是" + getvoyagetype2()
				+ "车客驳、货物、集装箱均输入平均数。");
		if (rbtn_yes.isChecked()) {
			llayout_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			ifvoyage = 1;
		} else {
			llayout_voyage_time.setVisibility(View.GONE);
			txt_voyage_tip.setVisibility(View.GONE);
			ifvoyage = 0;
		}
		rbtn_yes.setOnCheckedChangeListener(this);
		rbtn_no.setOnCheckedChangeListener(this);
		// 完成页
		txt_mpc_voyage_in = (TextView) threePage
				.findViewById(R.id.txt_mpc_voyage_in);
		llayout_mpc_voyage_time = (LinearLayout) threePage
				.findViewById(R.id.llayout_mpc_voyage_time);
		if (rbtn_yes.isChecked()) {
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
		} else {
			llayout_mpc_voyage_time.setVisibility(View.GONE);
		}

	}

	/**
	 * Builds the three pages, wires their controls, prefills them in change mode and hands them to
	 * the pager in the order head, car, summary; onPageSelected and onClick use these indexes.
	 */
	private void initContentView() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View headPage = inflater.inflate(R.layout.leave_basic_form, null);
		View threePage = inflater.inflate(R.layout.leave_finish06car, null);
		tip_change_reason = (TextView) threePage
				.findViewById(R.id.tip_change_reason);
		tip_change_reason.setText(gettypechange() + "原因");
		// initvoyage overwrites ifvoyage from the radio state, so the value loaded from the stored
		// application is kept here first.
		int storedvoyage = ifvoyage;
		initvoyage(headPage, threePage);

		ibntime = (ImageButton) headPage.findViewById(R.id.ibnt_leave_time);
		putintime = (TextView) headPage.findViewById(R.id.tevt_leave_time);
		ibnport = (ImageButton) headPage.findViewById(R.id.ibnt_leave_gk);
		ibndock = (ImageButton) headPage.findViewById(R.id.ibnt_leave_bw);
		txtport = (TextView) headPage.findViewById(R.id.tevt_leave_gk);
		txtdock = (TextView) headPage.findViewById(R.id.tevt_leave_bw);
		ibnorg = (ImageButton) headPage.findViewById(R.id.ibnt_leave_jg);
		ibnnextorg = (ImageButton) headPage
				.findViewById(R.id.ibnt_leave_next_jg);
		textorg = (TextView) headPage.findViewById(R.id.tevt_leave_jg);
		textnextorg = (TextView) headPage
				.findViewById(R.id.tevt_leave_next_jg);
		editqcs = (EditText) headPage.findViewById(R.id.edit_leave_qcs);
		edithcs = (EditText) headPage.findViewById(R.id.edit_leave_hcs);

		ibnorg.setOnTouchListener(imagesel);
		ibnnextorg.setOnTouchListener(imagesel);
		ibntime.setOnTouchListener(imagesel);
		ibnport.setOnTouchListener(imagesel);
		ibndock.setOnTouchListener(imagesel);
		layout_btn_nextjg_select = (LinearLayout) headPage
				.findViewById(R.id.layout_btn_nextjg_select);
		layout_btn_gk_out = (LinearLayout) headPage
				.findViewById(R.id.layout_btn_gk_out);
		layout_btn_bw_out = (LinearLayout) headPage
				.findViewById(R.id.layout_btn_bw_out);
		layout_btn_time_out = (LinearLayout) headPage
				.findViewById(R.id.layout_btn_time_out);
		layout_btn_nextjg_select.setOnClickListener(this);
		layout_btn_gk_out.setOnClickListener(this);
		layout_btn_bw_out.setOnClickListener(this);
		layout_btn_time_out.setOnClickListener(this);
		layout_jg = (LinearLayout) headPage
				.findViewById(R.id.leave_form_sljg_layout);
		layout_jg.setOnClickListener(this);
		layout_yy = (LinearLayout) headPage
				.findViewById(R.id.leave_form_change_layout);
		select_yy = (ImageButton) headPage
				.findViewById(R.id.ibnt_leave_change_yy);
		tevt_yy = (TextView) headPage.findViewById(R.id.tevt_leave_change_yy);
		select_yy.setOnTouchListener(imagesel);
		// In change mode the accepting agency is fixed: its button is hidden, its row made
		// unclickable and the reason row shown, and every page 0 field is filled from the loaded
		// statics.
		if (bgyy != null) {
			ibnorg.setVisibility(View.INVISIBLE);
			layout_jg.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.cxyy));
			layout_jg.setClickable(false);
			layout_yy.setVisibility(View.VISIBLE);
			textorg.setText(jgname);
			tevt_yy.setText(bgyy);
			putintime.setText(ydtime);
			txtport.setText(portname);
			txtdock.setText(dockname);
			textnextorg.setText(nextjgname);
			editqcs.setText(qcs);
			edithcs.setText(hcs);
			// setChecked fires onCheckedChanged because the listeners are already attached, which
			// rewrites ifvoyage and visibility; the saved value is put back just below.
			if (storedvoyage == 1) {
				rbtn_yes.setChecked(true);
				rbtn_no.setChecked(false);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);

			} else {
				rbtn_yes.setChecked(false);
				rbtn_no.setChecked(true);
				llayout_mpc_voyage_time.setVisibility(View.GONE);
			}
			ifvoyage = storedvoyage;
			edt_voyage_time.setText(voyage_time);
		}

		View twoPage = inflater.inflate(R.layout.leave_car, null);
		editszc = (EditText) twoPage.findViewById(R.id.edit_leavecar_szc);
		editszh = (EditText) twoPage.findViewById(R.id.edit_leavecar_szh);
		editzzc = (EditText) twoPage.findViewById(R.id.edit_leavecar_zzc);
		editzzh = (EditText) twoPage.findViewById(R.id.edit_leavecar_zzh);

		// 完成页
		finishjg = (TextView) threePage.findViewById(R.id.tevt_leave_finish06_jg);
		finishnextjg = (TextView) threePage
				.findViewById(R.id.tevt_leave_finish06_nextjg);
		finishgk = (TextView) threePage.findViewById(R.id.tevt_leave_finish06_gk);
		finishsj = (TextView) threePage
				.findViewById(R.id.tevt_leave_finish06_time);
		finishbw = (TextView) threePage.findViewById(R.id.tevt_leave_finish06_bw);
		finishqcs = (TextView) threePage
				.findViewById(R.id.tevt_leave_finish06_qcs);
		finishhcs = (TextView) threePage
				.findViewById(R.id.tevt_leave_finish06_hcs);
		finishszc = (TextView) threePage
				.findViewById(R.id.tevt_leave_finish06_szc);
		finishszh = (TextView) threePage
				.findViewById(R.id.tevt_leave_finish06_szh);
		finishzzc = (TextView) threePage
				.findViewById(R.id.tevt_leave_finish06_zzc);
		finishzzh = (TextView) threePage
				.findViewById(R.id.tevt_leave_finish06_zzh);
		finishchangeyy = (TextView) threePage
				.findViewById(R.id.tevt_leave_finish_change_yy);
		layout_change = (LinearLayout) threePage
				.findViewById(R.id.finish_change_yy_layout);
		edtx_lf06_sbmm_out = (EditText) threePage
				.findViewById(R.id.edtx_lf06_sbmm_out);
		commint = (LinearLayout) threePage.findViewById(R.id.leave_finish06_commint);
		commint.setOnTouchListener(imagesel);

		pageList.add(headPage);
		pageList.add(twoPage);
		pageList.add(threePage);
		vPager_News.setAdapter(new MyPageAdapter(pageList));
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		// State 1 is ViewPager.SCROLL_STATE_DRAGGING, so the fields of the page being dragged away
		// from are copied into the statics at the start of a swipe, the same snapshot the tab
		// buttons take.
		if (arg0 == 1) {
			if (vPager_News.getCurrentItem() == 0) {

				ydtime = putintime.getText().toString();
				qcs = editqcs.getText().toString();
				hcs = edithcs.getText().toString();
			}
			if (vPager_News.getCurrentItem() == 1) {
				szc = editszc.getText().toString();
				szh = editszh.getText().toString();
				zzc = editzzc.getText().toString();
				zzh = editzzh.getText().toString();
			}
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		switch (arg0) {
		case 0:
			imageDh.setBackgroundResource(R.drawable.u53);
			break;
		case 1:
			// In change mode the car page is refilled from the statics each time it is shown,
			// which carries the values loaded from the database into the fields.
			if (bgyy != null) {
				editszc.setText(szc);
				editszh.setText(szh);
				editzzc.setText(zzc);
				editzzh.setText(zzh);
			}
			imageDh.setBackgroundResource(R.drawable.u131);
			break;
		case 2:
			// Page 0 is read again here so the summary always shows its latest text, including a
			// time set by the picker.
			ydtime = putintime.getText().toString();
			qcs = editqcs.getText().toString();
			hcs = edithcs.getText().toString();

			finishjg.setText(jgname);
			finishnextjg.setText(nextjgname);
			finishgk.setText(portname);
			finishsj.setText(ydtime);
			finishbw.setText(dockname);
			finishqcs.setText(qcs);
			finishhcs.setText(hcs);
			finishszc.setText(szc);
			finishszh.setText(szh);
			finishzzc.setText(zzc);
			finishzzh.setText(zzh);
			// The count is shown on the summary and kept in voyage_time for submit; a count typed
			// afterwards is only taken when this page is selected again.
			txt_mpc_voyage_in.setText(edt_voyage_time.getText().toString());
			voyage_time = edt_voyage_time.getText().toString();
			if (bgyy != null) {
				layout_change.setVisibility(View.VISIBLE);
				finishchangeyy.setText(bgyy);
			}
			imageDh.setBackgroundResource(R.drawable.u262);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Leaving through the return row clears the form statics so the next form starts empty;
		// the change-mode statics are reassigned from the intent in onCreate.
		case R.id.break_visamenu:
			orgcode = null;
			nextorgcode = null;
			gkcode = null;
			bwcode = null;
			jgname = null;
			nextjgname = null;
			portname = null;
			dockname = null;
			ydtime = null;
			qcs = null;
			hcs = null;
			szc = null;
			szh = null;
			zzc = null;
			zzh = null;
			LeaveBasic06Activity.this.finish();
			break;
		case R.id.leave_btn_sq:
			// Each tab first snapshots the page being left into the statics, as a swipe does, then
			// switches page and updates the progress image.
			if (vPager_News.getCurrentItem() == 1) {
				szc = editszc.getText().toString();
				szh = editszh.getText().toString();
				zzc = editzzc.getText().toString();
				zzh = editzzh.getText().toString();
			}
			vPager_News.setCurrentItem(0);
			imageDh.setBackgroundResource(R.drawable.u53);
			break;
		case R.id.leave_btn_wc:
			if (vPager_News.getCurrentItem() == 0) {

				ydtime = putintime.getText().toString();
				qcs = editqcs.getText().toString();
				hcs = edithcs.getText().toString();

			}
			if (vPager_News.getCurrentItem() == 1) {
				szc = editszc.getText().toString();
				szh = editszh.getText().toString();
				zzc = editzzc.getText().toString();
				zzh = editzzh.getText().toString();
			}
			vPager_News.setCurrentItem(2);
			imageDh.setBackgroundResource(R.drawable.u262);
			break;
		case R.id.leave_btn_car:
			if (vPager_News.getCurrentItem() == 0) {

				ydtime = putintime.getText().toString();
				qcs = editqcs.getText().toString();
				hcs = edithcs.getText().toString();
			}
			vPager_News.setCurrentItem(1);
			imageDh.setBackgroundResource(R.drawable.u131);
			break;
		// 出港
		case R.id.leave_form_sljg_layout:
			Intent sljgItent = new Intent(LeaveBasic06Activity.this,
					SelectJG.class);
			sljgItent.putExtra("lx", "shouli");
			startActivityForResult(sljgItent, REQUESTCODE);
			break;
		case R.id.layout_btn_nextjg_select:
			Intent nextsljgItent = new Intent(LeaveBasic06Activity.this,
					SelectJG.class);
			nextsljgItent.putExtra("lx", "next");
			startActivityForResult(nextsljgItent, REQUESTCODE);
			break;
		case R.id.layout_btn_gk_out:
			if (orgcode == null) {
				Toast.makeText(LeaveBasic06Activity.this, "必须选择受理机构后，才能进行港口选择",
						Toast.LENGTH_SHORT).show();
				break;
			} else {
				Intent intent2 = new Intent(LeaveBasic06Activity.this,
						PutinPortSelect.class);
				intent2.putExtra("orgcode", orgcode);
				startActivityForResult(intent2, REQUESTCODE);
			}
			break;
		case R.id.layout_btn_bw_out:
			if (orgcode == null) {
				Toast.makeText(LeaveBasic06Activity.this, "必须选择受理机构后，才能进行泊位选择",
						Toast.LENGTH_SHORT).show();
				break;
			} else {
				Intent intent3 = new Intent(LeaveBasic06Activity.this,
						PutinDockSelect.class);
				intent3.putExtra("orgcode", orgcode);
				startActivityForResult(intent3, REQUESTCODE);
			}
			break;
		case R.id.layout_btn_time_out:
			TimeSelect timesel = new TimeSelect(this, putintime);
			timesel.selectTime();
			break;
		default:
			break;
		}
	}

	/**
	 * 网络是否连接
	 */
	public boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager
					.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	/**
	 * Asks before sending. On confirm, the map is converted to JSON with the password, packed with
	 * the stored FLDM and DLMM values and sent as one text message to a fixed number; the form is
	 * then saved locally and the SMS result screen opened.
	 */
	public void postFormBySMS() {
		new AlertDialog.Builder(this)
				.setTitle("提示")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage("当前网络故障，是否发送短信提交数据？")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								SmsManager smsManager = SmsManager.getDefault();
								ConvertToJson ctj = new ConvertToJson();
								try {
									String json = ctj
											.convert(map, false, sbmm);
									String mesg = new SMSPackage()
											.packageDatagram(
													sp.getString("FLDM", ""),
													sp.getString("DLMM", ""),
													json);
									// Messages of 140 characters or more are refused with a toast,
									// and nothing is sent or saved; a 139-character message still
									// goes.
									if (mesg.length() >= 140) {
										Toast.makeText(
												LeaveBasic06Activity.this,
												"由于短信申报内容超长，无法进行短信申报，请选择网络申报。",
												Toast.LENGTH_LONG).show();
									} else {
										smsManager.sendTextMessage(
												"1065000000000000", null, mesg,
												null, null);
										// Saved through the saver that matches the map's keys,
										// just as after a successful network submit.
										if (bgyy == null) {
											InPortVisaApply visaApply = new InPortVisaApply();
											visaApply
													.saveApplayForm(
															map,
															new MyDBHelper(
																	LeaveBasic06Activity.this)
																	.getMDb());

										} else {
											ChangeVisaApply change = new ChangeVisaApply();
											change.saveApplayForm(
													map,
													new MyDBHelper(
															LeaveBasic06Activity.this)
															.getMDb());
										}
										// Title and content wording switch between the new and the
										// change application.
										Intent intent = new Intent(
												LeaveBasic06Activity.this,
												VisaTsDuanxinActivity.class);
										if (bgyy == null) {
											intent.putExtra("TITLE",
													"船舶出港" + gettype() + "申请已发送！");
											intent.putExtra(
													"CONTENT",
													"您的船舶出港"
															+ gettype()
															+ "申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
										} else {
											intent.putExtra("TITLE",
													"船舶出港" + gettype() + "变更申请已发送！");
											intent.putExtra(
													"CONTENT",
													"您的船舶出港"
															+ gettype()
															+ "变更申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
										}
										startActivity(intent);
										LeaveBasic06Activity.this.finish();
									}

								} catch (JSONException e) {
									// Conversion errors are only logged; the dialog closes with
									// nothing sent and no message shown.
									e.printStackTrace();
								} catch (ParseException e) {
									e.printStackTrace();
								}

							}
						})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * Both voyage radio buttons report here and are told apart by id. Each branch sets ifvoyage,
	 * which is written as SFDQQZ, and the visibility of the count rows on page 0 and the summary;
	 * isChecked is not read, so a branch runs on both check and uncheck events of its button.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.rbtn_no:
			ifvoyage = 1;
			llayout_voyage_time.setVisibility(View.VISIBLE);
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			break;
		case R.id.rbtn_yes:
			llayout_voyage_time.setVisibility(View.GONE);
			ifvoyage = 0;
			llayout_mpc_voyage_time.setVisibility(View.GONE);
			txt_voyage_tip.setVisibility(View.GONE);
			// Clearing the count field empties voyage_time at the next summary visit.
			edt_voyage_time.setText("");
			break;
		default:
			break;
		}
	}
}
