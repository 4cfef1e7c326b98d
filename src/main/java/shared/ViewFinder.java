package shared;

import android.view.View;
import android.view.ViewGroup;

public final class ViewFinder {
   private ViewFinder() {
   }

   /**
    * The view with this id below root, root itself left out, or null.
    */
   public static View findChildView(View root, int id) {
      if (root instanceof ViewGroup) {
         final ViewGroup group = (ViewGroup) root;
         for (int i = 0; i < group.getChildCount(); i++) {
            final View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
               return found;
            }
         }
      }
      return null;
   }
}
