// Stand-in for the SwipeRevealLayout library's ViewBinderHelper (not served): keeps each row's open state by id across recycling.
package com.chauthai.swipereveallayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Unlike the library's ViewBinderHelper, this stub has no saveStates, restoreStates or
 * setOpenOnlyOne.
 */
public class ViewBinderHelper {
    private final Set<String> openIds = new HashSet<>();

    public void bind(SwipeRevealLayout layout, String id) {
        layout.helper = null;
        layout.setOpened(openIds.contains(id));
        layout.id = id;
        layout.helper = this;
    }

    void remember(String id, boolean open) {
        if (open) openIds.add(id);
        else openIds.remove(id);
    }
}
