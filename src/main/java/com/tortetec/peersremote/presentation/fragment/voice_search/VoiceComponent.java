/*
 * Starts the platform speech recognizer from the voice search fragment and passes the recognized
 * text to its presenter. startVoiceRecognition first checks that some activity handles the
 * recognition intent. If one does, it starts that activity for a result under RECOGNITION_CODE.
 * Otherwise it shows a toast and opens a store page for a recognizer app. The fragment must
 * forward onActivityResult here so the matching result is consumed and its first match sent as a
 * voice query.
 */
package com.tortetec.peersremote.presentation.fragment.voice_search;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.text.TextUtils;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.components.info.ToastInfo;

import java.util.ArrayList;
import java.util.List;

class VoiceComponent {
    /**
     * Request code that ties the recognizer's reply back to this component in onActivityResult.
     */
    private static final int RECOGNITION_CODE = 301;
    private final VoiceSearchFragment fragment;

    public VoiceComponent(VoiceSearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns true for a successful reply to this request even when no text came back, so the
     * caller treats it as handled. Other request codes and non-OK results return false.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RECOGNITION_CODE && resultCode == Activity.RESULT_OK) {
            String speech = extractRecognitionResult(data);

            // A missing or empty match list yields null, which is skipped rather than sent as a
            // query.
            if (!TextUtils.isEmpty(speech)) fragment.getPresenter().voiceQuery(speech);
            return true;
        }

        return false;
    }

    public boolean startVoiceRecognition() {
        if (isRecognitionAvailable()) {
            String title = fragment.getContext().getString(R.string.voice_recognition_hint);
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            // Free-form language model for arbitrary spoken queries, with the hint string as the
            // recognizer's prompt.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, title);

            fragment.startActivityForResult(intent, RECOGNITION_CODE);
            return true;
        } else {
            ToastInfo info = new ToastInfo(R.string.err_voice_recognition_not_available);

            fragment.appActivity().showInfo(info);

            // With no recognizer, opens the app's store listing through the market: scheme. It
            // falls back to the web URL when nothing handles that scheme and
            // ActivityNotFoundException is thrown.
            final String appPackageName = "com.google.android.googlequicksearchbox";
            try {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }

            return false;
        }

    }

    /**
     * Recognition counts as available only when the package manager resolves at least one activity
     * for the intent with MATCH_DEFAULT_ONLY. A null manager also yields false.
     */
    private boolean isRecognitionAvailable() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        PackageManager mgr = fragment.getContext().getPackageManager();

        if (mgr != null) {
            List<ResolveInfo> list = mgr.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            return list.size() > 0;
        }

        return false;
    }

    /**
     * Takes the first candidate, or null when the results extra is absent or empty.
     */
    private String extractRecognitionResult(Intent data) {
        ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

        return (matches != null && !matches.isEmpty()) ? matches.get(0) : null;
    }
}
