package app.callback2;

/**
 * A source of symbols; SymbolTableView extends it.
 */
public interface SymbolSource {
}
