// Stand-in for the GDT ad SDK (not served): the listener of the open-or-install dialog, which never shows.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
}
