/*
 * Holds a fixed list of Indicator records built from decoded strings. Each record's constructor
 * takes nine optional text values plus a bitmask, and it nulls every value whose bit is set, so
 * each entry keeps only a few fields. Each record also counts how many of its eight
 * non-description fields are set. Building the list initializes Indicator first, which runs its
 * static block before the first record is made.
 */
package com.zallador.talsec.security;

import java.util.List;
import strings.StringDecoder;
import kotlin.collections.CollectionsKt;

public final class KnownRootAppList {
    /**
     * This is an instance field, so every new KnownRootAppList decodes all the strings again and
     * builds its own records. Entries keep their listed order. The masks used are 239, 190, 175,
     * 215, 159, 125 and 123. All of them are below 256, so bit 0x100 is never set here, and every
     * entry keeps its description.
     */
    public final List<Indicator> indicators = CollectionsKt.listOf(new Indicator[]{
            new Indicator(null, null, null, null, StringDecoder.decode(StringDecoder.parse("3B75D51E599B5934")), null, null, null, StringDecoder.decode(StringDecoder.parse("1077D8526883573FAF98")), 239),
            new Indicator(StringDecoder.decode(StringDecoder.parse("3977CF15548A1616A3923424B054")), null, null, null, null, null, StringDecoder.decode(StringDecoder.parse("6936915C0A")), null, StringDecoder.decode(StringDecoder.parse("1077D8526883573FAF98")), 190),
            new Indicator(null, null, null, null, StringDecoder.decode(StringDecoder.parse("2D6CC1000A834223")), null, StringDecoder.decode(StringDecoder.parse("6936915C0A")), null, StringDecoder.decode(StringDecoder.parse("1077D8526883573FAF98")), 175),
            new Indicator(null, null, null, StringDecoder.decode(StringDecoder.parse("262096")), null, StringDecoder.decode(StringDecoder.parse("0D558D3501D90308")), null, null, StringDecoder.decode(StringDecoder.parse("1077D8526883573FAF98")), 215),
            new Indicator(StringDecoder.decode(StringDecoder.parse("125FED5F6EDC067681")), null, null, null, null, null, StringDecoder.decode(StringDecoder.parse("6936915C0A")), null, StringDecoder.decode(StringDecoder.parse("1077D8526883573FAF98")), 190),
            new Indicator(StringDecoder.decode(StringDecoder.parse("094FFF3B08DF0702")), null, null, null, null, null, StringDecoder.decode(StringDecoder.parse("6936915C0A")), null, StringDecoder.decode(StringDecoder.parse("1077D8526883573FAF98")), 190),
            new Indicator(null, null, null, null, null, StringDecoder.decode(StringDecoder.parse("0D558D3501D70776")), StringDecoder.decode(StringDecoder.parse("6936915C0A")), null, StringDecoder.decode(StringDecoder.parse("1077D8526883573FAF98")), 159),
            new Indicator(null, null, null, null, null, StringDecoder.decode(StringDecoder.parse("0D558D3501D80508")), StringDecoder.decode(StringDecoder.parse("6936915C0A")), null, StringDecoder.decode(StringDecoder.parse("1077D8526883573FAF98")), 159),
            new Indicator(null, null, null, StringDecoder.decode(StringDecoder.parse("262096")), null, StringDecoder.decode(StringDecoder.parse("0D558D3501DA0308")), null, null, StringDecoder.decode(StringDecoder.parse("1077D8526883573FAF98")), 215),
            new Indicator(null, null, null, StringDecoder.decode(StringDecoder.parse("262096")), null, StringDecoder.decode(StringDecoder.parse("0D558D3501D80008")), null, null, StringDecoder.decode(StringDecoder.parse("1077D8526883573FAF98")), 215),
            new Indicator(null, null, null, StringDecoder.decode(StringDecoder.parse("262096")), null, StringDecoder.decode(StringDecoder.parse("0D558D3501D80108")), null, null, StringDecoder.decode(StringDecoder.parse("1077D8526883573FAF98")), 215),
            new Indicator(null, null, null, StringDecoder.decode(StringDecoder.parse("262096")), null, StringDecoder.decode(StringDecoder.parse("0D558D3501D70E08")), null, null, StringDecoder.decode(StringDecoder.parse("1077D8526883573FAF98")), 215),
            new Indicator(null, null, null, StringDecoder.decode(StringDecoder.parse("262096")), null, StringDecoder.decode(StringDecoder.parse("0D558D3300DF0308")), null, null, StringDecoder.decode(StringDecoder.parse("1C74D5176B9B5725A199")), 215),
            new Indicator(null, null, null, StringDecoder.decode(StringDecoder.parse("262096")), null, StringDecoder.decode(StringDecoder.parse("0D578D4209A5")), null, null, StringDecoder.decode(StringDecoder.parse("1C74D5176B9B5725A199")), 215),
            new Indicator(null, null, null, StringDecoder.decode(StringDecoder.parse("262096")), null, StringDecoder.decode(StringDecoder.parse("0D558D3501DA0300")), null, null, StringDecoder.decode(StringDecoder.parse("1C74D5176B9B5725A199")), 215),
            new Indicator(null, null, null, StringDecoder.decode(StringDecoder.parse("262096")), null, StringDecoder.decode(StringDecoder.parse("0D558D3501D60E04")), null, null, StringDecoder.decode(StringDecoder.parse("1C74D5176B9B5725A199")), 215),
            new Indicator(null, null, null, StringDecoder.decode(StringDecoder.parse("262096")), null, StringDecoder.decode(StringDecoder.parse("0D5BE7420A")), null, null, StringDecoder.decode(StringDecoder.parse("1C74D5176B9B5725A199")), 215),
            new Indicator(null, null, null, StringDecoder.decode(StringDecoder.parse("262096")), null, StringDecoder.decode(StringDecoder.parse("0D558D3501D80104")), null, null, StringDecoder.decode(StringDecoder.parse("1C74D5176B9B5725A199")), 215),
            new Indicator(null, null, null, StringDecoder.decode(StringDecoder.parse("262096")), null, StringDecoder.decode(StringDecoder.parse("0D558D3501D80500")), null, null, StringDecoder.decode(StringDecoder.parse("1C74D5176B9B5725A199")), 215),
            new Indicator(null, null, null, StringDecoder.decode(StringDecoder.parse("262096")), null, StringDecoder.decode(StringDecoder.parse("155A924208DE")), null, null, StringDecoder.decode(StringDecoder.parse("1C74D5176B9B5725A199")), 215),
            new Indicator(null, null, null, StringDecoder.decode(StringDecoder.parse("262096")), null, StringDecoder.decode(StringDecoder.parse("1156E52274BA65668BDF6178A0")), null, null, StringDecoder.decode(StringDecoder.parse("1C74D5176B9B5725A199")), 215),
            new Indicator(null, null, null, StringDecoder.decode(StringDecoder.parse("262096")), null, StringDecoder.decode(StringDecoder.parse("1156E52274BA65668BD96179A0")), null, null, StringDecoder.decode(StringDecoder.parse("1C74D5176B9B5725A199")), 215),
            new Indicator(null, null, null, StringDecoder.decode(StringDecoder.parse("262096")), null, StringDecoder.decode(StringDecoder.parse("125F8D3A01DC06")), null, null, StringDecoder.decode(StringDecoder.parse("1C74D5176B9B5725A199")), 215),
            new Indicator(null, null, null, StringDecoder.decode(StringDecoder.parse("262096")), null, StringDecoder.decode(StringDecoder.parse("0E51F83774CF046692A6")), null, null, StringDecoder.decode(StringDecoder.parse("1C74D5176B9B5725A199")), 215),
            new Indicator(null, null, null, StringDecoder.decode(StringDecoder.parse("262096")), null, StringDecoder.decode(StringDecoder.parse("1F4BF52167B506779BAE")), null, null, StringDecoder.decode(StringDecoder.parse("1C74D5176B9B5725A199")), 215),
            new Indicator(null, StringDecoder.decode(StringDecoder.parse("2F7BCF1F")), null, null, null, null, null, StringDecoder.decode(StringDecoder.parse("197DCE075181530FA49E3424")), StringDecoder.decode(StringDecoder.parse("2B76C4175E865823AE")), 125),
            new Indicator(null, StringDecoder.decode(StringDecoder.parse("2F7BCF1F")), null, null, null, null, null, StringDecoder.decode(StringDecoder.parse("1F6DD41A5D81422FA9AB1C0C")), StringDecoder.decode(StringDecoder.parse("2B76C4175E865823AE")), 125),
            new Indicator(null, StringDecoder.decode(StringDecoder.parse("3B60D91C579C")), null, null, null, null, null, StringDecoder.decode(StringDecoder.parse("197DCE075181530FA49E3424")), StringDecoder.decode(StringDecoder.parse("2B76C4175E865823AE")), 125),
            new Indicator(null, StringDecoder.decode(StringDecoder.parse("3B60D91C579C")), null, null, null, null, null, StringDecoder.decode(StringDecoder.parse("1F6DD41A5D81422FA9AB1C0C")), StringDecoder.decode(StringDecoder.parse("2B76C4175E865823AE")), 125),
            new Indicator(null, null, StringDecoder.decode(StringDecoder.parse("3B60D91C579C")), null, null, null, null, StringDecoder.decode(StringDecoder.parse("197DCE075181530FA49E3424")), StringDecoder.decode(StringDecoder.parse("2B76C4175E865823AE")), 123),
            new Indicator(null, null, StringDecoder.decode(StringDecoder.parse("3B60D91C579C")), null, null, null, null, StringDecoder.decode(StringDecoder.parse("1F6DD41A5D81422FA9AB1C0C")), StringDecoder.decode(StringDecoder.parse("2B76C4175E865823AE")), 123)});

