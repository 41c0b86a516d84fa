/*
 * Runs a four-page form for filing a ship's departure visa application, or a change to one, and
 * submits it online or by SMS. Page 0 holds the agencies, port, berth, time, draughts and voyage
 * count; page 1 holds passengers; page 2 holds vehicles and cargo; page 3 shows a summary and
 * takes the password and the submit tap. Field text moves from the edit boxes into static strings
 * when a swipe starts, when a tab button is pressed, or when page 3 is shown. The submit handler
 * reads those strings. A non-null change reason (bgyy) switches loading, record building, the
 * service call, local saving and the result titles to the change path. The change path is first
 * filled from the local database in onCreate.
 */
package com.valravel.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
 * 离港出港数据填报
 */
public class LeaveBasic0206Activity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * Form values below are static, so they outlive this activity. They are cleared by the return
	 * button in onClick, by a successful online submit and by a new form's onCreate. A change form
	 * refills them from the database in getQZSQdata.
	 */
	private static final int REQUESTCODE = 1;
	/**
	 * Holds the pages in pager order: head, traveller, car and finish. The position numbers used
	 * in onPageSelected, onPageScrollStateChanged and onClick index into this order.
	 */
	private List<View> pageList;
	private ImageView imageDh;
	/**
	 * Return area on the head layout. Its click clears every form static before finishing.
	 */
	private LinearLayout ibnreturn;
	/**
	 * Submit area on the summary page. Its clickable flag also stops a second submit while one
	 * runs, because the submit case checks it before doing anything.
	 */
	private LinearLayout commint;
	/**
	 * Label that TimeSelect fills with the picked time. Its text is copied into ydtime and from
	 * there into the summary label that the submit reads.
	 */
	private TextView putintime;
	private ImageButton ibntime, ibnport, ibndock, ibnorg, ibnnextorg;
	private EditText editqcs, edithcs, editskl, editzkl, editszc, editszh, editzzc, editzzh;
	private TextView txtport, txtdock, textorg, textnextorg;
	/**
	 * Summary-page labels, filled in onPageSelected(3). finishsj is the source of the arrival time
	 * that the submit parses.
	 */
	private TextView finishjg, finishnextjg, finishgk, finishbw, finishsj, finishqcs, finishhcs, finishzkl, finishskl, finishszc, finishszh, finishzzc, finishzzh,
			txt_back, tip_voyage_time, txt_voyage_tip, txt_mpc_voyage_in;
	/**
	 * Code/name pairs come from the picker activities through onActivityResult, and the numeric
	 * values are kept as raw edit text. sljg, lxdh and zt take their values from a successful
	 * server reply. orgcode must be set before the port or berth picker can open.
	 */
	private static String sljg, lxdh, zt, nextjgname, portname, dockname, orgcode, ydtime, qcs, hcs, zkl, skl, szc, szh, zzc, zzh, nextorgcode, jgname, gkcode,
			bwcode;
	/**
	 * Type read from the stored application in change mode. It is passed on to the change-reason
	 * picker.
	 */
	private static String qzlx;
	private static String sqbh;
	private Button btnsq, btnlk, btncar, btnwc;
	private LinearLayout layout_btn_nextjg_select, layout_btn_bw_out, layout_btn_time_out, layout_btn_gk_out, layout_jg, layout_yy;
	private ProgressDialog progressDialog;
	/**
	 * Password taken from the summary page at submit time. It is handed to the online service or
	 * the SMS path.
	 */
	private String sbmm;
	/**
	 * Random key for one submission. Both the main record and its two cargo lines carry it as
	 * SQDZJ, so they can be matched together.
	 */
	private String uuid;
	/**
	 * Built at submit. It holds either the new-application lists or the change lists, never both.
	 * The worker thread, the reply handler and the SMS path all read it.
	 */
	private Map map = null;
	private ViewPager vPager_News;
	/**
	 * bgyy is the change reason from the "gqyy" extra; when it is null, every path uses the
	 * new-application branch. yydm is the reason code stored on the change record.
	 */
	private static String bgyy, yydm;
	private ImageButton select_yy;
	private TextView tevt_yy, finishchangeyy;
	private LinearLayout layout_change;
	private EditText edtx_lf0206_sbmm_out;
	private SharedPreferences sp;
	/**
	 * Key of the earlier application from the "sqdzj" extra. It is used to load that application
	 * and is stored on the change record as YSQDZJ.
	 */
	private static String old_sqdzj;
	/**
	 * Voyage count as text. It is loaded from HCSL in change mode, refreshed when the summary page
	 * is shown, and parsed at submit.
	 */
	private String voyage_time;
	private LinearLayout llayout_voyage_time, llayout_mpc_voyage_time;
	private RadioButton rbtn_yes, rbtn_no;
	private EditText edt_voyage_time;
	private TextView tip_change_reason;
	/**
	 * 0/1 flag sent as SFDQQZ with the voyage count. initvoyage, onCheckedChanged and getQZSQdata
	 * set it.
	 */
	private int ifvoyage;

	/**
	 * One touch listener serves the picker buttons, the change-reason button and the submit area.
	 * It acts only on ACTION_DOWN, so a tap fires once rather than again on move or up events.
	 */
	View.OnTouchListener imagesel = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			vPager_News.getFocusedChild();
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				switch (v.getId()) {
				case R.id.ibnt_leave_time: {
					// 选择时间
					TimeSelect timesel = new TimeSelect(LeaveBasic0206Activity.this, putintime);
					timesel.selectTime();
					break;
				}
				// The port picker is given the receiving agency's code, so it cannot open until an
				// agency has been chosen.
				case R.id.ibnt_leave_gk: {
					if (orgcode == null) {
						Toast.makeText(LeaveBasic0206Activity.this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
					} else {
						Intent intent = new Intent(LeaveBasic0206Activity.this, PutinPortSelect.class);
						intent.putExtra("orgcode", orgcode);
						startActivityForResult(intent, REQUESTCODE);
					}
					break;
				}
				case R.id.ibnt_leave_bw: {
					if (orgcode == null) {
						Toast.makeText(LeaveBasic0206Activity.this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
					} else {
						Intent intent = new Intent(LeaveBasic0206Activity.this, PutinDockSelect.class);
						intent.putExtra("orgcode", orgcode);
						startActivityForResult(intent, REQUESTCODE);
					}
					break;
				}
				// "lx" tells onActivityResult which slot to fill: "shouli" fills the receiving
				// agency and "next" fills the next agency.
				case R.id.ibnt_leave_jg: {
					Intent sljgItent = new Intent(LeaveBasic0206Activity.this, SelectJG.class);
					sljgItent.putExtra("lx", "shouli");
					startActivityForResult(sljgItent, REQUESTCODE);
					break;
				}
				case R.id.ibnt_leave_next_jg: {
					Intent nextsljgItent = new Intent(LeaveBasic0206Activity.this, SelectJG.class);
					nextsljgItent.putExtra("lx", "next");
					startActivityForResult(nextsljgItent, REQUESTCODE);
					break;
				}
				// Opens the reason picker with the old key and type, then finishes this activity.
				// The static form values stay as they are for whatever screen comes next.
				case R.id.ibnt_leave_change_yy: {
					Intent in = new Intent(LeaveBasic0206Activity.this, SelectVisaChangeYYActivity.class);
					in.putExtra("sqdzj", old_sqdzj);
					in.putExtra("qzlx", qzlx);
					startActivity(in);
					finish();
					break;
				}
				case R.id.leave_finish0206_commint: {
					if (!commint.isClickable()) {
						break;
					}
					// A new-application record and a change record are filled side by side from
					// the same values. Only the pair that matches bgyy goes into map later.
					List<XK_QZSQ> sqdlist = new ArrayList<XK_QZSQ>();
					XK_QZSQ sqd = new XK_QZSQ();
					List<XK_QZBG> bgsqdlist = new ArrayList<XK_QZBG>();
					XK_QZBG bgsqd = new XK_QZBG();
					// 申请单参数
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
									SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
									if ((putintime.getText() == null) || (putintime.getText().equals(""))) {
										Toast.makeText(LeaveBasic0206Activity.this, "预抵时间不能为空", Toast.LENGTH_SHORT).show();
										break;
									} else {
										// The summary label holds the time only to the minute, but
										// Timestamp.valueOf needs an hh:mm:ss part, so ":13" is
										// appended as the seconds. The result is compared with
										// now, formatted to the second.
										StringBuffer time = new StringBuffer();
										time.append(finishsj.getText());
										time.append(String.format(":%02d", 13));
										if (Timestamp.valueOf(time.toString()).before(Timestamp.valueOf(sdf2.format(new Date())))) {
											Toast.makeText(LeaveBasic0206Activity.this, "预抵时间不能小于当前时间", Toast.LENGTH_SHORT).show();
											break;
										} else {
											// The application and approval times are both set to
											// the current second, on both records.
											sqd.setYJSJ(Timestamp.valueOf(time.toString()));
											sqd.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
											sqd.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
											bgsqd.setYJSJ(Timestamp.valueOf(time.toString()));
											bgsqd.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
											bgsqd.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));

											if ((qcs == null) || (qcs.equals(""))) {
												Toast.makeText(LeaveBasic0206Activity.this, "前吃水不能为空，请返回输入", Toast.LENGTH_SHORT).show();
												break;
											} else {
												// Each draught must be above 0 and at most 20: "20"
												// passes, while "0" and "20.5" are refused. Text
												// that is not a number makes parseDouble throw, and
												// this listener does not catch it.
												if ((Double.parseDouble(qcs) > 20) || (Double.parseDouble(qcs) < 0) || (Double.parseDouble(qcs) == 0)) {
													Toast.makeText(LeaveBasic0206Activity.this, "前吃水必须大于0且不能大于20", Toast.LENGTH_SHORT).show();
													break;
												} else {
													sqd.setQCS(Double.parseDouble(qcs));
													bgsqd.setQCS(Double.parseDouble(qcs));
													if ((hcs == null) || (hcs.equals(""))) {
														Toast.makeText(LeaveBasic0206Activity.this, "后吃水不能为空，请返回输入", Toast.LENGTH_SHORT).show();
														break;
													} else {
														if ((Double.parseDouble(hcs) > 20) || (Double.parseDouble(hcs) < 0) || (Double.parseDouble(hcs) == 0)) {
															Toast.makeText(LeaveBasic0206Activity.this, "后吃水必须大于0且不能大于20", Toast.LENGTH_SHORT).show();
															break;
														} else {
															sqd.setHCS(Double.parseDouble(hcs));
															bgsqd.setHCS(Double.parseDouble(hcs));
															// "Yes" with text parses the count and refuses 0.
															// "No" fixes the count at 1. "Yes" with an empty box
															// stops with a toast.
															if (rbtn_yes.isChecked() == true && !(StringUtils.isEmpty(voyage_time))) {
																// 航次数量
																int voyagetime = Integer.parseInt(voyage_time);
																if (voyagetime == 0) {
																	Toast.makeText(LeaveBasic0206Activity.this, "航次数量不能为零",
																			Toast.LENGTH_SHORT).show();
																	break;
																}
																sqd.setHCSL(voyagetime);
																sqd.setSFDQQZ(ifvoyage);
																bgsqd.setHCSL(voyagetime);
																bgsqd.setSFDQQZ(ifvoyage);
															} else {
																if (rbtn_no.isChecked() == true) {
																	// 航次数量
																	int voyagetime = 1;
																	sqd.setHCSL(voyagetime);
																	sqd.setSFDQQZ(ifvoyage);
																	bgsqd.setHCSL(voyagetime);
																	bgsqd.setSFDQQZ(ifvoyage);
																} else {
																	Toast.makeText(LeaveBasic0206Activity.this, "航次数量不能为空，请返回输入",
																			Toast.LENGTH_SHORT).show();
																	break;
																}

															}

															// 旅客信息
															if (!"".equals(LeaveBasic0206Activity.zkl)) {
																if (Integer.parseInt(LeaveBasic0206Activity.zkl) > 10000) {
																	Toast.makeText(LeaveBasic0206Activity.this, "载客量不能大于10000",
																			Toast.LENGTH_SHORT).show();
																	break;
																}
																sqd.setSZKL(Integer.parseInt(LeaveBasic0206Activity.zkl));
																bgsqd.setSZKL(Integer.parseInt(LeaveBasic0206Activity.zkl));
															} else if (!"".equals(LeaveBasic0206Activity.skl)) {
																Toast.makeText(LeaveBasic0206Activity.this, "请输入实载客量", Toast.LENGTH_SHORT)
																		.show();
																break;
															}

															if (!"".equals(LeaveBasic0206Activity.skl)) {
																if (Integer.parseInt(LeaveBasic0206Activity.skl) > 10000) {
																	Toast.makeText(LeaveBasic0206Activity.this, "本港上客不能大于10000",
																			Toast.LENGTH_SHORT).show();
																	break;
																}
																sqd.setBGKL(Integer.parseInt(LeaveBasic0206Activity.skl));
																bgsqd.setBGKL(Integer.parseInt(LeaveBasic0206Activity.skl));
															} else if (!"".equals(LeaveBasic0206Activity.zkl)) {
																Toast.makeText(LeaveBasic0206Activity.this, "请输入本港上客", Toast.LENGTH_SHORT)
																		.show();
																break;
															}
															if (!"".equals(LeaveBasic0206Activity.zkl)
																	&& !"".equals(LeaveBasic0206Activity.skl)
																	&& Integer.parseInt(LeaveBasic0206Activity.skl) > Integer
																			.parseInt(LeaveBasic0206Activity.zkl)) {

																Toast.makeText(LeaveBasic0206Activity.this, "本港上客不能大于载客量",
																		Toast.LENGTH_SHORT).show();
																break;
															}

															// An empty password stops with a toast. One shorter
															// than 6 characters shows a toast and skips the else
															// branch, so nothing is sent in that case either.
															if (!"".equals(edtx_lf0206_sbmm_out.getText().toString().trim())) {
																sbmm = edtx_lf0206_sbmm_out.getText().toString().trim();
																if (sbmm.length() < 6) {
																	Toast.makeText(LeaveBasic0206Activity.this, "申报密码为6位，不能少于6位",
																			Toast.LENGTH_LONG).show();
																} else {
																	// 申请单货物参数
																	List<XK_QZSQHW> sqhwList = new ArrayList<XK_QZSQHW>();
																	XK_QZSQHW sqhw1 = new XK_QZSQHW();
																	List<XK_QZBGHW> bgsqhwList = new ArrayList<XK_QZBGHW>();
																	XK_QZBGHW bgsqhw1 = new XK_QZBGHW();
																	XK_QZSQHW sqhw2 = new XK_QZSQHW();
																	XK_QZBGHW bgsqhw2 = new XK_QZBGHW();

																	// Vehicle amounts are capped at 10000, and the
																	// loaded count may not exceed the count carried. For
																	// example, carried 5 with loaded 7 is refused.
																	if (!"".equals(editszc.getText().toString())
																			&& !"".equals(editzzc.getText().toString())) {

																		if (Double.parseDouble(szc) > 10000) {
																			Toast.makeText(LeaveBasic0206Activity.this, "实载车辆数不能大于10000",
																					Toast.LENGTH_SHORT).show();
																			break;
																		} else if (Double.parseDouble(zzc) > 10000) {
																			Toast.makeText(LeaveBasic0206Activity.this, "装载车量数不能大于10000",
																					Toast.LENGTH_SHORT).show();
																			break;
																		}
																		if (Double.parseDouble(zzc) > Double.parseDouble(szc)) {
																			Toast.makeText(LeaveBasic0206Activity.this, "装载车量数不能大于实载车量数",
																					Toast.LENGTH_SHORT).show();
																			break;
																		}

																		szc = editszc.getText().toString();
																		zzc = editzzc.getText().toString();

																		sqhw1.setSZHL(Double.parseDouble(szc));
																		sqhw1.setBGHL(Double.parseDouble(zzc));
																		bgsqhw1.setSZHL(Double.parseDouble(szc));
																		bgsqhw1.setBGHL(Double.parseDouble(zzc));
																	}

																	// Same rule for goods: each amount is at most 10000,
																	// and the loaded amount may not exceed the carried
																	// amount.
																	if (!"".equals(editszh.getText().toString())
																			&& !"".equals(editzzh.getText().toString())) {

																		if (Double.parseDouble(szh) > 10000) {
																			Toast.makeText(LeaveBasic0206Activity.this, "实载货不能大于10000",
																					Toast.LENGTH_SHORT).show();
																			break;
																		} else if (Double.parseDouble(zzh) > 10000) {
																			Toast.makeText(LeaveBasic0206Activity.this, "装载货不能大于10000",
																					Toast.LENGTH_SHORT).show();
																			break;
																		}

																		if (Double.parseDouble(zzh) > Double.parseDouble(szh)) {
																			Toast.makeText(LeaveBasic0206Activity.this, "装载货不能大于实载货",
																					Toast.LENGTH_SHORT).show();
																			break;
																		}

																		szh = editszh.getText().toString();
																		zzh = editzzh.getText().toString();

																		sqhw2.setSZHL(Double.parseDouble(szh));
																		sqhw2.setBGHL(Double.parseDouble(zzh));
																		bgsqhw2.setSZHL(Double.parseDouble(szh));
																		bgsqhw2.setBGHL(Double.parseDouble(zzh));
																	}

																	// A millisecond timestamp that is used only as a
																	// prefix for the cargo keys. The suffixes "3" and
																	// "4" keep the two lines' HWZJ values distinct
																	// within one submission.
																	SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
																	String sqdzj = sdf.format(new Date(System.currentTimeMillis()));
																	uuid = UUID.randomUUID().toString();

																	// 申请单
																	sqd.setSQDBH("");
																	// The ship code comes from the "userInfo"
																	// preferences and is "" when absent.
																	sqd.setCBSBH(sp.getString("CBSBH", ""));
																	sqd.setQZLX(1);
																	sqd.setSQDZJ(uuid);
																	sqd.setZTDM("01");
																	sqdlist.add(sqd);

																	bgsqd.setSQDBH("");
																	bgsqd.setCBSBH(sp.getString("CBSBH", ""));
																	bgsqd.setSQDZJ(uuid);
																	bgsqd.setZTDM("01");
																	// The change record links back to the earlier
																	// application and carries the reason code from the
																	// intent.
																	bgsqd.setYSQDZJ(old_sqdzj);
																	bgsqd.setYYDM(yydm);
																	bgsqdlist.add(bgsqd);

																	// 申请单货物（车辆）
																	sqhw1.setSFWXP(0);
																	sqhw1.setXH(1);
																	sqhw1.setSQDZJ(uuid);
																	sqhw1.setHWZJ(sqdzj + "3");
																	sqhw1.setKHZLDM("2000");

																	// 变更申请单货物（车辆）
																	bgsqhw1.setSFWXP(0);
																	bgsqhw1.setXH(1);
																	bgsqhw1.setSQDZJ(uuid);
																	bgsqhw1.setHWZJ(sqdzj + "3");
																	bgsqhw1.setKHZLDM("2000");

																	// 申请单货物（货物）
																	sqhw2.setSFWXP(0);
																	sqhw2.setXH(2);
																	sqhw2.setSQDZJ(uuid);
																	sqhw2.setHWZJ(sqdzj + "4");
																	sqhw2.setKHZLDM("2100");

																	// 变更申请单货物（货物）
																	bgsqhw2.setSFWXP(0);
																	bgsqhw2.setXH(2);
																	bgsqhw2.setSQDZJ(uuid);
																	bgsqhw2.setHWZJ(sqdzj + "4");
																	bgsqhw2.setKHZLDM("2100");

																	sqhwList.add(sqhw1);
																	sqhwList.add(sqhw2);

																	bgsqhwList.add(bgsqhw1);
																	bgsqhwList.add(bgsqhw2);

																	// The keys are chosen by bgyy. The worker thread and
																	// the save step test the same bgyy, so each receives
																	// the key pair it expects.
																	map = new HashMap(); // 存一个系列的对象
																	if (bgyy == null) {
																		map.put("XK_QZSQ", sqdlist);
																		map.put("XK_QZSQHW", sqhwList);
																	} else {
																		map.put("XK_QZBG", bgsqdlist);
																		map.put("XK_QZBGHW", bgsqhwList);
																	}

																	// With a network, the request runs on a worker
																	// thread behind a progress dialog. Without one, the
																	// map, password and reason go to PostFormBySMS.
																	boolean result = isNetworkConnected(LeaveBasic0206Activity.this);
																	// The submit area is made unclickable while the
																	// request runs. The failure branch and the error path of
																	// updateBarHandler turn it back on.
																	if (result == true) {
																		commint.setClickable(false);
																		progressDialog = new ProgressDialog(LeaveBasic0206Activity.this);
																		progressDialog.setTitle("表单提交中");
																		progressDialog.setMessage("正在提交数据，请稍等...");
																		progressDialog.setCanceledOnTouchOutside(false);
																		progressDialog.show();

																		new Thread(updateThread).start();
																	} else {
																		PostFormBySMS postForm = new PostFormBySMS();
																		postForm.postForm(LeaveBasic0206Activity.this, map, sbmm, bgyy, false);
																	}
																}
															} else {
																Toast.makeText(LeaveBasic0206Activity.this, "申报密码不能为空", Toast.LENGTH_SHORT)
																		.show();
																break;
															}
														}
													}
												}
											}
										}
									}
								} else {
									Toast.makeText(LeaveBasic0206Activity.this, "泊位不能为空，请返回输入", Toast.LENGTH_SHORT).show();
									break;
								}
							} else {
								Toast.makeText(LeaveBasic0206Activity.this, "港口不能为空，请返回输入", Toast.LENGTH_SHORT).show();
								break;
							}
						} else {
							Toast.makeText(LeaveBasic0206Activity.this, "下一海事机构不能为空，请返回输入", Toast.LENGTH_SHORT).show();
							break;
						}
					} else {
						Toast.makeText(LeaveBasic0206Activity.this, "受理机构不能为空，请返回输入", Toast.LENGTH_SHORT).show();
						break;
					}
				}
				}
			}
			return false;
		}
	};

	/**
	 * Runs off the main thread. The service call's result string goes to updateBarHandler. An
	 * exception prints the trace and sends an empty message.
	 */
	Runnable updateThread = new Runnable() {
		@Override
		public void run() {
			Message msg = new Message();
			try {
				String result;
				// Picks the service by the same bgyy test used when building map. A failure sends
				// what 0 with a null obj, and the handler turns that into its error toast.
				if (bgyy == null) {
					VisaServices services = new VisaServices();
					result = services.visa(map, false, sbmm);
				} else {
					ChangeVisaServices services = new ChangeVisaServices();
					result = services.visa(map, false, sbmm);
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
	 * Created as a field initializer while the activity is constructed, so it is tied to the main
	 * looper and can update views.
	 */
	Handler updateBarHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// An empty message has a null obj, which becomes the text "null". JSONObject then
			// throws on it, so that case ends in the catch branch.
			String result = String.valueOf(msg.obj);

			try {
				// Expected reply: an int "result", a string "info", and on success datas.table.row
				// with SQDBH, SLJG and ZT, plus an optional LXDH.
				JSONObject js = new JSONObject(result);
				int i = js.getInt("result");
				String info = js.getString("info");

				if (i == 1) {// 提交成功
					progressDialog.dismiss();

					JSONObject datas = js.getJSONObject("datas");
					JSONObject table = datas.getJSONObject("table");
					JSONObject row = table.getJSONObject("row");

					String sqdbh = row.getString("SQDBH");
					sljg = row.getString("SLJG");
					lxdh = row.has("LXDH") ? row.getString("LXDH") : "";
					zt = row.getString("ZT");

					Intent intent = new Intent(LeaveBasic0206Activity.this, VisaTsSucceedActivity.class);
					intent.putExtra("SQDBH", sqdbh);
					intent.putExtra("SLJG", sljg);
					intent.putExtra("LXDH", lxdh);
					intent.putExtra("ZT", zt);
					intent.putExtra("INFO", info);

					// On success the submitted map is saved to the local database through the
					// apply class that matches its keys. This happens before the statics are
					// cleared and the success screen opens.
					MyDBHelper mdb = new MyDBHelper(LeaveBasic0206Activity.this);
					if (bgyy == null) {
						InPortVisaApply visaApply = new InPortVisaApply();
						visaApply.saveApplayForm(map, mdb.getWritableDatabase());
					} else {
						ChangeVisaApply change = new ChangeVisaApply();
						change.saveApplayForm(map, mdb.getWritableDatabase());
					}
					mdb.close();
					orgcode = nextorgcode = gkcode = bwcode = null;
					jgname = nextjgname = portname = dockname = null;
					ydtime = qcs = hcs = zkl = skl = null;
					szc = szh = zzc = zzh = null;
					startActivity(intent);
					finish();
				} else {
					progressDialog.dismiss();
					commint.setClickable(true);

					// 提交失败跳转
					String title;
					// On failure the dialog closes and submit is re-enabled. The failure screen
					// title differs for change forms.
					if (bgyy == null) {
						title = "船舶出港" + gettype() + "申请提交失败";
					} else {
						title = "船舶出港" + gettype() + "变更申请提交失败";
					}

					Intent intent = new Intent(LeaveBasic0206Activity.this, VisaTsFailActivity.class);
					intent.putExtra("TITLE", title);
					intent.putExtra("INFO", info);
					startActivity(intent);
				}
			} catch (Exception e) {
				e.printStackTrace();
				progressDialog.dismiss();
				commint.setClickable(true);
				Toast.makeText(LeaveBasic0206Activity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leave_basic0206);

		// Registers this activity with SysApplication.
		SysApplication.getInstance().addActivity(this);
		txt_back = (TextView) findViewById(R.id.txt_back);
		txt_back.setText("出港" + gettype());

		// Missing extras come back null, and a null gqyy means a new application.
		bgyy = getIntent().getStringExtra("gqyy");
		yydm = getIntent().getStringExtra("yydm");
		old_sqdzj = getIntent().getStringExtra("sqdzj");

		sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		// A new form starts without the values an earlier instance left in the statics.
		if (savedInstanceState == null)
			orgcode = nextorgcode = gkcode = bwcode = jgname = nextjgname = portname = dockname = ydtime = qcs = hcs = zkl = skl = szc = szh = zzc = zzh = null;

		// The earlier application must be loaded before initContentView, because that method
		// copies the statics into the head page in change mode.
		if (old_sqdzj != null) {
			getQZSQdata(old_sqdzj);
		}
		initView();
		initContentView();
	}

	/**
	 * Fills the form statics from the stored application whose SQDZJ matches. It reads the first
	 * row of XK_QZSQ, then the first vehicle line (KHZLDM "2000") and the first goods line
	 * ("2100") of XK_QZSQHW. When a query finds no rows, its values are left as they were.
	 */
	private void getQZSQdata(String sqdzj) {
		Cursor cursor;
		MyDBHelper myDbHelper = new MyDBHelper(this);
		SQLiteDatabase db = myDbHelper.getWritableDatabase();
		cursor = db.query("XK_QZSQ", null, "SQDZJ=?", new String[] { sqdzj }, null, null, null);
		if (cursor.getCount() > 0) {
			// 查询签证申请单信息
			cursor.moveToFirst();
			orgcode = cursor.getString(cursor.getColumnIndex("SLJGDM"));
			gkcode = cursor.getString(cursor.getColumnIndex("GKBH"));
			bwcode = cursor.getString(cursor.getColumnIndex("TKBWDM"));
			jgname = cursor.getString(cursor.getColumnIndex("SLJGMC"));
			portname = cursor.getString(cursor.getColumnIndex("GKMC"));
			dockname = cursor.getString(cursor.getColumnIndex("TKBW"));
			// Keeps the first 16 characters, which for text in yyyy-MM-dd HH:mm:ss form are the
			// date and the minutes.
			ydtime = cursor.getString(cursor.getColumnIndex("YJSJ")).substring(0, 16);
			qcs = cursor.getString(cursor.getColumnIndex("QCS"));
			hcs = cursor.getString(cursor.getColumnIndex("HCS"));
			nextorgcode = cursor.getString(cursor.getColumnIndex("XYSLJGDM"));
			nextjgname = cursor.getString(cursor.getColumnIndex("XYSLJGMC"));
			zkl = cursor.getString(cursor.getColumnIndex("SZKL"));
			skl = cursor.getString(cursor.getColumnIndex("BGKL"));
			qzlx = cursor.getString(cursor.getColumnIndex("QZLX"));
			// The voyage count goes into voyage_time as text and the flag into ifvoyage.
			// initContentView later restores the radio buttons from that flag.
			voyage_time = cursor.getString(cursor.getColumnIndex("HCSL"));
			ifvoyage = cursor.getInt(cursor.getColumnIndex("SFDQQZ"));
		}
		cursor.close();
		cursor = db.query("XK_QZSQHW", null, "SQDZJ=?  AND KHZLDM ='2000'", new String[] { sqdzj }, null, null, null);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			szc = cursor.getString(cursor.getColumnIndex("SZHL"));
			zzc = cursor.getString(cursor.getColumnIndex("BGHL"));
		}
		cursor.close();
		cursor = db.query("XK_QZSQHW", null, "SQDZJ=?  AND KHZLDM ='2100'", new String[] { sqdzj }, null, null, null);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			szh = cursor.getString(cursor.getColumnIndex("SZHL"));
			zzh = cursor.getString(cursor.getColumnIndex("BGHL"));
		}
		cursor.close();
		myDbHelper.close();
	}

	/**
	 * Reads the radio buttons' layout default to set ifvoyage and show or hide the count rows on
	 * the head and summary pages. The check listener is attached last, so this initial read fires
	 * no callbacks.
	 */
	public void initvoyage(View headPage, View fourPage) {

		llayout_voyage_time = (LinearLayout) headPage.findViewById(R.id.llayout_voyage_time);
		rbtn_yes = (RadioButton) headPage.findViewById(R.id.rbtn_yes);
		rbtn_no = (RadioButton) headPage.findViewById(R.id.rbtn_no);

		edt_voyage_time = (EditText) headPage.findViewById(R.id.edt_voyage_time);
		tip_voyage_time = (TextView) headPage.findViewById(R.id.tip_voyage_time);
		tip_voyage_time.setText(getvoyagetype2());

		txt_voyage_tip = (TextView) headPage.findViewById(R.id.txt_voyage_tip);
		txt_voyage_tip.setText("如是" + getvoyagetype2() + "车客驳、货物、集装箱均输入平均数。");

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

		txt_mpc_voyage_in = (TextView) fourPage.findViewById(R.id.txt_mpc_voyage_in);
		llayout_mpc_voyage_time = (LinearLayout) fourPage.findViewById(R.id.llayout_mpc_voyage_time);
		if (rbtn_yes.isChecked() == true) {
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
		} else {
			llayout_mpc_voyage_time.setVisibility(View.GONE);

		}
	}

	/**
	 * Finds the pager and the tab buttons and creates an empty page list. It must run before
	 * initContentView, which adds the pages and sets the adapter.
	 */
	private void initView() {
		vPager_News = (ViewPager) findViewById(R.id.vPager_News);
		imageDh = (ImageView) findViewById(R.id.imagego0206);
		btnsq = (Button) findViewById(R.id.leave_btn_sq);
		btnlk = (Button) findViewById(R.id.leave_btn_lk);
		btncar = (Button) findViewById(R.id.leave_btn_car);
		btnwc = (Button) findViewById(R.id.leave_btn_wc);
		ibnreturn = (LinearLayout) findViewById(R.id.break_visamenu);
		ibnreturn.setOnClickListener(this);
		btnsq.setOnClickListener(this);
		btnlk.setOnClickListener(this);
		btncar.setOnClickListener(this);
		btnwc.setOnClickListener(this);
		vPager_News.setOnPageChangeListener(this);
		pageList = new ArrayList<View>();
	}

	/**
	 * Only result code 4 for REQUESTCODE is handled. One result may carry an agency, a port and a
	 * berth.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 4 && requestCode == REQUESTCODE) {
			if (data.getStringExtra("jigouName") != null) {
				// A new receiving agency clears the port and berth names and labels, because both
				// pickers depend on the agency. Their codes are not cleared here.
				if (data.getStringExtra("lx").equals("shouli")) {
					jgname = data.getStringExtra("jigouName");
					orgcode = data.getStringExtra("jigouDM");
					portname = null;
					dockname = null;
					txtport.setText(null);
					txtdock.setText(null);
					textorg.setText(jgname);
				} else if (data.getStringExtra("lx").equals("next")) {
					nextjgname = data.getStringExtra("jigouName");
					nextorgcode = data.getStringExtra("jigouDM");
					textnextorg.setText(nextjgname);
				}
			}
			if (data.getStringExtra("portnam") != null) {
				portname = data.getStringExtra("portnam");
				gkcode = data.getStringExtra("gkcode");
				txtport.setText(portname);
			}
			if (data.getStringExtra("docknam") != null) {
				dockname = data.getStringExtra("docknam");
				bwcode = data.getStringExtra("bwcode");
				txtdock.setText(dockname);
			}
		}
	}

	/**
	 * Inflates the four pages, wires their views, fills the head page in change mode and hands the
	 * pages to the pager.
	 */
	@SuppressWarnings("deprecation")
	private void initContentView() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View headPage = inflater.inflate(R.layout.leave_basic_form, null);
		View fourPage = inflater.inflate(R.layout.leave_finish0206, null);

		// initvoyage overwrites ifvoyage from the layout default, and the setChecked calls below
		// fire onCheckedChanged. So the loaded flag is saved here and written back after both have
		// run.
		int storedVoyage=ifvoyage;
		initvoyage(headPage, fourPage);

		ibntime = (ImageButton) headPage.findViewById(R.id.ibnt_leave_time);
		putintime = (TextView) headPage.findViewById(R.id.tevt_leave_time);
		ibnport = (ImageButton) headPage.findViewById(R.id.ibnt_leave_gk);
		ibndock = (ImageButton) headPage.findViewById(R.id.ibnt_leave_bw);
		txtport = (TextView) headPage.findViewById(R.id.tevt_leave_gk);
		txtdock = (TextView) headPage.findViewById(R.id.tevt_leave_bw);
		ibnorg = (ImageButton) headPage.findViewById(R.id.ibnt_leave_jg);
		ibnnextorg = (ImageButton) headPage.findViewById(R.id.ibnt_leave_next_jg);
		textorg = (TextView) headPage.findViewById(R.id.tevt_leave_jg);
		textnextorg = (TextView) headPage.findViewById(R.id.tevt_leave_next_jg);
		editqcs = (EditText) headPage.findViewById(R.id.edit_leave_qcs);
		edithcs = (EditText) headPage.findViewById(R.id.edit_leave_hcs);
		ibnorg.setOnTouchListener(imagesel);
		ibnnextorg.setOnTouchListener(imagesel);
		ibntime.setOnTouchListener(imagesel);
		ibnport.setOnTouchListener(imagesel);
		ibndock.setOnTouchListener(imagesel);
		layout_btn_nextjg_select = (LinearLayout) headPage.findViewById(R.id.layout_btn_nextjg_select);
		layout_btn_gk_out = (LinearLayout) headPage.findViewById(R.id.layout_btn_gk_out);
		layout_btn_bw_out = (LinearLayout) headPage.findViewById(R.id.layout_btn_bw_out);
		layout_btn_time_out = (LinearLayout) headPage.findViewById(R.id.layout_btn_time_out);
		layout_btn_nextjg_select.setOnClickListener(this);
		layout_btn_gk_out.setOnClickListener(this);
		layout_btn_bw_out.setOnClickListener(this);
		layout_btn_time_out.setOnClickListener(this);
		layout_jg = (LinearLayout) headPage.findViewById(R.id.leave_form_sljg_layout);
		layout_jg.setOnClickListener(this);
		layout_yy = (LinearLayout) headPage.findViewById(R.id.leave_form_change_layout);
		select_yy = (ImageButton) headPage.findViewById(R.id.ibnt_leave_change_yy);
		tevt_yy = (TextView) headPage.findViewById(R.id.tevt_leave_change_yy);
		select_yy.setOnTouchListener(imagesel);
		// In change mode the receiving agency cannot be changed (its button is hidden and its row
		// is not clickable), the reason row is shown, and the head page is filled from the loaded
		// statics. Pages 1 and 2 are filled later in onPageSelected.
		if (bgyy != null) {
			ibnorg.setVisibility(View.INVISIBLE);
			layout_jg.setBackgroundDrawable(getResources().getDrawable(R.drawable.cxyy));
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

			if (storedVoyage == 1) {
				rbtn_yes.setChecked(true);
				rbtn_no.setChecked(false);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			} else {
				rbtn_yes.setChecked(false);
				rbtn_no.setChecked(true);
				llayout_mpc_voyage_time.setVisibility(View.GONE);
			}
			ifvoyage=storedVoyage;

			edt_voyage_time.setText(voyage_time);

		}

		View twoPage = inflater.inflate(R.layout.leave_traveller, null);
		View threePage = inflater.inflate(R.layout.leave_car, null);

		editskl = (EditText) twoPage.findViewById(R.id.edit_leave_skl);
		editzkl = (EditText) twoPage.findViewById(R.id.edit_leave_zkl);

		editszc = (EditText) threePage.findViewById(R.id.edit_leavecar_szc);
		editszh = (EditText) threePage.findViewById(R.id.edit_leavecar_szh);
		editzzc = (EditText) threePage.findViewById(R.id.edit_leavecar_zzc);
		editzzh = (EditText) threePage.findViewById(R.id.edit_leavecar_zzh);

		tip_change_reason = (TextView) fourPage.findViewById(R.id.tip_change_reason);
		tip_change_reason.setText(gettypechange() + "原因");

		finishjg = (TextView) fourPage.findViewById(R.id.tevt_leave_finish0206_jg);
		finishnextjg = (TextView) fourPage.findViewById(R.id.tevt_leave_finish0206_nextjg);
		finishgk = (TextView) fourPage.findViewById(R.id.tevt_leave_finish0206_gk);
		finishsj = (TextView) fourPage.findViewById(R.id.tevt_leave_finish0206_time);
		finishbw = (TextView) fourPage.findViewById(R.id.tevt_leave_finish0206_bw);
		finishqcs = (TextView) fourPage.findViewById(R.id.tevt_leave_finish0206_qcs);
		finishhcs = (TextView) fourPage.findViewById(R.id.tevt_leave_finish0206_hcs);
		finishzkl = (TextView) fourPage.findViewById(R.id.tevt_leave_finish0206_szl);
		finishskl = (TextView) fourPage.findViewById(R.id.tevt_leave_finish0206_skl);
		finishszc = (TextView) fourPage.findViewById(R.id.tevt_leave_finish0206_szc);
		finishszh = (TextView) fourPage.findViewById(R.id.tevt_leave_finish0206_szh);
		finishzzc = (TextView) fourPage.findViewById(R.id.tevt_leave_finish0206_zzc);
		finishzzh = (TextView) fourPage.findViewById(R.id.tevt_leave_finish0206_zzh);
		finishchangeyy = (TextView) fourPage.findViewById(R.id.tevt_leave_finish_change_yy);
		layout_change = (LinearLayout) fourPage.findViewById(R.id.finish_change_yy_layout);
		edtx_lf0206_sbmm_out = (EditText) fourPage.findViewById(R.id.edtx_lf0206_sbmm_out);
		commint = (LinearLayout) fourPage.findViewById(R.id.leave_finish0206_commint);
		// The submit area goes through the shared touch listener, not onClick.
		commint.setOnTouchListener(imagesel);

		// The adding order sets the pager positions that the other handlers use.
		pageList.add(headPage);
		pageList.add(twoPage);
		pageList.add(threePage);
		pageList.add(fourPage);

		vPager_News.setAdapter(new MyPageAdapter(pageList));
	}

	/**
	 * State 1 is ViewPager's dragging state. At that point the page being left still holds the
	 * user's text, so its fields are copied into the statics.
	 */
	public void onPageScrollStateChanged(int arg0) {
		if (arg0 == 1) {
			if (vPager_News.getCurrentItem() == 0) {
				ydtime = putintime.getText().toString();// 时间
				qcs = editqcs.getText().toString();// 前水
				hcs = edithcs.getText().toString();// 后水
			}
			if (vPager_News.getCurrentItem() == 1) {
				zkl = editzkl.getText().toString();// 实载客量
				skl = editskl.getText().toString();// 本港上客
			}
			if (vPager_News.getCurrentItem() == 2) {
				szc = editszc.getText().toString(); // 实载车
				szh = editszh.getText().toString(); // 实载货
				zzc = editzzc.getText().toString(); // 装载车
				zzh = editzzh.getText().toString(); // 装载货
			}
		}
	}

	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	/**
	 * Pages 1 and 2 refill their boxes from the statics in change mode. Page 3 copies every field
	 * from every page, no matter which page the user came from, then fills the summary that the
	 * submit reads.
	 */
	public void onPageSelected(int arg0) {
		switch (arg0) {
		case 0:
			imageDh.setBackgroundResource(R.drawable.u533);
			break;
		case 1:
			if (bgyy != null) {
				editskl.setText(skl);
				editzkl.setText(zkl);
			}
			imageDh.setBackgroundResource(R.drawable.u799);
			break;
		case 2:
			if (bgyy != null) {
				editszc.setText(szc);
				editszh.setText(szh);
				editzzc.setText(zzc);
				editzzh.setText(zzh);
			}
			imageDh.setBackgroundResource(R.drawable.u115);
			break;
		case 3:
			ydtime = putintime.getText().toString();// 时间
			qcs = editqcs.getText().toString();// 前水
			hcs = edithcs.getText().toString();// 后水
			zkl = editzkl.getText().toString();// 实载客量
			skl = editskl.getText().toString();// 本港上客
			szc = editszc.getText().toString(); // 实载车
			szh = editszh.getText().toString(); // 实载货
			zzc = editzzc.getText().toString(); // 装载车
			zzh = editzzh.getText().toString(); // 装载货

			finishjg.setText(jgname);
			finishnextjg.setText(nextjgname);
			finishgk.setText(portname);
			finishsj.setText(ydtime);
			finishbw.setText(dockname);
			finishqcs.setText(qcs);
			finishhcs.setText(hcs);
			finishzkl.setText(zkl);
			finishskl.setText(skl);
			finishszc.setText(szc);
			finishszh.setText(szh);
			finishzzc.setText(zzc);
			finishzzh.setText(zzh);
			// The summary shows the voyage box text, and the same text becomes voyage_time for the
			// submit.
			txt_mpc_voyage_in.setText(edt_voyage_time.getText().toString());

			voyage_time = edt_voyage_time.getText().toString();// 航次

			if (bgyy != null) {
				layout_change.setVisibility(View.VISIBLE);
				finishchangeyy.setText(bgyy);
			}
			imageDh.setBackgroundResource(R.drawable.u245);
			break;
		}
	}

	/**
	 * Each tab button first copies the fields of the page being left, then moves the pager and
	 * sets the matching indicator image.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		// Clears all form statics so that the next form instance starts empty, then closes.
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
			zkl = null;
			skl = null;
			szc = null;
			szh = null;
			zzc = null;
			zzh = null;
			finish();
			break;
		case R.id.leave_btn_sq:
			vPager_News.setCurrentItem(0);
			imageDh.setBackgroundResource(R.drawable.u533);
			break;
		case R.id.leave_btn_wc:
			if (vPager_News.getCurrentItem() == 0) {
				ydtime = putintime.getText().toString();// 时间
				qcs = editqcs.getText().toString();// 前水
				hcs = edithcs.getText().toString();// 后水
			}
			if (vPager_News.getCurrentItem() == 1) {
				zkl = editzkl.getText().toString();// 实载客量
				skl = editskl.getText().toString();// 本港上客
			}
			if (vPager_News.getCurrentItem() == 2) {
				szc = editszc.getText().toString(); // 实载车
				szh = editszh.getText().toString(); // 实载货
				zzc = editzzc.getText().toString(); // 装载车
				zzh = editzzh.getText().toString(); // 装载货
			}
			vPager_News.setCurrentItem(3);
			imageDh.setBackgroundResource(R.drawable.u245);
			break;
		// The passenger fields are not copied here because the target page is the passenger page
		// itself.
		case R.id.leave_btn_lk:
			if (vPager_News.getCurrentItem() == 0) {
				ydtime = putintime.getText().toString();// 时间
				qcs = editqcs.getText().toString();// 前水
				hcs = edithcs.getText().toString();// 后水
			}
			if (vPager_News.getCurrentItem() == 2) {
				szc = editszc.getText().toString(); // 实载车
				szh = editszh.getText().toString(); // 实载货
				zzc = editzzc.getText().toString(); // 装载车
				zzh = editzzh.getText().toString(); // 装载货
			}
			vPager_News.setCurrentItem(1);
			imageDh.setBackgroundResource(R.drawable.u799);
			break;
		// The vehicle and cargo fields are not copied here because the target page is that page
		// itself.
		case R.id.leave_btn_car:
			if (vPager_News.getCurrentItem() == 0) {
				ydtime = putintime.getText().toString();// 时间
				qcs = editqcs.getText().toString();// 前水
				hcs = edithcs.getText().toString();// 后水
			}
			if (vPager_News.getCurrentItem() == 1) {
				zkl = editzkl.getText().toString();// 实载客量
				skl = editskl.getText().toString();// 本港上客
			}
			vPager_News.setCurrentItem(2);
			imageDh.setBackgroundResource(R.drawable.u115);
			break;
		case R.id.leave_form_sljg_layout: {
			Intent sljgItent = new Intent(LeaveBasic0206Activity.this, SelectJG.class);
			sljgItent.putExtra("lx", "shouli");
			startActivityForResult(sljgItent, REQUESTCODE);
			break;
		}
		case R.id.layout_btn_nextjg_select: {
			Intent nextsljgItent = new Intent(LeaveBasic0206Activity.this, SelectJG.class);
			nextsljgItent.putExtra("lx", "next");
			startActivityForResult(nextsljgItent, REQUESTCODE);
			break;
		}
		case R.id.layout_btn_gk_out: {
			if (orgcode == null) {
				Toast.makeText(LeaveBasic0206Activity.this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent(LeaveBasic0206Activity.this, PutinPortSelect.class);
				intent.putExtra("orgcode", orgcode);
				startActivityForResult(intent, REQUESTCODE);
			}
			break;
		}
		case R.id.layout_btn_bw_out: {
			if (orgcode == null) {
				Toast.makeText(LeaveBasic0206Activity.this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent(LeaveBasic0206Activity.this, PutinDockSelect.class);
				intent.putExtra("orgcode", orgcode);
				startActivityForResult(intent, REQUESTCODE);
			}
			break;
		}
		case R.id.layout_btn_time_out: {
			// 选择时间
			TimeSelect timesel = new TimeSelect(LeaveBasic0206Activity.this, putintime);
			timesel.selectTime();
			break;
		}
		}
	}

	/**
	 * 判断当前网络是否可用
	 */
	public boolean isNetworkConnected(Context context) {
		// Returns false for a null context or when there is no active network. Otherwise it
		// returns whether the active network is available.
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	/**
	 * Asks before sending. On confirm, it converts map to text with the password, wraps it with
	 * the FLDM and DLMM preference values, and refuses the send if the result is too long.
	 * Otherwise it sends the message, saves the form locally, opens the SMS result screen and
	 * finishes.
	 */
	public void postFormBySMS() {
		new AlertDialog.Builder(this).setTitle("提示").setIcon(android.R.drawable.ic_dialog_info).setMessage("当前网络故障，是否发送短信提交数据？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SmsManager smsManager = SmsManager.getDefault();
						ConvertToJson ctj = new ConvertToJson();
						try {
							String str = ctj.convert(map, false, sbmm);
							SMSPackage sms = new SMSPackage();
							String mesg = sms.packageDatagram(sp.getString("FLDM", ""), sp.getString("DLMM", ""), str);
							// A packed message of 139 characters is sent; one of 140 or more is
							// refused with a toast.
							if (mesg.length() >= 140) {
								Toast.makeText(LeaveBasic0206Activity.this, "由于短信申报内容超长，无法进行短信申报，请选择网络申报。", Toast.LENGTH_LONG)
										.show();
							} else {
								smsManager.sendTextMessage("10690000000000", null, mesg, null, null);
								if (bgyy == null) {
									InPortVisaApply visaApply = new InPortVisaApply();
									visaApply.saveApplayForm(map, new MyDBHelper(LeaveBasic0206Activity.this).getMDb());
								} else {
									ChangeVisaApply change = new ChangeVisaApply();
									change.saveApplayForm(map, new MyDBHelper(LeaveBasic0206Activity.this).getMDb());
								}
								Intent intent = new Intent(LeaveBasic0206Activity.this, VisaTsDuanxinActivity.class);
								if (bgyy == null) {
									intent.putExtra("TITLE", "船舶出港" + gettype() + "申请已发送！");
									intent.putExtra("CONTENT", "您的船舶出港" + gettype() + "申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
								} else {
									intent.putExtra("TITLE", "船舶出港" + gettype() + "变更申请已发送！");
									intent.putExtra("CONTENT", "您的船舶出港" + gettype() + "变更申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
								}
								startActivity(intent);
								finish();
							}
						} catch (JSONException e) {
							// A conversion error is only printed. The dialog closes with nothing
							// sent or saved.
							e.printStackTrace();
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	public boolean onTouch(View arg0, MotionEvent arg1) {
		return false;
	}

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
			edt_voyage_time.setText("");
			break;

		}
	}
}
