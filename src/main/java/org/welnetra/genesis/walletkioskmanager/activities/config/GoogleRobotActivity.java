/*
 * Displays the static activity_google_robot layout in a plain AppCompatActivity, with no toolbar
 * setup, extras or further behaviour.
 */
package org.welnetra.genesis.walletkioskmanager.activities.config;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.welnetra.genesis.walletkioskmanager.R;

public class GoogleRobotActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_google_robot);
    }
}
