/*
 * Collects an inbound-port application across three ViewPager pages: the header details, two cargo
 * entries, and a summary page with a password field. It then submits the application over the
 * network or hands it to the text-message path. A non-null reason name (bgyy) read in onCreate
 * switches the screen into change mode, which pre-fills widgets from the local XK_QZSQ and
 * XK_QZSQHW tables and later builds XK_QZBG records instead of XK_QZSQ ones. Picker activities
 * write back into shared fields through onActivityResult, and selecting page 2 copies the form
 * text into those fields. The confirm button validates the fields, builds a map with getBean and
 * passes it to a worker thread, whose reply the handler parses.
 */
package com.valravel.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.valravel.R;
import com.valravel.adapter.MyPageAdapter;
import com.valravel.adapter.TimeSelect;
import com.valravel.app.BaseActivity;
import com.valravel.business.ChangeVisaApply;
import com.valravel.business.InPortVisaApply;
import com.valravel.model.XK_QZBG;
import com.valravel.model.XK_QZBGHW;
import com.valravel.model.XK_QZSQ;
import com.valravel.model.XK_QZSQHW;
import com.valravel.org.json.JSONObject;
import com.valravel.services.ChangeVisaServices;
import com.valravel.services.PostFormBySMS;
import com.valravel.services.VisaServices;
import com.valravel.utils.CargoUtils;
import com.valravel.utils.ConvertToJson;
import com.valravel.utils.JTPMListUtil;
import com.valravel.utils.ListviewUtil;
import com.valravel.utils.MyDBHelper;
import com.valravel.utils.String2ListUtil;
import com.valravel.utils.StringUtils;
import com.valravel.utils.VisaTools;

import drarenor.security.accesscontrol.SMSPackage;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;

/**
 * 进港申请货物列表
 */
