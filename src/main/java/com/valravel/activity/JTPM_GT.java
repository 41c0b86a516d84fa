/*
 * Shows a set of check boxes, pre-ticks those whose integer codes arrive in the launching Intent's
 * "PMDM_GT" list, and on OK returns the ticked codes plus a comma-joined string of their labels.
 * initUI binds every box and applies the incoming codes. getPMDM rebuilds the code list from the
 * boxes' current state, and getPM turns such a list back into label text. The boxes are the only
 * shared state, so getPMDM and getPM must run after initUI has bound them. The code-to-box mapping
 * (gt_3 to 30, gt_4 to 40, gt_9 to 90, otherwise the box's own numeric suffix) must stay identical
 * across all three methods.
 */
package com.valravel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.valravel.R;

import java.util.ArrayList;

public class JTPM_GT extends Activity implements View.OnClickListener
{

	/** 返回码 */
	private final   int  RESULTCODE = 8;

	/**
	 * OK button; its clicks reach onClick because initUI registers this activity as the listener.
	 */
	private Button btn_gt_ok;
	/**
	 * One box per code, bound in initUI; every field stays null until onCreate has run, so nothing
	 * may read them earlier.
	 */
	private CheckBox gt_3;
	private CheckBox gt_4;
	private CheckBox gt_9;
	private CheckBox gt_11;
	private CheckBox gt_12;
	private CheckBox gt_13;
	private CheckBox gt_14;
	private CheckBox gt_15;
	private CheckBox gt_16;
	private CheckBox gt_17;
	private CheckBox gt_18;
	private CheckBox gt_19;
	private CheckBox gt_21;
	private CheckBox gt_22;
	private CheckBox gt_24;
	private CheckBox gt_25;
	private CheckBox gt_26;
	private CheckBox gt_51;
	private CheckBox gt_52;
	private CheckBox gt_23;
	private CheckBox gt_59;

	@Override
	protected void onCreate ( Bundle savedInstanceState )
	{
		super.onCreate ( savedInstanceState );
		// The layout has to be set before initUI, because findViewById only finds views in the
		// current content view.
		setContentView ( R.layout.jtpm_gangt );
		initUI ();
	}

