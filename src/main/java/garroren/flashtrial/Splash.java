/*
 * Launch screen that checks for a camera flash. Without one it shows an error dialog and stays.
 * Otherwise it opens MainActivity after splashDelay milliseconds and finishes itself, so Back
 * doesn't return here.
 */
package garroren.flashtrial;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

public class Splash extends AppCompatActivity {

    /**
     * The delay is in milliseconds, and because it is public and static it can be changed before
     * the splash starts.
     */
    public static int splashDelay = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Boolean isFlashAvailable = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        if(!isFlashAvailable)
        {

            AlertDialog alert = new AlertDialog.Builder(Splash.this).create();
            alert.setTitle("Error");
            alert.setMessage("Sorry, your device doesn't support flash light!");
            alert.show();
        }
        else {
            // The runnable fires even if the user leaves during the 3000 ms wait, so MainActivity
            // still opens then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(Splash.this, MainActivity.class));
                    finish();
                }
            }, splashDelay);
        }

    }
}
