package app.function;

/**
 * Marks a generated component of the app's graph; it has no members.
 */
public interface ComponentEntry {
}
