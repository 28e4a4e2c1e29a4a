package app.ui.handlers;

import data.PermissionBanner;

/**
 * Only holds a PermissionBanner reference and has no behaviour of its own.
 */
public final class DataHolder {
    public final PermissionBanner delegate;

    public DataHolder(PermissionBanner delegate) {
        this.delegate = delegate;
    }
}
