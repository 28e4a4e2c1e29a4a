package app.callback2;

/**
 * The class that a SymbolTable is built for.
 */
public final class ClassInfo {
    public Class<?> type;
}
