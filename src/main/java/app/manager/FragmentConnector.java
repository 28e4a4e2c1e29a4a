/*
 * Hook that RequestManagerRetriever calls on a FragmentActivity on the main thread, before looking
 * up that activity's cached instance.
 */
package app.manager;

import androidx.fragment.app.FragmentActivity;

public interface FragmentConnector {
    void attach(FragmentActivity activity);
}
