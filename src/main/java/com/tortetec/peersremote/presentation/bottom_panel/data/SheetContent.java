package com.tortetec.peersremote.presentation.bottom_panel.data;

/**
 * Interface for object that contains data for bottom sheet
 */
public interface SheetContent {

    /**
     * For example movie name or television channel
     */
    String title();

    /**
     * For example movie episode name or television program name
     */
    String subtitle();

    /**
     * Url of image
     */
    String pictureUrl();

    /**
     * Duration of the content, in milliseconds.
     */
    long durationMillis();
}
