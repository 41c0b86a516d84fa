/*
 * Presents check boxes that are pre-ticked from the integer codes in the launching Intent's
 * "PMDM_HGYL" list, and on OK returns the ticked codes and a comma-joined string of their labels.
 * intiUI binds the boxes and applies the incoming codes. getPMDM reads the boxes back into a code
 * list, and getPM maps a code list to label text. Both getPMDM and getPM depend on the fields that
 * intiUI fills, so they only work after onCreate. The mapping hgyl_2 to 20, hgyl_5 to 50, hgyl_6
 * to 60, hgyl_9 to 90, and otherwise the box's suffix, is repeated in all three methods and must
 * be kept in step.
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
import java.util.List;

public class JTPM_HGYL extends Activity implements View.OnClickListener
{
	/**
	 * Given to setResult, so the caller's onActivityResult receives 8 as the result code instead
	 * of RESULT_OK.
	 */
	private final int RESULTCODE = 8;

	/**
	 * One box per code; these stay null until intiUI binds them in onCreate.
	 */
	private CheckBox hgyl_2;
	private CheckBox hgyl_5;
	private CheckBox hgyl_6;
	private CheckBox hgyl_9;
	private CheckBox hgyl_11;
	private CheckBox hgyl_12;
	private CheckBox hgyl_13;
	private CheckBox hgyl_31;
	private CheckBox hgyl_32;
	private CheckBox hgyl_33;
	private CheckBox hgyl_34;
	private CheckBox hgyl_35;
	private CheckBox hgyl_36;
	private CheckBox hgyl_41;
	private CheckBox hgyl_42;
	private CheckBox hgyl_43;
	
	private Button btn_hgyl_ok;

	@Override
	protected void onCreate ( Bundle savedInstanceState )
	{
		super.onCreate ( savedInstanceState );
		// The content view must be set before intiUI, since findViewById searches only the
		// inflated layout.
		setContentView ( R.layout.jtpm_hgyl );
		intiUI ();
	}

	@Override
	public void onClick(View v)
	{
		// Only the OK button is handled; clicks from any other view hit default and are ignored.
		switch (v.getId())
		{
		case R.id.btn_hgyl_ok:
			Intent inte=new Intent ();
			// Codes are returned under the same key intiUI reads, so feeding them back into a
			// later launch restores the ticks.
			inte.putIntegerArrayListExtra ( "PMDM_HGYL",getPMDM () );
			// getPMDM is evaluated again here; the boxes are unchanged between the two calls, so
			// the label text agrees with the code list above.
			inte.putExtra ( "PM_HGYL",getPM(getPMDM ()) );
			setResult ( RESULTCODE,inte );
			// finish after setResult delivers the result and extras to the caller as the screen
			// closes.
			finish ();
			break;

		default:
			break;
		}
	}
	
	/**
	 * 初始化UI方法
	 */
	private void intiUI ()
	{
		// Each cast assumes the layout defines that id as a CheckBox; a missing id leaves the
		// field null and a later setChecked or isChecked call throws.
		hgyl_2=(CheckBox) findViewById ( R.id.hgyl_2 );
		hgyl_5=(CheckBox) findViewById ( R.id.hgyl_5 );
		hgyl_6=(CheckBox) findViewById ( R.id.hgyl_6 );
		hgyl_9=(CheckBox) findViewById ( R.id.hgyl_9 );
		hgyl_11=(CheckBox) findViewById ( R.id.hgyl_11 );
		hgyl_12=(CheckBox) findViewById ( R.id.hgyl_12 );
		hgyl_13=(CheckBox) findViewById ( R.id.hgyl_13 );
		hgyl_31=(CheckBox) findViewById ( R.id.hgyl_31 );
		hgyl_32=(CheckBox) findViewById ( R.id.hgyl_32 );
		hgyl_33=(CheckBox) findViewById ( R.id.hgyl_33 );
		hgyl_34=(CheckBox) findViewById ( R.id.hgyl_34 );
		hgyl_35=(CheckBox) findViewById ( R.id.hgyl_35 );
		hgyl_36=(CheckBox) findViewById ( R.id.hgyl_36 );
		hgyl_41=(CheckBox) findViewById ( R.id.hgyl_41 );
		hgyl_42=(CheckBox) findViewById ( R.id.hgyl_42 );
		hgyl_43=(CheckBox) findViewById ( R.id.hgyl_43);
		btn_hgyl_ok=(Button) findViewById ( R.id.btn_hgyl_ok );
		btn_hgyl_ok.setOnClickListener ( this );
		
		// A missing extra yields null and, like an empty list, leaves all boxes unchecked.
		ArrayList<Integer> list=getIntent ().getIntegerArrayListExtra ( "PMDM_HGYL" );
		if(list!=null&&!list.isEmpty ())
		{
			for (int i : list)
			{
				// Codes 20, 50, 60 and 90 tick hgyl_2, hgyl_5, hgyl_6 and hgyl_9, while other
				// codes tick the box with the same number; unknown codes are skipped and repeats
				// just tick the same box again.
				if(i==20)
				{
					hgyl_2.setChecked ( true );
				}
				else if(i==50)
				{
					hgyl_5.setChecked ( true );
				}
				else if(i==60)
				{
					hgyl_6.setChecked ( true );
				}
				else if(i==90)
				{
					hgyl_9.setChecked ( true );
				}
				else if(i==11)
				{
					hgyl_11.setChecked ( true );
				}
				else if(i==12)
				{
					hgyl_12.setChecked ( true );
				}
				else if(i==13)
				{
					hgyl_13.setChecked ( true );
				}
				else if(i==31)
				{
					hgyl_31.setChecked ( true );
				}
				else if(i==32)
				{
					hgyl_32.setChecked ( true );
				}
				else if(i==33)
				{
					hgyl_33.setChecked ( true );
				}
				else if(i==34)
				{
					hgyl_34.setChecked ( true );
				}
				else if(i==35)
				{
					hgyl_35.setChecked ( true );
				}
				else if(i==36)
				{
					hgyl_36.setChecked ( true );
				}
				else if(i==41)
				{
					hgyl_41.setChecked ( true );
				}
				else if(i==42)
				{
					hgyl_42.setChecked ( true );
				}
				else if(i==43)
				{
					hgyl_43.setChecked ( true );
				}
			}
		}
	}

	/**
	 * 获取用户选择后的防止码数组
	 */
	public ArrayList<Integer> getPMDM ()
	{
		// Built from scratch on each call, so only the current box state counts and each code is
		// added at most once.
		ArrayList<Integer> list=new ArrayList<Integer> ();

		// Appending follows this fixed box order: an incoming [43, 20] that is left untouched
		// comes back as [20, 43].
		if(hgyl_2.isChecked ())
		{
			if(!list.contains ( 20 ))
			{
				list.add ( 20 );
			}
		}
		else
		{
			if(list.contains ( 20 ))
			{
				list.remove ( (Integer) 20 );
			}
		}

		if(hgyl_5.isChecked ())
		{
			if(!list.contains ( 50 ))
			{
				list.add ( 50 );
			}
		}
		else
		{
			if(list.contains ( 50 ))
			{
				list.remove ( (Integer) 50 );
			}
		}

		if(hgyl_6.isChecked ())
		{
			if(!list.contains ( 60 ))
			{
				list.add ( 60 );
			}
		}
		else
		{
			if(list.contains ( 60 ))
			{
				list.remove ( (Integer) 60 );
			}
		}

		if(hgyl_9.isChecked ())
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

		if(hgyl_11.isChecked ())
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
		
		if(hgyl_12.isChecked ())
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
		
		if(hgyl_13.isChecked ())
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
		
		if(hgyl_31.isChecked ())
		{
			if(!list.contains ( 31 ))
			{
				list.add ( 31 );
			}
		}
		else
		{
			if(list.contains ( 31 ))
			{
				list.remove ( (Integer) 31 );
			}
		}
		
		if(hgyl_32.isChecked ())
		{
			if(!list.contains ( 32 ))
			{
				list.add ( 32 );
			}
		}
		else
		{
			if(list.contains ( 32 ))
			{
				list.remove ( (Integer) 32 );
			}
		}
		
		if(hgyl_33.isChecked ())
		{
			if(!list.contains ( 33 ))
			{
				list.add ( 33 );
			}
		}
		else
		{
			if(list.contains ( 33 ))
			{
				list.remove ( (Integer) 33 );
			}
		}
		
		if(hgyl_34.isChecked ())
		{
			if(!list.contains ( 34 ))
			{
				list.add ( 34 );
			}
		}
		else
		{
			if(list.contains ( 34 ))
			{
				list.remove ( (Integer) 34 );
			}
		}
		
		if(hgyl_35.isChecked ())
		{
			if(!list.contains ( 35 ))
			{
				list.add ( 35 );
			}
		}
		else
		{
			if(list.contains ( 35 ))
			{
				list.remove ( (Integer) 35 );
			}
		}
		
		if(hgyl_36.isChecked ())
		{
			if(!list.contains ( 36 ))
			{
				list.add ( 36 );
			}
		}
		else
		{
			if(list.contains ( 36 ))
			{
				list.remove ( (Integer) 36 );
			}
		}
		
		if(hgyl_41.isChecked ())
		{
			if(!list.contains ( 41 ))
			{
				list.add ( 41 );
			}
		}
		else
		{
			if(list.contains ( 41 ))
			{
				list.remove ( (Integer) 41 );
			}
		}
		
		if(hgyl_42.isChecked ())
		{
			if(!list.contains ( 42 ))
			{
				list.add ( 42 );
			}
		}
		else
		{
			if(list.contains ( 42 ))
			{
				list.remove ( (Integer) 42 );
			}
		}
		
		if(hgyl_43.isChecked ())
		{
			if(!list.contains ( 43 ))
			{
				list.add ( 43 );
			}
		}
		else
		{
			if(list.contains ( 43 ))
			{
				list.remove ( (Integer) 43 );
			}
		}
		
		return list;
	}

	/**
	 * Callers must pass a non-null list, because isEmpty is called on it directly; an empty list
	 * returns null rather than an empty string.
	 */
	public String getPM ( List<Integer> list )
	{
		String str=null;
		if(list.isEmpty ())
		{
			return str;
		}
		StringBuffer sb=new StringBuffer ();
		// Each known code adds its box's current label and a comma: [20, 31] builds "<hgyl_2
		// label>,<hgyl_31 label>," before trimming, and unmatched codes add nothing.
		for (int i : list)
		{
			if(i==20)
			{
				sb.append ( hgyl_2.getText () ).append ( "," );
				
			}
			else if(i==50)
			{
				sb.append ( hgyl_5.getText () ).append ( "," );
			}
			else if(i==60)
			{
				sb.append ( hgyl_6.getText () ).append ( "," );
			}
			else if(i==90)
			{
				sb.append ( hgyl_9.getText () ).append ( "," );
			}
			else if(i==11)
			{
				sb.append ( hgyl_11.getText () ).append ( "," );
			}
			else if(i==12)
			{
				sb.append ( hgyl_12.getText () ).append ( "," );
			}
			else if(i==13)
			{
				sb.append ( hgyl_13.getText () ).append ( "," );
			}
			else if(i==31)
			{
				sb.append ( hgyl_31.getText () ).append ( "," );
			}
			else if(i==32)
			{
				sb.append ( hgyl_32.getText () ).append ( "," );
			}
			else if(i==33)
			{
				sb.append ( hgyl_33.getText () ).append ( "," );
			}
			else if(i==34)
			{
				sb.append ( hgyl_34.getText () ).append ( "," );
			}
			else if(i==35)
			{
				sb.append ( hgyl_35.getText () ).append ( "," );
			}
			else if (i==36)
			{
				sb.append ( hgyl_36.getText () ).append ( "," );
			}
			else if(i==41)
			{
				sb.append ( hgyl_41.getText () ).append ( "," );
			}
			else if(i==42)
			{
				sb.append ( hgyl_42.getText () ).append ( "," );
			}
			else if(i==43)
			{
				sb.append ( hgyl_43.getText () ).append ( "," );
			}
		}

		str=sb.toString ();
		// 去掉末尾的逗号
		while (str.endsWith ( "," ))
		{
			// Runs until no trailing comma remains, so a last label ending in commas is cut as
			// well; if nothing was appended, the result is an empty string.
			str=str.substring ( 0,str.length ()-1 );
		}
		return str;
	}
}
