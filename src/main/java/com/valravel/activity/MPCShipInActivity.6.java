package com.valravel.activity;

import android.annotation.SuppressLint;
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

public class MPCShipInActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener,CompoundButton.OnCheckedChangeListener {

	private String orgcode;
	private String jigouName;
	
	private String gkcode;
	private String portName;
	private String bwcode;
	private String dockName;
	private String yudiTime;
	private int bc;
	private String voyage_time;
	private int ifvoyage;
	
	private int lvkexk;
	private int lvkesz;
	private int jzbc;
	private String yydm;
	private SharedPreferences sp;
	/**旧的申请单主键*/
	private String old_sqdzj;
	private String bgyy;
	
	/**申请单主键*/
	private String uuid = UUID.randomUUID().toString();
	
	/** 前吃水 **/
	private double qianCS = -1.1231127E07;

	/** 后吃水 **/
	private double houCS = -1.1231127E07;


	/** 有变更原因时生成变更单，否则生成新的申请单 */
	@SuppressLint("SimpleDateFormat")
	public Map getBean(){
		Map map = new HashMap();
		SimpleDateFormat sdf2=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss" );
		// Any non-null bgyy, even an empty one, builds a change form that points to old_sqdzj
		// instead of a new application.
		if(bgyy!=null){
			XK_QZBG xk_qzbg  =new XK_QZBG();
			xk_qzbg.setSQDZJ(uuid);
			xk_qzbg.setYSQDZJ(old_sqdzj);
			// An empty string is sent when CBSBH is not stored.
			xk_qzbg.setCBSBH(sp.getString("CBSBH", ""));
			xk_qzbg.setGKBH(gkcode);//岸线代码
			xk_qzbg.setGKMC(portName);
			xk_qzbg.setTKBW(dockName);
			xk_qzbg.setTKBWDM(bwcode);
			xk_qzbg.setYYDM(yydm);
			xk_qzbg.setZTDM("01");//未审批
			xk_qzbg.setQCS(qianCS);
			xk_qzbg.setHCS(houCS);
			xk_qzbg.setSZKL(lvkesz);
			xk_qzbg.setBGKL(lvkexk);
			xk_qzbg.setBCSL(bc);
			xk_qzbg.setBGBC(jzbc);
			xk_qzbg.setSFDQQZ(ifvoyage);
			// With no voyage count given, one is sent. Non-numeric text throws
			// NumberFormatException.
			int voyagetime=1;
			if(!StringUtils.isEmpty(voyage_time)){
				 voyagetime = Integer.parseInt(voyage_time);
				 
			}
		    xk_qzbg.setHCSL(voyagetime);
		    // yudiTime must hold only hours and minutes; appending ":00" gives the seconds field
		    // Timestamp.valueOf needs. A null or differently shaped value throws
		    // IllegalArgumentException.
		    xk_qzbg.setYJSJ(Timestamp.valueOf(yudiTime+":00"));
		    // Formatting to whole seconds and parsing back drops milliseconds from the stored
		    // time.
		    xk_qzbg.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
		    xk_qzbg.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
		    // The header goes in as a one-element list, like the goods and container rows.
		    List<XK_QZBG> bgsqd_list = new ArrayList<XK_QZBG>();
		    bgsqd_list.add(xk_qzbg);
		    map.put("XK_QZBG", bgsqd_list);
		    List<XK_QZSQHW> ls = getAllHW();
		    List<XK_QZBGHW> bghw=new ArrayList<XK_QZBGHW>();
		 
		    for (XK_QZSQHW hw : ls) {
				XK_QZBGHW bg=new XK_QZBGHW();
				bg.setKHZLDM(hw.getKHZLDM());//客户种类代码
				bg.setSFWXP(hw.getSFWXP());//是否危险品
				// Goods rows are linked to this change form's new key, not to the original
				// application's.
				bg.setSQDZJ(uuid);//申请单主键
				bg.setBGHL(hw.getBGHL());//报关货量
				bg.setSZHL(hw.getSZHL());//实载货量
				bg.setJTPM(hw.getJTPM());
				bg.setJTPMDM(hw.getJTPMDM());
				bghw.add(bg);
			}
		     map.put("XK_QZBGHW",bghw );
		     List<XK_QZSQJZX> jzxls = getJZXList();
		     List<XK_QZBGJZX> bgjzxls=new ArrayList<XK_QZBGJZX>();
		     for (XK_QZSQJZX jzx : jzxls) {
				XK_QZBGJZX bgjzx=new XK_QZBGJZX();
				bgjzx.setJZXZLDM(jzx.getJZXZLDM());//集装箱种类代码
				bgjzx.setKXSL(jzx.getKXSL());
				bgjzx.setZXSL(jzx.getZXSL());
				bgjzx.setSQDZJ(uuid);//申请单主键
				bgjzxls.add(bgjzx);
			}
		    map.put("XK_QZBGJZX",bgjzxls);
			return map;
		}else{
			XK_QZSQ xk_qzsq  =new XK_QZSQ();
			xk_qzsq.setSQDZJ(uuid);
			// The number comes from the current time to the millisecond, so two forms built in the
			// same millisecond get the same number.
			xk_qzsq.setSQDBH("DZQZ"+new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
			xk_qzsq.setCBSBH(sp.getString("CBSBH", ""));
			xk_qzsq.setSLJGDM(orgcode);
			xk_qzsq.setSLJGMC(jigouName);
			xk_qzsq.setGKBH(gkcode);//岸线代码
			xk_qzsq.setGKMC(portName);
			xk_qzsq.setTKBW(dockName);
			xk_qzsq.setTKBWDM(bwcode);
			xk_qzsq.setQZLX(0);
			xk_qzsq.setZTDM("01");
			xk_qzsq.setQCS(qianCS);
			xk_qzsq.setHCS(houCS);
			xk_qzsq.setSZKL(lvkesz);
			xk_qzsq.setBGKL(lvkexk);
			xk_qzsq.setBCSL(bc);
			xk_qzsq.setBGBC(jzbc);
			xk_qzsq.setSFDQQZ(ifvoyage);
			
			int voyagetime=1;
			if(!StringUtils.isEmpty(voyage_time)){
				 voyagetime = Integer.parseInt(voyage_time);
				 
			}
		    xk_qzsq.setHCSL(voyagetime);
		    xk_qzsq.setYJSJ(Timestamp.valueOf(yudiTime+":00"));
		    xk_qzsq.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
		    xk_qzsq.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
		    List<XK_QZSQ> sqd_list= new ArrayList<XK_QZSQ>();
		    sqd_list.add(xk_qzsq);
		    map.put("XK_QZSQ", sqd_list);
		    map.put("XK_QZSQHW",getAllHW());
		    map.put("XK_QZSQJZX", getJZXList());
		    return map;
		}
	}
	
}
