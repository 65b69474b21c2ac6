/*
 * Value type for a threat whose equality and hash cover all four fields. The only constructor
 * takes a name and fixes priority at -1 with an empty title and message, so instances built
 * through it differ only by name.
 */
package app.threat;

import java.util.Objects;

/**
 * A threat with its name, priority, title and message.
 */
public final class Threat {
    public final String name;
    public final int priority;
    public final String title;
    public final String message;

    /**
     * Creates a threat with a priority of -1 and an empty title and message.
     */
    public Threat(String name) {
        this.name = name;
        this.priority = -1;
        this.title = "";
        this.message = "";
    }

    @Override
    public final int hashCode() {
        // Example: name "a" (hash 97), priority -1, empty title and message: 97*31 = 3007, plus -1
        // gives 3006, times 31 gives 93186, plus 0 then times 31 gives 2888766, plus 0 gives
        // 2888766. name must be non-null here, unlike in equals.
        int result = name.hashCode() * 31;
        result = (result + Integer.hashCode(priority)) * 31;
        result = (result + title.hashCode()) * 31;
        return message.hashCode() + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Threat(name=").append(name).append(", priority=").append(priority)
                .append(", title=").append(title).append(", message=").append(message).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Threat)) {
            return false;
        }
        Threat other = (Threat) o;
        // Objects.equals lets two threats with null names compare equal, while hashCode would
        // throw on them.
        if (!Objects.equals(name, other.name)) {
            return false;
        }
        if (priority != other.priority) {
            return false;
        }
        if (!Objects.equals(title, other.title)) {
            return false;
        }
        if (!Objects.equals(message, other.message)) {
            return false;
        }
        return true;
    }
}
