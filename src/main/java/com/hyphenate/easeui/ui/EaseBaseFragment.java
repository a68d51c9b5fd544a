/*
 * Gives every subclass fragment the system input-method manager and its layout's title bar once
 * the activity exists, then runs the subclass's initView followed by setUpView.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseTitleBar;

/**
 * Base of the kit's fragments: finds the title bar, then lets the subclass find its views
 * (initView) and set them up (setUpView).
 */
public abstract class EaseBaseFragment extends Fragment {
    protected EaseTitleBar titleBar;
    protected InputMethodManager inputMethodManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getView is read here, so the subclass's onCreateView must have returned a view; a layout
        // without a title_bar id leaves titleBar null.
        titleBar = (EaseTitleBar) getView().findViewById(R.id.title_bar);
        // initView runs first so that setUpView can rely on the views it found.
        initView();
        setUpView();
    }

    protected void hideSoftKeyboard() {
        View focus = getActivity().getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (focus != null) {
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected abstract void initView();

    protected abstract void setUpView();
}
