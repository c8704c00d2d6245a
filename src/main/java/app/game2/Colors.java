package app.game2;

import d.b.b.t.a_2;

public class Colors {
    public static a_2 charcoal = hex("212121");
    public static a_2 lightGrey = hex("e6e6e6");
    public static a_2 red = hex("fa4336");
    public static a_2 cyan = hex("36edfa");
    public static a_2 black = hex("101010");
    public static a_2 almostBlack = hex("181818");

    public static a_2 facebookBlue = hex("3b5998");

    // Parsed but not stored.
    static {
        hex("263961");
    }

    public static a_2 twitterBlue = hex("55acee");

    // Parsed but not stored.
    static {
        hex("1689e0");
    }

    public static a_2 instagramPink = hex("e4405f");

    // Parsed but not stored.
    static {
        hex("bd1b39");
    }

    public static a_2 shadow = hex("000000", 0.6f);
    public static a_2 darkCharcoal = hex("313131");
    public static a_2 concrete = hex("B3B6AF");
    /**
     * MaterialPalettes is a separate class whose arrays are set up on first access, so they are
     * ready before these fields read them.
     */
    public static a_2 yellow = hex(MaterialPalettes.yellows[5]);
    public static a_2 materialRed = hex(MaterialPalettes.reds[5]);

    public static a_2 brown = hex("8c7853");
    public static a_2 silver = hex("c0c0c0");
    public static a_2 gold = hex("cfb53b");
    public static a_2 steel = hex("9db3c1");
    public static a_2 ice = hex("b9f2ff");
    /**
     * This is the same object as cyan, not a copy.
     */
    public static a_2 cyanAccent = Colors.cyan;

    public static d.b.b.a0.a_2<a_2> metals = new d.b.b.a0.a_2<>(new a_2[]{brown, silver, gold, steel, ice, cyanAccent});

    public static a_2 translucentWhite = hex("ffffff", 0.45f);

    // Parsed but not stored.
    static {
        hex("ffffff", 0.75f);
    }

    public static d.b.b.a0.a_2<a_2> palette = new d.b.b.a0.a_2<>(new a_2[]{
            hex(MaterialPalettes.pinks[3]),
            hex(MaterialPalettes.purples[3]),
            hex(MaterialPalettes.blues[3]),
            hex(MaterialPalettes.greens[3]),
            hex(MaterialPalettes.yellows[3]),
            hex(MaterialPalettes.oranges[3])
    });

    /**
     * The loop has no other exit: it runs until d_5 equals numColors. It draws only from palette,
     * which holds six entries, and adds a color only when i(color, false) is false.
     */
    public static d.b.b.a0.a_2<a_2> randomColors(int numColors) {
        d.b.b.a0.a_2<a_2> colors = new d.b.b.a0.a_2<>();

        while (colors.d_5 != numColors) {
            a_2 color = palette.r();

            if (!colors.i(color, false)) {
                colors.b(color);
            }
        }
        return colors;
    }

    public static a_2 hex(String color) {
        return hex(color, 1);
    }

    /**
     * Reads the first six characters as RRGGBB hex, in either case, with no leading '#'. Extra
     * characters are ignored. Fewer than six throw StringIndexOutOfBoundsException, and non-hex
     * digits throw NumberFormatException. For example, "fa4336" gives r = 250/255 ≈ 0.98, g =
     * 67/255 ≈ 0.26 and b = 54/255 ≈ 0.21. Alpha is passed through unchanged.
     */
    public static a_2 hex(String color, float alpha) {
        float r = (float) Integer.parseInt(color.substring(0, 2), 16) / 255f;
        float g = (float) Integer.parseInt(color.substring(2, 4), 16) / 255f;
        float b = (float) Integer.parseInt(color.substring(4, 6), 16) / 255f;

        return new a_2(r, g, b, alpha);
    }

    /**
     * Channels are expected in 0-255 and are not clamped. Alpha is always 1.
     */
    public static a_2 rgb(int r, int g, int b) {
        return new a_2(r / 255f, g / 255f, b / 255f, 1f);
    }

    /**
     * Each array holds 14 entries. This class reads index 5 for yellow and materialRed, and index
     * 3 for palette.
     */
    public static class MaterialPalettes {
        public static String[] reds =
                {"ffebee", "ffcdd2", "ef9a9a", "e57373", "ef5350", "f44336", "e53935",
                        "d32f2f", "c62828", "b71c1c", "ff8a80", "ff5252", "ff1744", "d50000"};
        public static String[] pinks =
                {"fce4ec", "f8bbd0", "f48fb1", "f06292", "ec407a", "e91e63",
                        "d81b60", "c2185b", "ad1457", "880e4f", "ff80ab", "ff4081",
                        "f50057", "c51162"};
        public static String[] purples =
                {"f3e5f5", "e1bee7", "ce93d8", "ba68c8", "ab47bc", "9c27b0",
                        "8e24aa", "7b1fa2", "6a1b9a", "4a148c", "ea80fc", "e040fb",
                        "d500f9", "aa00ff"};
        public static String[] blues =
                {"e3f2fd", "bbdefb", "90caf9", "64b5f6", "42a5f5", "2196f3",
                        "1e88e5", "1976d2", "1565c0", "0d47a1", "82b1ff", "448aff",
                        "2979ff", "2962ff"};
        public static String[] greens =
                {"e8f5e9", "c8e6c9", "a5d6a7", "81c784", "66bb6a", "4caf50",
                        "43a047", "388e3c", "2e7d32", "1b5e20", "b9f6ca", "69f0ae",
                        "00e676", "00c853"};
        public static String[] yellows =
                {"fffde7", "fff9c4", "fff59d", "fff176", "ffee58", "ffeb3b", "fdd835",
                        "fbc02d", "f9a825", "f57f17", "ffff8d", "ffff00", "ffea00", "ffd600"};
        public static String[] oranges =
                {"fff3e0", "ffe0b2", "ffcc80", "ffb74d", "ffa726", "ff9800",
                        "fb8c00", "f57c00", "ef6c00", "e65100", "ffd180", "ffab40",
                        "ff9100", "ff6d00"};
    }
}
