/*
 * Runs the settings screen. onCreateView checks that every view of the layout exists and keeps the
 * ones it needs in a binding. onViewCreated then reads the saved count, delay and icon width into
 * two radio groups and the icon, and attaches the listeners. setIconSize resizes the icon and
 * saves the new width. onCreateView must run before onViewCreated because it fills the binding
 * that onViewCreated reads, and onDestroyView clears that binding again.
 */
package app.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.prank.spiderprank.game.funnygame.R;

import prefs.SharedPrefs;

import base.BaseFragment;

import state.TimerState;

import databinding.SettingsBinding;

public final class SettingsFragment extends BaseFragment {
    /**
     * Holds one property reference, to an int property named delayTime that is read through
     * getDelayTime; the static block below fills it.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties;
    
    /**
     * Non-null only from onCreateView until onDestroyView; onViewCreated does nothing while it is
     * null.
     */
    public SettingsBinding binding;
    public final TimerState animationHelper;
    
    
    /**
     * Default for "delay_time". 1500 matches none of 10, 30 or 60, so when nothing is saved the
     * first delay button, rb_delay_1, is checked.
     */
    public final int defaultDelayMs= 1500;
    
    public final int iconStep= 50;

    public SettingsFragment() {
        this.animationHelper = new TimerState(0);
    }

    @Override
    public final void onViewCreated(final View view) {
        final SettingsBinding binding = this.binding;
        if (binding != null) {
            // Maps the saved count to its button: 1, 4 and 8 each have their own button, and
            // anything else checks rb_2, including the default 2, a null result or a value such as
            // 3.
            final Integer count = SharedPrefs.getInt(this.requireContext(), "count", 2);
            final int countId;
            if (count != null && count == 1) {
                countId = R.id.rb_1;
            }
            else if (count != null && count == 4) {
                countId = R.id.rb_4;
            }
            else if (count != null && count == 8) {
                countId = R.id.rb_8;
            }
            else {
                countId = R.id.rb_2;
            }
            final RadioGroup countGroup = binding.countGroup;
            countGroup.check(countId);
            // Attached only after check, so setting the initial selection does not reach the
            // listener; the delay group gets the same order, with second argument 1.
            countGroup.setOnCheckedChangeListener(new RadioCheckListener(this, 0));
            // Same mapping for the delay: 10, 30 and 60 select rb_delay_2 to rb_delay_4, and every
            // other value, including the default 1500, selects rb_delay_1.
            final Integer delay = SharedPrefs.getInt(this.requireContext(), "delay_time", defaultDelayMs);
            final int delayId;
            if (delay != null && delay == 10) {
                delayId = R.id.rb_delay_2;
            }
            else if (delay != null && delay == 30) {
                delayId = R.id.rb_delay_3;
            }
            else if (delay != null && delay == 60) {
                delayId = R.id.rb_delay_4;
            }
            else {
                delayId = R.id.rb_delay_1;
            }
            final RadioGroup delayGroup = binding.delayGroup;
            delayGroup.check(delayId);
            delayGroup.setOnCheckedChangeListener(new RadioCheckListener(this, 1));
            final Integer width = SharedPrefs.getInt(this.requireContext(), "spider_width", -1);
            // -1 is the default when no width has been saved, and then the icon keeps the size
            // from the layout. Otherwise the saved width becomes both its width and its height, so
            // the icon stays square.
            if (width == null || width != -1) {
                final View iconSize = binding.iconSize;
                iconSize.getLayoutParams().width = width;
                iconSize.getLayoutParams().height = width;
            }
            // Both buttons get a ButtonClickListener with the binding and this fragment; only the
            // last argument differs, 0 for add and 1 for reduce.
            binding.addText.setOnClickListener(new ButtonClickListener(binding, this, 0));
            binding.reduceText.setOnClickListener(new ButtonClickListener(binding, this, 1));
            // Fills the version string resource with the fixed value 1.0 as its format argument.
            binding.versionText.setText(this.requireActivity().getResources().getString(R.string.version, "1.0"));
        }
    }
    
