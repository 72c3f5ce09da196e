package bravotro.comercial;

public class consultapedidos extends android.app.Activity {
    public static String _vcodigopedido = "";
    public static String _vstatuspedido = "";
    public static Class<?> getObject() {
        return consultapedidos.class;
    }
}
