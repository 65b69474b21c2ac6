// Stand-in for the RASP library (not served here): the application description that f0_2 implements.
package app.device.security;

public interface AppContext {
}
