/*
 * Word whose candidate forms come from the app's backward string array resource; building it needs
 * the app instance to exist.
 */
package com.tortetec.peersremote.domain.speech.recognition.lexis.word;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.speech.recognition.lexis.data.Word;

public class BackwardWord extends Word {

    public BackwardWord(String value) {
        super(value, PeersApp.instance().getResources().getStringArray(R.array.backward));
    }
}
