/*
 * Sets a TextView's typeface from a font file in the app's assets, reached through the application
 * instance's AssetManager; each call builds a new Typeface.
 */
package com.tortetec.peersremote.presentation.common;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.TextView;

import com.tortetec.peersremote.app.PeersApp;

public class FontUtil {
  public static void applyRobotoCondensed(TextView tv) {
    applyFont(tv, "RobotoCondensed-Regular.ttf");
  }

  public static void applyRobotoMedium(TextView tv) {
    applyFont(tv, "Roboto-Medium.ttf");
  }

  private static void applyFont(TextView tv, String fontName) {
    AssetManager assetManager = PeersApp.instance().getAssets();
    // The path is relative to the assets root, so fonts must sit under assets/fonts/.
    Typeface font = Typeface.createFromAsset(assetManager, "fonts/" + fontName);
    tv.setTypeface(font);
  }
}
