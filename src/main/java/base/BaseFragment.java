/*
 * Routes the host's view callbacks to simpler subclass hooks. The final overrides drop
 * savedInstanceState, so subclasses implement only onCreateView(inflater, container) and,
 * optionally, onViewCreated(view).
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Fragment base whose subclasses build their view without a saved state: the host's calls reach
 * onCreateView(inflater, container) and onViewCreated(view).
 */
public abstract class BaseFragment extends Fragment {
   // The inflater, fetched once by the subclass.
   public LayoutInflater layoutInflater;

   /**
    * The view this returns becomes the fragment's view.
    */
   public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

   public void onViewCreated(View view) {
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Because this override is final, subclasses cannot read the saved-state bundle here.
      return onCreateView(inflater, container);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      onViewCreated(view);
   }
}
