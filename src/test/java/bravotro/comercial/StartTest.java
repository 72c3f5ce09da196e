/*
 * Starts the main activity under Robolectric, prints its screen text and saves a screenshot, then
 * asserts that the Clientes entry shows, that CONFIGURACOES holds exactly one row, and that
 * choosing Clientes starts menuclientes.
 */
package bravotro.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app's start (README's start command): main creates the database, shows its list, and opens the client menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@Test
	public void mainCreatesTheDatabaseAndOpensTheClients() throws Exception {
		main m = App.startMain();
		String screen = App.screen(m);
		System.out.println("--- main shows ---\n" + screen);
		// The screenshot is written into target, so the folder is made first.
		new File("target").mkdirs();
		App.screenshot(m, "target/main.png");
		assertTrue(screen.contains("Clientes"));
		// The count is compared as the text "1", because ExecQuerySingleResult gives the count as
		// a string.
		assertEquals(1, main._vsql.ExecQuerySingleResult("SELECT COUNT(*) FROM CONFIGURACOES").equals("1") ? 1 : 0);
		App.item(m, "Clientes");
		Activity next = App.next(m);
		assertTrue(next instanceof menuclientes);
	}
}
