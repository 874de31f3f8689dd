package app.ads;

import java.util.concurrent.Executor;

/**
 * An executor service that work is handed to.
 */
public interface ds0 extends Executor {
}
