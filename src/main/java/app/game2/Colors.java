/*
 * Central colour table: named colours parsed from six-digit hex strings, lists built from them, a
 * six-colour palette and a cycler over it. Static fields initialise in the order written, so a
 * field may only use ones declared above it; for example, generator needs palette. Every reader
 * shares the same Color objects, and Color is mutable, so changing one changes it everywhere it is
 * referenced.
 */
package app.game2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;

public class Colors {
    public static Color charcoal = hex("212121");
    public static Color lightGrey = hex("e6e6e6");
    public static Color red = hex("fa4336");
    public static Color cyan = hex("36edfa");
    public static Color black = hex("101010");
    public static Color almostBlack = hex("181818");

    public static Color facebookBlue = hex("3b5998");

    // Parsed but not stored.
    static {
        hex("263961");
    }

    public static Color twitterBlue = hex("55acee");

    // Parsed but not stored.
    static {
        hex("1689e0");
    }

    public static Color instagramPink = hex("e4405f");

    // Parsed but not stored.
    static {
        hex("bd1b39");
    }

    public static Color shadow = hex("000000", 0.6f);
    public static Color darkCharcoal = hex("313131");
    public static Color concrete = hex("B3B6AF");
    public static Color yellow = hex(MaterialPalettes.yellows[5]);
    public static Color materialRed = hex(MaterialPalettes.reds[5]);

    public static Color brown = hex("8c7853");
    public static Color silver = hex("c0c0c0");
    public static Color gold = hex("cfb53b");
    public static Color steel = hex("9db3c1");
    public static Color ice = hex("b9f2ff");
    /**
     * This is the same object as cyan, not a copy, so metals holds cyan itself.
     */
    public static Color cyanAccent = Colors.cyan;

    public static Array<Color> metals = new Array<>(new Color[]{brown, silver, gold, steel, ice, cyanAccent});

    public static Color translucentWhite = hex("ffffff", 0.45f);

    // Parsed but not stored.
    static {
        hex("ffffff", 0.75f);
    }

    /**
     * These are shade index 3 of six families; randomColors and generator both draw from this
     * list.
     */
    public static Array<Color> palette = new Array<>(new Color[]{
            hex(MaterialPalettes.pinks[3]),
            hex(MaterialPalettes.purples[3]),
            hex(MaterialPalettes.blues[3]),
            hex(MaterialPalettes.greens[3]),
            hex(MaterialPalettes.yellows[3]),
            hex(MaterialPalettes.oranges[3])
    });

    /** Hands out palette's colours in turn, starting again after the last (callers: generator.next()). */
    public static ColorCycler generator = new ColorCycler(palette);

    /** Track of the sliders and progress bars: a grey (concrete's value) that shows on charcoal and lightGrey panels. */
    public static Color track = hex("B3B6AF");

    /**
     * The loop has no other exit: it runs until size equals numColors. It draws only from palette,
     * which holds six entries, and adds a color only when contains(color, false) is false.
     */
    public static Array<Color> randomColors(int numColors) {
        Array<Color> colors = new Array<>();

        while (colors.size != numColors) {
            // random() may return a colour already taken; repeats are just skipped, so the loop
            // can run several times before it finds an unused one.
            Color color = palette.random();

            // contains with false compares by equals, so two distinct Color objects with equal
            // components count as one colour.
            if (!colors.contains(color, false)) {
                colors.add(color);
            }
        }
        return colors;
    }

    public static Color hex(String color) {
        return hex(color, 1);
    }

    /**
     * Reads characters 0–5 as three two-digit hex channels and scales each to 0–1; "ff8000" gives
     * r 1, g 128/255 ≈ 0.502, b 0. Characters after the sixth are ignored, and shorter or non-hex
     * input makes substring or parseInt throw.
     */
    public static Color hex(String color, float alpha) {
        float r = Integer.parseInt(color.substring(0, 2), 16) / 255f;
        float g = Integer.parseInt(color.substring(2, 4), 16) / 255f;
        float b = Integer.parseInt(color.substring(4, 6), 16) / 255f;

        return new Color(r, g, b, alpha);
    }

    /**
     * Channels are expected in 0–255 and are scaled to 0–1 at full opacity; rgb(255, 0, 51) gives
     * (1, 0, 0.2, 1).
     */
    public static Color rgb(int r, int g, int b) {
        return new Color(r / 255f, g / 255f, b / 255f, 1f);
    }

    /** Cycles through a fixed list of colours: next() returns them in order, then starts over. */
    public static class ColorCycler {
        /**
         * This is the list passed in, held by reference, so later changes to it show up in next().
         */
        public final Array<Color> colors;
        public int index = 0;

        public ColorCycler(Array<Color> colors) {
            this.colors = colors;
        }

        public Color next() {
            Color color = colors.get(index);
            // Wraps with modulo: with six colours, index 5 returns the sixth and resets to 0. An
            // empty list makes get fail.
            index = (index + 1) % colors.size;
            return color;
        }
    }

    /**
     * Holds hex strings for seven colour families with fourteen shades each; this class reads only
     * indices 3 and 5.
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