public class JinGangHuoWuST extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener{
	private Button btn_foot_sqd,btn_foot_hw,btn_foot_wc,btn_gen_cargo_back;						//底部标签
	private ImageButton ivSelectJG,ivSelectPort,ivSelectDock,timeBtn,ibtnSelect_yy;					//选择按钮
	private EditText edtqcs,edthcs,edtx_hw_sbmm_in,et_sh2_ry_sz,et_sh2_ry_xz,et_sh2_st_sz,et_sh2_st_xz;							//申请单信息和货物信息
	private TextView textvJigou,textvPort,textvDock,putintime,textv_yy,
						tv_finish_sljg,tv_finish_ydgk,tv_finish_tkbw,tv_finish_ylsj,tv_finish_qcs,tv_finish_hcs,tv_sh2_st_name,tv_sh2_ry_name,
						tip_voyage_time,txt_voyage_tip,txt_mpc_voyage_in,tv_finish_bgyy;			//字段
	private RadioButton rbtn_yes,rbtn_no;																//是否本航次期间装卸是否等于1
	private RadioGroup rg_hg2_ry_wxp,rg_hg2_st_wxp;													//是否危险品
	private EditText edt_jtpm_yy,edt_jtpm_sytrq,edt_voyage_time; 																	//挂靠原因等
	private LinearLayout llayout_voyage_time,llayout_mpc_voyage_time,ll_sqd_gk_in,ll_sqd_bw_in,ll_sqd_timeselect_in,container_in_sljg_layout,container_in_changeyy_layout;  //挂靠航次布局
	private Button btn_sqd_jg_ok;													//申请单确定按钮
	private View view1,view2,view3;													//视图
	private ListView lv_finish_cargo;												//货物信息列表
	private ViewPager vp_visa_cargo_all;											//视图切换
	private ImageView iv_foot_bg;													//底部标签图片
	private ProgressDialog progressDialog;											//进度框
	/**
	 * Set by the worker thread just before sending and read by the handler on success, so the
	 * local save stores exactly the map that was sent, including its generated key.
	 */
	private Map submittedBean;														//网络提交的数据
	private String gkcode,bwcode,voyage_time;												//港口编码、泊位编码以及挂靠航次
	private String jigouName,portName,dockName,yudiTime;							//受理机构、港口、泊位、预计时间
	private String orgcode,bgyy,yydm,old_sqdzj,sbmm,sqdzj,pm_yy,pm_sytrq;		                    //受理机构代码、变更原因
	/**
	 * Both drafts start at -1.1231127E07, which this class uses as its "not entered" marker.
	 * getSQDData resets a draft to it when the field is blank, and dataVilidate rejects it before
	 * any range check.
	 */
	private double qianCS=-1.1231127E07,houCS=-1.1231127E07;							//前后喫水
	private VisaTools vt;									//签证工具类
	private SharedPreferences sp;							//当前用户信息
	private JTPMListUtil listUtil = new JTPMListUtil(); 	//集体拼箱类
	/**
	 * Stays null until the reason picker returns a non-empty selection or change mode loads one
	 * from a stored cargo row. getFormData turns it into the JTPMDM string of the ry cargo record.
	 */
	private ArrayList<Integer> list_yy;						//挂靠原因代码集合
	/**
	 * Stays null until the remaining-capacity picker returns a non-empty selection or change mode
	 * loads one. It ends up as the JTPMDM string of the st cargo record.
	 */
	private ArrayList<Integer> list_sytrq;					//剩余容量代码集合
	private LinearLayout ll_shenqingdan_finish_bgyy;
	private String2ListUtil sl = new String2ListUtil();
	/**
	 * Every picker is started with this one request code, so onActivityResult tells the replies
	 * apart by resultCode and by which extra is present.
	 */
	private static final int REQUESTCODE=1;  //请求码
	/**
	 * Holds 0 or 1. It is set by initvoyage, onCheckedChanged or the stored SFDQQZ column, and
	 * getBean writes it to SFDQQZ.
	 */
	private int ifvoyage;		//是否当轮期间内装卸等于1

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chugang_huowu_shengqingdan);
		// bgyy doubles as the mode switch. Every later null test on it chooses between a new
		// application and a change to the record keyed by old_sqdzj.
		bgyy = getIntent().getStringExtra("gqyy");			//申请变更原因名称
		yydm = getIntent().getStringExtra("yydm");			//申请变更原因代码
		old_sqdzj = getIntent().getStringExtra("sqdzj");	//原申请单主键
		jigouName = getIntent().getStringExtra("sljgmc");	//受理机构名称
		orgcode = getIntent().getStringExtra("sljgdm");		//受理机构代码
		vt = new VisaTools(this);							//签证工具类
		sp=getSharedPreferences("userInfo", Context.MODE_PRIVATE);          //当前用户信息
		// initUI must run after these extras are read, because it tests bgyy and loads the record
		// keyed by old_sqdzj.
		initUI();						//初始化界面
	}

	private void initUI(){
		/**底部标签**/
		btn_foot_sqd = (Button) findViewById(R.id.btn_foot_sqd);
		btn_foot_hw = (Button) findViewById(R.id.btn_foot_hw);
		btn_foot_wc = (Button) findViewById(R.id.btn_foot_wc);
		vp_visa_cargo_all = (ViewPager) findViewById(R.id.vp_visa_cargo_all);
		iv_foot_bg = (ImageView) findViewById(R.id.iv_foot_bg);
		btn_gen_cargo_back = (Button) findViewById(R.id.btn_gen_cargo_back);
		btn_gen_cargo_back.setText("进港"+gettype());							//抬头
		btn_gen_cargo_back.setOnClickListener(this);
		btn_foot_hw.setOnClickListener(this);
		btn_foot_sqd.setOnClickListener(this);
		btn_foot_wc.setOnClickListener(this);

		/**三个视图**/
		LayoutInflater mLi = LayoutInflater.from(this);
		// The pages are inflated without a parent, so their widgets are found through view1 to
		// view3 rather than through the activity's own findViewById.
		view1 = mLi.inflate(R.layout.container_in_view1, null);				//申请单	
		view2 = mLi.inflate(R.layout.sanhuahuowu_sh, null);					//货物
		view3 = mLi.inflate(R.layout.shenqingdan_jingang_finish, null);		//完成
		
		/**挂靠航次**/
		initvoyage(view1,view3);
		
		/**view1(申请单)**/
		textvJigou = (TextView)view1.findViewById(R.id.textv_jigou_in);
		textvPort = (TextView)view1.findViewById(R.id.textv_port_in);
		textvDock = (TextView)view1.findViewById(R.id.textv_dock_in);
		putintime = (TextView)view1.findViewById(R.id.textv_time_in);
		edtqcs = (EditText)view1.findViewById(R.id.edtv_qcs_in);	//前
		edthcs = (EditText)view1.findViewById(R.id.edtv_hcs_in);	//后
		
		/**选择机构、港口、泊位、时间**/
		ivSelectJG = (ImageButton)view1.findViewById(R.id.ibtn_jigou_in);//选择机构
		ivSelectPort = (ImageButton)view1.findViewById(R.id.ibtn_gkselect_in);//选择港口
		ivSelectDock = (ImageButton)view1.findViewById(R.id.ibtn_bwselect_in);//选择泊位
		timeBtn = (ImageButton)view1.findViewById(R.id.ibtn_time_in);//选择时间
		ivSelectJG.setOnClickListener(this);
		ivSelectPort.setOnClickListener(this);
		ivSelectDock.setOnClickListener(this);
		timeBtn.setOnClickListener(this);
		/** 申请单点击事件 **/
		ll_sqd_gk_in = (LinearLayout) view1.findViewById(R.id.ll_sqd_gk_in);		//港口
		ll_sqd_bw_in = (LinearLayout) view1.findViewById(R.id.ll_sqd_bw_in);		//泊位
		ll_sqd_timeselect_in = (LinearLayout)view1.findViewById(R.id.ll_sqd_timeselect_in);		//时间
		
		ll_sqd_gk_in.setOnClickListener(this);							
		ll_sqd_bw_in.setOnClickListener(this);
		ll_sqd_timeselect_in.setOnClickListener(this);
		
		/**view2(货物信息)**/
		tv_sh2_st_name = (TextView)view2.findViewById(R.id.tv_sh2_st_name);		//杂货
		tv_sh2_ry_name = (TextView)view2.findViewById(R.id.tv_sh2_ry_name);		//散货
		
		et_sh2_ry_sz = (EditText) view2.findViewById(R.id.et_sh2_ry_sz);	//实装
		et_sh2_ry_xz = (EditText) view2.findViewById(R.id.et_sh2_ry_xz);	//卸载
		et_sh2_st_sz = (EditText) view2.findViewById(R.id.et_sh2_st_sz);	//实装
		et_sh2_st_xz = (EditText) view2.findViewById(R.id.et_sh2_st_xz);	//卸载
		
		rg_hg2_ry_wxp = (RadioGroup) view2.findViewById(R.id.rg_hg2_ry_wxp);		//危险品？
		rg_hg2_st_wxp = (RadioGroup) view2.findViewById(R.id.rg_hg2_st_wxp);
		edt_jtpm_yy = (EditText)view2.findViewById(R.id.edt_jtpm_yy);				//挂靠原因
		edt_jtpm_sytrq = (EditText)view2.findViewById(R.id.edt_jtpm_sytrq);			//剩余容量
		
		edt_jtpm_yy.setOnClickListener(this);
		edt_jtpm_sytrq.setOnClickListener(this);
		
		/**view3(完成)**/
		btn_sqd_jg_ok = (Button) view3.findViewById(R.id.btn_sqd_jg_ok);		//确定按钮
		btn_sqd_jg_ok.setOnClickListener(this);
		tv_finish_sljg = (TextView) view3.findViewById(R.id.tv_finish_sljg);	//受理机构
		tv_finish_ydgk = (TextView) view3.findViewById(R.id.tv_finish_ydgk);	//挂靠港口
		tv_finish_tkbw = (TextView) view3.findViewById(R.id.tv_finish_tkbw);	//停靠泊位
		tv_finish_ylsj = (TextView) view3.findViewById(R.id.tv_finish_ylsj);	//预计时间
		tv_finish_qcs = (TextView) view3.findViewById(R.id.tv_finish_qcs);		//前吃水
		tv_finish_hcs = (TextView) view3.findViewById(R.id.tv_finish_hcs);		//后吃水
		
		edtx_hw_sbmm_in = (EditText) view3.findViewById(R.id.edtx_hw_sbmm_in);			//申报密码
		container_in_sljg_layout = (LinearLayout)view1.findViewById(R.id.container_in_sljg_layout);
		container_in_sljg_layout.setOnClickListener(this);
		container_in_changeyy_layout = (LinearLayout)view1.findViewById(R.id.container_in_changeyy_layout);
		ibtnSelect_yy = (ImageButton)view1.findViewById(R.id.ibtn_container_changeyy);
		textv_yy = (TextView) view1.findViewById(R.id.textv_container_change_yy);
		
		ll_shenqingdan_finish_bgyy = (LinearLayout)view3.findViewById(R.id.ll_shenqingdan_finish_bgyy); 
		tv_finish_bgyy = (TextView)view3.findViewById(R.id.tv_finish_bgyy);
		// In change mode the organization button is hidden and its row made unclickable, so the
		// organization loaded from the original record stays fixed. The reason row is shown with
		// the passed reason name.
		if(bgyy != null){//如果是变更时
			ll_shenqingdan_finish_bgyy.setVisibility(View.VISIBLE);		//完成页面变更原因
			ivSelectJG.setVisibility(View.INVISIBLE);					//受理机构选择按钮
			container_in_sljg_layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.cxyy));
			container_in_sljg_layout.setClickable(false);
			container_in_changeyy_layout.setVisibility(View.VISIBLE);
			textv_yy.setText(bgyy);//赋值变更原因
			ibtnSelect_yy.setOnClickListener(this);
			// This fills ifvoyage and voyage_time from the stored row, so the radio state set next
			// reflects the original application. If no row matches, both keep the values
			// initvoyage left.
			getQZSQdata(old_sqdzj);		//获取原申请单
			if(ifvoyage==1){
				rbtn_yes.setChecked(true);
				rbtn_no.setChecked(false);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			}else{
				rbtn_yes.setChecked(false);
				rbtn_no.setChecked(true);
				llayout_mpc_voyage_time.setVisibility(View.GONE);
			}
			edt_voyage_time.setText(voyage_time);
		}
		//视图放入适配器，并添加到ViewPager
		ArrayList<View> views = new ArrayList<View>();
		views.add(view1);
		views.add(view2);
		views.add(view3);
		// The page order 0, 1, 2 is the one the footer buttons and onPageSelected rely on.
		vp_visa_cargo_all.setAdapter(new MyPageAdapter(views));
		vp_visa_cargo_all.setOnPageChangeListener(this);
	}
	
	
	
	public void initvoyage(View view1,View finishView){
		
		// Finds the voyage widgets on the form page and on the summary page. It sets their
		// visibility and ifvoyage from rbtn_yes's state as inflated, then registers this activity
		// so later toggles go through onCheckedChanged.
		llayout_voyage_time = (LinearLayout)view1.findViewById(R.id.llayout_voyage_time);
		rbtn_yes = (RadioButton)view1.findViewById(R.id.rbtn_yes);
		rbtn_no = (RadioButton)view1.findViewById(R.id.rbtn_no);
		edt_voyage_time = (EditText)view1.findViewById(R.id.edt_voyage_time);
		tip_voyage_time = (TextView)view1.findViewById(R.id.tip_voyage_time);
		
		tip_voyage_time.setText(getvoyagetype2());
		txt_voyage_tip = (TextView)view1.findViewById(R.id.txt_voyage_tip);
		txt_voyage_tip.setText("如是"+getvoyagetype2()+"车客驳、货物、集装箱均输入平均数。");
		txt_mpc_voyage_in = (TextView)finishView.findViewById(R.id.txt_mpc_voyage_in);
		
		if(rbtn_yes.isChecked()){
			llayout_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			ifvoyage = 1;
		}else{
			llayout_voyage_time.setVisibility(View.GONE);
			txt_voyage_tip.setVisibility(View.GONE);
			ifvoyage = 0 ;
		}
		
		// Listeners are attached only after the initial state is read, so that state is applied
		// here without going through onCheckedChanged.
		rbtn_yes.setOnCheckedChangeListener(this);
		rbtn_no.setOnCheckedChangeListener(this);
		
		llayout_mpc_voyage_time = (LinearLayout)finishView.findViewById(R.id.llayout_mpc_voyage_time);
		if(rbtn_yes.isChecked()){
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
		}else{
			llayout_mpc_voyage_time.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 将申请单数据展现在完成页
	 */
	public void showListItem(List<XK_QZSQHW> list) {
		// Copies the form page's current text onto the summary page and stores the voyage count in
		// voyage_time, which dataVilidate and getBean read. It runs from onPageSelected(2), so the
		// count is only current after the summary page has been shown.
		tv_finish_sljg.setText(textvJigou.getText());
		tv_finish_ydgk.setText(textvPort.getText());
		tv_finish_tkbw.setText(textvDock.getText());
		tv_finish_ylsj.setText(putintime.getText().toString());
		tv_finish_qcs.setText(edtqcs.getText().toString());
		tv_finish_hcs.setText(edthcs.getText().toString());
		txt_mpc_voyage_in.setText(edt_voyage_time.getText().toString());
		voyage_time = edt_voyage_time.getText().toString();
		if(bgyy != null){		tv_finish_bgyy.setText(textv_yy.getText().toString());		}
		
		List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();
		Map<String, Object> m;
		XK_QZSQHW c;
		for (Iterator<XK_QZSQHW> i = list.iterator(); i.hasNext();) {
			c = (XK_QZSQHW) i.next();
			int img = 0;
			// A stored flag of 1 shows the warning icon; any other value leaves img at 0.
			if (c.getSFWXP() == 1){		img = R.drawable.u403;		}	//判断是否是危险品
			m = new HashMap<>();
			m.put("img", img);
			m.put("cargoName", CargoUtils.getCargoName(c.getKHZLDM()));
			// The not-entered marker is replaced by null, which SimpleAdapter binds as empty text,
			// so the row shows a blank instead of the marker number.
			if(c.getSZHL()==-1.1231127E07){		m.put("sz", null);
			}else{	m.put("sz",c.getSZHL());		}
			if( c.getBGHL()==-1.1231127E07){		m.put("xz", null);
			}else{	m.put("xz",c.getBGHL());	}
			
			datas.add(m);
		}
		lv_finish_cargo = (ListView) view3.findViewById(R.id.lv_finish_cargo);
		lv_finish_cargo.setAdapter(new SimpleAdapter(this, datas, 
				R.layout.cargo_finish_item, new String[] { "img", "cargoName","sz","xz" },
				new int[] { R.id.iv_isWXP, R.id.tv_item_cargo_type, R.id.tv_sz, R.id.tv_xz })
				);
		ListviewUtil slu = new ListviewUtil();
		slu.setListViewHeightBasedOnChildren(lv_finish_cargo);
	}
	
	/**
	 * 获取货物数据
	 */
	private List<XK_QZSQHW> getFormData() {
		// Builds up to two cargo records, one per field pair, and skips a pair whose two fields
		// are both empty. For example, typing only "500" as the st load gives one record with load
		// 500 and unloading left at the marker, which dataVilidate then rejects. Each record takes
		// the current sqdzj, so getBean must assign its new key before calling this.
		List<XK_QZSQHW> cargos = new ArrayList<XK_QZSQHW>();
		XK_QZSQHW c;
		
		if(!"".equals(et_sh2_st_sz.getText().toString())||!"".equals(et_sh2_st_xz.getText().toString())){	//杂货不为空时
			boolean hg_wxp;
			double hg_sz = -1.1231127E07, hg_xz = -1.1231127E07;
			if (rg_hg2_st_wxp.getCheckedRadioButtonId() == R.id.rb_hg2_st_wxp_y) {	//是否危险品
				hg_wxp = true;
			} else {
				hg_wxp = false;
			}
			if(!"".equals(et_sh2_st_sz.getText().toString())){
				hg_sz = Double.parseDouble(et_sh2_st_sz.getText().toString());
			}
			if(!"".equals(et_sh2_st_xz.getText().toString())){
				hg_xz = Double.parseDouble(et_sh2_st_xz.getText().toString());
			}
			c = new XK_QZSQHW();
			c.setSQDZJ(sqdzj);
			c.setKHZLDM(CargoUtils.getCargoDM(tv_sh2_st_name.getText().toString()));
			c.setSZHL(hg_sz);
			c.setBGHL(hg_xz);
			// The st record carries the remaining-capacity selection (list_sytrq, pm_sytrq) and
			// the ry record below carries the reason selection (list_yy, pm_yy). getQZSQdata
			// restores each selection to the same record type.
			String jtpmdm = listUtil.converPMDM2String(list_sytrq);		//剩余容量集合
			c.setJTPMDM(jtpmdm);
			c.setJTPM(pm_sytrq);
			// SFWXP is stored as 1 when the "yes" radio of this group is checked and 0 otherwise,
			// including when neither radio is checked.
			if (hg_wxp) {
				c.setSFWXP(1);
			} else {
				c.setSFWXP(0);
			}
			cargos.add(c);
		}
		
		if(!"".equals(et_sh2_ry_sz.getText().toString())||!"".equals(et_sh2_ry_xz.getText().toString())){	//散货
			boolean ry_wxp;
			double ry_sz =  -1.1231127E07, ry_xz =  -1.1231127E07;
			if (rg_hg2_ry_wxp.getCheckedRadioButtonId() == R.id.rb_hg2_ry_wxp_y) {
				ry_wxp = true;
			} else {
				ry_wxp = false;
			}
			if(!"".equals(et_sh2_ry_sz.getText().toString())){
				ry_sz = Double.parseDouble(et_sh2_ry_sz.getText().toString());	//实载
			}
			if(!"".equals(et_sh2_ry_xz.getText().toString())){
				ry_xz = Double.parseDouble(et_sh2_ry_xz.getText().toString());	//卸载
			}
			c = new XK_QZSQHW();
			c.setSQDZJ(sqdzj);
			c.setKHZLDM(CargoUtils.getCargoDM(tv_sh2_ry_name.getText().toString()));
			c.setSZHL(ry_sz);
			c.setBGHL(ry_xz);
			String jtpmdm = listUtil.converPMDM2String(list_yy); //原因集合
			c.setJTPMDM(jtpmdm);
			c.setJTPM(pm_yy);

			if (ry_wxp) {
				c.setSFWXP(1);
			} else {
				c.setSFWXP(0);
			}
			cargos.add(c);
		}
		return cargos;
	}

	/**
	 * 获取map对象，以传递给接口
	 * @return 包含申请单和货物信息的map
	 */
	public Map getBean() {
		// Each call draws a new UUID into sqdzj before building anything, and getFormData reads
		// that field, so the header and cargo rows of one map share a key. Two calls produce two
		// different keys.
		Map map = new HashMap();
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sqdzj = UUID.randomUUID().toString();
		// The change branch returns early with the keys XK_QZBG, XK_QZBGHW and XK_QZBGJZX. The
		// new-application branch below builds the same shape under XK_QZSQ, XK_QZSQHW and
		// XK_QZSQJZX.
		if(bgyy != null){		//变更进港申请单
			XK_QZBG xk_qzbg = new XK_QZBG();
			xk_qzbg.setSQDZJ(sqdzj);
			xk_qzbg.setYSQDZJ(old_sqdzj);
			xk_qzbg.setCBSBH(sp.getString("CBSBH", ""));
			xk_qzbg.setGKBH(gkcode);
			xk_qzbg.setGKMC(portName);
			xk_qzbg.setTKBW(dockName);
			xk_qzbg.setTKBWDM(bwcode);
			xk_qzbg.setYYDM(yydm);
			xk_qzbg.setZTDM("01");
			xk_qzbg.setQCS(qianCS);
			xk_qzbg.setHCS(houCS);
			xk_qzbg.setSFDQQZ(ifvoyage);		//是否航次
			// HCSL defaults to 1 when no voyage count was entered; a typed "3" becomes 3.
			int voyagetime = 1;
			if(!StringUtils.isEmpty(voyage_time))		voyagetime = Integer.parseInt(voyage_time);
			xk_qzbg.setHCSL(voyagetime);
			// yudiTime is minute-precision text from the time picker or from the trimmed stored
			// value, so appending ":00" supplies the seconds that Timestamp.valueOf requires.
			xk_qzbg.setYJSJ(Timestamp.valueOf(yudiTime+":00"));
			// Request time and approval time are both set to the current time, formatted to whole
			// seconds and parsed back.
			xk_qzbg.setSQSJ(Timestamp
					.valueOf(sdf2.format(new Date())));
			xk_qzbg.setSPSJ(Timestamp
					.valueOf(sdf2.format(new Date())));
			List<XK_QZBG> bgsqd_list = new ArrayList<XK_QZBG>();
			bgsqd_list.add(xk_qzbg);
			map.put("XK_QZBG", bgsqd_list);
			List<XK_QZSQHW> ls = getFormData();
			List<XK_QZBGHW> bghw = new ArrayList<XK_QZBGHW>();
			// Copies each cargo record field by field into the change-cargo type and stamps it
			// with the same new key as the change header.
			for (XK_QZSQHW hw : ls) {
				XK_QZBGHW bg = new XK_QZBGHW();
				bg.setKHZLDM(hw.getKHZLDM());
				bg.setSFWXP(hw.getSFWXP());
				bg.setSQDZJ(sqdzj);
				bg.setBGHL(hw.getBGHL());
				bg.setSZHL(hw.getSZHL());
				bg.setJTPMDM(hw.getJTPMDM());
				bg.setJTPM(hw.getJTPM());
				bghw.add(bg);
			}
			map.put("XK_QZBGHW", bghw);
			map.put("XK_QZBGJZX", null);
			return map;
		}
		XK_QZSQ xk_qzsq=new XK_QZSQ();		
		xk_qzsq.setSQDZJ(sqdzj);		//申请单主键
		// The number is "DZQZ" followed by the current time down to milliseconds, which is 17
		// digits after the prefix.
		xk_qzsq.setSQDBH("DZQZ"+new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));	//申请单编号
		xk_qzsq.setCBSBH(sp.getString("CBSBH", ""));
		xk_qzsq.setSLJGDM(orgcode);				//受理机构代码
		xk_qzsq.setSLJGMC(jigouName);			//受理机构名称
		xk_qzsq.setGKBH(gkcode);				//港口编码
		xk_qzsq.setGKMC(portName);				//港口名称
		xk_qzsq.setTKBW(dockName);				//泊位
		xk_qzsq.setTKBWDM(bwcode);				//泊位编码
		xk_qzsq.setQZLX(0);						//签证类型
		xk_qzsq.setZTDM("01");
		xk_qzsq.setQCS(qianCS);//前吃水
		xk_qzsq.setHCS(houCS);//后吃水
		xk_qzsq.setSFDQQZ(ifvoyage);		//是否航次
		int voyagetime = 1;
		if(!StringUtils.isEmpty(voyage_time))		voyagetime = Integer.parseInt(voyage_time);
		xk_qzsq.setHCSL(voyagetime);
		xk_qzsq.setYJSJ(Timestamp.valueOf(yudiTime+":00"));	//预计时间
		xk_qzsq.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));		//申请时间
		xk_qzsq.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));		//审批时间
		
		List<XK_QZSQ> sqd_list = new ArrayList<XK_QZSQ>();
		sqd_list.add(xk_qzsq);
		map.put("XK_QZSQ", sqd_list);
		map.put("XK_QZSQHW", getFormData());
		map.put("XK_QZSQJZX", null);
		return map;
	}
	
	/**
	 * 短信申报 
	 */
	public void postFormBySMS(){
		// After confirmation, converts a freshly built map to JSON with the password and wraps it
		// through SMSPackage with the stored FLDM and DLMM values. It then sends the result as one
		// text message, saves the application locally by mode and replaces this screen with the
		// notice activity.
		new AlertDialog.Builder(this)
		.setTitle("提示").setIcon(android.R.drawable.ic_dialog_info)
		.setMessage("当前网络故障，是否发送短信提交数据？")
		.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						SmsManager smsManager = SmsManager.getDefault(); // 获取到短信管理对象
						ConvertToJson ctj=new ConvertToJson();
						String str;
						try {
							str = ctj.convert(getBean(),true,sbmm);
							String mesg=new SMSPackage().packageDatagram(sp.getString("FLDM",""), sp.getString("DLMM",""),str);
							// A packaged message of 140 characters or more is not sent; only a
							// toast appears and the screen stays open.
							if(mesg.length()>=140){
								Toast.makeText(JinGangHuoWuST.this, "由于短信申报内容超长，无法进行短信申报，请选择网络申报。", Toast.LENGTH_LONG).show();
							}else{
							smsManager.sendTextMessage("1065000000000000", null,
									mesg, null, null);
							if(bgyy==null){
								InPortVisaApply visaApply=new InPortVisaApply();
								visaApply
								.saveApplayForm(getBean(), new MyDBHelper(JinGangHuoWuST.this).getMDb());
							}else{
								ChangeVisaApply change = new ChangeVisaApply();
								change.saveApplayForm(getBean(), new MyDBHelper(JinGangHuoWuST.this).getMDb());
							}
							Intent intent=new Intent(JinGangHuoWuST.this, VisaTsDuanxinActivity.class);
							if(bgyy==null){
								intent.putExtra("TITLE", "船舶进港"+gettype()+"申请已发送！");
								intent.putExtra("CONTENT", "您的船舶进港"+gettype()+"申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
							}else{
								intent.putExtra("TITLE", "船舶进港"+gettype()+"变更申请已发送！");
								intent.putExtra("CONTENT", "您的船舶进港"+gettype()+"变更申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
							}
							startActivity(intent);
							JinGangHuoWuST.this.finish();
							}
						} catch (JSONException e) {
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
	//网络提交数据所用线程
	Runnable VisaThread = new Runnable() {
		
		@Override
		public void run() {
			Message ms = new Message();
			try {
				String result;
				submittedBean = getBean();
				if (bgyy == null) { // 进港申请
					result = new VisaServices().visa(submittedBean, true, sbmm);
				} else { // 进港变更申请
					result = new ChangeVisaServices().visa(submittedBean, true,
							sbmm);
				}
				ms.obj = result;
				handler.sendMessage(ms);
			} catch (JSONException e) {
				e.printStackTrace();
				// obj is still null here, so the handler receives the text "null" from
				// String.valueOf.
				handler.sendMessage(ms);
			}
		}
	};
	
		
	

	@Override
	public void onClick(View v) {
		Intent itent;
		switch (v.getId()) {
//------------------------------申请单---------------------------------	
		case R.id.ibtn_gkselect_in://港口选择
			// The port and dock pickers are given orgcode, so they are blocked while the
			// organization text is empty. The row and its image button lead to the same check.
			if ("".equals(textvJigou.getText().toString())) {
				Toast.makeText(this,"必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
			} else {
				itent = new Intent(this, PutinPortSelect.class);
				itent.putExtra("orgcode", orgcode);
				startActivityForResult(itent, REQUESTCODE);							
			}
			break;
	//底部标签		
		case R.id.btn_foot_sqd:
			// Footer buttons set the page directly; swiping reaches onPageSelected instead, which
			// sets the same footer images.
			vp_visa_cargo_all.setCurrentItem(0);
			iv_foot_bg.setImageResource(R.drawable.u53);
			break;
		case R.id.btn_foot_hw:
			vp_visa_cargo_all.setCurrentItem(1);
			iv_foot_bg.setImageResource(R.drawable.u131);
			break;
		case R.id.btn_foot_wc:
			vp_visa_cargo_all.setCurrentItem(2);
			iv_foot_bg.setImageResource(R.drawable.u262);
			break;
	//最上面    返回
		case R.id.btn_gen_cargo_back:
			finish();
			break;
	//选择机构	
		case R.id.container_in_sljg_layout:
			itent = new Intent(this, SelectJG.class);
			startActivityForResult(itent, REQUESTCODE);
			break;
	//选择机构	
		case R.id.ibtn_jigou_in:		
			itent = new Intent(this, SelectJG.class);
			startActivityForResult(itent, REQUESTCODE);
			break;
	//港口选择
		case R.id.ll_sqd_gk_in:		
			if ("".equals(textvJigou.getText().toString())) {
				Toast.makeText(this,"必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
			} else {
				itent = new Intent(this, PutinPortSelect.class);
				itent.putExtra("orgcode", orgcode);
				startActivityForResult(itent, REQUESTCODE);							
			}
			break;
	//泊位选择	
		case R.id.ll_sqd_bw_in:		
			if ("".equals(textvJigou.getText().toString())) {
				Toast.makeText(this,"必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
			} else {
				itent = new Intent(this, PutinDockSelect.class);
				itent.putExtra("orgcode", orgcode);
				startActivityForResult(itent, REQUESTCODE);							
			}
			break;	
		case R.id.ibtn_bwselect_in:		
			if ("".equals(textvJigou.getText().toString())) {
				Toast.makeText(this,"必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
			} else {
				itent = new Intent(this, PutinDockSelect.class);
				itent.putExtra("orgcode", orgcode);
				startActivityForResult(itent, REQUESTCODE);							
			}
			break;	
	//时间
		case R.id.ll_sqd_timeselect_in:
			// TimeSelect writes the chosen time into putintime, whose text getSQDData later copies
			// into yudiTime.
			TimeSelect timesel1=new TimeSelect(this,putintime);
			timesel1.selectTime();
			break;
		case R.id.ibtn_time_in:
			TimeSelect timesel=new TimeSelect(this,putintime);
			timesel.selectTime();
			break;
		case R.id.ibtn_container_changeyy:
			// Opens the reason picker with the original key and type "0" and closes this screen,
			// so a new reason is not returned here through onActivityResult.
			Intent in = new Intent(this,SelectVisaChangeYYActivity.class);
			in.putExtra("sqdzj", old_sqdzj);
			in.putExtra("qzlx", "0");
			startActivity(in);
			finish();
			break;
			
	//货物清单---------货物信息------------------------------
		case R.id.edt_jtpm_sytrq:
			// The current selection is passed so the picker can start from it. Its reply comes
			// back with resultCode 8 and the PMDM_SYTRQ extra.
			Intent intent1 = new Intent(this, JTPM_SYTRQ.class);			//剩余容量
			if(!"".equals(edt_jtpm_sytrq.getText())){
				intent1.putIntegerArrayListExtra("PMDM_SYTRQ", list_sytrq);
			}
			startActivityForResult(intent1, REQUESTCODE);
			break;
		case R.id.edt_jtpm_yy:
			Intent intent = new Intent(this, JTPM_YY.class);			//原因
			if(!"".equals(edt_jtpm_yy.getText())){
				intent.putIntegerArrayListExtra("PMDM_YY", list_yy);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
			
	//申报密码---------完成----------------------------------
		case R.id.btn_sqd_jg_ok:
			// The password is trimmed, and fewer than 6 characters is rejected before any
			// validation; "12345" stops here.
			if (!"".equals(edtx_hw_sbmm_in.getText().toString().trim())) {	//申报密码
				sbmm = edtx_hw_sbmm_in.getText().toString().trim();
				if(sbmm.length()<6){
					Toast.makeText(this, "申报密码为6位，不能少于6位", Toast.LENGTH_LONG).show();
					break;
				}
				// dataVilidate reads fields that getSQDData and showListItem refresh when page 2
				// is selected. This button sits on that page, so arriving there updated them.
				if (dataVilidate()) { // 数据有效性验证
					if (vt.isNetworkAvailable()) { // 网络没有故障
						// This blocks a second submit while the worker thread runs. Only a failure
						// or unreadable reply re-enables the button.
						btn_sqd_jg_ok.setClickable(false);	//设置按钮不可用
						progressDialog = new ProgressDialog(this);
						progressDialog.setTitle("提示");
						progressDialog.setCanceledOnTouchOutside(false);
						progressDialog.setMessage("正在提交数据，请稍等...");
						progressDialog.show();
						new Thread(VisaThread).start();						//开一个线程提交数据
					} else {
						// Without a network, PostFormBySMS gets the map, the password and bgyy so
						// it can handle either mode.
						PostFormBySMS postForm = new PostFormBySMS();
						postForm.postForm(this, getBean(), sbmm,bgyy, true);
					}
				}
			} else {
				Toast.makeText(this, "申报密码不能为空", Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}
	}

	//handler接收数据
	Handler handler = new Handler() { 
		public void handleMessage(Message msg) { // handle message
			// The worker's reply arrives here on the thread that created the handler, so widgets
			// can be touched directly.
			String result = String.valueOf(msg.obj);
			Log.d("ssssssssssssssssssssssssss",result);
			try {
				// The dialog is dismissed before parsing, so it also closes when the reply cannot
				// be read.
				progressDialog.dismiss();
				JSONObject js=new JSONObject(result);	//得到返回的json
				int i=js.getInt("result");				//返回的情况标记，1为成功 
				String info=js.getString("info");		//信息
				if(i==1){	//返回的是成功的消息
					// A success payload is nested as datas, then table, then row. SQDBH, SLJG and
					// ZT must be present, and a missing one throws into the catch below. LXDH is
					// optional and defaults to an empty string.
					JSONObject temp1=js.getJSONObject("datas");
					JSONObject temp=temp1.getJSONObject("table");
					JSONObject row=temp.getJSONObject("row");
					String sqdbh=row.getString("SQDBH");
					String sljg=row.getString("SLJG");
					String lxdh = "" ;
					if(row.has("LXDH")){
						lxdh=row.getString("LXDH");	//受理机构联系电话
					}		
					String zt=row.getString("ZT");
					// The reply is not saved. The map that was submitted is saved, so the key
					// matches.
					MyDBHelper dbHelper = new MyDBHelper(JinGangHuoWuST.this);
					if(bgyy==null){		//进港申请
						InPortVisaApply visaApply=new InPortVisaApply();
						visaApply.saveApplayForm(submittedBean, dbHelper.getMDb());
					}else{
						ChangeVisaApply change = new ChangeVisaApply();			//变更
						change.saveApplayForm(submittedBean, dbHelper.getMDb());
					}
					// The helper is closed after the save, before the result screen is opened.
					dbHelper.close();
					//将结果在下一个页面显示
					Intent intent = new Intent(JinGangHuoWuST.this, VisaTsSucceedActivity.class);
					intent.putExtra("SQDBH",sqdbh);
					intent.putExtra("SLJG", sljg);
					intent.putExtra("LXDH", lxdh);
					intent.putExtra("ZT",zt);
					intent.putExtra("INFO", info);
					startActivity(intent);
					JinGangHuoWuST.this.finish();
				}else{		//失败	
					btn_sqd_jg_ok.setClickable(true);
					String title;
					if(bgyy==null){
						title="船舶进港"+gettype()+"申请提交失败";
					}else{
						title="船舶进港"+gettype()+"变更申请提交失败";
					}
					Intent intent=new Intent(JinGangHuoWuST.this,VisaTsFailActivity.class);
					intent.putExtra("INFO", info);
					intent.putExtra("TITLE", title);
					startActivity(intent);
				}
				
			} catch (com.valravel.org.json.JSONException e) {
				// An unparseable reply, including the text "null" posted after a worker exception,
				// ends here with the button re-enabled and a retry toast.
				e.printStackTrace();
				btn_sqd_jg_ok.setClickable(true);
				Toast.makeText(JinGangHuoWuST.this, "提交失败，请重试", Toast.LENGTH_LONG).show();
			}
		};
	};
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	 /**
	  * 改变底部标签的状态
	  */
	@Override
	public void onPageSelected(int i) {
		// Page 2 first copies the form text into fields with getSQDData, then rebuilds the summary
		// from freshly read cargo fields, so edits on pages 0 and 1 are reflected each time it is
		// shown.
		switch (i) {
		case 0:
			iv_foot_bg.setImageResource(R.drawable.u53);
			break;
		case 1:
			iv_foot_bg.setImageResource(R.drawable.u131);
			break;
		case 2:
			getSQDData();
			showListItem(getFormData());	//完成时显示的数据
			iv_foot_bg.setImageResource(R.drawable.u262);
			break;
		default:
			break;
		}
	}

	/**
	 * 获取申请单数据
	 */
	public void getSQDData(){
		// Validation uses these text-derived names, not the values stored by the pickers. Clearing
		// the port text after an organization change therefore makes portName empty here even
		// though gkcode still holds the old code.
		jigouName = textvJigou.getText().toString();
		portName  = textvPort.getText().toString();
		dockName  = textvDock.getText().toString();
		yudiTime  = putintime.getText().toString();
		// A blank draft resets to the marker, and other text is parsed: "5.2" gives 5.2.
		// Whitespace-only text counts as blank because of the trim.
		if (!"".equals(edtqcs.getText().toString().trim())) {	//获取前后吃水
			qianCS = Double.parseDouble(edtqcs.getText().toString());
		} else {
			qianCS = -1.1231127E07;
		}
		if (!"".equals(edthcs.getText().toString().trim())) {
			houCS = Double.parseDouble(edthcs.getText().toString());
		} else {
			houCS = -1.1231127E07;
		}
	}
	
	
	
	/**
	 * 数据有效性验证
	 */
	public boolean dataVilidate() {
		// Checks run in a fixed order and stop at the first failure with a toast: header fields,
		// an arrival time not in the past, drafts present and within range, the voyage count, then
		// each cargo record. An empty cargo list passes.
		List<XK_QZSQHW> ls = getFormData();
		Timestamp tp = new Timestamp(System.currentTimeMillis());
		if ("".equals(jigouName)) {
			Toast.makeText(this, "请选择机构！", Toast.LENGTH_LONG).show();
			return false;
		} else if ("".equals(portName)) {
			Toast.makeText(this, "请选择港口！", Toast.LENGTH_LONG).show();
			return false;
		} else if ("".equals(dockName)) {
			Toast.makeText(this, "请选择泊位！", Toast.LENGTH_LONG).show();
			return false;
		} else if ("".equals(yudiTime)) {
			Toast.makeText(this, "请选择抵港时间！", Toast.LENGTH_LONG).show();
			return false;
		} else if (Timestamp.valueOf(yudiTime+":00").getTime() < tp.getTime()) {
			Toast.makeText(this, "抵港时间有误！", Toast.LENGTH_LONG)
					.show();
			return false;
		} else if (qianCS == -1.1231127E07) {
			Toast.makeText(this, "请输入前吃水深度！", Toast.LENGTH_LONG)
					.show();
			return false;
		} else if (houCS == -1.1231127E07) {
			Toast.makeText(this, "请输入后吃水深度！", Toast.LENGTH_LONG)
					.show();
			return false;
		} else if (qianCS <= 0 || qianCS > 20) {
			Toast.makeText(this, "前吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
			return false;
		} 
		else if (houCS <= 0 || houCS > 20) {
			Toast.makeText(this, "后吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
			return false;
		}else if (rbtn_yes.isChecked() && StringUtils.isEmpty(voyage_time)){
			Toast.makeText(this, "请填写航次数量", Toast.LENGTH_LONG).show();
			return false;
		}else if( !StringUtils.isEmpty(voyage_time) && Integer.parseInt(voyage_time) == 0){
			Toast.makeText(this, "航次数量不能为零", Toast.LENGTH_LONG).show();
			return false;
		}
		else {
			if (!ls.isEmpty()) {
				Iterator<XK_QZSQHW> iterator = ls.iterator();
				XK_QZSQHW hw;
				while (iterator.hasNext()) {
					hw = iterator.next();
					// Each record is checked for missing load, missing unloading, unloading above
					// load, then the 0 to 1000000 bounds for load and then unloading. Load 800
					// with unloading 900 fails the third check. Load 1200000 with unloading 0
					// passes it and fails the load upper bound.
					if (hw.getSZHL() == -1.1231127E07) {
						Toast.makeText(
								this,
								CargoUtils.getCargoName(hw.getKHZLDM())
										+ "实载量为空，请填写具体数值！",
								Toast.LENGTH_LONG).show();
						return false;
					} else if (hw.getBGHL() == -1.1231127E07) {
						Toast.makeText(
								this,
								CargoUtils.getCargoName(hw.getKHZLDM())
										+ "卸载量为空，请填写具体数值！",
								Toast.LENGTH_LONG).show();
						return false;
					} else if (hw.getBGHL() > hw.getSZHL()) {
						Toast.makeText(
								this,
								CargoUtils.getCargoName(hw.getKHZLDM())
										+ "卸载量不能大于实载量！",
								Toast.LENGTH_LONG).show();
						return false;
					} else if (hw.getSZHL() > 1000000) {
						Toast.makeText(
								this,
								CargoUtils.getCargoName(hw.getKHZLDM())
										+ "实载货量不能大于1000000！",
								Toast.LENGTH_LONG).show();
						return false;
					} else if (hw.getSZHL() < 0) {
						Toast.makeText(
								this,
								CargoUtils.getCargoName(hw.getKHZLDM())
										+ "实载货量不能小于0！",
								Toast.LENGTH_LONG).show();
						return false;
					} else if (hw.getBGHL() > 1000000) {
						Toast.makeText(
								this,
								CargoUtils.getCargoName(hw.getKHZLDM())
										+ "卸载货量不能大于1000000！",
								Toast.LENGTH_LONG).show();
						return false;
					} else if (hw.getBGHL() < 0) {
						Toast.makeText(
								this,
								CargoUtils.getCargoName(hw.getKHZLDM())
										+ "卸载货量不能小于0！", Toast.LENGTH_LONG)
								.show();
						return false;
					} else {
						// A record that passes every check moves on to the next; when the loop
						// ends, control falls through to the final return true.
						continue;
					}
				}
			} else {
				return true;
			}
		}
		return true;
	}
	
	
	/**
	 * 获取原申请单数据
	 * @param old_sqdzj 原申请单主键
	 */
	public void getQZSQdata(String old_sqdzj){
		// Reads the header row by key from XK_QZSQ and the cargo rows from XK_QZSQHW. It fills the
		// form widgets and the code fields that getBean needs, and a key with no match leaves them
		// unchanged.
		MyDBHelper myDbHelper = new MyDBHelper(this);
		// String.valueOf turns a null key into the text "null", and single quotes are doubled so
		// the key stays inside the quoted SQL literal below.
		String escapedSqdzj = String.valueOf(old_sqdzj).replace("'", "''");	//转义单引号
		Cursor cursor = myDbHelper.queryRecordByCondtion("XK_QZSQ", " WHERE SQDZJ='"+escapedSqdzj+"'");
		if(cursor.getCount()>0){
			cursor.moveToFirst();
			textvJigou.setText(cursor.getString(cursor.getColumnIndex("SLJGMC")));
			textvPort.setText(cursor.getString(cursor.getColumnIndex("GKMC")));
			textvDock.setText(cursor.getString(cursor.getColumnIndex("TKBW")));
			// The stored time is cut to its first 16 characters, the date plus hours and minutes,
			// matching the picker's text, so getBean's ":00" suffix again yields a valid
			// Timestamp.
			putintime.setText(cursor.getString(cursor.getColumnIndex("YJSJ")).substring(0, 16));
			edtqcs.setText(cursor.getString(cursor.getColumnIndex("QCS")));
			edthcs.setText(cursor.getString(cursor.getColumnIndex("HCS")));
			orgcode = cursor.getString(cursor.getColumnIndex("SLJGDM"));
			gkcode = cursor.getString(cursor.getColumnIndex("GKBH"));
			bwcode = cursor.getString(cursor.getColumnIndex("TKBWDM"));
			// These two values are only stored here; initUI applies them to the radio buttons and
			// the count field after this returns.
			voyage_time = cursor.getString(cursor.getColumnIndex("HCSL"));
			ifvoyage = cursor.getInt(cursor.getColumnIndex("SFDQQZ"));
		}
		cursor.close();
		cursor = myDbHelper.getAllRecords("XK_QZSQHW", "where SQDZJ = '"+escapedSqdzj+"'");
		if(cursor.getCount()>0){
			while(cursor.moveToNext()){
				String khzldm = cursor.getString(cursor.getColumnIndex("KHZLDM"));
				// Rows are routed by their KHZLDM code to the ry or the st field pair and its
				// selection list, and rows with any other code are ignored.
				if("0201".equals(khzldm)){
					et_sh2_ry_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh2_ry_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_jtpm_yy.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					// The stored SFWXP value is used as a child index into the radio group, so the
					// group's child order must line up with the 0 and 1 flag values.
					list_yy = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_hg2_ry_wxp
							.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				}else if("0200".equals(khzldm)){
					et_sh2_st_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh2_st_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_jtpm_sytrq.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_sytrq = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_hg2_st_wxp
							.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				}
			}
		}
		// Closes the second cursor, then the helper, in that order.
		if(!cursor.isClosed()) 
			cursor.close();
		myDbHelper.close();
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.rbtn_no:
			llayout_voyage_time.setVisibility(View.VISIBLE);
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			ifvoyage = 1;
			break;
		case R.id.rbtn_yes:
			llayout_voyage_time.setVisibility(View.GONE);
			llayout_mpc_voyage_time.setVisibility(View.GONE);	
			txt_voyage_tip.setVisibility(View.GONE);
			ifvoyage = 0;
			// Clearing the count empties voyage_time on the next summary refresh, so getBean falls
			// back to 1 and the count checks in dataVilidate are skipped.
			edt_voyage_time.setText("");
			break;
		default:
			break;
		}
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For resultCode 4, the extra that is present tells which picker answered. A new
        // organization clears the port and dock text, because those pickers depend on orgcode;
        // gkcode and bwcode keep their old values until they are picked again.
        if (resultCode == 4  && requestCode == REQUESTCODE ) {
        	if(data.getStringExtra("jigouName") != null){
        		jigouName = data.getStringExtra("jigouName");		//名称
        		orgcode = data.getStringExtra("jigouDM");			//代码
        		textvJigou.setText(jigouName);
        		textvPort.setText(null);
        		textvDock.setText(null);
        	}else if(data.getStringExtra("portnam") != null){
        		portName = data.getStringExtra("portnam");			//港口
        		gkcode = data.getStringExtra("gkcode");				//港口代码
        		textvPort.setText(portName);
        	}else if(data.getStringExtra("docknam") != null){
        		dockName = data.getStringExtra("docknam");			//泊位
        		bwcode = data.getStringExtra("bwcode");
        		textvDock.setText(dockName);
        	}
           
        }
        // resultCode 2 comes only from the organization picker and resets the port and dock text
        // the same way.
        if (resultCode == 2 && requestCode == REQUESTCODE) {				//机构选择返回
        	if(data.getStringExtra("jigouName") != null){
        		jigouName = data.getStringExtra("jigouName");		//名称
        		orgcode = data.getStringExtra("jigouDM");			//代码
        		textvJigou.setText(jigouName);
        		textvPort.setText(null);
        		textvDock.setText(null);
        	}
        }
        // resultCode 8 comes from either list picker, and PMDM_YY is tested first. An empty
        // returned selection resets the list to null and clears its text, so getFormData then gets
        // a null list for that record.
        if (resultCode == 8 && requestCode == REQUESTCODE) {//返回原因
        	if(data.getIntegerArrayListExtra("PMDM_YY") !=null){
        		if(!data.getIntegerArrayListExtra("PMDM_YY").isEmpty()){
        			list_yy = data.getIntegerArrayListExtra("PMDM_YY");
        			pm_yy = data.getStringExtra("PM_YY");
        			edt_jtpm_yy.setText(pm_yy);//原因
        		}else{
        			list_yy = null;
        			edt_jtpm_yy.setText(null);//原因
        		}
        	}else if(data.getIntegerArrayListExtra("PMDM_SYTRQ")!= null){
        		if(!data.getIntegerArrayListExtra("PMDM_SYTRQ").isEmpty()){
        			list_sytrq = data.getIntegerArrayListExtra("PMDM_SYTRQ");
        			pm_sytrq = data.getStringExtra("PM_SYTRQ");
        			edt_jtpm_sytrq.setText(pm_sytrq);//剩余容量
        		}else{
        			list_sytrq = null;
        			edt_jtpm_sytrq.setText(null);//剩余容量
        		}
        	}
	    }
    }
}
