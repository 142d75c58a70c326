/*
 * Holds a response's code, message and item list in final fields set once by the constructor.
 */
package app.rewards;

import java.util.List;

public final class ResponseData {

    public final int code;

    public final List items;

    public final String message;

    /**
     * The constructor takes message before items, which differs from the order of the field
     * declarations.
     */
    public ResponseData(int code,
                        String message,
                        List items) {
        this.code = code;
        this.items = items;
        this.message = message;
    }

}
