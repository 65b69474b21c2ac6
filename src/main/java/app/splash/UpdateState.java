/*
 * Describes the result of checking for an app update, using five nested states. Checking, NoUpdate
 * and Failed have no data and are used through their shared INSTANCE. Update and ForceUpdate carry
 * a non-null version string and compare by that version.
 */
package app.splash;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class UpdateState {

    /**
     * Without an equals override, these states compare by identity, so always use INSTANCE.
     */
    public static final class Checking extends UpdateState {
        public static final Checking INSTANCE = new Checking();
    }

    public static final class NoUpdate extends UpdateState {
        public static final NoUpdate INSTANCE = new NoUpdate();
    }

    public static final class Update extends UpdateState {
        public final String version;

        public Update(String version) {
            // A null version fails here, so version is never null in equals, hashCode or toString.
            Intrinsics.checkNotNullParameter(version, "version");
            this.version = version;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Update)) {
                return false;
            }
            // An Update is never equal to a ForceUpdate with the same version, because the
            // instanceof check fails first.
            return Intrinsics.areEqual(this.version, ((Update) obj).version);
        }

        public int hashCode() {
            return this.version.hashCode();
        }

        public String toString() {
            return ObjectUtils.appendClosing(ObjectUtils.newBuilder("Update(version="), this.version, ')');
        }
    }

    public static final class Failed extends UpdateState {
        public static final Failed INSTANCE = new Failed();
    }

    public static final class ForceUpdate extends UpdateState {
        public final String version;

        public ForceUpdate(String version) {
            Intrinsics.checkNotNullParameter(version, "version");
            this.version = version;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The type is checked before the version, so Update("2") does not equal
            // ForceUpdate("2").
            if (!(obj instanceof ForceUpdate)) {
                return false;
            }
            return Intrinsics.areEqual(this.version, ((ForceUpdate) obj).version);
        }

        public int hashCode() {
            return this.version.hashCode();
        }

        public String toString() {
            return ObjectUtils.appendClosing(ObjectUtils.newBuilder("ForceUpdate(version="), this.version, ')');
        }
    }
}
