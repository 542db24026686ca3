/*
 * Callback that reports a clicked row by its position rather than by its item.
 */
package com.tortetec.peersremote.presentation.components.list;

public interface ListClickListener {
    void onItemClicked(int pos);
}
