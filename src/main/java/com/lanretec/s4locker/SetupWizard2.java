/*
 * Lists the home-screen activities of installed apps other than this one as radio buttons, each
 * labelled with the app's name and icon, and saves the chosen entry's package and class name in
 * the "home_pref" preferences under "HomePackage" and "HomeClass". onCreate queries the package
 * manager for ACTION_MAIN activities in the HOME and DEFAULT categories and fills
 * ActivityInfoList. It then builds radioBtnList in the same order, so a button's id always leads
 * back to its entry. The next button's listener maps the checked id back to the list, commits the
 * choice and then closes the screen, whether or not anything was saved.
 */
package com.lanretec.s4locker;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

public class SetupWizard2 extends Activity {
	
	/**
	 * Other apps' home activities, in the order the package manager returned them; index i is
	 * shown by the radio button whose id is i + 1.
	 */
	ArrayList<ActivityInfo> ActivityInfoList = new ArrayList<ActivityInfo>();
	
	/**
	 * Holds one button per ActivityInfoList entry, at the same index.
	 */
	ArrayList<RadioButton> radioBtnList = new ArrayList<RadioButton>();
	
	RadioGroup radioGroup;
	
	/**
	 * This app's own package name, used to leave its own home activity out of the choices.
	 */
	private String Package;
	private SharedPreferences sp;
	private SharedPreferences.Editor speditor;
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setupwizard2);
        
    	Package = this.getPackageName();
        Button btnnext = findViewById(R.id.nextButton1);
        radioGroup = findViewById(R.id.HomeRadioGroup);
        
        Intent intent = new Intent();
	    intent.setAction(Intent.ACTION_MAIN);
	    intent.addCategory(Intent.CATEGORY_HOME);
	    intent.addCategory(Intent.CATEGORY_DEFAULT);
    	// MATCH_DEFAULT_ONLY limits the results to activities that also accept CATEGORY_DEFAULT,
    	// matching the category added above.
    	List<ResolveInfo> activities = getPackageManager().
            queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for(ResolveInfo resolveinfo : activities)
        {
        	ActivityInfo ai = resolveinfo.activityInfo;
        	// Skips this app's own entries, so if the query returns this app and two other
        	// launchers, the list holds only those two.
        	if (ai.packageName.contentEquals(Package) == false)
        		ActivityInfoList.add(ai);		
        }
        

    	for (int i = 0; i < ActivityInfoList.size(); i++)
        {
    		radioBtnList.add(new RadioButton(this.getApplicationContext()));
    		// The first button starts checked, so pressing next without touching the list saves
    		// the first launcher.
    		if (i == 0)
    			(radioBtnList.get(0)).setChecked(true);
    		// ids start at 1 so that a checked id maps back to ActivityInfoList
    		radioBtnList.get(i).setId(i + 1);
    		radioBtnList.get(i).setText(getPackageManager().getApplicationLabel(ActivityInfoList.get(i).applicationInfo).toString());
    		
    		// The icon may be any drawable, such as an adaptive icon, so it is drawn into a bitmap.
    		Drawable icon = getPackageManager().getApplicationIcon(ActivityInfoList.get(i).applicationInfo);
    		// The bitmap takes the drawable's own intrinsic size before it is scaled below.
    		Bitmap orig = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    		icon.setBounds(0, 0, orig.getWidth(), orig.getHeight());
    		icon.draw(new Canvas(orig));
    		Bitmap scaledBitmap;
    		int height = getWindowManager().getDefaultDisplay().getHeight();

    		// Screens shorter than 400 pixels get 30x30 icons and all others get 60x60; for
    		// example, a display 320 pixels high uses 30.
    		if(height < 400)
    			scaledBitmap = Bitmap.createScaledBitmap(orig, 30, 30, true);
    		else
    			scaledBitmap = Bitmap.createScaledBitmap(orig, 60, 60, true);
    		BitmapDrawable scaledIcon = new BitmapDrawable(scaledBitmap);
    		
    		radioBtnList.get(i).setCompoundDrawablesWithIntrinsicBounds(scaledIcon, null, null, null);

    		radioGroup.addView(radioBtnList.get(i));
        }
    	btnnext.setOnClickListener(new View.OnClickListener() {
    		
        	public void onClick(View arg0) {
        		int checked = radioGroup.getCheckedRadioButtonId();
        		
        		// getCheckedRadioButtonId returns -1 when nothing is checked, and ids start at 1,
        		// so a positive value is a real choice; for example, id 2 reads index 1.
        		if (checked > 0)
        		{
        			sp = getSharedPreferences("home_pref", MODE_PRIVATE);
                	speditor = sp.edit();
        			String packageName = ActivityInfoList.get(checked - 1).packageName;
        			String className = ActivityInfoList.get(checked - 1).name;
        			if (packageName != null && className != null)
        			{
        				speditor.putString("HomePackage", packageName);
        				speditor.putString("HomeClass", className);
        				Log.i("HomeSetup", "SetupWizard2: package: " + packageName + " class: " + className);
                		// commit writes the values synchronously, so they are stored before finish
                		// closes the screen.
                		speditor.commit();
        			}
                		
        		}
        		finish();
        	}
        });
    }
}
