/* Stand-in for MagicIndicator's BadgeAnchor, not served: the title edge a badge offset is measured from. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    TOP, RIGHT
}
