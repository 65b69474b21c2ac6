// Stand-in for the RASP library (not served here): a system property and the values that count as a finding (null: any value).
package app.device.security;

public final class CheckDefinition {
    public final String name;
    public final String[] values;

    public CheckDefinition(String name, String[] values) {
        this.name = name;
        this.values = values;
    }
}
