package config;

/**
 * One field of the class that a SymbolTable is built for.
 */
public class ConfigHolder {
}
