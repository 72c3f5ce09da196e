package bravotro.comercial;

public class consultafaturamentos extends android.app.Activity {
    public static String _vnotafiscal = "";
    public static String _vserienotafiscal = "";
    public static Class<?> getObject() {
        return consultafaturamentos.class;
    }
}
