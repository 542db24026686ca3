/*
 * Callback that receives the clicked item itself, typed by the list's item type.
 */
package com.tortetec.peersremote.presentation.components.list;

public interface ItemClickListener<T> {
    void onItemClicked(T item);
}
