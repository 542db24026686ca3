/*
 * Holds the search view's configuration, read from XML layout attributes by setupFromAttributes
 * and then exposed through read-only accessors; only the back-button flag can change afterwards.
 * The boolean fields start with defaults (close on search on, the others off) that apply when an
 * attribute is absent. The strings and the elevation stay null when unset, so callers can tell a
 * missing value from a given one.
 */
package me.garleza.searchview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

class ViewParams {

    private String placeholder;
    private String recognitionText;
    private String recognitionNotAvailableText;
    private boolean closeOnSearch = true;
    private boolean backButton = false;
    private boolean searchOnSpeech = false;
    private boolean searchOnHistory = false;
    private Integer elevationPixels;

    public ViewParams(){
    }

    /**
     * Reads the attributes at once, so an instance built this way is fully configured; the
     * no-argument constructor keeps the field defaults.
     */
    public ViewParams(Context context, AttributeSet attrs) {
        setupFromAttributes(context, attrs);
    }

    public void setupFromAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SearchView, 0, 0);
        try {
            placeholder = a.getString(R.styleable.SearchView_searchPlaceholder);
            recognitionText = a.getString(R.styleable.SearchView_voiceRecognitionText);
            recognitionNotAvailableText = a.getString(R.styleable.SearchView_voiceRecognitionNotAvailableText);
            // Passing the current field as the default keeps its value when the attribute is
            // absent, e.g. closeOnSearch stays true; the strings above become null when absent
            // instead.
            closeOnSearch = a.getBoolean(R.styleable.SearchView_closeOnSearch, closeOnSearch);
            backButton = a.getBoolean(R.styleable.SearchView_backButton, backButton);
            searchOnSpeech = a.getBoolean(R.styleable.SearchView_searchOnSpeech, searchOnSpeech);
            searchOnHistory = a.getBoolean(R.styleable.SearchView_searchOnHistory, searchOnHistory);
            // -1 marks the attribute as missing, so elevationPixels stays null rather than 0, and
            // an explicit zero elevation remains distinguishable.
            int elevation = a.getDimensionPixelSize(R.styleable.SearchView_elevation, -1);
            if (elevation != -1) {
                this.elevationPixels = elevation;
            }
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws; it must not be
            // used after this.
            a.recycle();
        }
    }

    public String placeholder() {
        return placeholder;
    }

    public String recognitionText() {
        return recognitionText;
    }

    public String recognitionNotAvailableText() {
        return recognitionNotAvailableText;
    }

    /**
     * Null means no elevation attribute was supplied.
     */
    public Integer elevationPixels() {
        return elevationPixels;
    }

    public boolean closeOnSearch() {
        return closeOnSearch;
    }

    public boolean backButton() {
        return backButton;
    }

    public boolean searchOnSpeech() {
        return searchOnSpeech;
    }

    public boolean searchOnHistory() { return searchOnHistory; }

    public void setBackButton(boolean backButton) {
        this.backButton = backButton;
    }
}
