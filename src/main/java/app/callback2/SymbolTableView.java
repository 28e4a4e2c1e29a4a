/*
 * Marker type that adds nothing to SymbolSource beyond its own name.
 */
package app.callback2;

public interface SymbolTableView
        extends SymbolSource {
}
