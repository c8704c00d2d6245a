// Stand-in for a shrinker-generated string-building helper (shrunk name d.a.b.a.a_2); not a library's code.
package d.a.b.a;

/** Builds strings in one call each. The int before the parts is the builder's starting capacity. */
public final class a_2 {
    private a_2() {
    }

    /** first + second. */
    public static String f(String first, String second) {
        return String.valueOf(first) + second;
    }

    /** text + number. */
    public static String w(int capacity, String text, int number) {
        return new StringBuilder(capacity).append(text).append(number).toString();
    }

    /** text1 + number1 + text2 + number2. */
    public static String x(int capacity, String text1, int number1, String text2, int number2) {
        return new StringBuilder(capacity).append(text1).append(number1).append(text2).append(number2).toString();
    }

    /** Appends three parts to builder and returns the whole. */
    public static String i(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    /** Appends four parts to builder. */
    public static void r(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }
}
