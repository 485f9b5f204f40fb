/*
 * Appends the exception's message to the given builder, which is changed in place, and returns the
 * builder's whole text.
 */
package com.elnenor.fitsosports.app.repository;

public final class ErrorMessageBuilder {
    public static String appendMessage(Exception exc, StringBuilder err) {
        String errorMessage;
        errorMessage = exc.getMessage();
        err.append(errorMessage);
        errorMessage = err.toString();
        return errorMessage;
    }
}
