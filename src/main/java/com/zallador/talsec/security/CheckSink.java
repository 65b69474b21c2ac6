package com.zallador.talsec.security;

/** Marker interface: sink that threat-check signals are routed into. */
public interface CheckSink {
}
