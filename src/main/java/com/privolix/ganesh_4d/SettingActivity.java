package com.privolix.ganesh_4d;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Sets the background, animation, rotation and particles that KRenderer reads.
 */
public class SettingActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.setting);
    }
}
