/*
 * Gives the data binding runtime this module's lookups: layout names to ids, and binding resource
 * ids to names, both read from the module's tables. It also lists the mappers it depends on.
 * Neither getDataBinder overload builds a binding; each returns null or throws when a required tag
 * is missing.
 */
package com.fentetix.gdmap;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gdmapbinding.GdmapBrIdNames;
import gdmapbinding.GdmapLayoutIds;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds a value per layout id that marks views needing a tag. It starts empty, and get returns
     * 0 for an id that is absent.
     */
    public static final SparseIntArray tagRequired = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // The base adapters mapper and the common module's mapper are listed so that lookups this
        // module cannot answer can be tried there.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.fentetix.common.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int i) {
        return (String) GdmapBrIdNames.lookup.get(i);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // For a layout with a tag requirement, an untagged view throws. A tagged view, or any
        // other layout, returns null.
        if (tagRequired.get(i) > 0) {
            if (view.getTag() != null) {
                return null;
            }
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String str) {
        Integer num;
        // A null name, or one missing from the table, yields 0.
        if (str == null || (num = (Integer) GdmapLayoutIds.lookup.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // A null or empty array, or a layout with no tag requirement, returns null before any view
        // is read. Only the first view's tag is checked.
        if (viewArr == null || viewArr.length == 0 || tagRequired.get(i) <= 0) {
            return null;
        }
        if (viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
