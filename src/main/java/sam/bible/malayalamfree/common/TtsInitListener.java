/*
 * Shared init callback that sets the shared speech engine to Malayalam (India) when initialisation
 * succeeds. AppUtils.textToSpeech must be assigned by then.
 */
package sam.bible.malayalamfree.common;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class TtsInitListener implements TextToSpeech.OnInitListener {

    public static final TtsInitListener instance = new TtsInitListener();

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            AppUtils.textToSpeech.setLanguage(new Locale("ml", "IN"));
        }
    }
}
