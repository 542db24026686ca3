/*
 * Composite search bar that inflates one layout and splits it among helper objects for the card,
 * menu icon, close icon, text input, dropdown list and voice input, then wires their events
 * together. Text and focus events from the input drive the opened flag, icon visibility and
 * dropdown mode; clicks, history picks and recognized speech feed back into the input or trigger
 * search(). Behavior flags such as back button, close-on-search and search-on-speech or
 * search-on-history come from ViewParams, built from the XML attributes. Outside code plugs in
 * through listener setters and history or results adapters.
 */
package me.garleza.searchview;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class SearchView extends FrameLayout {

    //  Listeners
    public interface ClickListener { void onClick(); }
    public interface TextListener { void onText(String text); }
    public interface FocusListener { void onFocus(boolean isFocused); }

    //  Dropdown
    public interface DropdownAdapter {
        /**
         * itemCount is read again on each list update, and fillHolder receives a recycled holder
         * whose text, click handler and bitmaps have already been reset.
         */
        int itemCount();
        void fillHolder(int pos, DropdownHolder holder);
    }

    public static class DropdownHolder extends RecyclerView.ViewHolder {

        private final TextView textLabel;
        private final ImageView leftIcon;
        private final ImageView rightIcon;

        public DropdownHolder(View itemView) {
            super(itemView);

            this.textLabel = (TextView) itemView.findViewById(R.id.text);
            this.leftIcon = (ImageView) itemView.findViewById(R.id.left_icon);
            this.rightIcon = (ImageView) itemView.findViewById(R.id.right_icon);
        }

        public View itemView() { return itemView; }
        public TextView textLabel() { return textLabel; }
        public ImageView leftIcon() { return leftIcon; }
        public ImageView rightIcon() { return rightIcon; }

    }

    //  Params
    private ViewParams params;

    //  State
    private boolean isOpened;

    //  Listeners
    private ClickListener menuListener;
    private ClickListener backListener;

    private TextListener typingListener;
    private TextListener searchListener;
    private TextListener voiceListener;

    //  Sub-Views
    private ContainerView containerView;
    private HamburgerView hamburgerView;
    private CloseView closeView;
    private QueryView queryView;
    private DropdownView dropdownView;
    private VoiceView voiceView;

    //
    //  Constructors
    //

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: the layout must be inflated before any helper looks up its views, params must
     * exist before VoiceView reads its texts, and setupState runs last so it can adjust the views
     * already built.
     */
    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.searchbox, this);
        params = new ViewParams(context, attrs);

        containerView = new ContainerView(this);
        hamburgerView = new HamburgerView(this);
        closeView = new CloseView(this);
        queryView = new QueryView(this);
        dropdownView = new DropdownView(this);

        voiceView = new VoiceView(this, 300, params.recognitionText(), params.recognitionNotAvailableText());

        setupViews();
        setupState();
    }

    //
    //  Listeners
    //
    public void setMenuListener(ClickListener listener) {
        menuListener = listener;
    }

    public void setBackListener(ClickListener listener) {
        backListener = listener;
    }

    public void setTypingListener(TextListener listener) {
        typingListener = listener;
    }

    public void setSearchListener(TextListener listener) {
        searchListener = listener;
    }

    public void setVoiceListener(TextListener listener) {
        voiceListener = listener;
    }

    //
    //  Dropdown
    //
    public void setHistory(DropdownAdapter adapter) {
        dropdownView.setHistory(adapter);
    }

    public void setResults(DropdownAdapter adapter) {
        dropdownView.setResults(adapter);
    }

    //
    //  Query
    //
    public String query() {
        return queryView.query();
    }

    /**
     * Opens the bar, then sets the text with notification so the typing callback updates icons and
     * dropdown; clearing results afterwards leaves the caller to supply new ones for this query.
     */
    public void fillQuery(String query) {
        open();
        queryView.fillQuery(query, true);

        dropdownView.setResults(null);
    }

    public void search() {
        String query = queryView.query();
        notifyListener(searchListener, query);

        if (params.closeOnSearch())
            close();
        else {
            // Dropping focus fires the focus callback, which can switch the dropdown to RESULTS
            // while text remains, so HIDDEN is set explicitly afterwards.
            queryView.setFocus(false);
            dropdownView.setMode(DropdownView.Mode.HIDDEN);
        }
    }

    //
    //  Open / Close
    //
    public void setFocus(boolean isFocused) {
        queryView.setFocus(isFocused);
    }

    public void close() {
        if (!isOpened) return;
        // isOpened is cleared first so the focus callback fired by setFocus(false) finds isOpened
        // already matching the inactive state and does not call close again.
        isOpened = false;

        // In back-button mode the icon stays an arrow.
        if (!params.backButton()) hamburgerView.showAsMenu(true);
        closeView.show(false);
        voiceView.show(true);

        queryView.fillQuery("", true);
        queryView.setFocus(false);

        dropdownView.setMode(DropdownView.Mode.HIDDEN);
    }

    //
    //  Back
    //
    public void showBackButton(boolean show) {
        // Switches without animation, and the stored flag changes how the icon click and the back
        // key behave afterwards.
        params.setBackButton(show);

        if (show)
            hamburgerView.showAsArrow(false);
        else
            hamburgerView.showAsMenu(false);
    }

    //
    //  Voice Recognition
    //
    public boolean startVoiceRecognition() { return voiceView.startVoiceRecognition(); }
    public void initVoiceRecognition(Activity activity) { voiceView.init(activity); }
    public void initVoiceRecognition(Fragment fragment) { voiceView.init(fragment); }
    public void initVoiceRecognition(android.support.v4.app.Fragment fragment) { voiceView.init(fragment); }
    public boolean onActivityResult_2(int requestCode, int resultCode, Intent data) {
        return voiceView.onActivityResult(requestCode, resultCode, data);
    }

    //
    //  Keyboard
    //
    @Override public boolean dispatchKeyEvent(KeyEvent e) {
        // Back closes an active search only when the icon is not a back button; otherwise the
        // event goes on to normal dispatch.
        if (e.getKeyCode() == KeyEvent.KEYCODE_BACK && isSearchActive() && !params.backButton()) {
            close();
            return true;
        }

        return super.dispatchKeyEvent(e);
    }

    //
    //  Setup
    //
    private void setupViews() {
        hamburgerView.onClick(new ClickListener() {
            @Override public void onClick() {
                // Icon click priority: the back listener in back-button mode, else close an active
                // search, else the menu listener.
                if (params.backButton())
                    notifyListener(backListener);
                else if (isSearchActive())
                    close();
                else
                    notifyListener(menuListener);
            }
        });

        closeView.onClick(new ClickListener() {
            @Override public void onClick() {
                // Clearing with notification lets the typing callback hide this icon and show the
                // voice icon.
                queryView.fillQuery("", true);
            }
        });

        queryView.onSearch(new TextListener() {
            @Override public void onText(String text) {
                search();
            }
        });

        queryView.onTyping(new TextListener() {
            @Override public void onText(String text) {
                notifyListener(typingListener, text);

                // The close icon shows only with text and the voice icon only without; for
                // example, "a" shows close and hides voice.
                closeView.show(!text.isEmpty());
                voiceView.show(text.isEmpty());

                updateDropdownState();
            }
        });

        queryView.onFocus(new FocusListener() {
            @Override public void onFocus(boolean isFocused) {
                boolean isActive = isSearchActive();

                // Keeps isOpened in step with the active state; open and close both return early
                // if already in that state.
                if (isOpened != isActive) {
                    if (isActive) open();
                    else close();
                }

                updateDropdownState();
            }
        });

        voiceView.onVoiceRecognized(new TextListener() {
            @Override public void onText(String text) {
                if (TextUtils.isEmpty(text)) return;

                // A voice listener takes over entirely; otherwise searchOnSpeech chooses between
                // searching at once and filling the input for editing.
                if (voiceListener != null)
                    notifyListener(voiceListener, text);
                else if (params.searchOnSpeech()) {
                    // Filled without notification so the typing listeners and dropdown are not
                    // updated just before the search runs.
                    queryView.fillQuery(text, false);
                    search();
                } else {
                    queryView.fillQuery(text, true);
                    queryView.setFocus(true);
                }
            }
        });

        dropdownView.onHistoryClick(new TextListener() {
            @Override public void onText(String text) {
                if (params.searchOnHistory()) {
                    queryView.fillQuery(text, false);
                    search();
                } else {
                    queryView.fillQuery(text, true);
                    queryView.setFocus(true);
                }
            }
        });
    }

    /**
     * Applies optional XML params; a null placeholder or elevation keeps the layout defaults, and
     * icon visibility follows whatever text the input starts with.
     */
    private void setupState() {
        if (params.backButton())
            hamburgerView.showAsArrow(false);

        if (params.placeholder() != null)
            queryView.setPlaceholder(params.placeholder());

        if (params.elevationPixels() != null)
            containerView.elevate(params.elevationPixels());

        voiceView.show(queryView.isEmpty());
        closeView.show(queryView.isNotEmpty());
    }

    //
    //  Internal
    //
    private void open() {
        if (isOpened) return;
        isOpened = true;

        hamburgerView.showAsArrow(true);
    }

    /**
     * Mode comes from focus and text: unfocused and empty gives HIDDEN, focused and empty gives
     * HISTORY, and any text gives RESULTS regardless of focus, so unfocused with "abc" still shows
     * results.
     */
    private void updateDropdownState() {
        boolean isFocused = queryView.isFocused(), isFilled = queryView.isNotEmpty();

        if (!isFocused && !isFilled)
            dropdownView.setMode(DropdownView.Mode.HIDDEN);
        else if (!isFilled)
            dropdownView.setMode(DropdownView.Mode.HISTORY);
        else
            dropdownView.setMode(DropdownView.Mode.RESULTS);
    }

    private boolean isSearchActive() {
        return queryView.isNotEmpty() || queryView.isFocused();
    }

    /**
     * Both overloads call the listener only if it is set and return whether it was called; the
     * callers here ignore the result.
     */
    private boolean notifyListener(ClickListener listener) {
        if (listener != null) {
            listener.onClick();
            return true;
        } else
            return false;
    }

    private boolean notifyListener(TextListener listener, String text) {
        if (listener != null) {
            listener.onText(text);
            return true;
        } else
            return false;
    }

}
