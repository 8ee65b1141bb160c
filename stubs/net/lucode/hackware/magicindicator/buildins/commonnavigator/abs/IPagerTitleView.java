// Stand-in for the MagicIndicator library, written for this project.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Implemented by Views only. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
