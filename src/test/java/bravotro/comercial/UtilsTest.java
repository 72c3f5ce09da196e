/*
 * Each test starts main only to get an activity BA, then pins utils behaviour by worked examples
 * that show the edge cases as the screens meet them.
 */
package bravotro.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.AlertDialog;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of utils the screens rest on, called as the screens call them (with the BA of a started activity). */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	@Test
	public void textAndNumberRules() throws Exception {
		BA ba = App.startMain().activityBA;
		assertEquals("1003", utils._mid(ba, "1003-GAMA ATACADO", 0, 4));
		assertEquals("GAMA", utils._mid(ba, "1003-GAMA", 5, 4));
		assertEquals("abc", utils._mid(ba, "abc", 2, 3));
		assertEquals("", utils._mid(ba, "abcdef", 4, 3));
		// _val reads the leading number and drops trailing text, gives 0 when there are no digits,
		// and rejects a comma decimal separator with NumberFormatException.
		assertEquals(12.5, utils._val(ba, "12.5kg"), 0);
		assertEquals(0, utils._val(ba, ""), 0);
		assertEquals(0, utils._val(ba, "kg"), 0);
		assertThrows(NumberFormatException.class, () -> utils._val(ba, "1,5"));
		// The leading space is tolerated, but input without a " - " separator fails with
		// StringIndexOutOfBoundsException.
		assertEquals(42, utils._getid(ba, " 42 - Nome"));
		assertThrows(StringIndexOutOfBoundsException.class, () -> utils._getid(ba, "42"));
	}

	@Test
	public void daysBetweenDatesInTheCurrentFormat() throws Exception {
		BA ba = App.startMain().activityBA;
		// _datenod parses with the global DateTime format, so it is set first; the result is the
		// first date minus the second, e.g. 20/01 minus 04/01 gives 16.
		Common.DateTime.setDateFormat("dd/MM/yy");
		assertEquals(0, utils._datenod(ba, "15/03/24", "15/03/24"));
		assertEquals(16, utils._datenod(ba, "20/01/24", "04/01/24"));
		assertEquals(-16, utils._datenod(ba, "04/01/24", "20/01/24"));
		assertThrows(java.text.ParseException.class, () -> utils._datenod(ba, "", "15/03/24"));
	}

	@Test
	public void calendarKeepsTheDateFormat() throws Exception {
		BA ba = App.startMain().activityBA;
		Common.DateTime.setDateFormat("dd/MM/yy");
		// The calendar opens a modal dialog, so its OK answer must be queued before _calendario
		// runs.
		App.answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("05/03/24", utils._calendario(ba, "5/3/2024", ""));
		assertEquals("dd/MM/yy", Common.DateTime.getDateFormat());
	}

	@Test
	public void settingsReadFromTheDatabase() throws Exception {
		BA ba = App.startMain().activityBA;
		main._vsql.ExecNonQuery2("INSERT INTO parametro (CHAVE, VALOR) VALUES (?, ?)", Common.ArrayToList(new Object[] { "PRAZO_MAXIMO", "30" }));
		assertEquals("30", utils._get_parametro(ba, " prazo_maximo "));
		assertEquals("", utils._get_parametro(ba, "OUTRA"));
		assertEquals(1, utils._gettipousuario(ba));
		main._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET TIPO_USUARIO = 2");
		assertEquals(2, utils._gettipousuario(ba));
	}
}
