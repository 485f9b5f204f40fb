/*
 * Contract for handling an action bundle for a card position in a context.
 */
package app.notify;

import android.content.Context;
import android.os.Bundle;

public interface ActionHandler {

    boolean handle(Context context, Bundle action, int cardPos);
}
