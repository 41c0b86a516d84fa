/*
 * Base class for the app's activities. Each instance registers with AppManager in onCreate and
 * unregisters in onDestroy, and records its class name in the SharedPreferencesCache store on
 * start. Subclasses get shared helpers: cache access, toasts, a spinner adapter, and hiding the
 * soft keyboard on taps outside the focused EditText. Location from GPS and network providers is
 * tracked into the longtitude and latitude fields. There are also runtime permission checks, label
 * text chosen by the cached HHCBZDM flag, and a confirm-then-call dialog. Updates started by
 * getlocation all go to the one locationListener, which onDestroy unregisters.
 */
package com.valravel.app;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.model.JC_ZDMX;
import com.valravel.utils.CustomToast;
import com.valravel.utils.SharedPreferencesCache;

import java.util.List;

public class BaseActivity extends FragmentActivity {

    public AppContext appContext;

    /**
     * Set only by getlocation; stays null until then, which is why onDestroy checks it before
     * removing updates.
     */
    public LocationManager lm;

    public double longtitude = 0;

    public double latitude = 0;

    /**
     * Receives Back key presses first in onKeyDown; stays null unless the two-argument
     * setAllowDestroy is used.
     */
    private View view;

    private boolean allowFullScreen = true;
    /**
     * Only takes effect together with a registered view: when false, Back reaches that view but
     * not the activity's default handling, so the activity is not finished.
     */
    private boolean allowDestroy = true;

    public boolean isAllowFullScreen() {
        return allowFullScreen;
    }

    public void setAllowFullScreen(boolean allowFullScreen) {
        this.allowFullScreen = allowFullScreen;
    }

    public void setAllowDestroy(boolean allowDestroy) {
        this.allowDestroy = allowDestroy;
    }

    public void setAllowDestroy(boolean allowDestroy, View view) {
        this.allowDestroy = allowDestroy;
        this.view = view;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The view always sees Back. Returning false without calling super then skips the default
        // finish when allowDestroy is false; with no view registered, Back behaves normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && null != view) {
            view.onKeyDown(keyCode, event);
            if (!allowDestroy)
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value set before onCreate is overwritten here, so subclasses must call
        // setAllowFullScreen after super.onCreate.
        allowFullScreen = true;
        AppManager.getInstance().addActivity(this);
        appContext = AppContext.getInstance();// Application
    }

