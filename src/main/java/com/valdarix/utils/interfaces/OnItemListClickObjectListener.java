/*
 * Click callback delivering several items at once as an untyped list.
 */
package com.valdarix.utils.interfaces;

import java.util.List;

public interface OnItemListClickObjectListener {
    void onItemsClicked(List<?> items);
}
