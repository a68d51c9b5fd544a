/*
 * Inflates the subclass layout on the first onCreateView call, then returns that same view on
 * every later call.
 */
package com.peltera.live.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 加载 getChildLayoutRes() 布局的 Fragment；布局只创建一次，子类在 onViewCreated 中只初始化一次
 */
public abstract class BaseFragment extends Fragment {
    private View rootView;

    public abstract int getChildLayoutRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view may still be attached to an old parent, so it is detached first, because
        // adding a view that already has a parent throws.
        if (rootView == null) {
            rootView = inflater.inflate(getChildLayoutRes(), container, false);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }
}
