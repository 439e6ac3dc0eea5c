/*
 * Shows a setup screen whose next button sets the flag "SetupWizard3" to true in the "home_pref"
 * preferences. It then fires a plain home intent, which lets the system decide which home app
 * opens.
 */
package com.lanretec.s4locker;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class SetupWizard3 extends Activity {
	
	Intent launchIntent; 
	private SharedPreferences sp;
	private SharedPreferences.Editor speditor;
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setupwizard3);
        
        Button btnnext = findViewById(R.id.nextButton1);
        
        // The intent names no component, so the system resolves it to the default home app or asks
        // the user to pick one.
        launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_HOME);
        sp = getSharedPreferences("home_pref", MODE_PRIVATE);
		speditor = sp.edit();
        
    	btnnext.setOnClickListener(new View.OnClickListener() {
    		
        	public void onClick(View arg0) {
        		speditor.putBoolean("SetupWizard3", true);
        		// The flag is committed before the home intent starts, so it is already saved when
        		// another app comes to the front.
        		speditor.commit();
        		startActivity(launchIntent);
        	}
        });
    }
    
	@Override
	 protected void onDestroy() {
	        super.onDestroy();
	}

}
