package app.ui.handlers;

import data.DataSource;

/**
 * Only holds a DataSource reference and has no behaviour of its own.
 */
public final class DataHolder {
    public final DataSource delegate;

    public DataHolder(DataSource delegate) {
        this.delegate = delegate;
    }
}
