/*
 * Wraps the search EditText and reports three events to optional listeners: every text change
 * (typing), the keyboard's search action (search), and gains or losses of focus. Listeners are
 * stored as fields and may be set after construction, because the Android callbacks check for null
 * on each event. Focus is dropped by moving it to a separate fake-focus view and hiding the soft
 * keyboard.
 */
package me.garleza.searchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import me.garleza.searchview.SearchView.FocusListener;
import me.garleza.searchview.SearchView.TextListener;

class QueryView {

    private final View fakeFocus;
    private final EditText searchInput;

    private TextListener typingListener;
    private TextListener searchListener;
    private FocusListener focusListener;

    public QueryView(View parentView) {
        searchInput = (EditText) parentView.findViewById(R.id.input);
        fakeFocus = parentView.findViewById(R.id.fake_focus);

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; any other action returns false so that
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchListener != null) searchListener.onText(query());
                    return true;
                }

                return false;
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also fires on programmatic setText, which is why fillQuery can suppress it.
                if (typingListener != null) typingListener.onText(query());
            }

            @Override public void afterTextChanged(Editable s) { }
        });

        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View view, boolean focused) {
                if (focusListener != null) focusListener.onFocus(focused);
            }
        });
    }

    public void onTyping(TextListener listener) {
        typingListener = listener;
    }

    public void onSearch(TextListener listener) {
        searchListener = listener;
    }

    public void onFocus(FocusListener listener) {
        focusListener = listener;
    }


    public void fillQuery(String text, boolean notifyTypingListener) {
        // Detach the typing listener while setting the text when no notification is wanted
        TextListener listenerBackup = typingListener;
        if (!notifyTypingListener) typingListener = null;

        searchInput.setText(text);

        // The listener is restored right after, so later typing by the user notifies it again.
        typingListener = listenerBackup;
    }

    public void setFocus(boolean isFocused) {
        if (isFocused) {
            searchInput.requestFocus();
            // Places the cursor after the last character; for example, the text "abc" gets
            // selection 3.
            searchInput.setSelection(searchInput.getText().length());
        } else {
            // Focus moves to the fake-focus view so the input loses it, which also fires the focus
            // listener with false.
            fakeFocus.requestFocus();
            hideKeyboard();
        }
    }

    public void setPlaceholder(String text) {
        searchInput.setHint(text);
    }


    public String query() {
        return searchInput.getText().toString();
    }

    /**
     * SearchView reads isFocused and isEmpty to decide whether search is active and which dropdown
     * mode to show.
     */
    public boolean isFocused() {
        return searchInput.isFocused();
    }

    public boolean isEmpty() {
        return query().isEmpty();
    }

    public boolean isNotEmpty() {
        return !isEmpty();
    }


    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) searchInput.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

}
