// Stand-in for the RASP library (not served here): the outcome of one timed check run.
package androidx.lifecycle;

/**
 * Holds one flag per group of a check, true when that group found nothing, and the run time that
 * EventCollector.measure stores in d.
 */
public final class f_2 {
    private final boolean[] passed;

    /** Run time in milliseconds, set by EventCollector.measure. */
    public Object d;

    public f_2(boolean... passed) {
        this.passed = passed;
    }

    /** True when some group found something: the check reports a threat. */
    public boolean a() {
        for (boolean groupPassed : passed) {
            if (!groupPassed) {
                return true;
            }
        }
        return false;
    }

    /** True when the run collected findings to send; the library's finer rule is not served. */
    public boolean b() {
        return a();
    }
}
