package app.dispatch;

import java.util.ArrayList;
import java.util.List;

/**
 * The measurement service: its plugins b run on every measurement before delivery.
 */
public class MeasurementService {
    /**
     * Only the reference is final; the list itself stays mutable.
     */
    public final List<MeasurementPlugin> b = new ArrayList<>();
}
