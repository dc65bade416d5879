/*
 * Header click callback delivering the clicked items as an untyped list.
 */
package com.valdarix.utils.interfaces;

import java.util.List;

public interface OnHeaderClickListener {
    void onItemsClicked(List<?> items);
}
