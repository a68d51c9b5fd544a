// Stand-in for the ConvenientBanner library (a banner UI library not served here): a page tapped.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