    /**
     * Makes the icon square at value pixels, lays it out again and saves value under
     * "spider_width", the key onViewCreated reads back.
     */
    public final void setIconSize(final ShapeableImageView view, final int value) {
        view.getLayoutParams().width = value;
        view.getLayoutParams().height = value;
        // Needed because assigning LayoutParams fields alone does not schedule a new layout pass.
        view.requestLayout();
        final Context context = this.requireContext();
        // Opened once on first use through the application context, so the shared static never
        // holds this fragment's context. MODE_PRIVATE keeps the file private to the app.
        if (SharedPrefs.preferences == null) {
            SharedPrefs.preferences = context.getApplicationContext().getSharedPreferences("spider_prank", Context.MODE_PRIVATE);
        }
        // commit writes to disk synchronously on the calling thread before it returns, unlike
        // apply.
        SharedPrefs.preferences.edit().putInt("spider_width", value).commit();
    }
    
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        // Reuses the inflater cached in layoutInflater and calls onGetLayoutInflater only when
        // none is cached yet.
        LayoutInflater cachedInflater = this.layoutInflater;
        if (cachedInflater == null) {
            cachedInflater = this.onGetLayoutInflater(null);
            this.layoutInflater = cachedInflater;
        }
        // Inflated without a parent and not attached, so the caller receives the detached root.
        final View view = cachedInflater.inflate(R.layout.fragment_settings, null, false);
        // Every view of the layout must be present; the id of the first missing one is reported.
        int missingId = R.id.iv_icon_size;
        // Each lookup sets missingId before testing, so break bind leaves it naming the view that
        // failed and jumps to the throw. The block returns only when every lookup succeeds. Views
        // such as ll_count or tv_count_tip are only checked for presence and are not kept.
        bind: {
            final ShapeableImageView iconSize = ViewBindings.findChildViewById(view, missingId);
            if (iconSize == null) {
                break bind;
            }
            missingId = R.id.ll_count;
            if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.ll_delay;
            if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.ll_icon_size;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.ll_version;
            if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.rb_1;
            if ((AppCompatRadioButton) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.rb_2;
            if ((AppCompatRadioButton) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.rb_4;
            if ((AppCompatRadioButton) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.rb_8;
            if ((AppCompatRadioButton) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.rb_delay_1;
            if ((AppCompatRadioButton) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.rb_delay_2;
            if ((AppCompatRadioButton) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.rb_delay_3;
            if ((AppCompatRadioButton) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.rb_delay_4;
            if ((AppCompatRadioButton) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.rg_count;
            final RadioGroup countGroup = ViewBindings.findChildViewById(view, missingId);
            if (countGroup == null) {
                break bind;
            }
            missingId = R.id.rg_delay;
            final RadioGroup delayGroup = ViewBindings.findChildViewById(view, missingId);
            if (delayGroup == null) {
                break bind;
            }
            missingId = R.id.tv_add;
            final TextView addText = ViewBindings.findChildViewById(view, missingId);
            if (addText == null) {
                break bind;
            }
            missingId = R.id.tv_count_tip;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.tv_delay_tip;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.tv_icon_size_tip;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.tv_reduce;
            final TextView reduceText = ViewBindings.findChildViewById(view, missingId);
            if (reduceText == null) {
                break bind;
            }
            missingId = R.id.tv_version;
            final TextView versionText = ViewBindings.findChildViewById(view, missingId);
            if (versionText == null) {
                break bind;
            }
            missingId = R.id.tv_version_tip;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            // The layout's root itself must be a ConstraintLayout; any other root type would throw
            // ClassCastException here.
            final ConstraintLayout root = (ConstraintLayout) view;
            // The binding keeps the seven views that later code uses: the icon, both radio groups,
            // and the add, reduce and version texts.
            this.binding = new SettingsBinding(root, iconSize, countGroup, delayGroup, addText, reduceText, versionText);
            return root;
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the missing view. This runs only after a break.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so clearing the binding drops the references to views
        // that no longer exist.
        this.binding = null;
    }

    static {
        // Built once when the class loads: owner SettingsFragment, name delayTime, and a JVM
        // getter signature that returns int.
        delegatedProperties = new kotlin.reflect.KProperty[] { new kotlin.jvm.internal.PropertyReference1Impl(SettingsFragment.class, "delayTime", "getDelayTime()I", 0) };
    }
}
