/*
 * Checks the path from the main screen's image button to the settings screen and on to the
 * renderer. The test opens the settings activity with the exact intent the click started and
 * changes two preferences there. It then confirms that the choice lands in the default shared
 * preferences and is read by the renderer that `Scene` starts afterwards.
 */
package com.privolix.ganesh_4d;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void choiceOnSettingScreenIsStoredAndDrawnByNextRenderer() {
        final MainActivity main = Scene.launch().get();
        main.findViewById(R.id.image_button).performClick();
        final Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), opened.getComponent().getClassName());

        final SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, opened).setup().get();
        ((ListPreference) settings.findPreference("anim")).setValue("4");
        ((CheckBoxPreference) settings.findPreference("particle")).setChecked(false);
        // Reading through `main` proves the value was written to the app-wide default preferences,
        // not to storage private to the settings screen.
        assertEquals("4", PreferenceManager.getDefaultSharedPreferences(main).getString("anim", null));

        // The renderer is obtained only after both preferences are changed, so it can pick up the
        // new values.
        final KRenderer renderer = Scene.startedRenderer();
        assertEquals(4, (int) Scene.<Integer>field(renderer, "animOption"));
        renderer.onDrawFrame(null);
        // With particles switched off, one drawn frame leaves the particle system with no
        // particles.
        assertEquals(0, (int) Scene.<Integer>field(Scene.field(renderer, "particleSystem"), "currentParticleCount"));
    }
}
