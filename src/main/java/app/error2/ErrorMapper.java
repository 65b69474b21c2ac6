package app.error2;

/**
 * Turns a failure into the text a screen shows for it.
 */
public interface ErrorMapper {
    String map(Throwable input);
}
