/*
 * Holds seven public string arrays whose contents are decoded from hex constants when the class is
 * first initialised. A static block, which runs before the array initialisers because it comes
 * first in the text, decodes six further constants and drops the results. Readers take entries
 * from the arrays by position. The arrays are public and mutable, so a change to an element is
 * seen by every reader.
 */
package app.device.security;

import strings.StringDecoder;

public final class LookupStrings {
    static {
        StringDecoder.decode(StringDecoder.fromHex("2D6CCF02488A52"));
        StringDecoder.decode(StringDecoder.fromHex("3C6DD30B5A804E"));
        StringDecoder.decode(StringDecoder.fromHex("717DD411179C5325BF98383CE949557CB1DAA7363DC657364FCD"));
        StringDecoder.decode(StringDecoder.fromHex("2D6DD0174A9C43"));
        StringDecoder.decode(StringDecoder.fromHex("2D6DD0174A9A4523B8"));
        StringDecoder.decode(StringDecoder.fromHex("3379C71B4B84"));
    }

    /**
     * Three entries. The last one is decoded from the same hex input as the final call in the
     * static block, so both produce the same string.
     */
    public static final String[] FIRST = new String[] {
            StringDecoder.decode(StringDecoder.fromHex("2D6D")),
            StringDecoder.decode(StringDecoder.fromHex("2D6DC41D")),
            StringDecoder.decode(StringDecoder.fromHex("3379C71B4B84"))
    };

    /**
     * Three entries, decoded once and shared by all readers. Code that indexes into the array
     * relies on this order staying fixed.
     */
    public static final String[] SECOND = new String[] {
            StringDecoder.decode(StringDecoder.fromHex("716BD9014C8A5B69B2883826BF115261B3D1")),
            StringDecoder.decode(StringDecoder.fromHex("716BD9014C8A5B69A8833F67E70E536BB8")),
            StringDecoder.decode(StringDecoder.fromHex("2970C91150"))
    };

    /**
     * Six entries. Only the element references are fixed by final, so any code can replace an
     * element and the change is seen everywhere.
     */
    public static final String[] THREE = new String[] {
            StringDecoder.decode(StringDecoder.fromHex("716BD9014C8A5B69AB9A2167C3134A6DA2CCB1213B9B183C4D")),
            StringDecoder.decode(StringDecoder.fromHex("716BD9014C8A5B69AF9E3267F908537CFEDDED7D70E60C3C43CF9668FB0D8E703176")),
            StringDecoder.decode(StringDecoder.fromHex("717CC504178C592BE4813E3DE30E5363B4CCB630289B0A3956D8B748CC0999333A79C51F578119")),
            StringDecoder.decode(StringDecoder.fromHex("716BD9014C8A5B69B2883826BF025B6DBDD6AC373C")),
            StringDecoder.decode(StringDecoder.fromHex("716BD9014C8A5B69BF992367E7031766B5DCA6693BDA163809CEB010DD0D88762B68")),
            StringDecoder.decode(StringDecoder.fromHex("716BD9014C8A5B69B2883826BF0B4F"))
    };

    /**
     * Sixteen entries, each decoded from one hex constant at two hex digits per byte.
     */
    public static final String[] FOUR = new String[] {
            StringDecoder.decode(StringDecoder.fromHex("717CC10659C05A29A98B3D67")),
            StringDecoder.decode(StringDecoder.fromHex("717CC10659C05A29A98B3D67F20F5427")),
            StringDecoder.decode(StringDecoder.fromHex("717CC10659C05A29A98B3D67E8045366FF")),
            StringDecoder.decode(StringDecoder.fromHex("716BC21B56C0")),
            StringDecoder.decode(StringDecoder.fromHex("716BD55D5A865869")),
            StringDecoder.decode(StringDecoder.fromHex("716BD55D4B9A5229E5")),
            StringDecoder.decode(StringDecoder.fromHex("716BD9014C8A5B69A8833F67")),
            StringDecoder.decode(StringDecoder.fromHex("716BD9014C8A5B69A8833F67BE03427CFF")),
            StringDecoder.decode(StringDecoder.fromHex("716BD9014C8A5B69A8833F67F6075364A3D8A42166")),
            StringDecoder.decode(StringDecoder.fromHex("716BD9014C8A5B69B98E7E30F20F5427")),
            StringDecoder.decode(StringDecoder.fromHex("716BD9014C8A5B69BF992367E7031766B5DCA6693BDA163809")),
            StringDecoder.decode(StringDecoder.fromHex("716BD9014C8A5B69B2883826BF")),
            StringDecoder.decode(StringDecoder.fromHex("717BC111508A19")),
            StringDecoder.decode(StringDecoder.fromHex("717CC10659C0")),
            StringDecoder.decode(StringDecoder.fromHex("717CC50417")),
            StringDecoder.decode(StringDecoder.fromHex("716BD9014C8A5B69"))
    };

