package com.valravel.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.valravel.app.BaseActivity;
import com.valravel.business.ChangeVisaApply;
import com.valravel.business.InPortVisaApply;
import com.valravel.utils.ConvertToJson;
import com.valravel.utils.MyDBHelper;

import drarenor.security.accesscontrol.SMSPackage;
import java.text.ParseException;

import org.json.JSONException;

public class MPCShipOutActivity extends BaseActivity implements View.OnClickListener,ViewPager.OnPageChangeListener,
		CompoundButton.OnCheckedChangeListener{

	private String sbmm,bgyy;
	private SharedPreferences sp;

	/**
	 * Offered when the network is down. On confirm, the form goes out as one SMS and is stored
	 * locally, and the user is taken to a confirmation screen.
	 */
	public void postFormBySMS() {
		new AlertDialog.Builder(MPCShipOutActivity.this)
				.setTitle("提示")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage("当前网络故障，是否发送短信提交数据？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SmsManager smsManager = SmsManager.getDefault();
						ConvertToJson ctj=new ConvertToJson();
						
						try {
							String json=ctj.convert(getBean(), false, sbmm);
							SMSPackage smsPackage=new SMSPackage();
							String mesg = smsPackage.packageDatagram(
									sp.getString("FLDM", ""), sp.getString("DLMM", ""),
									json);
							// an SMS declaration must stay below 140 characters
							if(mesg.length()>=140){
								Toast.makeText(MPCShipOutActivity.this, "由于短信申报内容超长，无法进行短信申报，请选择网络申报。", Toast.LENGTH_LONG).show();
							}else{
							// No sent or delivery intents are passed, so saving and the success
							// screen follow straight after this call, whatever the delivery
							// outcome.
							smsManager.sendTextMessage("1065500000000000", null,
									mesg, null, null);
							// A null bgyy takes the first-application path; any non-null value,
							// even empty, takes the change path. The message text below branches
							// the same way.
							if(bgyy==null){
								InPortVisaApply visaApply=new InPortVisaApply();
								visaApply.saveApplayForm(getBean(),new MyDBHelper(MPCShipOutActivity.this).getMDb());
								
							}else{
								ChangeVisaApply change=new ChangeVisaApply();
								change.saveApplayForm(getBean(),new MyDBHelper(MPCShipOutActivity.this).getMDb());
								
							}
							Intent intent=new Intent(MPCShipOutActivity.this,VisaTsDuanxinActivity.class);
							if(bgyy==null){
								intent.putExtra("TITLE", "船舶出港"+gettype()+"申请已发送！");
								intent.putExtra("CONTENT", "您的船舶出港"+gettype()+"申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
							}else{
								intent.putExtra("TITLE", "船舶出港"+gettype()+"变更申请已发送！");
								intent.putExtra("CONTENT", "您的船舶出港"+gettype()+"变更申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
								
							}
							
							startActivity(intent);
							// Finishing stops Back from reopening the submitted form.
							finish();
							}
						} catch (JSONException e) {
							// Failures are only logged. The user sees no message and this activity
							// stays open.
							e.printStackTrace();
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	

	}



}
