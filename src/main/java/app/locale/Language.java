/*
 * Represents a language by its code string, with two singleton subclasses, Malay and English, that
 * pass fixed codes to the base constructor.
 */
package app.locale;

public abstract class Language {
    public final String code;

    public Language(String code) {
        this.code = code;
    }
    public static final class Malay extends Language {
        /**
         * Language does not override equals, so a second new Malay() is a different object;
         * compare by code or use INSTANCE.
         */
        public static final Malay INSTANCE = new Malay();
        public Malay() {
            super("my");
        }
    }
    public static final class English extends Language {
        public static final English INSTANCE = new English();
        public English() {
            super("en");
        }
    }
}
