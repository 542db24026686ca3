/*
 * Builds a Word from the given value and the watch string array, read from the app resources at
 * each construction.
 */
package com.tortetec.peersremote.domain.speech.recognition.lexis.word;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.speech.recognition.lexis.data.Word;

public class WatchWord extends Word {

    public WatchWord(String value) {
        super(value, PeersApp.instance().getResources().getStringArray(R.array.watch));
    }

}
