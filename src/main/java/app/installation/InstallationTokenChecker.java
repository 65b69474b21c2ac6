package app.installation;

import android.text.TextUtils;

import com.google.firebase.installations.local.PersistedInstallationEntry;

import com.google.firebase.installations.time.SystemClock;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class InstallationTokenChecker {

    /**
     * One hour, i.e. 3600 seconds, added to the current time when testing a token for expiry.
     */
    public static final long expirationWindowSeconds = TimeUnit.HOURS.toSeconds(1L);

    /**
     * Matches the whole input only: an 'A' followed by exactly 38 word characters or hyphens, 39
     * characters in all.
     */
    public static final Pattern fidPattern = Pattern.compile("\\AA[\\w-]{38}\\z");

    public final SystemClock clock;

    public static InstallationTokenChecker instance = null;

    /**
     * Creates this instance on first call, with the shared SystemClock; later calls return the same
     * instance.
     */
    public static InstallationTokenChecker getInstance() {
        SystemClock clock = SystemClock.getInstance();
        if(instance == null){
            instance = new InstallationTokenChecker(clock);
        }
        return instance;
    }

    public InstallationTokenChecker(SystemClock clock) {
        this.clock = clock;
    }

    public final long currentTimeMillis() {
        // Throws NullPointerException if built with a null clock; the time itself always comes
        // from System.currentTimeMillis().
        Objects.requireNonNull(this.clock);
        return System.currentTimeMillis();
    }

    public final long currentTimeSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis());
    }

    // A missing token, or one that expires within the window, counts as expired.
    public final boolean isTokenExpired(PersistedInstallationEntry _installationEntry) {
        if (TextUtils.isEmpty(_installationEntry.getAuthToken())) {
            return true;
        }
        // Example: creation + expiresIn = 10000 and now = 7000 gives 10000 < 10600, so it counts as expired.
        return _installationEntry.getTokenCreationEpochInSecs() + _installationEntry.getExpiresInSecs() < currentTimeSeconds() + expirationWindowSeconds;
    }
}
