/*
 * Holds every registered swipe item in one static list so that opening or dragging one item can
 * close the rest, either all others or only the open items that share a group number.
 */
package com.elneza.lovers.widget.ScrollItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理侧滑列表所有的Item
 */

public class Controller {

    public static List<LeftScrollItem> scrollItems = new ArrayList<>();

    public static void closeGroup(int group) {
        for (LeftScrollItem i : scrollItems) {
            // Only items whose state is open get closed, so closed items are not animated again.
            if (i.getState() && i.getGroup() == group) {
                i.close();
            }
        }
    }

    /**
     * 关闭除本item外的其他item
     */
    public static void closeOthers(LeftScrollItem item) {
        for (LeftScrollItem i : scrollItems) {
            if (i.getState() && i != item) {
                i.close();
            }
        }
    }

    public static void clearAll() {
        scrollItems.clear();
    }
}
