/*
 * Settings screen that shows the installed version, checks a remote update service, and offers
 * logout and a hotline call. getVersion sends the update request on a worker thread and posts the
 * raw reply to handler. There, what=2 only toggles the new-version badge, while what=1 runs the
 * full flow. A changed data version starts download, whose progress messages go to handlerload,
 * which calls updateData once the reported size equals fileSize. A changed app version opens a
 * forced or optional dialog that opens appUrl. The 'versioninfo' preferences hold the applied
 * dataVersion, which these steps read and write.
 */
package com.valravel.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valravel.R;
import com.valravel.app.BaseActivity;
import com.valravel.app.ExitApp;
import com.valravel.services.DBHelperService;
import com.valravel.services.mclient.ServicesClient4Update;
import com.valravel.upload.UploadVersion;
import com.valravel.upload.network.DownloadProgressListener;
import com.valravel.upload.network.FileDownloader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：系统设置页面
 */
public class SystemSettingActivity extends BaseActivity implements
		View.OnClickListener {

	private LinearLayout system_setting_back;
	private LinearLayout ll_sys_set_jszc;
	private TextView txt_phone_hot;
	private TextView txt_has_newversion; //是否有新版本标识
	private TextView version_number;
	private TextView txt_phoneNumber_1;
	private LinearLayout ll_sys_set_jszc_phone1;
	private LinearLayout ll_sys_set_jszc_show;
	private Button btn_sys_set_jszc_close;
	/**
	 * Preferences file 'versioninfo', read on the UI thread and on worker threads; its
	 * 'dataVersion' key records the data version whose script lines have been applied.
	 */
	private SharedPreferences sp;
	/**
	 * Created only by the update button; handler dismisses it on any message it receives.
	 */
	private ProgressDialog progressDialog;
	private LinearLayout layout_btn_change_account;//退出账号登录

	/**
	 * Written by the download thread before downloading starts and read by handlerload, which
	 * treats a reported size equal to this value as the finished download.
	 */
	private int fileSize; // 文件大小
	/**
	 * File name relative to getFilesDir(), taken from the downloader and opened later by
	 * updateData.
	 */
	private String saveFilepath;

	/**
	 * Request code matched in onRequestPermissionsResult and reused when showdialog2 asks again.
	 */
	private static final int CALL_PHONE_PERMISSION_REQUEST = 1;

	/**
	 * Receives the reply text from getVersion on the activity's thread; msg.what is the type that
	 * getVersion was called with.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			switch (msg.what) {
			case 1:
				try {

					// String.valueOf turns a missing obj into the text "null", which JSONObject
					// rejects, so that case ends in the failure toast.
					String result = String.valueOf(msg.obj);
					final JSONObject json = new JSONObject(result);
					// Data versions are compared as strings, so any difference starts a download,
					// e.g. stored "1.2" against reply "1.20"; the download runs in the background
					// and the app check below continues at once.
					if ("1".equals(json.getString("dataResult"))) {
						String oldversion = sp.getString("dataVersion",
								UploadVersion.UPLOAD_DATA_VERSION.toString());
						String newVersion = json.getString("dataVersion");
						if (!oldversion.equals(newVersion)) { // 读取新版本库并替换
							final String path = json.getString("dataUrl");
							download(path, getFilesDir(), newVersion);
						}

					}
					// An appResult other than "1" is reported with the same up-to-date toast as an
					// unchanged version.
					if ("1".equals(json.getString("appResult"))) {
						PackageManager manager = getPackageManager();
						PackageInfo info = manager.getPackageInfo(
								getPackageName(), 0);
						String oldversion = info.versionName;
						final String newVersion = json.getString("appVersion");
						String appImportant;
						// Any mismatch with the installed versionName counts as an update,
						// including a server version lower than the installed one.
						if (!oldversion.equals(newVersion)) {
							if (json.has("appImportant")) { // 是否为重要更新
								appImportant = json.getString("appImportant");
							} else { // 普通更新
								appImportant = "0";
							}
							String appInfo = json.getString("appInfo");
							// A forced update uses a non-cancelable dialog with only a confirm
							// button, which opens appUrl and finishes this screen.
							if ("1".equals(appImportant)) { // 强制更新
								new AlertDialog.Builder(
										SystemSettingActivity.this)
										.setTitle("系统重要更新，必须升级才能操作！")
										.setIcon(
												android.R.drawable.ic_dialog_info)
										.setMessage(
												"最新版本号：" + newVersion + " "
														+ "\n " + "更新内容："
														+ appInfo)
										.setPositiveButton(
												"确定",
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int which) {
														try {
															// json is captured as final, so appUrl is read only
															// when the button is pressed.
															final String path = json
																	.getString("appUrl");
															Log.e("AlertDialog",
																	"准备下载的版本app路径："
																			+ path);
															Intent it = new Intent(
																	Intent.ACTION_VIEW,
																	Uri.parse(path));
															startActivity(it);
															finish();
														} catch (Exception e) {
															e.printStackTrace();
														}

													}
												}).setCancelable(false).show();
							} else { // 普通更新
								// An optional update shows the same message, but confirm keeps
								// this screen open and cancel only dismisses.
								new AlertDialog.Builder(
										SystemSettingActivity.this)
										.setTitle("系统有更新，是否升级？")
										.setIcon(
												android.R.drawable.ic_dialog_info)
										.setMessage(
												"最新版本号：" + newVersion + " "
														+ "\n " + "更新内容："
														+ appInfo)
										.setPositiveButton(
												"确定",
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int which) {
														try {
															final String path = json
																	.getString("appUrl");
															Log.e("AlertDialog",
																	"准备下载的版本app路径："
																			+ path);
															Intent it = new Intent(
																	Intent.ACTION_VIEW,
																	Uri.parse(path));
															startActivity(it);
														} catch (Exception e) {
															e.printStackTrace();
														}

													}
												})
										.setNegativeButton(
												"取消",
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(
															DialogInterface dialog,
															int which) {
														dialog.dismiss();
													}
												}).setCancelable(false).show();
							}
						} else {
							Toast.makeText(SystemSettingActivity.this,
									"没有更新版本，当前版本已经是最新！", Toast.LENGTH_LONG)
									.show();
						}
					} else {
						Toast.makeText(SystemSettingActivity.this,
								"没有更新版本，当前版本已经是最新！", Toast.LENGTH_LONG)
								.show();
					}
				} catch (Exception e) {
					// Reached on a malformed reply, a missing key or a failed package lookup; all
					// are shown as a failed check.
					e.printStackTrace();
					Toast.makeText(SystemSettingActivity.this,
							"检查更新失败，请稍后重试！", Toast.LENGTH_LONG)
							.show();
				}
				
				break;
			// 判断是否有新版本存在
			case 2: 
				// Check started by initUI: only the badge changes, and on errors or an appResult
				// other than "1" it keeps its current state, which starts hidden.
				String result = String.valueOf(msg.obj);
				try {
					final JSONObject json = new JSONObject(result);
					if ("1".equals(json.getString("appResult"))) {
						PackageManager manager = getPackageManager();
						PackageInfo info = manager.getPackageInfo(
								getPackageName(), 0);
						String oldversion = info.versionName;
						String newVersion = json.getString("appVersion");
						if (!oldversion.equals(newVersion)) {
							txt_has_newversion.setVisibility(View.VISIBLE);
							
						}else{
							txt_has_newversion.setVisibility(View.GONE);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
		}

	};

	/**
	 * Progress from the download thread; only what=1 carries data, so other codes, such as the -1
	 * sent when download throws, fall to default.
	 */
	private Handler handlerload = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				Log.e("handlerload:" + fileSize, "当前下载的大小："
						+ msg.getData().getInt("size"));
				// Completion is detected by equality, e.g. fileSize 2048 and a reported size of
				// 2048 applies the script and stores the carried version.
				if (msg.getData().getInt("size") == fileSize) {
					Log.e("updateData", "-----------------------下载完成");
					final String version = msg.getData().getString("version");
					updateData(version);

				}
				break;
			default:
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.system_setting);
		initUI();
	}

	/**
	 * 初始化参数
	 */
	private void initUI() {
		system_setting_back = (LinearLayout) findViewById(R.id.system_setting_back);
		ll_sys_set_jszc = (LinearLayout) findViewById(R.id.ll_sys_set_jszc);
		system_setting_back.setOnClickListener(this);
		ll_sys_set_jszc.setOnClickListener(this);

		// 初始化布局中的控件
		txt_phone_hot = (TextView) findViewById(R.id.txt_phone_hot);

		txt_has_newversion = (TextView) findViewById(R.id.txt_has_newversion);
		// Hidden until the what=2 reply shows that the app version differs.
		txt_has_newversion.setVisibility(View.GONE);
		version_number = (TextView) findViewById(R.id.version_number);
		
		layout_btn_change_account = (LinearLayout) findViewById(R.id.layout_btn_change_account);
		layout_btn_change_account.setOnClickListener(this);
		LinearLayout btn_app_update= (LinearLayout) findViewById(R.id.btn_app_update);
		btn_app_update.setOnClickListener(this);
		sp = this.getSharedPreferences("versioninfo", Context.MODE_PRIVATE);
		// 设置版本号
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			String version = info.versionName;
			// Shows a stored appVersion preference if one exists, otherwise the installed
			// versionName, with a "v" prefix.
			version_number.setText("v" + sp.getString("appVersion", version));

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Starts the check whose reply only sets the badge.
		getVersion(2); //判断是否有新版本
	}

	/**
	 * 实现点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.system_setting_back: // 返回键
			finish();
			break;
		case R.id.layout_btn_change_account:
			// Closes every activity tracked by ExitApp, then opens Login and finishes this one.
			ExitApp.getInstance().finishAllActivity();
			Intent intent = new Intent(this,Login.class);
			startActivity(intent);
			finish();
			break;
		case R.id.btn_app_update://检测是否是最新版本
			// Stays shown until handler gets the what=1 reply and dismisses it.
			progressDialog = new ProgressDialog(SystemSettingActivity.this);
			progressDialog.setTitle("信息提示");
			progressDialog.setMessage("正在检查版本更新，请稍等...");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			getVersion(1);
			break;
		case R.id.ll_sys_set_jszc: // 拨打热线电话
					// The number is read from the displayed hotline text and trimmed before the
					// permission check.
					String phone = txt_phone_hot.getText().toString().trim();
					isGetPhoneCallPermission(phone);	
				break;
		}

	}

	


	/**
	 * 拨号
	 * 
	 * @param phoneNumber
	 */
	public void call(String phoneNumber) {
		// ACTION_CALL dials straight away without opening the dialer and needs the CALL_PHONE
		// permission at runtime.
		Uri uri = Uri.parse("tel:" + phoneNumber);
		Intent intent = new Intent(Intent.ACTION_CALL, uri);
		startActivity(intent);
	}

	/**
	 * 关闭详情提示
	 */
	public void closeJSZC() {
		AlphaAnimation alph2 = new AlphaAnimation(0.1f, 1f); // 第一个参数表示开始的透明度，第二个参数表示结束时候的透明度
		alph2.setDuration(200); // 设置动画执行时间的长短
		alph2.setFillAfter(true); // 当动画结束后，控件停留在执行后的状态上
		alph2.setFillBefore(false);
		ll_sys_set_jszc_show.setVisibility(View.GONE);
	}

	/**
	 * The request carries the platform name and the stored dataVersion, defaulting to
	 * UploadVersion.UPLOAD_DATA_VERSION; type 1 runs the full update flow and type 2 only sets the
	 * badge.
	 */
	public void getVersion(final int type) {
		new Thread(new Runnable() {
			public void run() {
				Message msg = new Message();
				ServicesClient4Update service = new ServicesClient4Update();
				JSONObject json = new JSONObject();
				try {
					String oldversion = sp.getString("dataVersion",
							UploadVersion.UPLOAD_DATA_VERSION.toString());
					json.put("app", "android");
					json.put("dataVersion", oldversion);
					// A blocking network call, hence the worker thread; its reply text becomes
					// msg.obj.
					String result = service.getData("DS01", json.toString());
					msg.obj = result;
					msg.what = type;
					handler.sendMessage(msg);
				} catch (JSONException e) {

					// If building the request fails, the message still goes out with what 0 and no
					// obj, so handler only dismisses the progress dialog.
					handler.sendMessage(msg);
				}
			}
		}).start();
	}


	/**
	 * Fetches the data script into savedir on a worker thread; the downloader is given the
	 * 'versioninfo' preferences, and each progress callback posts the size and target version to
	 * handlerload.
	 */
	private void download(final String path, final File savedir, final String version) {

		new Thread(new Runnable() {
			public void run() {
				FileDownloader loader = new FileDownloader(
						SystemSettingActivity.this, path, savedir, 1,
						getSharedPreferences("versioninfo",
								Context.MODE_PRIVATE));
				// Both fields are set before downloading begins, so handlerload and updateData can
				// read them once progress arrives.
				fileSize = loader.getFileSize();
				saveFilepath = loader.saveFilepath;
				try {
					loader.download(new DownloadProgressListener() {
						public void onDownloadSize(int size) {

							Message msg = new Message();
							msg.what = 1;
							msg.getData().putInt("size", size);
							// The version travels in every progress message so handlerload can
							// pass it to updateData on completion.
							msg.getData().putString("version", version);
							handlerload.sendMessage(msg);

						}
					});
				} catch (Exception e) {

					handlerload.obtainMessage(-1).sendToTarget();
				}
			}
		}).start();
	}

	/**
	 * 更新数据库
	 */
	public void updateData(String version) {
		BufferedReader br = null;
		try {
			DBHelperService ds = new DBHelperService(this);
			String str;
			// Resolved against getFilesDir(), the directory download saved into.
			File file = new File(getFilesDir(),
					saveFilepath);
			br = new BufferedReader(new FileReader(file));
			StringBuffer sb = new StringBuffer();
			SQLiteDatabase db = ds.helper.getWritableDatabase();
			try {
				db.beginTransaction();
				String oldversion = sp.getString("dataVersion",
						UploadVersion.UPLOAD_DATA_VERSION.toString());
				// 每行为一个 {版本号: SQL语句} 的JSON，只执行比当前版本新的语句
				while ((str = br.readLine()) != null) {
					if (str != null && !"".equals(str)) {
						sb.append(str);
						JSONObject json = new JSONObject(str);
						// Only the first key of each line is used, so each line is expected to
						// hold one entry.
						String key = json.keys().next().toString();
						// Keys are compared as doubles, not strings: with a stored 1.5, key "1.10"
						// parses as 1.1 and is skipped while "2.0" runs; a non-numeric key throws
						// and rolls back every line.
						if (Double.parseDouble(key) > Double
								.parseDouble(oldversion)) {
							String dataversion = json.getString(key);
							db.execSQL(dataversion);
						}
					}

				}
				// Success is marked and dataVersion saved only after the whole file ran, so a
				// failure part way leaves both the database and the preference as they were.
				db.setTransactionSuccessful();
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("dataVersion", version);
				editor.commit();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Ends the transaction in every case, which commits only if
				// setTransactionSuccessful was reached, then closes the helper.
				db.endTransaction();
				ds.closeDB();
			}
			Log.e("updateData", "-----------------------：" + sb.toString());
		} catch (Exception e) {
			Log.e("updateData", "updateData failed", e);
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	
	/**
	 * Confirm dialog built from widget_alert_dialog; the inflated layout is put into the window
	 * after show(), replacing the dialog's own content.
	 */
	private void showDialog(final String phone){
		LinearLayout layout_dialog = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.widget_alert_dialog, null);
		final Dialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.getWindow().setContentView(layout_dialog);
		TextView txt_dialog_content = (TextView) layout_dialog
				.findViewById(R.id.txt_dialog_content);
		txt_dialog_content.setText("是否拨打电话？");
		Button btn_dialog_cancel = (Button) layout_dialog
				.findViewById(R.id.btn_dialog_cancel);
		
		btn_dialog_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button btn_dialog_confirm = (Button) layout_dialog
				.findViewById(R.id.btn_dialog_confirm);
		btn_dialog_confirm.setText("确定");
		btn_dialog_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse("tel:" + phone);
				Intent intent = new Intent(Intent.ACTION_CALL, uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * 处理拨打电话权限的请求结果
	 * @see android.app.Activity#onRequestPermissionsResult(int, java.lang.String[], int[])
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// A grant opens the confirm dialog; a denial or an empty result shows showdialog2, which
		// can ask again.
		final String phone = txt_phone_hot.getText().toString().trim();
		switch (requestCode) {
		case CALL_PHONE_PERMISSION_REQUEST:
			// 权限被用户同意则拨号，否则向用户展示该权限作用
			if (grantResults.length > 0
					&& permissions[0].equals(Manifest.permission.CALL_PHONE)
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				showDialog(phone);
			} else {
				showdialog2();
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Explains the denial; confirm requests CALL_PHONE again with the same request code, so the
	 * answer returns to onRequestPermissionsResult. requestPermissions exists only from API 23,
	 * hence the NewApi suppression.
	 */
	private void showdialog2() {
		AlertDialog dialog =new AlertDialog.Builder(this).setTitle("提示信息").setMessage("您需要授予权限才能使用拨打电话功能！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
			@SuppressLint("NewApi")
			@Override
			public void onClick(DialogInterface dialog, int which) {
				SystemSettingActivity.this.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION_REQUEST);
				dialog.dismiss();
			}

		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

			}
		}).create();
		dialog.show();
	}

}
