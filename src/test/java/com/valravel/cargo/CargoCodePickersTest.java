package com.valravel.cargo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.valravel.activity.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 21 JTPM_* pickers the cargo forms open: they tick the codes passed in and return the ticked ones with result code 8. */
@RunWith(RobolectricTestRunner.class)
public class CargoCodePickersTest {

	private static final Object[][] PICKERS = {
			{ JTPM_MTJZP.class, "MTJZP", "10,21-23,30,40,50,60,70,90" },
			{ JTPM_JSKS.class, "JSKS", "10,20,30,40,50,60,70,81-83,90" },
			{ JTPM_GT.class, "GT", "11-19,21-26,30,40,51,52,59,90" },
			{ JTPM_KWXJZCL.class, "KWXJZCL", "10,20,30,40,50,60,70,90" },
			{ JTPM_SN.class, "SN", "10,20,90" },
			{ JTPM_MC.class, "MC", "10,20,30,40,50,60,90" },
			{ JTPM_FJSKS.class, "FJSKS", "12,13,20,30,40,50,60,70,80,90" },
			{ JTPM_LK.class, "LK", "10" },
			{ JTPM_YAN.class, "YAN", "10,20,90" },
			{ JTPM_LS.class, "LS", "10,20,30,40,50,61-64,69,71-74,81,82,90" },
			{ JTPM_JXSB.class, "JXSB", "11-14,21-26,29,31-39,41-45,49,51-54,59,61-66,69,71-73,80,90" },
			{ JTPM_YSJS.class, "YSJS", "11-16,20,31-36,40,50,60,70,90" },
			{ JTPM_RYGYP.class, "RYGYP", "21-27,29" },
			{ JTPM_NLMY.class, "NLMY", "21-25,29,31-34,41-44,51,59,61-69,71-73,81-84,90" },
			{ JTPM_MH.class, "MH", "10" },
			{ JTPM_QTHL.class, "QT", "10,20,30,40,50,61-63,70,90" },
			{ JTPM_SYTRQ.class, "SYTRQ", "20,30,40,51-53,60,70,80,91-93" },
			{ JTPM_YY.class, "YY", "11,12" },
			{ JTPM_HXFLJNY.class, "FLJNY", "10,20,30" },
			{ JTPM_HGYL.class, "HGYL", "11-13,20,31-36,41-43,50,60,90" },
			{ JTPM_QGYY.class, "QGYY", "11-16,19,31-39,41-44,49,51-59,61-66,69,71-77,79,90" } };

	@Test
	@SuppressWarnings("unchecked")
	public void eachPickerTicksTheCodesPassedInAndReturnsTheTickedOnes() {
		for (Object[] p : PICKERS) {
			Class<? extends Activity> type = (Class<? extends Activity>) p[0];
			String key = (String) p[1];
			ArrayList<Integer> all = codes((String) p[2]);

			// every code passed in ticks its own box; confirming returns them all with their labels
			Activity picker = open(type, key, all);
			List<View> boxes = new ArrayList<View>();
			CargoForms.collect(picker.getWindow().getDecorView(), CheckBox.class, boxes);
			assertEquals(key, all.size(), boxes.size());
			for (View box : boxes) {
				assertEquals(key + " box " + ((CheckBox) box).getText(), true, ((CheckBox) box).isChecked());
			}
			Intent back = confirm(picker);
			assertEquals(key, new TreeSet<Integer>(all), new TreeSet<Integer>(back.getIntegerArrayListExtra("PMDM_" + key)));
			assertEquals(key, all.size(), back.getStringExtra("PM_" + key).split(",").length);

			// one code passed in, another ticked, the first unticked: only the ticked one comes back
			picker = open(type, key, new ArrayList<Integer>(all.subList(0, 1)));
			boxes.clear();
			CargoForms.collect(picker.getWindow().getDecorView(), CheckBox.class, boxes);
			int ticked = 0;
			for (View box : boxes) {
				ticked += ((CheckBox) box).isChecked() ? 1 : 0;
			}
			assertEquals(key, 1, ticked);
			CheckBox last = (CheckBox) boxes.get(boxes.size() - 1);
			for (View box : boxes) {
				((CheckBox) box).setChecked(box == last);
			}
			back = confirm(picker);
			assertEquals(key, 1, back.getIntegerArrayListExtra("PMDM_" + key).size());
			assertEquals(key, last.getText().toString(), back.getStringExtra("PM_" + key));
			if (all.size() > 1) {
				assertEquals(key, false, back.getIntegerArrayListExtra("PMDM_" + key).contains(all.get(0)));
			}
		}
	}

	private static Activity open(Class<? extends Activity> type, String key, ArrayList<Integer> codes) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		intent.putIntegerArrayListExtra("PMDM_" + key, codes);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static Intent confirm(Activity picker) {
		CargoForms.ok(picker);
		assertEquals(8, shadowOf(picker).getResultCode());
		assertEquals(true, picker.isFinishing());
		return shadowOf(picker).getResultIntent();
	}

	/** "11-13,20" → [11, 12, 13, 20] */
	private static ArrayList<Integer> codes(String spec) {
		ArrayList<Integer> codes = new ArrayList<Integer>();
		for (String part : spec.split(",")) {
			String[] ends = part.split("-");
			for (int c = Integer.parseInt(ends[0]); c <= Integer.parseInt(ends[ends.length - 1]); c++) {
				codes.add(c);
			}
		}
		return codes;
	}
}
