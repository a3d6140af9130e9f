package common.text;

/**
 * String building helpers used across the app (callers import it from several package names).
 */
public final class StringUtils {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder prefix(String start) {
        return new StringBuilder(start);
    }

    /** The parts joined, as a String. */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String concatenate(String first, String second) {
        return first + second;
    }

    public static String concatenateWith(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    /** A builder holding name followed by separator, ready for the extension to be appended. */
    public static StringBuilder getBaseName(String name, String separator) {
        return new StringBuilder(name).append(separator);
    }
}
