package bravotro.comercial;

public class consultadadoscadastrais extends android.app.Activity {
    public static Class<?> getObject() {
        return consultadadoscadastrais.class;
    }
}