    /**
     * super is not called, so neither view hierarchy nor fragment state is written to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存实例状态
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same final listener instance passed to requestLocationUpdates is removed here, so
        // the manager stops calling back into this destroyed activity.
        if (lm != null) {
            lm.removeUpdates(locationListener);
        }
        AppManager.getInstance().finishActivity(this);
    }

    /**
     * 记录{@link Activity#onStart} 则当前Activity存在
     */
    protected void onStart() {
        super.onStart();
        // The key is overwritten by each activity that starts, so it holds whichever activity
        // started most recently.
        setCache(Caches.CURRENT_ACTIVITY, this.getClass().getName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("BaseActivity", "onStop()");
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        Log.e("BaseActivity", "onPostResume()");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 返回按钮点击事件
     *
     * @param view
     */
    public void doBack(View view) {
        this.onBackPressed();
    }

    /**
     * 保存按钮点击事件
     *
     * @param view
     */
    public void doSave(View view) {

    }

    /**
     * 设置按钮点击事件
     */
    public void doSetting(View view) {

    }

    /**
     * 获取自定义下拉适配器
     *
     * @param context
     * @param list
     * @return
     */
    public ArrayAdapter<JC_ZDMX> getAdapter(Context context, List<JC_ZDMX> list) {
        // Items are shown with JC_ZDMX.toString() in both the closed spinner and the drop-down,
        // which use different layouts.
        ArrayAdapter<JC_ZDMX> madapter = new ArrayAdapter<JC_ZDMX>(context,
                R.layout.widget_spinner_txtview, list);
        // 设置下拉列表的风格
        madapter.setDropDownViewResource(R.layout.widget_spinner_item_dialog_style);

        return madapter;
    }

    /**
     * 从缓存中获取值
     *
     * @param key
     * @return
     */
    public String getCache(String key) {
        // A missing key yields the string "0", not null.
        return SharedPreferencesCache.cacheGet(key, "0", this);
    }

    /**
     * 从缓存中获取值
     *
     * @param key
     * @return
     */
    public String getCache(String key, String defaultValue) {
        return SharedPreferencesCache.cacheGet(key, defaultValue, this);
    }

    /**
     * 从缓存中获取值
     *
     * @param key
     * @return
     */
    public String getCacheUser(String key, String defaultValue) {
        // Reads from the separate user-info store, unlike getCache.
        return SharedPreferencesCache.cacheGetUserInfo(key, defaultValue, this);
    }

    /**
     * 保存数据到缓存中
     *
     * @param key
     * @param value
     * @return
     */
    public void setCache(String key, String value) {
        SharedPreferencesCache.cacheSave(key, value, this);
    }

    public void ToastMessage(int msg) {
        // Uses the application context with a fixed 2000 ms duration, so the toast does not hold a
        // reference to this activity.
        CustomToast.showToast(appContext, msg, 2000);
    }

    public void ToastMessage(String msg) {
        CustomToast.showToast(appContext, msg, 2000);
    }

    /**
     * 显示内容Layout,隐藏等待框
     *
     * @param loadView
     * @param contentView
     */
    public void ShowContent(View loadView, LinearLayout contentView) {
        loadView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * 重新加载，供子类重写
     */
    public void Reload() {

    }

    /**
     * 点击输入框以外区域时隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean
                ret = false;
        // Only ACTION_DOWN can hide the keyboard; the focus check uses the view focused before the
        // tap is dispatched.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {

                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                }

            }
            ret = super.dispatchTouchEvent(ev);

        } else {

            // Other actions go straight to the window, falling back to onTouchEvent when no view
            // consumes them.
            ret = getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
        }
        return ret;
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * bounds; non-EditText focus or null never hides the keyboard.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {

        if (v != null && (v instanceof EditText)) {

            int[] leftTop = {0, 0};

            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];

            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Compares window coordinates with strict bounds. Example: an EditText at (10,100)
            // sized 200x50 spans x 10..210 and y 100..150; a touch at (50,120) is inside and gives
            // false, while (50,200) or exactly y=100 gives true.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);

        }

        return false;
    }

    public void getlocation() {
        // Needs location permission already granted (see isGetPermission), since requesting
        // updates without it throws a SecurityException.
        lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS是否正常启动
        if (lm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            // Updates every 1000 ms with a 0 m minimum distance, so each fix from the provider is
            // delivered.
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0,
                    locationListener);
            Location location = lm
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {

                longtitude = location.getLongitude();
                latitude = location.getLatitude();

                Log.i("gpslonglocation", location.getLongitude() + "");
                Log.i("gpslocation", location.getLatitude() + "");
            }
        }
        // 获取网络定位信息
        if (lm.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)) {

            // Checked after GPS, so when both providers have a last known fix the network one
            // overwrites the GPS coordinates.
            lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0,
                    locationListener);

            Location networklocation = lm
                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (networklocation != null) {

                longtitude = networklocation.getLongitude();
                latitude = networklocation.getLatitude();

                Log.i("networklonglocation", networklocation.getLongitude() + "");
                Log.i("networklocation", networklocation.getLatitude() + "");
            }
        }
    }

    /**
     * A single final instance shared by both providers, so one removeUpdates call in onDestroy
     * detaches it from all of them.
     */
    public final LocationListener locationListener = new LocationListener() {

        public void onLocationChanged(Location location) {

            if (location != null) {
                longtitude = location.getLongitude();
                latitude = location.getLatitude();

                BaseActivity.this.setlongitude(longtitude);
                BaseActivity.this.setlatitude(latitude);

                Log.i("longitude1111111", longtitude + "");
                Log.i("latitude1111111", latitude + "");

            }
        }

        public void onProviderDisabled(String provider) {

        }

        public void onProviderEnabled(String provider) {

        }

        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };

    /**
     * The boxed parameter is auto-unboxed, so passing null throws a NullPointerException.
     */
    public void setlongitude(Double Longitude) {
        longtitude = Longitude;
    }

    public void setlatitude(Double Latitude) {

        latitude = Latitude;
    }

    public double getlongitude() {

        return longtitude;
    }

    public double getlatitude() {

        return latitude;
    }

    /**
     * 移除json为空
     *
     * @param json
     * @return
     */
    public String removenull(String json) {
        // Removes every "key":"" pair together with its neighbouring comma. For example,
        // {"a":"","b":"1","c":""} loses "a":"", via the first branch (right after the brace) and
        // ,"c":"" via the second, giving {"b":"1"}. json must be non-null.
        return json.replaceAll("((?<=\\{)\"\\w+\":\"\",|,*\"\\w+\":\"\")", "");

    }

    /**
     * 动态获取权限
     */
    @SuppressLint("NewApi")
    public boolean isGetPermission() {
        // Below API 23 permissions are granted at install, so the result is always true there.
        if (Build.VERSION.SDK_INT >= 23) {
            int checkLocationPermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            if (checkLocationPermission != PackageManager.PERMISSION_GRANTED) {
                // The request is asynchronous; false means only that the permission is not granted
                // yet, and the answer arrives later with request code 101.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);

                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    /**
     * 根据环号登陆标志显示文字
     *
     * @return
     */
    public String gettype() {

        // The empty default means an absent flag is treated like any value other than "1" and
        // returns the second label.
        if ("1".equals(getCacheUser(Caches.HHCBZDM, ""))) {
            return "报告";
        }
        return "签证";
    }

    /**
     * 根据环号登陆标志显示文字
     *
     * @return
     */
    public String gettypechange() {

        if ("1".equals(getCacheUser(Caches.HHCBZDM, ""))) {
            return "变更";
        }
        return "改签";
    }

    /**
     * 根据环号登陆标志显示文字
     *
     * @return
     */
    public String getvoyagetype() {

        if ("1".equals(getCacheUser(Caches.HHCBZDM, ""))) {
            return "日报";
        }
        return "定签";
    }

    /**
     * 根据环号登陆标志显示文字
     *
     * @return
     */
    public String getvoyagetype2() {

        if ("1".equals(getCacheUser(Caches.HHCBZDM, ""))) {
            return "航次日报";
        }
        return "定期签证";
    }

    /**
     * 动态获取电话权限
     */
    @SuppressLint("NewApi")
    public void isGetPhoneCallPermission(final String phone) {
        // When CALL_PHONE is not granted, only the request (code 1) is made and no dialog appears
        // in this call.
        if (Build.VERSION.SDK_INT >= 23) {
            int checkCallPhonePermission = checkSelfPermission(Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
            } else {
                showDialog(phone);
            }
        } else {
            showDialog(phone);
        }
    }

    /**
     * 拨号提示
     */
    private void showDialog(final String phone) {

        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.widget_alert_dialog, null);

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // Content is replaced after show(), because AlertDialog installs its own layout when first
        // shown and would otherwise overwrite it.
        alertDialog.show();

        alertDialog.getWindow().setContentView(layout);

        TextView txt_dialog_content = (TextView) layout.findViewById(R.id.txt_dialog_content);
        txt_dialog_content.setText("是否拨打电话？");
        Button btn_dialog_cancel = (Button) layout.findViewById(R.id.btn_dialog_cancel);
        btn_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        Button btn_dialog_confirm = (Button) layout.findViewById(R.id.btn_dialog_confirm);
        btn_dialog_confirm.setText("确定");
        btn_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("tel:" + phone);
                // ACTION_CALL dials immediately without the dialer confirmation, so the confirm
                // button here is the only prompt; it needs CALL_PHONE.
                Intent intent = new Intent(Intent.ACTION_CALL, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                alertDialog.dismiss();
            }
        });
    }
}
