// Stand-in for the measurement SDK's holder of its upload service a.
package h7;

public class w3_2 {
    public final q5_2 a;

    public w3_2(q5_2 a) {
        this.a = a;
    }
}
