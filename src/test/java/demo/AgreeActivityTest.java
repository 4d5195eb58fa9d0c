/*
 * Drives the agreement screen under Robolectric against a local config server. Each test serves a
 * config through AppStart, launches the launcher activity and then reads back what it did. Results
 * are read from log tags: MobclickAgent for events, plus MiCommplatform, MiMoNewSdk and
 * UMConfigure for SDK calls. The saved choice is read from the "userAgreementResult" preferences.
 */
package demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.suishen.wjshw2.mi.R;

import configserver.ConfigServer;

import http.HttpClient;
import http.result.CodeDataResult;

import java.io.IOException;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AgreeActivityTest {
    /**
     * Frees port 443 so the next test's serve can bind it; serve also stops any earlier server
     * itself.
     */
    @After
    public void stopServer() {
        AppStart.stopServer();
    }

    /** The config answer lands in Constants and a first run shows the summary. */
    @Test
    public void firstRunFillsConstantsAndShowsSummary() throws Exception {
        Activity activity = firstRun();
        JSONObject config = ConfigServer.dataFile().getJSONObject("2001");
        // Reads the same-named public static field of Constants for every key in the entry keyed
        // 2001, so a key with no matching field fails with NoSuchFieldException.
        for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
            String key = keys.next();
            assertEquals(key, config.getString(key), Constants.class.getField(key).get(null));
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.background).getVisibility());
        assertSummary(activity);
        assertEquals("同意", text(activity, R.id.agree_btn));
        // No started activity means a first run stays on the panel.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A returning user, and one the config lets skip, are saved, told to the SDK and sent on. */
    @Test
    public void returningOrSkippingUserOpensMain() throws Exception {
        // commit rather than apply, so the flag is written before launch reads it.
        agreement().edit().putBoolean("userAgreementResult", true).commit();
        Activity returning = firstRun();
        // READ_PHONE_STATE is not granted yet, so the returning user is asked for it.
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE},
                shadowOf(returning).getLastRequestedPermission().requestedPermissions);
        assertOpenedMain(returning);
        assertFalse(events().contains("skipagree"));

        agreement().edit().clear().commit();
        // Granted before the second launch, so the skipping user gets no request, as the
        // assertNull below checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        JSONObject configs = ConfigServer.dataFile();
        configs.getJSONObject("2001").put("isSkipAgree", "1");
        AppStart.serve(configs);
        Activity skipping = AppStart.launch();
        assertNull(shadowOf(skipping).getLastRequestedPermission());
        assertOpenedMain(skipping);
        assertTrue(agreement().getBoolean("userAgreementResult", false));
        assertTrue(events().contains("skipagree"));
        // The two launches together give two onUserAgreed calls: the returning user's and the
        // skipping user's.
        assertEquals(2, ShadowLog.getLogsForTag("MiCommplatform").size());
    }

    /** Each link shows its text, and 返回 brings the summary back. */
    @Test
    public void linksShowTextsAndBackReturnsToSummary() throws Exception {
        Activity activity = firstRun();
        activity.findViewById(R.id.btn_yonghu).performClick();
        assertDetail(activity, "用户协议", "第一条 特别提示");
        // In the detail view noagree_btn reads 返回; clicking it restores the summary and empties
        // text_content.
        activity.findViewById(R.id.noagree_btn).performClick();
        assertSummary(activity);
        assertEquals("", text(activity, R.id.text_content));

        activity.findViewById(R.id.btn_yinsi).performClick();
        // The privacy text begins with two spaces, so the expected start keeps them.
        assertDetail(activity, "隐私政策", "  示例企业运营的游戏");
        activity.findViewById(R.id.noagree_btn).performClick();
        assertSummary(activity);
    }

    /** 不同意 on the summary ends the app with status 0. */
    @Test
    public void disagreeOnSummaryExits() throws Exception {
        Activity activity = firstRun();
        // checkExit throws, so System.exit turns into a SecurityException and the JVM keeps
        // running. The empty checkPermission allows every other check, including the reset in
        // finally.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.findViewById(R.id.noagree_btn).performClick();
            fail("the app did not exit");
        } catch (SecurityException e) {
            // The message carries the status, so "exit 0" shows that exit got 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
    }

    /** 同意 saves the agreement, tells the SDK and opens the main screen. */
    @Test
    public void agreeSavesAndOpensMain() throws Exception {
        Activity activity = firstRun();
        activity.findViewById(R.id.agree_btn).performClick();
        assertTrue(agreement().getBoolean("userAgreementResult", false));
        assertEquals(1, ShadowLog.getLogsForTag("MiCommplatform").size());
        assertTrue(events().contains("click_agree_btn"));
        assertOpenedMain(activity);
    }

    /** The permission answer is reported. */
    @Test
    public void permissionAnswerIsReported() throws Exception {
        AgreeActivity activity = (AgreeActivity) firstRun();
        String[] permissions = {Manifest.permission.READ_PHONE_STATE};
        // Request code 1024 is passed directly; grant and then denial must log their events in
        // that order.
        activity.onRequestPermissionsResult(1024, permissions, new int[] {PackageManager.PERMISSION_GRANTED});
        activity.onRequestPermissionsResult(1024, permissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("agree_permissions", "noagree_permissions"), events());
    }

    /**
     * An error status, no answer and an answer lacking a key are reported; the panel shows,
     * or the main screen for a user who has agreed. The two optional keys may be left out.
     */
    @Test
    public void configFailuresAreReportedAndShowPanelOrMain() throws Exception {
        // An empty object has no entry for the posted appId, so the server answers 404, which is
        // reported as initapp_error.
        AppStart.serve(new JSONObject());
        assertShowsPanel(AppStart.launch());
        // With no server the connection fails, which is also reported as initapp_error.
        AppStart.stopServer();
        assertShowsPanel(AppStart.launch());
        assertEquals(List.of("initapp_error", "initapp_error"), events());

        JSONObject configs = ConfigServer.dataFile();
        JSONObject config = configs.getJSONObject("2001");
        // The same config object is changed in place, so the later serve lacks all three keys.
        // Only the loss of isSkipLogin adds initapp_json_error.
        config.remove("showNativeInsertClickArea");
        config.remove("showNativeFalseCloseBtn");
        AppStart.serve(configs);
        assertShowsPanel(AppStart.launch());
        config.remove("isSkipLogin");
        AppStart.serve(configs);
        assertShowsPanel(AppStart.launch());
        assertEquals(List.of("initapp_error", "initapp_error", "initapp_json_error"), events());

        // With the agreement saved, a failed config request still opens the main screen.
        agreement().edit().putBoolean("userAgreementResult", true).commit();
        AppStart.stopServer();
        assertOpenedMain(AppStart.launch());
    }

    /** jumpMain starts the SDKs and opens the main screen once only. */
    @Test
    public void jumpMainRunsOnce() throws Exception {
        AgreeActivity activity = (AgreeActivity) firstRun();
        // The second call must do nothing: one log per SDK, one event and one started activity.
        activity.jumpMain();
        activity.jumpMain();
        assertEquals(1, ShadowLog.getLogsForTag("MiMoNewSdk").size());
        assertTrue(ShadowLog.getLogsForTag("MiMoNewSdk").get(0).msg.contains(activity.getString(R.string.app_name)));
        assertEquals(1, ShadowLog.getLogsForTag("UMConfigure").size());
        assertEquals(Collections.singletonList("jumpMain"), events());
        assertOpenedMain(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** HttpClient hands a 2xx body to onSuccess, another status or a failed connection to onError. */
    @Test
    public void httpClientReportsStatusOrException() throws Exception {
        List<Object> answers = new ArrayList<>();
        CodeDataResult listener = new CodeDataResult() {
            @Override
            public void onSuccess(String body) {
                answers.add(body);
            }

            @Override
            public void onError(int code, String msg, Exception error) {
                // Records the exception when there is one, and the status code otherwise, so the
                // assertions can tell the two failure paths apart.
                answers.add(error != null ? error : code);
            }
        };
        // Under appId 7, ac=appconfig gets 200 with {"a":"b"}, while ac=other gets 404.
        AppStart.serve(new JSONObject().put("7", new JSONObject().put("a", "b")));
        HttpClient.getInstance().post("https://config.example/api.php?ac=appconfig", Collections.singletonMap("appId", "7"), listener);
        HttpClient.getInstance().post("https://config.example/api.php?ac=other", Collections.singletonMap("appId", "7"), listener);
        // Callbacks come through the main looper, which await idles. The two threads race, so the
        // order is not fixed and contains is used.
        AppStart.await(() -> answers.size() == 2);
        assertTrue(answers.contains("{\"a\":\"b\"}"));
        assertTrue(answers.contains(404));

        AppStart.stopServer();
        // The server is stopped, so the connection is refused and onError gets an IOException.
        HttpClient.getInstance().post("https://config.example/api.php?ac=appconfig", Collections.singletonMap("appId", "7"), listener);
        AppStart.await(() -> answers.size() == 3);
        assertTrue(answers.get(2) instanceof IOException);
    }

    /**
     * Serves the bundled data file unchanged and launches the app.
     */
    private static Activity firstRun() throws Exception {
        AppStart.serve(ConfigServer.dataFile());
        return AppStart.launch();
    }

    private static SharedPreferences agreement() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userAgreementResult", Context.MODE_PRIVATE);
    }

    /**
     * MobclickAgent logs the event id, a space, then the values, so the first word of each message
     * is the event id.
     */
    private static List<String> events() {
        List<String> ids = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            ids.add(item.msg.split(" ")[0]);
        }
        return ids;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The summary shows the title, 不同意 and both links, and keeps the scroll view hidden.
     */
    private static void assertSummary(Activity activity) {
        assertEquals("用户协议和隐私政策", text(activity, R.id.text_title));
        assertEquals("不同意", text(activity, R.id.noagree_btn));
        for (int id : new int[] {R.id.text_yinsi, R.id.btn_yonghu, R.id.btn_yinsi}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.scroll_view).getVisibility());
    }

    /**
     * The detail view is the inverse of the summary: the title and 返回 show, the scroll view is
     * visible and the links are hidden.
     */
    private static void assertDetail(Activity activity, String title, String textStart) {
        assertEquals(title, text(activity, R.id.text_title));
        assertEquals("返回", text(activity, R.id.noagree_btn));
        assertTrue(text(activity, R.id.text_content).startsWith(textStart));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scroll_view).getVisibility());
        for (int id : new int[] {R.id.text_yinsi, R.id.btn_yonghu, R.id.btn_yinsi}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so a second call returns null, as
     * jumpMainRunsOnce relies on.
     */
    private static void assertOpenedMain(Activity activity) {
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The panel shows when its background is visible and no activity has been started.
     */
    private static void assertShowsPanel(Activity activity) {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.background).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
