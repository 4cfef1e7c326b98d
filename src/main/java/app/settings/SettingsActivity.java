/*
 * Hosts SettingsFragment in the content container when the activity is created.
 */
package app.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher activity: it shows SettingsFragment.
 */
public final class SettingsActivity extends AppCompatActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // After recreation the fragment manager restores the fragment itself, so adding it again
      // would stack a second copy.
      if (savedInstanceState == null) {
         getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingsFragment()).commit();
      }
   }
}
