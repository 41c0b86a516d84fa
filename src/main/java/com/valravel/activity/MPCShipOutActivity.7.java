package com.valravel.activity;

import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import com.valravel.app.BaseActivity;
import com.valravel.model.XK_QZBG;
import com.valravel.model.XK_QZBGHW;
import com.valravel.model.XK_QZBGJZX;
import com.valravel.model.XK_QZSQ;
import com.valravel.model.XK_QZSQHW;
import com.valravel.model.XK_QZSQJZX;
import com.valravel.utils.StringUtils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MPCShipOutActivity extends BaseActivity implements View.OnClickListener,
		ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * One key per activity instance. It is the form's primary key and the SQDZJ of every cargo and
	 * container row, so repeated getBean calls reuse it.
	 */
	private String uuid = UUID.randomUUID().toString();
	private String orgcode;// 受理机构代码
	private String bwcode;//泊位代码
	private String yydm;
	private String gkcode;//港口代码
	private String nextorgcode;//下一受理机构代码
	private String nextjgName;//下一受理机构
	private int ifvoyage;
	private int lvkexk;
	private int lvkesz;
	private int bc;
	private int jzbc;
	/**
	 * This initial value reaches setQCS/setHCS unchanged unless the field is reassigned before
	 * getBean.
	 */
	private double qianCS = -11231127;
	private double houCS = -11231127;
	private String jigouName;//受理机构名称
	private String portName;//港口名称
	private String dockName;
	private String bgyy;
	private String voyage_time;
	private String yudiTime;
	private String old_sqdzj;
	private SharedPreferences sp;
	/**
	 * 生成申请单或变更单的数据Map
	 */
	public Map getBean() {

		Map map = new HashMap();
		SimpleDateFormat dft1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Any non-null bgyy, even an empty string, builds a change form instead of a new
		// application.
		if (bgyy != null) {//变更申请
			XK_QZBG xk_qzbg_bean = new XK_QZBG();
			xk_qzbg_bean.setSQDZJ(uuid);// 主键
			xk_qzbg_bean.setYSQDZJ(old_sqdzj);
			// 外键
			xk_qzbg_bean.setCBSBH(sp.getString("CBSBH", ""));
			xk_qzbg_bean.setGKBH(gkcode);
			xk_qzbg_bean.setGKMC(portName);
			xk_qzbg_bean.setTKBW(dockName);
			xk_qzbg_bean.setTKBWDM(bwcode);
			xk_qzbg_bean.setXYSLJGDM(nextorgcode);
			xk_qzbg_bean.setXYSLJGMC(nextjgName);
			xk_qzbg_bean.setYYDM(yydm);
			xk_qzbg_bean.setZTDM("01");
			// 属性
			xk_qzbg_bean.setQCS(qianCS);
			xk_qzbg_bean.setHCS(houCS);
			xk_qzbg_bean.setSZKL(lvkesz);
			xk_qzbg_bean.setBGKL(lvkexk);
			xk_qzbg_bean.setBCSL(bc);
			xk_qzbg_bean.setBGBC(jzbc);
			// yudiTime must be "yyyy-MM-dd HH:mm"; appending ":00" gives the form
			// Timestamp.valueOf accepts. Null or any other shape throws IllegalArgumentException.
			xk_qzbg_bean.setYJSJ(Timestamp.valueOf(yudiTime+":00"));
			// Formatting then parsing drops the milliseconds. SQSJ and SPSJ each read the clock,
			// so they can differ.
			xk_qzbg_bean.setSQSJ(Timestamp.valueOf(dft1.format(new Date())));
			xk_qzbg_bean.setSPSJ(Timestamp.valueOf(dft1.format(new Date())));
			xk_qzbg_bean.setSFDQQZ(ifvoyage);
			// An empty or null voyage_time defaults to 1. Non-numeric text throws
			// NumberFormatException.
			int voyagetime =1;
			if(!StringUtils.isEmpty(voyage_time)){
				voyagetime = Integer.parseInt(voyage_time);
			}
			xk_qzbg_bean.setHCSL(voyagetime);
			
			List<XK_QZBG> bgsqd_list = new ArrayList<XK_QZBG>();
			bgsqd_list.add(xk_qzbg_bean);
			map.put("XK_QZBG",bgsqd_list);
			//获取货物信息并加入Map
			List<XK_QZSQHW> ls = getAllHW();
			List<XK_QZBGHW> bghw = new ArrayList<XK_QZBGHW>();
			// Only these fields are carried over, and each row's SQDZJ is replaced with this
			// form's key.
			for(XK_QZSQHW hw : ls){
				XK_QZBGHW bg = new XK_QZBGHW();
				bg.setKHZLDM(hw.getKHZLDM());
				bg.setSFWXP(hw.getSFWXP());
				bg.setSQDZJ(uuid);
				bg.setBGHL(hw.getBGHL());
				bg.setSZHL(hw.getSZHL());
				bg.setJTPM(hw.getJTPM());
				bg.setJTPMDM(hw.getJTPMDM());
				bghw.add(bg);
			}
			map.put("XK_QZBGHW",bghw);
			//获取集装箱信息并加入Map
			List<XK_QZSQJZX> jzxls = getJZXList();
			List<XK_QZBGJZX> bgjzxls = new ArrayList<XK_QZBGJZX>();
			for(XK_QZSQJZX jzx : jzxls){
				XK_QZBGJZX bgjzx = new XK_QZBGJZX();
				bgjzx.setJZXZLDM(jzx.getJZXZLDM());
				bgjzx.setKXSL(jzx.getKXSL());
				bgjzx.setZXSL(jzx.getZXSL());
				bgjzx.setSQDZJ(uuid);
				bgjzxls.add(bgjzx);
			}
			map.put("XK_QZBGJZX",bgjzxls);
			return map;//返回对象
		} else {
			XK_QZSQ xk_qzsq_bean = new XK_QZSQ();
			xk_qzsq_bean.setSQDZJ(uuid);// 主键
			//申请单编号
			SimpleDateFormat dft = new SimpleDateFormat("yyyyMMddHHmmssSSS");
			String temp_dft = dft.format(new Date());
			xk_qzsq_bean.setSQDBH("DZQZ"+temp_dft);
			// 外键
			xk_qzsq_bean.setCBSBH(sp.getString("CBSBH", ""));
			xk_qzsq_bean.setSLJGDM(orgcode);
			xk_qzsq_bean.setSLJGMC(jigouName);
			xk_qzsq_bean.setGKBH(gkcode);
			xk_qzsq_bean.setGKMC(portName);
			xk_qzsq_bean.setTKBW(dockName);
			xk_qzsq_bean.setTKBWDM(bwcode);
			xk_qzsq_bean.setXYSLJGDM(nextorgcode);
			xk_qzsq_bean.setXYSLJGMC(nextjgName);
			// 属性
			xk_qzsq_bean.setQZLX(1);
			xk_qzsq_bean.setZTDM("01");
			xk_qzsq_bean.setQCS(qianCS);
			xk_qzsq_bean.setHCS(houCS);
			xk_qzsq_bean.setSZKL(lvkesz);
			xk_qzsq_bean.setBGKL(lvkexk);
			xk_qzsq_bean.setBCSL(bc);
			xk_qzsq_bean.setBGBC(jzbc);
			xk_qzsq_bean.setSFDQQZ(ifvoyage);
			int voyagetime =1;
			if(!StringUtils.isEmpty(voyage_time)){
				voyagetime = Integer.parseInt(voyage_time);
			}
			xk_qzsq_bean.setHCSL(voyagetime);
			xk_qzsq_bean.setYJSJ(Timestamp.valueOf(yudiTime+":00"));
			xk_qzsq_bean.setSQSJ(Timestamp.valueOf(dft1.format(new Date())));
			xk_qzsq_bean.setSPSJ(Timestamp.valueOf(dft1.format(new Date())));
			
			List<XK_QZSQ> sqd_list = new ArrayList<XK_QZSQ>();
			sqd_list.add(xk_qzsq_bean);
			map.put("XK_QZSQ",sqd_list);
			//获取货物信息并加入Map
			map.put("XK_QZSQHW", getAllHW());
			//获取集装箱信息并加入Map
			map.put("XK_QZSQJZX", getJZXList());
			return map;//返回对象
		}
	}

}
