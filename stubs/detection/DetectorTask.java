// Stand-in for the RASP library (not served here): the root-check run, calling RootDetector's list-driven rules.
package detection;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.lifecycle.f_2;

import com.zallador.talsec.security.EventCollector;
import com.zallador.talsec.security.RootDetector;

/**
 * Runs the rules that read their names from the detector's own tables: installed packages,
 * running processes and system properties. Mode 0 uses the primary tables, any other mode the
 * secondary ones. The rules that take a file, binary, command or property name from the caller
 * are not run: the library's names for them are not served.
 */
public final class DetectorTask implements EventCollector.Measurable {
    private final RootDetector detector;
    private final Context context;
    private final PackageManager packageManager;
    private final int mode;

    public DetectorTask(RootDetector detector, Context context, PackageManager packageManager, int mode) {
        this.detector = detector;
        this.context = context;
        this.packageManager = packageManager;
        this.mode = mode;
    }

    @Override
    public f_2 run() {
        boolean secondary = mode != 0;
        boolean packages = detector.checkInstalledPackages(packageManager, secondary);
        boolean processes = detector.checkRunningProcesses(context, secondary);
        boolean properties = detector.checkSystemProperties(secondary);
        return new f_2(!packages, !processes, !properties);
    }
}
