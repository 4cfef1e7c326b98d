/*
 * Reads and writes int settings through one private SharedPreferences file. The file is opened
 * lazily and shared by every caller.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, in the private "spider_prank" preferences file.
 */
public final class SharedPrefs {
   // Opened once through the application context, so it never holds an activity.
   public static SharedPreferences preferences;

   private SharedPrefs() {
   }

   /**
    * Returns defaultValue when the key was never written; the tests use -1 to mean unset.
    */
   public static Integer getInt(Context context, String key, int defaultValue) {
      return open(context).getInt(key, defaultValue);
   }

   public static void putInt(Context context, String key, int value) {
      // commit writes synchronously, so a read right after a click sees the new value.
      open(context).edit().putInt(key, value).commit();
   }

   private static SharedPreferences open(Context context) {
      // The first caller's context decides the file; later calls reuse it whatever context they
      // pass.
      if (preferences == null) {
         preferences = context.getApplicationContext().getSharedPreferences("spider_prank", Context.MODE_PRIVATE);
      }
      return preferences;
   }
}
