/*
 * Turns the update broadcast sent by uploadService into a launch of alertFullScreen, forwarding
 * the action and the jsonresult extra. Other actions are ignored.
 */
package com.valravel.upload.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class uploadReceiver extends BroadcastReceiver {
	 public static final int NOTIFICATION_ID = 10001; 
    @Override
    public void onReceive(Context context, Intent intent) { 
        final String action = intent.getAction();
        final String jsonresult = intent.getStringExtra("jsonresult");
        if (("android.uploadReceiver.action").equals(intent.getAction())) {
        	Intent mBootIntent = new Intent(context, alertFullScreen.class);
        	mBootIntent.setAction(action);
        	// Required because the activity is started from a receiver's context rather than from
        	// an activity.
        	mBootIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
        	mBootIntent.putExtra("jsonresult", jsonresult);
        	context.startActivity(mBootIntent);   
	    }
    } 
}
