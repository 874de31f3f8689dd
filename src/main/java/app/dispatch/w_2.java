package app.dispatch;

import java.util.ArrayList;
import java.util.List;

/**
 * The measurement service: its plugins b run on every measurement before delivery.
 */
public class w_2 {
    public final List<x_2> b = new ArrayList<>();
}
