/*
 * Forwards a view's clicks to a ClickCallback, filtered by the time since the previous click.
 * lastClickTime starts at 0, so the first click passes.
 */
package app.settings;

import android.view.View;

import functions.ClickCallback;

public final class DebouncedClickListener implements View.OnClickListener {
   public long lastClickTime;

   public final int intervalMs;
   public final ClickCallback callback;

   public DebouncedClickListener(int intervalMs, ClickCallback callback) {
      this.intervalMs = intervalMs;
      this.callback = callback;
   }


   // Clicks that follow the previous one within intervalMs are ignored.
   @Override
   public final void onClick(View v) {
      if (System.currentTimeMillis() - lastClickTime > intervalMs) {
         callback.invoke(v);
      }
      // This is set for dropped clicks too: with intervalMs 500, clicks arriving every 300 ms are
      // all dropped after the first.
      lastClickTime = System.currentTimeMillis();
   }
}
