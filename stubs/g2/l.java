// Stand-in for the RASP library (not served here): the network settings that f0_2 keeps; not used by the checks built here.
package g2;

public final class l {
}
