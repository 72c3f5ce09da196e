/*
 * Declares an Activity subclass whose static getObject returns its own class object.
 */
package bravotro.comercial;

public class consultacurvacliente extends android.app.Activity {
    public static Class<?> getObject() {
        return consultacurvacliente.class;
    }
}
