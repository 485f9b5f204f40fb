/*
 * Turns the outcome of a Retrofit call into an HTTP code plus either the body or an error message.
 * A thrown error becomes code 500 carrying the throwable's message.
 */
package api;

import java.io.IOException;

import retrofit2.Response;

public class PageLinks<T> {
    public final int code;
    public final T body;
    public final String errorMessage;

    public PageLinks(Throwable error) {
        code = 500;
        body = null;
        errorMessage = error.getMessage();
    }

    public PageLinks(Response<T> response) {
        code = response.code();
        if (response.isSuccessful()) {
            body = response.body();
            errorMessage = null;
        } else {
            String message = null;
            if (response.errorBody() != null) {
                try {
                    message = response.errorBody().string();
                } catch (IOException ignored) {
                }
            }
            // If the error body could not be read or is blank, the message falls back to the
            // status line's reason text, such as "Not Found" for a 404.
            if (message == null || message.trim().length() == 0) {
                message = response.message();
            }
            body = null;
            errorMessage = message;
        }
    }
}
