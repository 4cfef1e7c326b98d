/*
 * Holds the settings screen's views, fixed at construction. The fragment builds it from the
 * inflated layout, returns root as its view, and wires the listeners to the other fields.
 */
package databinding;

import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The views of fragment_settings that SettingsFragment uses after binding.
 */
public final class SettingsBinding {
   public final ConstraintLayout root;
   /**
    * The icon whose layout width and height track the chosen size.
    */
   public final ShapeableImageView iconSize;
   /**
    * This group holds rb_1, rb_2, rb_4 and rb_8.
    */
   public final RadioGroup countGroup;
   /**
    * This group holds rb_delay_1 to rb_delay_4.
    */
   public final RadioGroup delayGroup;
   /**
    * tv_add grows the icon, while tv_reduce (reduceText) shrinks it.
    */
   public final TextView addText;
   public final TextView reduceText;
   public final TextView versionText;

   public SettingsBinding(ConstraintLayout root, ShapeableImageView iconSize, RadioGroup countGroup,
         RadioGroup delayGroup, TextView addText, TextView reduceText, TextView versionText) {
      this.root = root;
      this.iconSize = iconSize;
      this.countGroup = countGroup;
      this.delayGroup = delayGroup;
      this.addText = addText;
      this.reduceText = reduceText;
      this.versionText = versionText;
   }
}
