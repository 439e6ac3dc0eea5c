/*
 * Shows a setup screen whose next button opens the system app-details page for whichever app the
 * home intent currently resolves to. Afterwards it always shows a long toast with the
 * clear_defaults_toast text. The intent depends on the platform version. Below Gingerbread it
 * targets the Settings InstalledAppDetails activity directly and passes the package in two extras.
 * From Gingerbread on it uses ACTION_APPLICATION_DETAILS_SETTINGS with a package URI.
 */
package com.lanretec.s4locker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class SetupWizard4 extends Activity {
	
	Intent launchIntent; 
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setupwizard4);
        
        Button btnnext = findViewById(R.id.nextButton1);
        
        btnnext.setOnClickListener(new View.OnClickListener() {
    		
        	public void onClick(View arg0) {
        		launchIntent = new Intent();
        		PackageManager packageManager = getPackageManager();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                // When no default home is set, resolveActivity returns the system's chooser entry
                // rather than a launcher.
                ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                try {
                	// open the app details screen of the current default home app
                	if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.GINGERBREAD)
                	{
                		Intent settingsIntent = new Intent(Intent.ACTION_VIEW);
                		final ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.InstalledAppDetails");
                		settingsIntent.setComponent(cn);
            			String packageName = resolveInfo.activityInfo.packageName;
            			settingsIntent.putExtra("com.android.settings.ApplicationPkgName", packageName);
            			settingsIntent.putExtra("pkg", packageName);
            			// NEW_TASK starts the settings screen in a task of its own.
            			settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            			launchIntent = settingsIntent;
                	}
                	else
                	{
		        		Intent settingsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		        		String packageName = resolveInfo.activityInfo.packageName;
		        		// Builds a URI of the form package:com.example.launcher, which tells the
		        		// details screen which app to show.
		        		Uri uri = Uri.fromParts("package", packageName, null);
		        		settingsIntent.setData(uri);
		        		settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        		launchIntent = settingsIntent;
                	}
                	startActivity(launchIntent);
            	} catch (ActivityNotFoundException e) { }			
        		Toast.makeText(getApplicationContext(), getString(R.string.clear_defaults_toast), Toast.LENGTH_LONG).show();
        	}
        });
    }

}