    /**
     * Only score and description are not final; the nine other fields are fixed in the constructor
     * once masking is done.
     */
    public static final class Indicator {
        public final String checksum;
        public final String className;
        public final String filePath;
        /**
         * Ranges from 0 to 8. It counts the non-null values among the eight fields other than
         * description, taken after masking.
         */
        public final int filledCount;
        public final String libraryName;
        public final String methodName;
        public final String packageName;
        public final String processName;
        public final String symbolName;
        /**
         * Neither constructor assigns it, so it starts at 0.
         */
        public int score;
        /**
         * Not final, and kept by every list entry because no list mask has bit 0x100.
         */
        public String description;

        static {
            // Decoded values are not kept.
            StringDecoder.decode(StringDecoder.parse("3D68D5245D815229B8"));
            // Runs once, when Indicator is first initialized, before any instance exists. No field
            // is assigned here.
            StringDecoder.decode(StringDecoder.parse("7168D21D5BC05536BF833F2EFF"));
            StringDecoder.decode(StringDecoder.parse("6438"));
            StringDecoder.decode(StringDecoder.parse("3377C41754CF5827A78F"));
            StringDecoder.decode(StringDecoder.parse("287DCE16579D692FAE"));
            StringDecoder.decode(StringDecoder.parse("1679D2164F8E4423"));
            StringDecoder.decode(StringDecoder.parse("2E6ACF164D8C42"));
            StringDecoder.decode(StringDecoder.parse("3679D2164F8E4423"));
            StringDecoder.decode(StringDecoder.parse("3C77C1005C"));
            StringDecoder.decode(StringDecoder.parse("3D68D5335A86"));
            StringDecoder.decode(StringDecoder.parse("3A7DD61B5B8A"));
            StringDecoder.decode(StringDecoder.parse("3377C41754"));
            StringDecoder.decode(StringDecoder.parse("2C7DCC17599C53"));
        }

