/*
 * Creates row holders by finding the AdapterBinder annotation on the adapter's class or a
 * superclass below CommonAdapter and calling the named binding class's static inflate method. The
 * inflated binding's root becomes the holder's view; binding itself is left to BaseAdapter.
 */
package com.dalbezo.arch.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalbezo.arch.Arch;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.dalbezo.arch.singleton.Compat;

public abstract class CommonAdapter<B extends ViewBinding, E> extends BaseAdapter<E, B, ViewHolder> {
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Class<?> clazz = getClass();
        // The first annotated class found going upward wins; reaching CommonAdapter without one
        // throws.
        while (clazz != null && clazz != CommonAdapter.class && CommonAdapter.class.isAssignableFrom(clazz)) {
            if (clazz.isAnnotationPresent(AdapterBinder.class)) {
                AdapterBinder an = clazz.getAnnotation(AdapterBinder.class);
                if (an != null) {
                    Class<? extends ViewBinding> viewClass = an.viewBinding();
                    try {
                        // Passing false for attach lets RecyclerView add the row view itself,
                        // while parent still supplies layout params.
                        ViewBinding binding = (ViewBinding) viewClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
                        return new ViewHolder(binding);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        throw new RuntimeException("can not find viewBinding");
    }

    public Compat getCompat() {
        return Arch.getCompat();
    }
}
