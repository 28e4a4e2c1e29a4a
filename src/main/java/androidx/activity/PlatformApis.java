/*
 * Static helpers around newer platform calls: hour-cycle ordinals from android.icu DateFormat, a
 * cast to OnBackInvokedCallback, a typed Serializable extra read and back-callback registration at
 * overlay priority. Several of these APIs are absent on older Android releases, so callers must
 * check the running API level before calling them.
 */
package androidx.activity;

import android.content.Intent;
import android.icu.text.DateFormat;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.brivenor.zbqstcps.model.DeliveryAddressItem;

import java.io.Serializable;

public abstract class PlatformApis {
  /**
   * These return enum ordinals, which follow HourCycle's declaration order rather than any fixed
   * value.
   */
  public static int hourCycle11() {
    return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
  }

  public static OnBackInvokedCallback toBackCallback(Object fullyQualifiedReceiver) {
    // Throws ClassCastException when the object does not implement OnBackInvokedCallback; null
    // passes through.
    return (OnBackInvokedCallback) fullyQualifiedReceiver;
  }

  /**
   * The extra must have been put under the key address as a DeliveryAddressItem.
   */
  public static Serializable getAddressExtra(Intent intent) {
    // Uses the typed getSerializableExtra overload; it returns null when the extra is missing.
    return intent.getSerializableExtra("address", DeliveryAddressItem.class);
  }

  public static void registerOverlayBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
    // 1000000 equals OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback runs before
    // default-priority ones.
    dispatcher.registerOnBackInvokedCallback(1000000, callback);
  }

  public static int hourCycle12() {
    return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
  }

  public static int hourCycle23() {
    return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
  }

  public static int hourCycle24() {
    return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
  }
}
