/*
 * Abstract data binding for the tab activity layout. It holds a TabLayout, a ViewPager2 and the
 * toolbar's own ToolbarTitleCenterBinding, and declares no bindable variables. The static inflate
 * overloads inflate activities_tab_activity through inflateInternal, and the bind overloads wrap
 * an already inflated view. Each overload without a component uses the default component from
 * DataBindingUtil.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import it.talvelix.R;

public abstract class ActivitiesTabActivityBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;

    /**
     * This is a nested binding for the included toolbar layout, not a view, so the toolbar's views
     * are reached through it.
     */
    @NonNull
    public final ToolbarTitleCenterBinding toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    protected ActivitiesTabActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TabLayout tabLayout, ToolbarTitleCenterBinding toolbar,
        ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivitiesTabActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component to the deprecated overload that performs the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitiesTabActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root receives the inflated view. Otherwise root only supplies
        // layout params.
        return ViewDataBinding.<ActivitiesTabActivityBinding>inflateInternal(inflater, R.layout.activities_tab_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitiesTabActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitiesTabActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and false, so the returned root is unattached and has no parent layout
        // params.
        return ViewDataBinding.<ActivitiesTabActivityBinding>inflateInternal(inflater, R.layout.activities_tab_activity, null, false, component);
    }

    public static ActivitiesTabActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitiesTabActivityBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from activities_tab_activity, the layout id given
        // to bind.
        return (ActivitiesTabActivityBinding)bind(component, view, R.layout.activities_tab_activity);
    }
}
