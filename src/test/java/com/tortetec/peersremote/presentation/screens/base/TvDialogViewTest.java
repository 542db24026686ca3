package com.tortetec.peersremote.presentation.screens.base;

import static com.tortetec.peersremote.entity.tv.TvBoxRule.await;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.tortetec.peersremote.entity.tv.TvBoxRule;
import com.tortetec.peersremote.presentation.screens.main.MainActivity;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Dialogs the box opens show on the phone and are answered from it. The box numbers each app's
 * dialogs from 1, so a film dialog and a TV dialog share the id 1 there; each answer still goes
 * to the app that asked.
 */
@RunWith(RobolectricTestRunner.class)
public class TvDialogViewTest {
    @Rule
    public final TvBoxRule rule = new TvBoxRule();

    @Test
    public void boxDialogsAreAnsweredFromThePhone() {
        rule.connect();
        Robolectric.buildActivity(MainActivity.class).setup();

        rule.box.showDialog(false, "Film", "Continue?", Arrays.asList("Yes", "No"), true);
        await(() -> message(ShadowDialog.getLatestDialog()).equals("Continue?"));
        AlertDialog film = (AlertDialog) ShadowDialog.getLatestDialog();
        rule.box.showDialog(true, "Channel", "Record?", Arrays.asList("Yes", "No", "Later"), false);
        await(() -> message(ShadowDialog.getLatestDialog()).equals("Record?"));
        AlertDialog channel = (AlertDialog) ShadowDialog.getLatestDialog();

        channel.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        await(() -> rule.box.dialogAnswers().size() == 1);
        film.cancel();
        await(() -> rule.box.dialogAnswers().size() == 2);
        assertEquals(Arrays.asList("tv.select 1 2", "cancel 1"), rule.box.dialogAnswers());
    }

    private static String message(Dialog dialog) {
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }
}
