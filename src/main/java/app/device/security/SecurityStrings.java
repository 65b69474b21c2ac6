/*
 * Builds shared lookup tables of decoded strings once, when the class is initialized: eight plain
 * string arrays and one array of CheckDefinition objects. Every value comes from passing a hex
 * literal through StringDecoder.fromHex and then StringDecoder.decode. All fields are assigned in
 * a single static block, so the first access to any field runs every decode call first. An
 * exception from any call fails the whole class initialization with ExceptionInInitializerError.
 */
package app.device.security;

import strings.StringDecoder;

public final class SecurityStrings {
    /**
     * Only the array references are final. Every reader shares the same array instances, so a
     * write to an element would be seen everywhere.
     */
    public static final String[] firstGroup;
    public static final String[] secondGroup;
    public static final String[] thirdGroup;
    public static final String[] fourthGroup;
    public static final String[] fifthGroup;
    public static final String[] sixthGroup;
    public static final String[] seventhGroup;

    public static final CheckDefinition[] checkDefinitions;
    /**
     * Each static final field here has no initializer, so the static block must assign it exactly
     * once; a new field needs its own assignment there, or the class does not compile.
     */
    public static final String[] eighthGroup;

    static {
        // Decoded once without keeping the results
        StringDecoder.decode(StringDecoder.fromHex("1A6ACF1B5CDB6E"));
        StringDecoder.decode(StringDecoder.fromHex("2A6CF63F67A75234AB8D3E26"));
        StringDecoder.decode(StringDecoder.fromHex("3F76C4005786526BA89F3824F4"));
        StringDecoder.decode(StringDecoder.fromHex("6F2D95470DDD0773FF"));
        StringDecoder.decode(StringDecoder.fromHex("662190430CDE0675F8DB6079A15E0F39E08EF074"));
        StringDecoder.decode(StringDecoder.fromHex("6D2990400EDF0676FADA6178A0560A"));
        StringDecoder.decode(StringDecoder.fromHex("6F2D95470ADE0173FADE68"));
        // This encoded input is decoded again as thirdGroup's seventh entry and fourthGroup's
        // first. The two inputs above also return as firstGroup's eighth and ninth entries.
        StringDecoder.decode(StringDecoder.fromHex("397DCE174A8655"));
        StringDecoder.decode(StringDecoder.fromHex("2B76C4175E865823AE"));
        StringDecoder.decode(StringDecoder.fromHex("1077D8526883573FAF98"));
        StringDecoder.decode(StringDecoder.fromHex("1C74D5176B9B5725A199"));

        // Ten entries. The same encoded inputs recur across groups, but each occurrence is a
        // separate decode call, so entries in different groups come from different calls.
        firstGroup = new String[] {
            StringDecoder.decode(StringDecoder.fromHex("3977CF15548A6935AE81")),
            StringDecoder.decode(StringDecoder.fromHex("2D7CCB")),
            StringDecoder.decode(StringDecoder.fromHex("2D7CCB2D40D700")),
            StringDecoder.decode(StringDecoder.fromHex("287ACF0A00D946")),
            StringDecoder.decode(StringDecoder.fromHex("2D7CCB2D5F805921A68F0E38F809546D8FC1FA72")),
            StringDecoder.decode(StringDecoder.fromHex("2D7CCB2D5F805921A68F")),
            StringDecoder.decode(StringDecoder.fromHex("3077D8")),
            StringDecoder.decode(StringDecoder.fromHex("1A6ACF1B5CDB6E")),
            StringDecoder.decode(StringDecoder.fromHex("2A6CF63F67A75234AB8D3E26")),
            StringDecoder.decode(StringDecoder.fromHex("1F76C40B"))
        };

        // Five entries, all of which reappear in thirdGroup in the same order.
        secondGroup = new String[] {
            StringDecoder.decode(StringDecoder.fromHex("2B76CB1C579858")),
            StringDecoder.decode(StringDecoder.fromHex("197DCE0B5580422FA584")),
            StringDecoder.decode(StringDecoder.fromHex("1F76C40B")),
            StringDecoder.decode(StringDecoder.fromHex("3077D8")),
            StringDecoder.decode(StringDecoder.fromHex("0A71C11C4C8657289CA7"))
        };

        // Eight entries. The first three and entries five and six repeat secondGroup, with one
        // extra input inserted after the third, and two more inputs follow at the end.
        thirdGroup = new String[] {
            StringDecoder.decode(StringDecoder.fromHex("2B76CB1C579858")),
            StringDecoder.decode(StringDecoder.fromHex("197DCE0B5580422FA584")),
            StringDecoder.decode(StringDecoder.fromHex("1F76C40B")),
            StringDecoder.decode(StringDecoder.fromHex("1351F4")),
            StringDecoder.decode(StringDecoder.fromHex("3077D8")),
            StringDecoder.decode(StringDecoder.fromHex("0A71C11C4C8657289CA7")),
            StringDecoder.decode(StringDecoder.fromHex("397DCE174A8655")),
            StringDecoder.decode(StringDecoder.fromHex("397DCE174A865519B2D267"))
        };

        // Nine entries. Six of them also appear in firstGroup.
        fourthGroup = new String[] {
            StringDecoder.decode(StringDecoder.fromHex("397DCE174A8655")),
            StringDecoder.decode(StringDecoder.fromHex("397DCE174A865519B2D267")),
            StringDecoder.decode(StringDecoder.fromHex("1F76C40B")),
            StringDecoder.decode(StringDecoder.fromHex("2A6CF63F67A75234AB8D3E26")),
            StringDecoder.decode(StringDecoder.fromHex("1A6ACF1B5CDB6E")),
            StringDecoder.decode(StringDecoder.fromHex("3077D8")),
            StringDecoder.decode(StringDecoder.fromHex("397DCE174A865519B2D26717A652")),
            StringDecoder.decode(StringDecoder.fromHex("287ACF0A00D946")),
            StringDecoder.decode(StringDecoder.fromHex("2D7CCB"))
        };

        // Seven entries. The last three are the same encoded inputs as the last three of
        // sixthGroup.
        fifthGroup = new String[] {
            StringDecoder.decode(StringDecoder.fromHex("2D7CCB")),
            StringDecoder.decode(StringDecoder.fromHex("3977CF15548A6935AE81")),
            StringDecoder.decode(StringDecoder.fromHex("1A6ACF1B5CDB6E")),
            StringDecoder.decode(StringDecoder.fromHex("1F76C40B")),
            StringDecoder.decode(StringDecoder.fromHex("1F76C4005786526699AE1A68F2135364A499A42B3B95017410E2F309")),
            StringDecoder.decode(StringDecoder.fromHex("1F76C4005786526699AE1A68F2135364A499A42B3B95017410")),
            StringDecoder.decode(StringDecoder.fromHex("1B75D51E599B5934"))
        };

        // Seven entries. The first four differ from fifthGroup, and the shared tail is decoded a
        // second time rather than reused.
        sixthGroup = new String[] {
            StringDecoder.decode(StringDecoder.fromHex("3977CC165E86452E")),
            StringDecoder.decode(StringDecoder.fromHex("287ACF0A00D9")),
            StringDecoder.decode(StringDecoder.fromHex("3077D8")),
            StringDecoder.decode(StringDecoder.fromHex("2A6CF63F67970E70")),
            StringDecoder.decode(StringDecoder.fromHex("1F76C4005786526699AE1A68F2135364A499A42B3B95017410E2F309")),
            StringDecoder.decode(StringDecoder.fromHex("1F76C4005786526699AE1A68F2135364A499A42B3B95017410")),
            StringDecoder.decode(StringDecoder.fromHex("1B75D51E599B5934"))
        };

        // Four entries, each of whose encoded inputs already appears in an earlier group.
        seventhGroup = new String[] {
            StringDecoder.decode(StringDecoder.fromHex("397DCE174A8655")),
            StringDecoder.decode(StringDecoder.fromHex("287ACF0A00D9")),
            StringDecoder.decode(StringDecoder.fromHex("1F76C40B")),
            StringDecoder.decode(StringDecoder.fromHex("2A6CF63F67A75234AB8D3E26"))
        };

        // Eighteen entries, each pairing a decoded string with either an array of decoded strings
        // or null. The first six all use the same single-entry list. Entries seven to thirteen
        // have lists of one to five entries. The last five pass null. In the thirteenth entry, the
        // list literal 1A6ACF1B5CDB4E differs by one byte from the 1A6ACF1B5CDB6E used in
        // firstGroup, so editing one does not change the other.
        checkDefinitions = new CheckDefinition[] {
            new CheckDefinition(
                StringDecoder.decode(StringDecoder.fromHex("3776C906169C4025E48D322DCF004957BDD6AC2D3DDA0B")),
                new String[] {
                    StringDecoder.decode(StringDecoder.fromHex("2C6DCE1C518151"))
                }),
            new CheckDefinition(
                StringDecoder.decode(StringDecoder.fromHex("3776C906169C4025E48E3425E0034C6DBECDAE2B2E")),
                new String[] {
                    StringDecoder.decode(StringDecoder.fromHex("2C6DCE1C518151"))
                }),
            new CheckDefinition(
                StringDecoder.decode(StringDecoder.fromHex("3776C906169C4025E48E2425E00F4A6BBCD6A5")),
                new String[] {
                    StringDecoder.decode(StringDecoder.fromHex("2C6DCE1C518151"))
                }),
            new CheckDefinition(
                StringDecoder.decode(StringDecoder.fromHex("3776C906169C4025E48E2425E00A556FB3D8B6")),
                new String[] {
                    StringDecoder.decode(StringDecoder.fromHex("2C6DCE1C518151"))
                }),
            new CheckDefinition(
                StringDecoder.decode(StringDecoder.fromHex("3776C906169C4025E48E2425E00A556FB3D8B6692CD30A")),
                new String[] {
                    StringDecoder.decode(StringDecoder.fromHex("2C6DCE1C518151"))
                }),
            new CheckDefinition(
                StringDecoder.decode(StringDecoder.fromHex("3776C906169C4025E48C3824F50B5566")),
                new String[] {
                    StringDecoder.decode(StringDecoder.fromHex("2C6DCE1C518151"))
                }),
            new CheckDefinition(
                StringDecoder.decode(StringDecoder.fromHex("2C778E14598C4229B893252DE312")),
                new String[] {
                    StringDecoder.decode(StringDecoder.fromHex("2A6AD517")),
                    StringDecoder.decode(StringDecoder.fromHex("6F")),
                    StringDecoder.decode(StringDecoder.fromHex("27"))
                }),
            new CheckDefinition(
                StringDecoder.decode(StringDecoder.fromHex("2C778E1A599D5231AB983466E60F487CA5D8AE1B2DD00F2545D8")),
                new String[] {
                    StringDecoder.decode(StringDecoder.fromHex("287ACF0A00D9")),
                    StringDecoder.decode(StringDecoder.fromHex("397BC52D40D700"))
                }),
            new CheckDefinition(
                StringDecoder.decode(StringDecoder.fromHex("2C778E195D9D5823A6C43026F4145561B4DBAD2B3D9B112D54D9B25CCD09")),
                new String[] {
                    StringDecoder.decode(StringDecoder.fromHex("287ACF0A00D9")),
                    StringDecoder.decode(StringDecoder.fromHex("3977CC165E86452E")),
                    StringDecoder.decode(StringDecoder.fromHex("2C79CE11509A")),
                    StringDecoder.decode(StringDecoder.fromHex("397BC52D40D700"))
                }),
            new CheckDefinition(
                StringDecoder.decode(StringDecoder.fromHex("2C778E1A599D5231AB9834")),
                new String[] {
                    StringDecoder.decode(StringDecoder.fromHex("3977CC165E86452E")),
                    StringDecoder.decode(StringDecoder.fromHex("2C79CE11509A")),
                    StringDecoder.decode(StringDecoder.fromHex("287ACF0A00D9"))
                }),
            new CheckDefinition(
                StringDecoder.decode(StringDecoder.fromHex("2C778E1A599D5231AB983466F1135E61BF97B23620D8183E5F")),
                new String[] {
                    StringDecoder.decode(StringDecoder.fromHex("3977CC165E86452E"))
                }),
            new CheckDefinition(
                StringDecoder.decode(StringDecoder.fromHex("2C778E1057804268A28B232CE707486D")),
                new String[] {
                    StringDecoder.decode(StringDecoder.fromHex("287ACF0A00D9")),
                    StringDecoder.decode(StringDecoder.fromHex("397BC52D40D700")),
                    StringDecoder.decode(StringDecoder.fromHex("3977CC165E86452E")),
                    StringDecoder.decode(StringDecoder.fromHex("2C79CE11509A"))
                }),
            new CheckDefinition(
                StringDecoder.decode(StringDecoder.fromHex("2C778E104D865A22E49A2327F413597C")),
                new String[] {
                    StringDecoder.decode(StringDecoder.fromHex("3977CF15548A6935AE81")),
                    StringDecoder.decode(StringDecoder.fromHex("1A6ACF1B5CDB4E")),
                    StringDecoder.decode(StringDecoder.fromHex("2D7CCB2D40D700")),
                    StringDecoder.decode(StringDecoder.fromHex("2D7CCB2D5F805921A68F")),
                    StringDecoder.decode(StringDecoder.fromHex("287ACF0A00D946"))
                }),
            new CheckDefinition(
                StringDecoder.decode(StringDecoder.fromHex("3776C906169C4025E49C3327E85E0C25A3DCB63139")),
                null),
            new CheckDefinition(
                StringDecoder.decode(StringDecoder.fromHex("2F7DCD07169C5068AC8B3A2DCF055B65B5CBA3")),
                null),
            new CheckDefinition(
                StringDecoder.decode(StringDecoder.fromHex("3776C906169C4025E48D3E24F400537BB894AE2B2ED61838")),
                null),
            new CheckDefinition(
                StringDecoder.decode(StringDecoder.fromHex("3776C906169C4025E48D3E24F400537BB894B1213DC009")),
                null),
            new CheckDefinition(
                StringDecoder.decode(StringDecoder.fromHex("3776C906169C4025E49B3425E502")),
                null)
        };

        // Two entries whose encoded inputs appear nowhere else in this class.
        eighthGroup = new String[] {
            StringDecoder.decode(StringDecoder.fromHex("716BC411599D5269BD833F2CFF11492792CAB61721D40B2942FBAA51DB0999")),
            StringDecoder.decode(StringDecoder.fromHex("7175CE0617985F28AE85263BBF24497C83D1A3362CD13F234AD9A04F"))
        };
    }
}
