// Stand-in for MagicIndicator's navigator interface (not served).
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void notifyDataSetChanged();

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
