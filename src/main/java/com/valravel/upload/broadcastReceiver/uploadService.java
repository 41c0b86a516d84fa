/*
 * Checks for data and app updates in the background and applies them. Each start runs a worker
 * thread that sends the platform and the stored data version to the update service, then posts the
 * reply to handler on the main thread. A newer data package is downloaded into the files
 * directory. When handlerload sees the reported size reach fileSize, updateData runs the package's
 * SQL and stores the new data version. A newer app version is broadcast to uploadReceiver, which
 * opens alertFullScreen.
 */
package com.valravel.upload.broadcastReceiver;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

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

public class uploadService extends Service{

	public static final String ACTION = "upload.broadcastReceiver.uploadService";
	private static final String TAG = "uploadService";

	private Context mContext = this;
	/**
	 * Assigned in onCreate, which Android calls before onStart, so the worker thread finds it set.
	 * Its dataVersion key holds the last applied data version.
	 */
	private SharedPreferences sp;
	/**
	 * Set by the download thread before the transfer starts and read on the main thread by
	 * handlerload. saveFilepath names the file that updateData reads, relative to getFilesDir().
	 */
	private int fileSize;
	private String saveFilepath;
	@Override
	public IBinder onBind(Intent intent) {
		Log.v(TAG, "ServiceDemo onBind");
		return null;
	}

	@Override
	public void onCreate() {
		Log.v(TAG, "ServiceDemo onCreate");
		super.onCreate();
		sp = getSharedPreferences("versioninfo", MODE_PRIVATE);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Log.v(TAG, "ServiceDemo onStart");
		super.onStart(intent, startId);

		new Thread(new Runnable() {

			@Override
			public void run() {
				// If building the JSON fails, msg.obj stays null. The handler then parses the
				// string "null", which throws and is caught, so nothing happens. An empty reply
				// from the client fails the same way.
				Message msg = new Message();
     			ServicesClient4Update service = new ServicesClient4Update();
     			JSONObject json = new JSONObject();
     			try {
     				String oldversion = sp.getString("dataVersion", UploadVersion.UPLOAD_DATA_VERSION.toString());
    				
     				json.put("app", "android");
					json.put("dataVersion", oldversion);
					
					// The network call runs on this worker thread because Android rejects network
					// access on the main thread.
					String result = service.getData("DS01", json.toString());
					msg.obj = result;
					handler.sendMessage(msg);
				} catch (JSONException e) {
					handler.sendMessage(msg);
				}
			
				
			}
		}).start();
	}
	