    /**
     * Twelve entries, from eleven bytes down to the one-byte input in the last position.
     */
    public static final String[] FIVE = new String[] {
            StringDecoder.decode(StringDecoder.fromHex("717CC10659")),
            StringDecoder.decode(StringDecoder.fromHex("716BD9014C8A5B")),
            StringDecoder.decode(StringDecoder.fromHex("716BD9014C8A5B69A8833F")),
            StringDecoder.decode(StringDecoder.fromHex("716BD9014C8A5B69B9883826")),
            StringDecoder.decode(StringDecoder.fromHex("716BD9014C8A5B69B2883826")),
            StringDecoder.decode(StringDecoder.fromHex("716EC51C5C804469A8833F")),
            StringDecoder.decode(StringDecoder.fromHex("716BC21B56")),
            StringDecoder.decode(StringDecoder.fromHex("717DD411")),
            StringDecoder.decode(StringDecoder.fromHex("716BD901")),
            StringDecoder.decode(StringDecoder.fromHex("7168D21D5B")),
            StringDecoder.decode(StringDecoder.fromHex("717CC504")),
            StringDecoder.decode(StringDecoder.fromHex("71"))
    };
    /**
     * Forty-one entries, the largest array in this class. Because the array is built in a single
     * initialiser, one failing decode stops the whole class from loading.
     */
    public static final String[] SIX = new String[] {
            StringDecoder.decode(StringDecoder.fromHex("3B6D8E11508E5F28AC83232DBE154F78B5CBB131")),
            StringDecoder.decode(StringDecoder.fromHex("0D6DD0174A9A4523B8C43038FB")),
            StringDecoder.decode(StringDecoder.fromHex("1571CE1557BD5929BEC43038FB")),
            StringDecoder.decode(StringDecoder.fromHex("1571CE154A805932E48B2123")),
            StringDecoder.decode(StringDecoder.fromHex("2A77D717549D5929BEC43038FB")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C53865821A58B2138BE145567A4")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C53865821B8853E3CBE0D5366B7CCB1213B")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C5F8A592EA59E7F3CFF115F64A2D6AD30")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C4A805932BA86243BBE0D5366B7")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C4B865227E484343FFB0F546FA2D6AD3020DB0A3847D1A958CD098A6E27")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C508A4E27A7853366F8094D7CBFCBAD2B3D")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C5C8A402FA98F2327FF121463B9D7A53728D9152843CBAC5EDA428F782871C3174A805932A1833F2F")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C4B8C5868B8853E3CF1085E7ABFCEAB3021DA0C3856DE")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C4F955323B8853E3CCF52083FE988F17567D40927")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C42875F37BF9A3A66E209557CFEDEAE2B2BD415")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C59835336A2903021FE485C7AB1D4A33626DA0D")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C4B805032AE927F3AFF094E6DB4D1AB202C")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C5C8A4027AE9C3026F303147ABFD6B62725DA1827")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C5C8A4027AE9C3026F303147ABFD6B62725DA182756D1B04E")),
            StringDecoder.decode(StringDecoder.fromHex("3A7D8E00578D4068AB84353AFF0F5E26A8C9AD372CD1572548CEB15CD3008E6F")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C4B8E4334A3817F3BE504497CA2D8B621")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C428E552EB99A3E26F7484E6DBDC9B02B26C10B294BD2B358D50E")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C5982462EA598303BBE0E536CB5D4BB3626DA0D")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C5982462EA598303BBE0E536CB5D4BB3626DA0D2D42DBB758DA")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C5E80442BB3823C66F80F5E6DA2D6AD3019C71C214FC8A8")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C5E80442BB3823C66F80F5E6DA2D6AD30")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C5680452EBF8C3E3DBE07546CA2D6AB2067C60C")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C5680452EBF8C3E3DBE07546CA2D6AB2067C60C6243D1AC49DA")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C53804335A2833A2CE5124E69FECAB7342CC70C3F43CF")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C4C875F34AE9A303AE41F147BA5C9A7363CC61C3E")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C418A5A2AA59D343BBE154F")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C4C80462CA5823F3FE5485769B7D0B12F")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C53804335A2833A2CE5124E69FECBAD2924D4172D41D8B7")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C53804335A2833A2CE5124E69FECBAD2924D4172D41D8B713D3058878306BC5")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C5C865B29A49C382CF5091464A5DAA93D39D40D2F4ED8B7")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C5B87532ABA9F2266FC075963A9C9A3302ADD")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C4A8E5B22B885382CBE074A78A1CCA33628DB0D2548D8")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C59815234A5833566E603546CB9D7A56A2BDC15204FD3A213F602AA6D2E5AC91E54865821998F233EF9055F2693F68B0A")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C5B87532ABA9F2266FC135963A9C9A3302ADD1C3E")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C4A8E5B22B885382CBE074A78A1CCA33628DB0D2548D8B54FD0")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C59815234A5833566E3134A6DA2CCB1213B"))
    };

    /**
     * Eleven entries, decoded in the same pass as the other arrays when the class initialises.
     */
    public static final String[] SEVEN = new String[] {
            StringDecoder.decode(StringDecoder.fromHex("37778E15519B5E33A8C4273EF2540A3EE097AF252EDC0A27")),
            StringDecoder.decode(StringDecoder.fromHex("37778E15519B5E33A8C4273EF2540A3EE097AF252EDC0A2708D1AC49DA")),
            StringDecoder.decode(StringDecoder.fromHex("316AC75C558A5931A98B2566F5024278BFCAA72067D8182247DAA04F")),
            StringDecoder.decode(StringDecoder.fromHex("316AC75C549C4629B98F3566FD075469B7DCB0")),
            StringDecoder.decode(StringDecoder.fromHex("2A77D05C5B8E583FA38F7F2CE2035B65BCD8AC2067D8182247DAA04F")),
            StringDecoder.decode(StringDecoder.fromHex("337D8E055D86452EBFC43430E0")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C59815234A5833566E603546CB9D7A4")),
            StringDecoder.decode(StringDecoder.fromHex("3377C55C4B875F3CBF812466E2035E61A2DCA1303AC1163E47DAA0")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C4C9C5821E482382CF50B4369A0C9AE2D3AC1")),
            StringDecoder.decode(StringDecoder.fromHex("3D768E155D8A5D32AB843666E014537EB1DABB3739D41A29")),
            StringDecoder.decode(StringDecoder.fromHex("3D77CD5C5E804E74A985352DBE0B5765"))
    };
}
