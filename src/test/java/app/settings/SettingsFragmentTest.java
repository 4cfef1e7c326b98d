/*
 * Runs SettingsActivity under Robolectric and drives the settings screen through real clicks. It
 * checks the stored preferences and the restored UI. Each test starts the activity, finds the
 * fragment in the content container, clicks views by id and reads values back through SharedPrefs.
 * The tests cover the defaults, the fallback for stored values that match no choice, the icon size
 * limits, and how a missing layout view is reported.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prank.spiderprank.game.funnygame.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import prefs.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
   private ActivityController<SettingsActivity> controller;

   @Before
   public void forgetPreferences() {
      // The cached preferences are static and would outlive this test's application, so the next
      // open must start fresh.
      SharedPrefs.preferences = null;
   }

   private SettingsFragment start() {
      // setup drives the activity through create, start and resume, so the fragment's view and
      // binding exist on return.
      controller = Robolectric.buildActivity(SettingsActivity.class).setup();
      return (SettingsFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
   }

   private void click(int id) {
      controller.get().findViewById(id).performClick();
   }

   private int saved(String key) {
      return SharedPrefs.getInt(controller.get(), key, -1);
   }

   @Test
   public void opensWithVersionLine() {
      final SettingsFragment fragment = start();
      assertEquals(fragment.binding.root, fragment.getView());
      assertEquals("Version 1.0", fragment.binding.versionText.getText().toString());
   }

   @Test
   public void missingViewIsNamed() {
      // The activity is only built, not set up, so no fragment is added and the layout can be
      // altered first.
      final Activity activity = Robolectric.buildActivity(SettingsActivity.class).get();
      final View view = LayoutInflater.from(activity).inflate(R.layout.fragment_settings, null);
      final ViewGroup group = view.findViewById(R.id.rg_delay);
      group.removeView(group.findViewById(R.id.rb_delay_3));
      final SettingsFragment fragment = new SettingsFragment();
      // The injected inflater returns the altered view, including after a clone, so binding runs
      // against a layout that lacks rb_delay_3.
      fragment.layoutInflater = new LayoutInflater(activity) {
         @Override
         public LayoutInflater cloneInContext(Context context) {
            return this;
         }

         @Override
         public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
            return view;
         }
      };
      final NullPointerException e = assertThrows(NullPointerException.class, () -> fragment.onCreateView(null, null));
      assertEquals("Missing required view with ID: com.prank.spiderprank.game.funnygame:id/rb_delay_3", e.getMessage());
   }

   @Test
   public void countDefaultsToTwoAndSavesChoice() {
      final SettingsFragment fragment = start();
      assertEquals(R.id.rb_2, fragment.binding.countGroup.getCheckedRadioButtonId());
      click(R.id.rb_8);
      assertEquals(8, saved("count"));
      click(R.id.rb_1);
      assertEquals(1, saved("count"));
   }

   @Test
   public void unknownCountAndDelayFallBack() {
      SharedPrefs.putInt(RuntimeEnvironment.getApplication(), "count", 3);
      // Neither 3 nor 20 matches a choice, so the groups fall back to rb_2 and rb_delay_1.
      SharedPrefs.putInt(RuntimeEnvironment.getApplication(), "delay_time", 20);
      final SettingsFragment fragment = start();
      assertEquals(R.id.rb_2, fragment.binding.countGroup.getCheckedRadioButtonId());
      assertEquals(R.id.rb_delay_1, fragment.binding.delayGroup.getCheckedRadioButtonId());
   }

   @Test
   public void delayDefaultsToFirstAndSavesChoice() {
      final SettingsFragment fragment = start();
      assertEquals(R.id.rb_delay_1, fragment.binding.delayGroup.getCheckedRadioButtonId());
      click(R.id.rb_delay_4);
      assertEquals(60, saved("delay_time"));
      click(R.id.rb_delay_1);
      // rb_delay_1 stores the fragment's default delay rather than a fixed number.
      assertEquals(1500, saved("delay_time"));
   }

   @Test
   public void iconGrowsAndShrinksByStepButNotBelowIt() {
      final SettingsFragment fragment = start();
      final View icon = fragment.binding.iconSize;
      // Nothing is saved yet, so the icon starts at a width of 100.
      assertEquals(-1, saved("spider_width"));
      assertEquals(100, icon.getLayoutParams().width);
      // With a step of 50, the size goes from 100 to 150 for both width and height, and the width
      // is saved.
      click(R.id.tv_add);
      assertEquals(150, icon.getLayoutParams().width);
      assertEquals(150, icon.getLayoutParams().height);
      assertEquals(150, saved("spider_width"));
      click(R.id.tv_reduce);
      click(R.id.tv_reduce);
      click(R.id.tv_reduce);
      // Three shrinks go from 150 to 100, then 50, then stay at 50, because the size never drops
      // below one step.
      assertEquals(50, icon.getLayoutParams().width);
      assertEquals(50, saved("spider_width"));
   }

   @Test
   public void reopenedScreenShowsSavedChoices() {
      SettingsFragment fragment = start();
      click(R.id.rb_4);
      click(R.id.rb_delay_3);
      click(R.id.tv_add);
      click(R.id.tv_add);
      // Destroying the activity clears the binding, so the second start must rebuild everything
      // from stored preferences.
      controller.pause().stop().destroy();
      assertNull(fragment.binding);

      fragment = start();
      assertEquals(R.id.rb_4, fragment.binding.countGroup.getCheckedRadioButtonId());
      assertEquals(R.id.rb_delay_3, fragment.binding.delayGroup.getCheckedRadioButtonId());
      // Two grows from 100 give 200, which the new screen reads back.
      assertEquals(200, fragment.binding.iconSize.getLayoutParams().width);
      assertEquals(200, fragment.binding.iconSize.getLayoutParams().height);
   }
}