        /**
         * Example: 239 = 128+64+32+8+4+2+1, so only bits 0x10 and 0x100 are clear. The first list
         * entry therefore keeps just processName and description, and its filledCount is 1.
         */
        public Indicator(String packageName, String className, String methodName, String symbolName, String processName, String libraryName, String filePath, String checksum, String description, int mask) {
            // Each set bit of the mask drops the matching argument, in parameter order.
            if ((mask & 1) != 0) {
                // Among the list's masks only 190 leaves bit 1 clear, so only those entries can
                // keep packageName.
                packageName = null;
            }
            if ((mask & 2) != 0) {
                // Only mask 125 leaves bit 2 clear, so className survives only in those entries.
                className = null;
            }
            if ((mask & 4) != 0) {
                // Only mask 123 leaves bit 4 clear, keeping methodName.
                methodName = null;
            }
            if ((mask & 8) != 0) {
                // Only mask 215 leaves bit 8 clear, keeping symbolName.
                symbolName = null;
            }
            if ((mask & 0x10) != 0) {
                // Bit 0x10 is clear in masks 239 and 175, the entries that keep processName.
                processName = null;
            }
            if ((mask & 0x20) != 0) {
                // Bit 0x20 is clear in masks 215 and 159, the entries that keep libraryName.
                libraryName = null;
            }
            if ((mask & 0x40) != 0) {
                // Bit 0x40 is clear in masks 190, 175 and 159, the entries that keep filePath.
                filePath = null;
            }
            if ((mask & 0x80) != 0) {
                // Bit 0x80 is clear only in masks 125 and 123, the entries that keep checksum.
                checksum = null;
            }
            if ((mask & 0x100) != 0) {
                // Every list mask is below 256, so this bit is set only by 511 in the no-argument
                // constructor.
                description = null;
            }
            // The fields receive the already-masked arguments, so a dropped value never reaches
            // them.
            this.packageName = packageName;
            this.className = className;
            this.methodName = methodName;
            this.symbolName = symbolName;
            this.processName = processName;
            this.libraryName = libraryName;
            this.filePath = filePath;
            this.checksum = checksum;
            this.description = description;
            // The count runs in a different order from the fields, but the sum is the same.
            // Example: 125 = 64+32+16+8+4+1 leaves bits 2 and 0x80 clear, so className and
            // checksum give a count of 2.
            int i = packageName != null ? 1 : 0;
            i = className != null ? i + 1 : i;
            i = methodName != null ? i + 1 : i;
            i = filePath != null ? i + 1 : i;
            i = processName != null ? i + 1 : i;
            i = libraryName != null ? i + 1 : i;
            i = symbolName != null ? i + 1 : i;
            // description is left out, so a record with only description set has a count of 0.
            this.filledCount = checksum != null ? i + 1 : i;
        }

        public Indicator() {
            // 511 = 0x1FF sets all nine bits, so every text field is null, filledCount is 0 and
            // score stays 0.
            this(null, null, null, null, null, null, null, null, null, 511);
        }
    }
}