	private void initUI ()
	{
		// Each cast assumes the layout declares that id as a CheckBox; an id missing from the
		// layout leaves the field null, and the later setChecked or isChecked call on it throws.
		gt_3=(CheckBox) findViewById ( R.id.gt_3 );
		gt_4=(CheckBox) findViewById ( R.id.gt_4 );
		gt_9=(CheckBox) findViewById ( R.id.gt_9 );
		gt_11=(CheckBox) findViewById ( R.id.gt_11 );
		gt_12=(CheckBox) findViewById ( R.id.gt_12 );
		gt_13=(CheckBox) findViewById ( R.id.gt_13 );
		gt_14=(CheckBox) findViewById ( R.id.gt_14 );
		gt_15=(CheckBox) findViewById ( R.id.gt_15 );
		gt_16=(CheckBox) findViewById ( R.id.gt_16 );
		gt_17=(CheckBox) findViewById ( R.id.gt_17 );
		gt_18=(CheckBox) findViewById ( R.id.gt_18 );
		gt_19=(CheckBox) findViewById ( R.id.gt_19 );
		gt_21=(CheckBox) findViewById ( R.id.gt_21 );
		gt_22=(CheckBox) findViewById ( R.id.gt_22 );
		gt_23=(CheckBox) findViewById ( R.id.gt_23 );
		gt_24=(CheckBox) findViewById ( R.id.gt_24 );
		gt_25=(CheckBox) findViewById ( R.id.gt_25 );
		gt_26=(CheckBox) findViewById ( R.id.gt_26 );
		gt_51=(CheckBox) findViewById ( R.id.gt_51 );
		gt_52=(CheckBox) findViewById ( R.id.gt_52 );
		gt_59=(CheckBox) findViewById ( R.id.gt_59 );
		btn_gt_ok=(Button) findViewById ( R.id.btn_gangt_ok );
		// Registering the activity itself routes the button's click into onClick.
		btn_gt_ok.setOnClickListener ( this );
		
		// Preselection from the caller; a missing extra gives null and, like an empty list, leaves
		// every box unchecked.
		ArrayList<Integer> list=getIntent ().getIntegerArrayListExtra ( "PMDM_GT" );
		if(list!=null&&!list.isEmpty ())
		{
			for (int i : list)
			{
				// Codes 30, 40 and 90 tick gt_3, gt_4 and gt_9, and every other listed code ticks
				// the box with the same number; a code with no matching box is ignored, and a
				// repeated code just ticks the same box again.
				if(i==30)
				{
					gt_3.setChecked ( true );
				}
				else if(i==40)
				{
					gt_4.setChecked ( true );
				}
				else if(i==90)
				{
					gt_9.setChecked ( true );
				}
				else if(i==11)
				{
					gt_11.setChecked ( true );
				}
				else if(i==12)
				{
					gt_12.setChecked ( true );
				}
				else if(i==13)
				{
					gt_13.setChecked ( true );
				}
				else if(i==14)
				{
					gt_14.setChecked ( true );
				}
				else if(i==15)
				{
					gt_15.setChecked ( true );
				}
				else if(i==16)
				{
					gt_16.setChecked ( true );
				}
				else if(i==17)
				{
					gt_17.setChecked ( true );
				}
				else if(i==18)
				{
					gt_18.setChecked ( true );
				}
				else if(i==19)
				{
					gt_19.setChecked ( true );
				}
				else if(i==21)
				{
					gt_21.setChecked ( true );
				}
				else if(i==22)
				{
					gt_22.setChecked ( true );
				}
				else if(i==22)
				{
					gt_22.setChecked ( true );
				}
				else if(i==23)
				{
					gt_23.setChecked ( true );
				}
				else if(i==24)
				{
					gt_24.setChecked ( true );
				}
				else if(i==25)
				{
					gt_25.setChecked ( true );
				}
				else if(i==26)
				{
					gt_26.setChecked ( true );
				}
				else if(i==51)
				{
					gt_51.setChecked ( true );
				}
				else if(i==52)
				{
					gt_52.setChecked ( true );
				}
				else if(i==59)
				{
					gt_59.setChecked ( true );
				}
			}
		}
		

	}

