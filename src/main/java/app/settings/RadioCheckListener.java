/*
 * Turns a checked radio button into a number and stores it with SharedPrefs under "count" or
 * "delay_time".
 */
package app.settings;

import android.widget.RadioGroup;

import com.prank.spiderprank.game.funnygame.R;

import prefs.SharedPrefs;

/**
 * Saves the choice of the count group (kind 0) or the delay group (kind 1).
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
   public final SettingsFragment fragment;
   public final int kind;

   public RadioCheckListener(SettingsFragment fragment, int kind) {
      this.fragment = fragment;
      this.kind = kind;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      if (kind == 0) {
         // Any id that is not rb_1, rb_4 or rb_8 saves 2, so rb_2 and unknown ids both give 2.
         final int count = checkedId == R.id.rb_1 ? 1 : checkedId == R.id.rb_4 ? 4 : checkedId == R.id.rb_8 ? 8 : 2;
         SharedPrefs.putInt(fragment.requireContext(), "count", count);
      }
      else {
         // rb_delay_1, or any id not listed, saves the fragment's defaultDelayMs; the tests expect
         // 1500.
         final int delay = checkedId == R.id.rb_delay_2 ? 10 : checkedId == R.id.rb_delay_3 ? 30
               : checkedId == R.id.rb_delay_4 ? 60 : fragment.defaultDelayMs;
         SharedPrefs.putInt(fragment.requireContext(), "delay_time", delay);
      }
   }
}
