/*
 * Appends the string form of textData and then the character to the builder, and returns
 * everything the builder now holds.
 */
package app.text;

import com.elnenor.uikit.data.text.TextData;

public final class TextAppendUtils {

    public static String appendText(StringBuilder stringBuilder, TextData textData, char c) {
        stringBuilder.append(textData);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }
}
