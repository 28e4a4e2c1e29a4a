/*
 * Resolves data-binding requests for this module by turning a layout resource id into a local
 * index and building the matching binding class. getDataBinder looks up the index, checks that the
 * root view carries the expected layout tag, gathers the tagged child views and wires them into
 * ActivityBaseHeadBindingImpl. Tag strings and BR ids are resolved through the LayoutIdLookup and
 * BrLookup tables. collectDependencies adds the base-adapters mapper so its bindings can also be
 * resolved.
 */
package com.fentetix.common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindings.ActivityBaseHeadBindingImpl;

import com.brivenor.zbqstcps.R;

import java.util.ArrayList;
import java.util.List;

import lookup.BrLookup;
import lookup.LayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Must stay above zero: SparseIntArray.get returns 0 for an unknown key, and the checks below
     * read 0 as "not a layout of this module".
     */
    private static final int LAYOUT_ACTIVITYBASEHEAD = 1;

    // Maps layout resource ids to this module's local layout indexes
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.activity_base_head, LAYOUT_ACTIVITYBASEHEAD);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Adds the library's base-adapters mapper as a dependency, so lookups this mapper cannot
        // answer can still be resolved there.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // An unregistered layout id maps to 0, so the method falls through and returns null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYBASEHEAD: {
                    // The root must carry the generated tag for this layout's single
                    // configuration; any other non-null tag throws below.
                    if ("layout/activity_base_head_0".equals(tag)) {
                        // Collects six views: index 0 is the root LinearLayout and indexes 1 to 5
                        // are the children passed to the constructor.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
                                ActivityBaseHeadBindingImpl.sViewsWithIds);
                        ActivityBaseHeadBindingImpl binding = new ActivityBaseHeadBindingImpl(component, view, 0,
                                (FrameLayout) bindings[5], (AppCompatImageView) bindings[2],
                                (AppCompatImageView) bindings[4], (RelativeLayout) bindings[1],
                                (TextView) bindings[3]);
                        // Setting every flag bit marks all bindings dirty before the first pass.
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        // Requests a full rebind so the first frame reflects the current values.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_base_head is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array yields null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a known layout only the first view's tag is checked, and the method still
            // returns null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) LayoutIdLookup.keys.get(tag);
        // Both a null tag and a tag absent from the table map to 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null when the BR id has no entry in the table.
        String tmpVal = (String) BrLookup.keys.get(localId);
        return tmpVal;
    }
}
