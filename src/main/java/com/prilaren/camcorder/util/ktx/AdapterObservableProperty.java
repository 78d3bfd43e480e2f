/*
 * Observable Integer property holding an adapter position. beforeChange lets a change go ahead
 * only when h_2.a on the new and old values returns false. Once a change is accepted, afterChange
 * asks the adapter to redraw both the old and the new position.
 */
package com.prilaren.camcorder.util.ktx;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.primitives.h_2;

import delegate.ObservableValue;

import kotlin.reflect.KProperty;

public final class AdapterObservableProperty extends ObservableValue {
    /**
     * Adapter that is told which rows changed.
     */
    public final RecyclerView.Adapter adapter;

    public AdapterObservableProperty(Integer num, RecyclerView.Adapter adapter) {
        super(num);
        this.adapter = adapter;
    }

    @Override
    public final void afterChange(KProperty kProperty, Object oldValue, Object newValue) {
        h_2.g(kProperty, "property");
        // Both values are cast through Number, so neither may be null. For example, moving from 2
        // to 5 redraws items 2 and 5.
        int intValue = ((Number) newValue).intValue();
        int intValue2 = ((Number) oldValue).intValue();
        RecyclerView.Adapter adapter = this.adapter;
        // Refresh both the previously and the newly selected item
        adapter.notifyItemChanged(intValue2);
        adapter.notifyItemChanged(intValue);
    }

    @Override
    public final boolean beforeChange(KProperty kProperty, Object oldValue, Object newValue) {
        h_2.g(kProperty, "property");
        return !h_2.a(newValue, oldValue);
    }

    @Override
    public final Object getValue(Object thisRef, KProperty kProperty) {
        h_2.g(kProperty, "property");
        return super.getValue(thisRef, kProperty);
    }
}
