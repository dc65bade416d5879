/*
 * Item click callback delivering the clicked item as a plain Object.
 */
package com.valdarix.utils.interfaces;

public interface OnItemClickObjectListener {
    void onItemClicked(Object item);
}
