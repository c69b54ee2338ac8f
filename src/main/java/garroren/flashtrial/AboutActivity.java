/*
 * Inflates activity_about, then has an AboutBuilder created on this activity apply its theme and
 * add the about view.
 */
package garroren.flashtrial;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import garroren.flashtrial.about.AboutBuilder;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        AboutBuilder.create(this).applyTheme().addAboutView();
    }
}
