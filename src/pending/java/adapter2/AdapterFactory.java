/*
 * Maps an integer request code to a newly built adapter object, so a caller holding only the code
 * can get the matching mediation or ad-session implementation. Each call builds a new instance,
 * and no instance is cached or shared between calls.
 */
package adapter2;

import android.util.SparseArray;

import bridge.AdTarget;

public final class AdapterFactory extends AdTarget {
    @Override
    public final Object applyFunction(int i, SparseArray sparseArray, Class cls) {
        // Codes 20001, 20002, 20005 and 20006 give ProviderLoader types 0 to 3. Codes 20003, 20004
        // and 20007 give ProviderInitializer types 0 to 2. Any other code returns null.
        if (i == 10000) {
            MediationAdapter mediationAdapter = new MediationAdapter();
            mediationAdapter.initialized = false;
            return mediationAdapter;
        } else if (i == 20001) {
            return new ProviderLoader(0);
        } else {
            if (i == 20002) {
                return new ProviderLoader(1);
            } else {
                if (i == 20003) {
                    return new ProviderInitializer(0);
                } else {
                    if (i == 20004) {
                        return new ProviderInitializer(1);
                    } else {
                        if (i == 20005) {
                            return new ProviderLoader(2);
                        } else {
                            if (i == 20006) {
                                return new ProviderLoader(3);
                            } else {
                                return i == 20007 ? new ProviderInitializer(2) : null;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final SparseArray get() {
        return null;
    }
}
