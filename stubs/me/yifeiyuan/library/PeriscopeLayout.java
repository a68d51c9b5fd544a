// Stand-in for the PeriscopeLayout library (floating hearts; a UI library not served here): a
// RelativeLayout whose addHeart() puts a heart at its bottom centre that rises to the top, fading,
// and is then removed. Only the member the app calls.
package me.yifeiyuan.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;

public class PeriscopeLayout extends RelativeLayout {
    private static final int[] COLORS = {Color.RED, Color.MAGENTA, Color.YELLOW, Color.CYAN, Color.GREEN};
    private final Random random = new Random();

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart() {
        ShapeDrawable heart = new ShapeDrawable(new OvalShape());
        heart.getPaint().setColor(COLORS[random.nextInt(COLORS.length)]);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        heart.setIntrinsicWidth(size);
        heart.setIntrinsicHeight(size);
        final ImageView view = new ImageView(getContext());
        view.setImageDrawable(heart);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_HORIZONTAL);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(view, params);
        view.animate().translationY(size - getHeight()).translationX((random.nextFloat() - 0.5f) * getWidth())
                .alpha(0).setDuration(2000).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(view);
                    }
                });
    }
}
