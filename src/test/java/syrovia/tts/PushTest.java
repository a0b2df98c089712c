/*
 * Sends push messages to firebasemessaging as a delivered message would start it, as an Intent
 * whose extras are the data pairs, and checks which link main then opens. main is started first
 * because the service only queues OpenSocialLink on it.
 */
package syrovia.tts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The push server's stand-in: the message's data as the extras of the Intent that starts the service. */
    private Intent push(String... data) {
        Intent message = new Intent(app, firebasemessaging.class);
        // Arguments alternate key and value, so they must come in pairs.
        for (int i = 0; i < data.length; i += 2) message.putExtra(data[i], data[i + 1]);
        Robolectric.buildService(firebasemessaging.class, message).create().startCommand(0, 1);
        // Idling lets the delayed call into main run before the started activity is read; null
        // means no link was opened.
        AppRun.idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void messagesOpenTheLinkThatTheyName() throws Exception {
        new AppRun().start().engine(true);
        shadowOf(app).checkActivities(true);
        AppRun.handler("browser", "https");
        AppRun.handler("store", "market");
        AppRun.handler("com.instagram.android", "http");
        assertEquals("https://www.facebook.com/sampledev/", push("linktype", "fb").getDataString());
        Intent ig = push("linktype", "ig");
        assertEquals("com.instagram.android", ig.getPackage());
        assertEquals("http://instagram.com/_u/sampledev", ig.getDataString());
        assertEquals("https://example.org/x", push("linktype", "url", "linkvalue", "https://example.org/x").getDataString());
        assertEquals("market://details?id=a.b", push("linktype", "store", "linkvalue", "a.b").getDataString());
        // A message without linktype starts nothing.
        assertNull(push("other", "1"));
    }
}
