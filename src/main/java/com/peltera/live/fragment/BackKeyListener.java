/*
 * Handles key events for LiveFragment: a back-key press calls LiveFragment.finishLive with the
 * fragment given at construction, and all other keys are ignored.
 */
package com.peltera.live.fragment;

import android.view.KeyEvent;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;

public class BackKeyListener implements View.OnKeyListener {
    public static transient volatile IncrementalChange $change;
    private final LiveFragment fragment;

    public BackKeyListener(final LiveFragment liveFragment) {
        IncrementalChange incrementalChange = $change;
        fragment = liveFragment;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/BackKeyListener;Lcom/peltera/live/fragment/LiveFragment;)V", new Object[]{this, fragment});

        }
    }

    /**
     * 按下返回键时交给 LiveFragment 处理。
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            return (Boolean) incrementalChange._access$dispatch("onKey.(Landroid/view/View;ILandroid/view/KeyEvent;)Z", new Object[]{this, v, new Integer(keyCode), event});
        }

        // Only ACTION_DOWN is acted on, so one back press calls finishLive once and not again on
        // key release.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {

                case KeyEvent.KEYCODE_BACK:
                    LiveFragment.finishLive(fragment);
                    break;
            }
        }
        // Returns false even after handling back, so the event is not marked as consumed and
        // further handling may still run.
        return false;
    }
}
