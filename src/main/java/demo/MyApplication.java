package demo;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {
    /** Called by AgreeActivity.jumpMain once the user has agreed: starts the analytics SDK. */
    public void init() {
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "mi", UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
