package garroren.flashtrial;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.b;
import android.support.v7.app.c;

public class Splash extends c {

    public static int splashDelay = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        final PackageManager pm = getApplicationContext().getPackageManager();
        Boolean isFlashAvailable = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        // Without a flash, the alert stays up and MainActivity is never opened.
        if(!isFlashAvailable)
        {

            b alert = new b.a_2(Splash.this).b();
            alert.setTitle("Error");
            alert.a("Sorry, your device doesn't support flash light!");
            alert.show();
        }
        else {
            // After splashDelay ms (3000 by default), MainActivity opens and the splash finishes,
            // so Back won't return to it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent mainIntent = new Intent(Splash.this, MainActivity.class);
                    startActivity(mainIntent);
                    finish();
                }
            }, splashDelay);
        }

    }
}
