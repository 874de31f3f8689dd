/*
 * Wraps any throwable as an IOException; for example IllegalStateException("bad") gives the
 * message "Unexpected IllegalStateException: bad".
 */
package app.ads;

import java.io.IOException;

public final class UnexpectedIOException extends IOException {
    public UnexpectedIOException(Throwable th) {
        super("Unexpected " + th.getClass().getSimpleName() + ": " + th.getMessage(), th);
    }

    public UnexpectedIOException(IOException iOException) {
        super(iOException);
    }

}