	/**
	 * Created during construction on the main thread, so this no-argument Handler runs
	 * handleMessage on the main looper.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			try {
				String result = String.valueOf(msg.obj);
				JSONObject json = new JSONObject(result);
				
				//数据版本升级
				if("1".equals(json.getString("dataResult"))){
					
					String oldversion = sp.getString("dataVersion", UploadVersion.UPLOAD_DATA_VERSION.toString());
					String newVersion = json.getString("dataVersion");
					// String equality is used here, so any difference triggers a download.
					// updateData later filters the statements numerically.
					if(!oldversion.equals(newVersion)){
						String path = json.getString("dataUrl");
						download(path, getFilesDir(), newVersion);
					}
						
					
				}
				
				if("1".equals(json.getString("appResult"))){
					//比较app版本
					PackageManager manager = mContext.getPackageManager();
					PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
			    	String oldversion = info.versionName;
			    	String newVersion = json.getString("appVersion");
					// Only a strictly newer app version is announced. The action string matches
					// the one uploadReceiver checks.
					if(compareVersion(oldversion, newVersion)<0){//oldversion<newVersion
						Intent intent = new Intent();
						intent.putExtra("jsonresult", result);
						intent.setAction("android.uploadReceiver.action");
						sendBroadcast(intent);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.v(TAG, "ServiceDemo onStartCommand");
		return super.onStartCommand(intent, flags, startId);
	}

	private void download(final String path,final File savedir,final String version) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				FileDownloader loader = new FileDownloader(mContext, path,
						savedir, 1, sp);
				fileSize = loader.getFileSize();
				saveFilepath = loader.saveFilepath;
				
				try {
					loader.download(new DownloadProgressListener() {
						@Override
						public void onDownloadSize(int size) {
							Message msg = new Message();
							msg.what = 1;
							msg.getData().putInt("size", size);
							msg.getData().putString("version", version);
							handlerload.sendMessage(msg);// 发送消息
						}
					});
				} catch (Exception e) {
					handlerload.obtainMessage(-1).sendToTarget();
				}
			}
		}).start();
	}
	private Handler handlerload = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				Log.e("handlerload:"+fileSize, "当前下载的大小："+msg.getData().getInt("size"));
				int realTotal = msg.getData().getInt("size");
				// Completion is taken as the reported size equalling fileSize. With fileSize 2048,
				// a report of 1024 is only logged, while one of 2048 runs updateData with the
				// version carried in the message.
				if (realTotal == fileSize) {
					Log.e("updateData", "-----------------------下载完成");
					String version = msg.getData().getString("version");
					updateData(version);
				} 
				break;

				
			case -1:
				break;
			}
		}
	};
	
	/**
	 * Compares dotted versions segment by segment, padding the shorter one with "0". Segments are
	 * compared as integers, or by string order when a segment is not an integer. For "1.2" against
	 * "1.10", the segments 2 and 10 give a negative result, while "1.0" against "1" gives 0.
	 */
	private static int compareVersion(String a, String b) {
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			String x = i < pa.length ? pa[i] : "0";
			String y = i < pb.length ? pb[i] : "0";
			int c;
			try {
				c = Integer.valueOf(Integer.parseInt(x)).compareTo(Integer.parseInt(y));
			} catch (NumberFormatException e) {
				c = x.compareTo(y);
			}
			if (c != 0) return c;
		}
		return 0;
	}

	/**
	 * Each non-blank line of the downloaded file must be a JSON object whose first key is a
	 * version number and whose value is an SQL statement. Statements whose key is above the stored
	 * version run in one transaction. With a stored "1.03", keys "1.02" and "1.04" run only the
	 * second.
	 */
	public void updateData(String version){
		BufferedReader br = null;
		try {
			DBHelperService ds = new DBHelperService(mContext);
			File file = new File(getFilesDir(),saveFilepath);
			br = new BufferedReader(new FileReader(file));
			String str = null;
			StringBuffer sb = new StringBuffer();
			SQLiteDatabase db = ds.helper.getWritableDatabase();
			
			try {
			 db.beginTransaction();  
				String oldversion = sp.getString("dataVersion", UploadVersion.UPLOAD_DATA_VERSION.toString());
			while( (str = br.readLine()) != null){
					
				if(str!=null && !"".equals(str)){
					
					sb.append(str);
					JSONObject json = new JSONObject(str);
					String key = json.keys().next().toString();
					
					if(Double.parseDouble(key)>Double.parseDouble(oldversion)){
						String dataversion = json.getString(key);
						 db.execSQL(dataversion); 
					}
					
					
				}
			}
			
			// The transaction is marked successful and the version saved only after every line has
			// run. Any exception skips both, so endTransaction rolls everything back and the old
			// version stays.
			db.setTransactionSuccessful(); 
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("dataVersion", version);
			editor.commit();
			} catch (Exception e) {	
				e.printStackTrace();
			}finally {  
				db.endTransaction();  
				ds.closeDB();
				try {
					if(br!=null){
						br.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
		    }
			Log.e("updateData", "-----------------------："+sb.toString());
		} catch (Exception e) {
			Log.e(TAG, "updateData failed", e);
		}finally{
			// Also covers a failure between opening the reader and entering the inner try. Closing
			// an already closed BufferedReader again has no effect.
			if(br!=null){
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
