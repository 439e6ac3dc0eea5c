/*
 * Activity that forwards to another screen and finishes itself. Unless the SetupWizard3 flag in
 * the private home_pref store is set, it starts LockScreenActivity when both lockscreenisrunning
 * (default true) and the default-preferences cb_enable (default false) are true. Otherwise it
 * starts a home activity: the one saved in home_pref, or else the first home activity of another
 * package. With the flag set, it clears the flag and opens SetupWizard2 instead.
 */
package com.lanretec.s4locker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeLauncher extends Activity{
	SharedPreferences sp ;
	SharedPreferences sp1 ;
	

	SharedPreferences.Editor speditor;
	Boolean issetupwizard3=false;
	Boolean isrun,ishome,isenable;
	Intent homeIntent;
	
	  
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		  
		final String PREF_SETUP_WIZARD3 = "SetupWizard3";
		// load preferences
		 sp = getSharedPreferences("home_pref", MODE_PRIVATE);
		 issetupwizard3 = sp.getBoolean(PREF_SETUP_WIZARD3, false);
		 sp1 = PreferenceManager
					.getDefaultSharedPreferences(this);
	    if(issetupwizard3==false){
	    String PREF_LOCKSCREENISRUNNING = "lockscreenisrunning";
	    //Isrunning Preference
		 isrun = sp.getBoolean(PREF_LOCKSCREENISRUNNING, true);
		 isenable = sp1.getBoolean("cb_enable", false);
		 homeIntent = new Intent();
		String PREF_HOMEPACKAGE = "HomePackage";
		String PREF_HOMECLASS = "HomeClass";
		
		Intent queryIntent = new Intent();
		queryIntent.setAction(Intent.ACTION_MAIN);
		queryIntent.addCategory(Intent.CATEGORY_HOME);
		queryIntent.addCategory(Intent.CATEGORY_DEFAULT);

	    PackageManager pm = getPackageManager();
	    // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT.
	    List<ResolveInfo> homeActivities = pm.queryIntentActivities(queryIntent, PackageManager.MATCH_DEFAULT_ONLY);
	
	    ArrayList<ComponentName> homeComponents = new ArrayList<ComponentName>();

	    Iterator<ResolveInfo> it = homeActivities.iterator();
	    while (it.hasNext()) {
	        ActivityInfo activityInfo = (it.next()).activityInfo;
	        String packageName = activityInfo.packageName;
	        String className = activityInfo.name;
	        ComponentName cn = new ComponentName(packageName,className);
	        // This app's own home activity is left out, or it would launch itself again.
	        if (!packageName.equals(getPackageName()))
	        	homeComponents.add(cn);
	    }

	    // fall back to the first other home application found
		ComponentName def_home = homeComponents.get(0);
		// homeComponents must be non-empty: get(0) above runs before the saved values are checked
		// and throws IndexOutOfBoundsException when no other home activity exists. Both saved
		// values must be present to be used.
		String homePackage = sp.getString(PREF_HOMEPACKAGE, null);
		String homeClass = sp.getString(PREF_HOMECLASS, null);
		
		ComponentName home;

		Log.i("HomeSetup", "HomeLauncher: package: " + homePackage + " class: "
		+ homeClass);
	
	    if (homePackage != null && homeClass != null) {
			home = new ComponentName(homePackage, homeClass);
		} else {
			home = def_home;
		}

		homeIntent.setAction(Intent.ACTION_MAIN);
		homeIntent.addCategory(Intent.CATEGORY_HOME);
		
		homeIntent.setComponent(home);
	    // These flags start the home app in a new task kept out of the history stack and the
	    // recent-apps list.
	    homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    homeIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	    homeIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
	    homeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	    homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);      
		
		// isrun defaults to true, so with nothing stored cb_enable alone decides: true shows the
		// lock screen, false goes home.
		if (isrun && isenable) {
			startActivity(new Intent(this,LockScreenActivity.class )
		.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			Log.i("HomeLauncher", "Launching Lockscreen");
			
			finish();
		} else {
			
			startActivity(homeIntent);
			
			Log.i("HomeLauncher", "Launching Home");
			finish();
			}
        }
    
	    else {
			// Clearing the flag before leaving makes the next launch take the normal path instead
			// of the wizard again.
			speditor = sp.edit();
			speditor.putBoolean(PREF_SETUP_WIZARD3, false);
			speditor.commit();
			startActivity(new Intent(this,SetupWizard2.class )
							.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			finish();
		}
	}
	@Override
	protected 
	void onResume()
	{
		super.onResume();
	}
}
