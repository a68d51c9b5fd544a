// Stand-in for the ConvenientBanner library (a banner UI library not served here): makes the holder
// of each page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
