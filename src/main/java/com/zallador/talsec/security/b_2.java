/*
 * Shared base for checks that time a run, record its status by key, and gather findings in two
 * pending lists before sending them. c measures a run, and d stores the status and duration in the
 * map of the g0_2 taken from the reporter. j, i and f append entries, which e or h later send
 * through the reporter d and then clear. e sends only when the pending contents differ from the
 * snapshot it kept last time.
 */
package com.zallador.talsec.security;

import android.os.Looper;

import app.device.security.k0_2;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Objects;

public abstract class b_2 implements g2.f_2 {
    /**
     * First pending list, filled by j and f; i fills b instead. Both lists are emptied after each
     * send, and also when e finds nothing new.
     */
    public final ArrayList a_5 = new ArrayList<>();
    public final ArrayList b = new ArrayList<>();
    /**
     * Last snapshot that e passed on; it stays null until the first call to e.
     */
    public ArrayList c = null;
    public final g2.k_2 d;
    public final g0_2 e;

    static {
        l7.a_2.f(l7.a_2.h("1776C31B5C8A5832868536"));
    }

    public b_2(g2.k_2 d) {
        this.d = d;
        // The reporter's a field must be an f0_2, or this cast throws. Its store is shared with
        // every check built on the same reporter.
        e = ((f0_2) d.a).g;
    }

    public final void d(String key, androidx.lifecycle.f_2 result) {
        x_2.a_2 status;
        if (!result.b()) {
            status = x_2.a_2.t;
        } else {
            status = x_2.a_2.u;
        }
        // The duration is the value that c stored. A null duration leaves an existing entry's
        // earlier duration unchanged, while a new entry takes it as is.
        Long duration = (Long) result.d;
        g0_2 store = this.e;
        x_2 entry = (x_2) store.a.get(key);
        if (entry != null) {
            if (duration != null) {
                long value = duration;
                entry.a = status;
                entry.b = value;
            } else {
                entry.a = status;
            }
        } else {
            x_2 created = new x_2(status, duration);
            store.a.put(key, created);
        }
    }

    public final void f(String key, X509Certificate certificate) {
        if (l7.a_2.f(l7.a_2.h("2C7DCC17599C53")).equals(l7.a_2.f(l7.a_2.h("3A7DC2075F")))) {
            l7.a_2.f(l7.a_2.h("1776C31B5C8A5832868536"));
            l7.a_2.f(l7.a_2.h("1D70C51153A1572BAFD071"));
            l7.a_2.f(l7.a_2.h("7238C91C5E800C66"));
            certificate.toString();
        }
        // Certificate findings join the same first list as j's entries.
        a_5.add(new k0_2(key, certificate));
    }

    // Sends the pending entries; on the main thread with status 0 this happens on a new thread.
    public final void h(String key, Integer status) {
        if (status != null && status.intValue() == 0 && Looper.myLooper() == Looper.getMainLooper()) {
            if (!a_5.isEmpty() || !b.isEmpty()) {
                // The copies let the new thread work on its own lists while the originals are
                // cleared straight away.
                ArrayList firstCopy = new ArrayList<>(a_5.size());
                firstCopy.addAll(a_5);
                ArrayList secondCopy = new ArrayList<>(b.size());
                secondCopy.addAll(b);
                g2.k_2 reporter = this.d;
                // Fails with NullPointerException on the calling thread rather than inside the new
                // thread.
                Objects.requireNonNull(reporter);
                new Thread(new g2.j_2(reporter, key, firstCopy, secondCopy, 0)).start();
                a_5.clear();
                b.clear();
            }
        } else if (!a_5.isEmpty() || !b.isEmpty()) {
            // Off the main thread, or with a null or nonzero status, the live lists are handed
            // over directly and cleared after the call returns. The reporter must therefore not
            // keep references to them.
            this.d.c(key, a_5, b);
            a_5.clear();
            b.clear();
        }
    }

    public final void i(String key, String value) {
        if (l7.a_2.f(l7.a_2.h("2C7DCC17599C53")).equals(l7.a_2.f(l7.a_2.h("3A7DC2075F")))) {
            l7.a_2.f(l7.a_2.h("1776C31B5C8A5832868536"));
            l7.a_2.f(l7.a_2.h("187DC1064D9D5366BE8F223CF9085D28B3D1A72722FB18214387E5"));
            l7.a_2.f(l7.a_2.h("7238C91C5E800C66"));
        }
        b.add(new g2.f0_2(key, value));
    }

    public final void j(String key, String value) {
        if (l7.a_2.f(l7.a_2.h("2C7DCC17599C53")).equals(l7.a_2.f(l7.a_2.h("3A7DC2075F")))) {
            l7.a_2.f(l7.a_2.h("1776C31B5C8A5832868536"));
            l7.a_2.f(l7.a_2.h("1D70C51153A1572BAFD071"));
            l7.a_2.f(l7.a_2.h("7238C91C5E800C66"));
        }
        a_5.add(new g2.f0_2(key, value));
    }

    // Runs the check and stores its duration in milliseconds.
    public final androidx.lifecycle.f_2 c(a_2 check) {
        // nanoTime is monotonic, so changes to the wall clock do not distort the measured
        // milliseconds.
        long start = System.nanoTime() / 1000000L;
        androidx.lifecycle.f_2 result = check.run();
        result.d = System.nanoTime() / 1000000L - start;
        return result;
    }

    // Sends only when the pending entries differ from the last sent snapshot.
    public final void e(String key, Integer status) {
        int size = a_5.size();
        int total = b.size() + size;
        ArrayList snapshot = new ArrayList<>(total);
        snapshot.addAll(a_5);
        snapshot.addAll(b);
        ArrayList previous = this.c;
        // The first call always sends and keeps its snapshot.
        if (previous == null) {
            this.c = snapshot;
            h(key, status);
            return;
        }
        // The comparison ignores order, so [A, B] matches [B, A]. Unchanged contents are dropped
        // without sending, though the pending lists are still cleared.
        if (previous.size() == snapshot.size() && this.c.containsAll(snapshot)) {
            a_5.clear();
            b.clear();
        } else {
            this.c = snapshot;
            h(key, status);
        }
    }

    public final boolean g(Integer level) {
        // Null counts as not above the threshold; 3 gives true and 2 gives false.
        return level != null && level.intValue() > 2;
    }

    public interface a_2 {
        androidx.lifecycle.f_2 run();
    }
}
