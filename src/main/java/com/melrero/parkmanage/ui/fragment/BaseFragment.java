/*
 * Inflates the subclass's layout, binds its annotated views with ButterKnife and then calls
 * initViews, so subclasses can use bound fields there.
 */
package com.melrero.parkmanage.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding must come before initViews, which reads the bound views.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    public abstract void initViews();

    public abstract int getLayoutId();
}
