// Stand-in for the GDT ad SDK (not served): the SDK manager.
package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

public interface IGDTAdManager {
    int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener);
}
