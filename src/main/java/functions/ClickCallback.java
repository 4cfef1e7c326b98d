/*
 * Single-method callback that takes a clicked View, usable as a lambda.
 */
package functions;

import android.view.View;

public interface ClickCallback {
   void invoke(View view);
}
