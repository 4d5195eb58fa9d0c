/*
 * The app's start here, where Robolectric is its host: brings up the stand-in config server with its
 * data file, opens the launcher activity that the manifest names as Android would, lets the config
 * answer arrive, and prints what the screen then shows, or the activity it opened, with the app's log.
 * Its launch is also the tests' way in.
 */
package demo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sun.net.httpserver.HttpsServer;

import configserver.ConfigServer;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static HttpsServer server;

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        serve(ConfigServer.dataFile());
        try {
            Activity activity = launch();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                System.out.println("Opened " + next.getComponent().getClassName());
            } else {
                System.out.println("The screen shows:");
                print(activity.findViewById(android.R.id.content));
            }
        } finally {
            stopServer();
        }
    }

    static void serve(JSONObject configs) throws Exception {
        stopServer();
        server = ConfigServer.start(configs);
    }

    static void stopServer() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Opens the launcher activity and waits until it has handled the config answer. */
    static Activity launch() throws Exception {
        int answers = ShadowLog.getLogsForTag("555555").size();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        await(() -> ShadowLog.getLogsForTag("555555").size() > answers);
        return activity;
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("no answer in time", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Button) {
            System.out.println("[" + ((Button) view).getText() + "]");
        } else if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
