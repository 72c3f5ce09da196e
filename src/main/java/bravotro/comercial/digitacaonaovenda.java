/*
 * Activity with no behaviour of its own; getObject returns its class.
 */
package bravotro.comercial;

public class digitacaonaovenda extends android.app.Activity {
    public static Class<?> getObject() {
        return digitacaonaovenda.class;
    }
}
