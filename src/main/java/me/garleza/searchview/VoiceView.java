/*
 * Drives the search view's microphone button: a click launches the system speech recognizer, and
 * the recognized text comes back through onActivityResult to the registered listener. One init
 * overload must be called with the host Activity or Fragment before recognition works, because
 * that host both starts the recognizer for a result and supplies the Context used to check
 * availability. The icon's visibility follows this state: show(true) before init leaves it
 * invisible but taking space, and init then reveals it. When no recognizer is installed, a toast
 * is shown and a store page for a voice search package is opened instead.
 */
package me.garleza.searchview;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

class VoiceView {

    /**
     * Looked up in the given view's hierarchy, so R.id.ic_mic must exist there; its Context
     * supplies strings, toasts and the store intents.
     */
    private final View micIcon;
    /**
     * Passed to startActivityForResult and compared in onActivityResult, so only this view's
     * result is consumed.
     */
    private final int recognitionCode;
    private final String recognitionTitle;
    private final String notAvailableText;
    private Activity activity;
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;
    private SearchView.TextListener voiceListener;

    public VoiceView(View searchView, int recognitionCode, String recognitionTitle, String notAvailableText) {
        micIcon = searchView.findViewById(R.id.ic_mic);
        this.recognitionCode = recognitionCode;
        this.recognitionTitle = recognitionTitle;
        this.notAvailableText = notAvailableText;
        micIcon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startVoiceRecognition();
                    }
                }
        );
    }

    /**
     * Each overload stores one host; if several are set, the activity is preferred for both
     * launching and context.
     */
    public void init(Activity activity) {
        this.activity = activity;
        onInitialized();
    }

    public void init(android.support.v4.app.Fragment fragment) {
        this.supportFragment = fragment;
        onInitialized();
    }

    public void init(Fragment fragment) {
        this.fragment = fragment;
        onInitialized();
    }

    /**
     * Three states: VISIBLE when shown with a host, INVISIBLE when shown without one
     * (onInitialized later makes it VISIBLE), GONE when hidden, which init does not undo.
     */
    public void show(boolean show) {
        if (show && isInitialized()) {
            micIcon.setVisibility(View.VISIBLE);
        } else if (show) {
            micIcon.setVisibility(View.INVISIBLE);
        } else {
            micIcon.setVisibility(View.GONE);
        }
    }

    public void onVoiceRecognized(SearchView.TextListener listener) {
        this.voiceListener = listener;
    }

    /**
     * Returns true whenever the code matches with RESULT_OK, even with no text or listener, so the
     * host knows the result was handled; other codes or a cancelled result return false.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == recognitionCode && resultCode == Activity.RESULT_OK) {
            String text = extractRecognitionResult(data);
            if (!TextUtils.isEmpty(text) && voiceListener != null) {
                voiceListener.onText(text);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns false only when no recognizer is available; the host order here matches context(),
     * activity first.
     */
    public boolean startVoiceRecognition() {
        boolean started = true;
        if (isRecognitionAvailable()) {
            // A null title falls back to the library's default string resource.
            String title = (recognitionTitle != null) ? recognitionTitle
                    : micIcon.getContext().getString(R.string.default_voice_recognition_title);
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, title);
            if (activity != null) {
                activity.startActivityForResult(intent, recognitionCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, recognitionCode);
            } else if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, recognitionCode);
            }
        } else {
            String text = (notAvailableText != null) ? notAvailableText
                    : micIcon.getContext().getString(R.string.default_recognition_not_available);
            Toast.makeText(micIcon.getContext(), text, Toast.LENGTH_LONG).show();
            // The market: URI opens an installed store app; if none handles it,
            // ActivityNotFoundException triggers the https fallback to the same listing.
            String appPackage = "com.google.android.googlequicksearchbox";
            try {
                micIcon.getContext().startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + appPackage)
                        )
                );
            } catch (ActivityNotFoundException anfe) {
                micIcon.getContext().startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)
                        )
                );
            }
            started = false;
        }
        return started;
    }

    private void onInitialized() {
        // Only an INVISIBLE icon, meaning shown before init, is revealed; a GONE icon stays
        // hidden.
        if (micIcon.getVisibility() == View.INVISIBLE) {
            micIcon.setVisibility(View.VISIBLE);
        }
    }

    private String extractRecognitionResult(Intent data) {
        String text = null;
        // Takes the first entry of the results list; a missing or empty list yields null, which
        // onActivityResult skips.
        ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (results != null && !results.isEmpty()) {
            text = results.get(0);
        }
        return text;
    }

    private boolean isInitialized() {
        return activity != null || fragment != null || supportFragment != null;
    }

    /**
     * Available when at least one activity resolves ACTION_RECOGNIZE_SPEECH with
     * MATCH_DEFAULT_ONLY; with no host context the answer is false, so an uninitialized view takes
     * the not-available path.
     */
    private boolean isRecognitionAvailable() {
        Context context = context();
        boolean available = false;
        if (context != null) {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                List<ResolveInfo> activities =
                        pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (activities.size() > 0) {
                    available = true;
                }
            }
        }
        return available;
    }

    /**
     * For either fragment type the context can be null while it is detached, which makes
     * recognition report unavailable.
     */
    private Context context() {
        return (activity != null) ? activity
                : (fragment != null) ? fragment.getActivity()
                : (supportFragment != null) ? supportFragment.getContext() : null;
    }
}
