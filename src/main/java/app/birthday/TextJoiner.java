package app.birthday;

public final class TextJoiner {
    public static String appendToString(StringBuilder query, Integer a, char charAt) {
        StringBuilder sb = query;
        sb.append(a);
        sb.append(charAt);
        return sb.toString();
    }
}
