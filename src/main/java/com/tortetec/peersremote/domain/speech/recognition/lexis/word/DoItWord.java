/*
 * Word matched against the forms in the do_it string array resource, read through the app instance
 * at construction.
 */
package com.tortetec.peersremote.domain.speech.recognition.lexis.word;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.speech.recognition.lexis.data.Word;

public class DoItWord extends Word {

    public DoItWord(String value) {
        super(value, PeersApp.instance().getResources().getStringArray(R.array.do_it));
    }
}
