/*
 * Unchecked exception that tags each failure with an integer kind, taken from a constructor
 * argument or fixed by the constructor. The two factories build kind 11 exceptions whose message
 * brackets a range of some text, produced by formatContext. Kind 11 is also the case
 * fillInStackTrace tests.
 */
package androidx.startup;

import text.StringUtil$EnumUnboxingLocalUtility;

public class StartupException extends RuntimeException {
    public final int errorKind;

    public StartupException(int errorKind, String msg, Throwable th) {
        super(msg, th);
        this.errorKind = errorKind;
    }

    public StartupException(int errorKind, Throwable th) {
        super(th);
        this.errorKind = errorKind;
    }

    public StartupException(String str, int errorKind) {
        super(str);
        this.errorKind = errorKind;
    }

    public StartupException(String str, boolean flag) {
        super(str);
        this.errorKind = 3;
    }

    public StartupException(int code) {
        // Buffer capacity is the digit count of code plus three for the "r: " prefix.
        super(StringUtil$EnumUnboxingLocalUtility.appendAndBuild(new StringBuilder(String.valueOf(code).length() + 3), "r: ", code));
        this.errorKind = 4;
    }

    public static StartupException createWithContext(String msg, int beg, int end, String ctx) {
        return new StartupException(formatContext(msg, beg, end, ctx), 11);
    }

    /**
     * Marks the single character at idx as the range [idx, idx+1).
     */
    public static StartupException createWithIndexContext(int idx, String msg, String ctx) {
        String formattedContext = formatContext(msg, idx, idx + 1, ctx);
        return new StartupException(formattedContext, 11);
    }

    // Builds "name: ...prefix[marked]suffix..." around the range [beg, end) of content.
    public static String formatContext(String name, int beg, int end, String content) {
        // A negative end marks everything from beg to the end of content.
        if (end < 0) {
            end = content.length();
        }
        StringBuilder stringBuilder = new StringBuilder(name);
        stringBuilder.append(": ");
        // With name "e", beg 10, end 12 and a 20-character content "abcdefghijklmnopqrst", this
        // appends "..." and "fghij", the five characters before beg.
        if (beg > 8) {
            stringBuilder.append("...");
            stringBuilder.append(content, beg - 5, beg);
        } else {
            stringBuilder.append(content, 0, beg);
        }
        stringBuilder.append('[');
        stringBuilder.append(content.substring(beg, end));
        stringBuilder.append(']');
        // Continuing the example, 20 - 12 = 8 is not above 8, so all of "mnopqrst" follows, giving
        // "e: ...fghij[kl]mnopqrst".
        if (content.length() - end > 8) {
            stringBuilder.append(content, end, end + 5);
            stringBuilder.append("...");
        } else {
            stringBuilder.append(content, end, content.length());
        }
        return stringBuilder.toString();
    }

    // Kind 11 skips capturing a stack trace.
    @Override
    public Throwable fillInStackTrace() {
        switch (this.errorKind) {
            case 11:
                synchronized (this) {
                }
                return this;
            default:
                return super.fillInStackTrace();
        }
    }
}
