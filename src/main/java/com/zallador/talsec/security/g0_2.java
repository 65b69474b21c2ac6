/*
 * Holds one raw HashMap, initial capacity 10, from check key to status entry.
 */
package com.zallador.talsec.security;

import java.util.HashMap;

public final class g0_2 {
    public final HashMap a = new HashMap<>(10);
}