	/**
	 * 获取用户选择后的防止码数组
	 */
	public ArrayList<Integer> getPMDM ()
	{
		// A fresh list on every call, so the result depends only on the boxes' state at this
		// moment, never on earlier calls or on the incoming extra.
		ArrayList<Integer> list=new ArrayList<Integer> ();

		// Codes are appended in this fixed box order, not in the order they arrived: an incoming
		// [12, 30] with both boxes still ticked comes back as [30, 12].
		if(gt_3.isChecked ())
		{
			// The contains check keeps each code in the list at most once.
			if(!list.contains ( 30 ))
			{
				list.add ( 30 );
			}
		}
		else
		{
			if(list.contains ( 30 ))
			{
				list.remove ( (Integer) 30 );
			}
		}

		if(gt_4.isChecked ())
		{
			if(!list.contains ( 40 ))
			{
				list.add ( 40 );
			}
		}
		else
		{
			if(list.contains ( 40 ))
			{
				list.remove ( (Integer) 40 );
			}
		}

		if(gt_9.isChecked ())
		{
			if(!list.contains ( 90 ))
			{
				list.add ( 90 );
			}
		}
		else
		{
			if(list.contains ( 90 ))
			{
				list.remove ( (Integer) 90 );
			}
		}

		if(gt_11.isChecked ())
		{
			if(!list.contains ( 11 ))
			{
				list.add ( 11 );
			}
		}
		else
		{
			if(list.contains ( 11 ))
			{
				list.remove ( (Integer) 11 );
			}
		}

		if(gt_12.isChecked ())
		{
			if(!list.contains ( 12 ))
			{
				list.add ( 12 );
			}
		}
		else
		{
			if(list.contains ( 12 ))
			{
				list.remove ( (Integer) 12 );
			}
		}

		if(gt_13.isChecked ())
		{
			if(!list.contains ( 13 ))
			{
				list.add ( 13 );
			}
		}
		else
		{
			if(list.contains ( 13 ))
			{
				list.remove ( (Integer) 13 );
			}
		}

		if(gt_14.isChecked ())
		{
			if(!list.contains ( 14 ))
			{
				list.add ( 14 );
			}
		}
		else
		{
			if(list.contains ( 14 ))
			{
				list.remove ( (Integer) 14 );
			}
		}

		if(gt_15.isChecked ())
		{
			if(!list.contains ( 15 ))
			{
				list.add ( 15 );
			}
		}
		else
		{
			if(list.contains ( 15 ))
			{
				list.remove ( (Integer) 15 );
			}
		}

		if(gt_16.isChecked ())
		{
			if(!list.contains ( 16 ))
			{
				list.add ( 16 );
			}
		}
		else
		{
			if(list.contains ( 16 ))
			{
				list.remove ( (Integer) 16 );
			}
		}

		if(gt_17.isChecked ())
		{
			if(!list.contains ( 17 ))
			{
				list.add ( 17 );
			}
		}
		else
		{
			if(list.contains ( 17 ))
			{
				list.remove ( (Integer) 17 );
			}
		}

		if(gt_18.isChecked ())
		{
			if(!list.contains ( 18 ))
			{
				list.add ( 18 );
			}
		}
		else
		{
			if(list.contains ( 18 ))
			{
				list.remove ( (Integer) 18 );
			}
		}

		if(gt_19.isChecked ())
		{
			if(!list.contains ( 19 ))
			{
				list.add ( 19 );
			}
		}
		else
		{
			if(list.contains ( 19 ))
			{
				list.remove ( (Integer) 19 );
			}
		}

		if(gt_21.isChecked ())
		{
			if(!list.contains ( 21 ))
			{
				list.add ( 21 );
			}
		}
		else
		{
			if(list.contains ( 21 ))
			{
				list.remove ( (Integer) 21 );
			}
		}
		
		if(gt_22.isChecked ())
		{
			if(!list.contains ( 22 ))
			{
				list.add ( 22 );
			}
		}
		else
		{
			if(list.contains ( 22 ))
			{
				list.remove ( (Integer) 22 );
			}
		}
		
		if(gt_23.isChecked ())
		{
			if(!list.contains ( 23 ))
			{
				list.add ( 23 );
			}
		}
		else
		{
			if(list.contains ( 23 ))
			{
				list.remove ( (Integer) 23 );
			}
		}

		
		if(gt_24.isChecked ())
		{
			if(!list.contains ( 24 ))
			{
				list.add ( 24 );
			}
		}
		else
		{
			if(list.contains ( 24 ))
			{
				list.remove ( (Integer) 24 );
			}
		}

		if(gt_25.isChecked ())
		{
			if(!list.contains ( 25 ))
			{
				list.add ( 25 );
			}
		}
		else
		{
			if(list.contains ( 25 ))
			{
				list.remove ( (Integer) 25 );
			}
		}

		if(gt_26.isChecked ())
		{
			if(!list.contains ( 26 ))
			{
				list.add ( 26 );
			}
		}
		else
		{
			if(list.contains ( 26 ))
			{
				list.remove ( (Integer) 26 );
			}
		}

		if(gt_51.isChecked ())
		{
			if(!list.contains ( 51 ))
			{
				list.add ( 51 );
			}
		}
		else
		{
			if(list.contains ( 51 ))
			{
				list.remove ( (Integer) 51 );
			}
		}

		if(gt_52.isChecked ())
		{
			if(!list.contains ( 52 ))
			{
				list.add ( 52 );
			}
		}
		else
		{
			if(list.contains ( 52 ))
			{
				list.remove ( (Integer) 52 );
			}
		}

		if(gt_59.isChecked ())
		{
			if(!list.contains ( 59 ))
			{
				list.add ( 59 );
			}
		}
		else
		{
			if(list.contains ( 59 ))
			{
				list.remove ( (Integer) 59 );
			}
		}

		// An empty list, not null, is returned when no box is ticked.
		return list;
	}

