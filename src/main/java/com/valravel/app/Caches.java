/*
 * String keys for the values stored through SharedPreferencesCache and read back by BaseActivity's
 * getCache, getCacheUser and setCache. They are grouped into app settings, login and user details,
 * and document-related flags. BaseActivity writes CURRENT_ACTIVITY in onStart and reads HHCBZDM
 * from the user-info store to choose label text. Every key is a distinct literal except where two
 * constants share a value, so entries do not overwrite each other.
 */
package com.valravel.app;

/*
 * 常量(配置文件)
 */
public class Caches {

    // 当前Activity
    public static final String CURRENT_ACTIVITY = "currentActivity";

    /******************************** APP配置 *********************************************/

    public static final String FIRSTRUN = "FirstRun";

    public static final String SAFE_STATUE = "safeStatue";

    public static final String IS_GPS_FIRST = "isfirstgpsopen";

    /*************************** 用户信息相关 ************************************/
    // 是否已登录
    public static final String IS_LOGIN = "isLogin";

    public static final String SAFE_CODE = "safeCode";

    public static final String VALIDATE_LOGIN = "validateLogin";

    // 登录邮箱
    public static final String EMAIL = "Email";

    // 登录密码
    public static final String PASSWORD = "Password";

    // 真实姓名
    public static final String APPLICANT = "Applicant";

    // 身份证号
    public static final String ID_NUMBER = "IdNumber";

    // 手机号
    public static final String M_PHONE = "MobilePhone";

    // 环号船名
    public static final String SHIP_NAME = "ShipName";

    // 环号船编号
    public static final String SHIP_IDNUMBER = "ShipIdNumber";

    // 环号标志
    public static final String HHCBZDM = "HHCBZDM";

    /*************************** 单证相关 ************************************/

    // 定位
    public static final String IS_GPS = "isgpsopen";

    public static final String IS_SIGNATURE = "0";

    public static final String SIGNATURE = "SignaturePhoto";

    public static final String IS_GESTURE = "isGesture";

    public static final String IS_REGISTER = "isRegister";

}
