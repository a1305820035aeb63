/* Stand-in for MagicIndicator's IPagerIndicator, not served: a mark that follows the selected title. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

public interface IPagerIndicator {
    /** titles holds the title views, laid out in the indicator's own coordinates. */
    void onPositionDataProvide(ViewGroup titles);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
