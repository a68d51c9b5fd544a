// Stand-in for the ConvenientBanner library (a banner UI library not served here): the caller's
// holders make the pages of a ViewPager, a row of indicators marks the page shown, a tap on a page
// reports its position. Only the members the app calls; no automatic turning.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.Collections;
import java.util.List;

public class ConvenientBanner extends FrameLayout {
    public enum PageIndicatorAlign {CENTER_HORIZONTAL}

    private final ViewPager viewPager;
    private final LinearLayout indicators;
    private CBViewHolderCreator<? extends Holder> creator;
    private List<?> datas = Collections.emptyList();
    private int[] indicatorIds;
    private OnItemClickListener onItemClickListener;

    public ConvenientBanner(Context context) {
        super(context);
        viewPager = new ViewPager(context);
        // The library's banner loops its pages by default; here getCount is just datas.size(), so
        // the last page does not wrap around to the first.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                Holder holder = creator.createHolder();
                View page = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, datas.get(position));
                page.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markIndicator(position);
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        addView(indicators, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public ConvenientBanner setPages(CBViewHolderCreator<? extends Holder> holderCreator, List<?> datas) {
        this.creator = holderCreator;
        this.datas = datas;
        notifyDataSetChanged();
        return this;
    }

    /** Two drawables: a page not shown, the page shown. */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorIds) {
        this.indicatorIds = pageIndicatorIds;
        notifyDataSetChanged();
        return this;
    }

    /** The indicators sit at the bottom, centred: the one alignment the app asks for. */
    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public void notifyDataSetChanged() {
        viewPager.getAdapter().notifyDataSetChanged();
        indicators.removeAllViews();
        for (int i = 0; indicatorIds != null && i < datas.size(); i++) {
            indicators.addView(new ImageView(getContext()));
        }
        markIndicator(viewPager.getCurrentItem());
    }

    private void markIndicator(int position) {
        for (int i = 0; i < indicators.getChildCount(); i++) {
            ((ImageView) indicators.getChildAt(i)).setImageResource(indicatorIds[i == position ? 1 : 0]);
        }
    }
}
