package bravotro.comercial;

public class digitacaovisitanegativa extends android.app.Activity {
    public static Class<?> getObject() {
        return digitacaovisitanegativa.class;
    }
}
