package appointment;

/**
 * This class has no fields and inherits equals from Object, so instances compare by identity.
 */
public final class FilterQuery {
    // Hashing is not supported for this type; any call throws.
    @Override
    public final int hashCode() {
        // throw null raises a NullPointerException.
        throw null;
    }
}
