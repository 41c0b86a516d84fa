/*
 * Drives a three-page ViewPager form for a ship departure visa application, or for a change to an
 * earlier one when the starting Intent carries a "gqyy" reason. Page one picks the accepting and
 * next organizations, port, berth, time, qcs, hcs and voyage choice through picker activities that
 * answer in onActivityResult; page two takes zkl and skl; page three, filled in onPageSelected,
 * shows a summary and takes the password. Form values live in static fields shared by the
 * listeners, the picker results and the submit path. Submitting validates those statics and builds
 * an XK_QZSQ or XK_QZBG record into map. The map is then either posted on a worker thread, whose
 * reply updateBarHandler parses, stores and routes to a success or failure screen, or handed to
 * PostFormBySMS when no network is active.
 */
package com.valravel.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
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
import com.valravel.model.XK_QZSQ;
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
 * Listens for clicks on the tab buttons and row layouts, page changes of the pager and checks of
 * the two voyage radio buttons; the image buttons and the submit row use the imagesel touch
 * listener instead.
 */
public class LeaveBasic02Activity extends BaseActivity implements
		View.OnClickListener, ViewPager.OnPageChangeListener,
		CompoundButton.OnCheckedChangeListener {

	private ViewPager vPager_News;
	/**
	 * Holds the three inflated pages in pager order; it is created in initView and filled at the
	 * end of initContentView, so initView must run first.
	 */
	private List<View> pageList;
	private Button btnsq, btnlk, btnwc;
	// 标记页卡
	private ImageView imageDh;
	// 标题
	private TextView txt_back,txt_mpc_voyage_in;
	private LinearLayout layout_jg, layout_yy;

	/**
	 * The submit row on page three; its clickable flag doubles as a lock that is cleared while a
	 * network submit is in flight and set again when that submit fails.
	 */
	private LinearLayout commint;
	/**
	 * Time text on page one, written by TimeSelect; its text becomes ydtime when the user leaves
	 * page one or opens page three.
	 */
	private TextView putintime;

	private ImageButton ibntime, ibnport, ibndock, ibnorg,
			ibnnextorg;
	private LinearLayout ibnreturn;
	private TextView txtdock, txtport, textorg, textnextorg;

	/**
	 * Read-only copies on page three, refreshed each time that page is selected; submit reads the
	 * time back from finishsj.
	 */
	private TextView finishhcs, finishqcs, finishzkl, finishskl;
	// 数量
	private EditText edithcs, editqcs, editskl, editzkl;

	private LinearLayout layout_btn_nextjg_select, layout_btn_gk_out,
			layout_btn_bw_out, layout_btn_time_out, layout_change;
	private TextView finishjg, finishnextjg, finishgk, finishsj, finishbw,
			finishchangeyy, tevt_yy;
	private TextView tip_change_reason;

	/**
	 * These fields are static, so their values outlive the activity. The back action at
	 * break_visamenu, a successful online submit and a new form's onCreate clear them, and all
	 * leave qzlx, sqbh, sljg, lxdh, zt, old_sqdzj, bgyy and yydm as they are.
	 */
	private static String jgname;
	private static String nextjgname;
	private static String orgcode;
	private static String nextorgcode;
	private static String hcs;
	private static String qcs;
	private static String zkl;
	private static String skl;
	private static String gkcode, bwcode;
	private static String portname, dockname, ydtime,qzlx;
	/**
	 * Built by each submit attempt and shared with updateThread, updateBarHandler and
	 * postFormBySMS; it holds one key, XK_QZSQ for a new application or XK_QZBG when bgyy is set.
	 */
	private Map map = null;
	private static String sqbh, sljg, lxdh, zt;

	private EditText edtx_lf02_sbmm_out;
	/**
	 * Trimmed password from page three, kept only when it has at least six characters, and passed
	 * to the services, PostFormBySMS and ConvertToJson.
	 */
	private String sbmm;
	private ImageButton select_yy;
	/**
	 * old_sqdzj is the key of the stored application being changed; bgyy is the change reason, and
	 * a non-null value switches every branch of the screen to change mode.
	 */
	private static String old_sqdzj, bgyy;
	/**
	 * Shared by all picker launches; onActivityResult tells the pickers apart by which extras come
	 * back, not by request code.
	 */
	private static final int REQUESTCODE = 1;
	/**
	 * Reason code from the starting Intent, copied into the change record.
	 */
	private static String yydm;

	/**
	 * Handles the picker image buttons, the reason picker and the submit row on ACTION_DOWN only;
	 * returning false leaves the view's own touch handling in place.
	 */
	View.OnTouchListener imagesel = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			View focusView = vPager_News.getFocusedChild();

			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				switch (v.getId()) {

				case R.id.ibnt_leave_jg: // 使用startActivityForResult，进入下级再返回本级的时候调用的方法
					Intent sljgItent = new Intent(LeaveBasic02Activity.this,
							SelectJG.class);
					sljgItent.putExtra("lx", "shouli");
					startActivityForResult(sljgItent, REQUESTCODE);
					break;

				case R.id.ibnt_leave_next_jg:
					Intent nextsljgItent = new Intent(LeaveBasic02Activity.this,
							SelectJG.class);
					nextsljgItent.putExtra("lx", "next");
					startActivityForResult(nextsljgItent, REQUESTCODE);

					break;
				// Port and berth pickers are filtered by orgcode, so they are refused until an
				// accepting organization has been chosen.
				case R.id.ibnt_leave_gk:
					if (orgcode != null) {
						Intent intent2 = new Intent(LeaveBasic02Activity.this,
								PutinPortSelect.class);
						intent2.putExtra("orgcode", orgcode);
						startActivityForResult(intent2, REQUESTCODE);
					} else {
						Toast.makeText(LeaveBasic02Activity.this,
								"必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
					}

					break;
				case R.id.ibnt_leave_bw:
					if (orgcode != null) {
						Intent intent3 = new Intent(LeaveBasic02Activity.this,
								PutinDockSelect.class);
						intent3.putExtra("orgcode", orgcode);
						startActivityForResult(intent3, REQUESTCODE);
					} else {
						Toast.makeText(LeaveBasic02Activity.this,
								"必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
					}
					break;

				case R.id.ibnt_leave_time:

					TimeSelect timesel = new TimeSelect(LeaveBasic02Activity.this,
							putintime);
					timesel.selectTime();
					break;

				// Opens the change-reason picker with the stored key and qzlx, and closes this
				// screen rather than waiting for a result.
				case R.id.ibnt_leave_change_yy:
					Intent in = new Intent(LeaveBasic02Activity.this,
							SelectVisaChangeYYActivity.class);
					in.putExtra("sqdzj", old_sqdzj);
					in.putExtra("qzlx",qzlx);
					startActivity(in);
					finish();
					break;

				// Does nothing while an earlier network submit is still pending, so a second tap
				// cannot send the form twice.
				case R.id.leave_finish02_commint:
					if (!commint.isClickable())
						break;

					// Both records are filled side by side from the same statics; only one of them
					// ends up in map, chosen by bgyy.
					List<XK_QZSQ> sqdlist = new ArrayList<XK_QZSQ>();
					XK_QZSQ sqd = new XK_QZSQ();

					List<XK_QZBG> bgsqdlist = new ArrayList<XK_QZBG>();
					XK_QZBG bgsqd = new XK_QZBG();
					// Validation nests from the outside in: accepting organization, next
					// organization, port, berth, time, qcs, hcs, voyage count, passenger counts,
					// password. Any break inside leaves the switch, so one failing check shows its
					// toast and nothing is sent.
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

									// 提交前时间验证
									SimpleDateFormat sdf2 = new SimpleDateFormat(
											"yyyy-MM-dd HH:mm:ss");

									if (putintime.getText() != null
											&& !putintime.getText().equals("")) {

										// finishsj holds the time shown on page three; a seconds
										// field is appended so the text has the yyyy-MM-dd
										// HH:mm:ss form that Timestamp.valueOf parses, and the
										// result is compared with the current time cut to whole
										// seconds.
										StringBuffer time = new StringBuffer();
										time.append(finishsj.getText());
										time.append(String.format(":%02d", 13));
										if (Timestamp.valueOf(time.toString())
												.before(Timestamp.valueOf(sdf2
														.format(new Date())))) {
											Toast.makeText(
													LeaveBasic02Activity.this,
													"预离时间不能小于当前时间", Toast.LENGTH_SHORT)
													.show();
											break;
										} else {
											sqd.setYJSJ(Timestamp.valueOf(time
													.toString()));

											bgsqd.setYJSJ(Timestamp.valueOf(time
													.toString()));
										}

										sqd.setSQSJ(Timestamp
												.valueOf(sdf2.format(
														new Date())));
										// 审批时间暂设为当前时间
										sqd.setSPSJ(Timestamp
												.valueOf(sdf2.format(
														new Date())));

										bgsqd.setSQSJ(Timestamp
												.valueOf(sdf2.format(
														new Date())));
										// 审批时间暂设为当前时间
										bgsqd.setSPSJ(Timestamp
												.valueOf(sdf2.format(
														new Date())));

										// Accepts qcs only in the range (0, 20]: for example "20"
										// passes, "0" and "21" get the range toast, and an empty
										// or null value gets the empty toast.
										if (qcs != null && !qcs.equals("")
												&& !(Double.parseDouble(qcs) > 20)
												&& !(Double.parseDouble(qcs) < 0)
												&& Double.parseDouble(qcs) != 0) {
											sqd.setQCS(Double
													.parseDouble(qcs));
											bgsqd.setQCS(Double
													.parseDouble(qcs));
										} else {
											if (qcs == null || qcs.equals("")) {
												Toast.makeText(
														LeaveBasic02Activity.this,
														"前吃水不能为空，请返回输入",
														Toast.LENGTH_SHORT).show();
											} else {
												Toast.makeText(
														LeaveBasic02Activity.this,
														"前吃水必须大于0且不能大于20",
														Toast.LENGTH_SHORT).show();

											}
											break;
										}
										// Same (0, 20] range rule as qcs, with its own messages.
										if (hcs != null && !hcs.equals("")
												&& !(Double.parseDouble(hcs) > 20)
												&& !(Double.parseDouble(hcs) < 0)
												&& Double.parseDouble(hcs) != 0) {
											sqd.setHCS(Double
													.parseDouble(hcs));

											bgsqd.setHCS(Double
													.parseDouble(hcs));
										} else {
											if (hcs == null || hcs.equals("")) {
												Toast.makeText(
														LeaveBasic02Activity.this,
														"后吃水不能为空，请返回输入",
														Toast.LENGTH_SHORT).show();
											} else {
												Toast.makeText(
														LeaveBasic02Activity.this,
														"后吃水必须大于0且不能大于20",
														Toast.LENGTH_SHORT).show();
											}
											break;
										}

										// 获取航次数量，选“否”时默认取1
										if (rbtn_yes.isChecked()&&!StringUtils.isEmpty(voyage_time)) {
											int voyagetime = Integer
													.parseInt(voyage_time);
											if (voyagetime == 0) {
												Toast.makeText(
														LeaveBasic02Activity.this,
														"航次数量不能为零",
														Toast.LENGTH_SHORT)
														.show();
												break;
											}
											sqd.setHCSL(voyagetime);
											sqd.setSFDQQZ(ifvoyage);
											bgsqd.setHCSL(voyagetime);
											bgsqd.setSFDQQZ(ifvoyage);
										} else if (rbtn_no.isChecked()) {
											int voyagetime=1;
											sqd.setHCSL(voyagetime);
											sqd.setSFDQQZ(ifvoyage);
											bgsqd.setHCSL(voyagetime);
											bgsqd.setSFDQQZ(ifvoyage);
										}else{
											Toast.makeText(LeaveBasic02Activity.this, "航次数量不能为空，请返回输入", Toast.LENGTH_SHORT).show();
											break;
										}

										// Passenger counts are optional as a pair: when both are
										// empty nothing is set, but once either is filled both are
										// required, each must be at most 10000, and skl may not
										// exceed zkl, so zkl "100" with skl "150" is refused. A
										// null or non-numeric value throws NumberFormatException
										// and ends at the catch.
										if (!("".equals(zkl))
												|| !("".equals(skl))) {
											try {
												if ("".equals(zkl)) {
													Toast.makeText(
															LeaveBasic02Activity.this,
															"请输入载客量", Toast.LENGTH_SHORT).show();
													break;
												}
												if ("".equals(skl)) {
													Toast.makeText(
															LeaveBasic02Activity.this,
															"请输入本港上客量", Toast.LENGTH_SHORT)
															.show();
													break;
												}
												if (Integer.parseInt(zkl) > 10000) {
													Toast.makeText(
															LeaveBasic02Activity.this,
															"载客量不能大于10000",
															Toast.LENGTH_SHORT).show();
													break;
												}
												if (Integer.parseInt(skl) > 10000) {
													Toast.makeText(
															LeaveBasic02Activity.this,
															"本港上客不能大于10000",
															Toast.LENGTH_SHORT).show();
													break;
												}
												if (Integer.parseInt(skl) > Integer
														.parseInt(zkl)) {
													Toast.makeText(
															LeaveBasic02Activity.this,
															"本港上客不能大于载客量",
															Toast.LENGTH_SHORT).show();
													break;
												}
											} catch (NumberFormatException e) {

												Toast.makeText(
														LeaveBasic02Activity.this,
														"输入异常，实载客量数量值过大",
														Toast.LENGTH_LONG).show();
												e.printStackTrace();
												break;
											}

											// These parses repeat the ones checked above, so they
											// cannot fail here.
											sqd.setSZKL(Integer.parseInt(zkl));
											sqd.setBGKL(Integer.parseInt(skl));

											bgsqd.setSZKL(Integer.parseInt(zkl));
											bgsqd.setBGKL(Integer.parseInt(skl));
										}

										// The password is trimmed before both the empty test and
										// the length test; a valid one also draws the random uuid
										// that keys both records.
										if (!("".equals(edtx_lf02_sbmm_out
												.getText().toString().trim()))) {
											sbmm = edtx_lf02_sbmm_out.getText()
													.toString().trim();
											if (sbmm.length() < 6) {
												Toast.makeText(
														LeaveBasic02Activity.this,
														"申报密码为6位，不能少于6位",
														Toast.LENGTH_LONG)
														.show();
												break;
											} else {
												uuid = UUID.randomUUID()
														.toString();
											}

										} else if("".equals(edtx_lf02_sbmm_out
												.getText().toString().trim())){
											Toast.makeText(
													LeaveBasic02Activity.this,
													"申报密码不能为空", Toast.LENGTH_LONG)
													.show();
											break;
										}

									} else {
										Toast.makeText(LeaveBasic02Activity.this,
												"预离时间不能小于当前时间且不能为空",
												Toast.LENGTH_SHORT).show();
										break;
									}

									// 泊位为空时返回提示
								} else {
									Toast.makeText(LeaveBasic02Activity.this,
											"泊位不能为空，请返回输入", Toast.LENGTH_SHORT).show();
									break;
								}

							} else {
								Toast.makeText(LeaveBasic02Activity.this,
										"港口不能为空，请返回输入", Toast.LENGTH_SHORT).show();
								break;
							}

						} else {
							Toast.makeText(LeaveBasic02Activity.this,
									"下一海事机构不能为空，请返回输入", Toast.LENGTH_SHORT).show();
							break;
						}

					} else {
						Toast.makeText(LeaveBasic02Activity.this,
								"受理机构不能为空，请返回输入", Toast.LENGTH_SHORT).show();
						break;
					}

					// Reached only when every check passed, so uuid and sbmm belong to this
					// attempt. The remaining fields are set here: an empty SQDBH, CBSBH from the
					// userInfo preferences with an empty default, and fixed QZLX and ZTDM values.
					sqd.setSQDBH("");
					sqd.setCBSBH(sp.getString("CBSBH", ""));
					sqd.setQZLX(1);
					sqd.setSQDZJ(uuid);
					sqd.setZTDM("01");
					sqdlist.add(sqd);
					map = new HashMap();

					bgsqd.setSQDBH("");
					bgsqd.setCBSBH(sp.getString("CBSBH", ""));
					bgsqd.setSQDZJ(uuid);
					bgsqd.setZTDM("01");
					// The change record points back to the stored application through old_sqdzj
					// and carries yydm.
					bgsqd.setYSQDZJ(old_sqdzj);
					bgsqd.setYYDM(yydm);

					bgsqdlist.add(bgsqd);

					// bgyy decides which record is sent; the services, the SMS sender and the
					// local store after success all branch on the same test.
					if (bgyy == null) {
						map.put("XK_QZSQ", sqdlist);
					} else {
						map.put("XK_QZBG", bgsqdlist);
					}

					// When online, submit is locked and a progress dialog that outside touches
					// cannot dismiss stays up until updateBarHandler closes it; when offline, the
					// map goes to PostFormBySMS with the same password and reason.
					if (isNetworkConnected(LeaveBasic02Activity.this)) {
						commint.setClickable(false);
						progressDialog = new ProgressDialog(
								LeaveBasic02Activity.this);
						progressDialog.setTitle("表单提交中");
						progressDialog.setMessage("正在提交数据，请稍等...");
						progressDialog.setCanceledOnTouchOutside(false);
						progressDialog.show();

						new Thread(updateThread).start();
						break;
					} else {
						PostFormBySMS postForm = new PostFormBySMS();
						postForm.postForm(LeaveBasic02Activity.this, map, sbmm,
								bgyy,false);
					}
					break;

				default:
					break;
				}

			}
			return false;
		}
	};

	/**
	 * Key of the record being submitted, fresh for each attempt that passes the password check.
	 */
	private String uuid;
	private ProgressDialog progressDialog;

	/**
	 * Runs the service call off the UI thread and posts the raw reply to updateBarHandler. If the
	 * call throws, an empty message is posted, so the handler reports the failure.
	 */
	Runnable updateThread = new Runnable() {

		@Override
		public void run() {
			Message msg = new Message();

			try {
				String result = null;
				// bgyy picks the service: VisaServices for a new application, ChangeVisaServices
				// for a change; both get map, false and sbmm.
				if (bgyy == null) {
					result = new VisaServices().visa(map, false, sbmm);
				} else {
					result = new ChangeVisaServices().visa(map, false, sbmm);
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
	 * Runs on the thread that created the activity and is the only place that ends a network
	 * submit; it dismisses the dialog on every path and then either moves on or unlocks submit.
	 */
	Handler updateBarHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			// An empty message leaves obj null, String.valueOf turns that into "null", and new
			// JSONObject("null") throws JSONException, so a failed call ends at the catch toast
			// below.
			String result = String.valueOf(msg.obj);
			JSONObject js;
			try {

				js = new JSONObject(result);
				int i = js.getInt("result");
				String info = js.getString("info");

				// Success needs result 1 and a reply shaped datas.table.row with SQDBH, SLJG and
				// ZT; LXDH may be missing and then becomes an empty string. A missing required key
				// throws and lands in the catch.
				if (i == 1) {

					progressDialog.dismiss();
					JSONObject datas = js.getJSONObject("datas");
					JSONObject jsonObject = datas.getJSONObject("table");
					JSONObject rowobect = jsonObject.getJSONObject("row");
					String sqdbh = rowobect.getString("SQDBH");
					sljg = rowobect.getString("SLJG");
					lxdh = rowobect.has("LXDH") ? rowobect.getString("LXDH")
							: "";
					zt = rowobect.getString("ZT");
					Intent intent = new Intent(LeaveBasic02Activity.this, VisaTsSucceedActivity.class);
					intent.putExtra("SQDBH", sqdbh);
					intent.putExtra("SLJG", sljg);
					// 从json中取回数据
					intent.putExtra("LXDH", lxdh);
					intent.putExtra("ZT", zt);
					intent.putExtra("INFO", info);
					// The submitted map is written to the local database only after the server
					// accepts it, and the helper is closed before the screen changes.
					MyDBHelper mdb = new MyDBHelper(LeaveBasic02Activity.this);
					// 将该申请表单对象存入数据库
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
					startActivity(intent);
					finish();
				} else {
					// Any other result code re-enables submit so the user can retry. The server's
					// info is shown on the failure screen, with a title that says whether a new
					// application or a change failed.
					progressDialog.dismiss();
					commint.setClickable(true);
					String string;
					if (bgyy == null) {
						string = "船舶出港" + gettype() + "申请提交失败";
					} else {
						string = "船舶出港" + gettype() + "变更申请提交失败";
					}

					Intent in = new Intent(LeaveBasic02Activity.this,
							VisaTsFailActivity.class);
					in.putExtra("TITLE", string);
					in.putExtra("INFO", info);
					startActivity(in);
				}
			} catch (Exception e) {

				e.printStackTrace();
				progressDialog.dismiss();
				commint.setClickable(true);
				Toast.makeText(LeaveBasic02Activity.this, "表单提交失败，请稍后重试",
						Toast.LENGTH_LONG).show();

			}

		};
	};

	/**
	 * userInfo preferences; CBSBH goes into each record, and FLDM and DLMM go into the SMS packet.
	 */
	private SharedPreferences sp;

	private LinearLayout llayout_voyage_time, llayout_mpc_voyage_time;
	/** 是否多班次航线 */
	private RadioButton rbtn_yes, rbtn_no;
	/** 提示航次输入的信息 */
	private TextView tip_voyage_time;
	/** 规则提示 */
	private TextView txt_voyage_tip;
	/** 航次输入 */
	private EditText edt_voyage_time;
	/** 航次数量 */
	private String voyage_time;
	/** 是否多班次航线 */
	private int ifvoyage;
	
	/**
	 * Order matters: bgyy, yydm and old_sqdzj are read first because the load and both view setup
	 * methods branch on them. The statics are cleared before getQZSQdata refills them, and
	 * initView must run before initContentView, which fills pageList and sets the pager adapter.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.leave_basic02);
        SysApplication.getInstance().addActivity(this);
		txt_back = (TextView) findViewById(R.id.txt_back);
		txt_back.setText("出港"+this.gettype());
		bgyy = getIntent().getStringExtra("gqyy");
		yydm = getIntent().getStringExtra("yydm");
		old_sqdzj = getIntent().getStringExtra("sqdzj");
		sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		// A new form starts without the values an earlier instance left in the statics.
		if (savedInstanceState == null)
			orgcode = nextorgcode = gkcode = bwcode = jgname = nextjgname = portname = dockname = ydtime = qcs = hcs = zkl = skl = null;
		// With a key, the stored application refills the statics, including voyage_time and
		// ifvoyage, before the views are built and prefilled from them.
		if (old_sqdzj != null) {
			getQZSQdata(old_sqdzj);
		}
		this.initView();
		this.initContentView();

	}

	/* 依据申请单主键获取申请单 */
	private void getQZSQdata(String listid) {
		// Reads only the first row whose SQDZJ matches; with no match the statics keep whatever
		// onCreate left. YJSJ is cut to its first 16 characters, so a stored yyyy-MM-dd HH:mm:ss
		// value becomes yyyy-MM-dd HH:mm.
		MyDBHelper dBHelper = new MyDBHelper(this);
		// 单引号转义，防止拼接进SQL时被注入
		Cursor cursor = dBHelper.queryRecordByCondtion("XK_QZSQ",
				" WHERE SQDZJ='" + listid.replace("'", "''") + "'");
		if (cursor.getCount() > 0) {

			cursor.moveToFirst();
			orgcode = cursor.getString(cursor.getColumnIndex("SLJGDM"));
			gkcode = cursor.getString(cursor.getColumnIndex("GKBH"));
			bwcode = cursor.getString(cursor.getColumnIndex("TKBWDM"));
			jgname = cursor.getString(cursor.getColumnIndex("SLJGMC"));
			portname = cursor.getString(cursor.getColumnIndex("GKMC"));
			dockname = cursor.getString(cursor.getColumnIndex("TKBW"));
			ydtime = cursor.getString(cursor.getColumnIndex("YJSJ")).substring(
					0, 16);
			qcs = cursor.getString(cursor.getColumnIndex("QCS"));
			hcs = cursor.getString(cursor.getColumnIndex("HCS"));
			nextorgcode = cursor.getString(cursor.getColumnIndex("XYSLJGDM"));
			nextjgname = cursor.getString(cursor.getColumnIndex("XYSLJGMC"));
			zkl = cursor.getString(cursor.getColumnIndex("SZKL"));
			skl = cursor.getString(cursor.getColumnIndex("BGKL"));
			qzlx = cursor.getString(cursor.getColumnIndex("QZLX"));
			voyage_time=cursor.getString(cursor.getColumnIndex("HCSL"));
			ifvoyage=cursor.getInt(cursor.getColumnIndex("SFDQQZ"));
		}
		// The cursor is closed before the helper that created it.
		cursor.close();
		dBHelper.close();
	}

	/**
	 * Binds the tab buttons and the return row to onClick and the pager to onPageSelected, then
	 * creates the empty page list.
	 */
	private void initView() {
		vPager_News = (ViewPager) findViewById(R.id.vPager_News);
		imageDh = (ImageView) findViewById(R.id.imagego);
		btnsq = (Button) findViewById(R.id.leave_btn_sq);
		btnlk = (Button) findViewById(R.id.leave_btn_lk);
		btnwc = (Button) findViewById(R.id.leave_btn_wc);

		ibnreturn = (LinearLayout) findViewById(R.id.break_visamenu);
		ibnreturn.setOnClickListener(this);
		btnsq.setOnClickListener(this);
		btnlk.setOnClickListener(this);
		btnwc.setOnClickListener(this);
		vPager_News.setOnPageChangeListener(this);

		pageList = new ArrayList<View>();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 4 with REQUESTCODE is handled. The extras decide what changed:
		// jigouName with lx shouli or next, portnam with gkcode, and docknam with bwcode; more
		// than one may arrive in the same Intent.
		if (resultCode == 4 && requestCode == REQUESTCODE) {

			if (data.getStringExtra("jigouName") != null) {
				// A new accepting organization blanks portname, dockname and their text, since
				// those picks were made for the previous orgcode; gkcode and bwcode stay, but
				// submit checks the names and so demands a new port and berth.
				if (data.getStringExtra("lx").equals("shouli")) {
					jgname = data.getStringExtra("jigouName");
					orgcode = data.getStringExtra("jigouDM");
					portname = null;
					dockname = null;
					txtport.setText(null);
					txtdock.setText(null);
					textorg.setText(jgname);
				}

				else if (data.getStringExtra("lx").equals("next")) {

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
	 * Inflates the three pages, binds their views, prefills page one in change mode, and hands the
	 * pages to MyPageAdapter in the order form, passengers, summary.
	 */
	private void initContentView() {

		LayoutInflater inflater = LayoutInflater.from(this);
		View headPage = inflater.inflate(R.layout.leave_basic_form, null);
		View threePage = inflater.inflate(R.layout.leave_finish02taveller, null);
		// ifvoyage is saved before initvoyage, which resets it from the radio button's initial
		// state, and before setChecked below fires onCheckedChanged, which also writes it.
		int storedVoyage=ifvoyage;
		initvoyage(headPage, threePage);
		tip_change_reason = (TextView) threePage
				.findViewById(R.id.tip_change_reason);
	
		tip_change_reason.setText(gettypechange() + "原因");

		ibntime = (ImageButton) headPage.findViewById(R.id.ibnt_leave_time);
		putintime = (TextView) headPage.findViewById(R.id.tevt_leave_time);

		// 添加泊位，港口选择事件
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

		// 进行数据传值，使用startActivityForResult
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

		// 此处为许可机构名称显示与隐藏的布局
		layout_jg = (LinearLayout) headPage
				.findViewById(R.id.leave_form_sljg_layout);
		layout_jg.setOnClickListener(this);

		// 此处为变更原因显示与隐藏的布局
		layout_yy = (LinearLayout) headPage
				.findViewById(R.id.leave_form_change_layout);
		select_yy = (ImageButton) headPage
				.findViewById(R.id.ibnt_leave_change_yy);
		tevt_yy = (TextView) headPage.findViewById(R.id.tevt_leave_change_yy);
		select_yy.setOnTouchListener(imagesel);

		// Change mode: the accepting organization is shown but cannot be changed, the reason row
		// appears, and page one is filled from the statics loaded in getQZSQdata.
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
			// 获取航次
			if(storedVoyage==1){
				rbtn_yes.setChecked(true);
				rbtn_no.setChecked(false);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			}else{
				rbtn_yes.setChecked(false);
				rbtn_no.setChecked(true);
				llayout_mpc_voyage_time.setVisibility(View.GONE);
			}
			// Restoring ifvoyage and then the count text must follow the setChecked calls, because
			// onCheckedChanged rewrites ifvoyage and its rbtn_yes case clears edt_voyage_time.
			ifvoyage=storedVoyage;
			edt_voyage_time.setText(voyage_time);
		}

		View twoPage = inflater.inflate(R.layout.leave_traveller, null);
		editskl = (EditText) twoPage.findViewById(R.id.edit_leave_skl);
		editzkl = (EditText) twoPage.findViewById(R.id.edit_leave_zkl);

		finishjg = (TextView) threePage.findViewById(R.id.tevt_leave_finish02_jg);
		finishnextjg = (TextView) threePage
				.findViewById(R.id.tevt_leave_finish02_nextjg);
		finishgk = (TextView) threePage
				.findViewById(R.id.tevt_leave_finish02_gk);
		finishsj = (TextView) threePage
				.findViewById(R.id.tevt_leave_finish02_time);
		finishbw = (TextView) threePage
				.findViewById(R.id.tevt_leave_finish02_bw);
		finishqcs = (TextView) threePage
				.findViewById(R.id.tevt_leave_finish02_qcs);
		finishhcs = (TextView) threePage
				.findViewById(R.id.tevt_leave_finish02_hcs);
		finishzkl = (TextView) threePage
				.findViewById(R.id.tevt_leave_finish02_szl);
		finishskl = (TextView) threePage
				.findViewById(R.id.tevt_leave_finish02_skl);
		finishchangeyy = (TextView) threePage
				.findViewById(R.id.tevt_leave_finish_change_yy);
		layout_change = (LinearLayout) threePage
				.findViewById(R.id.finish_change_yy_layout);

		edtx_lf02_sbmm_out = (EditText) threePage
				.findViewById(R.id.edtx_lf02_sbmm_out);

		commint = (LinearLayout) threePage
				.findViewById(R.id.leave_finish02_commint);

		// Submit runs through imagesel's touch handling rather than through onClick.
		commint.setOnTouchListener(imagesel);

		pageList.add(headPage);
		pageList.add(twoPage);
		pageList.add(threePage);

		vPager_News.setAdapter(new MyPageAdapter(pageList));

	}

	/** 初始化航次数据 */
	public void initvoyage(View view, View view2) {
		// view is page one and view2 is page three. Visibility and ifvoyage follow rbtn_yes's
		// state from the layout; the listeners are attached only afterwards, so this setup does
		// not run onCheckedChanged.
		llayout_voyage_time = (LinearLayout) view
				.findViewById(R.id.llayout_voyage_time);
		rbtn_yes = (RadioButton) view.findViewById(R.id.rbtn_yes);
		rbtn_no = (RadioButton) view.findViewById(R.id.rbtn_no);

		edt_voyage_time = (EditText) view.findViewById(R.id.edt_voyage_time);
		tip_voyage_time = (TextView) view.findViewById(R.id.tip_voyage_time);
		tip_voyage_time.setText(this.getvoyagetype2());
		txt_voyage_tip = (TextView) view.findViewById(R.id.txt_voyage_tip);
		txt_voyage_tip.setText("如是"+this.getvoyagetype2()+"车客驳、货物、集装箱均输入平均数。");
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

		txt_mpc_voyage_in = (TextView) view2
				.findViewById(R.id.txt_mpc_voyage_in);
		llayout_mpc_voyage_time = (LinearLayout) view2
				.findViewById(R.id.llayout_mpc_voyage_time);
		if (rbtn_yes.isChecked()) {
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
		} else {
			llayout_mpc_voyage_time.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * Keeps the step image in line with the page. Page three copies every input into the statics
	 * and the summary views, so submit always validates what was on screen the last time page
	 * three was shown.
	 */
	@Override
	public void onPageSelected(int arg0) {
		switch (arg0) {
		case 0:
			imageDh.setBackgroundResource(R.drawable.u53);
			break;
		case 1:
			// In change mode the passenger fields are refilled from zkl and skl each time page two
			// is selected.
			if (bgyy != null) {
				editskl.setText(skl);
				editzkl.setText(zkl);
			}
			imageDh.setBackgroundResource(R.drawable.u131);
			break;
		case 2:
			ydtime = putintime.getText().toString();
			qcs = editqcs.getText().toString();
			hcs = edithcs.getText().toString();
			zkl = editzkl.getText().toString();
			skl = editskl.getText().toString();

			finishjg.setText(jgname);
			finishnextjg.setText(nextjgname);
			finishgk.setText(portname);
			finishsj.setText(ydtime);
			finishbw.setText(dockname);
			finishqcs.setText(qcs);
			finishhcs.setText(hcs);
			finishzkl.setText(zkl);
			finishskl.setText(skl);

			// voyage_time is read only here, so page one's count reaches submit through this copy.
			voyage_time = edt_voyage_time.getText().toString();
			txt_mpc_voyage_in.setText(voyage_time);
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
		// The back row clears the same statics as a successful submit, then closes the screen.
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

			
			this.finish();
			
			break;
		case R.id.leave_btn_sq:
			vPager_News.setCurrentItem(0);
			imageDh.setBackgroundResource(R.drawable.u53);
			break;
		case R.id.leave_btn_wc:
			// Before switching, the tab buttons save the inputs of the page being left; selecting
			// page three then reads all of them again.
			if (vPager_News.getCurrentItem() == 0) {

				ydtime = putintime.getText().toString();
				qcs = editqcs.getText().toString();
				hcs = edithcs.getText().toString();
			}
			if (vPager_News.getCurrentItem() == 1) {
				zkl = editzkl.getText().toString();
				skl = editskl.getText().toString();
			}
			vPager_News.setCurrentItem(2);
			imageDh.setBackgroundResource(R.drawable.u262);

			break;
		case R.id.leave_btn_lk:

			if (vPager_News.getCurrentItem() == 0) {

				ydtime = putintime.getText().toString();
				qcs = editqcs.getText().toString();
				hcs = edithcs.getText().toString();
			}
			vPager_News.setCurrentItem(1);
			imageDh.setBackgroundResource(R.drawable.u131);
			break;
		// These rows repeat the picker actions of imagesel for taps on the surrounding layouts,
		// with the same orgcode requirement for port and berth.
		case R.id.leave_form_sljg_layout:
			Intent sljgItent = new Intent(LeaveBasic02Activity.this,
					SelectJG.class);
			sljgItent.putExtra("lx", "shouli");
			startActivityForResult(sljgItent, REQUESTCODE);
			break;

		case R.id.layout_btn_nextjg_select:
			Intent nextsljgItent = new Intent(LeaveBasic02Activity.this,
					SelectJG.class);
			nextsljgItent.putExtra("lx", "next");
			startActivityForResult(nextsljgItent, REQUESTCODE);
			break;

		case R.id.layout_btn_gk_out:

			if (orgcode != null) {
				Intent intent2 = new Intent(LeaveBasic02Activity.this,
						PutinPortSelect.class);
				intent2.putExtra("orgcode", orgcode);
				startActivityForResult(intent2, REQUESTCODE);
			} else {
				Toast.makeText(LeaveBasic02Activity.this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT)
						.show();
			}
			break;

		case R.id.layout_btn_bw_out:
			if (orgcode != null) {
				Intent intent3 = new Intent(LeaveBasic02Activity.this,
						PutinDockSelect.class);
				intent3.putExtra("orgcode", orgcode);
				startActivityForResult(intent3, REQUESTCODE);
			} else {
				Toast.makeText(LeaveBasic02Activity.this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT)
						.show();
			}

			break;

		case R.id.layout_btn_time_out:

			TimeSelect timesel = new TimeSelect(LeaveBasic02Activity.this, putintime);
			timesel.selectTime();
			break;

		default:
			break;
		}

	}

	/**
	 * Returns false for a null context or when there is no active network; otherwise reports
	 * whether the active network is available.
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

	public void postFormBySMS() {

		// Asks the user before sending: the map is converted with ConvertToJson and wrapped by
		// SMSPackage with FLDM and DLMM from preferences. A sent packet is stored locally and
		// leads to a confirmation screen and finish; JSON or parse errors are only printed.
		new AlertDialog.Builder(this)
				.setTitle("提示")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage("当前网络故障，是否发送短信提交数据？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						SmsManager smsManager = SmsManager.getDefault();
						ConvertToJson ctj = new ConvertToJson();
						try {
							String str = ctj.convert(map, false, sbmm);
							String mesg = new SMSPackage().packageDatagram(sp
									.getString("FLDM", ""), sp.getString("DLMM",
									""), str);
							// A packet of 140 characters or longer is refused with a toast, and
							// nothing is sent or stored.
							if (mesg.length() >= 140) {
								Toast.makeText(
										LeaveBasic02Activity.this,
										"由于短信申报内容超长，无法进行短信申报，请选择网络申报。",
										Toast.LENGTH_LONG).show();
							} else {
								smsManager.sendTextMessage("1065000000000000",
										null, mesg, null, null);
								// 通过短信提交
								if (bgyy == null) {
									InPortVisaApply visaApply = new InPortVisaApply();
									visaApply.saveApplayForm(
											map,
											new MyDBHelper(
													LeaveBasic02Activity.this)
													.getMDb());
								} else {
									ChangeVisaApply change = new ChangeVisaApply();
									change.saveApplayForm(
											map,
											new MyDBHelper(
													LeaveBasic02Activity.this)
													.getMDb());
								}
								Intent intent = new Intent(
										LeaveBasic02Activity.this,
										VisaTsDuanxinActivity.class);
								if (bgyy == null) {
									intent.putExtra("TITLE", "船舶出港"
											+ gettype() + "申请已发送！");
									intent.putExtra(
											"CONTENT",
											"您的船舶出港"
													+ gettype()
													+ "申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
								} else {
									intent.putExtra("TITLE", "船舶出港"
											+ gettype() + "变更申请已发送！");
									intent.putExtra(
											"CONTENT",
											"您的船舶出港"
													+ gettype()
													+ "变更申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
								}
								startActivity(intent);
								finish();
							}
						} catch (JSONException e) {

							e.printStackTrace();
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}

				})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).show();

	}

	/**
	 * Returns false for every event; the views use imagesel, not this method.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// Acts on the button id only and ignores isChecked, so a button being unchecked runs its
		// case just as a newly checked one does. The rbtn_no case sets ifvoyage to 1 and shows the
		// count rows and tip; the rbtn_yes case sets it to 0, hides them and empties the count.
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
		default:
			break;
		}

	}

}
