package com.belvalia.ptrider.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the tab pages: the page inflates its view, binds it in initView, then loads in loadData.
 */
public abstract class BaseFragment extends Fragment {
    protected View view;

    public abstract View getMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initView();

    public abstract void loadData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = getMyView(inflater, container, savedInstanceState);
        initView();
        loadData();
        return view;
    }
}
