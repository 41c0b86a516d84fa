package com.valravel.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.app.BaseActivity;
import com.valravel.model.XK_QZSQHW;
import com.valravel.utils.CargoUtils;
import com.valravel.utils.ListviewUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MPCShipOutActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {
	private ImageView iv_bottombar_mpc_in;
	/**是否选择所有货物信息的线性布局*/
	private LinearLayout ll_select_cargos_mpc_in;
	/**车载货状态信息*/
	private EditText edt_mpc_che_szhuo_in,edt_mpc_che_xzhuo_in,edt_mpc_bc_sz_in,edt_mpc_bc_xz_in;
	/**集装箱状态，散杂货状态*/
	private EditText edtjzx_mpc_szh_in,edtjzx_mpc_xzh_in,edtjzx_mpc_szteu_in,edtjzx_mpc_xzteu_in;
	/**获取空箱信息*/
	private EditText edtkx10,edtkx20,edtkx35,edtkx40,edtkx45;
	/**获取装箱信息*/
	private EditText edtzx10,edtzx20,edtzx35,edtzx40,edtzx45;
	/**底部结束时显示的信息*/
	private TextView sljgLast,gkLast,bwLast,ydTimeLast,qcsLast,hcsLast;
	private TextView textv_nextjg_mpcfinish,txt_mpc_voyage_in,textv_bgyy_mpcfinish_in;
	/**显示车载货信息*/
	private TextView cheszhLast,chexzhLast,bcLast,jzbcLast;
	/**显示集装箱舱单信息*/
	private TextView jzxszhLast,jzxxzhLast,jzxszteuLast,jzxxzteuLast;
	/**显示申请单信息操作状态*/
	private TextView szcheLast,xzcheLast;
	private EditText edt_mpc_szche_in,edt_mpc_xzche_in;
	/**显示申请单信息上下客信息状态*/
	private TextView szkLast,bgxkLast;
	private EditText edt_mpc_lvke_sz,edt_mpc_lvke_xk;
	/**显示空箱信息*/
	private TextView kx10Last,kx20Last,kx35Last,kx40Last,kx45Last;
	/**显示装箱信息*/
	private TextView zx10Last,zx20Last,zx35Last,zx40Last,zx45Last;
	/**展示装卸箱信息的TabeRow*/
	private TableRow tbr1,tbr2,tbr3,tbr4,tbr5;
	/**各尺寸箱的数量*/
	private Double kxnum10,kxnum20,kxnum35,kxnum40,kxnum45;
	private Double zxnum10,zxnum20,zxnum35,zxnum40,zxnum45;
	/**汇总的TEU数量*/
	private Double sumTEU;
	
	/**用于传递的机构名称*/
	private String jigouName;
	private String portName;
	private TextView tvNextOrg,tvJigou,tvPort,tvDock,tvTime;
	private String dockName,yudiTime;
	private String voyage_time,bgyy;
	/**用于传递的前后船吃水信息*/
	private double qianCS=-1.1231127E07,houCS=-1.1231127E07;
	private EditText edt_voyage_time,edtQianCS,edtHouCS;
	/**ListView标签集合*/
	public ArrayList<Integer> list = new ArrayList<Integer>();
	/**显示标签数量的ListView*/
	private ListView lv_finish_cargo;

	/**
	 * Page 4 rebuilds the whole summary from the current inputs each time it is selected. Page 2
	 * is the only page that shows the cargo selection layout. The bottom bar image follows the
	 * page index, so 0 to 4 give fivenode_bg1 to fivenode_bg5.
	 */
	@Override
	public void onPageSelected(int arg0) {
		switch (arg0) {

		case 4:
			ll_select_cargos_mpc_in.setVisibility(View.INVISIBLE);
			//获取输入框信息
			getSQDData();
			//从数据库获取货物数据
			getCKBData();

			// These fields are read after getSQDData has refreshed the stored names. The draught
			// rows show the raw text, not qianCS and houCS.
			sljgLast.setText(jigouName);
			gkLast.setText(portName);
			bwLast.setText(dockName);
			ydTimeLast.setText(tvTime.getText().toString());
			qcsLast.setText(edtQianCS.getText().toString());
			hcsLast.setText(edtHouCS.getText().toString());
			textv_nextjg_mpcfinish.setText(tvNextOrg.getText().toString());
			txt_mpc_voyage_in.setText(edt_voyage_time.getText().toString());
			
			// When bgyy is null, the reason field keeps whatever it showed before.
			if(bgyy!=null)
			{
				textv_bgyy_mpcfinish_in.setText(bgyy);
			}
			/////////获取车载货的信息////////
	 
		szkLast.setText(edt_mpc_lvke_sz.getText().toString());
		bgxkLast.setText(edt_mpc_lvke_xk.getText().toString());

		szcheLast.setText(edt_mpc_szche_in.getText().toString());
		xzcheLast.setText(edt_mpc_xzche_in.getText().toString());

		cheszhLast.setText(edt_mpc_che_szhuo_in.getText().toString());
		chexzhLast.setText(edt_mpc_che_xzhuo_in.getText().toString());

		bcLast.setText(edt_mpc_bc_sz_in.getText().toString());
		jzbcLast.setText(edt_mpc_bc_xz_in.getText().toString());
		
		/////////集装箱舱单信息++++++++
 
		jzxszhLast.setText(edtjzx_mpc_szh_in.getText().toString());
		jzxxzhLast.setText(edtjzx_mpc_xzh_in.getText().toString());
		jzxszteuLast.setText(edtjzx_mpc_szteu_in.getText().toString());
		/////装卸船部分箱的信息
		
		if(!"".equals(edtkx10.getText().toString())&&!"".equals(edtzx10.getText().toString()))
		{
			// A size row is shown and counted only when both its empty and loaded counts are
			// filled in. If either is blank, both counts become 0 and the row is hidden. Text that
			// is not empty but is not a number makes parseDouble throw here.
			tbr1.setVisibility(View.VISIBLE);
			kx10Last.setText(edtkx10.getText().toString());
			zx10Last.setText(edtzx10.getText().toString());
			
			kxnum10=Double.parseDouble(edtkx10.getText().toString());
			zxnum10=Double.parseDouble(edtzx10.getText().toString());
		}else{
			kxnum10=0.0d;
			zxnum10=0.0d;
			tbr1.setVisibility(View.GONE);
		}
		if(!"".equals(edtkx20.getText().toString())&&!"".equals(edtzx20.getText().toString()))
		{
			tbr2.setVisibility(View.VISIBLE);
			kx20Last.setText(edtkx20.getText().toString());
			zx20Last.setText(edtzx20.getText().toString());
			
			kxnum20=Double.parseDouble(edtkx20.getText().toString());
			zxnum20=Double.parseDouble(edtzx20.getText().toString());
		}else{
			kxnum20=0.0d;
			zxnum20=0.0d;
			tbr2.setVisibility(View.GONE);
		}
		if(!"".equals(edtkx35.getText().toString())&&!"".equals(edtzx35.getText().toString()))
		{
			tbr3.setVisibility(View.VISIBLE);
			kx35Last.setText(edtkx35.getText().toString());
			zx35Last.setText(edtzx35.getText().toString());
			
			kxnum35=Double.parseDouble(edtkx35.getText().toString());
			zxnum35=Double.parseDouble(edtzx35.getText().toString());
		}else{
			kxnum35=0.0d;
			zxnum35=0.0d;
			tbr3.setVisibility(View.GONE);
		}
		if(!"".equals(edtkx40.getText().toString())&&!"".equals(edtzx40.getText().toString()))
		{
			tbr4.setVisibility(View.VISIBLE);
			kx40Last.setText(edtkx40.getText().toString());
			zx40Last.setText(edtzx40.getText().toString());
			
			kxnum40=Double.parseDouble(edtkx40.getText().toString());
			zxnum40=Double.parseDouble(edtzx40.getText().toString());
		}else{
			kxnum40=0.0d;
			zxnum40=0.0d;
			tbr4.setVisibility(View.GONE);
		}
		if(!"".equals(edtkx45.getText().toString())&&!"".equals(edtzx45.getText().toString()))
		{
			tbr5.setVisibility(View.VISIBLE);
			kx45Last.setText(edtkx45.getText().toString());
			zx45Last.setText(edtzx45.getText().toString());
			
			kxnum45=Double.parseDouble(edtkx45.getText().toString());
			zxnum45=Double.parseDouble(edtzx45.getText().toString());
		}else{
			kxnum45=0.0d;
			zxnum45=0.0d;
			tbr5.setVisibility(View.GONE);
		}
		//汇总的TEU数量
		if("".equals(edtjzx_mpc_xzteu_in.getText().toString()))
		{
			
			// Each size adds its length times its empty plus loaded count, and the total is
			// divided by 20. For example, 2 empty and 3 loaded 20-foot boxes plus 1 and 1 40-foot
			// boxes give (20*5 + 40*2)/20 = 9 TEU. When a TEU value was typed in, it is shown
			// instead.
			sumTEU=(10*(kxnum10+zxnum10)+20*(kxnum20+zxnum20)+35*(kxnum35+zxnum35)+40*(kxnum40+zxnum40)+45*(kxnum45+zxnum45)+0d)/20;
			// Math.round returns a long, so the total shows without a decimal part, and 8.5
			// becomes 9.
			jzxxzteuLast.setText(Math.round(sumTEU)+"");
		}else{
			jzxxzteuLast.setText(edtjzx_mpc_xzteu_in.getText().toString());	
		}
	List<XK_QZSQHW> listCargos=getFormData();
	
	showListItem(listCargos);
		iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg5);
			break;
		case 1:
			ll_select_cargos_mpc_in.setVisibility(View.INVISIBLE);
			
			iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg2);

			break;
		case 0:
			ll_select_cargos_mpc_in.setVisibility(View.INVISIBLE);
			iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg1);
	
			break;
		case 3:
			ll_select_cargos_mpc_in.setVisibility(View.INVISIBLE);
			iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg4);
		
			break;
		case 2:
			ll_select_cargos_mpc_in.setVisibility(View.VISIBLE);
			iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg3);
		
			break;
		
		}
		
	}
	/**展示货物列表信息*/
	public void showListItem(List<XK_QZSQHW> list)
	{
		List<Map<String,Object>> data=new  ArrayList<Map<String,Object>>();
 
 
		for(XK_QZSQHW c:list)
		{
			int iswxp=0;
			// An image id of 0 leaves the dangerous-cargo icon empty for this row.
			if(c.getSFWXP()==1)
			{
				iswxp=R.drawable.u403;
			}
			Map<String, Object> map=new HashMap<String, Object>();
			map.put("img", iswxp);
			map.put("cargoName", CargoUtils.getCargoName(c.getKHZLDM()));
			
			// A quantity equal to -1.1231127E07 is put as null, which SimpleAdapter binds as empty
			// text, so that value never appears in the list.
			if(c.getSZHL()==-1.1231127E07)
			{
				map.put("sz", null);
			}else{
				map.put("sz", c.getSZHL());
			}
			if(c.getBGHL()==-1.1231127E07)
			{
				map.put("xz", null);
			}else{
				map.put("xz", c.getBGHL());
			}
			data.add(map);
		}
		
		// 创建简易适配器对象
		SimpleAdapter madapter = new SimpleAdapter(this, data,
				R.layout.cargo_finish_item, new String[] 
					{ "img","cargoName","sz","xz" },
				new int[] { R.id.iv_isWXP,R.id.tv_item_cargo_type,R.id.tv_sz,R.id.tv_xz });
		
		lv_finish_cargo.setAdapter(madapter);
		//设置ListView属性
		ListviewUtil util=new ListviewUtil();
		util.setListViewHeightBasedOnChildren(lv_finish_cargo);
		
	}
	
	
	/**在准备完毕界面获取申请单数据*/
	public void getSQDData()
	{
		// qianCS and houCS start at -1.1231127E07 and change only when their field holds text, so
		// a cleared field keeps the last parsed value.
		jigouName=tvJigou.getText().toString();
		portName=tvPort.getText().toString();
		dockName=tvDock.getText().toString();
		yudiTime=tvTime.getText().toString();
		voyage_time=edt_voyage_time.getText().toString();
		//获取前后船吃水
		if(!"".equals(edtQianCS.getText().toString().trim()))
		{
			// parseDouble ignores surrounding whitespace, so the untrimmed text parses the same
			// way the trimmed check sees it.
			qianCS=Double.parseDouble(edtQianCS.getText().toString());
		}
		if(!"".equals(edtHouCS.getText().toString().trim()))
		{
			houCS=Double.parseDouble(edtHouCS.getText().toString());
		}
	}
	
 
}
