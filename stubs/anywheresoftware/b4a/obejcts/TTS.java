// Stand-in for B4A's TTS library (see README), on android.speech.tts.TextToSpeech.
package anywheresoftware.b4a.obejcts;

import android.speech.tts.TextToSpeech;
import anywheresoftware.b4a.BA;
import java.util.Locale;

public class TTS {
    private TextToSpeech tts;

    /** The engine's init raises event_ready(success). */
    public void Initialize(final BA ba, String eventName) {
        final String event = eventName.toLowerCase(BA.cul);
        tts = new TextToSpeech(ba.context, status -> ba.raiseEventFromUI(this, event + "_ready", status == TextToSpeech.SUCCESS));
    }

    public boolean IsInitialized() { return tts != null; }

    public void Speak(String text, boolean clearQueue) { tts.speak(text, clearQueue ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, null); }

    public void setPitch(float pitch) { tts.setPitch(pitch); }

    public void setSpeechRate(float rate) { tts.setSpeechRate(rate); }

    /** True when the engine has the language. */
    public boolean SetLanguage(String language, String country) { return tts.setLanguage(new Locale(language, country)) >= TextToSpeech.LANG_AVAILABLE; }

    public void Release() {
        tts.shutdown();
        tts = null;
    }

    public TextToSpeech getObject() { return tts; }
}
