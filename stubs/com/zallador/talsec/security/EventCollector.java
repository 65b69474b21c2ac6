// Stand-in for the RASP library (not served here): base of the checks, collecting their findings and sending them through the EventReporter.
package com.zallador.talsec.security;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.f_2;
import app.device.security.EventReporter;
import app.device.security.Feature;
import app.device.security.JsonPair;
import app.device.security.JsonSerializable;

public abstract class EventCollector implements Feature {

    /** One timed run of a check's rules. */
    public interface Measurable {
        f_2 run();
    }

    public final EventReporter eventReporter;
    public final List<JsonSerializable> pendingCertificates = new ArrayList<>();
    public final List<JsonSerializable> secondaryFindings = new ArrayList<>();
    public final Map<String, f_2> results = new HashMap<>();

    public EventCollector(EventReporter eventReporter) {
        this.eventReporter = eventReporter;
    }

    /** Runs the task and stores its run time in milliseconds in the result. */
    public final f_2 measure(Measurable task) {
        long start = System.nanoTime() / 1000000L;
        f_2 result = task.run();
        result.d = System.nanoTime() / 1000000L - start;
        return result;
    }

    public final void recordResult(String key, f_2 result) {
        results.put(key, result);
    }

    public final void addFailure(String key, String value) {
        pendingCertificates.add(new JsonPair(key, value));
    }

    public final void recordSecondaryDetection(String key, String value) {
        secondaryFindings.add(new JsonPair(key, value));
    }

    /** Sends the findings collected so far under key and clears them. */
    public final void report(String key, Integer level) {
        if (!pendingCertificates.isEmpty() || !secondaryFindings.isEmpty()) {
            eventReporter.dispatch(key, new ArrayList<>(pendingCertificates), new ArrayList<>(secondaryFindings));
            pendingCertificates.clear();
            secondaryFindings.clear();
        }
    }

    /** Only a reaction level above 2 enables a check at startup; null counts as not above. */
    public final boolean isActive(Integer level) {
        return level != null && level > 2;
    }
}
