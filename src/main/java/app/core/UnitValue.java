/*
 * Singleton placeholder value whose only behaviour is printing itself as kotlin.Unit.
 */
package app.core;

import androidx.annotation.NonNull;

public final class UnitValue {

    public static final UnitValue INSTANCE = new UnitValue();

    @NonNull
    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
