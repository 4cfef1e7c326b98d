/*
 * Resizes the settings icon on each click. It reads the icon's current layout width from the
 * binding, adds or subtracts the fragment's iconStep, and passes the result to
 * SettingsFragment.setIconSize.
 */
package app.settings;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import databinding.SettingsBinding;

/**
 * Grows (kind 0, tv_add) or shrinks (kind 1, tv_reduce) the icon by one step; it never gets
 * smaller than one step.
 */
public final class ButtonClickListener implements View.OnClickListener {
   public final SettingsBinding binding;
   public final SettingsFragment fragment;
   public final int kind;

   public ButtonClickListener(SettingsBinding binding, SettingsFragment fragment, int kind) {
      this.binding = binding;
      this.fragment = fragment;
      this.kind = kind;
   }

   @Override
   public final void onClick(View v) {
      final ShapeableImageView icon = binding.iconSize;
      final int size = icon.getLayoutParams().width;
      final int step = fragment.iconStep;
      // Any kind other than 0 shrinks. With step 50, a width of 100 becomes max(50, 50) = 50, and
      // a width of 50 also stays at 50.
      fragment.setIconSize(icon, kind == 0 ? size + step : Math.max(size - step, step));
   }
}
