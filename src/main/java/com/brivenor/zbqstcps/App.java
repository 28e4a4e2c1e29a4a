/*
 * On startup, after the base setup, hands itself to the location manager, sets the map client's
 * API key, initialises the Aliyun manager and turns app logging off.
 */
package com.brivenor.zbqstcps;

import com.fentetix.aliyun.manger.AliyunManager;
import com.fentetix.common.base.AhfwApplication;
import com.amap.api.location.AMapLocationClient;

import app.core.AppLog;
import app.location.LocationManager;

public final class App extends AhfwApplication {

  /**
   * Always reports a non-debug build to the base application.
   */
  @Override
  public final boolean isDebug() {
    return false;
  }

  @Override
  public final void onCreate() {
    super.onCreate();

    LocationManager.INSTANCE.setApp(this);
    AMapLocationClient.setApiKey("");

    AliyunManager.INSTANCE.init(this);
    boolean wasEnabled = AppLog.enabled;
    AppLog.enabled = false;
  }
}
