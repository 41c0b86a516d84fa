/*
 * Lists visa records matching the CBSBH value saved in the userInfo preferences across four pager
 * pages: all, in-port (QZLX 0), out-port (QZLX 1), and changes plus cancellations. Each page is
 * kept in step with a radio button. Selecting a page reloads its rows from the local database
 * through getAllData or getDGBGData and binds them with showItemAll or showItemDGBG. Checking a
 * radio button only moves the pager, so the reload happens in onPageSelected. Every list comes
 * back newest first by SQSJ.
 */
package com.valravel.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;

import com.valravel.R;
import com.valravel.adapter.MyPageAdapter;
import com.valravel.app.BaseActivity;
import com.valravel.model.XK_QZSQ;
import com.valravel.utils.MyDBHelper;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisaReports extends BaseActivity implements ViewPager.OnPageChangeListener,
		CompoundButton.OnCheckedChangeListener {

	private ImageButton ibtn_visa_reports_refresh;
	private ViewPager vp_visa_reports;

	private RadioButton rb_visa_reports_all;
	private RadioButton rb_visa_reports_jg;
	private RadioButton rb_visa_reports_cg;
	private RadioButton rb_visa_reports_dg;

	private Button btn_visa_reports_back;
	/**
	 * Pages in pager order: v1 to v3 share the visa_reports_all layout for the all, in-port and
	 * out-port pages, and v4 holds the change and cancellation list.
	 */
	private View v1;
	private View v2;
	private View v3;
	private View v4;

	private ListView lv_visa_reports_all;
	private ListView lv_visa_reports_dg;

	private SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.visa_reports);
		sp = this.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		initUI();
		// Page 0 is filled here at start because onPageSelected does not fire for the initial
		// page.
		showItemAll(getAllData(0), 0);
	}

	private void initUI() {
		ibtn_visa_reports_refresh = (ImageButton) findViewById(R.id.ibtn_visa_reports_refresh);
		vp_visa_reports = (ViewPager) findViewById(R.id.vp_visa_reports);
		btn_visa_reports_back = (Button) findViewById(R.id.btn_visa_reports_back);
		btn_visa_reports_back.setText(gettype() + "记录");
		LayoutInflater lif = LayoutInflater.from(this);
		v1 = lif.inflate(R.layout.visa_reports_all, null);
		v2 = lif.inflate(R.layout.visa_reports_all, null);
		v3 = lif.inflate(R.layout.visa_reports_all, null);
		v4 = lif.inflate(R.layout.visa_reports_dg, null);

		ArrayList<View> views = new ArrayList<View>();
		views.add(v1);
		views.add(v2);
		views.add(v3);
		views.add(v4);
		vp_visa_reports.setAdapter(new MyPageAdapter(views));
		vp_visa_reports.setOnPageChangeListener(this);
		rb_visa_reports_all = (RadioButton) findViewById(R.id.rb_visa_reports_all);
		rb_visa_reports_jg = (RadioButton) findViewById(R.id.rb_visa_reports_jg);
		rb_visa_reports_jg.setText("进港" + gettype());
		rb_visa_reports_cg = (RadioButton) findViewById(R.id.rb_visa_reports_cg);
		rb_visa_reports_cg.setText("出港" + gettype());
		rb_visa_reports_dg = (RadioButton) findViewById(R.id.rb_visa_reports_dg);
		rb_visa_reports_all.setOnCheckedChangeListener(this);
		rb_visa_reports_jg.setOnCheckedChangeListener(this);
		rb_visa_reports_cg.setOnCheckedChangeListener(this);
		rb_visa_reports_dg.setOnCheckedChangeListener(this);
		ibtn_visa_reports_refresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Refresh reloads page 0 directly, because setCurrentItem(0) fires no page change
				// when page 0 is already showing.
				showItemAll(getAllData(0), 0);
				vp_visa_reports.setCurrentItem(0);
			}
		});

		btn_visa_reports_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onPageScrollStateChanged(int position) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int i) {
		// The page index equals the getAllData code for pages 0 to 2, and showItemAll uses the
		// same index to pick v1, v2 or v3.
		switch (i) {
		case 0:
			showItemAll(getAllData(0), 0);
			// Checking the radio button calls onCheckedChanged, which sets the pager to the page
			// already shown.
			rb_visa_reports_all.setChecked(true);
			break;
		case 1:
			showItemAll(getAllData(1), 1);
			rb_visa_reports_jg.setChecked(true);
			break;
		case 2:
			showItemAll(getAllData(2), 2);
			rb_visa_reports_cg.setChecked(true);
			break;
		case 3:
			showItemDGBG(getDGBGData());
			rb_visa_reports_dg.setChecked(true);
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the newly checked button acts; the button being unchecked also reports here with
		// isChecked false and is ignored.
		switch (buttonView.getId()) {
		case R.id.rb_visa_reports_all:
			if (isChecked) {
				vp_visa_reports.setCurrentItem(0);
			}
			break;
		case R.id.rb_visa_reports_jg:
			if (isChecked) {
				vp_visa_reports.setCurrentItem(1);
			}
			break;
		case R.id.rb_visa_reports_cg:
			if (isChecked) {
				vp_visa_reports.setCurrentItem(2);
			}
			break;
		case R.id.rb_visa_reports_dg:
			if (isChecked) {
				vp_visa_reports.setCurrentItem(3);
			}
			break;
		}
	}

	/**
	 * bglx 0 gathers the change and cancellation rows plus every xk_qzsq row for the stored CBSBH,
	 * 1 takes only QZLX = 0, and 2 only QZLX = 1. The CBSBH is spliced into the where clause as a
	 * quoted string.
	 */
	public List<XK_QZSQ> getAllData(int bglx) {
		List<XK_QZSQ> list = new ArrayList<XK_QZSQ>();
		MyDBHelper dbservice = new MyDBHelper(this);
		Cursor c = null;
		switch (bglx) {
		// 所有
		case 0:
			// These rows carry QZLX codes 10, 11, 100 or 101, which lets showItemAll tell them
			// apart from plain 0 and 1 rows.
			list.addAll(getDGBGData());
			c = dbservice.getAllRecords("xk_qzsq",
					"where cbsbh = '" + sp.getString("CBSBH", null) + "'");
			break;
		// 进港
		case 1:
			c = dbservice.getAllRecords("xk_qzsq", "where QZLX=0 and cbsbh = '"
					+ sp.getString("CBSBH", null) + "'");
			break;
		// 出港
		case 2:
			c = dbservice.getAllRecords("xk_qzsq", "where QZLX=1 and cbsbh = '"
					+ sp.getString("CBSBH", null) + "'");
			break;
		}
		// Each row becomes an XK_QZSQ with only QZLX, SQSJ and SLJGMC set; the SQSJ text must
		// match the Timestamp.valueOf format or valueOf throws.
		while (c.moveToNext()) {
			XK_QZSQ ck_qzsq = new XK_QZSQ();
			ck_qzsq.setQZLX(c.getInt(c.getColumnIndex("QZLX")));
			ck_qzsq.setSQSJ(Timestamp.valueOf(c.getString(c
					.getColumnIndex("SQSJ"))));
			ck_qzsq.setSLJGMC(c.getString(c.getColumnIndex("SLJGMC")));
			list.add(ck_qzsq);
		}
		if (!c.isClosed()) {
			c.close();
		}
		dbservice.close();
		// Exchange sort into descending SQSJ, where each slot i ends up holding the latest of the
		// remaining rows. Times 10, 30, 20 become 30, 10, 20 after i = 0, then 30, 20, 10 after i
		// = 1. The cost grows with the square of the row count.
		for (int i = 0; i < list.size(); i++) {
			for (int j = i + 1; j < list.size(); j++) {
				XK_QZSQ xk8 = list.get(i);
				XK_QZSQ xk9 = list.get(j);
				if (xk8.getSQSJ().getTime() < xk9.getSQSJ().getTime()) {
					list.set(i, xk9);
					list.set(j, xk8);
				}
			}
		}
		return list;
	}

	public void showItemAll(List<XK_QZSQ> list, int i) {
		List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();
		// An empty list sets an empty adapter, so the rows shown before are cleared.
		if (list != null) {
			for (XK_QZSQ xk : list) {
				Map<String, Object> map = new HashMap<String, Object>();
				// Codes 0 and 1 are plain records, +10 marks a change (改签) and +100 a cancellation
				// (撤销), matching the offsets added in getDGBGData.
				if (xk.getQZLX() == 0) {
					map.put("txt1", "船舶进港" + gettype());
				} else if (xk.getQZLX() == 1) {
					map.put("txt1", "船舶出港" + gettype());
				} else if (xk.getQZLX() == 10) {
					map.put("txt1", "船舶进港" + gettype() + "改签");
				} else if (xk.getQZLX() == 11) {
					map.put("txt1", "船舶出港" + gettype() + "改签");
				} else if (xk.getQZLX() == 100) {
					map.put("txt1", "船舶进港" + gettype() + "撤销");
				} else if (xk.getQZLX() == 101) {
					map.put("txt1", "船舶出港" + gettype() + "撤销");
				}
				map.put("txt2", xk.getSLJGMC());
				// Timestamp.toString begins with yyyy-mm-dd hh:mm, so the first 16 characters show
				// the date and the time to the minute.
				map.put("txt3", xk.getSQSJ().toString().substring(0, 16));
				maps.add(map);
			}
			// i chooses which page's list receives the rows, so it must match the page the data
			// was loaded for.
			switch (i) {
			case 0:
				lv_visa_reports_all = (ListView) v1
						.findViewById(R.id.lv_visa_reports_all);
				break;
			case 1:
				lv_visa_reports_all = (ListView) v2
						.findViewById(R.id.lv_visa_reports_all);
				break;
			case 2:
				lv_visa_reports_all = (ListView) v3
						.findViewById(R.id.lv_visa_reports_all);
				break;
			}
			SimpleAdapter sa = new SimpleAdapter(this, maps,
					R.layout.lv_visa_reports_item, new String[] { "txt1",
							"txt2", "txt3" }, new int[] {
							R.id.txt_visa_report_1, R.id.txt_visa_report_2,
							R.id.txt_visa_report_3 });
			lv_visa_reports_all.setAdapter(sa);
		}
	}

	public List<XK_QZSQ> getDGBGData() {
		List<XK_QZSQ> list = new ArrayList<XK_QZSQ>();
		MyDBHelper dbservice = new MyDBHelper(this);
		// Change rows come from xk_qzbg joined to their application row by ysqdzj = sqdzj; sljgmc
		// and qzlx come from xk_qzsq, and SQSJ from the change row itself.
		Cursor c = dbservice
				.getCursor("select xk_qzsq.sljgmc,xk_qzsq.qzlx,xk_qzbg.sqsj from xk_qzbg left join xk_qzsq on xk_qzbg.ysqdzj = xk_qzsq.sqdzj where xk_qzsq.cbsbh='"
						+ sp.getString("CBSBH", null) + "'");
		if (c.getCount() > 0) {
			while (c.moveToNext()) {
				XK_QZSQ xk = new XK_QZSQ();
				// QZLX 0 or 1 becomes 10 or 11.
				xk.setQZLX(c.getInt(c.getColumnIndex("QZLX")) + 10);
				xk.setSLJGMC(c.getString(c.getColumnIndex("SLJGMC")));
				xk.setSQSJ(Timestamp.valueOf(c.getString(c
						.getColumnIndex("SQSJ"))));
				list.add(xk);
			}
		}
		if (!c.isClosed()) {
			c.close();
		}
		// The same query shape runs against xk_qzcx for cancellations, reusing the helper before
		// it is closed.
		c = dbservice
				.getCursor("select xk_qzsq.sljgmc,xk_qzsq.qzlx,xk_qzcx.sqsj from xk_qzcx left join xk_qzsq on xk_qzcx.ysqdzj = xk_qzsq.sqdzj where xk_qzsq.cbsbh='"
						+ sp.getString("CBSBH", null) + "'");
		if (c.getCount() > 0) {
			while (c.moveToNext()) {
				XK_QZSQ xk = new XK_QZSQ();
				// QZLX 0 or 1 becomes 100 or 101.
				xk.setQZLX(c.getInt(c.getColumnIndex("QZLX")) + 100);
				xk.setSLJGMC(c.getString(c.getColumnIndex("SLJGMC")));
				xk.setSQSJ(Timestamp.valueOf(c.getString(c
						.getColumnIndex("SQSJ"))));
				list.add(xk);
			}
		}
		if (!c.isClosed()) {
			c.close();
		}
		dbservice.close();
		// The same descending sort as in getAllData is needed here, because the rows from the two
		// queries are only appended one after the other.
		for (int i = 0; i < list.size(); i++) {
			for (int j = i + 1; j < list.size(); j++) {
				XK_QZSQ xk8 = list.get(i);
				XK_QZSQ xk9 = list.get(j);
				if (xk8.getSQSJ().getTime() < xk9.getSQSJ().getTime()) {
					list.set(i, xk9);
					list.set(j, xk8);
				}
			}
		}
		return list;
	}

	public void showItemDGBG(List<XK_QZSQ> list) {
		List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();
		if (list != null) {
			for (XK_QZSQ xk : list) {
				Map<String, Object> map = new HashMap<String, Object>();
				// Only the change and cancellation codes get a txt1 label here, since getDGBGData
				// produces no other codes.
				if (xk.getQZLX() == 10) {
					map.put("txt1", "船舶进港" + gettype() + "改签");
				} else if (xk.getQZLX() == 11) {
					map.put("txt1", "船舶出港" + gettype() + "改签");
				} else if (xk.getQZLX() == 100) {
					map.put("txt1", "船舶进港" + gettype() + "撤销");
				} else if (xk.getQZLX() == 101) {
					map.put("txt1", "船舶出港" + gettype() + "撤销");
				}
				map.put("txt2", xk.getSLJGMC());
				map.put("txt3", xk.getSQSJ().toString().substring(0, 16));
				maps.add(map);
			}
			// This list is always bound to v4, the last pager page.
			lv_visa_reports_dg = (ListView) v4
					.findViewById(R.id.lv_visa_reports_dg);
			SimpleAdapter sa = new SimpleAdapter(this, maps,
					R.layout.lv_visa_reports_item, new String[] { "txt1",
							"txt2", "txt3" }, new int[] {
							R.id.txt_visa_report_1, R.id.txt_visa_report_2,
							R.id.txt_visa_report_3 });
			lv_visa_reports_dg.setAdapter(sa);
		}
	}
}
