package bravotro.comercial;

public class utilsconfiguracao extends android.app.Activity {
    public static Class<?> getObject() {
        return utilsconfiguracao.class;
    }
}
