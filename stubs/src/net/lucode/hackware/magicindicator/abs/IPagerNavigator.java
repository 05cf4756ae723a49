// Stand-in for MagicIndicator's navigator interface (not served); e() = notifyDataSetChanged.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void a(int state);

    void b(int position, float positionOffset, int positionOffsetPixels);

    void c(int position);

    void e();

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
