/*
 * Appends a text and then an int to the caller's builder and returns all of its content, including
 * anything appended earlier. The private constructor keeps the class from being instantiated.
 */
package text;

/**
 * String helpers the shrinker merged out of library code.
 */
public final class StringUtil$EnumUnboxingLocalUtility {
    private StringUtil$EnumUnboxingLocalUtility() {
    }

    public static String appendAndBuild(StringBuilder builder, String text, int value) {
        builder.append(text);
        builder.append(value);
        return builder.toString();
    }
}
