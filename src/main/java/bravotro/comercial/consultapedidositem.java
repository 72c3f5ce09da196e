package bravotro.comercial;

public class consultapedidositem extends android.app.Activity {
    public static Class<?> getObject() {
        return consultapedidositem.class;
    }
}
