package app.error2;

/**
 * Maps one value to another; here it turns errors into display text.
 */
public interface ErrorMapper {
    Object map(Object input);
}