	/**
	 * 根据获取得到的数组返回防止码所对应的字符显示
	 *
	 * @param list
	 *            ArrayList<Integer> 数组
	 */
	public String getPM ( ArrayList<Integer> list )
	{
		// With a null or empty list the method returns null rather than an empty string, so the
		// "PM_GT" extra then carries null.
		String str=null;
		if(list==null||list.isEmpty ())
		{
			return str;
		}
		StringBuffer sb=new StringBuffer ();
		// Each known code appends its box's current label and a comma: [30, 12] builds "<gt_3
		// label>,<gt_12 label>," before trimming. Codes with no box add nothing.
		for (int i : list)
		{
			if(i==30)
			{
				sb.append ( gt_3.getText () ).append ( "," );
				
			}
			else if(i==40)
			{
				sb.append ( gt_4.getText () ).append ( "," );
			}
			else if(i==90)
			{
				sb.append ( gt_9.getText () ).append ( "," );
			}
			else if(i==11)
			{
				sb.append ( gt_11.getText () ).append ( "," );
			}
			else if(i==12)
			{
				sb.append ( gt_12.getText () ).append ( "," );
			}
			else if(i==13)
			{
				sb.append ( gt_13.getText () ).append ( "," );
			}
			else if(i==14)
			{
				sb.append ( gt_14.getText () ).append ( "," );
			}
			else if(i==15)
			{
				sb.append ( gt_15.getText () ).append ( "," );
			}
			else if(i==16)
			{
				sb.append ( gt_16.getText () ).append ( "," );
			}
			else if(i==17)
			{
				sb.append ( gt_17.getText () ).append ( "," );
			}
			else if(i==18)
			{
				sb.append ( gt_18.getText () ).append ( "," );
			}
			else if(i==19)
			{
				sb.append ( gt_19.getText () ).append ( "," );
			}
			else if(i==21)
			{
				sb.append ( gt_21.getText () ).append ( "," );
			}
			else if(i==22)
			{
				sb.append ( gt_22.getText () ).append ( "," );
			}
			else if(i==23)
			{
				sb.append ( gt_23.getText () ).append ( "," );
			}
			else if(i==24)
			{
				sb.append ( gt_24.getText () ).append ( "," );
			}
			else if(i==25)
			{
				sb.append ( gt_25.getText () ).append ( "," );
			}
			else if(i==26)
			{
				sb.append ( gt_26.getText () ).append ( "," );
			}
			else if(i==51)
			{
				sb.append ( gt_51.getText () ).append ( "," );
			}
			else if(i==52)
			{
				sb.append ( gt_52.getText () ).append ( "," );
			}
			else if(i==59)
			{
				sb.append ( gt_59.getText () ).append ( "," );
			}
		}

		str=sb.toString ();
		//切掉字符串末尾为","字符的符号
		while (str.endsWith ( "," ))
		{
			// Repeats until no comma is left at the end, so a final label that itself ends in
			// commas loses them too. If only unknown codes or empty labels matched, the result is
			// an empty string, not null.
			str=str.substring ( 0,str.length ()-1 );
		}
		return str;
	}

	@Override
	public void onClick ( View v )
	{
		// Only the OK button is handled; any other id reaches default and does nothing.
		switch (v.getId ())
		{
		case R.id.btn_gangt_ok:
			Intent inte=new Intent ();
			// The codes go back under the same key that initUI reads, so a caller that passes them
			// into the next launch gets the same boxes ticked again.
			inte.putIntegerArrayListExtra ( "PMDM_GT",getPMDM () );
			// getPMDM runs a second time here; the box state has not changed in between, so the
			// label string matches the code list stored just above.
			inte.putExtra ( "PM_GT",getPM(getPMDM ()) );
			setResult ( RESULTCODE,inte );
			// setResult is called before finish so that the result and its extras reach the caller
			// when this screen closes.
			finish ();
			break;

		default:
			break;
		}
	}
}
