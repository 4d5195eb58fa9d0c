/* Stand-in for the analytics SDK, which no registry serves: logs each event, so a run shows what the app reported. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static void onEventObject(Context context, String eventId, Map<String, Object> values) {
        Log.i("MobclickAgent", eventId + " " + values);
    }
}
